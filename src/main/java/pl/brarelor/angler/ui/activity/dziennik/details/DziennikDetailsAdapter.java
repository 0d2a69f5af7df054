/*
 * setlist copies the trip's fish into the adapter. Each bind writes the fish name and a text built
 * from its length and weight. Each row passes taps to the one registered listener.
 */
package pl.brarelor.angler.ui.activity.dziennik.details;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pl.brarelor.angler.R;
import pl.brarelor.angler.api.pojo.fishes;

/**
 * The fish of one trip: name, length and weight. A tap is passed to the ItemClickListener with the
 * row's position, which is the fish's index in the trip.
 */
public class DziennikDetailsAdapter extends RecyclerView.Adapter<DziennikDetailsAdapter.ViewHolder> {
    /**
     * The adapter's own copy, replaced as a whole by setlist.
     */
    private List<fishes> fishlist = new ArrayList<>();
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    public DziennikDetailsAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.diary_details_fish_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        fishes fish = fishlist.get(position);
        Context context = holder.name.getContext();
        holder.name.setText(fish.fish_name);
        // The info text starts empty, so a fish with neither value clears whatever a recycled row
        // showed.
        String info = "";
        if (fish.lenght != null && fish.lenght.length() > 0) {
            // Length keeps only what comes before the first dot, with the length unit string
            // appended: lenght "45.5" gives "45" plus the unit.
            info = fish.lenght.split("\\.", 2)[0] + context.getString(R.string.jednostka_miary);
        }
        if (fish.weight != null && fish.weight.length() > 0) {
            // Weight is kept as given and joined with ", " only when length text exists. lenght
            // "45.5" with weight "2.3" yields "45", the length unit, ", 2.3" and the weight unit;
            // weight alone yields "2.3" and the weight unit.
            info = info + (info.length() > 0 ? ", " : "") + fish.weight + context.getString(R.string.jednostka_wagi);
        }
        holder.info.setText(info);
    }

    /**
     * Replaces the rows with the given fish.
     */
    public void setlist(List<fishes> list) {
        fishlist.clear();
        fishlist.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return fishlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView name;
        public TextView info;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.fishrowname);
            info = (TextView) itemView.findViewById(R.id.fishrowinfo);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps before a listener is set are ignored. getAdapterPosition gives the row's
            // current index, or RecyclerView.NO_POSITION while the row is being removed.
            if (mClickListener != null) {
                mClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    /**
     * Replaces any earlier listener; null turns taps off.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
