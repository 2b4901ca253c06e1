// Stand-in for libpag (native renderer): its classes load the native "pag" library, which cannot
// load on the JVM. Only the members the project calls; nothing is rendered. A composition keeps
// plain numbers: its size, duration (microseconds) and frame rate.
package org.libpag;

public class PAGComposition {
  private final int width;
  private final int height;
  private final long duration;
  private final float frameRate;

  PAGComposition(int width, int height, long duration, float frameRate) {
    this.width = width;
    this.height = height;
    this.duration = duration;
    this.frameRate = frameRate;
  }

  public int width() {
    return width;
  }

  public int height() {
    return height;
  }

  public long duration() {
    return duration;
  }

  public float frameRate() {
    return frameRate;
  }
}
