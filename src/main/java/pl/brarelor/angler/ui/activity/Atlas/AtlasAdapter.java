/*
 * Binds atlas items to RecyclerView rows that show a name, an HTML description and an image loaded
 * with Glide. The activity fills atlaslist through setlist() after a load, and through clear()
 * plus addFiltr() while filtering, after which the adapter redraws. Tapping a row's lin layout
 * starts AtlasDetailsActivity with the item's id. Clicks on the whole row go to the registered
 * ItemClickListener with the adapter position.
 */
package pl.brarelor.angler.ui.activity.Atlas;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import pl.brarelor.angler.ui.activity.AtlasDetails.AtlasDetailsActivity;

public class AtlasAdapter extends RecyclerView.Adapter<AtlasAdapter.ViewHolder> {
    /**
     * The rows currently shown; during a search this holds only the matching items.
     */
    private List<items> atlaslist = new ArrayList<>();
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    public AtlasAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public AtlasAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.atlas_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AtlasAdapter.ViewHolder holder, final int position) {
        holder.name.setText(atlaslist.get(position).name);
        // The overload of Html.fromHtml that takes a flag exists only from API 24 (N); older
        // devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.desc.setText(Html.fromHtml(atlaslist.get(position).text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.desc.setText(Html.fromHtml(atlaslist.get(position).text));
        }

        // With disk caching turned off, an image not in Glide's memory cache is fetched again. The
        // placeholder shows until the image loads, and no fade animation is played.
        Glide.with(holder.image.getContext())
                .load(atlaslist.get(position).image)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .placeholder(R.drawable.place)
                .into(holder.image);
        holder.lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(holder.image.getContext(), AtlasDetailsActivity.class);
                intent.putExtra("id", atlaslist.get(position).id);
                holder.image.getContext().startActivity(intent);
            }
        });

    }

    /**
     * Appends rather than replaces, so calling it twice shows both lists.
     */
    public void setlist(List<items> atlasitem) {
        this.atlaslist.addAll(atlasitem);
        notifyDataSetChanged();
    }

    public void clear() {
        atlaslist.clear();
        notifyDataSetChanged();
    }

    /**
     * Adds one row without notifying; the caller must call notifyDataSetChanged after the batch.
     */
    public void addFiltr(items atlasFilter) {
        atlaslist.add(atlasFilter);
    }

    @Override
    public int getItemCount() {
        return atlaslist.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView name;
        public TextView desc;
        public ImageView image;
        public RelativeLayout lin;
        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView)itemView.findViewById(R.id.title);
            desc = (TextView)itemView.findViewById(R.id.desc);
            image = (ImageView)itemView.findViewById(R.id.image);
            lin = (RelativeLayout)itemView.findViewById(R.id.lin);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            if (mClickListener != null) {
                // getAdapterPosition reports the row's position at the time of the click.
                mClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
    /**
     * The parameter is a list position, not an id; the method returns the id of the item at that
     * position.
     */
    public String getItem(int id) {
        return atlaslist.get(id).id;
    }
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
