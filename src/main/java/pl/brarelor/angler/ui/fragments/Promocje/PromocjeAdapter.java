package pl.brarelor.angler.ui.fragments.Promocje;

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

/**
 * Adapter for promotion cards; rows come only from lists passed to setPromocjelist.
 */
public class PromocjeAdapter extends RecyclerView.Adapter<PromocjeAdapter.ViewHolder> {
   /**
    * Holds every item passed in since the last clear, so passing the same list twice without a
    * clear shows each item twice.
    */
   private List<items> promkalist = new ArrayList<>();
   private LayoutInflater mInflater;
   private ItemClickListener mClickListener;

   public PromocjeAdapter(Context context) {
      this.mInflater = LayoutInflater.from(context);

   }

   // inflates the row layout from xml when needed
   @Override
   public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = mInflater.inflate(R.layout.promotion_item, parent, false);
      return new ViewHolder(view);
   }

   @Override
   public void onBindViewHolder(PromocjeAdapter.ViewHolder holder, final int position) {

      // Example: percent 30 and price_new 49.99 show as "-30%" and "49.99 zł"; a null field shows
      // as "null".
      holder.cat.setText("-"+promkalist.get(position).percent+"%");
      holder.price_new.setText(promkalist.get(position).price_new+" zł");
      holder.title.setText(promkalist.get(position).name);
      // Caches both the source and the PNG-encoded result on disk; PNG is lossless, and ARGB_8888
      // keeps transparency at four bytes per pixel.
      Glide.with(holder.imageView.getContext())
              .load(promkalist.get(position).image)
              .asBitmap()
              .encoder(new BitmapEncoder(Bitmap.CompressFormat.PNG, 100))
              .placeholder(R.drawable.place)
              .format(DecodeFormat.PREFER_ARGB_8888)
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .into(holder.imageView);

   }

   /**
    * Appends rather than replaces; notifyDataSetChanged then redraws every row.
    */
   public void setPromocjelist(List<items> promkalist) {
      this.promkalist.addAll(promkalist);

      notifyDataSetChanged();
   }

   public void clear() {
      promkalist.clear();
   }

   // total number of rows
   @Override
   public int getItemCount() {
      return promkalist.size();
   }


   // stores and recycles views as they are scrolled off screen
   public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      public ImageView imageView;
      public TextView title, desc, cat, price_new;


      public ViewHolder(View itemView) {
         super(itemView);

         imageView = (ImageView) itemView.findViewById(R.id.img);
         cat = (TextView) itemView.findViewById(R.id.cat);

         price_new = (TextView) itemView.findViewById(R.id.price_new);
         title = (TextView) itemView.findViewById(R.id.title);
         itemView.setOnClickListener(this);
      }

      @Override
      public void onClick(View view) {
         // getAdapterPosition() is -1 if the row was removed before the click is handled; the
         // listener receives that value unchanged.
         if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
      }
   }

   // returns the id of the item at the given position
   public String getItem(int id) {
      // The argument is a list index, not an item id; an index outside the list throws
      // IndexOutOfBoundsException.
      return promkalist.get(id).id;
   }

   // allows clicks events to be caught
   public void setClickListener(ItemClickListener itemClickListener) {
      this.mClickListener = itemClickListener;
   }

   // the listener implements this method to respond to click events
   public interface ItemClickListener {
      void onItemClick(View view, int position);
   }
}
