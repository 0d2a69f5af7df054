package pl.brarelor.angler.ui.activity.dziennik.details;

/**
 * Posted on the EventBus when a picture in a fish entry's gallery is tapped; carries the URL to
 * show full screen.
 */
public class FullScreenImages {
    private String url;

    public FullScreenImages(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
