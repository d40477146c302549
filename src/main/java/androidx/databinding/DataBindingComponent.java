package androidx.databinding;

/**
 * The component the data-binding classes are handed; the app's layouts use no binding adapters,
 * so it declares none.
 */
public interface DataBindingComponent {
}
