// Stand-in for Google Mobile Ads' initialization.InitializationStatus (short name
// e.f.b.c.a.y.b): a() = getAdapterStatusMap(). The stand-in has no mediation adapters, so the
// map is empty.
package e.f.b.c.a.y;

import java.util.Collections;
import java.util.Map;

public class b {
    public Map<String, a> a() {
        return Collections.emptyMap();
    }
}
