package androidx.annotation;

// Stand-in for androidx.annotation.AnyThread (AndroidX is not on Maven Central): a marker only.
public @interface AnyThread {
}
