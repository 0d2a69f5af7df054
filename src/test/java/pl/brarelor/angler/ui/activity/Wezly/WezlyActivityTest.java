package pl.brarelor.angler.ui.activity.Wezly;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.brarelor.angler.R;
import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.tools.DatabaseHelper;
import pl.brarelor.angler.ui.activity.Niezbednik.NiezbednikActivity;
import pl.brarelor.angler.ui.activity.Wezly.WezlyDetails.WezlyDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WezlyActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
        new UserStorage(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))
                .setUserwantLocation(false);
    }

    @Test
    public void searchedKnotShowsItsSteps() {
        NiezbednikActivity hub = Robolectric.buildActivity(NiezbednikActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WezlyActivity knots = Robolectric.buildActivity(WezlyActivity.class,
                tap(hub, hub.findViewById(R.id.rcview), 1)).setup().get();
        RecyclerView rows = knots.findViewById(R.id.rcview);
        TestServer.await(() -> rows.getAdapter().getItemCount() == 8);
        DatabaseHelper cache = new DatabaseHelper(knots);
        assertTrue(cache.get("wezly").contains("Węzeł rapala"));
        cache.close();

        search(knots, "Rapala");
        assertEquals(Arrays.asList("Węzeł rapala"), texts(rows, R.id.title));
        WezlyDetailsActivity steps = Robolectric.buildActivity(WezlyDetailsActivity.class, tap(knots, rows, 0)).setup().get();
        RecyclerView stepRows = steps.findViewById(R.id.rcview);
        TestServer.await(() -> stepRows.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("Węzeł rapala", "Krok 1", "Krok 2", "Krok 3", "Krok 4"), texts(stepRows, R.id.title));
        assertEquals("Pętla nie zaciska się na przynęcie, dzięki czemu wobler lepiej pracuje.", texts(stepRows, R.id.description).get(0));
        assertEquals("Zawiąż luźny węzeł prosty 10 cm od końca żyłki.", texts(stepRows, R.id.description).get(1));
    }

    @Test
    public void offlineAKnotShowsItsCopyOrSaysThereIsNoInternet() {
        WezlyActivity online = Robolectric.buildActivity(WezlyActivity.class).setup().get();
        RecyclerView onlineRows = online.findViewById(R.id.rcview);
        TestServer.await(() -> onlineRows.getAdapter().getItemCount() == 8);
        WezlyDetailsActivity first = Robolectric.buildActivity(WezlyDetailsActivity.class, tap(online, onlineRows, 0)).setup().get();
        RecyclerView firstRows = first.findViewById(R.id.rcview);
        TestServer.await(() -> firstRows.getAdapter().getItemCount() > 0);
        List<String> seen = texts(firstRows, R.id.description);

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        WezlyActivity offline = Robolectric.buildActivity(WezlyActivity.class).setup().get();
        RecyclerView rows = offline.findViewById(R.id.rcview);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, rows.getAdapter().getItemCount());

        WezlyDetailsActivity copy = Robolectric.buildActivity(WezlyDetailsActivity.class, tap(offline, rows, 0)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(seen, texts(copy.findViewById(R.id.rcview), R.id.description));
        assertFalse(copy.isFinishing());

        WezlyDetailsActivity none = Robolectric.buildActivity(WezlyDetailsActivity.class, tap(offline, rows, 1)).setup().get();
        assertEquals("Brak dostepu do internetu!", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
    }

    private static List<String> texts(RecyclerView rows, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(rows, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Scrolls the row into view, as the user does before reading or tapping it. */
    private static android.view.View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent tap(android.app.Activity activity, RecyclerView rows, int position) {
        row(rows, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void search(android.app.Activity activity, String text) {
        android.view.View root = activity.getWindow().getDecorView();
        find(root, android.support.v7.view.menu.ActionMenuItemView.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        find(root, android.support.v7.widget.SearchView.class).setQuery(text, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends android.view.View> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
