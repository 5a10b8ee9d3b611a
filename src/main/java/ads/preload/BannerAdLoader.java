/*
 * Renders a native banner into a caller's container, taking the first ready source: the primary
 * Facebook banner, then the fallback Facebook banner, then a placeholder. An AdPreloader third or
 * fourth slot ad, or a direct AdLoader request for admobNativeId, may take the placeholder's
 * place. The static ad fields and their loaded flags are shared with BannerAdListener and with the
 * listener built in loadBannerAd. Those listeners set the flag on load and clear both the ad and
 * the flag on an error or a logged impression. Each showBanner call also starts whatever request
 * keeps a source ready for the next call.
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

import app.ads.layout.BannerAdContainerBase;
import app.ads.layout.SdkDefaultBannerBinding;
import app.ads.layout.TemplateDualBase;

import beauty.photoeditor.collagemaker.R;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.sdk.ads.SdkAppController;

import e.f.b.c.a.g0;
import e.f.b.c.a.z.a.a3;
import e.f.b.c.a.z.a.g2;
import e.f.b.c.a.z.a.h2;
import e.f.b.c.a.z.a.j0;
import e.f.b.c.a.z.a.l_2;
import e.f.b.c.a.z.a.p3;
import e.f.b.c.a.z.a.q_2;
import e.f.b.c.a.z.a.s_2;
import e.f.b.c.a.z.a.t_2;
import e.f.b.c.a.z.a.x3;
import e.f.b.c.a.z.a.z2;
import com.google.android.gms.common.internal.Preconditions;
import e.f.b.c.j.a.iv;
import e.f.b.c.j.a.ke0;
import e.f.b.c.j.a.o70;
import e.f.b.c.j.a.q40;
import e.f.b.c.j.a.xt;
import e.f.b.c.j.a.yd0;

import java.util.ArrayList;
import java.util.List;

public class BannerAdLoader {

    /**
     * Primary banner. loadBannerAd replaces it while bannerLoaded is false, and its listener nulls
     * it on an error or a logged impression.
     */
    public static NativeBannerAd bannerAd;
    /**
     * Set only after the ad held in bannerAd reports a load that was not invalidated; showBanner
     * shows bannerAd only when this is true.
     */
    public static boolean bannerLoaded = false;


    /**
     * Second banner, requested from showBanner after the primary is shown, and tracked by
     * BannerAdListener.
     */
    public static NativeBannerAd fallbackBannerAd;
    public static boolean fallbackLoaded = false;


    /**
     * Must run on the main thread because it changes views, and does nothing unless adsStatus
     * equals "on" ignoring case. Example: with bannerAd loaded and no fallback, the primary is
     * shown and a fallback is requested. Once the primary logs an impression its field is null, so
     * the next call shows the loaded fallback and requests a new primary.
     */
    public static void showBanner(final Activity activity, ViewGroup viewGroup) {
        if (SdkAppController.adsStatus.equalsIgnoreCase("on")) {
            if (bannerAd != null && bannerLoaded) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                BannerAdContainerBase nativeBannerAdTempBinding = DataBindingUtil.inflate(inflater, R.layout.native_banner_ad_temp, viewGroup, false);
                // The binding was inflated with attach false, so this addView is its only attach;
                // clearing first leaves just the newest banner in viewGroup.
                viewGroup.removeAllViews();
                viewGroup.addView(nativeBannerAdTempBinding.getRoot());
                // Add the ad view to your activity layout
                LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fb_native_banner_ad, nativeBannerAdTempBinding.nativeBannerAdLayout, false);
                nativeBannerAdTempBinding.nativeBannerAdLayout.addView(adView);

                // Add the AdOptionsView
                LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
                // The options view is bound to bannerAd and the outer native layout; clearing the
                // choices container first keeps a single options view in it.
                AdOptionsView adOptionsView = new AdOptionsView(activity, bannerAd, nativeBannerAdTempBinding.nativeBannerAdLayout);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                // Create native UI using the ad metadata.
                TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
                MediaView nativeAdIcon = (MediaView) adView.findViewById(R.id.native_icon_view);
                Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdCallToAction.setText(bannerAd.getAdCallToAction());
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift when the ad has no call to action.
                nativeAdCallToAction.setVisibility(bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdTitle.setText(bannerAd.getAdvertiserName());
                nativeAdSocialContext.setText(bannerAd.getAdSocialContext());
                sponsoredLabel.setText(bannerAd.getSponsoredTranslation());

                // Register the CTA button to listen for clicks.
                List<View> allList = new ArrayList<>();
                allList.add(nativeAdCallToAction);
                // adView is the ad container and the MediaView shows the icon; only the
                // call-to-action button is in the clickable list.
                bannerAd.registerViewForInteraction(adView, nativeAdIcon, allList);
                // Requests the fallback once: a new NativeBannerAd is created only while no
                // fallback object exists and none is marked loaded.
                if (fallbackBannerAd == null && SdkAppController.adsStatus.equalsIgnoreCase("on")) {
                    if (!fallbackLoaded) {
                        fallbackBannerAd = new NativeBannerAd(activity, SdkAppController.facebookNativeBannerId);
                        fallbackBannerAd.loadAd(
                                fallbackBannerAd.buildLoadAdConfig()
                                        .withAdListener(new BannerAdListener())
                                        .build()
                        );
                    }
                }
            } else if (fallbackBannerAd != null && fallbackLoaded) {
                // Primary not ready but fallback loaded: the same inflate, options, text and
                // registration steps run against fallbackBannerAd.
                LayoutInflater inflater = LayoutInflater.from(activity);
                BannerAdContainerBase nativeBannerAdTempBinding = DataBindingUtil.inflate(inflater, R.layout.native_banner_ad_temp, viewGroup, false);
                viewGroup.removeAllViews();
                viewGroup.addView(nativeBannerAdTempBinding.getRoot());
                LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fb_native_banner_ad, nativeBannerAdTempBinding.nativeBannerAdLayout, false);
                nativeBannerAdTempBinding.nativeBannerAdLayout.addView(adView);

                // Add the AdOptionsView
                LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(activity, fallbackBannerAd, nativeBannerAdTempBinding.nativeBannerAdLayout);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                // Create native UI using the ad metadata.
                TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
                MediaView nativeAdIcon = (MediaView) adView.findViewById(R.id.native_icon_view);
                Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdCallToAction.setText(fallbackBannerAd.getAdCallToAction());
                nativeAdCallToAction.setVisibility(fallbackBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdTitle.setText(fallbackBannerAd.getAdvertiserName());
                nativeAdSocialContext.setText(fallbackBannerAd.getAdSocialContext());
                sponsoredLabel.setText(fallbackBannerAd.getSponsoredTranslation());

                // Register the CTA button to listen for clicks.
                List<View> allList = new ArrayList<>();
                allList.add(nativeAdCallToAction);
                fallbackBannerAd.registerViewForInteraction(adView, nativeAdIcon, allList);

                // A new primary is requested only when bannerAd is null, as after its error or
                // impression; a non-null one still loading is left to finish.
                if (bannerAd == null) {
                    loadBannerAd(activity);
                }

            } else {
                // No Facebook banner is ready. With bannerLoaded false, loadBannerAd starts a
                // fresh primary request that replaces any request in flight, and the bannerAd !=
                // ad checks ignore the replaced request's callbacks. The placeholder added next
                // may be replaced by the slot logic below.
                loadBannerAd(activity);
                if (!SdkAppController.adsStatus.equals("off")) {
                    if (SdkAppController.qurekaStatus.equalsIgnoreCase("on")) {
                        viewGroup.removeAllViews();
                        View nativeAdView = new QurekaAdViewFactory().createNativeBannerAd(activity, viewGroup);

                        viewGroup.addView(nativeAdView);
                    } else {

                        SdkDefaultBannerBinding bannerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.sdk_default_ads_container_native_banner, viewGroup, false);
                        viewGroup.removeAllViews();
                        viewGroup.addView(bannerBinding.getRoot());
                    }
                    LayoutInflater mInflater = LayoutInflater.from(activity);
                    if (!SdkAppController.adsStatus.equals("off")) {

                        // A third-slot ad wins over the fourth. Within a slot, the object set on
                        // the small template takes precedence over the banner view.
                        if (AdPreloader.thirdSlotInterstitial != null || AdPreloader.thirdSlotBanner != null) {
                            if (AdPreloader.thirdSlotInterstitial != null) {
                                // Only the small card of the dual template is shown; it gets an
                                // empty NativeAdStyle before the ad is set.
                                TemplateDualBase templateDualBinding = DataBindingUtil.inflate(mInflater, R.layout.ads_am_activity_native_ads_temp, viewGroup, false);

                                templateDualBinding.largeCardLayout.setVisibility(View.GONE);
                                templateDualBinding.smallCardLayout.setVisibility(View.VISIBLE);

                                NativeAdStyle styles = new NativeAdStyle();

                                viewGroup.removeAllViews();
                                viewGroup.addView(templateDualBinding.getRoot());
                                templateDualBinding.smallTemplateView.setStyles(styles);
                                // The slot field keeps this ad after display; only a slot's banner
                                // view is taken out of its slot.
                                templateDualBinding.smallTemplateView.setNativeAd(AdPreloader.thirdSlotInterstitial);

                            } else if (AdPreloader.thirdSlotBanner != null) {
                                viewGroup.removeAllViews();
                                viewGroup.addView(AdPreloader.thirdSlotBanner);
                                // An Android View can have only one parent, so the banner view
                                // leaves the slot once it is attached here.
                                AdPreloader.thirdSlotBanner = null;


                            }
                            AdPreloader.thirdSlotState = 0;
                            // The fourth slot is loaded only when it holds nothing, so an ad
                            // already waiting there is not replaced.
                            if (AdPreloader.fourthSlotInterstitial == null && AdPreloader.fourthSlotBanner == null) {


                                AdPreloader.loadFourthSlot(activity);
                            }
                        } else {
                            if (AdPreloader.fourthSlotInterstitial != null || AdPreloader.fourthSlotBanner != null) {
                                if (AdPreloader.fourthSlotInterstitial != null) {
                                    TemplateDualBase templateDualBinding = DataBindingUtil.inflate(mInflater, R.layout.ads_am_activity_native_ads_temp, viewGroup, false);

                                    templateDualBinding.largeCardLayout.setVisibility(View.GONE);
                                    templateDualBinding.smallCardLayout.setVisibility(View.VISIBLE);

                                    NativeAdStyle styles = new NativeAdStyle();

                                    viewGroup.removeAllViews();
                                    viewGroup.addView(templateDualBinding.getRoot());
                                    templateDualBinding.smallTemplateView.setStyles(styles);
                                    templateDualBinding.smallTemplateView.setNativeAd(AdPreloader.fourthSlotInterstitial);

                                } else if (AdPreloader.fourthSlotBanner != null) {
                                    viewGroup.removeAllViews();
                                    viewGroup.addView(AdPreloader.fourthSlotBanner);
                                    AdPreloader.fourthSlotBanner = null;


                                }
                                AdPreloader.fourthSlotState = 0;
                                // If the third slot holds content at this point the method
                                // returns. Otherwise it continues to the loadThirdSlot call after
                                // this block.
                                if (AdPreloader.thirdSlotInterstitial != null || AdPreloader.thirdSlotBanner != null) {
                                    return;
                                }

                            } else {
                                // Nothing preloaded: show a placeholder and request a native ad right away
                                AdPreloader.thirdSlotState = 0;
                                AdPreloader.fourthSlotState = 0;
                                View placeholderView;
                                if (SdkAppController.qurekaStatus.equalsIgnoreCase("on")) {
                                    viewGroup.removeAllViews();
                                    placeholderView = new QurekaAdViewFactory().createNativeBannerAd(activity, viewGroup);
                                } else {
                                    SdkDefaultBannerBinding placeholderBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.sdk_default_ads_container_native_banner, viewGroup, false);
                                    viewGroup.removeAllViews();
                                    placeholderView = placeholderBinding.getRoot();
                                }
                                // The placeholder is shown while the request below runs;
                                // loadedCallback and adCallback are each given this same
                                // viewGroup.
                                viewGroup.addView(placeholderView);
                                LayoutInflater loaderInflater = LayoutInflater.from(activity);
                                try {
                                    String adUnitId = SdkAppController.admobNativeId;
                                    // A null activity throws here with this message; the outer
                                    // catch prints the exception and the placeholder stays.
                                    Preconditions.checkNotNull(activity, "context cannot be null");
                                    q_2 clientFactory = s_2.f.b;
                                    q40 adapterCreator = new q40();
                                    j0 loaderBuilder = (j0) new l_2(clientFactory, activity, adUnitId, adapterCreator).d(activity, false);
                                    NativeBannerLoadedCallback loadedCallback = new NativeBannerLoadedCallback(loaderInflater, viewGroup);
                                    try {
                                        // A failed listener registration is only logged, and the
                                        // build goes on without that callback.
                                        loaderBuilder.s1(new o70(loadedCallback));
                                    } catch (RemoteException remoteException) {
                                        ke0.h("Failed to add google native ad listener", remoteException);
                                    }
                                    BannerAdInserter adCallback = new BannerAdInserter(activity, viewGroup);
                                    try {
                                        loaderBuilder.S0(new p3(adCallback));
                                    } catch (RemoteException remoteException) {
                                        ke0.h("Failed to set AdListener.", remoteException);
                                    }
                                    AdLoader adLoader;
                                    try {
                                        // If building fails, an AdLoader over z2 wrapping a new a3
                                        // is used instead, so the load step below still has an
                                        // object to call.
                                        adLoader = new AdLoader(activity, loaderBuilder.b(), x3.a);
                                    } catch (RemoteException remoteException) {
                                        ke0.e("Failed to build AdLoader.", remoteException);
                                        a3 emptyLoader = new a3();
                                        adLoader = new AdLoader(activity, new z2(emptyLoader), x3.a);
                                    }
                                    g2 requestBuilder = new g2();
                                    requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                                    h2 adRequest = new h2(requestBuilder);
                                    xt.c(adLoader.b);
                                    // Load on a background thread when the SDK flags ask for it
                                    if ((Boolean) iv.c.e() && (Boolean) t_2.d.c.a(xt.I7)) {
                                        yd0.b.execute(new g0(adLoader, adRequest));
                                    } else {
                                        try {
                                            // Otherwise the load is issued on the calling thread;
                                            // a RemoteException is logged and the method goes on.
                                            adLoader.c.g3(adLoader.a.a(adLoader.b, adRequest));
                                        } catch (RemoteException remoteException) {
                                            ke0.e("Failed to load ad.", remoteException);
                                        }
                                    }
                                } catch (Exception exception) {
                                    // Any other exception in the direct load is printed and the
                                    // placeholder stays shown.
                                    exception.printStackTrace();
                                }
                            }
                            // Reached after a fourth-slot display while the third slot is still
                            // empty, and after a direct load, so the third slot is refilled for a
                            // later call.
                            AdPreloader.loadThirdSlot(activity);
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }

            }
        }

    }


    /**
     * Creates a new primary NativeBannerAd with facebookNativeBannerId and loads it, unless ads
     * are not "on" or the current ad is already loaded. bannerAd is replaced before loading, so
     * the callbacks compare the ad they receive with bannerAd to ignore replaced requests.
     */
    public static void loadBannerAd(Context context) {
        if (SdkAppController.adsStatus.equalsIgnoreCase("on")) {
            if (!bannerLoaded) {
                bannerAd = new NativeBannerAd(context, SdkAppController.facebookNativeBannerId);
                NativeAdListener nativeAdListener = new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Loading error callback
                        adError.getErrorMessage();
                        // An earlier request that bannerAd no longer holds leaves the newer one be.
                        if (bannerAd != ad) {
                            return;
                        }
                        bannerAd = null;
                        bannerLoaded = false;
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Loaded callback: only the ad that bannerAd still holds counts as loaded.
                        if (bannerAd != ad) {
                            return;
                        }
                        // An invalidated ad returns before the flag is set, so bannerLoaded stays
                        // false and showBanner treats the ad as not ready.
                        if (bannerAd.isAdInvalidated()) {
                            return;
                        }


                        if (bannerAd != null) {
                            // unregisterView clears any earlier view registration before
                            // showBanner registers the ad on its own layout.
                            bannerAd.unregisterView();
                        }
                        bannerLoaded = true;


                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                    }

                    // Dropping the ad and its flag here makes the next showBanner skip the primary
                    // branch, and both later branches then call loadBannerAd.
                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                        bannerAd = null;
                        bannerLoaded = false;
                    }
                };

                // The load is asynchronous; bannerLoaded changes only when the listener above is
                // called.
                bannerAd.loadAd(
                        bannerAd.buildLoadAdConfig()
                                .withAdListener(nativeAdListener)
                                .build());
            }
        }

    }


}
