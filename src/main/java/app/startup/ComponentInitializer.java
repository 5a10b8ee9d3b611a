/*
 * Contract for start-up components: create builds the value, and dependencies lists what
 * AppInitializer must create first.
 */
package app.startup;

import android.content.Context;

import java.util.List;

/**
 * A component AppInitializer creates at start-up, after the components it depends on.
 */
public interface ComponentInitializer<T> {

    T create(Context context);

    List<Class<? extends ComponentInitializer<?>>> dependencies();
}
