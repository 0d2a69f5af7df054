/*
 * Shows sections as rows, each with a title TextView and a WebView that renders the section's HTML
 * text. On the lift of a touch on a link inside a WebView, the adapter posts an OpenBrowser event
 * on EventBus, which SingleAreaActivity handles by opening the URL outside the app.
 * VideoWebViewClient stops any page the WebView itself starts loading from a URL that contains
 * http. The adapter registers on EventBus when it is constructed. setlist appends sections and
 * clear removes them all, and both refresh the whole list.
 */
package pl.brarelor.angler.ui.nav.PZW.SingleArea;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pl.brarelor.angler.R;
import pl.brarelor.angler.api.pojo.sections;
import pl.brarelor.angler.tools.EventBus;

public class SingleAreaAdapter extends RecyclerView.Adapter<SingleAreaAdapter.ViewHolder> {
    private List<sections> atlaslist = new ArrayList<>();
    private LayoutInflater mInflater;
    public String  id;
    public String  name;
    /**
     * One flag is shared by all rows, so a link tap on any row blocks link taps on every row for
     * two seconds.
     */
    boolean isClickURL = false;

    public SingleAreaAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        EventBus.get().register(this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.atlas_item_sections, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        holder.name.setText(atlaslist.get(position).name);

        // Settings and content are applied on every bind because a recycled holder still shows the
        // previous section. The null base URL gives the HTML a page address that does not contain
        // http, so VideoWebViewClient does not stop it.
        holder.webView.getSettings().setJavaScriptEnabled(true);
        holder.webView.setWebViewClient(new VideoWebViewClient());
        holder.webView.getSettings().setUserAgentString("Mozilla/4.0 (compatible; MSIE 5.01; Windows NT 5.0)");
        holder.webView.loadDataWithBaseURL (null, atlaslist.get(position).text, "text/html", "UTF-8", null);

        // A new listener replaces the old one on each bind, so its position captures only the
        // current section.
        holder.webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                WebView wb = (WebView) v;
                WebView.HitTestResult hr = wb.getHitTestResult();


                // getExtra() holds the URL of the touched link or image, if any. It is read when
                // the finger lifts, after the WebView has taken this touch's down; before that it
                // still holds the previous touch's link. Any extra containing "http", in any case,
                // is posted as an OpenBrowser event.
                if (event.getAction() == MotionEvent.ACTION_UP && hr.getExtra() != null) {
                    if (hr.getExtra().toLowerCase().contains("http")) {

                        // Ignore repeated touches on a link for two seconds
                        if(!isClickURL){
                            EventBus.get().post(new OpenBrowser(hr.getExtra()));
                            isClickURL = true;
                            // The Handler is created on the thread that handles the touch, and
                            // after 2000 ms it clears the flag on that same thread.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isClickURL = false;
                                }
                            },2000);
                        }
                    }
                }

                // Returning false leaves the touch to the WebView for scrolling and for the hit
                // test read on the next event.
                return false;
            }
        });
    }

    /**
     * Appends, so calling it twice with the same list shows each section twice.
     */
    public void setlist(List<sections> items) {
        atlaslist.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        atlaslist.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return atlaslist.size();
    }

    /**
     * A tap on the row outside the WebView is passed to mClickListener if one is set.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView  name;
        public WebView webView;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.title);
            webView = itemView.findViewById(R.id.webView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be NO_POSITION (-1) while the row is detached or rebound, so
            // a listener has to check for it.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    /**
     * shouldOverrideUrlLoading calls loadUrl and then returns false, so the WebView also goes
     * ahead with the navigation. In both cases onPageStarted stops the load once the URL proves to
     * contain http.
     */
    private class VideoWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            view.loadUrl(url);

            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) 
        {
            super.onPageStarted(view, url, favicon);
            // Logs every page start under the tag "body", including the section HTML's own blank
            // page.
            Log.d("body", url);
            // The match ignores case and looks for a substring, so https addresses and any URL
            // that merely contains "http" are stopped as well.
            if (url.toLowerCase().contains("http")) {
                view.stopLoading();
            }
        }
    }

    /**
     * Null until setClickListener is called; row taps are ignored while it is null.
     */
    private ItemClickListener mClickListener;

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setClickListener(SingleAreaAdapter.ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }
}
