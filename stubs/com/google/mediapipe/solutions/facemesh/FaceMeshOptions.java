// Stand-in for MediaPipe's FaceMeshOptions (com.google.mediapipe:solution-facemesh, served by no
// registry here): the options the app sets, kept as given.
package com.google.mediapipe.solutions.facemesh;

public class FaceMeshOptions {
  public final boolean staticImageMode;
  public final boolean refineLandmarks;
  public final int maxNumFaces;
  public final boolean runOnGpu;

  private FaceMeshOptions(Builder b) {
    staticImageMode = b.staticImageMode;
    refineLandmarks = b.refineLandmarks;
    maxNumFaces = b.maxNumFaces;
    runOnGpu = b.runOnGpu;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {
    private boolean staticImageMode;
    private boolean refineLandmarks;
    private int maxNumFaces = 1;
    /**
     * runOnGpu starts false here, while MediaPipe's own builder defaults it to true.
     */
    private boolean runOnGpu;

    public Builder setStaticImageMode(boolean value) {
      staticImageMode = value;
      return this;
    }

    public Builder setRefineLandmarks(boolean value) {
      refineLandmarks = value;
      return this;
    }

    public Builder setMaxNumFaces(int value) {
      maxNumFaces = value;
      return this;
    }

    public Builder setRunOnGpu(boolean value) {
      runOnGpu = value;
      return this;
    }

    public FaceMeshOptions build() {
      return new FaceMeshOptions(this);
    }
  }
}
