/*
 * Routes lifecycle events to AppOpenManagerRecent by direct calls. Only a specific ON_START event
 * reaches onMoveToForeground; the ON_ANY pass and all other events do nothing. When a
 * MethodCallsLogger is supplied, the call runs only if the logger approves it.
 */
package com.sdk.ads.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManagerRecent_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManagerRecent appOpenManager;

    public AppOpenManagerRecent_LifecycleAdapter(AppOpenManagerRecent appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The manager has no ON_ANY handler, so this pass returns early.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                appOpenManager.onMoveToForeground();
            }
        }
    }
}
