// Stand-in for the in-house GL renderer of a sticker's second part (served by no registry here):
// like StickerRenderer, but over the lower half of each face box (nose, mouth, chin).
package sticker;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class SecondaryRenderer extends StickerRenderer {
  public SecondaryRenderer(Bitmap sticker) {
    super(sticker);
  }

  @Override
  protected Rect place(Rect face) {
    return new Rect(face.left, face.centerY(), face.right, face.bottom);
  }
}
