// Stands in for androidx.databinding.DataBindingComponent of the data-binding runtime (no registry
// serves it as an AAR).
package androidx.databinding;

public interface DataBindingComponent {
}
