package androidx.databinding;

/**
 * Written by hand in place of the one a data-binding build generates: this app declares no
 * binding adapters that need a component.
 */
public interface DataBindingComponent {
}
