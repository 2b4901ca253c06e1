// Stand-in for the Kuaishou (kwad) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for position id 0;
// callbacks come on the main thread, as the SDK sends them.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A feed ad: a plain view, shown once it is on screen. */
public class KsFeedAd {
  public interface AdInteractionListener {
    void onAdClicked();
    void onAdShow();
    void onDislikeClicked();
    void onDownloadTipsDialogShow();
    void onDownloadTipsDialogDismiss();
  }

  private AdInteractionListener listener;

  public void setAdInteractionListener(AdInteractionListener listener) {
    this.listener = listener;
  }

  public View getFeedView(Context context) {
    FrameLayout view = new FrameLayout(context) {
      @Override
      protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) KsAdSDK.post(listener::onAdShow);
      }
    };
    view.setOnClickListener(v -> {
      if (listener != null) listener.onAdClicked();
    });
    return view;
  }
}
