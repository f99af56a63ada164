package androidx.databinding;

/**
 * Component type the bindings pass around. The app's only binding adapter
 * (BindingAdapters.visibleWithDelay) is static, so the component declares no getters.
 */
public interface DataBindingComponent {
}
