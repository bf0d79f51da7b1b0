/*
 * Kotlin property reference to FilterViewModel.selectSort. TraderFeatureModel passes the shared
 * SELECT_SORT instance to i and binds the resulting flow with SortReducer and a handler.
 */
package app.filters.ui;

public final class SelectSortProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final SelectSortProperty SELECT_SORT = new SelectSortProperty(FilterViewModel.class, "selectSort", "getSelectSort()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((FilterViewModel) obj).selectSort;
    }

    public SelectSortProperty(Class owner, String str, String str2, int i) {
        super(owner, str, str2, i);
    }
}
