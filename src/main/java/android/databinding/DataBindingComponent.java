package android.databinding;

/**
 * The app's binding component type, which the data binding compiler generates per app; library
 * 1.3.1 does not ship it. Empty: the app declares no instance binding adapters.
 */
public interface DataBindingComponent {
}
