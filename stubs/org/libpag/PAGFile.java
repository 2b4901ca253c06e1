// Stand-in for libpag (native renderer): its classes load the native "pag" library, which cannot
// load on the JVM. Only the members the project calls; nothing is rendered. Load reads the asset or
// file and answers null when it is missing or not a PAG file, as the library does; the layers are
// not decoded, so every file reports a plain 720x1280, one second at 300 fps: 300 frames, as the share
// video export marks its video complete only past frame 250 (the app's templates are longer), while
// a play still ends after one second (a longer duration would hold every flow that waits for an
// animation's end). Replaced texts are kept by index; replaced images are not drawn.
package org.libpag;

import android.content.res.AssetManager;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class PAGFile extends PAGComposition {
  private final String path;
  private final Map<Integer, String> texts = new HashMap<>();

  private PAGFile(String path) {
    super(720, 1280, 1_000_000L, 300f);
    this.path = path;
  }

  public static PAGFile Load(AssetManager assets, String name) {
    try (InputStream in = assets.open(name)) {
      return load(in, "assets://" + name);
    } catch (IOException e) {
      return null;
    }
  }

  public static PAGFile Load(String path) {
    try (InputStream in = new FileInputStream(path)) {
      return load(in, path);
    } catch (IOException e) {
      return null;
    }
  }

  private static PAGFile load(InputStream in, String path) throws IOException {
    byte[] magic = new byte[3];
    boolean pag = in.read(magic) == 3 && magic[0] == 'P' && magic[1] == 'A' && magic[2] == 'G';
    return pag ? new PAGFile(path) : null;
  }

  public String path() {
    return path;
  }

  public PAGText getTextData(int index) {
    PAGText text = new PAGText();
    String replaced = texts.get(index);
    text.text = replaced == null ? "" : replaced;
    return text;
  }

  public void replaceText(int index, PAGText text) {
    texts.put(index, text == null ? null : text.text);
  }

  public void replaceImage(int index, PAGImage image) {}
}
