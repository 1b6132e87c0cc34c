package androidx.databinding;

/**
 * The component that data-binding layouts get their instance binding adapters from (the data-binding compiler
 * writes it for an app). The build's layouts use static adapters only, so it declares none.
 */
public interface DataBindingComponent {
}
