// Stand-in for the in-house GL sticker renderer (served by no registry here): once its flag is
// set, it draws the sticker bitmap over the upper half of each face box (forehead and eyes).
package sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import com.google.mediapipe.solutioncore.ResultGlRenderer;
import com.google.mediapipe.solutions.facemesh.FaceMeshResult;
import faceml.FaceInfo;

public class StickerRenderer implements ResultGlRenderer<FaceMeshResult> {
  private final Bitmap sticker;
  private boolean flag;

  public StickerRenderer(Bitmap sticker) {
    this.sticker = sticker;
  }

  public void setFlag(boolean flag) {
    this.flag = flag;
  }

  protected Rect place(Rect face) {
    return new Rect(face.left, face.top, face.right, face.centerY());
  }

  @Override
  public void renderResult(FaceMeshResult result, Canvas canvas) {
    if (!flag || sticker == null) return;
    for (FaceInfo face : result.faces()) {
      canvas.drawBitmap(sticker, null, place(face.getRect()), null);
    }
  }
}
