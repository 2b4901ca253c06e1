// Stand-in for libpag (native renderer): its classes load the native "pag" library, which cannot
// load on the JVM. Only the members the project calls; a solid colour stands for the art. A plain View that plays
// its composition's timeline and reports it to its listeners (see PlaybackView).
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;

public class PAGView extends PlaybackView<PAGView.PAGViewListener> {
  public interface PAGViewListener {
    void onAnimationStart(PAGView view);

    void onAnimationEnd(PAGView view);

    void onAnimationCancel(PAGView view);

    void onAnimationRepeat(PAGView view);

    void onAnimationUpdate(PAGView view);
  }

  public PAGView(Context context) {
    super(context, null);
  }

  public PAGView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  void dispatch(PAGViewListener l, int event) {
    if (event == Playback.START) l.onAnimationStart(this);
    else if (event == Playback.UPDATE) l.onAnimationUpdate(this);
    else if (event == Playback.REPEAT) l.onAnimationRepeat(this);
    else if (event == Playback.END) l.onAnimationEnd(this);
    else l.onAnimationCancel(this);
  }
}
