// Part of the back-end stand-in (BackendServer): the in-house SDKs' endpoints (statistics collector,
// attribution tracker, A/B config, ad config, server time), each computing its answer from the
// request and the seed's "sdk" part.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class SdkRoutes {
  private static final Pattern STATISTICS = Pattern.compile("/stat/([^/]+)/([^/]+)/1");
  /** Uploaded statistics batches (decrypted record arrays) and tracker requests (decrypted bodies, with "path"). */
  public static final List<JsonArray> statistics = Collections.synchronizedList(new ArrayList<>());
  public static final List<JsonObject> tracked = Collections.synchronizedList(new ArrayList<>());

  private SdkRoutes() {}

  /** The answer bytes of an SDK endpoint, or null when the request is for another route. */
  static byte[] answer(String method, String path, String query, Headers headers, byte[] body) throws IOException {
    JsonObject sdk = BackendServer.seed.getAsJsonObject("sdk");
    Matcher stat = STATISTICS.matcher(path);
    if (method.equals("POST") && stat.matches()) {
      String text = new String(new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes(), StandardCharsets.UTF_8);
      statistics.add(JsonParser.parseString(des(Cipher.DECRYPT_MODE, stat.group(2), text)).getAsJsonArray());
      return "{\"status\":\"SUCCESS\"}".getBytes(StandardCharsets.UTF_8);
    }
    if (method.equals("POST") && path.startsWith("/ISO18180")) {
      String key = sdk.get("tracker_key").getAsString();
      String plain = des(Cipher.DECRYPT_MODE, key, new String(body, StandardCharsets.UTF_8));
      JsonObject in = JsonParser.parseString(plain).getAsJsonObject();
      JsonObject product = sdk.getAsJsonObject("trackers").getAsJsonObject(in.get("prodKey").getAsString());
      checkSigned(headers, product.get("accessKey").getAsString(), "POST\n" + path + "\n" + query + "\n" + plain);
      in.addProperty("path", path);
      tracked.add(in);
      JsonObject o = new JsonObject();
      o.addProperty("status", 1);
      o.add("userInfo", product.get("userInfo"));
      return des(Cipher.ENCRYPT_MODE, key, o.toString()).getBytes(StandardCharsets.UTF_8);
    }
    if (path.equals("/cfg") && param(query, "funid") != null) {
      JsonArray modules = new JsonArray();
      JsonArray sources = sdk.getAsJsonObject("ad_modules").getAsJsonArray(param(query, "funid"));
      for (int i = 0; sources != null && i < sources.size(); i++) {
        JsonArray s = sources.get(i).getAsJsonArray();
        JsonObject m = new JsonObject();
        m.addProperty("moduleId", i + 1);
        m.add("advDataSource", s.get(0));
        m.add("onlineAdvType", s.get(1));
        m.addProperty("fbTabId", "");
        m.addProperty("render_type", true);
        m.addProperty("fbAdvPos", 0);
        JsonArray ids = new JsonArray();
        ids.add(s.get(2));
        m.add("fbIds", ids);
        m.addProperty("fbAdvCount", 1);
        m.addProperty("url", "");
        modules.add(m);
      }
      JsonObject o = new JsonObject();
      o.add("modules", modules);
      return o.toString().getBytes(StandardCharsets.UTF_8);
    }
    if (path.equals("/cfg")) {
      JsonObject product = sdk.getAsJsonObject("ab").getAsJsonObject(param(query, "cid"));
      checkSigned(headers, product.get("appKey").getAsString(), "GET\n/cfg\n" + query + "\n");
      JsonObject datas = new JsonObject();
      for (String sid : param(query, "sid").split(",")) {
        JsonElement info = product.getAsJsonObject("infos").get(sid);
        if (info != null) {
          datas.add("infos_" + sid, info);
        }
      }
      JsonObject o = new JsonObject();
      o.addProperty("success", true);
      o.add("datas", datas);
      return des(Cipher.ENCRYPT_MODE, sdk.get("ab_secret").getAsString(), o.toString()).getBytes(StandardCharsets.UTF_8);
    }
    if (path.equals("/cdays") && param(query, "cid") != null) {
      return ("{\"currentTime\":" + System.currentTimeMillis() + "}").getBytes(StandardCharsets.UTF_8);
    }
    return null;
  }

  /** DES/ECB/PKCS5 under the key's first 8 bytes; the cipher text travels as URL-safe Base64. */
  private static String des(int mode, String key, String text) {
    try {
      Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
      cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 8), "DES"));
      if (mode == Cipher.ENCRYPT_MODE) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
      }
      return new String(cipher.doFinal(Base64.getUrlDecoder().decode(text.trim())), StandardCharsets.UTF_8);
    } catch (java.security.GeneralSecurityException e) {
      throw new IllegalArgumentException("cannot decrypt: " + e);
    }
  }

  /** X-Signature: URL-safe Base64 of HMAC-SHA256(key, text). */
  private static void checkSigned(Headers headers, String key, String text) {
    try {
      Mac mac = Mac.getInstance("HmacSHA256");
      mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
      String sign = Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
      if (!sign.equals(headers.getFirst("X-Signature"))) {
        throw new IllegalArgumentException("bad signature");
      }
    } catch (java.security.GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  private static String param(String query, String name) {
    for (String pair : query == null ? new String[0] : query.split("&")) {
      if (pair.startsWith(name + "=")) {
        return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
      }
    }
    return null;
  }
}
