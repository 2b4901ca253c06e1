// Stand-in for the Pangle (CSJ / GroMore) ad SDK, not served by any registry here: only the members
// the project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// code id; callbacks come on the main thread, as the SDK sends them.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** The plain view an ad is drawn in; runs onShown once it is on screen. */
class StandInAdView extends FrameLayout {
  Runnable onShown;

  StandInAdView(Context context) {
    super(context);
    addView(new View(context), new LayoutParams(-1, -1));
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (onShown != null) TTAdSdk.post(onShown);
  }
}
