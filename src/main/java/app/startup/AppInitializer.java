/*
 * Runs app components at startup in dependency order. One shared instance is created lazily;
 * discoverInitializers reads the startup metadata, queues every ComponentInitializer class whose
 * entry is marked with the startup string, and initializes each. initializeComponent builds a
 * component after its dependencies, caching each result by class so a shared dependency is created
 * once, and tracks classes in progress to detect cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import app.tracing.TraceHelper;

import beauty.photoeditor.collagemaker.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Application component initializer.
 *
 */

public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * volatile so a thread that reads a non-null instance also sees its fields fully set, as the
     * double-checked lock in getInstance needs.
     */
    public static volatile AppInitializer instance;
    public final Context context;
    public final Set<Class<? extends ComponentInitializer<?>>> pendingInitializers;
    /**
     * Cache from initializer class to the object its create returned; a class found here is not
     * built again.
     */
    public final Map<Class<?>, Object> initializedComponents;

    public AppInitializer(Context context) {
        this.context = context.getApplicationContext();
        pendingInitializers = new HashSet<Class<? extends ComponentInitializer<?>>>();
        initializedComponents = new HashMap<Class<?>, Object>();
    }

    /**
     * Gets an instance of {@link AppInitializer} that can be used to initialize
     * {@link ComponentInitializer} components in an application.
     *
     */
    public static AppInitializer getInstance(Context context) {
        // The unlocked read skips the lock once the instance exists; the second check inside stops
        // two racing threads from both constructing. Later calls ignore their context.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    /**
     * From Application.metadata, finds the components that need to be initialized
     * and initializes them.
     *
     * @param metadata The metadata bundle of the startup provider.
     */
    @SuppressWarnings("unchecked")
    public void discoverInitializers(final Bundle metadata) {
        final String startup = context.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                Set<Class<?>> initializing = new HashSet<Class<?>>();
                for (String key : metadata.keySet()) {
                    String value = metadata.getString(key, null);
                    // Only entries whose value equals the startup string count, and their keys are
                    // class names. Non-ComponentInitializer classes are skipped, while a key
                    // naming no class ends in StartupException.
                    if (startup.equals(value)) {
                        Class<?> clazz = Class.forName(key);
                        if (ComponentInitializer.class.isAssignableFrom(clazz)) {
                            Class<? extends ComponentInitializer<?>> component =
                                    (Class<? extends ComponentInitializer<?>>) clazz;
                            pendingInitializers.add(component);
                        }
                    }
                }
                for (Class<? extends ComponentInitializer<?>> component : pendingInitializers) {
                    initializeComponent(component, initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    /**
     * Initializes a component after its dependencies, detecting cycles.
     *
     * @param component       The component being initialized.
     * @param initializing    Set of components that are initializing.
     * @return The initialized instance for {@code component}.
     */
    @SuppressWarnings("unchecked")
    public final <T> T initializeComponent(Class<? extends ComponentInitializer<?>> component, Set<Class<?>> initializing) {
        boolean tracing = TraceHelper.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(component.getSimpleName());
            }
            // A class reached again while still in progress means a cycle. Example: A needs B and
            // B needs A; building A recurses into B, B into A, which is caught here. B's and A's
            // catch blocks then wrap the IllegalStateException, so the caller sees a
            // StartupException.
            if (initializing.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.",
                        component.getName()
                );
                throw new IllegalStateException(message);
            }

            Object result;
            if (!initializedComponents.containsKey(component)) {
                initializing.add(component);
                try {
                    // Needs a no-argument constructor; any failure here, in dependencies or in
                    // create is wrapped in StartupException.
                    Object instance = component.getDeclaredConstructor().newInstance();
                    ComponentInitializer<?> initializer = (ComponentInitializer<?>) instance;
                    List<Class<? extends ComponentInitializer<?>>> dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends ComponentInitializer<?>> clazz : dependencies) {
                            if (!initializedComponents.containsKey(clazz)) {
                                initializeComponent(
                                        clazz,
                                        initializing
                                );
                            }
                        }
                    }
                    // All dependencies are built before create runs; create receives only the
                    // context, not their results.
                    result = initializer.create(context);
                    initializing.remove(component);
                    initializedComponents.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                result = initializedComponents.get(component);
            }
            return (T) result;
        } finally {
            Trace.endSection();
        }
    }
}
