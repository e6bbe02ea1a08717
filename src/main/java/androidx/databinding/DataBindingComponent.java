package androidx.databinding;

/**
 * Written by the data-binding compiler in an app build. Every binding adapter of this app is
 * static, so the component declares no getters.
 */
public interface DataBindingComponent {
}
