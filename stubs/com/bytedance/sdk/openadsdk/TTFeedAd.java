// Stand-in for the Pangle (CSJ / GroMore) ad SDK, not served by any registry here: only the members
// the project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// code id; callbacks come on the main thread, as the SDK sends them.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

/** A feed ad: rendered into its own view, shown once that view is on screen. */
public class TTFeedAd extends TTNativeAd {
  private MediationExpressRenderListener renderListener;

  TTFeedAd(Context context, String codeId) {
    super(context, codeId);
  }

  public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {}

  public MediationNativeManager getMediationManager() {
    return new MediationNativeManager();
  }

  public void setExpressRenderListener(MediationExpressRenderListener listener) {
    renderListener = listener;
  }

  public void render() {
    adView.setOnClickListener(v -> renderListener.onAdClick());
    adView.onShown = renderListener::onAdShow;
    TTAdSdk.post(() -> renderListener.onRenderSuccess(adView, -1f, -2f, true));
  }
}
