/*
 * Shows countries for a picker, tracks which ones are selected, and filters the shown rows by a
 * typed query. The full list is fixed at construction and is optionally sorted first. Filtering
 * only changes which subset is submitted for display and never changes items. The selection is
 * kept in selectedItems, is assigned as a whole on every change, and is mirrored into
 * selectedFlow, which callers read through getSelectedState. Row clicks reach toggleItem through a
 * CountryItemClickHandler that is created for each view holder.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker;

import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.n0;
import androidx.recyclerview.widget.v1_2;

import com.ixrevan.sns.internal.core.common.AppLocaleProvider;
import com.ixrevan.sns.internal.features.presentation.country.CountryItem;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import jb0.g1_2;
import jb0.u_2;
import jb0.x1;
import jb0.z1_2;

import kotlin.text.t_2;

import s70.d0_2;
import s70.f0_2;
import s70.v0_2;

public final class CountryPickerAdapter extends n0 implements Filterable {
    public final boolean isMultiSelect;
    /**
     * The complete list after optional sorting. Both filter branches read from it, so each query
     * filters the whole list rather than narrowing the previous result.
     */
    public final List items;
    public final Collator collator;
    public final Comparator comparator;
    public final Filter filter;
    public final g1_2 selectedFlow;
    /**
     * Read by onBindViewHolder to mark rows. Change it only through setSelectedItems so that
     * selectedFlow stays in step.
     */
    public Set selectedItems;
    /**
     * The same object as selectedFlow, exposed under the x1 type.
     */
    public final x1 selectedState;

    public CountryPickerAdapter(List items, Set selected, boolean sortItems, boolean multiSelect) {
        super(new CountryPickerDiffCallback());
        this.isMultiSelect = multiSelect;
        // Built with the locale from AppLocaleProvider, so name comparisons follow that locale's
        // collation rules instead of raw character codes.
        this.collator = Collator.getInstance(AppLocaleProvider.a.getLocale());
        this.comparator = new androidx.camera.core.internal.compat.workaround.a_2(1, this);
        this.filter = createFilter();
        // Sorting happens before items is stored and before submitList runs, so both the first
        // display and every later filter start from the ordered list.
        if (sortItems) {
            items = d0_2.h0(items, this.comparator);
        }
        this.items = items;
        this.selectedItems = selected;
        g1_2 stateFlow = u_2.c(selected);
        this.selectedFlow = stateFlow;
        this.selectedState = stateFlow;
        submitList(items);
    }

    public static final List getItems(CountryPickerAdapter adapter) {
        return adapter.items;
    }

    public final x1 getSelectedState() {
        return selectedState;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public void onBindViewHolder(v1_2 holder, int i) {
        onBindViewHolder((CountryItemViewHolder) holder, i);
    }

    /**
     * Compares two items by their b() values using the locale collator.
     */
    public static final int compareItems(CountryPickerAdapter adapter, CountryItem countryItem, CountryItem countryItem2) {
        return adapter.collator.compare(countryItem.b(), countryItem2.b());
    }

    public void onBindViewHolder(CountryItemViewHolder holder, int position) {
        CountryItem item = (CountryItem) getItem(position);
        // A row is marked selected only when selectedItems contains that item, so matching depends
        // on CountryItem equality.
        holder.a(item, this.selectedItems.contains(item));
    }

    public final void setSelectedItems(Set set) {
        // The field is assigned before the flow is pushed, so any reaction to the new flow value
        // already sees the new set in selectedItems.
        this.selectedItems = set;
        ((z1_2) this.selectedFlow).o(set);
    }

    public final void toggleItem(CountryItem item) {
        Set set = this.selectedItems;
        // An item already in the set goes through v0_2.d, and any other item goes through v0_2.g.
        // Either result replaces the whole selection. isMultiSelect is not consulted here; it is
        // only passed to each new view holder.
        setSelectedItems(set.contains(item) ? v0_2.d(set, item) : v0_2.g(set, item));
    }

    @Override
    public CountryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets its own handler bound to this adapter, together with the isMultiSelect
        // flag.
        return CountryItemViewHolder.f.a(parent, new CountryItemClickHandler(this), this.isMultiSelect);
    }

    public final Filter createFilter() {
        return new Filter() {
            // Android runs filtering off the main thread. This method only reads the fixed items
            // list and builds a new result list.
            @Override
            public Filter.FilterResults performFiltering(CharSequence constraint) {
                List<CountryItem> arrayList;
                CharSequence trimmed = constraint != null ? t_2.X(constraint) : null;
                // A null constraint, or one left empty after t_2.X, returns the whole items list
                // unfiltered.
                if (trimmed == null || trimmed.length() == 0) {
                    arrayList = CountryPickerAdapter.this.getItems(CountryPickerAdapter.this);
                } else {
                    List items = CountryPickerAdapter.this.getItems(CountryPickerAdapter.this);
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj : items) {
                        // An item is kept when t_2.o, called with true, the item's b() and the
                        // processed query, returns true. For example, an empty match set yields a
                        // count of 0.
                        if (t_2.o(true, ((CountryItem) obj).b(), trimmed)) {
                            arrayList2.add(obj);
                        }
                    }
                    arrayList = (List) arrayList2;
                }
                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = arrayList;
                filterResults.count = arrayList.size();
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, Filter.FilterResults results) {
                // A missing result, or values that are not a List, fall back to f0_2.a before
                // being submitted.
                Object obj = results != null ? results.values : null;
                List list = obj instanceof List ? (List) obj : null;
                if (list == null) {
                    list = f0_2.a;
                }
                CountryPickerAdapter.this.submitList(list);
            }
        };
    }
}
