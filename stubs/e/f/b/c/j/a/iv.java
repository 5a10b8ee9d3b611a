// Stand-in for Google Mobile Ads' internal flag group (short name e.f.b.c.j.a.iv): a, b = use the
// first / second init executor, c = use the load executor; e() is the value, all off.
package e.f.b.c.j.a;

public class iv {
    public static final iv a = new iv();
    public static final iv b = new iv();
    public static final iv c = new iv();

    public Boolean e() {
        return false;
    }
}
