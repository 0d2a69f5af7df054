package pl.brarelor.angler.ui.activity.dziennik.GalleryPicker;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import pl.brarelor.angler.R;
import pl.brarelor.angler.tools.EventBus;
import pl.brarelor.angler.ui.activity.dziennik.DodajWyprawe.FullScreenImage;
import pl.brarelor.angler.ui.activity.dziennik.EdytujRybe.EdytujRybeActivity;

/**
 * The pictures of the fish entry being edited, in the picker dialog. Tapping a picture posts it as
 * FullScreenImage on the EventBus to show it full screen; its check box selects it for removal.
 */
public class GalleryPickerAdapter extends RecyclerView.Adapter<GalleryPickerAdapter.ViewHolder> {
    public List<FullScreenImage> atlaslist = new ArrayList<>();
    private List<String> selectedIds = new ArrayList<>();
    private LayoutInflater mInflater;

    public GalleryPickerAdapter(EdytujRybeActivity activity) {
        this.mInflater = LayoutInflater.from(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.diary_gallery_picker_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final FullScreenImage image = atlaslist.get(position);
        Glide.with(holder.image.getContext())
                .load(image.getUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.loading)
                .into(holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.get().post(image);
            }
        });
        // The listener is cleared before the state is set, so a recycled row does not change the
        // selection of the picture it showed before.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(selectedIds.contains(image.getId()));
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (checked) {
                    if (!selectedIds.contains(image.getId())) {
                        selectedIds.add(image.getId());
                    }
                } else {
                    selectedIds.remove(image.getId());
                }
            }
        });
    }

    /**
     * Appends the given pictures to the list.
     */
    public void setlist(List<FullScreenImage> list) {
        atlaslist.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns a new list of the selected pictures, so the caller may remove them while iterating.
     */
    public List<FullScreenImage> selected() {
        List<FullScreenImage> list = new ArrayList<>();
        for (FullScreenImage image : atlaslist) {
            if (selectedIds.contains(image.getId())) {
                list.add(image);
            }
        }
        return list;
    }

    /**
     * Removes the picture with this id from the list and the selection. Does not notify.
     */
    public void remove(String id) {
        for (int i = 0; i < atlaslist.size(); i++) {
            if (atlaslist.get(i).getId().equals(id)) {
                atlaslist.remove(i);
                break;
            }
        }
        selectedIds.remove(id);
    }

    @Override
    public int getItemCount() {
        return atlaslist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public CheckBox check;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.pickerimage);
            check = (CheckBox) itemView.findViewById(R.id.pickercheck);
        }
    }
}
