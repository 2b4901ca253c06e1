// Stand-in for the Pangle (CSJ / GroMore) ad SDK, not served by any registry here: only the members
// the project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// code id; callbacks come on the main thread, as the SDK sends them.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

/** A template (express) ad: rendered into its own view, shown once that view is on screen. */
public class TTNativeExpressAd {
  public interface ExpressAdInteractionListener {
    void onAdClicked(View view, int type);
    void onAdShow(View view, int type);
    void onRenderFail(View view, String msg, int code);
    void onRenderSuccess(View view, float width, float height);
  }

  public interface AdInteractionListener extends ExpressAdInteractionListener {
    void onAdDismiss();
  }

  private final StandInAdView view;
  private ExpressAdInteractionListener listener;

  TTNativeExpressAd(Context context) {
    view = new StandInAdView(context);
  }

  public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {}

  public void setSlideIntervalTime(int time) {}

  public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
    this.listener = listener;
  }

  public void setExpressInteractionListener(AdInteractionListener listener) {
    this.listener = listener;
  }

  public MediationNativeManager getMediationManager() {
    return new MediationNativeManager();
  }

  public View getExpressAdView() {
    return view;
  }

  public void render() {
    view.setOnClickListener(v -> listener.onAdClicked(view, 2));
    view.onShown = () -> listener.onAdShow(view, 2);
    TTAdSdk.post(() -> listener.onRenderSuccess(view, -1f, -2f));
  }
}
