/*
 * Walks from the home screen into the about-app screen and checks where its entries lead: the
 * terms entry opens the article reader with the terms title, the privacy and helper entries carry
 * article ids, and the updates screen lists versions whose rows open articles as well.
 */
package pl.brarelor.angler.ui.nav.OAplikacji;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import pl.brarelor.angler.R;
import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.ui.activity.Article.Screens;
import pl.brarelor.angler.ui.activity.Article.details.ArticleDetailsActivity;
import pl.brarelor.angler.ui.nav.OAplikacji.Aktualizacje.AktualizacjeActivity;

import static org.junit.Assert.assertEquals;
import static pl.brarelor.angler.TestServer.await;

@RunWith(RobolectricTestRunner.class)
public class OAplikacjiActivityTest {

    @Test
    public void termsPolicyAboutAndUpdatesOpen() {
        TestServer.click(Screens.home().findViewById(R.id.oaplikacji));
        OAplikacjiActivity about = TestServer.open(OAplikacjiActivity.class);
        TestServer.click(about.regulamin);
        ArticleDetailsActivity terms = TestServer.open(ArticleDetailsActivity.class);
        await(() -> TestServer.text(terms, R.id.title).equals("Regulamin aplikacji"));
        // tap returns the Intent an entry would start, so these two entries are checked by their
        // "id" extra alone, without building the reader.
        assertEquals("2996", TestServer.tap(about.polityka).getStringExtra("id"));
        assertEquals("2993", TestServer.tap(about.pomocnik).getStringExtra("id"));

        TestServer.click(about.aktualizacje);
        RecyclerView updates = TestServer.open(AktualizacjeActivity.class).findViewById(R.id.rcview);
        await(() -> updates.getChildCount() > 0);
        assertEquals(Arrays.asList("Wersja 2.4.0", "Wersja 2.3.2", "Wersja 2.3.0"), Screens.texts(updates, R.id.title).subList(0, 3));
        // Row 1 is the second title, "Wersja 2.3.2"; its intent must name the article reader and
        // carry article id 3084.
        Intent note = TestServer.tap(updates.getChildAt(1));
        assertEquals(ArticleDetailsActivity.class.getName(), note.getComponent().getClassName());
        assertEquals("3084", note.getStringExtra("id"));
    }
}
