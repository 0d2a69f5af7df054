package pl.brarelor.angler.ui.activity.Niezbednik;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pl.brarelor.angler.MainActivity;
import pl.brarelor.angler.R;
import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.ui.activity.Article.details.ArticleDetailsActivity;
import pl.brarelor.angler.ui.activity.Atlas.AtlasActivity;
import pl.brarelor.angler.ui.activity.Wezly.WezlyActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NiezbednikActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
        new UserStorage(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))
                .setUserwantLocation(false);
    }

    @Test
    public void hubRowsOpenTheirScreensAlsoAfterASearch() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.after4).performClick();
        NiezbednikActivity hub = Robolectric.buildActivity(NiezbednikActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = hub.findViewById(R.id.rcview);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Atlas Ryb", "Węzły wędkarskie", "Porozumienia PZW"), titles(rows));

        Class<?>[] screens = {AtlasActivity.class, WezlyActivity.class, ArticleDetailsActivity.class};
        for (int i = 0; i < 3; i++) {
            assertEquals(screens[i].getName(), tap(hub, rows, i).getComponent().getClassName());
        }
        assertEquals("1769", tap(hub, rows, 2).getStringExtra("id"));

        search(hub, "WĘZ");
        assertEquals(Collections.singletonList("Węzły wędkarskie"), titles(rows));
        assertEquals(WezlyActivity.class.getName(), tap(hub, rows, 0).getComponent().getClassName());
    }

    /** Taps the search icon in the action bar and types the text. */
    private static void search(android.app.Activity activity, String text) {
        find(activity.getWindow().getDecorView(), ActionMenuItemView.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SearchView searchView = find(activity.getWindow().getDecorView(), SearchView.class);
        searchView.setQuery(text, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent tap(android.app.Activity activity, RecyclerView rows, int position) {
        row(rows, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Scrolls the row into view, as the user does before reading or tapping it. */
    private static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> titles(RecyclerView rows) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(rows, i).findViewById(R.id.title)).getText().toString());
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
