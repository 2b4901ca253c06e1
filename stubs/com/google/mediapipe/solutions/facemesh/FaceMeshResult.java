// Stand-in for MediaPipe's FaceMeshResult (served by no registry here): the image that was sent
// and the faces found in it (boxes from the device face detector stand-in instead of landmarks).
package com.google.mediapipe.solutions.facemesh;

import android.graphics.Bitmap;
import faceml.FaceInfo;
import java.util.List;

public class FaceMeshResult {
  private final Bitmap inputBitmap;
  private final List<FaceInfo> faces;

  public FaceMeshResult(Bitmap inputBitmap, List<FaceInfo> faces) {
    this.inputBitmap = inputBitmap;
    this.faces = faces;
  }

  public Bitmap inputBitmap() {
    return inputBitmap;
  }

  public List<FaceInfo> faces() {
    return faces;
  }
}
