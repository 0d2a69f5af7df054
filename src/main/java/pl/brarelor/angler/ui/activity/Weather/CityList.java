package pl.brarelor.angler.ui.activity.Weather;

/**
 * One city suggested for the forecast: its id, name and country.
 */
public class CityList {
    private String id;
    private String name;
    private String country;

    public CityList(String id, String name, String country, double lat, double lon) {
        this.id = id;
        this.name = name;
        this.country = country;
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
