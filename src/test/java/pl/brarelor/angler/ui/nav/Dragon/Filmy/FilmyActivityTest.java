package pl.brarelor.angler.ui.nav.Dragon.Filmy;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.brarelor.angler.R;
import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.ui.activity.Article.Screens;
import pl.brarelor.angler.ui.nav.Dragon.DragonActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pl.brarelor.angler.TestServer.await;

@RunWith(RobolectricTestRunner.class)
public class FilmyActivityTest {

    private FilmyActivity activity;

    private TabLayout open() {
        TestServer.click(Screens.home().findViewById(R.id.dragon));
        TestServer.click(TestServer.open(DragonActivity.class).findViewById(R.id.filmy));
        activity = TestServer.open(FilmyActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        await(() -> tabs.getTabCount() > 0);
        Screens.page(activity);
        return tabs;
    }

    @Test
    public void videoTabsOpenYouTube() {
        TabLayout tabs = open();
        assertEquals(3, tabs.getTabCount());
        assertEquals("Spinning - filmy", tabs.getTabAt(0).getText());
        tabs.getTabAt(1).select();
        RecyclerView list = Screens.page(activity);
        await(() -> Screens.texts(list, R.id.title).contains("Feeder na Wiśle"));
        assertEquals(4, list.getAdapter().getItemCount());
        assertFalse(Screens.scrollToEnd(list));
        Intent video = TestServer.tap(list, 0);
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("http://www.youtube.com/watch?v=ZeiMjziQHBp", video.getDataString());
    }

    @Test
    public void secondPageFollowsTheFirstAlsoAfterAnotherTab() {
        TabLayout tabs = open();
        RecyclerView list = Screens.page(activity);
        assertEquals(21, list.getAdapter().getItemCount());
        tabs.getTabAt(1).select();
        await(() -> list.getAdapter().getItemCount() == 4);
        tabs.getTabAt(0).select();
        await(() -> list.getAdapter().getItemCount() == 21);
        assertTrue(Screens.scrollToEnd(list));
        Screens.nextPage(list, 22);
        assertFalse(Screens.scrollToEnd(list));
        assertEquals("Spinning w deszczu", TestServer.text(list, 20, R.id.title));
        assertEquals("Sandacz na Warcie", TestServer.text(list, 21, R.id.title));
    }
}
