package pl.brarelor.angler.ui.activity.ArticleSingle;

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
public class ArtykulySingleCategoryActivityTest {

    @Test
    public void dragonArticlesPageToTheEnd() {
        TestServer.click(Screens.home().findViewById(R.id.dragon));
        TestServer.click(TestServer.open(DragonActivity.class).findViewById(R.id.artykuly));
        ArtykulySingleCategoryActivity activity = TestServer.open(ArtykulySingleCategoryActivity.class);
        await(() -> activity.rv.getChildCount() > 0);

        assertEquals("Artykuły Dragon", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Kołowrotek Dragon Team Mega Baits - test", Screens.texts(activity.rv, R.id.title).get(0));
        assertEquals("Artykuły Dragon", Screens.texts(activity.rv, R.id.cat).get(0));
        assertTrue(Screens.scrollToEnd(activity.rv));
        Screens.nextPage(activity.rv, 23);
        assertFalse(Screens.scrollToEnd(activity.rv));
        assertEquals("Dragon HM80 - wędki na pstrągi", TestServer.text(activity.rv, 20, R.id.title));
        assertEquals("Konserwacja kołowrotka krok po kroku", TestServer.text(activity.rv, 22, R.id.title));

        assertEquals("3047", TestServer.tap(activity.rv, 22).getStringExtra("id"));
    }
}
