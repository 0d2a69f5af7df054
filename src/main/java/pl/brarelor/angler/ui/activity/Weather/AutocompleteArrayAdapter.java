/*
 * Feeds city suggestions to an autocomplete field. Each row shows a city name with its country in
 * brackets. Typing runs nameFilter, which matches names against tempItems, a fixed copy of the
 * starting cities. Each non-empty result replaces the adapter's contents through clear and add,
 * which change items, while tempItems keeps the full set for later searches.
 */
package pl.brarelor.angler.ui.activity.Weather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pl.brarelor.angler.R;

public class AutocompleteArrayAdapter extends ArrayAdapter<CityList> {
    Context context ;
    int resource, textViewResourceId;
    /**
     * items is the list given to ArrayAdapter, which clear and add change; suggestions is a new
     * list on each filter run.
     */
    List<CityList> items, tempItems, suggestions;

    public AutocompleteArrayAdapter(Context context, int resource, int textViewResourceId, List<CityList> items) {
        super(context, resource, textViewResourceId, items);
        this.context  = context;
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
        this.items = items;
        tempItems = new ArrayList<>(items); // separate copy, so clearing the adapter keeps the full list for filtering
        suggestions = new ArrayList<>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        // A recycled row is reused; rowautocomplete is inflated only when there is none.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.rowautocomplete, parent, false);
        }

        TextView lblName = (TextView) view.findViewById(R.id.lbl_name);
        TextView lblCountry = (TextView) view.findViewById(R.id.lbl_country);

        lblName.setText(items.get(position).getName());
        // Example: a country of "PL" is shown as "[PL]".
        lblCountry.setText("["+items.get(position).getCountry()+"]");
        return view;
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    Filter nameFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // A chosen suggestion puts the city name into the text field instead of the CityList's
            // toString.
            return ((CityList) resultValue).getName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Runs on the Filter's worker thread and does a case-insensitive substring match over
            // tempItems, so "war" matches "Warszawa".
            if (constraint != null) {
                // A new list each time, so results still being published are not changed here.
                suggestions = new ArrayList<>();
                for (CityList people : tempItems) {
                    if (people.getName().toLowerCase().contains(constraint.toString().toLowerCase())){
                        suggestions.add(people);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // A null constraint gives an empty result with count 0, which publishResults then
                // skips.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<CityList> filterList = (ArrayList<CityList>) results.values;
            // When nothing matches, the previous suggestions stay in the adapter rather than being
            // cleared.
            if (results != null && results.count > 0) {
                clear();
                for (CityList people : filterList) {
                    add(people);
                    notifyDataSetChanged();
                }
            }
        }
    };
}
