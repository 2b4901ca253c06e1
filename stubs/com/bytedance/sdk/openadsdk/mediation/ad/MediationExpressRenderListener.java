// Stand-in for the Pangle (CSJ / GroMore) ad SDK, not served by any registry here: only the members
// the project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// code id; callbacks come on the main thread, as the SDK sends them.
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

public interface MediationExpressRenderListener {
  void onRenderFail(View view, String msg, int code);
  void onAdClick();
  void onAdShow();
  void onRenderSuccess(View view, float width, float height, boolean isExpress);
}
