// Stand-in for the app's API server: a small HTTP server (the JDK's com.sun.net.httpserver) that
// answers every form POST the app sends to {base}api from stubs/data/api.json and in-memory state.
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.Collator;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * POST {base}api, form field {@code function} names the operation; fields {@code params[...]} and
 * {@code user[...]}; {@code format} and {@code sk} are not checked. Replies are JSON in the wrappers
 * the app reads: {@code {items, item, pages, lists, status}}. An error that the app reads from the
 * error body is sent with an HTTP error code as {@code {"status":{"error":{"message":...}}}}.
 *
 * <p>Functions (request fields, then reply):
 * <ul>
 * <li>Articles: getArticles (params[id] or params[id_category]: that category and its subcategories,
 * none: the home categories; params[limit], params[offset]) - items, pages, lists.categories (the
 * subcategories); getArticle (params[id]) - item[0] with text, images, redirect_url, from_url;
 * getAllCategories - items as an object keyed by category id, each with subcategories keyed by id.</li>
 * <li>Fisheries: getFisheries (params[limit], params[offset], params[loc_lat], params[loc_lon],
 * params[radius] km) - items (id, name, image, lat, lon, distance nearest first), pages;
 * getFishery (params[id]) - item[0] with description.</li>
 * <li>Promotions, wallpapers, shops: getPromotions (limit, offset) - items with percent, pages;
 * getWallpapers - items (link: the picture); getShops - items (name, logo, link).</li>
 * <li>Niezbednik: getFishes - items; getFish (params[id]) -
 * item[0].sections, one with links ?location=lat,lon; getKnots - items; getKnot (params[id]) -
 * item[0] with images[] = steps (image, description).</li>
 * <li>PZW: getProvinces - items; getAreas (params[id] province) - items (districts);
 * getPZWArea (params[area] district, params[province]) - items (clubs, 13 fields), 404 for an
 * unknown district; getPZWSingleMainArea (params[id] district) and getPZWSingleArea (params[id]
 * club) - item[0] with name, text, sections.</li>
 * <li>Weather: getWeather (params[type] long|daily; params[city]/params[id_city] or params[lat],
 * params[lon]: the nearest city) - long: items[0] = {city[], list[14 days]}, daily: items = days;
 * an unknown city answers HTTP 203 with no items. getWeatherCity (params[city]) - items (id, name,
 * country, lat, lon), 203 when none match. defineDeviceNotificationTimes (params[id_device],
 * params[times] [{day, hour}], params[bite_types] [1..5]) and registerToken (params[id_device],
 * params[token]) - stored per device, 400 for a bad request; the reply is empty.</li>
 * <li>Account: register (params[email], params[password], params[id_device]) - item[0] = {id_user,
 * key}, a taken e-mail: item [] and status[0].error[0].message; login (params[email],
 * params[password]) - the same; facebookLogin (params[id_facebook]) - finds or creates the user.</li>
 * <li>Fishing log (user[id] and user[key] checked, HTTP 401 when wrong): getFishingLogs - items;
 * getFishingLog (params[id]) - item[0] with fishes[] and their images[];
 * saveFishingLog (a new trip: params[id_fishery], params[fishery_name],
 * params[start_date], params[end_date], params[lat], params[lon], params[public]) - item[0];
 * saveFishingLogFish (params[id_fishing_log], params[id_fish], params[fish_name],
 * params[lenght], params[weight], params[description], params[images] ids) - items[0] the fish;
 * updateFishingLogFish (params[id] fish, same fields; images are added), deleteFishingLogFish
 * (params[id]) and deleteFishingLogImage (params[id]) - an empty reply;
 * uploadImages (file part images, user[id]) - items[0] = {id, image}.</li>
 * </ul>
 * GET {base}img/NAME.png draws a plain picture; GET {base}uploads/ID serves an uploaded one;
 * GET {base}artykul/ID shows an article as a web page; GET {base}mapa?location=lat,lon a place.
 */
public final class ApiServer {
    private static final String DEFAULT_DATA = "stubs/data/api.json";
    private static final String[] MONTHS = {"stycznia", "lutego", "marca", "kwietnia", "maja", "czerwca",
            "lipca", "sierpnia", "września", "października", "listopada", "grudnia"};

    private final HttpServer http;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();

    private final JsonObject data;
    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> logs = new ArrayList<>();
    private final Map<String, Stored> uploads = new HashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private int nextUserId;
    private int nextLogId;
    private int nextFishId;
    private int nextImageId;

    /** An uploaded picture. */
    private static final class Stored {
        final String owner;
        final String contentType;
        final byte[] bytes;

        Stored(String owner, String contentType, byte[] bytes) {
            this.owner = owner;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** An error the app reads from the body of a reply with an HTTP error code. */
    private static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its form and the reply code. */
    private static final class Request {
        final Form form;
        int code = 200;

        Request(Form form) {
            this.form = form;
        }

        String get(String name) {
            return form.get(name);
        }

        String param(String name) {
            return form.get("params[" + name + "]");
        }
    }

    private ApiServer(int port, JsonObject data) throws IOException {
        this.data = data;
        for (JsonElement e : array("users")) {
            users.add(e.getAsJsonObject());
        }
        for (JsonElement e : array("fishing_logs")) {
            logs.add(e.getAsJsonObject());
        }
        nextUserId = 1 + maxId(users);
        nextLogId = 1 + maxId(logs);
        List<JsonObject> fishes = new ArrayList<>();
        List<JsonObject> images = new ArrayList<>();
        for (JsonObject log : logs) {
            for (JsonElement f : log.getAsJsonArray("fishes")) {
                fishes.add(f.getAsJsonObject());
                for (JsonElement i : f.getAsJsonObject().getAsJsonArray("images")) {
                    images.add(i.getAsJsonObject());
                }
            }
        }
        nextFishId = 1 + maxId(fishes);
        nextImageId = 1 + maxId(images);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "apistub");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static ApiServer start(int port) throws IOException {
        String path = System.getProperty("apistub.data", DEFAULT_DATA);
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        return new ApiServer(port, data);
    }

    /** Stops the server: requests to its port are refused until a server is started on it again. */
    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base address the app is pointed at, e.g. http://127.0.0.1:8080/. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer server = start(port);
        System.out.println("API stand-in server listening on " + server.url() + " (POST " + server.url() + "api)");
    }

    // ------------------------------------------------------------------------------------ HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
            if (path.equals("/api") || path.equals("/api/")) {
                if (!exchange.getRequestMethod().equalsIgnoreCase("POST")) {
                    send(exchange, 405, "text/plain; charset=utf-8", "POST only".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                byte[] body = readAll(exchange.getRequestBody());
                Form form = Form.parse(exchange.getRequestHeaders().getFirst("Content-Type"), body);
                Request request = new Request(form);
                JsonObject reply;
                try {
                    synchronized (this) {
                        reply = call(form.get("function"), request);
                    }
                } catch (ApiError e) {
                    request.code = e.code;
                    reply = errorBody(e.getMessage());
                }
                String json = gson.toJson(reply).replace("{base}", base);
                send(exchange, request.code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                String name = path.substring("/img/".length()).replaceAll("\\.png$", "");
                byte[] png;
                synchronized (pictures) {
                    png = pictures.get(name);
                    if (png == null) {
                        png = name.startsWith("tapeta") ? Png.solid(name, 270, 480) : Png.solid(name, 160, 120);
                        pictures.put(name, png);
                    }
                }
                send(exchange, 200, "image/png", png);
            } else if (path.startsWith("/uploads/")) {
                String id = path.substring("/uploads/".length()).replaceAll("\\..*$", "");
                Stored stored;
                synchronized (this) {
                    stored = uploads.get(id);
                }
                if (stored == null) {
                    send(exchange, 404, "text/plain; charset=utf-8", "Brak zdjęcia".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, stored.contentType, stored.bytes);
                }
            } else if (path.startsWith("/artykul/")) {
                JsonObject article = byId(array("articles"), path.substring("/artykul/".length()));
                if (article == null) {
                    send(exchange, 404, "text/plain; charset=utf-8", "Nie ma takiego artykułu".getBytes(StandardCharsets.UTF_8));
                } else {
                    String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(article, "title")
                            + "</title></head><body><h1>" + str(article, "title") + "</h1>" + articleText(article)
                            + "</body></html>";
                    send(exchange, 200, "text/html; charset=utf-8", page.replace("{base}", base).getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.equals("/mapa")) {
                String query = exchange.getRequestURI().getRawQuery();
                String location = query == null ? "" : query.replaceAll("^.*location=([-0-9.,]*).*$", "$1");
                String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><p>Położenie: "
                        + location + "</p></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            String json = gson.toJson(errorBody("Błąd serwera: " + e));
            send(exchange, 500, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static JsonObject errorBody(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject status = new JsonObject();
        status.add("error", error);
        JsonObject body = new JsonObject();
        body.add("status", status);
        return body;
    }

    private JsonObject call(String function, Request r) {
        switch (function) {
            case "getArticles": return getArticles(r);
            case "getArticle": return getArticle(r);
            case "getAllCategories": return getAllCategories();
            case "getFisheries": return getFisheries(r);
            case "getFishery": return getFishery(r);
            case "getPromotions": return getPromotions(r);
            case "getWallpapers": return page(copies(array("wallpapers")), r);
            case "getShops": return page(copies(array("shops")), r);
            case "getFishes": return getFishes(r);
            case "getFish": return getFish(r);
            case "getKnots": return getKnots();
            case "getKnot": return getKnot(r);
            case "getProvinces": return getProvinces();
            case "getAreas": return getAreas(r);
            case "getPZWArea": return getPZWArea(r);
            case "getPZWSingleMainArea": return getPZWSingleMainArea(r);
            case "getPZWSingleArea": return getPZWSingleArea(r);
            case "getWeather": return getWeather(r);
            case "getWeatherCity": return getWeatherCity(r);
            case "defineDeviceNotificationTimes": return defineDeviceNotificationTimes(r);
            case "registerToken": return registerToken(r);
            case "register": return register(r);
            case "login": return login(r);
            case "facebookLogin": return facebookLogin(r);
            case "getFishingLogs": return getFishingLogs(r);
            case "getFishingLog": return getFishingLog(r);
            case "saveFishingLog": return saveFishingLog(r);
            case "saveFishingLogFish": return saveFishingLogFish(r);
            case "updateFishingLogFish": return updateFishingLogFish(r);
            case "deleteFishingLogFish": return deleteFishingLogFish(r);
            case "deleteFishingLogImage": return deleteFishingLogImage(r);
            case "uploadImages": return uploadImages(r);
            default: throw new ApiError(400, "Nieznana funkcja: " + function);
        }
    }

    // ---------------------------------------------------------------------------- JSON helpers

    private JsonArray array(String name) {
        JsonArray a = data.getAsJsonArray(name);
        return a == null ? new JsonArray() : a;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject byId(Iterable<? extends JsonElement> list, String id) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int maxId(List<JsonObject> list) {
        int max = 0;
        for (JsonObject o : list) {
            try {
                max = Math.max(max, Integer.parseInt(str(o, "id")));
            } catch (NumberFormatException ignored) {
                // not a numeric id
            }
        }
        return max;
    }

    private static List<JsonObject> copies(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject().deepCopy());
        }
        return list;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }

    private static JsonObject single(String key, JsonObject o) {
        JsonObject reply = new JsonObject();
        JsonArray a = new JsonArray();
        a.add(o);
        reply.add(key, a);
        return reply;
    }

    private static int intParam(Request r, String name, int fallback) {
        String v = r.param(name);
        if (v.isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Nieprawidłowa wartość params[" + name + "]: " + v);
        }
    }

    private static Double doubleParam(Request r, String name) {
        String v = r.param(name);
        if (v.isEmpty()) {
            return null;
        }
        try {
            return Double.parseDouble(v.replace(',', '.'));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Nieprawidłowa wartość params[" + name + "]: " + v);
        }
    }

    /** params[limit] and params[offset] (no limit: everything); pages = number of pages of limit. */
    private static JsonObject page(List<JsonObject> list, Request r) {
        int limit = intParam(r, "limit", 0);
        int offset = Math.max(0, intParam(r, "offset", 0));
        int total = list.size();
        int end = limit > 0 ? Math.min(total, offset + limit) : total;
        List<JsonObject> slice = offset < end ? list.subList(offset, end) : new ArrayList<JsonObject>();
        JsonObject reply = new JsonObject();
        reply.add("items", toArray(slice));
        reply.addProperty("pages", limit > 0 ? (total + limit - 1) / limit : (total > 0 ? 1 : 0));
        return reply;
    }

    // ---------------------------------------------------------------------------- articles

    private JsonObject category(String id) {
        return byId(array("categories"), id);
    }

    private List<JsonObject> subcategories(String id) {
        List<JsonObject> children = new ArrayList<>();
        for (JsonElement e : array("categories")) {
            if (str(e.getAsJsonObject(), "parent").equals(id)) {
                children.add(e.getAsJsonObject());
            }
        }
        return children;
    }

    /** The category and all categories under it. */
    private Set<String> tree(String id) {
        Set<String> ids = new HashSet<>();
        List<String> todo = new ArrayList<>();
        todo.add(id);
        while (!todo.isEmpty()) {
            String next = todo.remove(todo.size() - 1);
            if (ids.add(next)) {
                for (JsonObject child : subcategories(next)) {
                    todo.add(str(child, "id"));
                }
            }
        }
        return ids;
    }

    private static String articleText(JsonObject a) {
        return "<p>" + str(a, "introtext") + "</p><p>" + str(a, "fulltext") + "</p>";
    }

    private JsonObject article(JsonObject a, boolean full) {
        String id = str(a, "id");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("catid", str(a, "catid"));
        o.addProperty("title", str(a, "title"));
        JsonObject category = category(str(a, "catid"));
        o.addProperty("category_title", category == null ? "" : str(category, "title"));
        o.addProperty("introtext", str(a, "introtext"));
        o.addProperty("publish_up", str(a, "publish_up"));
        o.addProperty("from_url", a.get("from_url").getAsInt());
        String redirect = str(a, "redirect_url");
        String url = str(a, "url");
        o.addProperty("url", url.isEmpty() ? (redirect.isEmpty() ? null : redirect) : url);
        if (!redirect.isEmpty()) {
            o.addProperty("redirect_url", redirect);
        }
        o.addProperty("image", "{base}img/artykul_" + id + ".png");
        JsonObject images = new JsonObject();
        images.addProperty("image_intro", "{base}img/artykul_" + id + ".png");
        images.addProperty("image_fulltext", "{base}img/artykul_" + id + "_duze.png");
        JsonArray imageList = new JsonArray();
        imageList.add(images);
        // An article whose data has "images": [] has no pictures.
        o.add("images", a.has("images") ? a.get("images") : imageList);
        if (full) {
            o.addProperty("text", articleText(a));
        }
        return o;
    }

    private JsonObject getArticles(Request r) {
        String id = r.param("id").isEmpty() ? r.param("id_category") : r.param("id");
        Set<String> categories = new HashSet<>();
        if (id.isEmpty()) {
            for (JsonElement home : array("home_categories")) {
                categories.addAll(tree(home.getAsString()));
            }
        } else {
            categories.addAll(tree(id));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array("articles")) {
            if (categories.contains(str(e.getAsJsonObject(), "catid"))) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort(Comparator.comparing((JsonObject a) -> str(a, "publish_up")).reversed());
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject a : found) {
            entries.add(article(a, false));
        }
        JsonObject reply = page(entries, r);
        JsonArray children = new JsonArray();
        for (JsonObject c : id.isEmpty() ? new ArrayList<JsonObject>() : subcategories(id)) {
            JsonObject child = new JsonObject();
            child.addProperty("id", str(c, "id"));
            child.addProperty("title", str(c, "title"));
            children.add(child);
        }
        JsonObject lists = new JsonObject();
        lists.add("categories", children);
        reply.add("lists", lists);
        return reply;
    }

    private JsonObject getArticle(Request r) {
        JsonObject a = byId(array("articles"), r.param("id"));
        if (a == null) {
            throw new ApiError(404, "Nie ma artykułu o id " + r.param("id"));
        }
        return single("item", article(a, true));
    }

    private JsonObject categoryTree(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(c, "id"));
        o.addProperty("title", str(c, "title"));
        JsonObject subs = new JsonObject();
        for (JsonObject child : subcategories(str(c, "id"))) {
            subs.add(str(child, "id"), categoryTree(child));
        }
        o.add("subcategories", subs);
        return o;
    }

    private JsonObject getAllCategories() {
        JsonObject items = new JsonObject();
        for (JsonElement e : array("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "parent").isEmpty()) {
                items.add(str(c, "id"), categoryTree(c));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("items", items);
        return reply;
    }

    // ---------------------------------------------------------------------------- fisheries

    private JsonObject fishery(JsonObject f, boolean full) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "name", "image"}) {
            o.addProperty(key, str(f, key));
        }
        o.addProperty("lat", f.get("lat").getAsDouble());
        o.addProperty("lon", f.get("lon").getAsDouble());
        o.addProperty("fishery_type", f.get("fishery_type").getAsInt());
        if (full) {
            JsonObject type = byId(array("fishery_types"), str(f, "fishery_type"));
            String description = (type == null ? "" : str(type, "description") + " ")
                    + "Najczęściej łowione ryby: " + str(f, "species") + ".";
            o.addProperty("description", description);
            o.addProperty("text", "<p>" + description + "</p><p>Opłata: " + (type == null ? "" : str(type, "price")) + ".</p>");
        }
        return o;
    }

    private JsonObject getFisheries(Request r) {
        Double lat = doubleParam(r, "loc_lat");
        Double lon = doubleParam(r, "loc_lon");
        Double radius = doubleParam(r, "radius");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array("fisheries")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject entry = fishery(f, false);
            if (lat != null && lon != null) {
                double km = Weather.distanceKm(lat, lon, f.get("lat").getAsDouble(), f.get("lon").getAsDouble());
                if (radius != null && radius > 0 && km > radius) {
                    continue;
                }
                entry.addProperty("distance", Math.round(km * 100) / 100.0);
            }
            found.add(entry);
        }
        if (lat != null && lon != null) {
            found.sort(Comparator.comparingDouble((JsonObject o) -> o.get("distance").getAsDouble()));
        }
        return page(found, r);
    }

    private JsonObject getFishery(Request r) {
        JsonObject f = byId(array("fisheries"), r.param("id"));
        if (f == null) {
            throw new ApiError(404, "Nie ma łowiska o id " + r.param("id"));
        }
        return single("item", fishery(f, true));
    }

    // ---------------------------------------------------------------------------- promotions

    private JsonObject getPromotions(Request r) {
        List<JsonObject> list = copies(array("promotions"));
        for (JsonObject p : list) {
            double oldPrice = Double.parseDouble(str(p, "price_old"));
            double newPrice = Double.parseDouble(str(p, "price_new"));
            long percent = oldPrice > 0 ? Math.round((oldPrice - newPrice) * 100 / oldPrice) : 0;
            p.addProperty("percent", String.valueOf(percent));
        }
        return page(list, r);
    }

    // ---------------------------------------------------------------------------- fish and knots

    private JsonObject fishEntry(JsonObject f) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "name", "latin_name", "image", "text", "protection_period_start",
                "protection_period_end", "protective_dim"}) {
            o.addProperty(key, str(f, key));
        }
        return o;
    }

    /** The app always sends params[filter] "[]": every fish. */
    private JsonObject getFishes(Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array("fishes")) {
            found.add(fishEntry(e.getAsJsonObject()));
        }
        Collator polish = Collator.getInstance(new Locale("pl"));
        found.sort((a, b) -> polish.compare(str(a, "name"), str(b, "name")));
        return page(found, r);
    }

    private static JsonObject section(String name, String text) {
        JsonObject s = new JsonObject();
        s.addProperty("name", name);
        s.addProperty("text", text);
        return s;
    }

    private static String date(String monthDay) {
        String[] md = monthDay.split("-");
        return Integer.parseInt(md[1]) + " " + MONTHS[Integer.parseInt(md[0]) - 1];
    }

    private JsonObject getFish(Request r) {
        JsonObject f = byId(array("fishes"), r.param("id"));
        if (f == null) {
            throw new ApiError(404, "Nie ma ryby o id " + r.param("id"));
        }
        JsonObject o = fishEntry(f);
        JsonArray sections = new JsonArray();
        sections.add(section("Opis", "<p>" + str(f, "text") + "</p>"));
        StringBuilder where = new StringBuilder("<p>" + str(f, "habitat") + "</p><p>Polecane łowiska:</p><ul>");
        for (JsonElement spot : f.getAsJsonArray("spots")) {
            JsonObject fishery = byId(array("fisheries"), spot.getAsString());
            if (fishery != null) {
                where.append(String.format(Locale.ROOT, "<li><a href=\"{base}mapa?location=%.4f,%.4f\">%s</a></li>",
                        fishery.get("lat").getAsDouble(), fishery.get("lon").getAsDouble(), str(fishery, "name")));
            }
        }
        sections.add(section("Występowanie", where.append("</ul>").toString()));
        String start = str(f, "protection_period_start");
        sections.add(section("Okres ochronny", start.isEmpty() ? "<p>Brak okresu ochronnego.</p>"
                : "<p>Od " + date(start) + " do " + date(str(f, "protection_period_end")) + ".</p>"));
        String dim = str(f, "protective_dim");
        sections.add(section("Wymiar ochronny", dim.isEmpty() ? "<p>Brak wymiaru ochronnego.</p>" : "<p>" + dim + " cm</p>"));
        sections.add(section("Metody połowu", "<p>" + str(f, "methods") + "</p>"));
        o.add("sections", sections);
        return single("item", o);
    }

    private JsonObject getKnots() {
        JsonArray items = new JsonArray();
        for (JsonElement e : array("knots")) {
            JsonObject k = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", str(k, "id"));
            o.addProperty("name", str(k, "name"));
            o.addProperty("image", str(k, "image"));
            o.addProperty("text", str(k, "description"));
            items.add(o);
        }
        JsonObject reply = new JsonObject();
        reply.add("items", items);
        return reply;
    }

    private JsonObject getKnot(Request r) {
        JsonObject k = byId(array("knots"), r.param("id"));
        if (k == null) {
            throw new ApiError(404, "Nie ma węzła o id " + r.param("id"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", str(k, "id"));
        o.addProperty("name", str(k, "name"));
        o.addProperty("description", str(k, "description"));
        o.addProperty("image", str(k, "image"));
        JsonArray steps = new JsonArray();
        int n = 1;
        for (JsonElement e : k.getAsJsonArray("steps")) {
            JsonObject step = new JsonObject();
            step.addProperty("id", String.valueOf(n));
            step.addProperty("name", "Krok " + n);
            step.addProperty("image", str(e.getAsJsonObject(), "image"));
            step.addProperty("description", str(e.getAsJsonObject(), "description"));
            steps.add(step);
            n++;
        }
        o.add("images", steps);
        return single("item", o);
    }

    // ---------------------------------------------------------------------------- PZW

    private JsonObject getProvinces() {
        JsonObject reply = new JsonObject();
        reply.add("items", array("provinces").deepCopy());
        return reply;
    }

    private JsonObject getAreas(Request r) {
        String province = r.param("id");
        if (byId(array("provinces"), province) == null) {
            throw new ApiError(404, "Nie ma województwa o id " + province);
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : array("districts")) {
            JsonObject d = e.getAsJsonObject();
            if (str(d, "id_province").equals(province)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(d, "id"));
                o.addProperty("name", str(d, "name"));
                o.addProperty("image", str(d, "image"));
                items.add(o);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("items", items);
        return reply;
    }

    private JsonObject club(JsonObject c, JsonObject district) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(c, "id"));
        o.addProperty("name", str(c, "name"));
        o.addProperty("area", str(district, "id"));
        o.addProperty("province", str(district, "id_province"));
        o.addProperty("district", str(district, "name"));
        for (String key : new String[]{"postal", "street", "phone", "fax", "email", "www"}) {
            o.addProperty(key, str(c, key));
        }
        o.addProperty("link", str(district, "www"));
        o.addProperty("authorities", str(c, "authorities"));
        return o;
    }

    private JsonObject getPZWArea(Request r) {
        JsonObject district = byId(array("districts"), r.param("area"));
        String province = r.param("province");
        if (district == null || (!province.isEmpty() && !province.equals(str(district, "id_province")))) {
            throw new ApiError(404, "Nie ma okręgu o id " + r.param("area") + " w tym województwie");
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : array("clubs")) {
            if (str(e.getAsJsonObject(), "area").equals(str(district, "id"))) {
                items.add(club(e.getAsJsonObject(), district));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("items", items);
        return reply;
    }

    private static String link(String url) {
        return "<a href=\"" + url + "\">" + url + "</a>";
    }

    private JsonObject getPZWSingleMainArea(Request r) {
        JsonObject d = byId(array("districts"), r.param("id"));
        if (d == null) {
            throw new ApiError(404, "Nie ma okręgu o id " + r.param("id"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", str(d, "id"));
        o.addProperty("name", str(d, "name"));
        o.addProperty("image", str(d, "image"));
        o.addProperty("text", str(d, "name") + ", " + str(d, "street") + ", " + str(d, "postal")
                + ". Wody okręgu: " + str(d, "waters") + ".");
        JsonArray sections = new JsonArray();
        sections.add(section("Kontakt", "<p>" + str(d, "street") + "<br>" + str(d, "postal") + "<br>tel. "
                + str(d, "phone") + "<br>" + str(d, "email") + "<br>" + link(str(d, "www")) + "</p>"));
        sections.add(section("Wody okręgu", "<p>" + str(d, "waters") + "</p>"));
        StringBuilder clubs = new StringBuilder("<ul>");
        for (JsonElement e : array("clubs")) {
            if (str(e.getAsJsonObject(), "area").equals(str(d, "id"))) {
                clubs.append("<li>").append(str(e.getAsJsonObject(), "name")).append("</li>");
            }
        }
        sections.add(section("Koła okręgu", clubs.append("</ul>").toString()));
        sections.add(section("Zezwolenia", "<p>Zezwolenia na wody okręgu kupisz w biurze okręgu, w kołach i na stronie "
                + link(str(d, "www") + "/zezwolenia") + ".</p>"));
        o.add("sections", sections);
        return single("item", o);
    }

    private JsonObject getPZWSingleArea(Request r) {
        JsonObject c = byId(array("clubs"), r.param("id"));
        if (c == null) {
            throw new ApiError(404, "Nie ma koła o id " + r.param("id"));
        }
        JsonObject d = byId(array("districts"), str(c, "area"));
        JsonObject o = new JsonObject();
        o.addProperty("id", str(c, "id"));
        o.addProperty("name", str(c, "name"));
        o.addProperty("text", str(c, "name") + " należy do okręgu: " + (d == null ? "" : str(d, "name")) + ".");
        JsonArray sections = new JsonArray();
        sections.add(section("Adres", "<p>" + str(c, "street") + "<br>" + str(c, "postal") + "</p>"));
        sections.add(section("Kontakt", "<p>tel. " + str(c, "phone") + "<br>" + str(c, "email") + "<br>"
                + link(str(c, "www")) + "</p>"));
        sections.add(section("Zarząd koła", "<p>" + str(c, "authorities") + "</p>"));
        if (d != null) {
            sections.add(section("Okręg", "<p>" + str(d, "name") + "<br>" + link(str(d, "www")) + "</p>"));
        }
        o.add("sections", sections);
        return single("item", o);
    }

    // ---------------------------------------------------------------------------- weather

    private JsonObject findCity(Request r) {
        String name = r.param("city");
        String id = r.param("id_city");
        if (!name.isEmpty() || !id.isEmpty()) {
            String wanted = Weather.normalize(name);
            for (JsonElement e : array("weather_cities")) {
                JsonObject c = e.getAsJsonObject();
                if (!name.isEmpty() && Weather.normalize(str(c, "name")).equals(wanted)) {
                    return c;
                }
            }
            return name.isEmpty() ? byId(array("weather_cities"), id) : null;
        }
        Double lat = doubleParam(r, "lat");
        Double lon = doubleParam(r, "lon");
        if (lat == null || lon == null) {
            return null;
        }
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : array("weather_cities")) {
            JsonObject c = e.getAsJsonObject();
            double km = Weather.distanceKm(lat, lon, c.get("lat").getAsDouble(), c.get("lon").getAsDouble());
            if (km < best) {
                best = km;
                nearest = c;
            }
        }
        return nearest;
    }

    private static JsonObject cityEntry(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "name", "country"}) {
            o.addProperty(key, str(c, key));
        }
        o.addProperty("lat", c.get("lat").getAsDouble());
        o.addProperty("lon", c.get("lon").getAsDouble());
        return o;
    }

    private JsonObject getWeather(Request r) {
        JsonObject city = findCity(r);
        JsonObject reply = new JsonObject();
        reply.add("items", new JsonArray());
        if (city == null) {
            r.code = 203; // the code WeatherActivityManager reads as an unknown city
            return reply;
        }
        JsonArray cityList = new JsonArray();
        cityList.add(cityEntry(city));
        LocalDate today = Weather.today();
        if (r.param("type").equals("daily")) {
            for (int i = 0; i < 7; i++) {
                JsonObject day = Weather.day(city, today.plusDays(i));
                day.add("city", cityList.deepCopy());
                reply.getAsJsonArray("items").add(day);
            }
        } else {
            JsonArray days = new JsonArray();
            for (int i = 0; i < 14; i++) {
                days.add(Weather.day(city, today.plusDays(i)));
            }
            JsonObject forecast = new JsonObject();
            forecast.add("city", cityList);
            forecast.add("list", days);
            reply.getAsJsonArray("items").add(forecast);
        }
        return reply;
    }

    private JsonObject getWeatherCity(Request r) {
        String wanted = Weather.normalize(r.param("city"));
        List<JsonObject> starts = new ArrayList<>();
        List<JsonObject> contains = new ArrayList<>();
        if (!wanted.isEmpty()) {
            for (JsonElement e : array("weather_cities")) {
                JsonObject c = e.getAsJsonObject();
                String name = Weather.normalize(str(c, "name"));
                if (name.startsWith(wanted)) {
                    starts.add(cityEntry(c));
                } else if (name.contains(wanted)) {
                    contains.add(cityEntry(c));
                }
            }
        }
        starts.addAll(contains);
        JsonObject reply = new JsonObject();
        reply.add("items", toArray(starts.subList(0, Math.min(10, starts.size()))));
        if (starts.isEmpty()) {
            r.code = 203;
        }
        return reply;
    }

    private JsonObject device(String id) {
        if (id.isEmpty()) {
            throw new ApiError(400, "Brak identyfikatora urządzenia");
        }
        JsonObject d = devices.get(id);
        if (d == null) {
            d = new JsonObject();
            d.addProperty("id_device", id);
            devices.put(id, d);
        }
        return d;
    }

    private JsonObject defineDeviceNotificationTimes(Request r) {
        String id = r.param("id_device");
        JsonArray times;
        JsonArray bites;
        try {
            times = new JsonParser().parse(r.param("times")).getAsJsonArray();
            bites = new JsonParser().parse(r.param("bite_types")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiError(400, "Nieprawidłowe ustawienia powiadomień");
        }
        JsonArray cleanTimes = new JsonArray();
        for (JsonElement e : times) {
            String day = e.isJsonObject() ? str(e.getAsJsonObject(), "day") : "";
            String hour = e.isJsonObject() ? str(e.getAsJsonObject(), "hour") : "";
            if (!day.matches("[0-6]") || !hour.matches("([01]?\\d|2[0-3]):[0-5]\\d")) {
                throw new ApiError(400, "Nieprawidłowy dzień lub godzina powiadomienia: " + e);
            }
            JsonObject t = new JsonObject();
            t.addProperty("day", day);
            t.addProperty("hour", hour);
            cleanTimes.add(t);
        }
        JsonArray cleanBites = new JsonArray();
        for (JsonElement e : bites) {
            String b = e.isJsonPrimitive() ? e.getAsString() : "";
            if (!b.matches("[1-5]")) {
                throw new ApiError(400, "Nieprawidłowy rodzaj brań: " + e);
            }
            cleanBites.add(Integer.parseInt(b));
        }
        JsonObject d = device(id);
        d.add("times", cleanTimes);
        d.add("bite_types", cleanBites);
        return new JsonObject();
    }

    private JsonObject registerToken(Request r) {
        String token = r.param("token");
        if (token.isEmpty()) {
            throw new ApiError(400, "Brak tokenu");
        }
        device(r.param("id_device")).addProperty("token", token);
        return new JsonObject();
    }

    /** The notification settings stored for a device (times, bite_types, token), or null. */
    public synchronized JsonObject deviceSettings(String idDevice) {
        JsonObject d = devices.get(idDevice);
        return d == null ? null : d.deepCopy();
    }

    // ---------------------------------------------------------------------------- account

    private static JsonObject refused(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject status = new JsonObject();
        status.add("error", errors);
        JsonArray statuses = new JsonArray();
        statuses.add(status);
        JsonObject reply = new JsonObject();
        reply.add("item", new JsonArray());
        reply.add("status", statuses);
        return reply;
    }

    private static JsonObject auth(JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("id_user", str(user, "id"));
        o.addProperty("key", str(user, "key"));
        return single("item", o);
    }

    private JsonObject newUser(String email, String password, String facebook) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder key = new StringBuilder();
        for (byte b : bytes) {
            key.append(String.format("%02x", b));
        }
        JsonObject u = new JsonObject();
        u.addProperty("id", String.valueOf(nextUserId++));
        u.addProperty("email", email);
        u.addProperty("password", password);
        u.addProperty("key", key.toString());
        u.addProperty("id_facebook", facebook);
        users.add(u);
        return u;
    }

    private JsonObject userByEmail(String email) {
        for (JsonObject u : users) {
            if (!email.isEmpty() && str(u, "email").equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject register(Request r) {
        String email = r.param("email");
        String password = r.get("params[password]");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return refused("Podaj prawidłowy adres e-mail.");
        }
        if (password.length() < 6) {
            return refused("Hasło musi mieć co najmniej 6 znaków.");
        }
        if (userByEmail(email) != null) {
            return refused("Konto z adresem " + email + " już istnieje.");
        }
        return auth(newUser(email, password, ""));
    }

    private JsonObject login(Request r) {
        JsonObject u = userByEmail(r.param("email"));
        if (u == null || str(u, "password").isEmpty() || !str(u, "password").equals(r.get("params[password]"))) {
            return refused("Nieprawidłowy e-mail lub hasło.");
        }
        return auth(u);
    }

    private JsonObject facebookLogin(Request r) {
        String facebook = r.param("id_facebook");
        if (facebook.isEmpty()) {
            return refused("Brak identyfikatora konta Facebook.");
        }
        for (JsonObject u : users) {
            if (str(u, "id_facebook").equals(facebook)) {
                return auth(u);
            }
        }
        return auth(newUser("", "", facebook));
    }

    // ---------------------------------------------------------------------------- fishing log

    /** The user of user[id] whose user[key] matches (the key is checked whenever it is sent). */
    private JsonObject user(Request r, boolean keyRequired) {
        JsonObject u = byId(users, r.get("user[id]"));
        if (u == null || r.get("user[id]").isEmpty()) {
            throw new ApiError(401, "Zaloguj się, aby korzystać z dziennika.");
        }
        if ((keyRequired || r.form.fields.containsKey("user[key]")) && !str(u, "key").equals(r.get("user[key]"))) {
            throw new ApiError(401, "Nieprawidłowy klucz użytkownika. Zaloguj się ponownie.");
        }
        return u;
    }

    private JsonObject ownLog(JsonObject user, String id) {
        JsonObject log = byId(logs, id);
        if (log == null || !str(log, "id_user").equals(str(user, "id"))) {
            throw new ApiError(404, "Nie ma wyprawy o id " + id);
        }
        return log;
    }

    /** The user's fish of that id with its trip: {log, fish}. */
    private JsonObject[] ownFish(JsonObject user, String id) {
        for (JsonObject log : logs) {
            if (str(log, "id_user").equals(str(user, "id"))) {
                JsonObject fish = byId(log.getAsJsonArray("fishes"), id);
                if (fish != null) {
                    return new JsonObject[]{log, fish};
                }
            }
        }
        throw new ApiError(404, "Nie ma ryby o id " + id);
    }

    private static JsonObject logSummary(JsonObject log) {
        JsonObject o = log.deepCopy();
        o.remove("fishes");
        o.remove("id_user");
        o.addProperty("fish_count", log.getAsJsonArray("fishes").size());
        return o;
    }

    private static JsonObject logFull(JsonObject log) {
        JsonObject o = log.deepCopy();
        o.remove("id_user");
        return o;
    }

    private JsonObject getFishingLogs(Request r) {
        JsonObject user = user(r, true);
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject log : logs) {
            if (str(log, "id_user").equals(str(user, "id"))) {
                own.add(logSummary(log));
            }
        }
        own.sort(Comparator.comparing((JsonObject o) -> str(o, "start_date")).reversed());
        return page(own, r);
    }

    private JsonObject getFishingLog(Request r) {
        return single("item", logFull(ownLog(user(r, true), r.param("id"))));
    }

    private JsonObject saveFishingLog(Request r) {
        JsonObject user = user(r, true);
        JsonObject fishery = byId(array("fisheries"), r.param("id_fishery"));
        String name = r.param("fishery_name");
        if (name.isEmpty() && fishery != null) {
            name = str(fishery, "name");
        }
        if (name.isEmpty()) {
            throw new ApiError(400, "Wybierz łowisko.");
        }
        String start = r.param("start_date");
        if (start.isEmpty()) {
            throw new ApiError(400, "Podaj datę rozpoczęcia wyprawy.");
        }
        Double lat = doubleParam(r, "lat");
        Double lon = doubleParam(r, "lon");
        if (lat == null || lon == null || (lat == 0 && lon == 0)) {
            // no position chosen: the fishery's own
            lat = fishery != null ? fishery.get("lat").getAsDouble() : 0;
            lon = fishery != null ? fishery.get("lon").getAsDouble() : 0;
        }
        JsonObject log = new JsonObject();
        log.addProperty("id", String.valueOf(nextLogId++));
        log.addProperty("id_user", str(user, "id"));
        log.addProperty("id_fishery", r.param("id_fishery"));
        log.addProperty("fishery_name", name);
        log.addProperty("start_date", start);
        log.addProperty("end_date", r.param("end_date"));
        log.addProperty("lat", lat);
        log.addProperty("lon", lon);
        log.addProperty("public", r.param("public").equals("1") ? "1" : "0");
        log.add("fishes", new JsonArray());
        logs.add(log);
        return single("item", logFull(log));
    }

    private void dropImages(JsonObject fish) {
        for (JsonElement image : fish.getAsJsonArray("images")) {
            uploads.remove(str(image.getAsJsonObject(), "id"));
        }
    }

    /** Ids sent as [{"id":"12"}] or [12, 13]: the user's uploads not yet on the fish. */
    private void addImages(JsonObject user, JsonObject fish, String ids) {
        if (ids.isEmpty()) {
            return;
        }
        JsonArray list;
        try {
            list = new JsonParser().parse(ids).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiError(400, "Nieprawidłowa lista zdjęć: " + ids);
        }
        JsonArray images = fish.getAsJsonArray("images");
        for (JsonElement e : list) {
            String id = e.isJsonObject() ? str(e.getAsJsonObject(), "id") : e.getAsString();
            Stored stored = uploads.get(id);
            if (stored == null || !stored.owner.equals(str(user, "id")) || byId(images, id) != null) {
                continue;
            }
            JsonObject image = new JsonObject();
            image.addProperty("id", id);
            image.addProperty("image", "{base}uploads/" + id + extension(stored.contentType));
            images.add(image);
        }
    }

    /** The app sends every field on a new fish and on an update. */
    private void setFishFields(Request r, JsonObject fish) {
        JsonObject atlas = byId(array("fishes"), r.param("id_fish"));
        String name = r.param("fish_name");
        if (name.isEmpty() && atlas != null) {
            name = str(atlas, "name");
        }
        if (name.isEmpty()) {
            throw new ApiError(400, "Podaj nazwę ryby.");
        }
        fish.addProperty("id_fish", r.param("id_fish").isEmpty() ? "0" : r.param("id_fish"));
        fish.addProperty("fish_name", name);
        for (String key : new String[]{"lenght", "weight", "description"}) {
            fish.addProperty(key, r.param(key));
        }
    }

    private JsonObject saveFishingLogFish(Request r) {
        JsonObject user = user(r, true);
        JsonObject log = ownLog(user, r.param("id_fishing_log"));
        JsonObject fish = new JsonObject();
        fish.addProperty("id", String.valueOf(nextFishId));
        fish.addProperty("id_fishing_log", str(log, "id"));
        setFishFields(r, fish);
        fish.add("images", new JsonArray());
        addImages(user, fish, r.param("images"));
        nextFishId++;
        log.getAsJsonArray("fishes").add(fish);
        return single("items", fish.deepCopy());
    }

    private JsonObject updateFishingLogFish(Request r) {
        JsonObject user = user(r, true);
        JsonObject[] found = ownFish(user, r.param("id"));
        setFishFields(r, found[1]);
        addImages(user, found[1], r.param("images"));
        return new JsonObject();
    }

    private JsonObject deleteFishingLogFish(Request r) {
        JsonObject user = user(r, true);
        JsonObject[] found = ownFish(user, r.param("id"));
        dropImages(found[1]);
        found[0].getAsJsonArray("fishes").remove(found[1]);
        return new JsonObject();
    }

    private JsonObject deleteFishingLogImage(Request r) {
        JsonObject user = user(r, true);
        String id = r.param("id");
        boolean removed = false;
        for (JsonObject log : logs) {
            if (!str(log, "id_user").equals(str(user, "id"))) {
                continue;
            }
            for (JsonElement fish : log.getAsJsonArray("fishes")) {
                JsonArray images = fish.getAsJsonObject().getAsJsonArray("images");
                JsonObject image = byId(images, id);
                if (image != null) {
                    images.remove(image);
                    removed = true;
                }
            }
        }
        Stored stored = uploads.get(id);
        if (stored != null && stored.owner.equals(str(user, "id"))) {
            uploads.remove(id);
            removed = true;
        }
        if (!removed) {
            throw new ApiError(404, "Nie ma zdjęcia o id " + id);
        }
        return new JsonObject();
    }

    private static String extension(String contentType) {
        String t = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        return t.contains("png") ? ".png" : t.contains("gif") ? ".gif" : t.contains("webp") ? ".webp" : ".jpg";
    }

    private JsonObject uploadImages(Request r) {
        JsonObject user = user(r, false);
        Form.Upload file = r.form.files.get("images");
        if (file == null || file.data.length == 0) {
            throw new ApiError(400, "Brak pliku zdjęcia.");
        }
        String type = file.contentType;
        if (type == null || !type.matches("image/[a-z0-9.+-]+")) {
            String name = file.fileName.toLowerCase(Locale.ROOT);
            type = name.endsWith(".png") ? "image/png" : name.endsWith(".gif") ? "image/gif" : "image/jpeg";
        }
        String id = String.valueOf(nextImageId++);
        uploads.put(id, new Stored(str(user, "id"), type, file.data));
        JsonObject image = new JsonObject();
        image.addProperty("id", id);
        image.addProperty("image", "{base}uploads/" + id + extension(type));
        return single("items", image);
    }
}
