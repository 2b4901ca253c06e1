// Stand-in for the GDT (Tencent YLH) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// placement id; callbacks come on the main thread, as the SDK sends them.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.managers.GDTAdSdk;

/** A rendered native ad: a plain view; exposed once it is on screen. */
public class NativeExpressADView extends FrameLayout {
  private final NativeExpressAD.NativeExpressADListener listener;

  NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
    super(context);
    this.listener = listener;
    View ad = new View(context);
    ad.setOnClickListener(v -> listener.onADClicked(this));
    addView(ad, new LayoutParams(-1, -1));
  }

  public void setDownloadConfirmListener(DownloadConfirmListener l) {}

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    GDTAdSdk.post(() -> listener.onADExposure(this));
  }
}
