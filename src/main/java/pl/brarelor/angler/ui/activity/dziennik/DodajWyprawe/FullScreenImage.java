package pl.brarelor.angler.ui.activity.dziennik.DodajWyprawe;

/**
 * One picture of a fish entry: its URL, its server id and its index in the entry's list. Posted on
 * the EventBus when a picture in the picker is tapped, to show it full screen.
 */
public class FullScreenImage {
    private String url;
    private String id;
    private int position;

    public FullScreenImage(String url, String id, int position) {
        this.url = url;
        this.id = id;
        this.position = position;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }
}
