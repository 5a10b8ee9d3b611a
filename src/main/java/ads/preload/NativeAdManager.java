/*
 * Picks and renders the ad shown in a given container, keeping two Facebook native ads and their
 * ready flags in static fields that load listeners update later. showNativeAd acts only when
 * SdkAppController.secondaryFeatureFlag is "on". It tries a ready nativeAd, then a ready
 * exitNativeAd, then the AdMob content preloaded in AdPreloader's first and second slots, and last
 * a fresh AdMob native request, starting further loads for later calls as it goes. loadNativeAd
 * issues the nativeAd request, and loadAdmobNative issues an AdMob request whose failure leads
 * through ExitBannerAdLoader and ExitBannerListener back to showNativeAd. Views are changed
 * directly, so calls belong on the UI thread.
 */
package ads.preload;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import beauty.photoeditor.collagemaker.R;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.sdk.ads.SdkAppController;

import app.ads.layout.AdContainerBase;
import app.ads.layout.AdmobExitContainerBinding;
import app.ads.layout.FrameBase;
import app.ads.layout.NativeAdFullBase;
import app.ads.layout.TemplateDualBase;

import e.f.b.c.a.g0;
import e.f.b.c.a.z.a.a3;
import e.f.b.c.a.z.a.g2;
import e.f.b.c.a.z.a.h2;
import e.f.b.c.a.z.a.j0;
import e.f.b.c.a.z.a.p3;
import e.f.b.c.a.z.a.x3;
import e.f.b.c.a.z.a.z2;
import e.f.b.c.j.a.iv;
import e.f.b.c.j.a.ke0;
import e.f.b.c.j.a.o70;
import e.f.b.c.j.a.pt;
import e.f.b.c.j.a.q40;
import e.f.b.c.j.a.xt;
import e.f.b.c.j.a.yd0;

import java.util.ArrayList;
import java.util.Objects;

public class NativeAdManager {

    /**
     * Primary Facebook native ad: loadNativeAd replaces it with each request, its listener clears
     * it on a matching error or any impression, and showNativeAd renders it only while
     * nativeAdLoaded is true.
     */
    public static NativeAd nativeAd;
    /**
     * True only after loadNativeAd's listener accepts the ad it requested, and false again after
     * an impression or a matching error; while true, loadNativeAd starts no request.
     */
    public static boolean nativeAdLoaded;
    /**
     * Backup Facebook native ad, requested by showNativeAd right after it renders nativeAd and
     * tracked by FacebookNativeListener; rendered only when nativeAd is not ready.
     */
    public static NativeAd exitNativeAd;
    /**
     * Set by FacebookNativeListener; showNativeAd renders exitNativeAd only while this is true,
     * and requests a new one only when it is false and exitNativeAd is null.
     */
    public static boolean exitNativeAdLoaded;

    /**
     * Does nothing unless secondaryFeatureFlag equals "on" ignoring case; otherwise viewGroup's
     * children are always replaced, either by a ready ad or by a placeholder that a load callback
     * may replace later.
     */
    public static void showNativeAd(Activity activity, ViewGroup viewGroup) {
        FrameBase bind;
        View view;
        if (SdkAppController.secondaryFeatureFlag.equalsIgnoreCase("on")) {
            // A non-null nativeAd whose flag is still false is either still loading or was ignored
            // by its listener, and falls through to the next source.
            if (nativeAd != null && nativeAdLoaded) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                AdContainerBase adContainerBase = DataBindingUtil.inflate(inflater, R.layout.native_ad_temp, viewGroup, false);
                viewGroup.removeAllViews();
                viewGroup.addView(adContainerBase.getRoot());
                // Both layouts are inflated with attachToRoot false and added by hand:
                // native_ad_temp into viewGroup after clearing it, then fb_native_ad into its
                // nativeAdLayout.
                LinearLayout adLayout = (LinearLayout) inflater.inflate(R.layout.fb_native_ad, adContainerBase.nativeAdLayout, false);
                adContainerBase.nativeAdLayout.addView(adLayout);
                LinearLayout adChoicesContainer = (LinearLayout) adLayout.findViewById(R.id.ad_choices_container);
                // The options view is tied to nativeAd and nativeAdLayout; ad_choices_container is
                // emptied first so the options view is its only child, at index 0.
                AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, adContainerBase.nativeAdLayout);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);
                MediaView iconView = (MediaView) adLayout.findViewById(R.id.native_ad_icon);
                TextView titleView = (TextView) adLayout.findViewById(R.id.native_ad_title);
                MediaView mediaView = (MediaView) adLayout.findViewById(R.id.native_ad_media);
                TextView socialContextView = (TextView) adLayout.findViewById(R.id.native_ad_social_context);
                TextView bodyView = (TextView) adLayout.findViewById(R.id.native_ad_body);
                TextView sponsoredLabelView = (TextView) adLayout.findViewById(R.id.native_ad_sponsored_label);
                Button callToActionButton = (Button) adLayout.findViewById(R.id.native_ad_call_to_action);
                // The title view shows the advertiser name.
                titleView.setText(nativeAd.getAdvertiserName());
                bodyView.setText(nativeAd.getAdBodyText());
                socialContextView.setText(nativeAd.getAdSocialContext());
                // INVISIBLE rather than GONE keeps the button's space when the ad has no call to
                // action; its text is still set.
                callToActionButton.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                callToActionButton.setText(nativeAd.getAdCallToAction());
                sponsoredLabelView.setText(nativeAd.getSponsoredTranslation());
                ArrayList clickableViews = new ArrayList();
                clickableViews.add(callToActionButton);
                // Only the call-to-action button is listed as clickable; mediaView and iconView
                // are handed over for the ad's media and icon.
                nativeAd.registerViewForInteraction(adLayout, mediaView, iconView, clickableViews);
                // Rendering nativeAd prepares the backup: exitNativeAd is requested only if none
                // exists and none is marked loaded, so repeated calls do not stack requests while
                // one is pending.
                if (exitNativeAd == null && SdkAppController.secondaryFeatureFlag.equalsIgnoreCase("on") && !exitNativeAdLoaded) {
                    exitNativeAd = new NativeAd(activity, SdkAppController.facebookNativeId);
                    exitNativeAd.loadAd(exitNativeAd.buildLoadAdConfig().withAdListener(new FacebookNativeListener()).build());
                }
            } else if (exitNativeAd != null && exitNativeAdLoaded) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                AdContainerBase adContainerBase = DataBindingUtil.inflate(inflater, R.layout.native_ad_temp, viewGroup, false);
                viewGroup.removeAllViews();
                viewGroup.addView(adContainerBase.getRoot());
                LinearLayout adLayout = (LinearLayout) inflater.inflate(R.layout.fb_native_ad, adContainerBase.nativeAdLayout, false);
                adContainerBase.nativeAdLayout.addView(adLayout);
                LinearLayout adChoicesContainer = (LinearLayout) adLayout.findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(activity, exitNativeAd, adContainerBase.nativeAdLayout);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);
                MediaView iconView = (MediaView) adLayout.findViewById(R.id.native_ad_icon);
                TextView titleView = (TextView) adLayout.findViewById(R.id.native_ad_title);
                MediaView mediaView = (MediaView) adLayout.findViewById(R.id.native_ad_media);
                TextView socialContextView = (TextView) adLayout.findViewById(R.id.native_ad_social_context);
                TextView bodyView = (TextView) adLayout.findViewById(R.id.native_ad_body);
                TextView sponsoredLabelView = (TextView) adLayout.findViewById(R.id.native_ad_sponsored_label);
                Button callToActionButton = (Button) adLayout.findViewById(R.id.native_ad_call_to_action);
                titleView.setText(exitNativeAd.getAdvertiserName());
                bodyView.setText(exitNativeAd.getAdBodyText());
                socialContextView.setText(exitNativeAd.getAdSocialContext());
                callToActionButton.setVisibility(exitNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                callToActionButton.setText(exitNativeAd.getAdCallToAction());
                sponsoredLabelView.setText(exitNativeAd.getSponsoredTranslation());
                ArrayList clickableViews = new ArrayList();
                clickableViews.add(callToActionButton);
                exitNativeAd.registerViewForInteraction(adLayout, mediaView, iconView, clickableViews);
                // nativeAd is requested again only when it is null; a non-null one is left to its
                // pending request, which loadNativeAd would otherwise replace.
                if (nativeAd == null) {
                    loadNativeAd(activity);
                }
            } else {
                // Here nativeAdLoaded is false, since a loaded ad would have taken the first
                // branch. loadNativeAd therefore always issues a new request, replacing any
                // nativeAd still loading, and that old ad's load and error callbacks then fail the
                // identity checks.
                loadNativeAd(activity);
                if (!SdkAppController.secondaryFeatureFlag.equals("off")) {
                    // The placeholder comes from QurekaAdViewFactory when chromeTabsEnabled is
                    // "on" ignoring case, otherwise from sdk_default_ads_container_native; content
                    // from a preloaded slot replaces it at once.
                    if (SdkAppController.chromeTabsEnabled.equalsIgnoreCase("on")) {
                        viewGroup.removeAllViews();
                        view = new QurekaAdViewFactory().createNativeAd(activity, viewGroup);
                    } else {
                        viewGroup.removeAllViews();
                        bind = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.sdk_default_ads_container_native, viewGroup, false);
                        view = bind.getRoot();
                    }
                    viewGroup.addView(view);
                    final LayoutInflater inflater = LayoutInflater.from(activity);
                    if (!SdkAppController.secondaryFeatureFlag.equals("off")) {
                        // firstSlotInterstitial is an AdMob native ad rendered through the large
                        // template, while the Banner fields are views added directly.
                        com.google.android.gms.ads.nativead.NativeAd firstInterstitial = AdPreloader.firstSlotInterstitial;

                        // Slot order: the first slot is used whenever it holds either item, the
                        // second only when the first is empty, and with both empty a new AdMob
                        // request fills the placeholder.
                        if (firstInterstitial == null && AdPreloader.firstSlotBanner == null) {
                            com.google.android.gms.ads.nativead.NativeAd secondInterstitial = AdPreloader.secondSlotInterstitial;
                            if (secondInterstitial != null || AdPreloader.secondSlotBanner != null) {
                                // Within a slot the native ad wins; the banner is used only when
                                // the native ad is null.
                                if (secondInterstitial == null) {
                                    if (AdPreloader.secondSlotBanner != null) {
                                        viewGroup.removeAllViews();
                                        // An invisible ad_unit_admob_med layout goes in first and
                                        // keeps its space while hidden; the banner is added after
                                        // it as the second child.
                                        NativeAdFullBase bindCarousel = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.ad_unit_admob_med, viewGroup, false);
                                        bindCarousel.getRoot().setVisibility(View.INVISIBLE);
                                        viewGroup.addView(bindCarousel.getRoot());
                                        viewGroup.addView(AdPreloader.secondSlotBanner);
                                        // Nulling the field means the banner is placed only once;
                                        // adding the same view again while it still has a parent
                                        // would make Android throw IllegalStateException.
                                        AdPreloader.secondSlotBanner = null;
                                    }
                                } else {
                                    // The large card is shown and the small one set GONE; unlike a
                                    // banner, secondSlotInterstitial is not cleared, so a later
                                    // call can render the same ad again.
                                    TemplateDualBase templateDualBase = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, viewGroup, false);
                                    templateDualBase.largeCardLayout.setVisibility(View.VISIBLE);
                                    templateDualBase.smallCardLayout.setVisibility(View.GONE);
                                    NativeAdStyle style = new NativeAdStyle();
                                    viewGroup.removeAllViews();
                                    viewGroup.addView(templateDualBase.getRoot());
                                    templateDualBase.largeTemplateView.setStyles(style);
                                    templateDualBase.largeTemplateView.setNativeAd(AdPreloader.secondSlotInterstitial);
                                }
                                // secondSlotState is reset to 0 after its content is placed; the
                                // first slot's state is not touched on this path.
                                AdPreloader.secondSlotState = 0;
                                // If the first slot holds content by now, it is left as is;
                                // otherwise loadFirstSlot below starts filling it.
                                if (!(AdPreloader.firstSlotInterstitial == null && AdPreloader.firstSlotBanner == null)) {
                                    return;
                                }
                            } else {
                                // Nothing preloaded in either slot: reset both states and load an
                                // AdMob native ad with unit nativeFallbackAdUnitId into the placeholder.
                                AdPreloader.firstSlotState = 0;
                                AdPreloader.secondSlotState = 0;
                                if (SdkAppController.chromeTabsEnabled.equalsIgnoreCase("on")) {
                                    viewGroup.removeAllViews();
                                    view = new QurekaAdViewFactory().createNativeAd(activity, viewGroup);
                                } else {
                                    viewGroup.removeAllViews();
                                    bind = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.sdk_default_ads_container_native, viewGroup, false);
                                    view = bind.getRoot();
                                }
                                viewGroup.addView(view);
                                final LayoutInflater loaderInflater = LayoutInflater.from(activity);
                                // This path uses nativeFallbackAdUnitId, while loadAdmobNative
                                // uses nativeAdUnitId.
                                String nativeUnitId = SdkAppController.nativeFallbackAdUnitId;
                                // A null activity fails here with a NullPointerException carrying
                                // this message, before any loader is built.
                                com.google.android.gms.common.internal.Preconditions.checkNotNull(activity, "context cannot be null");
                                e.f.b.c.a.z.a.q_2 clientApi = e.f.b.c.a.z.a.s_2.f.b;
                                q40 adapterCreator = new q40();
                                Objects.requireNonNull(clientApi);
                                // The builder gets the loaded-ad listener and then the ad listener
                                // before the AdLoader is built from it.
                                j0 loaderBuilder = (j0) new e.f.b.c.a.z.a.l_2(clientApi, activity, nativeUnitId, adapterCreator).d(activity, false);
                                // On success NativeAdLoadedListener fills viewGroup;
                                // LargeBannerAdInserter receives the ad listener callbacks.
                                NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(loaderInflater, viewGroup);
                                // A RemoteException from either registration is only logged, so
                                // the request still goes out without that listener.
                                try {
                                    loaderBuilder.s1(new o70(loadedListener));
                                } catch (RemoteException ex) {
                                    ke0.h("Failed to add google native ad listener", ex);
                                }
                                LargeBannerAdInserter adListener = new LargeBannerAdInserter(activity, viewGroup);
                                try {
                                    loaderBuilder.S0(new p3(adListener));
                                } catch (RemoteException ex) {
                                    ke0.h("Failed to set AdListener.", ex);
                                }
                                AdLoader adLoader;
                                try {
                                    // If building throws RemoteException, an AdLoader is still
                                    // made from a substitute, so adLoader is never null below and
                                    // the request code runs either way.
                                    adLoader = new AdLoader(activity, loaderBuilder.b(), x3.a);
                                } catch (RemoteException ex) {
                                    ke0.e("Failed to build AdLoader.", ex);
                                    a3 emptyLoader = new a3();
                                    adLoader = new AdLoader(activity, new z2(emptyLoader), x3.a);
                                }
                                g2 requestBuilder = new g2();
                                // test device id
                                requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                                h2 adRequest = new h2(requestBuilder);
                                xt.c(adLoader.b);
                                // the request is either handed to a background executor or loaded directly
                                if ((Boolean) iv.c.e() && (Boolean) e.f.b.c.a.z.a.t_2.d.c.a(xt.I7)) {
                                    yd0.b.execute(new g0(adLoader, adRequest));
                                } else {
                                    try {
                                        adLoader.c.g3(adLoader.a.a(adLoader.b, adRequest));
                                    } catch (RemoteException ex) {
                                        ke0.e("Failed to load ad.", ex);
                                    }
                                }
                            }
                            // Reached when the first slot is still empty, either after the second
                            // slot was used or after the fresh request was started, so the first
                            // slot is refilled for a later call.
                            AdPreloader.loadFirstSlot(activity);
                        } else {
                            // The first slot is rendered the same way as the second: the native ad
                            // in the large template, or else the banner.
                            if (firstInterstitial != null) {
                                TemplateDualBase templateDualBase = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, viewGroup, false);
                                templateDualBase.largeCardLayout.setVisibility(View.VISIBLE);
                                templateDualBase.smallCardLayout.setVisibility(View.GONE);
                                NativeAdStyle style = new NativeAdStyle();
                                viewGroup.removeAllViews();
                                viewGroup.addView(templateDualBase.getRoot());
                                templateDualBase.largeTemplateView.setStyles(style);
                                // firstSlotInterstitial stays set here, just as the second slot's
                                // native ad does.
                                templateDualBase.largeTemplateView.setNativeAd(AdPreloader.firstSlotInterstitial);
                            } else if (AdPreloader.firstSlotBanner != null) {
                                viewGroup.removeAllViews();
                                NativeAdFullBase bindCarousel2 = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.ad_unit_admob_med, viewGroup, false);
                                bindCarousel2.getRoot().setVisibility(View.INVISIBLE);
                                viewGroup.addView(bindCarousel2.getRoot());
                                viewGroup.addView(AdPreloader.firstSlotBanner);
                                // The banner is used only once, as in the second slot.
                                AdPreloader.firstSlotBanner = null;
                            }
                            // Only firstSlotState is reset; the first slot itself is not refilled
                            // on this path.
                            AdPreloader.firstSlotState = 0;
                            // Example: the first slot held a native ad and the second is empty, so
                            // loadSecondSlot runs; if the second slot already holds content,
                            // nothing more is loaded.
                            if (!(AdPreloader.secondSlotInterstitial == null && AdPreloader.secondSlotBanner == null)) {
                                return;
                            }
                            AdPreloader.loadSecondSlot(activity);
                        }
                    }
                }
            }
        }
    }

    /**
     * No-op unless the flag is "on" and no ad is loaded yet. Each call replaces nativeAd with a
     * new instance, and the listener acts only while nativeAd still holds the ad it was attached to.
     */
    public static void loadNativeAd(Context context) {
        // Uses the same case-insensitive "on" test as showNativeAd; a ready ad, with
        // nativeAdLoaded true, is kept and no request is made.
        if (SdkAppController.secondaryFeatureFlag.equalsIgnoreCase("on") && !nativeAdLoaded) {
            nativeAd = new NativeAd(context, SdkAppController.facebookNativeId);
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                @Override
                public void onLoggingImpression(Ad ad) {
                    // Clears both fields without checking which ad logged the impression. The next
                    // showNativeAd call therefore moves on to exitNativeAd or the AdMob slots and
                    // starts a new request.
                    nativeAd = null;
                    nativeAdLoaded = false;
                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ignore a load that arrives after nativeAd was cleared or replaced, or the ad
                    // was invalidated; nativeAdLoaded then stays false.
                    if (nativeAd == ad && !nativeAd.isAdInvalidated()) {
                        if (nativeAd != null) {
                            nativeAd.unregisterView();
                        }
                        // Only after this does showNativeAd's first branch render nativeAd.
                        nativeAdLoaded = true;
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    adError.getErrorMessage();
                    // An earlier request that nativeAd no longer holds leaves the newer one be.
                    if (nativeAd != ad) {
                        return;
                    }
                    nativeAd = null;
                    nativeAdLoaded = false;
                }
            }).build());
        }
    }

    /**
     * Runs for any flag value except "off", unlike showNativeAd, which needs "on". The exit
     * container is shown immediately; a native ad with unit nativeAdUnitId replaces it on success, and
     * ExitBannerAdLoader handles failure.
     */
    public static void loadAdmobNative(Context context, ViewGroup viewGroup) {
        if (!SdkAppController.secondaryFeatureFlag.equalsIgnoreCase("off")) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The exit container is attached right away, after viewGroup is cleared, so it is the
            // only child until a load callback replaces it.
            AdmobExitContainerBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.sdk_default_ads_container_admob_exit, viewGroup, false);
            viewGroup.removeAllViews();
            viewGroup.addView(dataBinding.getRoot());
            String exitUnitId = SdkAppController.nativeAdUnitId;
            // A null context fails here with a NullPointerException before any listener is
            // registered.
            com.google.android.gms.common.internal.Preconditions.checkNotNull(context, "context cannot be null");
            e.f.b.c.a.z.a.q_2 clientApi = e.f.b.c.a.z.a.s_2.f.b;
            q40 adapterCreator = new q40();
            Objects.requireNonNull(clientApi);
            j0 loaderBuilder = (j0) new e.f.b.c.a.z.a.l_2(clientApi, context, exitUnitId, adapterCreator).d(context, false);
            ExitNativeAdLoadedListener loadedListener = new ExitNativeAdLoadedListener(inflater, viewGroup);
            try {
                loaderBuilder.s1(new o70(loadedListener));
            } catch (RemoteException ex) {
                ke0.h("Failed to add google native ad listener", ex);
            }
            // On failure the chain goes on: ExitBannerAdLoader loads a banner, and if that also
            // fails, ExitBannerListener casts the context to Activity and calls showNativeAd,
            // which needs the flag "on" rather than just not "off".
            ExitBannerAdLoader bannerAdLoader = new ExitBannerAdLoader(context, viewGroup);
            try {
                loaderBuilder.S0(new p3(bannerAdLoader));
            } catch (RemoteException ex) {
                ke0.h("Failed to set AdListener.", ex);
            }
            AdLoader adLoader;
            try {
                // As in showNativeAd, a failed build still yields an AdLoader, so the request
                // below is always attempted.
                adLoader = new AdLoader(context, loaderBuilder.b(), x3.a);
            } catch (RemoteException ex) {
                ke0.e("Failed to build AdLoader.", ex);
                a3 emptyLoader = new a3();
                adLoader = new AdLoader(context, new z2(emptyLoader), x3.a);
            }
            g2 requestBuilder = new g2();
            // test device id
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            h2 adRequest = new h2(requestBuilder);
            xt.c(adLoader.b);
            // When both checks hold, the request is handed to yd0.b and the method returns;
            // otherwise it runs on the calling thread below, and a RemoteException is only logged.
            if ((Boolean) iv.c.e()) {
                pt backgroundFlag = xt.I7;
                if ((Boolean) e.f.b.c.a.z.a.t_2.d.c.a(backgroundFlag)) {
                    yd0.b.execute(new g0(adLoader, adRequest));
                    return;
                }
            }
            try {
                adLoader.c.g3(adLoader.a.a(adLoader.b, adRequest));
            } catch (RemoteException ex) {
                ke0.e("Failed to load ad.", ex);
            }
        }
    }
}
