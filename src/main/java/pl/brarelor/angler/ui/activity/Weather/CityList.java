package pl.brarelor.angler.ui.activity.Weather;

/**
 * One city suggested for the forecast: its id, name, country and position.
 */
public class CityList {
    private String id;
    private String name;
    private String country;
    private double lat;
    private double lon;

    public CityList(String id, String name, String country, double lat, double lon) {
        this.id = id;
        this.name = name;
        this.country = country;
        this.lat = lat;
        this.lon = lon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCountry() {
        return country;
    }
}
