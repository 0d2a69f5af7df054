/*
 * setArticlelist copies a URL list into the adapter. Each bind loads one URL into the row's image
 * with Glide and sets a tap listener that posts that same URL.
 */
package pl.brarelor.angler.ui.activity.dziennik;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import pl.brarelor.angler.R;
import pl.brarelor.angler.tools.EventBus;
import pl.brarelor.angler.ui.activity.dziennik.PokazRybe.PokazRybeActivity;
import pl.brarelor.angler.ui.activity.dziennik.details.FullScreenImages;

/**
 * Shows the pictures of one fish entry in a row. Tapping a picture posts FullScreenImages with its
 * URL on the EventBus, and PokazRybeActivity opens it full screen.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    /**
     * Owned by the adapter and changed only through setArticlelist, so later changes to the
     * caller's list do not reach the rows.
     */
    private List<String> articlelist = new ArrayList<>();
    private LayoutInflater mInflater;

    public GalleryAdapter(PokazRybeActivity activity) {
        this.mInflater = LayoutInflater.from(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.diary_gallery_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Captured for the listener below; since the listener is replaced on every bind, a
        // recycled row always posts the URL it currently shows.
        final String url = articlelist.get(position);
        // Glide shows the loading drawable until the picture arrives, and caches it on disk so a
        // later bind of the same URL can skip the network.
        Glide.with(holder.image.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.loading)
                .into(holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.get().post(new FullScreenImages(url));
            }
        });
    }

    /**
     * Replaces the shown pictures with the given URLs.
     */
    public void setArticlelist(List<String> articlelist) {
        // Clearing first makes this a replacement: passing two URLs after three leaves two rows. A
        // null list throws at addAll after the old rows are already gone.
        this.articlelist.clear();
        this.articlelist.addAll(articlelist);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return articlelist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.galleryimage);
        }
    }
}
