// Replacement for SwipeToLoadLayout (com.github.Aspsine:SwipeToLoadLayout, served only by JitPack):
// only the members the project calls. The footer below the target, pulled up to load more.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class SwipeLoadMoreFooterLayout extends FrameLayout implements SwipeTrigger {
  public SwipeLoadMoreFooterLayout(Context context) {
    super(context);
  }

  public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public abstract void onLoadMore();
}
