/*
 * Binds a flat list of item objects to rows inflated from R.layout.wezly_item. Row 0 is styled as
 * a header: its name is shown at 18sp and no image is shown. Every later row is labelled "Krok"
 * plus its position and loads its image through Glide. Each row's description is rendered from
 * HTML. setlist appends to the existing list, so rows build up across calls.
 */
package pl.brarelor.angler.ui.activity.Wezly.WezlyDetails;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import pl.brarelor.angler.api.pojo.item;

public class WezlyDetailsAdapter extends RecyclerView.Adapter<WezlyDetailsAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Created empty and never replaced, so getItemCount returns 0 until the first setlist call.
     */
    private List<item> list = new ArrayList<>();
    public WezlyDetailsAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.wezly_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are recycled, so each branch sets both the text size and the image visibility;
        // otherwise a former header holder would keep its image hidden in a step row.
        if (position==0){
            holder.name.setText(list.get(position).name);
            holder.name.setTextSize(18);
            holder.imageView.setVisibility(View.GONE);
        }else {
            // The step number is the position itself because the header takes position 0, so
            // position 2 reads "Krok 2".
            holder.name.setText("Krok " + position);
            holder.name.setTextSize(14);
            holder.imageView.setVisibility(View.VISIBLE);
            // Glide decodes to ARGB_8888, stores the transformed result in its disk cache encoded
            // as PNG at quality 100, and shows R.drawable.place until the image arrives.
            Glide.with(holder.imageView.getContext())
                    .load(list.get(position).image)
                    .asBitmap()
                    .encoder(new BitmapEncoder(Bitmap.CompressFormat.PNG, 100))
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.place)
                    .into(holder.imageView);
        }

        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24 (N); older
        // devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.description.setText(Html.fromHtml(list.get(position).description, Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.description.setText(Html.fromHtml(list.get(position).description));
        }
    }

    public void setlist(List<item> list){
        // Appends with addAll, so duplicates are kept and earlier rows stay.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {
        public TextView name,description;
        public ImageView imageView;
        public ViewHolder(View itemView){
            super(itemView);
            name=(TextView)itemView.findViewById(R.id.title);
            description=(TextView)itemView.findViewById(R.id.description);
            imageView=itemView.findViewById(R.id.imageView);
        }
    }
}
