/*
 * Fills each row of the species list with its item's name and a Glide-loaded picture, reusing rows
 * that the list hands back.
 */
package pl.brarelor.angler.ui.activity.dziennik.details;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import pl.brarelor.angler.R;
import pl.brarelor.angler.api.pojo.items;

/**
 * The species list of the fish picker: each row shows the species name and picture in the given
 * row layout (its title and image views).
 */
public class AtlasAdapterDetails extends ArrayAdapter<items> {
    /**
     * The row layout; it must contain views with ids title and image, or getView fails on the null
     * view.
     */
    private int resource;

    public AtlasAdapterDetails(Context context, int resource, List<items> list) {
        super(context, resource, list);
        this.resource = resource;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView;
        // Only a new row is inflated; a recycled convertView is reused and just gets new text and
        // a new picture request.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        items item = getItem(position);
        TextView name = (TextView) view.findViewById(R.id.title);
        ImageView image = (ImageView) view.findViewById(R.id.image);
        name.setText(item.name);
        // The place drawable shows until the picture at item.image is loaded.
        Glide.with(getContext())
                .load(item.image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.place)
                .into(image);
        return view;
    }
}
