package androidx.databinding;

/**
 * The app's binding component. It is empty, because the app declares no instance binding adapter.
 */
public interface DataBindingComponent {
}
