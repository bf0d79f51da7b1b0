/*
 * Stores the chosen TradersCategory into MutablePreferences under selectedTradersCategoryKey as
 * its storageValue, replacing any earlier choice; SelectedCategoryCollector reads the same key.
 */
package com.garmetor.jaldalia.feature.traders.data

import androidx.datastore.preferences.core.MutablePreferences
import com.garmetor.jaldalia.feature.traders.data.mapper.storageValue
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory

internal class SelectedCategoryEdit(private val category: TradersCategory) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[selectedTradersCategoryKey] = category.storageValue
    }
}
