// Part of the back-end stand-in (BackendServer): reads multipart/form-data request bodies.
package server;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Multipart {
  private Multipart() {}

  /** Form field name -> its bytes; a file part is also kept under "<name>.filename". */
  static Map<String, byte[]> parse(String contentType, byte[] body) {
    String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
    String all = new String(body, StandardCharsets.ISO_8859_1);
    Map<String, byte[]> parts = new HashMap<>();
    for (String chunk : all.split(java.util.regex.Pattern.quote(boundary))) {
      int split = chunk.indexOf("\r\n\r\n");
      if (split < 0) {
        continue;
      }
      String head = chunk.substring(0, split);
      String name = field(head, "name");
      String data = chunk.substring(split + 4, chunk.length() - 2);
      parts.put(name, data.getBytes(StandardCharsets.ISO_8859_1));
      String filename = field(head, "filename");
      if (filename != null) {
        parts.put(name + ".filename", filename.getBytes(StandardCharsets.UTF_8));
      }
    }
    return parts;
  }

  private static String field(String head, String key) {
    int i = head.indexOf(key + "=\"");
    return i < 0 ? null : head.substring(i + key.length() + 2, head.indexOf('"', i + key.length() + 2));
  }
}
