/*
 * Thin wrapper over androidx.tracing's Trace.isEnabled, checked before AppInitializer writes trace
 * sections.
 */
package app.tracing;

import androidx.tracing.Trace;

/**
 * Whether system tracing is on, so AppInitializer can mark each component's creation.
 */
public final class TraceHelper {
    public static boolean isEnabled() {
        return Trace.isEnabled();
    }
}
