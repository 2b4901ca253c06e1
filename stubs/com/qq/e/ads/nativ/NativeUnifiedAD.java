// Stand-in for the GDT (Tencent YLH) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// placement id; callbacks come on the main thread, as the SDK sends them.
package com.qq.e.ads.nativ;

import android.content.Context;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
  private final String posId;
  private final NativeADUnifiedListener listener;

  public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
    this.posId = posId;
    this.listener = listener;
  }

  public void loadData(int count) {
    GDTAdSdk.post(() -> {
      if (!GDTAdSdk.fills(posId)) {
        listener.onNoAD(new AdError(5004, "no fill: " + posId));
        return;
      }
      List<NativeUnifiedADData> ads = new ArrayList<>();
      for (int i = 0; i < Math.max(1, count); i++) ads.add(new NativeUnifiedADData(posId));
      listener.onADLoaded(ads);
    });
  }
}
