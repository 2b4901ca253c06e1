// Replacement for zhpan's IndicatorView (viewpagerindicator, served only by JitPack): the project
// places it in layout_analyse_result and calls none of its members, so it is a plain View with
// the constructors layout inflation uses.
package com.zhpan.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
  public IndicatorView(Context context) {
    super(context);
  }

  public IndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
