/*
 * Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime is not
 * served by the registry): the component handed to generated bindings. The app declares no
 * binding adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
