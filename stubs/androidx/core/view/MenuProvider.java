package androidx.core.view;

/** Stand-in for AndroidX core's MenuProvider (AAR not reachable here); the tree calls no member. */
public interface MenuProvider {
}
