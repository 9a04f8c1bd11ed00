package androidx.constraintlayout.core.motion.utils;

/** Stand-in for ConstraintLayout core's TypedValues (AAR not reachable here): the name read. */
public interface TypedValues {
    interface MotionScene {
        String NAME = "MotionScene";
    }
}
