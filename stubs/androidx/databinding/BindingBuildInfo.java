/* Stand-in for the DataBinding runtime's BindingBuildInfo marker (an AAR-only library): documentation only. */
package androidx.databinding;

public @interface BindingBuildInfo {
}
