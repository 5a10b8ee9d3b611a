// Stand-in for the Facebook SDK's com.facebook.appevents.AppEventsLogger under its short name
// e.a.a.m_2: i is its companion (of type m_2.a), c_3 its log tag.
package e.a.a;

public class m_2 {
    public static final a i = new a();
    public static final String c_3 = "com.facebook.appevents.AppEventsLogger";

    public static final class a {
    }
}
