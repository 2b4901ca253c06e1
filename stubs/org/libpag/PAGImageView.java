// Stand-in for libpag (native renderer): its classes load the native "pag" library, which cannot
// load on the JVM. Only the members the project calls; a solid colour stands for the art. A plain View (an image view in the library) that plays
// its composition's timeline and reports it to its listeners (see PlaybackView).
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;

public class PAGImageView extends PlaybackView<PAGImageView.PAGImageViewListener> {
  public interface PAGImageViewListener {
    void onAnimationStart(PAGImageView view);

    void onAnimationEnd(PAGImageView view);

    void onAnimationCancel(PAGImageView view);

    void onAnimationRepeat(PAGImageView view);

    void onAnimationUpdate(PAGImageView view);
  }

  public PAGImageView(Context context) {
    super(context, null);
  }

  public PAGImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  void dispatch(PAGImageViewListener l, int event) {
    if (event == Playback.START) l.onAnimationStart(this);
    else if (event == Playback.UPDATE) l.onAnimationUpdate(this);
    else if (event == Playback.REPEAT) l.onAnimationRepeat(this);
    else if (event == Playback.END) l.onAnimationEnd(this);
    else l.onAnimationCancel(this);
  }
}
