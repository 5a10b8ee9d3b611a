package ads.preload;

import android.content.Context;
import android.view.ViewGroup;

import com.sdk.ads.SdkAppController;

/**
 * Same as BannerAdInserter, except the banner size is g_2.l instead of g_2.j. Every c call creates
 * and loads another banner.
 */
public class LargeBannerAdInserter extends e.f.b.c.a.c {

    public final Context context;
    public final ViewGroup container;

    public LargeBannerAdInserter(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    @Override
    public void c(e.f.b.c.a.m_2 adError) {

        final e.f.b.c.a.i_2 banner = new e.f.b.c.a.i_2(context);
        banner.setAdUnitId(SdkAppController.settingS);
        banner.setAdSize(e.f.b.c.a.g_2.l);
        // The listener is set before a(...) starts the load.
        banner.setAdListener(
                new e.f.b.c.a.c() {

                    @Override
                    public void c(e.f.b.c.a.m_2 adError) {
                        String error = adError.b;
                    }

                    @Override
                    public void b() {
                    }

                    @Override
                    public void U() {

                    }

		    @Override
                    public void f() {

                    }

                    @Override
                    public void e() {
                        // The container is emptied first, so after e() it holds only this banner
                        // and no earlier view.
                        container.removeAllViews();
                        container.addView(banner);
                    }

                });
        banner.a(new e.f.b.c.a.f_2(new e.f.b.c.a.f_2.a()));
    }
}
