/*
 * Saves the chosen Period into MutablePreferences under selectedTradersPeriodKey as its
 * storageValue, replacing whatever period was stored there before.
 */
package com.garmetor.jaldalia.feature.traders.data

import androidx.datastore.preferences.core.MutablePreferences
import com.garmetor.jaldalia.feature.traders.data.mapper.storageValue
import com.garmetor.jaldalia.feature.traders.domain.entity.Period

internal class SelectedTradersPeriodEdit(private val period: Period) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[selectedTradersPeriodKey] = period.storageValue
    }
}
