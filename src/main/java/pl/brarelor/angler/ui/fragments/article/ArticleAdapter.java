package pl.brarelor.angler.ui.fragments.article;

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
import pl.brarelor.angler.api.pojo.items;

/**
 * Shows one row per article. The adapter owns articlelist, which only grows through setArticlelist
 * until clear is called.
 */
public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ViewHolder> {
    private List<items> articlelist = new ArrayList<>();
    private LayoutInflater mInflater;
    private ArticleAdapter.ItemClickListener mClickListener;

    // the context is used to obtain the layout inflater
    public ArticleAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    // inflates the row layout from xml when needed
    @Override
    public ArticleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.article_item, parent, false);
        return new ArticleAdapter.ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(ArticleAdapter.ViewHolder holder, int position) {
        // Category, title and image all read the same position in articlelist, so the list must
        // not change between getItemCount and binding.
        holder.cat.setText(articlelist.get(position).category_title);
        holder.title.setText(articlelist.get(position).title);
        // Images are cached on disk but never in memory, so a rebound row reloads from disk.
        // R.drawable.place shows until loading ends.
        Glide.with(holder.imageView.getContext())
                .load(articlelist.get(position).image)
                .placeholder(R.drawable.place)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(holder.imageView);
    }



    /**
     * Does not notify the RecyclerView, which keeps the old row count until the next
     * setArticlelist.
     */
    public void clear() {
        this.articlelist.clear();
    }




    /**
     * Appends rather than replaces. Two calls without clear in between show every article twice.
     */
    public void setArticlelist(List<items> articles) {
        this.articlelist.addAll(articles);
        notifyDataSetChanged();
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return articlelist.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView imageView;
        public TextView desc;
        public TextView cat;
        public TextView title;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            cat = itemView.findViewById(R.id.cat);
            title = itemView.findViewById(R.id.title);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) during a layout change, and
            // the listener receives it unchanged.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }


    // returns the article id at the given position

    public int getItem(int id) {
        // Throws NumberFormatException when the id is not a decimal integer, and
        // IndexOutOfBoundsException for a position outside the list.
        return Integer.parseInt( articlelist.get(id).id );
    }
    // allows clicks events to be caught
    public void setClickListener(ArticleAdapter.ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // the parent fragment implements this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
