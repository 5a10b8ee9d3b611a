/*
 * Resolves a data-binding layout resource id and its inflated root view to the generated binding
 * object for that layout. The static layoutIds table turns a resource id into a case number.
 * getDataBinder switches on that number, checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching binding class. collectDependencies gives the
 * data-binding runtime one more mapper, from the library's base adapters, to consult as well. The
 * table is filled once in the static initializer, and the shown code only reads it after that.
 */
package com.sdk.ads;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ads.layout.AdContainerBinding;
import app.ads.layout.BannerAdContainerBinding;
import app.ads.layout.BannerLayoutBinding;
import app.ads.layout.CardLayoutBinding;
import app.ads.layout.FrameBinding;
import app.ads.layout.NativeAdCompactBinding;
import app.ads.layout.NativeAdFullBinding;
import app.ads.layout.NativeAdSimpleBinding;
import app.ads.layout.NativeAdStoreBinding;
import app.ads.sdk.layout.PromoNativeBannerAdViewBinding;
import app.ads.layout.SdkDefaultAdsContainerAdmobExitBinding;
import app.ads.layout.SdkDefaultAdsContainerNativeBannerBinding;
import app.ads.layout.TemplateDualBinding;
import app.ads.layout.TemplateLargeBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps layout resource ids to the case numbers 1..14 used in getDataBinder(). Capacity matches the 14
   * entries.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(14);

  static {
    // Keys are the app's R.layout ids. Values must stay positive and unique, because getDataBinder
    // switches on the value and treats 0 (what SparseIntArray returns for a missing key) as "not
    // handled here".
    layoutIds.put(beauty.photoeditor.collagemaker.R.layout.ad_unit_admob_med, 1);
    layoutIds.put(beauty.photoeditor.collagemaker.R.layout.ad_unit_admob_med_exit, 2);
    layoutIds.put(beauty.photoeditor.collagemaker.R.layout.ad_unit_admob_small, 3);
    layoutIds.put(beauty.photoeditor.collagemaker.R.layout.ads_am_activity_native_ads_exit, 4);
    layoutIds.put(beauty.photoeditor.collagemaker.R.layout.ads_am_activity_native_ads_temp, 5);
    layoutIds.put(beauty.photoeditor.collagemaker.R.layout.native_ad_temp, 6);
    layoutIds.put(beauty.photoeditor.collagemaker.R.layout.native_banner_ad_temp, 7);
    layoutIds.put(beauty.photoeditor.collagemaker.R.layout.qureka_inter_one, 8);
    layoutIds.put(beauty.photoeditor.collagemaker.R.layout.qureka_inter_two, 9);
    layoutIds.put(beauty.photoeditor.collagemaker.R.layout.qureka_native_ad_view, 10);
    layoutIds.put(beauty.photoeditor.collagemaker.R.layout.qureka_native_banner_ad_view, 11);
    layoutIds.put(beauty.photoeditor.collagemaker.R.layout.sdk_default_ads_container_admob_exit, 12);
    layoutIds.put(beauty.photoeditor.collagemaker.R.layout.sdk_default_ads_container_native, 13);
    layoutIds.put(beauty.photoeditor.collagemaker.R.layout.sdk_default_ads_container_native_banner, 14);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds the single base-adapters mapper, so layouts missing from layoutIds can still
    // be resolved by that mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id that is not in the table yields 0. For example, a layout from another module skips the
    // switch and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag records which layout variant the root view came from. Without it the variant
      // cannot be checked, so a missing tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases 1 to 14 cover every value stored in layoutIds, so no default branch is needed. Each
      // case accepts only its own layout's "_0" tag; any other tag throws IllegalArgumentException
      // naming the received tag. For example, the ad_unit_admob_small id maps to 3, and with tag
      // "layout/ad_unit_admob_small_0" it yields a NativeAdSimpleBinding.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/ad_unit_admob_med_0".equals(tag)) {
            // Binding class names do not follow the layout names (ad_unit_admob_med builds
            // NativeAdFullBinding), so the layout-to-binding pairing is fixed only by this switch.
            return new NativeAdFullBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ad_unit_admob_med is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/ad_unit_admob_med_exit_0".equals(tag)) {
            return new NativeAdCompactBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ad_unit_admob_med_exit is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/ad_unit_admob_small_0".equals(tag)) {
            return new NativeAdSimpleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ad_unit_admob_small is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/ads_am_activity_native_ads_exit_0".equals(tag)) {
            return new TemplateLargeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ads_am_activity_native_ads_exit is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/ads_am_activity_native_ads_temp_0".equals(tag)) {
            return new TemplateDualBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ads_am_activity_native_ads_temp is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/native_ad_temp_0".equals(tag)) {
            return new AdContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for native_ad_temp is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/native_banner_ad_temp_0".equals(tag)) {
            return new BannerAdContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for native_banner_ad_temp is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/qureka_inter_one_0".equals(tag)) {
            return new BannerLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for qureka_inter_one is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/qureka_inter_two_0".equals(tag)) {
            return new CardLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for qureka_inter_two is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/qureka_native_ad_view_0".equals(tag)) {
            return new NativeAdStoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for qureka_native_ad_view is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/qureka_native_banner_ad_view_0".equals(tag)) {
            return new PromoNativeBannerAdViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for qureka_native_banner_ad_view is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/sdk_default_ads_container_admob_exit_0".equals(tag)) {
            return new SdkDefaultAdsContainerAdmobExitBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sdk_default_ads_container_admob_exit is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/sdk_default_ads_container_native_0".equals(tag)) {
            return new FrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sdk_default_ads_container_native is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/sdk_default_ads_container_native_banner_0".equals(tag)) {
            return new SdkDefaultAdsContainerNativeBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sdk_default_ads_container_native_banner is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from layoutIds; null tells the caller that this mapper has no
    // binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // Overload for layouts with several root views. It returns null for a null or empty array or
    // an unmapped id, throws when the first view has no tag, and otherwise also returns null,
    // since no layout case is handled here.
    if(view == null || view.length == 0 || layoutIds.get(layoutId) <= 0) {
      return null;
    }
    Object tag = view[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
