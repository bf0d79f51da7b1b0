/*
 * Marks the trading activation banner as hidden in a set of mutable preferences.
 */
package com.garmetor.jaldalia.feature.account.data

import androidx.datastore.preferences.core.MutablePreferences

internal class TradingActivationBannerHider {

    suspend operator fun invoke(mutablePreferences: MutablePreferences) {
        // Only sets true here; nothing in this class sets it back to false.
        mutablePreferences[TRADING_ACTIVATION_BANNER_HIDDEN] = true
    }
}
