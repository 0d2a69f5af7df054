/*
 * Covers the home articles section. After loading it shows 20 articles and stores them under
 * "articles_fragment", it opens the reader with the tapped article's id, and it opens the full
 * list from its button. A second test starts from a cached article without picture fields and
 * checks that it is listed, and that a tap on a row awaiting relayout opens nothing.
 */
package pl.brarelor.angler.ui.fragments.article;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.brarelor.angler.MainActivity;
import pl.brarelor.angler.R;
import pl.brarelor.angler.tools.DatabaseHelper;
import pl.brarelor.angler.ui.activity.Article.Article.ArticlesActivity;
import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.ui.activity.Article.Screens;
import pl.brarelor.angler.ui.activity.Article.details.ArticleDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pl.brarelor.angler.TestServer.await;

@RunWith(RobolectricTestRunner.class)
public class ArticleFragmentTest {

    @Test
    public void homeArticlesOpenTheReaderAndAllArticles() {
        MainActivity main = Screens.home();
        ArticleFragment fragment = (ArticleFragment) main.getSupportFragmentManager().findFragmentById(R.id.home_articles);
        // Rows appear only after the server answers, so the checks wait until at least one child
        // is laid out.
        await(() -> fragment.recyclerView.getChildCount() > 0);

        assertEquals("Niezbędnik wędkarza - co zabrać nad wodę", Screens.texts(fragment.recyclerView, R.id.title).get(0));
        assertEquals("Porady dla początkujących", Screens.texts(fragment.recyclerView, R.id.cat).get(0));
        assertEquals(20, fragment.recyclerView.getAdapter().getItemCount());
        assertTrue(new DatabaseHelper(RuntimeEnvironment.getApplication()).get("articles_fragment").contains("\"id\":\"1769\""));

        // Row 2, the third article, must hand its own id "3025" to the reader.
        Intent reader = TestServer.tap(fragment.recyclerView, 2);
        assertEquals(ArticleDetailsActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("3025", reader.getStringExtra("id"));
        assertEquals(ArticlesActivity.class.getName(), TestServer.tap(fragment.wszystkie).getComponent().getClassName());
    }

    @Test
    public void aCachedArticleWithoutPicturesIsListedAndATapDuringARefreshOpensNothing() {
        // The cached JSON holds only id, title and category, so binding must cope with no picture
        // data.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).insertPreload("articles_fragment",
                "[{\"id\":\"7\",\"title\":\"Bez zdjęć\",\"category_title\":\"Porady\"}]");
        MainActivity main = Screens.home();
        ArticleFragment fragment = (ArticleFragment) main.getSupportFragmentManager().findFragmentById(R.id.home_articles);
        // The title is read without waiting, so it must come from the cache as the screen starts.
        assertEquals("Bez zdjęć", TestServer.text(fragment.recyclerView, 0, R.id.title));

        View row = TestServer.row(fragment.recyclerView, 0);
        fragment.recyclerView.getAdapter().notifyDataSetChanged(); // the row waits for the next layout
        row.performClick();
        // After notifyDataSetChanged the row has no adapter position until the next layout, so
        // nothing may be started.
        assertNull(TestServer.next());
    }
}
