package pl.brarelor.angler.ui.nav.PZW.SingleArea;

/**
 * Event posted when an http link in an area's section is touched: the address to open in the
 * browser.
 */
public class OpenBrowser {
    private final String url;

    public OpenBrowser(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
