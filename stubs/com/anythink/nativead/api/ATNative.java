// Stand-in for the TopOn (AnyThink) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// placement id; callbacks come on the main thread, as the SDK sends them.
package com.anythink.nativead.api;

import android.content.Context;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import java.util.Map;

public class ATNative {
  private final String placementId;
  private final ATNativeNetworkListener listener;
  private NativeAd ad;

  public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
    this.placementId = placementId;
    this.listener = listener;
  }

  public void setLocalExtra(Map<String, Object> extra) {}

  public void makeAdRequest() {
    ATSDK.post(() -> {
      if (ATSDK.fills(placementId)) {
        ad = new NativeAd();
        listener.onNativeAdLoaded();
      } else {
        listener.onNativeAdLoadFail(new AdError("no fill: " + placementId));
      }
    });
  }

  public NativeAd getNativeAd() {
    NativeAd loaded = ad;
    ad = null;
    return loaded;
  }

  public ATAdStatusInfo checkAdStatus() {
    return new ATAdStatusInfo(ATSDK.fills(placementId));
  }
}
