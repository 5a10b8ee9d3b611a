/*
 * Checks that each ad layout, inflated through DataBindingUtil, yields the expected generated
 * binding class, tags its root view with that binding and fills every public View field of it. It
 * also checks DataBinderMapperImpl.getDataBinder on its own: it rejects a root whose tag names
 * another layout or that has no tag, and returns null for a layout it does not map. Both tests use
 * a Robolectric Activity only as the context for the inflater.
 */
package ads.preload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import beauty.photoeditor.collagemaker.R;

import com.sdk.ads.DataBinderMapperImpl;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ad layouts inflate into their bindings through DataBindingUtil and the app's mapper. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void everyAdLayoutInflatesIntoItsBindingWithEveryViewBound() throws Exception {
        // The two arrays are parallel: the binding at index i is the one expected for the layout
        // at index i. For example, native_ad_temp at index 5 pairs with "AdContainerBinding". They
        // must keep the same order and length, since the loop indexes bindings by the layouts
        // count.
        int[] layouts = {R.layout.ad_unit_admob_med, R.layout.ad_unit_admob_med_exit, R.layout.ad_unit_admob_small,
                R.layout.ads_am_activity_native_ads_exit, R.layout.ads_am_activity_native_ads_temp, R.layout.native_ad_temp,
                R.layout.native_banner_ad_temp, R.layout.qureka_inter_one, R.layout.qureka_inter_two,
                R.layout.qureka_native_ad_view, R.layout.qureka_native_banner_ad_view,
                R.layout.sdk_default_ads_container_admob_exit, R.layout.sdk_default_ads_container_native,
                R.layout.sdk_default_ads_container_native_banner};
        String[] bindings = {"NativeAdFullBinding", "NativeAdCompactBinding", "NativeAdSimpleBinding",
                "TemplateLargeBinding", "TemplateDualBinding", "AdContainerBinding", "BannerAdContainerBinding",
                "BannerLayoutBinding", "CardLayoutBinding", "NativeAdStoreBinding", "PromoNativeBannerAdViewBinding",
                "SdkDefaultAdsContainerAdmobExitBinding", "FrameBinding", "SdkDefaultAdsContainerNativeBannerBinding"};
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (int i = 0; i < layouts.length; i++) {
            // A null parent with attachToParent false returns an unattached root, and the binding
            // class is picked from that root's layout tag.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layouts[i], null, false);
            // Only simple names are compared, so the package the binding is generated in is not
            // checked.
            assertEquals(bindings[i], binding.getClass().getSimpleName());
            assertSame(binding, binding.getRoot().getTag(R.id.dataBinding));
            // getFields returns public fields only, including inherited ones; every View-typed
            // field must be non-null, and a failure message names the binding and the field.
            for (Field field : binding.getClass().getFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(bindings[i] + "." + field.getName(), field.get(binding));
                }
            }
        }
    }

    @Test
    public void aRootWithAnotherLayoutsTagOrNoTagIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Plain inflation leaves the root holding its raw layout tag, shown in the expected
        // message below, without creating any binding.
        View root = LayoutInflater.from(activity).inflate(R.layout.native_ad_temp, null);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        try {
            // The tag belongs to native_ad_temp but the id asked for is native_banner_ad_temp, so
            // the mapper's tag comparison throws.
            mapper.getDataBinder(null, root, R.layout.native_banner_ad_temp);
            fail("another layout's tag");
        } catch (IllegalArgumentException expected) {
            assertEquals("The tag for native_banner_ad_temp is invalid. Received: layout/native_ad_temp_0", expected.getMessage());
        }
        // Clearing the tag tests the no-tag branch for a layout the mapper does map.
        root.setTag(null);
        try {
            mapper.getDataBinder(null, root, R.layout.native_ad_temp);
            fail("no tag");
        } catch (RuntimeException expected) {
            assertEquals("view must have a tag", expected.getMessage());
        }
        // An unmapped layout gives null even though the root has no tag, so the mapper rules out
        // unknown layouts before it looks at the tag.
        assertNull(mapper.getDataBinder(null, root, R.layout.fb_native_ad));
    }
}
