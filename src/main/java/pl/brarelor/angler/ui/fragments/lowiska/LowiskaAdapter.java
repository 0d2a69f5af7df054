/*
 * Binds a list of lowiska entries to RecyclerView rows inflated from lowiska_item. Each row shows
 * a name, a distance rounded to two decimals with a " KM " suffix, and an image loaded by Glide.
 * setLowiskalist appends to the backing list, so a caller that wants to replace the contents calls
 * clear first. A row click goes through ViewHolder to the optional ItemClickListener with the
 * adapter position, and getItem maps that position back to the entry's id.
 */
package pl.brarelor.angler.ui.fragments.lowiska;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import pl.brarelor.angler.api.pojo.lowiska;

public class LowiskaAdapter extends RecyclerView.Adapter<LowiskaAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until data arrives; setLowiskalist and clear change it
     * and notify the RecyclerView.
     */
    private List<lowiska> lowiskalist = new ArrayList<>();

    private LayoutInflater mInflater;
    /**
     * Stays null until setClickListener is called, and until then clicks are ignored.
     */
    private ItemClickListener mClickListener;

    public LowiskaAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // applies the item layout's params.
        View view = mInflater.inflate(R.layout.lowiska_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(lowiskalist.get(position).name);
        // String.format uses the default locale, so where the decimal separator is a comma 3.456
        // becomes "3,46". The next line turns that into "3.46", and the row shows "3.46 KM ".
        String text = String.format("%.2f", lowiskalist.get(position).distance);
        String dist = text.replaceAll(",", ".");
        holder.desc.setText(dist + " KM ");
        // The single-float setTextSize takes the value in sp.
        holder.desc.setTextSize(10);

        // The memory cache is skipped while the disk cache keeps all image variants. The
        // placeholder shows until loading ends, and Glide replaces any earlier request on the
        // recycled ImageView.
        Glide.with(holder.Image.getContext())
                .load(lowiskalist.get(position).image)
                .placeholder(R.drawable.place)
                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
                .into(holder.Image);

    }

    /**
     * Adds to the existing items instead of replacing them, so two calls without clear show both
     * lists. arrayList must be non-null because its size is read for the log.
     */
    public void setLowiskalist(List<lowiska> arrayList) {
        Log.d("loaded", "lowssiz" + arrayList.size());
        // dodaj wszystko
        lowiskalist.addAll(arrayList);
        notifyDataSetChanged();
    }

    public void clear() {
        lowiskalist.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return lowiskalist.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView Image;
        public TextView name, desc;

        public ViewHolder(View itemView) {
            super(itemView);
            Image = itemView.findViewById(R.id.Image);
            name = itemView.findViewById(R.id.title);
            desc = itemView.findViewById(R.id.desc);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) for a row that is no
            // longer bound, and the listener receives it as is.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // convenience method for getting data at click position
    public String getItem(int id) {
        // Throws IndexOutOfBoundsException for any id outside 0..size-1, including NO_POSITION.
        return lowiskalist.get(id).id;
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // the host will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
