// Stand-in for the TopOn (AnyThink) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// placement id; callbacks come on the main thread, as the SDK sends them.
package com.anythink.banner.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import java.util.Map;

/** A banner view: loads into itself and reports the show once it is on screen. */
public class ATBannerView extends FrameLayout {
  private String placementId;
  private ATBannerListener listener;
  private boolean loaded;

  public ATBannerView(Context context) {
    super(context);
  }

  public void setPlacementId(String placementId) {
    this.placementId = placementId;
  }

  public void setLocalExtra(Map<String, Object> extra) {}

  public void setBannerAdListener(ATBannerListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    ATSDK.post(() -> {
      if (!ATSDK.fills(placementId)) {
        if (listener != null) listener.onBannerFailed(new AdError("no fill: " + placementId));
        return;
      }
      View ad = new View(getContext());
      ad.setOnClickListener(v -> {
        if (listener != null) listener.onBannerClicked(new ATAdInfo(1.0));
      });
      addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(50 * getResources().getDisplayMetrics().density))); // a banner's height
      loaded = true;
      if (listener != null) listener.onBannerLoaded();
      if (isAttachedToWindow()) showed();
    });
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (loaded) ATSDK.post(this::showed);
  }

  private void showed() {
    if (listener != null) listener.onBannerShow(new ATAdInfo(1.0));
  }
}
