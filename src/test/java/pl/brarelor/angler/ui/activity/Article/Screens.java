package pl.brarelor.angler.ui.activity.Article;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import pl.brarelor.angler.MainActivity;
import pl.brarelor.angler.R;
import pl.brarelor.angler.TestServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of the articles, Dragon and About screens share: the home screen, a tabbed
 * screen's page, the texts a list shows and a user's scroll to its end.
 */
public final class Screens {
    private Screens() {
    }

    /** The home screen, with the location not asked for. */
    public static MainActivity home() {
        TestServer.startWithoutLocation();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The home screen's article strip, once the articles came. */
    public static RecyclerView homeArticles() {
        MainActivity main = home();
        RecyclerView list = main.findViewById(R.id.home_articles).findViewById(R.id.rcview);
        TestServer.await(() -> list.getChildCount() > 0);
        return list;
    }

    /** The list on the page a tabbed screen shows (its pager's current page), once it has rows. */
    public static RecyclerView page(Activity screen) {
        ViewPager pager = screen.findViewById(R.id.pager);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        RecyclerView list = page.getView().findViewById(R.id.main_recycler);
        TestServer.await(() -> list.getChildCount() > 0);
        return list;
    }

    /** The texts of the views with this id in the rows on screen, top to bottom. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** Scrolls to the last row and tells whether that row is the loading footer (a spinner). */
    public static boolean scrollToEnd(RecyclerView list) {
        View row = TestServer.row(list, list.getAdapter().getItemCount() - 1);
        return row instanceof ViewGroup && ((ViewGroup) row).getChildAt(0) instanceof ProgressBar;
    }

    /** Lets the second a list waits before it asks for its next page pass, and the answer come. */
    public static void nextPage(RecyclerView list, int rows) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.await(() -> list.getAdapter().getItemCount() == rows);
    }

    /** Waits until the app tells the user that what it asked the server for did not come. */
    public static void awaitError() {
        TestServer.await(() -> "Wystąpił błąd!.Spróbuj ponownie później!.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
