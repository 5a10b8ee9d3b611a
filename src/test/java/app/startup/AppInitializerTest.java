/*
 * Tests the app.startup initializer: InitializationProvider builds AppInitializer from its
 * metadata and creates ProcessLifecycleInitializer, and discoverInitializers creates each listed
 * ComponentInitializer after its dependencies, once each. A dependency cycle or an unloadable
 * class surfaces as StartupException. Three nested initializers record their creation order in the
 * shared static list.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import beauty.photoeditor.collagemaker.activities.OnboardingActivity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    /**
     * Static so the initializers, which are created by class name, can record into it; the order
     * test clears it first.
     */
    static final List<String> created = new ArrayList<>();

    /**
     * Lists Second as its dependency, so Second has to be created before it.
     */
    public static class First implements ComponentInitializer<String> {
        @Override
        public String create(Context context) {
            created.add("first");
            return "first";
        }

        @Override
        public List<Class<? extends ComponentInitializer<?>>> dependencies() {
            return Collections.<Class<? extends ComponentInitializer<?>>>singletonList(Second.class);
        }
    }

    public static class Second implements ComponentInitializer<String> {
        @Override
        public String create(Context context) {
            created.add("second");
            return "second";
        }

        @Override
        public List<Class<? extends ComponentInitializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    /**
     * Names itself as its own dependency, the smallest possible cycle.
     */
    public static class Cyclic implements ComponentInitializer<String> {
        @Override
        public String create(Context context) {
            return "cyclic";
        }

        @Override
        public List<Class<? extends ComponentInitializer<?>>> dependencies() {
            return Collections.<Class<? extends ComponentInitializer<?>>>singletonList(Cyclic.class);
        }
    }

    /**
     * Builds metadata shaped like the provider's manifest entries: each class name is a key
     * carrying the "androidx.startup" marker value.
     */
    private static Bundle metadata(String... classNames) {
        Bundle bundle = new Bundle();
        for (String name : classNames) {
            bundle.putString(name, "androidx.startup");
        }
        return bundle;
    }

    @Test
    public void theProviderStartsTheProcessLifecycleFromItsMetaData() {
        Context app = RuntimeEnvironment.getApplication();
        // The library's own lifecycle provider must not be registered, so only this app's provider
        // starts the process lifecycle.
        assertNull("the library's own provider is removed",
                app.getPackageManager().resolveContentProvider("beauty.photoeditor.collagemaker.lifecycle-process", 0));
        // Clears the singleton so the provider's startup builds a fresh AppInitializer instead of
        // reusing one from another test.
        AppInitializer.instance = null;
        Robolectric.setupContentProvider(InitializationProvider.class);
        // The initializer's result stored for ProcessLifecycleInitializer must be the
        // ProcessLifecycleOwner singleton itself.
        assertSame(ProcessLifecycleOwner.get(),
                AppInitializer.getInstance(app).initializedComponents.get(ProcessLifecycleInitializer.class));
        Robolectric.buildActivity(OnboardingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Starting an activity and idling the looper moves the process lifecycle to at least
        // STARTED.
        assertTrue(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
    }

    @Test
    public void dependenciesAreCreatedFirstAndOnce() {
        created.clear();
        new AppInitializer(RuntimeEnvironment.getApplication())
                .discoverInitializers(metadata(First.class.getName(), Second.class.getName()));
        // Second is both listed and a dependency of First, yet is created once: two entries, and
        // it comes first.
        assertEquals(2, created.size());
        assertEquals("second", created.get(0));
    }

    @Test
    public void aCycleOrAnUnknownClassGivesStartupException() {
        for (String name : new String[]{Cyclic.class.getName(), "app.startup.NoSuchInitializer"}) {
            try {
                new AppInitializer(RuntimeEnvironment.getApplication()).discoverInitializers(metadata(name));
                fail(name);
            } catch (StartupException expected) {
                // Either cause is accepted for either name; in practice the cycle gives
                // IllegalStateException and the unknown class gives ClassNotFoundException.
                assertTrue(name, expected.getCause() instanceof IllegalStateException
                        || expected.getCause() instanceof ClassNotFoundException);
            }
        }
    }
}
