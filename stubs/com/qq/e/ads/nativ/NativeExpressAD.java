// Stand-in for the GDT (Tencent YLH) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// placement id; callbacks come on the main thread, as the SDK sends them.
package com.qq.e.ads.nativ;

import android.content.Context;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
  public interface NativeExpressADListener {
    void onADLoaded(List<NativeExpressADView> views);
    void onRenderFail(NativeExpressADView view);
    void onRenderSuccess(NativeExpressADView view);
    void onADExposure(NativeExpressADView view);
    void onADClicked(NativeExpressADView view);
    void onADClosed(NativeExpressADView view);
    void onADLeftApplication(NativeExpressADView view);
    void onNoAD(AdError error);
  }

  private final Context context;
  private final String posId;
  private final NativeExpressADListener listener;

  public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
    this.context = context;
    this.posId = posId;
    this.listener = listener;
  }

  public void setVideoOption(VideoOption option) {}

  public void loadAD(int count) {
    GDTAdSdk.post(() -> {
      if (!GDTAdSdk.fills(posId)) {
        listener.onNoAD(new AdError(5004, "no fill: " + posId));
        return;
      }
      List<NativeExpressADView> views = new ArrayList<>();
      for (int i = 0; i < Math.max(1, count); i++) views.add(new NativeExpressADView(context, listener));
      listener.onADLoaded(views);
    });
  }
}
