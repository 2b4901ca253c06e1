// Stand-in for MediaPipe's FaceMesh solution (GPU graph, served by no registry here). send() looks
// for faces in the bitmap with the device face detector stand-in (faceml.FaceDetector), at most
// maxNumFaces, and hands the result to the result listener on the caller's thread. There is no GL
// context: glContext is null.
package com.google.mediapipe.solutions.facemesh;

import android.content.Context;
import android.graphics.Bitmap;
import faceml.FaceDetector;
import faceml.FaceInfo;
import java.util.List;

public class FaceMesh {
  public interface ResultListener {
    void run(FaceMeshResult result);
  }

  public interface ErrorListener {
    void onError(String message, RuntimeException e);
  }

  private final FaceMeshOptions options;
  private ResultListener resultListener;
  private ErrorListener errorListener;
  private boolean closed;

  public FaceMesh(Context context, FaceMeshOptions options) {
    this.options = options;
  }

  public Object getGlContext() {
    return null;
  }

  public int getGlMajorVersion() {
    return 2;
  }

  public void setResultListener(ResultListener listener) {
    resultListener = listener;
  }

  public void setErrorListener(ErrorListener listener) {
    errorListener = listener;
  }

  public void send(Bitmap bitmap) {
    if (closed) {
      if (errorListener != null) errorListener.onError("FaceMesh is closed", null);
      return;
    }
    List<FaceInfo> faces = FaceDetector.detect(bitmap);
    while (faces.size() > options.maxNumFaces) faces.remove(faces.size() - 1);
    if (resultListener != null) resultListener.run(new FaceMeshResult(bitmap, faces));
  }

  public void close() {
    closed = true;
  }
}
