// Stand-in for the GDT (Tencent YLH) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// placement id; callbacks come on the main thread, as the SDK sends them.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.managers.GDTAdSdk;
import java.util.List;

/** A self-rendered native ad: title and text, bound to the app's own views. */
public class NativeUnifiedADData {
  private final String posId;
  private NativeADEventListener listener;

  NativeUnifiedADData(String posId) {
    this.posId = posId;
  }

  public void setDownloadConfirmListener(DownloadConfirmListener l) {}

  public String getTitle() {
    return "Ad " + posId;
  }

  public String getDesc() {
    return "Sponsored";
  }

  public void setNativeAdEventListener(NativeADEventListener listener) {
    this.listener = listener;
  }

  public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickableViews) {
    for (View v : clickableViews) {
      v.setOnClickListener(x -> {
        if (listener != null) listener.onADClicked();
      });
    }
    GDTAdSdk.post(() -> {
      if (listener != null) listener.onADExposed();
    });
  }
}
