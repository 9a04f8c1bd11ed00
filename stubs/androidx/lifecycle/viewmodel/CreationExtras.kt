/* Stand-in for AndroidX CreationExtras (AAR not reachable here): only the empty extras. */
package androidx.lifecycle.viewmodel

abstract class CreationExtras {
    object Empty : CreationExtras()
}
