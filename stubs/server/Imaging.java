// Part of the back-end stand-in (BackendServer): the AI-effect and face/skin-analysis answers,
// computed from the uploaded image's pixels.
package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

final class Imaging {
  private Imaging() {}

  static BufferedImage read(byte[] data) {
    try {
      BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
      if (image == null) {
        throw new IllegalArgumentException("not an image");
      }
      return image;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** Mean red, green, blue and luminance, and the luminance's standard deviation, 0..255. */
  static double[] stats(BufferedImage image) {
    double r = 0, g = 0, b = 0, l = 0, l2 = 0;
    int n = image.getWidth() * image.getHeight();
    for (int y = 0; y < image.getHeight(); y++) {
      for (int x = 0; x < image.getWidth(); x++) {
        int p = image.getRGB(x, y);
        int pr = (p >> 16) & 0xff, pg = (p >> 8) & 0xff, pb = p & 0xff;
        double lum = 0.299 * pr + 0.587 * pg + 0.114 * pb;
        r += pr; g += pg; b += pb; l += lum; l2 += lum * lum;
      }
    }
    return new double[] {r / n, g / n, b / n, l / n, Math.sqrt(Math.max(0, l2 / n - (l / n) * (l / n)))};
  }

  /** A score 0..100 from a pixel statistic, so different images score differently. */
  static int score(double value, double max) {
    return (int) Math.round(Math.min(100, Math.max(0, value * 100 / max)));
  }

  /** The effect image: each effect kind maps every pixel its own way (the kind seeds the mapping). */
  static byte[] derive(byte[] data, String kind) {
    BufferedImage in = read(data);
    BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_RGB);
    int shift = Math.floorMod(kind.hashCode(), 3);
    for (int y = 0; y < in.getHeight(); y++) {
      for (int x = 0; x < in.getWidth(); x++) {
        int p = in.getRGB(x, y);
        int[] c = {(p >> 16) & 0xff, (p >> 8) & 0xff, p & 0xff};
        int lum = (c[0] * 299 + c[1] * 587 + c[2] * 114) / 1000;
        int r = (c[shift] + lum) / 2, g = (c[(shift + 1) % 3] / 64) * 64, b = 255 - c[(shift + 2) % 3];
        out.setRGB(in.getWidth() - 1 - x, y, (r << 16) | (g << 8) | b);
      }
    }
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try {
      ImageIO.write(out, "png", bytes);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return bytes.toByteArray();
  }

  /** A seed file the store names but holds no bytes for (files/seed-*.png): a picture whose colours come from its name. */
  static byte[] seed(String name) {
    BufferedImage out = new BufferedImage(36, 64, BufferedImage.TYPE_INT_RGB);
    int h = name.hashCode();
    for (int y = 0; y < out.getHeight(); y++) {
      for (int x = 0; x < out.getWidth(); x++) {
        out.setRGB(x, y, (h + y * 0x030201 + x * 0x010203) & 0xffffff);
      }
    }
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try {
      ImageIO.write(out, "png", bytes);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return bytes.toByteArray();
  }
}
