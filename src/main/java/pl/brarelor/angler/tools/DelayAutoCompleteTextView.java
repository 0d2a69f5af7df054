package pl.brarelor.angler.tools;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;

/**
 * An AutoCompleteTextView that filters its suggestions only once typing has paused for
 * FILTER_DELAY_MS, so each keystroke does not filter again.
 */
public class DelayAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    private static final long FILTER_DELAY_MS = 500;

    private final Handler handler = new Handler();
    private CharSequence pendingText;
    private int pendingKeyCode;
    private final Runnable filter = () -> DelayAutoCompleteTextView.super.performFiltering(pendingText, pendingKeyCode);

    public DelayAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // A newer keystroke replaces the one still waiting.
        handler.removeCallbacks(filter);
        pendingText = text;
        pendingKeyCode = keyCode;
        handler.postDelayed(filter, FILTER_DELAY_MS);
    }
}
