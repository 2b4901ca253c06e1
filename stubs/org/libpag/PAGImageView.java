// Stand-in for libpag (native renderer): its classes load the native "pag" library, which cannot
// load on the JVM. Only the members the project calls; nothing is rendered. A plain View (an image
// view in the library) that plays its composition's timeline (see Playback) and reports it to its
// listeners.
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
  private final Playback playback = new Playback(event -> {
    for (PAGImageViewListener l : new ArrayList<>(listeners)) {
      if (event == Playback.START) l.onAnimationStart(this);
      else if (event == Playback.UPDATE) l.onAnimationUpdate(this);
      else if (event == Playback.REPEAT) l.onAnimationRepeat(this);
      else if (event == Playback.END) l.onAnimationEnd(this);
      else l.onAnimationCancel(this);
    }
  });
  private String path;

  public PAGImageView(Context context) {
    super(context);
  }

  public PAGImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public String getPath() {
    return path;
  }

  /** "assets://name" reads the app's asset, anything else a file path. */
  public void setPath(String path) {
    this.path = path;
    playback.setComposition(path == null ? null : path.startsWith("assets://")
        ? PAGFile.Load(getContext().getAssets(), path.substring("assets://".length()))
        : PAGFile.Load(path));
  }

  public PAGComposition getComposition() {
    return playback.composition;
  }

  public void setComposition(PAGComposition composition) {
    path = composition instanceof PAGFile ? ((PAGFile) composition).path() : null;
    playback.setComposition(composition);
  }

  public int getRepeatCount() {
    return playback.repeatCount;
  }

  public void setRepeatCount(int repeatCount) {
    playback.repeatCount = repeatCount;
  }

  public double getProgress() {
    return playback.progress;
  }

  public void setProgress(double progress) {
    playback.progress = progress;
  }

  public void setScaleMode(int scaleMode) {}

  public boolean isPlaying() {
    return playback.isPlaying();
  }

  public void play() {
    playback.play();
  }

  public void pause() {
    playback.pause();
  }

  public void stop() {
    playback.stop();
  }

  public void freeCache() {}

  public void addListener(PAGImageViewListener listener) {
    if (!listeners.contains(listener)) listeners.add(listener);
  }

  public void removeListener(PAGImageViewListener listener) {
    listeners.remove(listener);
  }
}
