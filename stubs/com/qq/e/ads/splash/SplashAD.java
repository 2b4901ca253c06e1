// Stand-in for the GDT (Tencent YLH) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// placement id; callbacks come on the main thread, as the SDK sends them.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

/** A splash: shown in the given container, its countdown ticks to 0, then it is dismissed. */
public class SplashAD {
  private final Context context;
  private final String posId;
  private final SplashADListener listener;

  public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
    this.context = context;
    this.posId = posId;
    this.listener = listener;
  }

  public void setDownloadConfirmListener(DownloadConfirmListener l) {}

  public void fetchAdOnly() {
    GDTAdSdk.post(() -> {
      if (GDTAdSdk.fills(posId)) listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000);
      else listener.onNoAD(new AdError(5004, "no fill: " + posId));
    });
  }

  public void showAd(ViewGroup container) {
    View ad = new View(context);
    ad.setOnClickListener(v -> listener.onADClicked());
    container.addView(ad, new ViewGroup.LayoutParams(-1, -1));
    listener.onADPresent();
    listener.onADExposure();
    GDTAdSdk.post(() -> {
      listener.onADTick(0);
      container.removeView(ad);
      listener.onADDismissed();
    });
  }
}
