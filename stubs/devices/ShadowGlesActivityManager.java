// Stand-in for the device's GPU as ActivityManager reports it, a Robolectric shadow named in
// robolectric.properties: the device supports OpenGL ES 2.0 (which GPUImage requires) unless a test sets
// another configuration.
package devices;

import android.app.ActivityManager;
import android.content.pm.ConfigurationInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

@Implements(ActivityManager.class)
public class ShadowGlesActivityManager extends ShadowActivityManager {
    @Implementation
    protected ConfigurationInfo getDeviceConfigurationInfo() {
        ConfigurationInfo info = super.getDeviceConfigurationInfo();
        // Plain Robolectric reports version 0; 0x20000 encodes OpenGL ES 2.0.
        if (info.reqGlEsVersion == 0) {
            info.reqGlEsVersion = 0x20000;
        }
        return info;
    }
}
