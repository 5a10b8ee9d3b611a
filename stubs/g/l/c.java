// Stands in for androidx.databinding.DataBindingComponent (data-binding runtime, short name g.l.c).
package g.l;

public interface c {
}
