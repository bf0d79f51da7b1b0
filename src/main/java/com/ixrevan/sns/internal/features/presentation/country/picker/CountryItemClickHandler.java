/*
 * Wraps a CountryPickerAdapter as a one-argument function, so that a click on a country row
 * toggles that item's selection in the adapter.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker;

import com.ixrevan.sns.internal.features.presentation.country.CountryItem;

import f80.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CountryItemClickHandler extends o_2 implements Function1 {
    public CountryItemClickHandler(Object obj) {
        super(1, 0, CountryPickerAdapter.class, obj, "onItemClicked", "onItemClicked(Lcom/ixrevan/sns/internal/features/presentation/country/CountryItem;)V");
    }

    public final void onItemClicked2(CountryItem item) {
        ((CountryPickerAdapter) this.receiver).toggleItem(item);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to CountryItem, so any other type fails with ClassCastException.
        // The result is always Unit.a.
        onItemClicked2((CountryItem) obj);
        return Unit.a;
    }
}
