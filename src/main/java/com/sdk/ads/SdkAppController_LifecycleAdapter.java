package com.sdk.ads;

import g.r.h_2;
import g.r.l_2;
import g.r.p_2;
import g.r.u;

/**
 * Generated adapter that forwards lifecycle events to {@link SdkAppController}.
 */
public class SdkAppController_LifecycleAdapter implements h_2 {

  public final SdkAppController mReceiver;

  public SdkAppController_LifecycleAdapter(SdkAppController receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void a(p_2 owner, l_2.a event, boolean onAny,
      u logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      // The receiver has no ON_ANY handler, so the any-event pass does nothing.
      return;
    }
    if (event == l_2.a.ON_START) {
      // With no logger the call always runs. With a logger it runs only when logger.a accepts this
      // method name.
      if (!hasLogger || logger.a("onMoveToForeground", 1)) {
        mReceiver.onMoveToForeground();
      }
    }
  }
}
