package filter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import au.com.dortelio.domain.model.UserModel;
import people.PeopleAdapter;

/**
 * Narrows the tag screens' people list to the children whose name contains the typed text
 * (ignoring case), each under its group header. An empty or null query shows everyone again.
 */
public final class PeopleFilter extends Filter {
    public final PeopleAdapter adapter;

    public PeopleFilter(PeopleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        List source = adapter.sourceItems;
        List shown;
        if (source == null || constraint == null || constraint.toString().trim().isEmpty()) {
            shown = source;
        } else {
            String query = constraint.toString().trim().toLowerCase(Locale.getDefault());
            shown = new ArrayList();
            UserModel header = null;
            for (Object item : source) {
                UserModel user = (UserModel) item;
                if (user.isHeader) {
                    header = user;
                } else if (user.fullName != null && user.fullName.toLowerCase(Locale.getDefault()).contains(query)) {
                    // A group's header is shown once, before its first matching child.
                    if (header != null) {
                        shown.add(header);
                        header = null;
                    }
                    shown.add(user);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = shown;
        results.count = shown != null ? shown.size() : 0;
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredItems = (List) results.values;
        adapter.notifyDataSetChanged();
    }
}
