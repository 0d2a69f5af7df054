/*
 * Feeds the club list to a RecyclerView, with one row per Areas entry in a backing list. Each row
 * shows the name and opens SingleAreaActivity with that entry's id when tapped. Entries are added
 * one at a time, so each insert is announced through notifyItemInserted. A loading footer can be
 * appended as a blank Areas, and while isLoadingAdded is set the last position is inflated from
 * item_progress. showDialog builds a separate dialog with one entry's contact details and its
 * authorities rendered as HTML.
 */
package pl.brarelor.angler.ui.nav.PZW.kola;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pl.brarelor.angler.R;
import pl.brarelor.angler.api.pojo.Areas;
import pl.brarelor.angler.ui.nav.PZW.SingleArea.SingleAreaActivity;

public class kolaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * True between addLoadingFooter and removeLoadingFooter. While set, the last row has the
     * LOADING type.
     */
    private boolean isLoadingAdded = false;
    private Context context;
    private List<Areas> results;


    public kolaAdapter(Context context) {
        this.context = context;
        results = new ArrayList<>();
    }

    public List<Areas> getList() {
        return results;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller has to trigger
     * a refresh.
     */
    public void setList(List<Areas> list) {
        this.results = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
        }
        // Returns null for any view type other than ITEM or LOADING.
        return viewHolder;
    }

    public void clear() {
        results.clear();
        notifyDataSetChanged();
    }

    @NonNull
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.kol_list, parent, false);
        viewHolder = new ItemsVH(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The entry is read before the type is checked, so a footer position reads the blank Areas
        // and then binds nothing.
        Areas result = results.get(position);

        switch (getItemViewType(position)) {
            case ITEM:
                final ItemsVH itemsVH = (ItemsVH) holder;

                itemsVH.title.setText(">>    " + result.name);
                // The listener captures the entry bound here. When a recycled row is rebound it
                // gets a new listener, so each tap sends the id of the entry currently shown.
                itemsVH.lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(context, SingleAreaActivity.class);
                        i.putExtra("id", result.id);
                        context.startActivity(i);
                    }
                });
                break;
            case LOADING:

                break;
        }
    }

    public void showDialog(Areas data) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches do not close the dialog. Only the close icon dismisses
        // it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.areadialog);

        ImageView close = dialog.findViewById(R.id.close);
        TextView name = dialog.findViewById(R.id.name);
        TextView address = dialog.findViewById(R.id.address);
        TextView phone = dialog.findViewById(R.id.phone);
        TextView email = dialog.findViewById(R.id.email);
        TextView www = dialog.findViewById(R.id.www);
        TextView zarzad = dialog.findViewById(R.id.zarzad);

        name.setText(data.name);
        // Joins street and postal code with a space. Street A and postal B give "A B".
        address.setText(data.street + " " + data.postal);
        phone.setText(data.phone);
        email.setText(data.email);
        email.setText(data.email);
        www.setText(data.www);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Android N added the flags overload of Html.fromHtml, and older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            zarzad.setText(Html.fromHtml(data.authorities, Html.FROM_HTML_MODE_LEGACY));
        } else {

            zarzad.setText(Html.fromHtml(data.authorities));
        }


        dialog.show();
    }

    @Override
    public int getItemCount() {
        // A null list set through setList counts as zero rows.
        return results == null ? 0 : results.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For a list of 4 with the footer flag set, position 3 is LOADING and positions 0 to 2 are
        // ITEM. Without the flag, every position is ITEM.
        return (position == results.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }


    public void add(Areas r) {
        results.add(r);
        // The position is taken after adding, so for a list of 2 the new entry is announced at
        // position 2.
        notifyItemInserted(results.size() - 1);
    }

    public void addAll(List<Areas> rows) {
        for (Areas result : rows) {
            add(result);
        }
    }

    public void remove(Areas r) {
        // indexOf compares with Areas.equals. A missing entry gives -1, and nothing changes.
        int position = results.indexOf(r);
        if (position > -1) {
            results.remove(position);
            notifyItemRemoved(position);
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The footer is a blank Areas stored in the data list, so it counts in getItemCount and
        // appears in getList.
        add(new Areas());
    }

    /**
     * Clears the flag, then removes the last entry, which addLoadingFooter expects to be the blank
     * Areas. On an empty list, getItem throws.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = results.size() - 1;
        Areas result = getItem(position);

        if (result != null) {
            results.remove(position);
            notifyItemRemoved(position);
        }
    }

    public Areas getItem(int position) {
        return results.get(position);
    }


    protected class ItemsVH extends RecyclerView.ViewHolder {
        private TextView title;
        private LinearLayout lin;

        public ItemsVH(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            lin = itemView.findViewById(R.id.lin);
        }
    }


    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);

        }
    }
}
