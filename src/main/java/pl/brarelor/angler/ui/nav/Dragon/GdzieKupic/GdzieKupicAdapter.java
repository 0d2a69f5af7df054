/*
 * Binds shop items to rows inflated from one layout that has two alternative sections. Row 0 shows
 * only the rel section with a logo, and every other row shows the lin section with a logo and a
 * name. Logos load through Glide. A tap on a row is passed to the ItemClickListener with the row's
 * adapter position. The private list is the only data source: setlist and addFiltr append to it,
 * clear empties it, and getItemCount and getItem read it.
 */
package pl.brarelor.angler.ui.nav.Dragon.GdzieKupic;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;

import java.util.ArrayList;
import java.util.List;

import pl.brarelor.angler.R;
import pl.brarelor.angler.api.pojo.items;

public class GdzieKupicAdapter extends RecyclerView.Adapter<GdzieKupicAdapter.ViewHolder> {
    /**
     * Owned by the adapter; setlist copies the caller's elements into it, so later changes to the
     * caller's list do not change these rows.
     */
    private List<items> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    public GdzieKupicAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.gdziekupicitem, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position 0 is laid out differently from every other row: it gets a logo only, and its
        // name is not set.
        if(position == 0) {
            // Both visibilities are set in each branch because holders are recycled. Without this,
            // a holder first bound at position 0 and later reused for position 3 would still show
            // rel. INVISIBLE keeps the hidden section's space in the layout.
            holder.rel.setVisibility(View.VISIBLE);
            holder.lin.setVisibility(View.INVISIBLE);

            // Glide loads the logo as a bitmap in ARGB_8888, shows the place drawable until it
            // arrives, and with DiskCacheStrategy.SOURCE caches the downloaded source data on
            // disk.
            Glide
                    .with(holder.img.getContext())
                    .load(list.get(position).logo)
                    .asBitmap()
                    .encoder(new BitmapEncoder(Bitmap.CompressFormat.PNG, 100))
                    .placeholder(R.drawable.place)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(holder.img);
        }
        else{
            holder.rel.setVisibility(View.INVISIBLE);
            holder.lin.setVisibility(View.VISIBLE);

            Glide
                    .with(holder.img1.getContext())
                    .load(list.get(position).logo)
                    .asBitmap()
                    .encoder(new BitmapEncoder(Bitmap.CompressFormat.PNG, 100))
                    .placeholder(R.drawable.place)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(holder.img1);

            holder.name.setText(list.get(position).name);
        }
    }

    /**
     * Appends and does not replace: two calls with the same 3 items give 6 rows. To replace the
     * rows, call clear first.
     */
    public void setlist(List<items> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the rows and refreshes the view; getItemCount then returns 0.
     */
    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    /**
     * Adds a row without notifying the RecyclerView, so the new row is drawn only after a later
     * notify, for example from setlist or clear.
     */
    public void addFiltr(items p) {
        this.list.add(p);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView img, img1;
        public TextView name;
        public RelativeLayout rel;
        public LinearLayout lin;

        /**
         * The child views are looked up once per holder, so binding a row does not repeat
         * findViewById.
         */
        public ViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img);
            img1 = (ImageView) view.findViewById(R.id.img1);
            rel = (RelativeLayout) view.findViewById(R.id.rel);
            name = (TextView) view.findViewById(R.id.name);
            lin = (LinearLayout) view.findViewById(R.id.lin);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored until setClickListener has been called. The position passed on can
            // be NO_POSITION, so the listener has to check for it.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the item's id, not the item itself; a position outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public String getItem(int position) {
        return list.get(position).id;
    }


    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }


    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
