package androidx.databinding;

/**
 * Data binding's per-app component interface. The app declares no binding adapters that need an instance,
 * so it has no members.
 */
public interface DataBindingComponent {
}
