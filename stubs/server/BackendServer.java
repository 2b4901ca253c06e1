// Stand-in for the app's back end (content, files, purchases, subscriptions, account, AI services,
// and the in-house SDKs' statistics, attribution, A/B and ad config):
// one small HTTP server on 127.0.0.1, started by the tests and the start command. It keeps its
// store in memory, seeded from stubs/server/seed.json, and answers from what it is sent.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class BackendServer {
  /** The system property the app's RetrofitFactory reads its base URL from. */
  public static final String BASE_URL_PROPERTY = "animalface.backend.url";

  private static HttpServer server;
  private static String baseUrl;
  static JsonObject seed;
  static final List<JsonObject> contents = Collections.synchronizedList(new ArrayList<>());
  static final Map<String, byte[]> files = new ConcurrentHashMap<>();
  /** tran_id -> order (goods orders and subscription orders alike); "paid" is set only by {@link #pay}. */
  static final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
  /** access token -> account id; account id -> identity id. */
  static final Map<String, String> tokens = new ConcurrentHashMap<>();
  static final Map<String, String> accounts = new ConcurrentHashMap<>();
  static final Gson GSON = new Gson();

  private BackendServer() {}

  /** Starts the server once on a free port of this machine and points the app at it. */
  public static synchronized String start() throws IOException {
    if (server != null) {
      return baseUrl;
    }
    seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(
        System.getProperty("animalface.backend.seed", "stubs/server/seed.json"))), StandardCharsets.UTF_8)).getAsJsonObject();
    for (JsonElement e : seed.getAsJsonArray("contents")) {
      contents.add(e.getAsJsonObject());
    }
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", BackendServer::handle);
    server.start();
    baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    System.setProperty(BASE_URL_PROPERTY, baseUrl);
    return baseUrl;
  }

  public static String baseUrl() {
    return baseUrl;
  }

  /** Test-only: the payment provider confirms the order. Nothing else marks an order paid. */
  public static void pay(String tranId) {
    orders.get(tranId).addProperty("paid", true);
  }

  private static void handle(HttpExchange ex) throws IOException {
    byte[] body = ex.getRequestBody().readAllBytes();
    URI uri = ex.getRequestURI();
    String path = uri.getPath();
    Object answer;
    int status = 200;
    try {
      if (path.startsWith("/files/")) {
        String name = path.substring("/files/".length());
        byte[] data = name.startsWith("seed-") && name.endsWith(".png") ? files.computeIfAbsent(name, Imaging::seed) : files.get(name);
        send(ex, data == null ? 404 : 200, data == null ? new byte[0] : data, "application/octet-stream");
        return;
      }
      byte[] sdk = SdkRoutes.answer(ex.getRequestMethod(), path, uri.getRawQuery(), ex.getRequestHeaders(), body);
      if (sdk != null) {
        send(ex, 200, sdk, "text/plain");
        return;
      }
      String type = ex.getRequestHeaders().getFirst("Content-Type");
      if (type != null && type.startsWith("multipart/")) {
        answer = Routes.multipart(path, Multipart.parse(type, body), uri.getQuery());
      } else {
        JsonObject in = body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        answer = Routes.json(path, in, ex.getRequestHeaders(), uri.getQuery());
      }
      if (answer == null) {
        status = 404;
        answer = envelope(404, "no such endpoint: " + path, null);
      }
    } catch (RuntimeException e) {
      status = 400;
      answer = envelope(400, String.valueOf(e.getMessage()), null);
    }
    send(ex, status, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json");
  }

  private static void send(HttpExchange ex, int status, byte[] data, String type) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(data);
    }
  }

  static JsonObject envelope(int code, String message, Object data) {
    JsonObject o = new JsonObject();
    o.addProperty("error_code", code);
    o.addProperty("error_message", message);
    o.add("data", GSON.toJsonTree(data));
    return o;
  }

  static JsonObject ok(Object data) {
    return envelope(0, "", data);
  }

  /** Stores bytes under a new object name and answers it with the url it can be read back from. */
  static JsonObject storeFile(String extension, byte[] data) {
    String name = UUID.randomUUID() + (extension.isEmpty() ? "" : "." + extension);
    files.put(name, data);
    JsonObject o = new JsonObject();
    o.addProperty("objectName", name);
    o.addProperty("fileUrl", baseUrl + "files/" + name);
    return o;
  }

  /** The stored bytes behind a url this server gave out. */
  static byte[] fileOf(String url) {
    byte[] data = files.get(url.substring(url.lastIndexOf('/') + 1));
    if (data == null) {
      throw new IllegalArgumentException("unknown file " + url);
    }
    return data;
  }

  static JsonArray array(List<JsonObject> list) {
    JsonArray a = new JsonArray();
    list.forEach(a::add);
    return a;
  }
}
