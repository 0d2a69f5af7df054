/*
 * Shows a paged list of video rows in a RecyclerView and opens a row's video on YouTube when the
 * row is tapped. All rows live in one results list that callers fill with add, addAll or
 * setMovies, and each add reports its new position to the view. The loading footer is a blank
 * items object appended to that same list. isLoadingAdded makes getItemViewType report the last
 * position as LOADING, so onCreateViewHolder inflates the progress layout there. Callers must
 * remove the footer before appending the next page, so that the footer ends up last again.
 */
package pl.brarelor.angler.ui.nav.Dragon.Filmy;

import android.content.Context;
import android.content.Intent;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import pl.brarelor.angler.R;
import pl.brarelor.angler.api.pojo.items;

public class FilmyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder: ITEM is a video row, LOADING the progress footer.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private Context context;
    /**
     * True while the last entry of results is the blank footer row; set by addLoadingFooter,
     * cleared by removeLoadingFooter and clear.
     */
    private boolean isLoadingAdded = false;
    private List<items> results;

    public FilmyAdapter(Context context) {
        this.context = context;
        results = new ArrayList<>();
    }

    public List<items> getMovies() {
        return results;
    }

    /**
     * Swaps in the caller's list without notifying the view, so later add and remove calls change
     * that list.
     */
    public void setMovies(List<items> results) {
        this.results = results;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any viewType other than ITEM or LOADING, though getItemViewType returns
        // only those two.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View view = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(view);
                break;
        }
        return viewHolder;
    }
    public void clear() {
        // Drops the footer flag together with the rows, so an emptied list has no LOADING
        // position, and redraws once with notifyDataSetChanged.
        isLoadingAdded = false;
        results.clear();
        notifyDataSetChanged();

    }
    @NonNull
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_list, parent, false);
        return new ItemsVH(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Read before the switch, so the footer position also fetches its blank items even though
        // LOADING binds nothing.
        final items item = results.get(position);

        switch (getItemViewType(position)) {
            case ITEM:
                final ItemsVH itemsVH = (ItemsVH) holder;

                itemsVH.title.setText(item.title);
                // length() is the character count of the title just set: over 30 characters gives
                // two lines, and over 65 cuts it, so an 80-character title shows its first 65
                // characters plus "..." on two lines.
                if(itemsVH.title.length() > 30)
                {
                    itemsVH.title.setLines(2);
                }
                if(itemsVH.title.length() > 65)
                {
                    itemsVH.title.setText(item.title.substring(0,65) + "...");
                }
                // The category label is hidden on every video row.
                itemsVH.cat.setVisibility(View.GONE);

                // Glide loads the image address into img, keeps every loaded form in its disk
                // cache and shows R.drawable.place until the image is ready.
                Glide
                        .with(context)
                        .load(item.image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.place)
                        .into(itemsVH.img);
                (itemsVH.lin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(item.url != null)
                        {
                            String videoId = item.url.replace("//www.youtube.com/embed/","");
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://www.youtube.com/watch?v="+videoId)));
                        }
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
        // Only the last position can be LOADING, and only while the footer flag is set, e.g. 21
        // rows with a footer make position 20 LOADING and 0 to 19 ITEM.
        return (position == results.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /*
   Helpers
   _________________________________________________________________________________________________
    */
    public void add(items r) {
        results.add(r);
        // The new entry is always last, so its index is size minus one after adding.
        notifyItemInserted(results.size() - 1);
    }

    public void addAll(List<items> items) {
        for (items item : items) {
            add(item);
        }
    }

    public void remove(items r) {
        // indexOf matches by equals; an item not in the list changes nothing and sends no
        // notification.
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
        // The flag is set before adding, so when the view asks for the new last position's type it
        // already gets LOADING.
        isLoadingAdded = true;
        add(new items());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Removes whatever entry is last, so call this only while the footer is there; with no
        // rows, getItem(-1) throws.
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
     * Holds a video row's views, looked up once when the holder is created so each bind only sets
     * values.
     */
    protected class ItemsVH extends RecyclerView.ViewHolder {


        private TextView cat;
        private TextView title;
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
     * The progress footer needs no view references, so this holder keeps only its root view.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {


        public LoadingVH(View itemView) {
            super(itemView);
        }
    }
}
