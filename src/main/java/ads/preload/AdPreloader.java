/*
 * Loads native ads for four slots, each with its own static unit id, state counter, interstitial
 * holder and banner holder, and its own method that starts one load per call. A load reads the
 * slot's state to pick SdkAppController.nativeAdUnitId at state 0 or nativeFallbackAdUnitId at
 * state 1, then builds a loader and a request and starts it. The slot's listener answers a failure
 * at state 0 by raising the state and calling the same method again. It answers a failure at state
 * 1 by loading a bannerAdUnitId banner into the slot's banner field. Every method does nothing
 * when SdkAppController.secondaryFeatureFlag equals "off", and all slot data lives in static
 * fields shared by every caller.
 */
package ads.preload;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.LoadAdError;
import com.sdk.ads.SdkAppController;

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
import e.f.b.c.j.a.q40;
import e.f.b.c.j.a.xt;
import e.f.b.c.j.a.yd0;

/**
 * All members are static, so there is one set of slot data for the whole process and no instance
 * state.
 */
public class AdPreloader {

    /**
     * Each of these holds the unit id picked by its slot's most recent load. The slot's method
     * writes it just before passing it to the builder, so it shows the last id tried, which is not
     * necessarily one that loaded.
     */
    public static String         firstSlotUnitId   = "";
    public static String         secondSlotUnitId  = "";
    public static String         thirdSlotUnitId  = "";
    public static String         fourthSlotUnitId  = "";
    /**
     * States only ever move from 0 to 1, inside the slot's listener. Nothing here resets them, so
     * once a slot reaches 1, later loads of it start with nativeFallbackAdUnitId.
     */
    public static int            firstSlotState    = 0;
    public static int            secondSlotState   = 0;
    public static int            thirdSlotState    = 0;
    public static int            fourthSlotState   = 0;
    /**
     * These interstitial holders are only ever cleared in this class, from the slot listener's
     * onAdImpression().
     */
    public static NativeAd firstSlotInterstitial;
    /**
     * In this class it is set only from the first slot's listener, when a load at state 1 fails,
     * and it is reset to null if that banner then fails. Each new banner replaces the earlier
     * reference.
     */
    public static AdView firstSlotBanner;
    public static NativeAd secondSlotInterstitial;
    /**
     * Set and cleared in the same way as firstSlotBanner, from the second slot's listener.
     */
    public static AdView secondSlotBanner;
    public static NativeAd thirdSlotInterstitial;
    /**
     * Set and cleared in the same way as firstSlotBanner, from the third slot's listener.
     */
    public static AdView thirdSlotBanner;
    public static NativeAd fourthSlotInterstitial;
    /**
     * Set and cleared in the same way as firstSlotBanner, from the fourth slot's listener.
     */
    public static AdView fourthSlotBanner;


                
    /**
     * Starts one load for the first slot and returns without waiting; the outcome arrives only
     * through firstSlotListener. Because firstSlotState is never lowered, once a chain has reached
     * state 1, a later call skips the primary id. In that case a single failure leads straight to
     * the banner, so that call gets no retry.
     */
    public static void loadFirstSlot(Context context) {
        // equals is case-sensitive, so only the exact value "off" skips the load and "OFF" still
        // loads. A null flag would throw NullPointerException here.
        if(!SdkAppController.secondaryFeatureFlag.equals("off") )  {

        // State 0 uses the primary unit id, state 1 the fallback one.
        if (firstSlotState == 0) {
            // The id is read from SdkAppController on every call, so a change there applies to the
            // next load, including a retry. If the state held any value other than 0 or 1, both
            // branches would be skipped and the previous firstSlotUnitId would be reused.
            firstSlotUnitId = SdkAppController.nativeAdUnitId;
        }   else if (firstSlotState == 1) {
            firstSlotUnitId = SdkAppController.nativeFallbackAdUnitId;
        }

        // A null context throws NullPointerException here with this message. That happens after
        // firstSlotUnitId has been overwritten but before anything is built.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(context, "context cannot be null");
        // A new builder is made on every call from the context and the unit id chosen above. The
        // retry therefore gets its own builder and does not reuse this one.
        j0 firstSlotBuilder = new e.f.b.c.a.z.a.l_2(e.f.b.c.a.z.a.s_2.f.b, context, firstSlotUnitId, new q40()).d(context, false);
        try {
            // A RemoteException here is only logged, and the method goes on to build and start the
            // load anyway.
            firstSlotBuilder.s1(new o70(FirstSlotNativeAdListener.INSTANCE));
        } catch (RemoteException e) {
            ke0.h("Failed to add google native ad listener", e);
        }
        // A new listener is created on each call, and it captures this call's context, which the
        // retry reuses. It is the only place in this class that changes firstSlotState.
        AdListener firstSlotListener = new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        String error = loadAdError.getMessage();
                        // Retry once with the fallback unit id, then fall back to a banner.
                        if (firstSlotState == 0) {
			    // The state must be raised before the reload, because loadFirstSlot reads it to
			    // pick the unit id. In the other order the retry would use nativeAdUnitId again and keep
			    // failing into itself. Example: state 0 fails, becomes 1 and reloads with
			    // nativeFallbackAdUnitId. If that fails too, a banner with bannerAdUnitId is created.
			    firstSlotState++;
                            // The recursive call only starts a new load and returns. A chain has
                            // at most one retry, because the retried load's listener sees state 1
                            // and takes the banner branch.
                            loadFirstSlot(context);
                           
                        } else if (firstSlotState == 1) {
                            // The banner uses the same context the listener captured.
                            firstSlotBanner = new AdView(context);
                            firstSlotBanner.setAdUnitId(SdkAppController.bannerAdUnitId);
                            firstSlotBanner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                            firstSlotBanner.loadAd(new AdRequest.Builder().build());
                            // The listener is attached after loadAd(...) has already been called on the
                            // banner.
                            firstSlotBanner.setAdListener(
                                            new AdListener() {

                                                @Override
                                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                                    String error = loadAdError.getMessage();
                                                    // The state stays 1 and nothing in this class
                                                    // retries. A later loadFirstSlot call starts at
                                                    // nativeFallbackAdUnitId.
                                                    firstSlotBanner = null;
                                                }

                                                @Override
                                                public void onAdImpression() {

                                                }

                                                @Override
                                                public void onAdLoaded() {

                                                }
                                            });

                        }
                    }

                    @Override
                    public void onAdImpression() {
			firstSlotInterstitial = null;

                    }

                    @Override
                    public void onAdLoaded() {

                    }
                };
        try {
            // A RemoteException is logged and the code carries on, so the loader below is still
            // built and started.
            firstSlotBuilder.S0(new p3(firstSlotListener));
        } catch (RemoteException e) {
            ke0.h("Failed to set AdListener.", e);
        }
        AdLoader firstSlotLoader;
        try {
            // If b() throws, the catch still assigns a loader. Because both paths assign it,
            // firstSlotLoader is set before the request lines below use it.
            firstSlotLoader = new AdLoader(context, firstSlotBuilder.b(), x3.a);
        } catch (RemoteException e) {
            ke0.e("Failed to build AdLoader.", e);
            firstSlotLoader = new AdLoader(context, new z2(new a3()), x3.a);
        }
        // A fresh request is built on every call. The same string is added to requestBuilder.d in
        // all four slot methods.
        g2 requestBuilder = new g2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        h2 request = new h2(requestBuilder);
        // This runs before the branch below, so it applies on both the handed-off path and the
        // direct path.
        xt.c(firstSlotLoader.b);
        // The load is passed to yd0.b.execute(...) only when both checks pass. The return then
        // skips the direct call below, so exactly one of the two paths starts the load.
        if (iv.c.e()) {
            if (e.f.b.c.a.z.a.t_2.d.c.a(xt.I7)) {
                yd0.b.execute(new g0(firstSlotLoader, request));
                return;
            }
        }
        try {
            // A RemoteException here is only logged. The fallback chain reacts only to the
            // listener's onAdFailedToLoad callback, not to this exception.
            firstSlotLoader.c.g3(firstSlotLoader.a.a(firstSlotLoader.b, request));
        } catch (RemoteException e) {
            ke0.e("Failed to load ad.", e);
        }
    }
	}
	 

    /**
     * Same flow as loadFirstSlot, using the second slot's fields. Its fallback banner also uses
     * AdSize.MEDIUM_RECTANGLE.
     */
    public static void loadSecondSlot(Context context) {
		 // This is the same gate as in loadFirstSlot: only the exact value "off" skips this slot.
		 if(!SdkAppController.secondaryFeatureFlag.equals("off") )  {
        // State 0 uses the primary unit id, state 1 the fallback one.
        if (secondSlotState == 0) {
            secondSlotUnitId = SdkAppController.nativeAdUnitId;
        } else if (secondSlotState == 1) {
            secondSlotUnitId = SdkAppController.nativeFallbackAdUnitId;
        }

        com.google.android.gms.common.internal.Preconditions.checkNotNull(context, "context cannot be null");
        // secondSlotUnitId is read here, so the branch above must set it first.
        j0 secondSlotBuilder = new e.f.b.c.a.z.a.l_2(e.f.b.c.a.z.a.s_2.f.b, context, secondSlotUnitId, new q40()).d(context, false);
        try {
            // This slot passes SecondSlotNativeAdListener.INSTANCE, a different object from the
            // ones the other three slots pass.
            secondSlotBuilder.s1(new o70(SecondSlotNativeAdListener.INSTANCE));
        } catch (RemoteException e) {
            ke0.h("Failed to add google native ad listener", e);
        }
        AdListener secondSlotListener = new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        String error = loadAdError.getMessage();
                        // Retry once with the fallback unit id, then fall back to a banner.
                        if (secondSlotState == 0) {
			    // The state is raised before the reload so that loadSecondSlot picks
			    // nativeFallbackAdUnitId. In the other order the retry would use the primary id
			    // again.
			    secondSlotState++;
                            loadSecondSlot(context);
                            
                        } else if (secondSlotState == 1) {
                            // This replaces any earlier secondSlotBanner reference. As in the
                            // first slot, the banner's listener is set only after loadAd(...).
                            secondSlotBanner = new AdView(context);
                            secondSlotBanner.setAdUnitId(SdkAppController.bannerAdUnitId);
                            secondSlotBanner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                            secondSlotBanner.loadAd(new AdRequest.Builder().build());
                            secondSlotBanner.setAdListener(
                                            new AdListener() {

                                                @Override
                                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                                    String error = loadAdError.getMessage();
                                                    // The state stays 1, so a later loadSecondSlot call
                                                    // starts at nativeFallbackAdUnitId and nothing here
                                                    // retries.
                                                    secondSlotBanner = null;
                                                }
						    
				@Override
                    		public void onAdImpression() {
				 }

				@Override
                    		public void onAdLoaded() {
				 }
		    }); 

                }
			}		    

                    @Override
                    public void onAdImpression() {
			secondSlotInterstitial = null;
                    }

                    @Override
                    public void onAdLoaded() {
                    }
                };
        try {
            secondSlotBuilder.S0(new p3(secondSlotListener));
        } catch (RemoteException e) {
            ke0.h("Failed to set AdListener.", e);
        }
        AdLoader secondSlotLoader;
        try {
            secondSlotLoader = new AdLoader(context, secondSlotBuilder.b(), x3.a);
        } catch (RemoteException e) {
            ke0.e("Failed to build AdLoader.", e);
            // This is the same fallback as in the first slot, so secondSlotLoader is assigned on
            // both paths.
            secondSlotLoader = new AdLoader(context, new z2(new a3()), x3.a);
        }
        g2 requestBuilder = new g2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        h2 request = new h2(requestBuilder);
        xt.c(secondSlotLoader.b);
        if (iv.c.e()) {
            // This is the same hand-off as in the first slot: when both checks pass, the direct
            // call below is skipped.
            if (e.f.b.c.a.z.a.t_2.d.c.a(xt.I7)) {
                yd0.b.execute(new g0(secondSlotLoader, request));
                return;
            }
        }
        try {
            secondSlotLoader.c.g3(secondSlotLoader.a.a(secondSlotLoader.b, request));
        } catch (RemoteException e) {
            // The exception is only logged. secondSlotState is not touched, so no fallback step
            // follows from it.
            ke0.e("Failed to load ad.", e);
        }
	}
}


 /**
  * Same flow as loadFirstSlot, using the third slot's fields, except the fallback banner uses
  * AdSize.LARGE_BANNER instead of AdSize.MEDIUM_RECTANGLE.
  */
 public static void loadThirdSlot(Context context) {
		 // A null flag throws NullPointerException here, and only the exact value "off" skips the
		 // third slot.
		 if(!SdkAppController.secondaryFeatureFlag.equals("off") )  {
        // State 0 uses the primary unit id, state 1 the fallback one.
        if (thirdSlotState == 0) {
            thirdSlotUnitId = SdkAppController.nativeAdUnitId;
        }   else if (thirdSlotState == 1) {
            thirdSlotUnitId = SdkAppController.nativeFallbackAdUnitId;
        }

        com.google.android.gms.common.internal.Preconditions.checkNotNull(context, "context cannot be null");
        // thirdSlotUnitId must be set above before this line reads it. A new builder is made for
        // every call, including the retry.
        j0 thirdSlotBuilder = new e.f.b.c.a.z.a.l_2(e.f.b.c.a.z.a.s_2.f.b, context, thirdSlotUnitId, new q40()).d(context, false);
        try {
            thirdSlotBuilder.s1(new o70(ThirdSlotNativeAdListener.INSTANCE));
        } catch (RemoteException e) {
            ke0.h("Failed to add google native ad listener", e);
        }
        AdListener thirdSlotListener = new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        String error = loadAdError.getMessage();
                        // Retry once with the fallback unit id, then fall back to a banner.
                        if (thirdSlotState == 0) {
			    // The state is raised before the reload so that loadThirdSlot picks nativeFallbackAdUnitId.
			    // Otherwise it would retry nativeAdUnitId.
			    thirdSlotState++;
                            loadThirdSlot(context);
                            
                        } else if (thirdSlotState == 1) {
                            // Any earlier thirdSlotBanner reference is replaced. The listener
                            // below is attached only after loadAd(...) has been called.
                            thirdSlotBanner = new AdView(context);
                            thirdSlotBanner.setAdUnitId(SdkAppController.bannerAdUnitId);
                            thirdSlotBanner.setAdSize(AdSize.LARGE_BANNER);
                            thirdSlotBanner.loadAd(new AdRequest.Builder().build());
                            thirdSlotBanner.setAdListener(
                                            new AdListener() {

                                                @Override
                                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                                    String error = loadAdError.getMessage();
                                                    // The state stays 1, so a later loadThirdSlot call
                                                    // starts at nativeFallbackAdUnitId, and one failure
                                                    // there goes straight to a new banner.
                                                    thirdSlotBanner = null;
                                                }
				     @Override
                                                public void onAdImpression() {

                                                }

				     @Override
                                                public void onAdLoaded() {

                                                }
                                            });
			  }
		}


                    @Override
                    public void onAdImpression() {
			thirdSlotInterstitial = null;
                    }

                    @Override
                    public void onAdLoaded() {
                    }
                };
        try {
            thirdSlotBuilder.S0(new p3(thirdSlotListener));
        } catch (RemoteException e) {
            ke0.h("Failed to set AdListener.", e);
        }
        AdLoader thirdSlotLoader;
        try {
            thirdSlotLoader = new AdLoader(context, thirdSlotBuilder.b(), x3.a);
        } catch (RemoteException e) {
            ke0.e("Failed to build AdLoader.", e);
            // The catch still assigns thirdSlotLoader, so the request steps below always have a
            // loader to use.
            thirdSlotLoader = new AdLoader(context, new z2(new a3()), x3.a);
        }
        g2 requestBuilder = new g2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        h2 request = new h2(requestBuilder);
        xt.c(thirdSlotLoader.b);
        if (iv.c.e()) {
            if (e.f.b.c.a.z.a.t_2.d.c.a(xt.I7)) {
                // When both checks pass, the direct call below is skipped by the return, so the
                // load is started only once.
                yd0.b.execute(new g0(thirdSlotLoader, request));
                return;
            }
        }
        try {
            thirdSlotLoader.c.g3(thirdSlotLoader.a.a(thirdSlotLoader.b, request));
        } catch (RemoteException e) {
            // The exception is only logged and thirdSlotState is not changed. The listener's
            // callback remains the only trigger for the fallback chain.
            ke0.e("Failed to load ad.", e);
        }

	}

}

  
    /**
     * Same flow as loadFirstSlot, using the fourth slot's fields. Like the third slot, its
     * fallback banner uses AdSize.LARGE_BANNER.
     */
    public static void loadFourthSlot(Context context) {
		    
		 // This is the same case-sensitive gate as the other slots: a null flag throws, and only
		 // "off" skips the load.
		 if(!SdkAppController.secondaryFeatureFlag.equals("off") )  {
        // State 0 uses the primary unit id, state 1 the fallback one.
        if (fourthSlotState == 0) {
            fourthSlotUnitId = SdkAppController.nativeAdUnitId;
        }   else if (fourthSlotState == 1) {
            fourthSlotUnitId = SdkAppController.nativeFallbackAdUnitId;
        }

        com.google.android.gms.common.internal.Preconditions.checkNotNull(context, "context cannot be null");
        // fourthSlotUnitId is read here, so the state branch above must run first. A new builder
        // is made for every call.
        j0 fourthSlotBuilder = new e.f.b.c.a.z.a.l_2(e.f.b.c.a.z.a.s_2.f.b, context, fourthSlotUnitId, new q40()).d(context, false);
        try {
            // A RemoteException is only logged, and the load is still built and started below.
            fourthSlotBuilder.s1(new o70(FourthSlotNativeAdListener.INSTANCE));
        } catch (RemoteException e) {
            ke0.h("Failed to add google native ad listener", e);
        }
        AdListener fourthSlotListener = new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        String error = loadAdError.getMessage();
                        // Retry once with the fallback unit id, then fall back to a banner.
                        if (fourthSlotState == 0) {
			    // The state is raised before the reload so that loadFourthSlot picks nativeFallbackAdUnitId.
			    // Otherwise it would retry nativeAdUnitId.
			    fourthSlotState++;
                            loadFourthSlot(context);
                            
                        } else if (fourthSlotState == 1) {
                            // Any earlier fourthSlotBanner reference is replaced. The banner's
                            // listener is attached only after loadAd(...) has been called.
                            fourthSlotBanner = new AdView(context);
                            fourthSlotBanner.setAdUnitId(SdkAppController.bannerAdUnitId);
                            fourthSlotBanner.setAdSize(AdSize.LARGE_BANNER);
                            fourthSlotBanner.loadAd(new AdRequest.Builder().build());
                            fourthSlotBanner.setAdListener(
                                            new AdListener() {

                                                @Override
                                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                                    String error = loadAdError.getMessage();
                                                    // The state stays 1, so a later loadFourthSlot call
                                                    // starts at nativeFallbackAdUnitId and nothing here
                                                    // retries.
                                                    fourthSlotBanner = null;
                                                }
				    @Override
                                    public void onAdImpression() {

                                    }

				    @Override
                                    public void onAdLoaded() {

                                    }
                                            });
			}
		}

                    @Override
                    public void onAdImpression() {
			fourthSlotInterstitial = null;
                    }

                    @Override
                    public void onAdLoaded() {
                    }
                };
        try {
            // A RemoteException here is only logged, and the code continues to build the loader.
            fourthSlotBuilder.S0(new p3(fourthSlotListener));
        } catch (RemoteException e) {
            ke0.h("Failed to set AdListener.", e);
        }
        AdLoader fourthSlotLoader;
        try {
            fourthSlotLoader = new AdLoader(context, fourthSlotBuilder.b(), x3.a);
        } catch (RemoteException e) {
            ke0.e("Failed to build AdLoader.", e);
            // The catch still assigns fourthSlotLoader, so it is set on both paths before the
            // request lines below.
            fourthSlotLoader = new AdLoader(context, new z2(new a3()), x3.a);
        }
        g2 requestBuilder = new g2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        h2 request = new h2(requestBuilder);
        xt.c(fourthSlotLoader.b);
        if (iv.c.e()) {
            if (e.f.b.c.a.z.a.t_2.d.c.a(xt.I7)) {
                // This is the same hand-off as in the other slots: the return skips the direct
                // call below, so only one path starts the load.
                yd0.b.execute(new g0(fourthSlotLoader, request));
                return;
            }
        }
        try {
            fourthSlotLoader.c.g3(fourthSlotLoader.a.a(fourthSlotLoader.b, request));
        } catch (RemoteException e) {
            // The exception is only logged and fourthSlotState is not changed, so no fallback step
            // follows from it.
            ke0.e("Failed to load ad.", e);
        }
	}
	}
  

}
