/* Stand-in for AndroidX ViewModel (AAR not reachable here): the base of the app's view models. */
package androidx.lifecycle;

public abstract class ViewModel {
}
