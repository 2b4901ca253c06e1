// Stand-in for libpag (native renderer): its classes load the native "pag" library, which cannot
// load on the JVM. Only the members the project calls; nothing is rendered. The play state both
// views share: play() reports the start, then advances the progress one frame at a time on the main
// Looper, reporting each update and repeat, and for a finite repeat count (0 or less loops forever,
// 1 is the default) the end after the composition's duration times that count.
package org.libpag;

import android.os.Handler;
import android.os.Looper;

final class Playback {
  static final int START = 0, UPDATE = 1, REPEAT = 2, END = 3, CANCEL = 4;

  interface Events {
    void on(int event);
  }

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable frame = this::frame;
  private final Events events;
  PAGComposition composition;
  int repeatCount = 1;
  double progress;
  private boolean playing;
  private int played;

  Playback(Events events) {
    this.events = events;
  }

  void setComposition(PAGComposition composition) {
    this.composition = composition;
    progress = 0;
    if (composition == null) pause();
  }

  boolean isPlaying() {
    return playing;
  }

  void play() {
    if (playing || composition == null) return;
    playing = true;
    played = 0;
    if (progress >= 1) progress = 0;
    events.on(START);
    handler.postDelayed(frame, frameMillis());
  }

  private long frameMillis() {
    return Math.max(1, Math.round(1000 / composition.frameRate()));
  }

  private void frame() {
    double frames = Math.max(1, composition.duration() * composition.frameRate() / 1_000_000);
    progress = Math.min(1, progress + 1 / frames);
    events.on(UPDATE);
    if (progress < 1) {
      handler.postDelayed(frame, frameMillis());
    } else if (repeatCount > 0 && ++played >= repeatCount) {
      playing = false;
      events.on(END);
    } else {
      progress = 0;
      events.on(REPEAT);
      handler.postDelayed(frame, frameMillis());
    }
  }

  void pause() {
    playing = false;
    handler.removeCallbacks(frame);
  }

  void stop() {
    if (!playing) return;
    pause();
    progress = 0;
    events.on(CANCEL);
  }
}
