/*
 * Drives the PZW screens with Robolectric. Each tap yields the Intent the app would start, and the
 * next activity is built from that Intent, so the province, district, club path is followed step
 * by step. The other tests check these things: a failed load shows the error toast or placeholder
 * and closes the progress dialog; leaving a screen while it loads closes the dialog too; and
 * regulations open in the article reader. setUp calls TestServer.startWithoutLocation before every
 * test.
 */
package pl.brarelor.angler.ui.nav.PZW;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.brarelor.angler.MainActivity;
import pl.brarelor.angler.R;
import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.ui.activity.Article.details.ArticleDetailsActivity;
import pl.brarelor.angler.ui.nav.PZW.Regulaminy.RegulaminyActivity;
import pl.brarelor.angler.ui.nav.PZW.SingleArea.SingleAreaActivity;
import pl.brarelor.angler.ui.nav.PZW.kola.kolaActivity;
import pl.brarelor.angler.ui.nav.PZW.okregi.okregiActivity;
import pl.brarelor.angler.ui.nav.PZW.wojewodztwa.WojewodztwaActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.brarelor.angler.TestServer.next;
import static pl.brarelor.angler.TestServer.row;
import static pl.brarelor.angler.TestServer.tap;
import static pl.brarelor.angler.TestServer.text;

@RunWith(RobolectricTestRunner.class)
public class PZWActivityTest {

    /**
     * The toast text expected after a failed load, compared whole, including the "!." punctuation.
     */
    private static final String ERROR = "Wystąpił błąd!.Spróbuj ponownie później!.";

    @Before
    public void setUp() {
        TestServer.startWithoutLocation();
    }

    @Test
    public void provinceDistrictClubAndTheClubsLinkOpensTheBrowser() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.after5).performClick();
        // next() gives the Intent started by the click above, so PZWActivity is built the way the
        // app itself launches it.
        PZWActivity pzw = Robolectric.buildActivity(PZWActivity.class, next()).setup().get();
        WojewodztwaActivity provinces = Robolectric.buildActivity(WojewodztwaActivity.class,
                tap(pzw.findViewById(R.id.pzw_wojewodztwa))).setup().get();
        RecyclerView rows = provinces.findViewById(R.id.main_recycler);
        // The list fills in asynchronously, so the test goes on only once all 16 rows are there;
        // row 0 is then the first province.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 16);
        assertEquals("Województwo dolnośląskie", text(rows, 0, R.id.title));

        // Tapping a row's lin view yields the Intent for the next level; the same step repeats
        // from districts to clubs and from a club to its page.
        okregiActivity districts = Robolectric.buildActivity(okregiActivity.class,
                tap(row(rows, 0).findViewById(R.id.lin))).setup().get();
        RecyclerView districtRows = districts.findViewById(R.id.main_recycler);
        TestServer.await(() -> districtRows.getAdapter().getItemCount() == 2);
        assertEquals("Województwo dolnośląskie", text(districts, R.id.woj));
        assertEquals("Okręg PZW w Legnicy", text(districtRows, 1, R.id.title));

        kolaActivity clubs = Robolectric.buildActivity(kolaActivity.class,
                tap(row(districtRows, 1).findViewById(R.id.lin))).setup().get();
        RecyclerView clubRows = clubs.findViewById(R.id.main_recycler);
        TestServer.await(() -> clubRows.getAdapter().getItemCount() == 2);
        assertEquals("Okręg PZW w Legnicy", text(clubs, R.id.woj));
        // In the list, club titles carry a ">>" prefix and spaces, so the expected text includes
        // them, while the club page below shows the bare name.
        assertEquals(">>    Koło PZW \"Szczupak\" Legnica", text(clubRows, 1, R.id.title));

        SingleAreaActivity club = Robolectric.buildActivity(SingleAreaActivity.class,
                tap(row(clubRows, 1).findViewById(R.id.lin))).setup().get();
        TestServer.await(() -> club.findViewById(R.id.header).getVisibility() == View.VISIBLE);
        assertEquals("Koło PZW \"Szczupak\" Legnica", text(club, R.id.name));
        // This is the "text" that ApiServer.getPZWSingleArea builds: the club name, " należy do
        // okręgu: ", the district name and a full stop.
        assertEquals("Koło PZW \"Szczupak\" Legnica należy do okręgu: Okręg PZW w Legnicy.",
                text(club, R.id.text));

        RecyclerView sections = club.findViewById(R.id.rcview);
        // Idling the main looper lets the section list bind its rows, so row 1 and its WebView
        // exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Section 1 is "Kontakt" because getPZWSingleArea adds "Adres" first.
        assertEquals("Kontakt", text(sections, 1, R.id.title));
        WebView contact = row(sections, 1).findViewById(R.id.webView);
        // Searches the HTML the app loaded into the WebView for the first http href. In the
        // Kontakt section, that is the club's www link built by ApiServer.link.
        Matcher link = Pattern.compile("href=\"(http[^\"]*)\"").matcher(shadowOf(contact).getLastLoadDataWithBaseURL().data);
        assertTrue(link.find());
        // The shadow WebView reports whatever hit test result is set on it, so the touch below
        // lands on an anchor with this URL.
        shadowOf(contact).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, link.group(1)));
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 100 ms apart, make a tap, which must start an
        // ACTION_VIEW Intent for the link.
        contact.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        contact.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent browser = next();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("http://kolo1004.pzw.example.pl"), browser.getData());

        // Moves the main looper clock two seconds on before the second gesture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        now = SystemClock.uptimeMillis();
        // This gesture goes down at y 50 and moves to y 20 with no up, a drag over the same
        // anchor. It must start nothing, so next() returns null.
        contact.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 50, 0));
        contact.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 5, 20, 0));
        assertNull(next());
    }

    @Test
    public void provincesAndDistrictsThatFailShowTheError() {
        // With the server down, the provinces screen must show the error toast and leave its
        // progress dialog closed.
        TestServer.down();
        Robolectric.buildActivity(WojewodztwaActivity.class).setup();
        TestServer.await(() -> ERROR.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        TestServer.failing();
        // The second failure goes through TestServer.failing(); the districts screen gets its id
        // and title extras directly, with no list tap.
        Robolectric.buildActivity(okregiActivity.class, new Intent(RuntimeEnvironment.getApplication(), okregiActivity.class)
                .putExtra("id", "1").putExtra("title", "Województwo dolnośląskie")).setup();
        // ShadowToast counts every toast shown in this test, so 2 means the districts screen added
        // one toast to the provinces one.
        TestServer.await(() -> ShadowToast.shownToastCount() == 2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void leavingWhileTheListLoadsClosesTheProgressDialog() {
        // One Intent serves all three screens. setClass retargets it on each pass, and its id, woj
        // and title extras are the ones the districts and clubs screens are given elsewhere in
        // this file.
        Intent legnica = new Intent().putExtra("id", "102").putExtra("woj", "1").putExtra("title", "Okręg PZW w Legnicy");
        for (Class<? extends Activity> screen : Arrays.asList(WojewodztwaActivity.class, okregiActivity.class, kolaActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen,
                    legnica.setClass(RuntimeEnvironment.getApplication(), screen)).create().start().resume();
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());
            controller.pause().stop().destroy();
            assertFalse(progress.isShowing());
        }
    }

    @Test
    public void clubListHeaderOpensTheDistrictsOwnPageAndAFailureShowsThePlaceholder() {
        Intent legnica = new Intent(RuntimeEnvironment.getApplication(), kolaActivity.class)
                .putExtra("id", "102").putExtra("woj", "1").putExtra("title", "Okręg PZW w Legnicy");
        kolaActivity clubs = Robolectric.buildActivity(kolaActivity.class, legnica).setup().get();
        RecyclerView clubRows = clubs.findViewById(R.id.main_recycler);
        TestServer.await(() -> clubRows.getAdapter().getItemCount() == 2);
        // Once the clubs have loaded, the placeholder must stay hidden.
        assertEquals(View.GONE, clubs.findViewById(R.id.placeholder).getVisibility());

        // The header card opens the district's own page. Its Intent carries type "main", and the
        // page built from it shows the district name, as ApiServer.getPZWSingleMainArea serves it.
        Intent main = tap(clubs.findViewById(R.id.cardview));
        assertEquals("main", main.getStringExtra("type"));
        SingleAreaActivity district = Robolectric.buildActivity(SingleAreaActivity.class, main).setup().get();
        TestServer.await(() -> district.findViewById(R.id.header).getVisibility() == View.VISIBLE);
        assertEquals("Okręg PZW w Legnicy", text(district, R.id.name));

        // A copy of the Legnica Intent with woj "2". ApiServer.getPZWArea answers 404 when
        // params[province] is set and differs from the district's province, and the screen must
        // then show the placeholder over an empty list.
        Intent wrongProvince = new Intent(legnica).putExtra("woj", "2");
        kolaActivity failed = Robolectric.buildActivity(kolaActivity.class, wrongProvince).setup().get();
        TestServer.await(() -> failed.findViewById(R.id.placeholder).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) failed.findViewById(R.id.main_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void regulationsOpenInTheArticleReader() {
        PZWActivity pzw = Robolectric.buildActivity(PZWActivity.class).setup().get();
        Intent open = tap(pzw.findViewById(R.id.pzw_regulaminy));
        assertEquals(RegulaminyActivity.class.getName(), open.getComponent().getClassName());
        RegulaminyActivity regulations = Robolectric.buildActivity(RegulaminyActivity.class, open).setup().get();
        RecyclerView rows = regulations.findViewById(R.id.rcview);
        // Five regulation rows are expected. Row 3 is the fishing permit one, and tapping it must
        // open the article reader with article id 3079.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 5);
        assertEquals("Zezwolenia na amatorski połów ryb", text(rows, 3, R.id.title));

        Intent article = tap(rows, 3);
        assertEquals(ArticleDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("3079", article.getStringExtra("id"));
    }
}
