/*
 * Opens the app's main screen under Robolectric at a fixed phone size, with the app's server
 * running, then renders the whole scrollable page to a PNG and prints every visible text in the
 * window.
 */
package pl.brarelor.angler;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: runs the app from its launcher (App, then MainActivity) against the
 * stand-in API server, saves a picture of the main screen as target/main-screen.png and prints the
 * texts on it. Not a test: surefire runs it only when named with -Dtest=StartMain.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartMain {
    @Test
    public void start() throws Exception {
        TestServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The condition is only the clock, so await runs the main looper for about three seconds
        // whatever the app does, giving the server's answers time to arrive and be shown; await's
        // ten-second limit is never reached.
        long end = System.currentTimeMillis() + 3000;
        TestServer.await(() -> System.currentTimeMillis() > end);

        // The scroll view's single child holds the whole page, so drawing it rather than the
        // window also captures rows below the visible screen.
        View content = activity.scrollView.getChildAt(0);
        int width = activity.getWindow().getDecorView().getWidth();
        // Exact window width and unspecified height let the content take its full natural height.
        // At w411dp and xhdpi (density 2) the width comes to about 822 px.
        content.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Without this layout pass the view keeps its old bounds, so the bitmap size and the
        // drawing would not match the freshly measured page.
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        // A new ARGB_8888 bitmap is fully transparent; white makes areas with no background of
        // their own show as white in the PNG.
        bitmap.eraseColor(Color.WHITE);
        content.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, so the file lands in the
        // project's target folder when run from the project root.
        File file = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        printTexts(activity.getWindow().getDecorView());
    }

    /**
     * A view that is not VISIBLE (INVISIBLE or GONE) is skipped together with its whole subtree,
     * since the return comes before the recursion. Empty texts are not printed, and the order is
     * depth-first in child order.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
