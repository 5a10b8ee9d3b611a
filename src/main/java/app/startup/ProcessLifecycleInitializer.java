/*
 * Start-up component with no dependencies that attaches ProcessLifecycleOwner to the app and
 * returns it, so it can be created first.
 */
package app.startup;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.util.Collections;
import java.util.List;

/**
 * Starts the process lifecycle (ProcessLifecycleOwner) that SdkAppController and the app-open ad
 * observe. The library's own provider is removed from the manifest, so this is its only start.
 */
public final class ProcessLifecycleInitializer implements ComponentInitializer<LifecycleOwner> {

    @Override
    public LifecycleOwner create(Context context) {
        // attachInfo runs the library provider's onCreate, which attaches the owner to the app.
        new ProcessLifecycleOwnerInitializer().attachInfo(context, null);
        // Returns the process-wide owner, now attached, as this component's value.
        return ProcessLifecycleOwner.get();
    }

    @Override
    public List<Class<? extends ComponentInitializer<?>>> dependencies() {
        // An empty list, never null, so there is nothing to create first.
        return Collections.emptyList();
    }
}
