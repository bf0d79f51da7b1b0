/*
 * Holds one snapshot of the change-locale screen: the current locale (null by default), full and
 * filtered lists, and the search field state.
 */
package com.garmetor.common.feature.locale.change.ui.changelocale

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.input.TextFieldValue

import com.garmetor.common.feature.locale.change.ui.changelocale.entity.AppLocaleUM

/**
 * Marks the state as immutable for Compose, which cannot tell that from the List fields alone.
 */
@Immutable
data class ViewState(
    val currentLocale: AppLocaleUM? = null,
    val locales: List<AppLocaleUM> = emptyList(),
    val filteredLocales: List<AppLocaleUM> = emptyList(),
    val searchQuery: TextFieldValue = TextFieldValue(),
    val searchActive: Boolean = false,
)
