package pl.brarelor.angler.ui.activity.dziennik;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import pl.brarelor.angler.TestServer;

/**
 * A fresh user of the stand-in server, signed in on the device as the app's sign-in does
 * (register, then UserStorage.saveAuth), who sets up and reads back trips and fish on the server.
 */
public final class Angler {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static int count;

    public final String id;
    public final String key;

    private Angler(String id, String key) {
        this.id = id;
        this.key = key;
    }

    public static Angler signIn() {
        JsonObject auth = post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("function", "register")
                .addFormDataPart("params[email]", "wedkarz" + (++count) + "." + System.nanoTime() + "@example.pl")
                .addFormDataPart("params[password]", "haslo123")
                .addFormDataPart("params[id_device]", "test-device"))
                .getAsJsonArray("item").get(0).getAsJsonObject();
        Angler angler = new Angler(auth.get("id_user").getAsString(), auth.get("key").getAsString());
        TestServer.storage().saveAuth(angler.id, angler.key);
        return angler;
    }

    /** Calls a fishing-log function as this user; params are name, value pairs. */
    public JsonObject call(String function, String... params) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("function", function)
                .addFormDataPart("user[id]", id)
                .addFormDataPart("user[key]", key);
        for (int i = 0; i < params.length; i += 2) {
            form.addFormDataPart("params[" + params[i] + "]", params[i + 1]);
        }
        return post(form);
    }

    public String addTrip(String fishery) {
        return call("saveFishingLog", "id", "-1", "fishery_name", fishery,
                "start_date", "2024-07-01 05:00", "end_date", "2024-07-01 12:00", "public", "0")
                .getAsJsonArray("item").get(0).getAsJsonObject().get("id").getAsString();
    }

    /** A fish with the given uploaded picture ids (may be none); returns the fish id. */
    public String addFish(String trip, String name, String lenght, String weight, String description, String... images) {
        StringBuilder ids = new StringBuilder("[");
        for (String image : images) {
            ids.append(ids.length() > 1 ? "," : "").append("{\"id\":\"").append(image).append("\"}");
        }
        return call("saveFishingLogFish", "id_fishing_log", trip, "fish_name", name, "lenght", lenght,
                "weight", weight, "description", description, "images", ids + "]")
                .getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsString();
    }

    /** A PNG picture the server draws. */
    public static byte[] picture() {
        try (Response response = HTTP.newCall(new Request.Builder()
                .url(TestServer.start().url() + "img/zdjecie_9.png").build()).execute()) {
            return response.body().bytes();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Uploads a picture and returns its id. */
    public String upload() {
        return upload(picture());
    }

    /** Uploads these bytes as a PNG picture, whatever they hold, and returns its id. */
    public String upload(byte[] data) {
        return post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("function", "uploadImages")
                .addFormDataPart("user[id]", id)
                .addFormDataPart("images", "ryba.png", RequestBody.create(MediaType.parse("image/png"), data)))
                .getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsString();
    }

    /** The trip as the server holds it now, with its fishes. */
    public JsonObject trip(String trip) {
        return call("getFishingLog", "id", trip, "public", "0").getAsJsonArray("item").get(0).getAsJsonObject();
    }

    private static JsonObject post(MultipartBody.Builder form) {
        return new JsonParser().parse(TestServer.post(form.addFormDataPart("format", "json").build())).getAsJsonObject();
    }
}
