package androidx.databinding;

/**
 * What data-binding code generation adds per app: the component handed to the bindings. This app
 * has no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
