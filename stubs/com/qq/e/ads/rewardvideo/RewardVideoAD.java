// Stand-in for the GDT (Tencent YLH) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// placement id; callbacks come on the main thread, as the SDK sends them.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import java.util.HashMap;

/** A reward video: played to the end, the reward granted, then closed. */
public class RewardVideoAD {
  private final String posId;
  private final RewardVideoADListener listener;

  public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
    this.posId = posId;
    this.listener = listener;
  }

  public void setDownloadConfirmListener(DownloadConfirmListener l) {}

  public void loadAD() {
    GDTAdSdk.post(() -> {
      if (!GDTAdSdk.fills(posId)) {
        listener.onError(new AdError(5004, "no fill: " + posId));
        return;
      }
      listener.onADLoad();
      listener.onVideoCached();
    });
  }

  public void showAD() {
    listener.onADShow();
    listener.onADExpose();
    GDTAdSdk.post(() -> {
      listener.onVideoComplete();
      listener.onReward(new HashMap<>());
      listener.onADClose();
    });
  }
}
