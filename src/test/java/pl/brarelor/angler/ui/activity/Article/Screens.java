package pl.brarelor.angler.ui.activity.Article;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import pl.brarelor.angler.MainActivity;
import pl.brarelor.angler.R;
import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.UserStorage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of the articles, Dragon and About screens share: the home screen, the screen the
 * app opens next, the texts a list shows and a user's scroll to its end.
 */
public final class Screens {
    private Screens() {
    }

    /** The home screen, with the location not asked for. */
    public static MainActivity home() {
        TestServer.start();
        new UserStorage(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))
                .setUserwantLocation(false);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The home screen's article strip, once the articles came. */
    public static RecyclerView homeArticles() {
        MainActivity main = home();
        RecyclerView list = main.findViewById(R.id.home_articles).findViewById(R.id.rcview);
        TestServer.await(() -> list.getChildCount() > 0);
        return list;
    }

    /**
     * Clicks as a user does, one tap at a time: lets the main looper run, which also lets
     * ButterKnife take the next click (it ignores clicks until its posted re-enable ran).
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at this position, scrolled onto the screen. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The list on the page a tabbed screen shows (its pager's current page), once it has rows. */
    public static RecyclerView page(Activity screen) {
        ViewPager pager = screen.findViewById(R.id.pager);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        RecyclerView list = page.getView().findViewById(R.id.main_recycler);
        TestServer.await(() -> list.getChildCount() > 0);
        return list;
    }

    /** The text of the view with this id in the row at this position, scrolled onto the screen. */
    public static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Starts, as Android does, the screen the app asked for last; it must be of the given class. */
    public static <T extends Activity> T open(Class<T> screen) {
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The intent the app started last. */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The text of a screen's view. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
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
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(last);
        return row instanceof ViewGroup && ((ViewGroup) row).getChildAt(0) instanceof ProgressBar;
    }

    /** Lets the second a list waits before it asks for its next page pass, and the answer come. */
    public static void nextPage(RecyclerView list, int rows) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.await(() -> list.getAdapter().getItemCount() == rows);
    }
}
