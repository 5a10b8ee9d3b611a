// Stand-in for Google Mobile Ads' LoadAdError under its short name e.f.b.c.a.m_2: field b is the
// message. Every failed load of the stand-in reports one.
package e.f.b.c.a;

import com.google.android.gms.ads.LoadAdError;

public class m_2 extends LoadAdError {
    public final String b;

    public m_2(String message) {
        super(message);
        this.b = message;
    }
}
