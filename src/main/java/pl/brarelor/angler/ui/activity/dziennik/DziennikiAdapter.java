/*
 * RecyclerView adapter for the trip list. setlist replaces all rows and redraws them, and clear
 * empties the list. Each ViewHolder binds a trip's fishery name and a "start - end" line, and it
 * passes taps with the row's adapter position to the ItemClickListener if one is set.
 */
package pl.brarelor.angler.ui.activity.dziennik;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pl.brarelor.angler.R;
import pl.brarelor.angler.api.pojo.items;

/**
 * Rows of the fishing log list: each trip's fishery name and its start and end dates. The adapter
 * keeps its own copy of the rows, so clear() leaves the caller's list alone.
 */
public class DziennikiAdapter extends RecyclerView.Adapter<DziennikiAdapter.ViewHolder> {

    private final List<items> list = new ArrayList<>();
    private final LayoutInflater mInflater;
    /**
     * Optional; a tap does nothing while it is null.
     */
    private ItemClickListener mClickListener;

    public DziennikiAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.dzienniki_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        items item = list.get(position);
        holder.name.setText(item.fishery_name);
        // For example, start_date "A" and end_date "B" show as "A - B"; a null field is printed as
        // "null".
        holder.dates.setText(item.start_date + " - " + item.end_date);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setlist(List<items> list) {
        // Clearing first means a null argument makes addAll throw and leaves the adapter empty.
        this.list.clear();
        this.list.addAll(list);
        // A full refresh is used, so no row animations run.
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView name, dates;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.dziennik_fishery);
            dates = itemView.findViewById(R.id.dziennik_dates);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return -1 (RecyclerView.NO_POSITION) while the layout is
            // changing, and that value is passed on as it is.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    /**
     * Receives the tapped row view and its position in the adapter's own list.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
