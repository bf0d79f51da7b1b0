/*
 * Stores the chosen sort type's enum name in DataStore preferences under the trading sort key,
 * applied as a suspend preferences edit.
 */
package com.garmetor.jaldalia.feature.trade.data

import androidx.datastore.preferences.core.MutablePreferences

import com.garmetor.jaldalia.feature.trade.domain.entity.SortType

class ChangeSortTypeSettings(
    private val sortType: SortType
): suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[selectedInstrumentsTradingSortKey] = sortType.name
    }
}
