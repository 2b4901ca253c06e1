// Stand-in for MediaPipe's ResultGlRenderer (served by no registry here): draws a solution result
// onto a canvas instead of a GL surface.
package com.google.mediapipe.solutioncore;

import android.graphics.Canvas;

public interface ResultGlRenderer<T> {
  void renderResult(T result, Canvas canvas);
}
