// Part of the libpag stand-in: what PAGView and PAGImageView share. A plain View that plays its
// composition's timeline (see Playback) and hands each event to its listeners, and
// fills its bounds with one solid colour while it holds a composition.
package org.libpag;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

abstract class PlaybackView<L> extends View {
  private final List<L> listeners = new ArrayList<>();
  private final Playback playback = new Playback(event -> {
    for (L l : new ArrayList<>(listeners)) dispatch(l, event);
  });
  private String path;

  PlaybackView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Calls the listener's method for a Playback event. */
  abstract void dispatch(L listener, int event);

  public String getPath() {
    return path;
  }

  /** "assets://name" reads the app's asset, anything else a file path. */
  public void setPath(String path) {
    this.path = path;
    playback.setComposition(path == null ? null : path.startsWith("assets://")
        ? PAGFile.Load(getContext().getAssets(), path.substring("assets://".length()))
        : PAGFile.Load(path));
    invalidate();
  }

  public PAGComposition getComposition() {
    return playback.composition;
  }

  public void setComposition(PAGComposition composition) {
    path = composition instanceof PAGFile ? ((PAGFile) composition).path() : null;
    playback.setComposition(composition);
    invalidate();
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

  @Override
  protected void onDraw(Canvas canvas) {
    if (playback.composition != null) canvas.drawColor(0xFFFFB74D);
  }

  public void addListener(L listener) {
    if (!listeners.contains(listener)) listeners.add(listener);
  }

  public void removeListener(L listener) {
    listeners.remove(listener);
  }
}
