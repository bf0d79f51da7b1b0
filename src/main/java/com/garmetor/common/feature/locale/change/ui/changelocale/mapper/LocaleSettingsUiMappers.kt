/*
 * Converts a domain locale into the UI model used by the change-locale screen.
 */
package com.garmetor.common.feature.locale.change.ui.changelocale.mapper

import com.garmetor.common.feature.locale.change.ui.changelocale.entity.AppLocaleUM
import com.garmetor.core.ui.mapper.displayName
import com.garmetor.core.ui.mapper.displayNameInLocale
import com.garmetor.lib.multilanguage.entity.AppLocale

internal fun AppLocale.toUiModel(): AppLocaleUM {
    // Both display names come from core UI mapper helpers, and the locale itself is stored
    // unchanged alongside them.
    return AppLocaleUM(
        locale = this,
        name = displayName(),
        nameInLocale = displayNameInLocale(),
    )
}
