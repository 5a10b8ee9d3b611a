/*
 * Relays process lifecycle events to SdkAppController. On ON_START it calls onMoveToForeground;
 * onAny dispatches and every other event do nothing.
 */
package com.sdk.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Generated adapter that forwards lifecycle events to {@link SdkAppController}.
 */
public class SdkAppController_LifecycleAdapter implements GeneratedAdapter {

  public final SdkAppController mReceiver;

  public SdkAppController_LifecycleAdapter(SdkAppController receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // A supplied logger is asked first and can block a repeat call of the same method; with no
      // logger, the call always goes through.
      if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
        mReceiver.onMoveToForeground();
      }
    }
  }
}
