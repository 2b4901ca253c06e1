// Stand-in for the GDT (Tencent YLH) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// placement id; callbacks come on the main thread, as the SDK sends them.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;
import java.util.Map;

public interface RewardVideoADListener {
  void onADLoad();
  void onVideoCached();
  void onADShow();
  void onADExpose();
  void onReward(Map<String, Object> info);
  void onADClick();
  void onVideoComplete();
  void onADClose();
  void onError(AdError error);
}
