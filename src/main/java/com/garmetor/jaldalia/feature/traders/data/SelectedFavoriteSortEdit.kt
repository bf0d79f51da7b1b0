/*
 * Writes the chosen Sort into MutablePreferences under selectedFavoriteSortKey via
 * getStorageValue, overwriting any previous value; SelectedFavoriteSortCollector reads this key
 * back.
 */
package com.garmetor.jaldalia.feature.traders.data

import androidx.datastore.preferences.core.MutablePreferences
import com.garmetor.jaldalia.feature.traders.data.mapper.getStorageValue
import com.garmetor.jaldalia.feature.traders.domain.entity.Sort

internal class SelectedFavoriteSortEdit(private val sort: Sort) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[selectedFavoriteSortKey] = sort.getStorageValue()
    }
}
