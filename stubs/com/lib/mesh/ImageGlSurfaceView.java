// Stand-in for the in-house GL result view (com.lib.mesh, served by no registry here): a plain
// view. requestRender() draws the last frame result's input image with the renderer's overlay
// into a bitmap, shows it scaled to fit, and hands it to the result-frame listener.
package com.lib.mesh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import com.google.mediapipe.solutioncore.ResultGlRenderer;
import com.google.mediapipe.solutions.facemesh.FaceMeshResult;

public class ImageGlSurfaceView<T extends FaceMeshResult> extends View {
  public interface ResultFrameListener {
    void onResultFrame(Bitmap bitmap);
  }

  private ResultFrameListener frameListener;
  private ResultGlRenderer<T> renderer;
  private T result;
  private boolean renderInputImage;
  private Bitmap frame;

  public ImageGlSurfaceView(Context context, Object glContext, int glMajorVersion) {
    super(context);
  }

  public void setResultFrameListener(ResultFrameListener listener) {
    frameListener = listener;
  }

  public void setSolutionResultRenderer(ResultGlRenderer<T> renderer) {
    this.renderer = renderer;
  }

  public void setFrameResult(T result, boolean renderInputImage) {
    this.result = result;
    this.renderInputImage = renderInputImage;
  }

  public void requestRender() {
    if (result == null || result.inputBitmap() == null) return;
    Bitmap input = result.inputBitmap();
    frame = Bitmap.createBitmap(input.getWidth(), input.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(frame);
    if (renderInputImage) canvas.drawBitmap(input, 0f, 0f, null);
    if (renderer != null) renderer.renderResult(result, canvas);
    invalidate();
    if (frameListener != null) frameListener.onResultFrame(frame);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (frame == null || getWidth() == 0 || getHeight() == 0) return;
    float scale = Math.min(getWidth() / (float) frame.getWidth(), getHeight() / (float) frame.getHeight());
    int w = (int) (frame.getWidth() * scale);
    int h = (int) (frame.getHeight() * scale);
    int l = (getWidth() - w) / 2;
    int t = (getHeight() - h) / 2;
    canvas.drawBitmap(frame, null, new Rect(l, t, l + w, t + h), null);
  }
}
