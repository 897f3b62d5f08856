// Stand-in for the unavailable androidx.databinding:databinding-runtime: the (empty) component handed to bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
