/*
 * Robolectric test of the launcher screen against the test server, started without location. The
 * test first checks that the package's launch intent names MainActivity and starts it. It then
 * waits until the server's product, fishery, city and articles appear. Finally it taps each of the
 * six tiles and checks which activity each one starts.
 */
package pl.brarelor.angler;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import java.util.List;

import pl.brarelor.angler.ui.activity.Auth.SignIn.SignInActivity;
import pl.brarelor.angler.ui.activity.Lowiska.LowiskaActivity;
import pl.brarelor.angler.ui.activity.Niezbednik.NiezbednikActivity;
import pl.brarelor.angler.ui.activity.Weather.WeatherActivity;
import pl.brarelor.angler.ui.activity.dziennik.DziennikActivity;
import pl.brarelor.angler.ui.nav.PZW.PZWActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // Runs before each test, so every test starts with its own server state.
        TestServer.startWithoutLocation();
    }

    @Test
    public void launcherShowsTheSectionsFromTheServerAndTheTilesOpenTheirScreens() {
        // The launch intent comes from the package manager, so this also checks the manifest's
        // launcher entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        // The screen fills asynchronously, so the test waits until all four pieces are present,
        // including a non-empty articles list.
        TestServer.await(() -> texts(home.scrollView).contains("Wędka spinningowa Dragon Fishmaker 2,40 m")
                && texts(home.scrollView).contains("Łowisko Relaks")
                && texts(home.scrollView).contains("Gdańsk")
                && ((RecyclerView) home.findViewById(R.id.home_articles).findViewById(R.id.rcview))
                .getAdapter().getItemCount() > 0);
        List<String> shown = texts(home.scrollView);
        // The texts are compared exactly, so the trailing space in "16.63 KM " matters.
        assertTrue(shown.contains("-20%"));
        assertTrue(shown.contains("16.63 KM "));

        // The screens array is parallel to tiles: index i holds the activity expected from tile i.
        Class<?>[] screens = {WeatherActivity.class, DziennikActivity.class, LowiskaActivity.class,
                NiezbednikActivity.class, PZWActivity.class, SignInActivity.class};
        View[] tiles = {home.after1, home.after2, home.after3, home.after4, home.after5, home.after6};
        for (int i = 0; i < tiles.length; i++) {
            Intent next = TestServer.tap(tiles[i]);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only the sixth tile, the sign-in screen, is also checked for its "type" extra being
            // "nav".
            if (i == 5) {
                assertEquals("nav", next.getStringExtra("type"));
            }
        }
    }

    /**
     * Collects the text of every TextView under view, depth-first in child order. Subclasses such
     * as Button count as TextViews. A view that is neither a TextView nor a ViewGroup adds
     * nothing.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
