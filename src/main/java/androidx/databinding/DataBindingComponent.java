package androidx.databinding;

/** The binding component the data-binding generator writes; the app's layouts use no adapters. */
public interface DataBindingComponent {
}
