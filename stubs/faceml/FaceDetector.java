// Stand-in for the device face detector (on-device ML, served by no registry here). It looks for
// a face in the bitmap it is given: the skin-coloured pixels (YCbCr skin range) must cover a
// large enough region; the face box is their bounding box, yaw and pitch come from how far their
// centre of mass sits from the box centre, roll from the tilt of their main axis.
package faceml;

import android.graphics.Bitmap;
import android.graphics.Rect;
import java.util.ArrayList;
import java.util.List;

public final class FaceDetector {
  private static final int STEP_TARGET = 160;

  private FaceDetector() {}

  public static List<FaceInfo> detect(Bitmap bitmap) {
    List<FaceInfo> faces = new ArrayList<>();
    if (bitmap == null) return faces;
    int w = bitmap.getWidth();
    int h = bitmap.getHeight();
    int step = Math.max(1, Math.max(w, h) / STEP_TARGET);
    int[] row = new int[w];
    long n = 0;
    long samples = 0;
    double sx = 0, sy = 0, sxx = 0, syy = 0, sxy = 0;
    int left = w, top = h, right = -1, bottom = -1;
    for (int y = 0; y < h; y += step) {
      bitmap.getPixels(row, 0, w, 0, y, w, 1);
      for (int x = 0; x < w; x += step) {
        samples++;
        if (!isSkin(row[x])) continue;
        n++;
        sx += x;
        sy += y;
        sxx += (double) x * x;
        syy += (double) y * y;
        sxy += (double) x * y;
        left = Math.min(left, x);
        top = Math.min(top, y);
        right = Math.max(right, x);
        bottom = Math.max(bottom, y);
      }
    }
    // A face must cover at least 4% of the picture and its box must be at least half full.
    if (n == 0 || n * 25 < samples) return faces;
    long boxSamples = (long) ((right - left) / step + 1) * ((bottom - top) / step + 1);
    if (n * 2 < boxSamples) return faces;
    double cx = sx / n;
    double cy = sy / n;
    double mxx = sxx / n - cx * cx;
    double myy = syy / n - cy * cy;
    double mxy = sxy / n - cx * cy;
    float bw = Math.max(1, right - left);
    float bh = Math.max(1, bottom - top);
    float yaw = (float) ((cx - (left + right) / 2.0) / bw * 180.0);
    float pitch = (float) ((cy - (top + bottom) / 2.0) / bh * 180.0);
    // Angle of the main axis from the vertical; an upright oval gives 0.
    double axis = 0.5 * Math.atan2(2 * mxy, mxx - myy);
    double roll = Math.toDegrees(axis) - (axis >= 0 ? 90 : -90);
    faces.add(new FaceInfo(new Rect(left, top, right + 1, bottom + 1), pitch, yaw, (float) roll));
    return faces;
  }

  private static boolean isSkin(int argb) {
    int r = (argb >> 16) & 0xff;
    int g = (argb >> 8) & 0xff;
    int b = argb & 0xff;
    double cb = 128 - 0.168736 * r - 0.331264 * g + 0.5 * b;
    double cr = 128 + 0.5 * r - 0.418688 * g - 0.081312 * b;
    double yv = 0.299 * r + 0.587 * g + 0.114 * b;
    return yv > 60 && cb >= 77 && cb <= 127 && cr >= 133 && cr <= 173;
  }
}
