package pl.brarelor.angler.ui.activity.tapety;

import android.content.Context;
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
import pl.brarelor.angler.api.pojo.items;

/**
 * Wallpaper rows. The adapter keeps its own list, which setlist extends and clear empties.
 */
public  class TapetaAdapter extends RecyclerView.Adapter<TapetaAdapter.ViewHolder> {
    private List<items> atlaslist = new ArrayList<>();
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    public TapetaAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.tapeta_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to imageView
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Loads the item's link. thumbnail(0.5f) shows a half-size preview first, and
        // DiskCacheStrategy.ALL caches both the source and the resized image.
        Glide.with(holder.item_img.getContext())
                .load(atlaslist.get(position).link)
                .thumbnail(0.5f) // size multiplier
                .crossFade()
                .placeholder(R.drawable.place)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.item_img);
    }


    /**
     * Appends and does not replace. Calling it twice without clear shows each item twice.
     */
    public void setlist(List<items> lista) {
        atlaslist.addAll(lista);
        notifyDataSetChanged();
    }
    public void clear() {
        atlaslist.clear();
        notifyDataSetChanged();
    }
    /**
     * Does not notify the RecyclerView, so the new item stays hidden until a later notify call.
     */
    public void addFiltr(items items) {
        atlaslist.add(items);
    }


    // total number of items
    @Override
    public int getItemCount() {
        return atlaslist.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView item_img;

        public ViewHolder(View itemView) {
            super(itemView);
            item_img = itemView.findViewById(R.id.item_img);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION (-1) during layout changes, and it is passed
            // on unchecked.
            if (mClickListener != null) mClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    // convenience method for getting data at click position
    public String getItem(int id) {
        // Returns the id field. An index outside the list throws IndexOutOfBoundsException.
        return atlaslist.get(id).id;
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
