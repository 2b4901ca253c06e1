// Stand-in for the GDT (Tencent YLH) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// placement id; callbacks come on the main thread, as the SDK sends them.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

/** An interstitial (or full-screen one): opened, exposed, then closed by the user. */
public class UnifiedInterstitialAD {
  private final String posId;
  private final UnifiedInterstitialADListener listener;

  public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
    this.posId = posId;
    this.listener = listener;
  }

  public void setDownloadConfirmListener(DownloadConfirmListener l) {}

  public void loadAD() {
    GDTAdSdk.post(() -> {
      if (!GDTAdSdk.fills(posId)) {
        listener.onNoAD(new AdError(5004, "no fill: " + posId));
        return;
      }
      listener.onADReceive();
      listener.onRenderSuccess();
      listener.onVideoCached();
    });
  }

  public void loadFullScreenAD() {
    loadAD();
  }

  public void show() {
    listener.onADOpened();
    listener.onADExposure();
    GDTAdSdk.post(listener::onADClosed);
  }

  public void show(Activity activity) {
    show();
  }

  public void showFullScreenAD(Activity activity) {
    show();
  }
}
