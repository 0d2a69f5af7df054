/*
 * Backs the fisheries RecyclerView with a list of items and an optional loading footer row. The
 * footer is an empty items object kept as the last element while isLoadingAdded is true.
 * getItemViewType reports that last position as LOADING, so a progress row is inflated there and
 * item rows everywhere else. Item rows load the image with Glide, show the name and open the
 * detail screen with the item's id on click.
 */
package pl.brarelor.angler.ui.activity.Lowiska;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import pl.brarelor.angler.R;
import pl.brarelor.angler.api.pojo.items;
import pl.brarelor.angler.ui.activity.Lowiska.details.LowiskaDetailsActivity;

public class LowiskaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * Public and replaceable through setList, which is why getItemCount guards against null. The
     * footer lives in this same list, so its size includes it.
     */
    public List<items> results;
    private Context context;
    /**
     * Marks that the last element of results is the footer placeholder rather than a fisheries
     * item.
     */
    private boolean isLoadingAdded = false;

    public LowiskaAdapter(Context context) {
        this.context = context;
        results = new ArrayList<>();
    }

    public List<items> getList() {
        return results;
    }

    /**
     * Swaps the backing list reference; no change notification is sent here.
     */
    public void setList(List<items> list) {
        this.results = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than ITEM or LOADING, and getItemViewType returns
        // only those two.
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
        View v1 = inflater.inflate(R.layout.lowiska_item, parent, false);

        viewHolder = new ItemsVH(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Read before the type switch, so for the footer row this is the empty placeholder, which
        // the LOADING branch leaves unused.
        final items items = results.get(position);

        switch (getItemViewType(position)) {
            case ITEM:
                final ItemsVH itemsVH = (ItemsVH) holder;


                // DiskCacheStrategy.ALL keeps fetched images on disk for later binds, and the
                // placeholder shows until the load finishes.
                Glide.with(itemsVH.image.getContext())
                        .load(items.image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.place)
                        .into(itemsVH.image);
                itemsVH.title.setText(items.name);
                // A new listener is set on each bind because holders are reused for other
                // positions; the final items lets it read this row's id.
                itemsVH.rel.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, LowiskaDetailsActivity.class);
                        intent.putExtra("id", items.id);
                        context.startActivity(intent);
                    }
                });


                break;
            case LOADING:
//                Do nothing
                break;
        }
    }

    @Override
    public int getItemCount() {
        return results == null ? 0 : results.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 50 rows plus the footer give a size of 51, so position 50 is LOADING. Once
        // removeLoadingFooter clears the flag, every position is ITEM.
        return (position == results.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }


    /*
        Helpers
        _________________________________________________________________________________________________
     */

    public void add(items item) {
        results.add(item);
        // Sends one insert notification per row, so addAll of 50 rows sends 50 events.
        notifyItemInserted(results.size() - 1);
    }

    public void addAll(List<items> rows) {
        for (items result : rows) {
            add(result);
        }
    }

    /**
     * Found with indexOf, so equality follows items.equals; an element not in the list gives -1
     * and nothing changes.
     */
    public void remove(items city) {
        int position = results.indexOf(city);
        if (position > -1) {
            results.remove(position);
            notifyItemRemoved(position);
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    /**
     * The footer must stay the last element, since getItemViewType and removeLoadingFooter look
     * only at the end of the list.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new items());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // On an empty list this index is -1 and getItem throws; otherwise the last element is
        // removed if it is non-null.
        int position = results.size() - 1;
        items item = getItem(position);

        if (item != null) {
            results.remove(position);
            notifyItemRemoved(position);
        }
    }

    public items getItem(int position) {
        return results.get(position);
    }

    /**
     * Holder for the footer row; it has no views to fill, matching the empty LOADING branch in
     * onBindViewHolder.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the title, click area and image views once per inflated row, so binding does not
     * search the view tree again.
     */
    protected class ItemsVH extends RecyclerView.ViewHolder {
        private TextView title;
        private RelativeLayout rel;
        private ImageView image;


        public ItemsVH(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.title);
            rel = (RelativeLayout) itemView.findViewById(R.id.rel);
            image = (ImageView) itemView.findViewById(R.id.Image);


        }
    }
}
