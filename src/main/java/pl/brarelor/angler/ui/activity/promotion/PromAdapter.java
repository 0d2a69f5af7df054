/*
 * Feeds a RecyclerView with promotion rows kept in one list, results, which the activity fills
 * through add, addAll and setList. getItemViewType marks the last entry as a loading row while
 * isLoadingAdded is set, and every other entry as an item. onCreateViewHolder inflates one layout
 * per type. onBindViewHolder fills item rows with discount, new price, name and image, and makes
 * the row open the promotion link. addLoadingFooter and removeLoadingFooter work as a pair,
 * because the footer is a real placeholder entry that getItemCount and getList also see.
 */
package pl.brarelor.angler.ui.activity.promotion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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

public class PromAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for Glide image requests and for starting the link intent from bound rows.
     */
    private Context context;


    /**
     * Starts as an empty list, but setList can replace it with any list; getItemCount reports zero
     * when it is null.
     */
    private List<items> results;
    private static final int ITEM = 0;
    private static final int LOADING = 1;

    /**
     * True while the last entry is the placeholder appended by addLoadingFooter; getItemViewType
     * relies on it to type that entry as LOADING.
     */
    private boolean isLoadingAdded = false;



    public PromAdapter(Context context) {
        this.context = context;
        results = new ArrayList<>();

    }

    public List<items> getList() {
        return results;
    }

    /**
     * Swaps the list reference without notifying the RecyclerView, so the caller must trigger a
     * refresh itself.
     */
    public void setList(List<items> list) {
        this.results = list;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only for a type other than ITEM or LOADING, and getItemViewType returns just
        // those two.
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

    /**
     * Empties the list in place and redraws every row; isLoadingAdded is left as it was.
     */
    public void clear() {
        results.clear();
        notifyDataSetChanged();
    }

    @NonNull
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View view = inflater.inflate(R.layout.prom_list, parent, false);

        viewHolder = new ItemsVH(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The entry is read before the type check, so a loading row also reads its placeholder
        // entry.
        final items item = results.get(position);
        switch (getItemViewType(position)) {
            case ITEM:
                final ItemsVH itemsVH = (ItemsVH) holder;

                // Discount shown with a minus sign, e.g. percent 25 is displayed as "-25%".
                itemsVH.cat.setText("-"+results.get(position).percent+"%");

                itemsVH.price_new.setText(item.price_new+ " zł");
                itemsVH.title.setText(item.name);

                // Decodes the image as a full-colour bitmap and caches the downloaded source on
                // disk; a placeholder drawable shows until the image arrives.
                Glide.with(context).load(item.image)
                        .asBitmap()
                        .encoder(new BitmapEncoder(Bitmap.CompressFormat.PNG, 100))
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.drawable.place)
                        .into(itemsVH.img);
                itemsVH.lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The listener captures this row's item; rebinding the holder sets a new
                        // listener with the new item.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.link));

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
        // Example: with 21 entries and the footer added, position 20 is LOADING and positions 0 to
        // 19 are ITEM.
        return (position == results.size() - 1 && isLoadingAdded)? LOADING : ITEM;
    }




    /**
     * Each insertion notifies only its own position, so addAll of 20 rows sends 20 separate insert
     * events.
     */
    public void add(items r) {
        results.add(r);
        notifyItemInserted(results.size() - 1);
    }

    public void addAll(List<items> rows) {
        for (items result : rows) {
            add(result);
        }
    }

    /**
     * Removes the first entry equal to r; nothing changes when r is absent.
     */
    public void remove(items r) {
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
     * The flag is set before the empty placeholder is appended, so the new last entry is typed
     * LOADING when it is bound.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
      add(new items());
    }

    /**
     * Clears the flag and drops the last entry; e.g. 20 rows plus the footer become 20 rows.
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

    public items getItem(int position) {
        return results.get(position);
    }

    /**
     * Looks up its views once at creation, so binding only sets text, image and the click
     * listener.
     */
    protected class ItemsVH extends RecyclerView.ViewHolder {
        private TextView cat;
        private TextView title;
        private TextView price_new;
       private ImageView img;
        private LinearLayout lin;
        public ItemsVH(View itemView) {
            super(itemView);

            cat = itemView.findViewById(R.id.cat);
            title = itemView.findViewById(R.id.title);
            price_new = itemView.findViewById(R.id.price_new);
            img = itemView.findViewById(R.id.img);

            lin = itemView.findViewById(R.id.lin);


        }
    }


    /**
     * The loading row has nothing to fill, so onBindViewHolder skips it.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }
    }
}
