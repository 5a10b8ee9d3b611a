// Stand-in for Google Mobile Ads' internal ad-request builder (short name e.f.b.c.a.z.a.g2):
// d is its set of test device ids.
package e.f.b.c.a.z.a;

import java.util.HashSet;
import java.util.Set;

public class g2 {
    public final Set<String> d = new HashSet<>();
}
