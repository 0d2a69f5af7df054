/*
 * Shows an atlas entry's sections as rows, each with an HTML title and a WebView for the section
 * text. The activity hands over the sections through setlist. onBindViewHolder renders each one
 * and attaches a touch listener that posts SendLoc on the event bus when a tapped link has a
 * location query. An optional ItemClickListener receives plain row clicks.
 */
package pl.brarelor.angler.ui.activity.AtlasDetails;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.brarelor.angler.R;
import pl.brarelor.angler.api.pojo.sections;
import pl.brarelor.angler.tools.EventBus;

public class AtlasDetailsAdapter extends RecyclerView.Adapter<AtlasDetailsAdapter.ViewHolder> {

    /**
     * Only grows through setlist and only empties through clear.
     */
    private List<sections> atlaslist=new ArrayList<>();
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    public String id;
    public String name;
    public AtlasDetailsAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        // The adapter registers itself on the same bus the activity listens to.
        EventBus.get().register(this);

    }



    // inflates the row layout from xml when needed
    @Override
    public AtlasDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.atlas_item_sections, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views of each row
    @Override
    public void onBindViewHolder(AtlasDetailsAdapter.ViewHolder holder, final int position) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and later, these flags put a line break after block elements. Both
            // branches first rewrite "<br />" as "<br>".
            holder.name.setText(Html.fromHtml(atlaslist.get(position).name.replaceAll("<br />","<br>"),Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));

        } else {
            holder.name.setText(Html.fromHtml(atlaslist.get(position).name.replaceAll("<br />","<br>")));
        }

        WebSettings webSettings = holder.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        holder.webView.setWebViewClient(new VideoWebViewClient());
        holder.webView.getSettings().setUserAgentString("Mozilla/4.0 (compatible; MSIE 5.01; Windows NT 5.0)");

        String data = atlaslist.get(position).text;
        Log.d("asdfasdfasdf",data);
        // The first section shows its images at full width, while later sections shrink images to
        // 20px. For example, row 2 gets "<style>img{width:20px}</style>" placed before its text.
        if (position == 0){
            holder.webView.loadDataWithBaseURL(null,"<style>img{width:100%}</style>"+data,"text/html","UTF-8",null);

        }else {
            holder.webView.loadDataWithBaseURL(null,"<style>img{width:20px}</style>"+data,"text/html","UTF-8",null);
        }
        // a touched link carrying a "location=lat,lon" query posts that position for the map
        holder.webView.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
        WebView.HitTestResult hr = ((WebView)view).getHitTestResult();


        // Only the lift that ends a touch posts, once per tap. getExtra is null when the touch is
        // not on a link or image, so such touches post nothing.
        if(motionEvent.getAction() == MotionEvent.ACTION_UP && hr.getExtra() != null){

            // For a link whose query is location=52.2,21.0, the split gives lat "52.2" and lon
            // "21.0", which are posted as doubles. A value without a comma throws
            // ArrayIndexOutOfBoundsException.
            Uri queryUri = Uri.parse(hr.getExtra());
            String atribute =queryUri.getQueryParameter("location");
            if (Objects.equals(atribute, null)!=true) {
                String[] latlon = atribute.split(",");

                String lat = latlon[0];
                String lon = latlon[1];
                EventBus.get().post(new SendLoc(Double.parseDouble(lat), Double.parseDouble(lon)));
            }
        }
        // Returning false leaves the touch to the WebView, so scrolling and link handling still
        // run.
        return false;
        }});
    }

    /**
     * Appends to the rows already held rather than replacing them, then redraws everything.
     */
    public void setlist(List<sections> list){
        atlaslist.addAll(list);
        notifyDataSetChanged();
    }

    public void clear(){
        atlaslist.clear();
        notifyDataSetChanged();
    }


    // total number of rows
    @Override
    public int getItemCount() {
        return atlaslist.size();

    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView name;


        public WebView webView;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.title);
            webView = itemView.findViewById(R.id.webView);

            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row's data is
            // changing.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }


    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {

        this.mClickListener = itemClickListener;
    }



    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * Loads every navigated URL in the same WebView instead of handing it to another app.
     */
    private class VideoWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return false;

        }
    }
}
