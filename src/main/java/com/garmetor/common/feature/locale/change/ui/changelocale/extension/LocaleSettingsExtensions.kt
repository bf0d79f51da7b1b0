/*
 * Filters locale UI models to those whose resolved name or native-language name contains a search
 * query.
 */
package com.garmetor.common.feature.locale.change.ui.changelocale.extension

import android.content.Context
import com.garmetor.common.feature.locale.change.ui.changelocale.entity.AppLocaleUM
import ru.evlarex.resources.resolveRef

internal fun List<AppLocaleUM>.filterByQuery(
    query: String,
    context: Context,
): List<AppLocaleUM> {
    // Matching is case-sensitive, and an empty query keeps every entry because any string contains
    // the empty string.
    return filter { localeUM ->
        context.resolveRef(localeUM.name).contains(query) ||
            context.resolveRef(localeUM.nameInLocale).contains(query)
    }
}
