// Stand-in for Google Mobile Ads' internal flag type (short name e.f.b.c.j.a.pt): a flag with its
// value.
package e.f.b.c.j.a;

public class pt {
    public final Boolean value;

    public pt(Boolean value) {
        this.value = value;
    }
}
