/* Stand-in for AndroidX DataBinding's component interface (AAR not reachable here). */
package androidx.databinding;

public interface DataBindingComponent {
}
