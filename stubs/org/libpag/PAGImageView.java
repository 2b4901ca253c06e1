// Stand-in for libpag's PAGImageView (com.tencent.tav:libpag): the real view draws PAG animations
// through a native renderer that cannot load on the JVM. This one keeps the path, repeat count
// and play state the app sets, draws nothing, and tells its listeners when it starts and, for a
// finite repeat count, when it ends.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class PAGImageView extends View {
  public interface PAGImageViewListener {
    void onAnimationStart(PAGImageView view);

    void onAnimationEnd(PAGImageView view);

    void onAnimationCancel(PAGImageView view);

    void onAnimationRepeat(PAGImageView view);

    void onAnimationUpdate(PAGImageView view);
  }

  private final List<PAGImageViewListener> listeners = new ArrayList<>();
  private String path;
  private int repeatCount = 1;
  private boolean playing;

  public PAGImageView(Context context) {
    super(context);
  }

  public PAGImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PAGImageView(Context context, AttributeSet attrs, int defStyleAttr) {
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

  public void addListener(PAGImageViewListener listener) {
    listeners.add(listener);
  }

  public void removeListener(PAGImageViewListener listener) {
    listeners.remove(listener);
  }

  public void play() {
    playing = true;
    for (PAGImageViewListener l : new ArrayList<>(listeners)) l.onAnimationStart(this);
    if (repeatCount > 0) {
      post(() -> {
        if (!playing) return;
        playing = false;
        for (PAGImageViewListener l : new ArrayList<>(listeners)) l.onAnimationEnd(this);
      });
    }
  }

  public void pause() {
    playing = false;
  }

  public void stop() {
    if (playing) {
      playing = false;
      for (PAGImageViewListener l : new ArrayList<>(listeners)) l.onAnimationCancel(this);
    }
  }

  public boolean isPlaying() {
    return playing;
  }

  public void freeCache() {}
}
