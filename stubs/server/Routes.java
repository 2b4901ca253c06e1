// Part of the back-end stand-in (BackendServer): the endpoints, each computing its answer from the
// request and the store.
package server;

import static server.BackendServer.array;
import static server.BackendServer.contents;
import static server.BackendServer.envelope;
import static server.BackendServer.ok;
import static server.BackendServer.orders;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

final class Routes {
  private static final String[] SKIN = {"left_eyelids", "right_eyelids", "eye_pouch", "dark_circle",
      "forehead_wrinkle", "crows_feet", "eye_finelines", "glabella_wrinkle", "nasolabial_fold", "pores_forehead",
      "pores_left_cheek", "pores_right_cheek", "pores_jaw", "blackhead", "acne", "mole", "skin_spot"};

  private Routes() {}

  static Object json(String path, JsonObject in, Headers headers, String query) {
    String p = path.startsWith("/") ? path.substring(1) : path;
    switch (p) {
      case "api/v1/module/getModuleTree":
      case "api/v1/module/all": {
        JsonObject m = module(BackendServer.seed.getAsJsonArray("modules"), in.get("module_id").getAsString());
        return m == null ? envelope(1, "no module", null) : ok(m);
      }
      case "api/v1/publish/content/list":
        return ok(page(filter(c -> c.get("uid").getAsLong() == in.get("uid").getAsLong()), in, "page_size", 1000));
      case "api/v1/publish/content/find_by_type_of_random":
        return ok(top(shuffled(filter(c -> c.get("content_type").getAsInt() == in.get("type").getAsInt())), in));
      case "api/v1/publish/content/random_by_types": {
        List<Integer> types = in.has("type_list") ? ints(in.getAsJsonArray("type_list")) : null;
        List<JsonObject> list = top(shuffled(filter(c -> types == null || types.contains(c.get("content_type").getAsInt()))), in);
        return ok(list.subList(0, Math.min(list.size(), in.has("size") ? in.get("size").getAsInt() : 10)));
      }
      case "api/v1/publish/content/recommend":
      case "api/v1/material/recm_list":
        return ok(page(byLikes(filter(c -> true)), in, "page_size", 10));
      case "api/v1/material/random_type_list":
      case "api/v1/material/recm_type_list":
        return ok(page(shuffled(ofType(in)), in, "page_size", 20));
      case "api/v1/material/order_by_like_num":
        return ok(page(byLikes(ofType(in)), in, "page_size", 20));
      case "api/v1/publish/content/stat/like":
      case "api/v1/material/like": {
        JsonObject c = content(in.get("cid").getAsLong());
        boolean like = in.get("like_enum").getAsString().equals(p.contains("material") ? "0" : "1");
        if (c.get("user_is_like").getAsBoolean() != like) {
          c.addProperty("like_num", c.get("like_num").getAsInt() + (like ? 1 : -1));
          c.addProperty("user_is_like", like);
        }
        return ok(c.get("like_num").getAsString());
      }
      case "api/v1/publish/content/stat/share": {
        JsonObject c = content(in.get("cid").getAsLong());
        c.addProperty("share_num", c.get("share_num").getAsInt() + 1);
        return ok(c.get("share_num").getAsString());
      }
      case "api/v1/publish/content/save": {
        JsonObject c = in.deepCopy();
        c.addProperty("id", contents.stream().mapToLong(x -> x.get("id").getAsLong()).max().orElse(0) + 1);
        c.addProperty("content_type", in.get("content_type").getAsInt());
        c.addProperty("like_num", 0);
        c.addProperty("share_num", 0);
        c.addProperty("user_is_like", false);
        contents.add(c);
        return ok(c.get("id").getAsString());
      }
      case "api/v1/file/delete":
        return BackendServer.files.remove(query.substring(query.indexOf('=') + 1)) == null ? 404 : 200;
      // purchases: goods, orders that stay unpaid until the provider (a test) pays them
      case "api/v1/goods": {
        JsonObject o = new JsonObject();
        o.add("goods_list", BackendServer.seed.getAsJsonArray("goods"));
        return o;
      }
      case "api/v1/advance_order": {
        JsonObject order = newOrder(in.get("product_code").getAsString(), null);
        order.addProperty("price", in.get("amount").getAsLong());
        JsonObject alipay = new JsonObject();
        alipay.addProperty("order_string", "tran_id=" + order.get("tran_id").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("tran_id", order.get("tran_id").getAsString());
        o.add("provider_alipay", alipay);
        return o;
      }
      case "api/v1/order":
      case "api/v1/verify_order": {
        JsonObject order = orders.get(in.get("tran_id").getAsString());
        if (order == null) {
          throw new IllegalArgumentException("no order");
        }
        if (p.endsWith("verify_order")) {
          JsonObject o = new JsonObject();
          o.addProperty("pay_success", paid(order));
          return o;
        }
        JsonObject o = order.deepCopy();
        o.addProperty("tran_state", paid(order) ? 1 : 0);
        o.addProperty("tran_end", "Jan 1, 2030 12:00:00 AM");
        return o;
      }
      case "api/v1/account/purchase_goods_num": {
        Map<String, Long> counts = orders.values().stream().filter(Routes::paid)
            .collect(Collectors.groupingBy(o -> o.get("product_code").getAsString(), Collectors.counting()));
        JsonArray a = new JsonArray();
        counts.forEach((code, n) -> {
          JsonObject o = new JsonObject();
          o.addProperty("goods_code", code);
          o.addProperty("num", n);
          a.add(o);
        });
        return a;
      }
      case "api/v1/sub/products":
        return BackendServer.seed.getAsJsonArray("sub_products");
      case "api/v1/sub/pre_sub": {
        // the order belongs to the pre-subscribing device, so querySubscribes finds it once paid
        JsonObject order = newOrder(in.get("product_id").getAsString(), in.getAsJsonObject("device").get("did").getAsString());
        for (JsonElement e : BackendServer.seed.getAsJsonArray("sub_products")) {
          if (e.getAsJsonObject().get("product_id").getAsString().equals(in.get("product_id").getAsString())) {
            order.addProperty("expires_date", System.currentTimeMillis() + e.getAsJsonObject().get("sub_period").getAsLong() * 86_400_000L);
          }
        }
        JsonObject o = new JsonObject();
        o.addProperty("tran_id", order.get("tran_id").getAsString());
        o.addProperty("res_params", "tran_id=" + order.get("tran_id").getAsString());
        return o;
      }
      case "api/v1/sub/check_order": {
        JsonObject o = new JsonObject();
        o.addProperty("tran_state", paid(orders.get(in.get("tran_id").getAsString())) ? 1 : 0);
        return o;
      }
      case "api/v1/sub/subscribes": {
        String did = in.getAsJsonObject("device").get("did").getAsString();
        String account = headers.getFirst("X-Account-Id");
        return array(orders.values().stream().filter(o -> paid(o) && !o.get("cancelled").getAsBoolean()
            && (o.get("owner").getAsString().equals(account) || o.get("owner").getAsString().equals(did))).collect(Collectors.toList()));
      }
      case "api/v1/sub/cancel": {
        JsonObject order = orders.get(in.get("tran_id").getAsString());
        order.addProperty("auto_renew", 0);
        order.addProperty("cancelled", true);
        return true;
      }
      // account: WeChat sign-in, basic info, logout, deletion
      case "v3/wechat/login":
      case "v3/token/refresh": {
        String openId = in.has("open_id") ? in.get("open_id").getAsString() : BackendServer.tokens.get(in.get("refresh_token").getAsString());
        if (openId == null) {
          throw new IllegalArgumentException("unknown refresh token");
        }
        BackendServer.accounts.putIfAbsent(openId, UUID.randomUUID().toString());
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        BackendServer.tokens.put(access, openId);
        BackendServer.tokens.put(refresh, openId);
        JsonObject token = new JsonObject();
        token.addProperty("access_token", access);
        token.addProperty("expired_in", 7200);
        token.addProperty("refresh_token", refresh);
        JsonObject o = result("SUCCESS");
        o.add("token", token);
        return o;
      }
      case "v3/wechat/basic": {
        String account = BackendServer.tokens.get(headers.getFirst("X-Auth-Token"));
        JsonObject o = result(account == null || !BackendServer.accounts.containsKey(account) ? "UNAUTHORIZED" : "SUCCESS");
        o.addProperty("account_id", account == null ? "" : account);
        o.addProperty("identity_id", account == null ? "" : BackendServer.accounts.getOrDefault(account, ""));
        return o;
      }
      case "v3/wechat/logout":
        return BackendServer.tokens.remove(in.get("access_token").getAsString()) == null
            ? result("UNAUTHORIZED").get("error_result") : result("SUCCESS").get("error_result");
      case "v3/wechat/cancellation/open_user": {
        String account = BackendServer.tokens.get(headers.getFirst("X-Auth-Token"));
        boolean done = account != null && BackendServer.accounts.remove(account) != null;
        BackendServer.tokens.values().removeIf(a -> a.equals(account));
        JsonObject o = result(done ? "SUCCESS" : "UNAUTHORIZED");
        o.addProperty("cancellation_finish", done);
        return o;
      }
      default:
        return effect(p, in);
    }
  }

  /** AI effects, audits and detections on an image this server stores, named by its url. */
  private static Object effect(String p, JsonObject in) {
    String url = null;
    for (String key : new String[] {"image_url", "img_url", "img1_url", "url"}) {
      if (in.has(key)) {
        url = in.get(key).getAsString();
      }
    }
    if (in.has("graphics_param")) {
      url = in.getAsJsonObject("graphics_param").get("image_url").getAsString();
    }
    if (in.has("FileContent")) {
      url = in.get("FileContent").getAsString();
    }
    if (p.equals("api/v1/graphics/task/query")) {
      JsonObject task = orders.get("task-" + in.get("task_id").getAsLong());
      if (task != null) {
        task.addProperty("status", 3); // queued at create, done by the first query
      }
      return task == null ? envelope(1, "no task", null) : ok(task);
    }
    if (url == null) {
      return null;
    }
    byte[] image = BackendServer.fileOf(url);
    double[] s = Imaging.stats(Imaging.read(image));
    switch (p) {
      case "api/v1/face/aging":
      case "api/v1/face/style_gan_edit":
      case "api/v1/face/cross_dress":
      case "api/v2/face/swap":
      case "api/v1/face/cartoon":
      case "api/v1/face/morphing":
      case "api/v1/face/instruct_pix2pix": {
        JsonObject stored = BackendServer.storeFile("png", Imaging.derive(image, p));
        JsonObject o = new JsonObject();
        o.addProperty("result_url", stored.get("fileUrl").getAsString());
        o.addProperty("request_id", stored.get("objectName").getAsString());
        o.addProperty("result_type", "image");
        if (p.equals("api/v1/face/instruct_pix2pix")) { // the style answer names the animal drawn: the asked style's, or one picked for "auto"
          String[] animals = {"cat", "dog", "rabbit", "sheep", "bear", "panda", "sloth", "koala", "lion", "racoon", "alpaca"};
          int i = in.get("style").getAsInt() - 40001;
          o.addProperty("animal", animals[i >= 0 && i < animals.length ? i : (int) s[3] % animals.length]);
        }
        return ok(o);
      }
      case "api/v1/graphics/task/create": {
        JsonObject stored = BackendServer.storeFile("png", Imaging.derive(image, p));
        JsonObject task = new JsonObject();
        task.addProperty("task_id", orders.size() + 1L);
        task.addProperty("graphics_type", 33);
        task.addProperty("status", 0);
        task.addProperty("queue_num", 0);
        task.addProperty("queue_time", 1);
        task.addProperty("process_result", stored.get("fileUrl").getAsString());
        orders.put("task-" + task.get("task_id").getAsLong(), task);
        return ok(task);
      }
      case "api/v1/face/detect":
      case "api/v1/pet/detection": {
        BufferedImage img = Imaging.read(image);
        JsonObject o = new JsonObject();
        o.addProperty("request_id", UUID.randomUUID().toString());
        o.addProperty("output", "{\"face_num\":" + (s[4] > 8 ? 1 : 0) + ",\"width\":" + img.getWidth() + ",\"height\":" + img.getHeight()
            + ",\"errcode\":0,\"attrs\":[{\"gender\":\"" + (s[0] >= s[2] ? "Female" : "Male") + "\",\"age\":" + (18 + Imaging.score(s[3], 255) / 3) + "}]}");
        return ok(o);
      }
      case "api/v1/content/audit": {
        JsonObject o = new JsonObject();
        o.addProperty("comprehensive_advice", s[3] > 8 ? "pass" : "block");
        return o;
      }
      case "": {
        JsonObject r = new JsonObject();
        r.addProperty("Label", s[3] > 8 ? "Normal" : "Illegal");
        r.addProperty("Suggestion", s[3] > 8 ? "Pass" : "Block");
        JsonObject o = new JsonObject();
        o.add("Response", r);
        return o;
      }
      default:
        return null;
    }
  }

  /** Face++-shaped analyses of an uploaded image file, and file uploads. */
  static Object multipart(String path, Map<String, byte[]> parts, String query) {
    byte[] file = parts.get(path.endsWith("upload") ? "file" : "image_file");
    if (path.endsWith("/api/v1/file/upload")) {
      String name = new String(parts.get("file.filename"));
      return BackendServer.storeFile(name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "", file);
    }
    BufferedImage img = Imaging.read(file);
    double[] s = Imaging.stats(img);
    // The face rectangle is always the centre half of the image, whatever the picture shows. The
    // Face++ APIs instead report where they found the face.
    JsonObject rect = new JsonObject();
    rect.addProperty("left", img.getWidth() / 4);
    rect.addProperty("top", img.getHeight() / 4);
    rect.addProperty("width", img.getWidth() / 2);
    rect.addProperty("height", img.getHeight() / 2);
    JsonObject o = new JsonObject();
    o.addProperty("request_id", UUID.randomUUID().toString());
    // Unlike Face++ detect, which requires api_key and api_secret fields and reports every face it
    // finds, this stub reads neither field and always answers with exactly one face. That face's
    // gender comes from comparing mean red with mean blue, and its beauty scores come from the
    // luminance spread and mean, not from any face.
    if (path.endsWith("/facepp/v3/detect")) {
      JsonObject gender = new JsonObject();
      gender.addProperty("value", s[0] >= s[2] ? "Female" : "Male");
      JsonObject beauty = new JsonObject();
      beauty.addProperty("male_score", Imaging.score(s[4], 128));
      beauty.addProperty("female_score", Imaging.score(s[3], 255));
      JsonObject attributes = new JsonObject();
      attributes.add("gender", gender);
      attributes.add("beauty", beauty);
      JsonObject face = new JsonObject();
      face.addProperty("face_token", UUID.randomUUID().toString());
      face.add("attributes", attributes);
      JsonArray faces = new JsonArray();
      faces.add(face);
      o.addProperty("time_used", 1);
      o.addProperty("face_num", 1);
      o.add("faces", faces);
      return o;
    }
    // Face++ skin analysis judges each attribute from the detected face. Here each value is a
    // pixel statistic plus the attribute's index, truncated and taken modulo 2. For example, a
    // mean blue of 200.4 at index 2 gives (int) 202.4 % 2 = 0. The confidence grows only with the
    // luminance spread.
    if (path.endsWith("/facepp/v1/skinanalyze")) {
      JsonObject result = new JsonObject();
      for (int i = 0; i < SKIN.length; i++) {
        JsonObject vc = new JsonObject();
        vc.addProperty("value", (int) (s[i % 5] + i) % 2);
        vc.addProperty("confidence", Imaging.score(s[4] + i, 128) / 100f);
        result.add(SKIN[i], vc);
      }
      o.add("result", result);
      o.add("face_rectangle", rect);
      return o;
    }
    if (path.endsWith("/facepp/v1/skinanalyze_pro")) {
      JsonObject result = new JsonObject();
      String[] values = {"eye_pouch", "eye_pouch_severity", "dark_circle", "dark_circle_severity", "forehead_wrinkle",
          "crows_feet", "eye_finelines", "glabella_wrinkle", "nasolabial_fold", "pores_forehead", "pores_left_cheek",
          "pores_right_cheek", "pores_jaw", "blackhead", "skintone"};
      for (int i = 0; i < values.length; i++) {
        JsonObject vc = new JsonObject();
        vc.addProperty("value", (int) (s[i % 5] + i) % (values[i].endsWith("severity") ? 3 : values[i].equals("skintone") ? 5 : 2));
        vc.addProperty("confidence", Imaging.score(s[4] + i, 128) / 100f);
        result.add(values[i], vc);
      }
      JsonObject age = new JsonObject();
      age.addProperty("value", 18 + Imaging.score(s[3], 255) / 3);
      age.addProperty("confidence", 1f);
      result.add("skin_age", age);
      JsonObject wrinkles = new JsonObject();
      for (String k : new String[] {"forehead_count", "left_undereye_count", "right_undereye_count"}) {
        wrinkles.addProperty(k, (int) s[4] % 7);
      }
      result.add("fine_line", wrinkles);
      result.add("wrinkle_count", wrinkles);
      JsonObject pores = new JsonObject();
      for (String k : new String[] {"forehead_count", "left_cheek_count", "right_cheek_count", "chin_count"}) {
        pores.addProperty(k, (int) (s[3] + k.length()) % 50);
      }
      result.add("enlarged_pore_count", pores);
      result.addProperty("blackhead_count", (int) s[2] % 20);
      for (String k : new String[] {"brown_spot", "mole", "acne", "acne_pustule", "acne_nodule", "closed_comedones"}) {
        JsonArray boxes = new JsonArray();
        for (int i = 0; i < (int) (s[1] + k.length()) % 3; i++) {
          boxes.add(rect);
        }
        JsonObject r = new JsonObject();
        r.add("rectangle", boxes);
        result.add(k, r);
      }
      JsonObject type = new JsonObject();
      type.addProperty("skin_type", (int) s[3] % 4);
      result.add("skin_type", type);
      JsonObject oily = new JsonObject();
      for (String k : new String[] {"t_zone", "left_cheek", "right_cheek", "chin_area", "full_face"}) {
        JsonObject area = new JsonObject();
        area.addProperty("area", Imaging.score(s[0], 255) / 100f);
        area.addProperty("intensity", (int) s[0] % 4);
        oily.add(k, area);
      }
      result.add("oily_intensity", oily);
      JsonObject sensitivity = new JsonObject();
      sensitivity.addProperty("sensitivity_area", Imaging.score(s[0] - s[2], 255) / 100f);
      sensitivity.addProperty("sensitivity_intensity", Imaging.score(s[0], 255));
      result.add("sensitivity", sensitivity);
      JsonObject melanin = new JsonObject();
      melanin.addProperty("brown_area", Imaging.score(255 - s[3], 255) / 100f);
      melanin.addProperty("melanin_concentration", Imaging.score(255 - s[3], 255));
      result.add("melanin", melanin);
      // Face++ returns computed skin maps for the names listed in return_maps. This stub returns,
      // for each name, the uploaded image mirrored and recoloured by Imaging.derive with that name
      // as the seed, so the maps say nothing about the skin.
      JsonObject maps = new JsonObject();
      byte[] asked = parts.get("return_maps");
      for (String k : asked == null ? new String[0] : new String(asked).split(",")) {
        maps.addProperty(k.trim(), java.util.Base64.getEncoder().encodeToString(Imaging.derive(file, k.trim())));
      }
      result.add("face_maps", maps);
      o.add("result", result);
      o.add("face_rectangle", rect);
      return o;
    }
    return null;
  }

  private static JsonObject result(String code) {
    JsonObject r = new JsonObject();
    r.addProperty("error_code", code);
    JsonObject o = new JsonObject();
    o.add("error_result", r);
    return o;
  }

  private static JsonObject newOrder(String productCode, String owner) {
    JsonObject order = new JsonObject();
    String tranId = UUID.randomUUID().toString();
    order.addProperty("tran_id", tranId);
    order.addProperty("cur_tran_id", tranId);
    order.addProperty("product_code", productCode);
    order.addProperty("product_id", productCode);
    order.addProperty("owner", owner == null ? "" : owner);
    order.addProperty("paid", false);
    order.addProperty("cancelled", false);
    order.addProperty("auto_renew", 1);
    orders.put(tranId, order);
    return order;
  }

  private static boolean paid(JsonObject order) {
    return order.has("paid") && order.get("paid").getAsBoolean();
  }

  private static JsonObject module(JsonArray list, String id) {
    for (JsonElement e : list) {
      JsonObject m = e.getAsJsonObject();
      if (m.get("module_id").getAsString().equals(id)) {
        return m;
      }
      JsonObject child = m.has("child_list") ? module(m.getAsJsonArray("child_list"), id) : null;
      if (child != null) {
        return child;
      }
    }
    return null;
  }

  private static JsonObject content(long id) {
    return filter(c -> c.get("id").getAsLong() == id).stream().findFirst()
        .orElseThrow(() -> new IllegalArgumentException("no content " + id));
  }

  private static List<JsonObject> filter(java.util.function.Predicate<JsonObject> keep) {
    synchronized (contents) {
      return contents.stream().filter(keep).collect(Collectors.toCollection(ArrayList::new));
    }
  }

  private static List<JsonObject> ofType(JsonObject in) {
    return filter(c -> c.get("content_type").getAsString().equals(in.get("type").getAsString()));
  }

  private static List<JsonObject> shuffled(List<JsonObject> list) {
    Collections.shuffle(list);
    return list;
  }

  private static List<JsonObject> byLikes(List<JsonObject> list) {
    list.sort(Comparator.comparingInt((JsonObject c) -> c.get("like_num").getAsInt()).reversed());
    return list;
  }

  private static List<JsonObject> top(List<JsonObject> list, JsonObject in) {
    return in.has("top") && in.get("top").getAsBoolean() ? byLikes(list) : list;
  }

  private static List<JsonObject> page(List<JsonObject> list, JsonObject in, String sizeKey, int size) {
    int n = in.has(sizeKey) ? in.get(sizeKey).getAsInt() : size;
    int from = ((in.has("page") ? in.get("page").getAsInt() : 1) - 1) * n;
    return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + n));
  }

  private static List<Integer> ints(JsonArray a) {
    List<Integer> list = new ArrayList<>();
    a.forEach(e -> list.add(e.getAsInt()));
    return list;
  }
}
