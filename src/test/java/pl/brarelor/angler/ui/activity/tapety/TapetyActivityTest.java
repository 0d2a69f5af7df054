/*
 * Follows a wallpaper from the home screen. The wallpapers button opens a grid of eight, the
 * second row is tapped, and the intent it sends starts the full screen view. That view's button
 * must make the picture the system wallpaper and show the confirmation toast.
 */
package pl.brarelor.angler.ui.activity.tapety;

import android.app.WallpaperManager;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pl.brarelor.angler.MainActivity;
import pl.brarelor.angler.R;
import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.ui.activity.tapety.FullScreen.FullScreenActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TapetyActivityTest {
    @Before
    public void setUp() {
        TestServer.startWithoutLocation();
    }

    @Test
    public void tappedWallpaperOpensFullScreenAndBecomesTheDeviceWallpaper() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.tapety).performClick();
        TapetyActivity tapety = TestServer.open(TapetyActivity.class);
        RecyclerView rows = tapety.findViewById(R.id.rcview);
        TestServer.await(() -> rows.getAdapter().getItemCount() == 8);

        TestServer.row(rows, 1).performClick();
        Intent open = TestServer.next();
        assertEquals(FullScreenActivity.class.getName(), open.getComponent().getClassName());
        // Row 1, the second wallpaper, carries the server address followed by img/tapeta_2.png.
        assertEquals(TestServer.start().url() + "img/tapeta_2.png", open.getStringExtra("link"));

        FullScreenActivity full = Robolectric.buildActivity(FullScreenActivity.class, open).setup().get();
        full.findViewById(R.id.set_wallpaper).performClick();
        WallpaperManager wallpapers = WallpaperManager.getInstance(full);
        // The wallpaper is set only after the picture is fetched, so the check waits until the
        // FLAG_SYSTEM bitmap shows up in the shadow.
        TestServer.await(() -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        // The toast must read the app's own tapety_ustawiono string.
        assertEquals(full.getString(R.string.tapety_ustawiono), ShadowToast.getTextOfLatestToast());
    }
}
