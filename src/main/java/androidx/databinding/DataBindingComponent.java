package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler generates per app. This app binds
 * no adapters, so it has no members.
 */
public interface DataBindingComponent {
}
