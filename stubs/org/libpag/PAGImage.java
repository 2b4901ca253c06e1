// Stand-in for libpag (native renderer): its classes load the native "pag" library, which cannot
// load on the JVM. Only the members the project calls; nothing is rendered. An image to put in an
// image layer: null for a missing bitmap or file, as the library answers.
package org.libpag;

import android.graphics.Bitmap;
import java.io.File;

public class PAGImage {
  private PAGImage() {}

  public static PAGImage FromBitmap(Bitmap bitmap) {
    return bitmap == null ? null : new PAGImage();
  }

  public static PAGImage FromPath(String path) {
    return path != null && new File(path).isFile() ? new PAGImage() : null;
  }
}
