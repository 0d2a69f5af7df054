package pl.brarelor.angler.api.pojo;

/**
 * One entry of the Niezbędnik hub: title, description and a drawable resource id.
 */
public class Niezbednik {
    public String title;
    private String desc;
    private int image;

    public Niezbednik(String title, String desc, int image) {
        this.title = title;
        this.desc = desc;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getImage() {
        return image;
    }
}
