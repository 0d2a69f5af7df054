/*
 * RecyclerView adapter that shows each item as an image loaded by Glide plus its name, and reports
 * row taps to an ItemClickListener with the row's adapter position. The adapter owns its list:
 * setlist appends a whole list, clear empties it, and addFiltr appends one item without notifying.
 * Callers that use addFiltr must therefore call notifyDataSetChanged afterwards, as
 * WezlyActivity's search does.
 */
package pl.brarelor.angler.ui.activity.Wezly;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;

import java.util.ArrayList;
import java.util.List;

import pl.brarelor.angler.R;
import pl.brarelor.angler.api.pojo.items;

public class WezlyAdapter extends RecyclerView.Adapter<WezlyAdapter.ViewHolder> {

    /**
     * Filled by copying in items from setlist and addFiltr, so clearing it leaves the caller's
     * lists intact. getItems, however, hands out this same list, not a copy.
     */
    private List<items> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    public WezlyAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.niezbednik_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    // binds the image and name to each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Images are cached on disk as the downloaded source and decoded as full ARGB_8888
        // bitmaps. The placeholder shows until loading finishes, and into() replaces any earlier
        // request for a recycled row's image view.
        Glide.with(holder.Image.getContext())
                .load(list.get(position).image)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .encoder(new BitmapEncoder(Bitmap.CompressFormat.PNG,100))
                .format(DecodeFormat.PREFER_ARGB_8888)
                .placeholder(R.drawable.place)
                .into(holder.Image);
        holder.name.setText(list.get(position).name);
    }

    public List<items>  getItems(){
        return list;
    }
    public void setlist(List<items> item){
        // Appends, so calling it twice with the same list shows every row twice.
        list.addAll(item);
        notifyDataSetChanged();
    }
    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }
    public void addFiltr(items item){
        // No notify here; the caller refreshes once after adding all matches.
        list.add(item);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView name;
        public ImageView Image;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.title);
            Image = itemView.findViewById(R.id.Image);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mClickListener != null) {
                // The position can be -1 if the row was removed before the tap is handled, so the
                // listener has to check it, as WezlyActivity.onItemClick does.
                mClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public String getItem(int id) {
        // Throws IndexOutOfBoundsException for a position outside the current list.
        return list.get(id).id;
    }


    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
