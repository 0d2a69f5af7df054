/*
 * Binds a list of items to rows of R.layout.regulaminy_list, each showing only the item's title,
 * and reports row taps with their adapter position to one ItemClickListener. setlist appends to
 * the rows already held rather than replacing them, so clear has to come first when reloading.
 * getItem returns the id stored at a position.
 */
package pl.brarelor.angler.ui.nav.PZW.Regulaminy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pl.brarelor.angler.R;
import pl.brarelor.angler.api.pojo.items;

public class RegulaminyAdapter extends RecyclerView.Adapter<RegulaminyAdapter.ViewHolder> {

   /**
    * Rows in display order; positions given to the listener and to getItem index this list.
    */
   private List<items> atlaslist = new ArrayList<>();

    private LayoutInflater mInflater;

    public RegulaminyAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.regulaminy_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.title.setText(atlaslist.get(position).title);
        // Checks the displayed text's length. Over 30 characters gets two lines, else the default
        // line count, as a recycled row may have had two. Over 65 is cut to 65 characters plus
        // "...": a 70-character title shows 68 characters.
        if(holder.title.length()>30)  holder.title.setLines(2);
        else { holder.title.setMinLines(0); holder.title.setMaxLines(Integer.MAX_VALUE); }
        if(holder.title.length()>65)  holder.title.setText(atlaslist.get(position).title.substring(0,65)+"...");
    }

    /**
     * Appends, so passing the same list twice shows every item twice.
     */
    public void setlist(List<items> items) {
        atlaslist.addAll(items);
        notifyDataSetChanged();
    }
    public void clear() {
        atlaslist.clear();
        notifyDataSetChanged();
    }
    /**
     * Appends one item without notifying the RecyclerView, so a notify call has to follow before
     * the row appears.
     */
    public void addFiltr(items items) {
        atlaslist.add(items);
    }
    @Override
    public int getItemCount() {
        return atlaslist.size();
    }


    /**
     * Each holder listens for clicks on its whole row view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView  title ;


        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be NO_POSITION (-1) while the row is detached or rebound, so
            // the listener has to check for it, as RegulaminyActivity does.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    public String getItem(int position) {
        return atlaslist.get(position).id;
    }


    /**
     * Null until setClickListener is called; taps are ignored while it is null.
     */
    private RegulaminyAdapter.ItemClickListener mClickListener;

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setClickListener(RegulaminyAdapter.ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }
}
