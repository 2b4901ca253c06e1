// Replacement for SwipeToLoadLayout (com.github.Aspsine:SwipeToLoadLayout, served only by JitPack):
// only the members the project calls. The header above the target, pulled down to refresh.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class SwipeRefreshHeaderLayout extends FrameLayout implements SwipeTrigger {
  public SwipeRefreshHeaderLayout(Context context) {
    super(context);
  }

  public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public abstract void onRefresh();
}
