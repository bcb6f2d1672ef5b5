package androidx.databinding;

/**
 * The component interface that the data binding build step generates for the app. No layout
 * of this app uses instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
