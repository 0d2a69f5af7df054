/*
 * Backs a RecyclerView list of article cards with an optional trailing loading row shown while
 * more pages are fetched. All rows live in one list. The loading footer is an empty items object
 * appended to that list, and the isLoadingAdded flag makes getItemViewType report the last
 * position as LOADING, so onCreateViewHolder inflates a progress view there instead of a card.
 * Callers page data in with addAll and call addLoadingFooter while more pages remain. They must
 * call removeLoadingFooter before appending the next page so the footer stays last. Tapping a card
 * opens the details screen with that item's id.
 */
package pl.brarelor.angler.ui.activity.Article;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import pl.brarelor.angler.R;
import pl.brarelor.angler.api.pojo.items;
import pl.brarelor.angler.ui.activity.Article.details.ArticleDetailsActivity;

public class PaginationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;


    private List<items> results;
    private Context context;

    /**
     * True while the last list element is the placeholder footer rather than a real article.
     */
    private boolean isLoadingAdded = false;

    public PaginationAdapter(Context context) {
        this.context = context;

        results = new ArrayList<>();
    }

    public List<items> getList() {
        return results;
    }

    /**
     * Replaces the list reference without any notify call, so the RecyclerView is not refreshed by
     * this alone.
     */
    public void setList(List<items> list) {
        this.results = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {  //Inflate item xml here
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
        // Resets the footer flag along with the rows so that a later real row at the last position
        // is not typed LOADING.
        isLoadingAdded = false;
        results.clear();
        notifyDataSetChanged();
    }

    @NonNull
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.item_list, parent, false);
        viewHolder = new ItemsVH(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The element is read for every position, including the footer, which is an empty items
        // object.
        final items item = results.get(position);

        if (getItemViewType(position) == ITEM) {
            final ItemsVH itemsVH = (ItemsVH) holder;
            itemsVH.title.setText(item.title);
            // length() counts the characters of the text just set. Titles over 30 characters get
            // two lines, and titles over 65 are cut to the first 65 plus "...". For example, a
            // 70-character title shows 65 characters and the ellipsis.
            if (itemsVH.title.length() > 30) {
                itemsVH.title.setLines(2);
            }
            if (itemsVH.title.length() > 65) {
                String tx = item.title.substring(0, 65) + "...";
                itemsVH.title.setText(tx);
            }
            itemsVH.cat.setText(item.category_title);
            // Glide loads the image URL with full disk caching and shows the place drawable until
            // the image arrives.
            Glide.with(context)
                    .load(item.image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.place)
                    .into(itemsVH.img);
            // The listener captures the item bound at this position, so the id sent is that row's
            // id.
            itemsVH.lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, ArticleDetailsActivity.class);
                    i.putExtra("id", item.id);
                    context.startActivity(i);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list passed through setList counts as zero rows here.
        return results == null ? 0 : results.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be LOADING, and only while the flag is set. For example, 21
        // entries with a footer make position 20 LOADING and positions 0 to 19 ITEM.
        return (position == results.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /*
       Helpers
     _________________________________________________________________________________________________
    */

    public void add(items r) {
        results.add(r);
        // Each add notifies one insertion at the new last index, so addAll reports its rows one
        // insertion at a time.
        notifyItemInserted(results.size() - 1);
    }

    public void addAll(List<items> rows) {
        for (items result : rows) {
            add(result);
        }
    }

    public void remove(items r) {
        // indexOf matches by equals, and an item that is not in the list is ignored.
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
        // The flag is set before the add so the new last position is already typed LOADING when it
        // is bound.
        isLoadingAdded = true;
        add(new items());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Removes whatever element is last, which is the footer as long as callers keep it last.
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
     * Holds the title, category, image and click-target views of one card, looked up once when the
     * holder is created.
     */
    protected class ItemsVH extends RecyclerView.ViewHolder {
        private TextView title, cat;
        private ImageView img;
        private LinearLayout lin;

        public ItemsVH(View itemView) {
            super(itemView);
            cat = (TextView) itemView.findViewById(R.id.cat);
            title = (TextView) itemView.findViewById(R.id.title);
            img = (ImageView) itemView.findViewById(R.id.img);
            lin = (LinearLayout) itemView.findViewById(R.id.lin);

        }
    }

    /**
     * Footer holder; the progress layout needs no bindings.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);

        }

    }


}
