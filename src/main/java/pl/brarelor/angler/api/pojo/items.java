/*
 * Gson-mapped record shared by many JSON payloads: each @SerializedName ties a field to a JSON
 * key, and a response fills only the keys it carries while the rest keep their defaults. The
 * overloaded constructors build the same type by hand, each setting one subset of fields. Lists
 * other than weather start as empty ArrayLists; weather, main1, calendar and every String start
 * null, and numbers start at zero. The private fields weather, main1 and calendar are reached
 * through accessors.
 */
package pl.brarelor.angler.api.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import pl.brarelor.angler.api.pojo.article.Images;

public class items {
    /**
     * Every constructor, including the no-arg one, runs these initializers, so a key missing from
     * the JSON leaves an empty list rather than null.
     */
    @SerializedName("images") public List<Images> images = new ArrayList<>();
    @SerializedName("fishes") public List<fishes> fishes = new ArrayList<>();
    @SerializedName("list") public List<list> list = new ArrayList<>();
    @SerializedName("city") public List<City> city = new ArrayList<>();
    /**
     * Unlike the lists above, this starts null, so getWeather returns null when a payload has no
     * "weather" key.
     */
    @Expose @SerializedName("weather") private List<weather> weather = null;
    @SerializedName("banner") public String banner;
    @SerializedName("title") public String title;
    @SerializedName("id") public String id;
    @SerializedName("name") public String name;
    @SerializedName("latin_name") public String latin_name;
    /**
     * Primitive fields cannot be null, so an absent "lat" or "lon" reads as 0.0, indistinguishable
     * from a real zero coordinate.
     */
    @SerializedName("lat") public double lat;
    @SerializedName("lon") public double lon;
    @SerializedName("after") public int after;
    @SerializedName("current_time") public String current_time;
    @SerializedName("image") public String image;
    @Expose @SerializedName("distance") public float distance;
    @SerializedName("price_old") public String price_old;
    @SerializedName("price_new") public String price_new;
    @SerializedName("link") public String link;
    @SerializedName("logo") public String logo;
    @SerializedName("id_fishery") public String id_fishery;
    @Expose @SerializedName("fishery_name") public String fishery_name;
    @SerializedName("start_date") public String start_date;
    @SerializedName("end_date") public String end_date;
    /**
     * A Java field cannot be named public, a reserved word, so publicc carries the JSON "public"
     * key.
     */
    @Expose @SerializedName("public") public String publicc;
    @SerializedName("catid") public String catid;
    @SerializedName("category_title") public String category_title;
    @SerializedName("introtext") public String introtext;
    @SerializedName("country") public String country;
    @SerializedName("publish_up") public String publish_up;
    @SerializedName("speed") public double speed;
    /**
     * Named main1 but serialized as "main"; getMain and setMain are its accessors.
     */
    @Expose @SerializedName("main") private Main main1;
    @Expose @SerializedName("text") public String text;
    @Expose @SerializedName("fish_count") public int fish_count;
    @Expose @SerializedName("fishery_type") public int fishery_type;
    @Expose @SerializedName("dt") public float dt;
    @Expose @SerializedName("from_url") public int from_url;
    @Expose @SerializedName("url") public String url;
    @Expose @SerializedName("post_title") public String post_title;
    @Expose @SerializedName("post_content") public String post_content;
    @Expose @SerializedName("protection_period_start") public String protection_period_start;
    @Expose @SerializedName("protection_period_end") public String protection_period_end;
    @Expose @SerializedName("protective_dim") public String protective_dim;
    @SerializedName("percent") public String percent;
    public Calendar getCalendar() {
        return calendar;
    }

    /**
     * Read only through getCalendar; it is null unless the payload has a "calendar" key.
     */
    @Expose @SerializedName("calendar") private Calendar calendar;

    public List<weather> getWeather() {
        return weather;
    }

    /**
     * Constructors below set only their listed fields and leave all others at their defaults;
     * here, for example, lat and lon stay 0.0 and id stays null.
     */
    public items(String image, String name, String price_old, String price_new, String link) {
        this.image = image;
        this.name = name;
        this.price_old = price_old;
        this.price_new = price_new;
        this.link = link;
    }

    public items (String id, String name, double lat, double lon) {
        this.id = id;
        this.name = name;
        this.lat = lat;
        this.lon = lon;
    }

    public items (String id, String image, String name, double lat, double lon) {
        this.id = id;
        this.image = image;
        this.name = name;
        this.lat = lat;
        this.lon = lon;
    }

    public items (String id, String image, String name, double lat, double lon, float distance) {
        this.id = id;
        this.image = image;
        this.name = name;
        this.lat = lat;
        this.lon = lon;
        this.distance = distance;
    }

    /**
     * Same as the five-argument price constructor plus percent; with exactly five strings Java
     * picks the other overload, and percent stays null.
     */
    public items(String image, String name, String price_old, String price_new, String link, String percent) {
        this.image = image;
        this.name = name;
        this.price_old = price_old;
        this.price_new = price_new;
        this.link = link;
        this.percent = percent;
    }

    /**
     * Argument order matters: lat and lon sit between end_date and publicc, so the last string
     * argument lands in publicc.
     */
    public items (String id, String id_fishery, String fishery_name, String start_date, String end_date, double lat, double lon, String publicc) {
        this.id = id;
        this.id_fishery = id_fishery;
        this.fishery_name = fishery_name;
        this.start_date = start_date;
        this.end_date = end_date;
        this.lat = lat;
        this.lon = lon;
        this.publicc = publicc;
    }

    /**
     * Replaces the initial empty images list with the argument, so passing null leaves images null
     * rather than empty.
     */
    public items (String id, String title, List<Images> images, String category_title) {
        this.id = id;
        this.title = title;
        this.images = images;
        this.category_title = category_title;
    }

    public items(String id, String catid, String title, String image, String category_title,  int from_url, String url) {
        this.id = id;
        this.catid = catid;
        this.title = title;
        this.image = image;
        this.category_title = category_title;
        this.from_url = from_url;
        this.url = url;
    }

    public items (String id, String title, String image) {
        this.id = id;
        this.title = title;
        this.image = image;
    }

    public items (String id, String name) {
        this.id = id;
        this.name = name;
    }

    public items (String title) {
        this.title = title;
    }

    /**
     * The no-arg form leaves every field at its default; Gson uses it to create instances before
     * filling fields from JSON.
     */
    public items () {

    }

    public Main getMain() {
        return main1;
    }

    public void setMain(Main main1) {
        this.main1 = main1;
    }

    public List<list> getList () {
        return list;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }


    public List<pl.brarelor.angler.api.pojo.fishes> getFishes() {
        return fishes;
    }

    public void setFishes(List<pl.brarelor.angler.api.pojo.fishes> fishes) {
        this.fishes = fishes;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }
}
