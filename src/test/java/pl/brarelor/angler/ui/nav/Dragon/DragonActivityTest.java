/*
 * Walks through the home entry with id dragon. Once its picture has loaded, the entry opens
 * DragonActivity. Its consultant button leads to an article, and its equipment button leads to a
 * list of shops. Shop rows open their web address, and a tap on a row awaiting relayout opens
 * nothing.
 */
package pl.brarelor.angler.ui.nav.Dragon;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import pl.brarelor.angler.MainActivity;
import pl.brarelor.angler.R;
import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.ui.activity.Article.Screens;
import pl.brarelor.angler.ui.activity.Article.details.ArticleDetailsActivity;
import pl.brarelor.angler.ui.nav.Dragon.GdzieKupic.GdzieKupicActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static pl.brarelor.angler.TestServer.await;

@RunWith(RobolectricTestRunner.class)
public class DragonActivityTest {

    @Test
    public void consultantArticleAndShopsOpen() {
        MainActivity home = Screens.home();
        ImageView picture = home.findViewById(R.id.idragon);
        // The tap is made only after the picture has been set on the home screen.
        await(() -> picture.getDrawable() != null);
        TestServer.click(home.findViewById(R.id.dragon));
        DragonActivity dragon = TestServer.open(DragonActivity.class);

        TestServer.click(dragon.konsultant);
        ArticleDetailsActivity article = TestServer.open(ArticleDetailsActivity.class);
        await(() -> TestServer.text(article, R.id.title).equals("Konsultant Dragon - zapytaj eksperta"));

        TestServer.click(dragon.sprzet);
        RecyclerView shops = TestServer.open(GdzieKupicActivity.class).findViewById(R.id.rcview);
        // Both the item count and more than one laid out child are awaited, so rows 0 and 1 can be
        // read and tapped.
        await(() -> shops.getAdapter().getItemCount() == 8 && shops.getChildCount() > 1);
        // The first row has an empty name and the second a shop name, so the tap on row 1 reaches
        // a named shop.
        assertEquals(Arrays.asList("", "Sklep Wędkarski Szczupak"), Screens.texts(shops, R.id.name).subList(0, 2));
        Intent link = TestServer.tap(shops, 1);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://szczupak.example.pl", link.getDataString());

        View refreshed = TestServer.row(shops, 1);
        // After notifyDataSetChanged the rows have no adapter position until the next layout, so
        // this click must start nothing.
        shops.getAdapter().notifyDataSetChanged();
        refreshed.performClick();
        assertNull(TestServer.next());
    }
}
