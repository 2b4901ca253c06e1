// Stand-in for the GDT (Tencent YLH) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// placement id; callbacks come on the main thread, as the SDK sends them.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

/** A banner view: loads into itself and reports the exposure once it is on screen. */
public class UnifiedBannerView extends FrameLayout {
  private final String posId;
  private final UnifiedBannerADListener listener;
  private boolean loaded;

  public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
    super(activity);
    this.posId = posId;
    this.listener = listener;
  }

  public void setDownloadConfirmListener(DownloadConfirmListener l) {}

  public void setRefresh(int seconds) {}

  public void loadAD() {
    GDTAdSdk.post(() -> {
      if (!GDTAdSdk.fills(posId)) {
        listener.onNoAD(new AdError(5004, "no fill: " + posId));
        return;
      }
      View ad = new View(getContext());
      ad.setOnClickListener(v -> listener.onADClicked());
      addView(ad, new LayoutParams(-1, Math.round(50 * getResources().getDisplayMetrics().density))); // a banner's height
      loaded = true;
      listener.onADReceive();
      if (isAttachedToWindow()) listener.onADExposure();
    });
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (loaded) GDTAdSdk.post(listener::onADExposure);
  }
}
