// Stand-in for androidx.databinding.DataBindingComponent: the (here empty) set of binding
// adapters a binding may be given.
package androidx.databinding;

public interface DataBindingComponent {
}
