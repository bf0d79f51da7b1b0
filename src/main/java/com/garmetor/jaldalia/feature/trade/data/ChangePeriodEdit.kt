/*
 * Stores the given sort period's id under selectedInstrumentsTradingPeriodKey, as a step to run
 * inside a preferences edit.
 */
package com.garmetor.jaldalia.feature.trade.data

import androidx.datastore.preferences.core.MutablePreferences
import com.garmetor.jaldalia.feature.trade.domain.entity.SortPeriod

internal class ChangePeriodEdit(private val sortPeriod: SortPeriod) {

    suspend fun edit(preferences: MutablePreferences) {
        preferences[selectedInstrumentsTradingPeriodKey] =
            sortPeriod.id
    }

}
