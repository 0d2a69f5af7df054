/*
 * RecyclerView adapter over a list of items. add and addAll append entries and notify one
 * insertion each. An item row shows the title and an image loaded by Glide, and a click on it
 * opens okregiActivity with the item's id and title as extras. An optional loading footer is a
 * blank items appended by addLoadingFooter, and the isLoadingAdded flag makes the last position
 * report the LOADING view type. removeLoadingFooter clears the flag and removes the last entry.
 */
package pl.brarelor.angler.ui.nav.PZW.wojewodztwa;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;

import java.util.ArrayList;
import java.util.List;

import pl.brarelor.angler.R;
import pl.brarelor.angler.api.pojo.items;
import pl.brarelor.angler.ui.nav.PZW.okregi.okregiActivity;

public class WojewodztwaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int LOADING = 1;
    private static final int ITEM = 0;

    private List<items> results;
    private Context context;

    private boolean isLoadingAdded = false;

    public WojewodztwaAdapter(Context context) {
        this.context = context;
        results = new ArrayList<>();
    }

    /**
     * Returns the live list, so changes made through it reach the RecyclerView only after the
     * caller sends a notification.
     */
    public List<items> getList() {
        return results;
    }

    /**
     * Replaces the list without notifying, so rows on screen stay stale until a later notify call.
     */
    public void setList(List<items> list) {
        this.results = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
                default:
                    break;
        }

        return viewHolder;
    }

    public void clear() {
        results.clear();
        notifyDataSetChanged();
    }

    @NonNull
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.woj_list, parent, false);
        viewHolder = new ItemsVH(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The item is read before the type switch, so the footer position also needs an entry in
        // results, which addLoadingFooter provides.
        final items item = results.get(position);
        switch (getItemViewType(position)) {
            case ITEM:

                final ItemsVH itemsVH = (ItemsVH) holder;

                itemsVH.title.setText(item.title);

                // Decodes as an ARGB_8888 bitmap capped at 600 by 600 and shows the placeholder
                // until it loads. The disk cache keeps the source data, and the PNG encoder is
                // used for bitmaps Glide writes.
                Glide.with(context)
                        .load(item.image)
                        .asBitmap()
                        .encoder(new BitmapEncoder(Bitmap.CompressFormat.PNG, 80))
                        .placeholder(R.drawable.place)
                        .override(600,600)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(itemsVH.img);
                // The listener is set again on each bind, and it captures the final item of that
                // bind, so a recycled row always opens the item it currently shows.
                itemsVH.lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, okregiActivity.class);
                        intent.putExtra("id",item.id);
                        intent.putExtra("title",item.title);
                        context.startActivity(intent);
                    }
                });
                break;

            case LOADING:

                break;
        }
    }

    @Override
    public int getItemCount() {
        return results == null ? 0 : results.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 entries and the footer flag set, position 4 is LOADING and positions 0 to 3 are
        // ITEM; without the flag every position is ITEM.
        return (position == results.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /*
   Helpers
   _________________________________________________________________________________________________
    */

    public void add(items r) {
        results.add(r);
        // The new entry sits at size minus one, for example index 2 once the list holds 3 entries.
        notifyItemInserted(results.size() - 1);
    }

    /**
     * Each row is added and notified on its own, and an empty list changes nothing.
     */
    public void addAll(List<items> rows) {
        for (items result : rows) {
            add(result);
        }
    }

    public void remove(items r) {
        // indexOf matches by equals and finds only the first occurrence; a missing item gives -1,
        // so nothing is removed.
        int position = results.indexOf(r);
        if (position > -1) {
            results.remove(position);
            notifyItemRemoved(position);
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    /**
     * The flag is set before the blank entry is added, so the inserted last position already
     * reports LOADING when it is bound.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new items());
    }

    /**
     * Removes whatever the last entry is, even if no footer was added. It needs a non-empty list,
     * because getItem(-1) throws IndexOutOfBoundsException.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = results.size() - 1;
        items result = getItem(position);

        if (result != null) {
            results.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Throws IndexOutOfBoundsException when the position is outside 0 to size minus one.
     */
    public items getItem(int position) {
        return results.get(position);
    }


    /**
     * Holds the title, image and clickable container views found in a woj_list row.
     */
    protected class ItemsVH extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView img;

        private LinearLayout lin;



        public ItemsVH(View itemView) {
            super(itemView);



            title = itemView.findViewById(R.id.title);
            img=itemView.findViewById(R.id.img);

            lin=itemView.findViewById(R.id.lin);
        }
    }

    /**
     * Holds the item_progress row and has nothing to bind.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);

        }
    }

}
