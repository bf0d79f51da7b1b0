package app.tradehistory

import app.menu.MenuMarker
import app.form3.Form

/**
 * Описывает состояние всех блоков фильтра
 * @param loadState состояние загрузки [form]
 * @param form компонента формы фильтра
 * @param count количество найденных позиций
 * @param countLoading индикация загрузки [count]
 * @param filterChanged признак изменения состояния фильтра
 */
data class FilterViewState(
    val loadState: MenuMarker,
    val form: Form?,
    val count: Int?,
    val countLoading: Boolean,
    val filterChanged: Boolean,
) {
    /**
     * The output starts with ViewState instead of the default FilterViewState prefix, and the
     * fields are listed in declaration order.
     */
    override fun toString(): String =
        "ViewState(loadState=$loadState, form=$form, count=$count, countLoading=$countLoading, filterChanged=$filterChanged)"
}
