package androidx.databinding;

/**
 * What the data-binding compiler generates for an app without component-level binding adapters:
 * an empty interface, passed through DataBindingUtil to the binding classes.
 */
public interface DataBindingComponent {
}
