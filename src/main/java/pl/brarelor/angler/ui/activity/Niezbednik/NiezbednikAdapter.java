/*
 * Holds the visible rows as its own list of Niezbednik entries, inflates niezbednik_item rows for
 * them and binds the title, the description and a Glide-loaded image. The caller fills it with
 * setlist, or with clear followed by addFiltr calls and a notifyDataSetChanged, and reads titles
 * back with getItem. Row taps go to the registered ItemClickListener with the row's adapter
 * position.
 */
package pl.brarelor.angler.ui.activity.Niezbednik;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import pl.brarelor.angler.R;
import pl.brarelor.angler.api.pojo.Niezbednik;

public class NiezbednikAdapter extends RecyclerView.Adapter<NiezbednikAdapter.ViewHolder> {

    /**
     * Owned by the adapter; setlist copies entries in rather than keeping the caller's list.
     */
    private List<Niezbednik> list = new ArrayList<Niezbednik>();
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    public NiezbednikAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent supplies layout params, but attachToRoot stays false because RecyclerView
        // attaches the row itself.
        View view = mInflater.inflate(R.layout.niezbednik_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView name;
        public ImageView Image;
        public TextView desc;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.title);
            Image = (ImageView) itemView.findViewById(R.id.Image);
            desc = (TextView) itemView.findViewById(R.id.desc);
            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // Taps are ignored until setClickListener is called; the position passed on can be
            // NO_POSITION during a pending layout.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(list.get(position).getTitle());
        holder.desc.setText(list.get(position).getDesc());
        // The image field is a drawable resource id, boxed to Integer so that Glide loads it as a
        // resource; place is shown until it is ready.
        Glide.with(holder.Image.getContext())
                .load(Integer.valueOf(list.get(position).getImage()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.place)
                .into(holder.Image);
    }

    public void setlist(List<Niezbednik> list) {
        // Appends rather than replaces, so rows already in the list stay.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addFiltr(Niezbednik object) {
        // Sends no change notification; the caller calls notifyDataSetChanged after the last add.
        list.add(object);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    // convenience method for getting data at click position
    public String getItem(int id) {
        // Returns only the title; a position outside the current list throws
        // IndexOutOfBoundsException.
        return list.get(id).title;
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }


    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }


}
