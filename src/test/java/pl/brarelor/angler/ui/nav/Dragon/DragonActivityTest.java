package pl.brarelor.angler.ui.nav.Dragon;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import pl.brarelor.angler.R;
import pl.brarelor.angler.ui.activity.Article.Screens;
import pl.brarelor.angler.ui.activity.Article.details.ArticleDetailsActivity;
import pl.brarelor.angler.ui.nav.Dragon.GdzieKupic.GdzieKupicActivity;

import static org.junit.Assert.assertEquals;
import static pl.brarelor.angler.TestServer.await;

@RunWith(RobolectricTestRunner.class)
public class DragonActivityTest {

    @Test
    public void consultantArticleAndShopsOpen() {
        Screens.click(Screens.home().findViewById(R.id.dragon));
        DragonActivity dragon = Screens.open(DragonActivity.class);

        Screens.click(dragon.konsultant);
        ArticleDetailsActivity article = Screens.open(ArticleDetailsActivity.class);
        await(() -> Screens.text(article, R.id.title).equals("Konsultant Dragon - zapytaj eksperta"));

        Screens.click(dragon.sprzet);
        RecyclerView shops = Screens.open(GdzieKupicActivity.class).findViewById(R.id.rcview);
        await(() -> shops.getAdapter().getItemCount() == 8 && shops.getChildCount() > 1);
        assertEquals(Arrays.asList("", "Sklep Wędkarski Szczupak"), Screens.texts(shops, R.id.name).subList(0, 2));
        Screens.click(Screens.row(shops, 1));
        Intent link = Screens.next();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://szczupak.example.pl", link.getDataString());
    }
}
