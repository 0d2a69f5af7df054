package pl.brarelor.angler.ui.activity.tapety;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiServer;
import pl.brarelor.angler.MainActivity;
import pl.brarelor.angler.R;
import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.ui.activity.tapety.FullScreen.FullScreenActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TapetyActivityTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        new UserStorage(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))
                .setUserwantLocation(false);
    }

    @Test
    public void tappedWallpaperOpensFullScreenAndBecomesTheDeviceWallpaper() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.tapety).performClick();
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(TapetyActivity.class.getName(), list.getComponent().getClassName());
        TapetyActivity tapety = Robolectric.buildActivity(TapetyActivity.class, list).setup().get();
        RecyclerView rows = tapety.findViewById(R.id.rcview);
        TestServer.await(() -> rows.getAdapter().getItemCount() == 8);

        rows.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(tapety).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(server.url() + "img/tapeta_2.png", open.getStringExtra("link"));

        FullScreenActivity full = Robolectric.buildActivity(FullScreenActivity.class, open).setup().get();
        full.findViewById(R.id.set_wallpaper).performClick();
        WallpaperManager wallpapers = WallpaperManager.getInstance(full);
        TestServer.await(() -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertEquals(full.getString(R.string.tapety_ustawiono), ShadowToast.getTextOfLatestToast());
    }
}
