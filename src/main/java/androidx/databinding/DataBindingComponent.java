package androidx.databinding;

/**
 * The app's data binding component. No layout uses an instance binding adapter, so it has no
 * getters; bindings take it as an opaque argument.
 */
public interface DataBindingComponent {
}
