// Stand-in for the device face detector's face record (on-device ML, served by no registry here):
// the box of the face found in the image and its head angles in degrees. facedetect.FaceInfo and
// facedetection.FaceInfo name this same type.
package faceml;

import android.graphics.Rect;

public class FaceInfo {
  private final Rect rect;
  private final float pitch;
  private final float yaw;
  private final float roll;

  public FaceInfo(Rect rect, float pitch, float yaw, float roll) {
    this.rect = rect;
    this.pitch = pitch;
    this.yaw = yaw;
    this.roll = roll;
  }

  public Rect getRect() {
    return rect;
  }

  public float getPitch() {
    return pitch;
  }

  public float getYaw() {
    return yaw;
  }

  public float getRoll() {
    return roll;
  }
}
