package androidx.databinding;

/**
 * Normally generated in the app module by the data-binding compiler: one getter per class that holds
 * instance @BindingAdapters. This app has none, so the interface is empty.
 */
public interface DataBindingComponent {
}
