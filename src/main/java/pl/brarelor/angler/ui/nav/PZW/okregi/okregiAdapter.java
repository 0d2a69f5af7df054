/*
 * Adapter for the grid in okregiActivity, backed by a mutable list of items. Each row shows a
 * title and a Glide-loaded image, and a tap starts kolaActivity with the row's id, title and image
 * plus the woj string given at construction. A loading footer is an empty items appended as the
 * last entry while isLoadingAdded is true; getItemViewType then reports LOADING for that last
 * position. The add and remove helpers send fine-grained change notifications.
 */
package pl.brarelor.angler.ui.nav.PZW.okregi;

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
import pl.brarelor.angler.ui.nav.PZW.kola.kolaActivity;

public class okregiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Can become null through setList; only getItemCount guards against that.
     */
    private List<items> results;
    private Context context;

    /**
     * True while the last entry in results is the footer placeholder.
     */
    private boolean isLoadingAdded = false;



    private static final int ITEM = 0;
    private static final int LOADING = 1;

    /**
     * Forwarded unchanged as the "woj" extra when a row is tapped.
     */
    String woj;


    public okregiAdapter(Context context, String woj) {
        this.context = context;
        this.woj = woj;
        this.results = new ArrayList<>();
    }

    /**
     * Returns the live list itself, so changes made by the caller are not notified.
     */
    public List<items> getList() {
        return results;
    }

    /**
     * Replaces the list without notifying; the caller must trigger a refresh.
     */
    public void setList(List<items> list) {
        this.results = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType comes from getItemViewType; any value other than ITEM or LOADING leaves the
        // holder null.
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v2);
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
        // Read before the type switch; for the footer this is the empty placeholder, which is not
        // used.
        final items item = results.get(position);

        switch (getItemViewType(position)) {
            case ITEM:
                final ItemsVH itemsVH = (ItemsVH) holder;
                itemsVH.title.setText(item.title);
                // Decodes as an ARGB_8888 bitmap, shows R.drawable.place until it is ready, and
                // caches the source data on disk; transformed results are encoded as PNG at
                // quality 100.
                Glide.with(context)
                        .load(item.image)
                        .asBitmap()
                        .encoder(new BitmapEncoder(Bitmap.CompressFormat.PNG, 100))
                        .placeholder(R.drawable.place)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(itemsVH.img);
                // The listener is set again on every bind and captures this position's item, so a
                // recycled holder opens the entry it currently shows.
                itemsVH.lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, kolaActivity.class);
                        intent.putExtra("id", item.id);
                        intent.putExtra("woj", woj);
                        intent.putExtra("title", item.title);
                        intent.putExtra("img", item.image);
                        context.startActivity(intent);

                    }
                });
                break;
            case LOADING:
                // Loading footer needs no binding
                break;
        }


    }

    @Override
    public int getItemCount() {
        // setList can store null, so a null list counts as zero items.
        return results == null ? 0 : results.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 entries and the footer flag set, position 4 is LOADING and 0–3 are ITEM; without
        // the flag, all are ITEM.
        return (position == results.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /*
   Helpers
   _________________________________________________________________________________________________
    */

    public void add(items r) {
        // Notifies the new last index; after growing to size 3 that is index 2.
        results.add(r);
        notifyItemInserted(results.size() - 1);
    }

    public void addAll(List<items> rows) {
        for (items result : rows) {
            add(result);
        }
    }

    public void remove(items r) {
        // indexOf compares with equals and returns the first match, so only one occurrence is
        // removed; -1 means absent and nothing happens.
        int position = results.indexOf(r);
        if (position > -1) {
            results.remove(position);
            notifyItemRemoved(position);
        }
    }


    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The footer occupies a real slot in results, so getItemCount includes it.
        add(new items());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Takes the last entry whether or not it is the footer; on an empty list, position is -1
        // and getItem throws.
        int position = results.size() - 1;
        items result = getItem(position);

        if (result != null) {
            results.remove(position);
            notifyItemRemoved(position);
        }
    }

    public items getItem(int position) {
        return results.get(position);
    }

    /**
     * Looks up the three views of woj_list once, so that binding only sets their content.
     */
    protected class ItemsVH extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView img;
        private LinearLayout lin;

        public ItemsVH(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.title);
            img = (ImageView) itemView.findViewById(R.id.img);
            lin = (LinearLayout) itemView.findViewById(R.id.lin);
        }


    }

    /**
     * Holds the item_progress view; it has no fields because the footer needs no binding.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }
    }
}
