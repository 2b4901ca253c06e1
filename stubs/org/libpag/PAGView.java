// Stand-in for libpag's PAGView (com.tencent.tav:libpag): the real view draws PAG animations
// through a native renderer that cannot load on the JVM. This one keeps the path, repeat count
// and play state the app sets, draws nothing, and tells its listeners when it starts and, for a
// finite repeat count, when it ends.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {
  public interface PAGViewListener {
    void onAnimationStart(PAGView view);

    void onAnimationEnd(PAGView view);

    void onAnimationCancel(PAGView view);

    void onAnimationRepeat(PAGView view);

    void onAnimationUpdate(PAGView view);
  }

  private final List<PAGViewListener> listeners = new ArrayList<>();
  private String path;
  private int repeatCount = 1;
  private boolean playing;

  public PAGView(Context context) {
    super(context);
  }

  public PAGView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PAGView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public boolean setPath(String path) {
    this.path = path;
    return true;
  }

  public String getPath() {
    return path;
  }

  public void setRepeatCount(int repeatCount) {
    this.repeatCount = repeatCount;
  }

  public void addListener(PAGViewListener listener) {
    listeners.add(listener);
  }

  public void removeListener(PAGViewListener listener) {
    listeners.remove(listener);
  }

  public void play() {
    playing = true;
    for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationStart(this);
    if (repeatCount > 0) {
      post(() -> {
        if (!playing) return;
        playing = false;
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationEnd(this);
      });
    }
  }

  public void pause() {
    playing = false;
  }

  public void stop() {
    if (playing) {
      playing = false;
      for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationCancel(this);
    }
  }

  public boolean isPlaying() {
    return playing;
  }

  public void freeCache() {}
}
