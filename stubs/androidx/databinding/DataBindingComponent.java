// Stand-in for the data binding runtime's DataBindingComponent (androidx.databinding, not served
// here): the app's bindings use static adapters only, so the component has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
