/*
 * Display model pairing an AppLocale with two text references for the locale list.
 */
package com.garmetor.common.feature.locale.change.ui.changelocale.entity

import androidx.compose.runtime.Immutable
import com.garmetor.lib.multilanguage.entity.AppLocale
import ru.evlarex.resources.TextRef

@Immutable
data class AppLocaleUM(
    val locale: AppLocale,
    val name: TextRef,
    val nameInLocale: TextRef,
) {
    /**
     * True only for the AppLocale.System entry.
     */
    val isSystemLocale get() = locale == AppLocale.System
}
