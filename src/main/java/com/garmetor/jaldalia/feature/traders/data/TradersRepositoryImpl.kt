package com.garmetor.jaldalia.feature.traders.data

import androidx.datastore.preferences.core.PreferencesKeys
import com.garmetor.jaldalia.feature.traders.domain.entity.Copier

private const val TRADE_COPYING_STATUS = 0

private const val FORM_AMOUNT_ATTRIBUTE = "amount"

/**
 * These key names are persisted in DataStore. Renaming one drops the user's saved selection.
 */
internal val selectedTradersCategoryKey = PreferencesKeys.stringKey("SELECTED_TRADERS_CATEGORY")
internal val selectedTradersPeriodKey = PreferencesKeys.stringKey("SELECTED_TRADERS_PERIOD")
internal val selectedFavoriteSortKey = PreferencesKeys.stringKey("SELECTED_FAVORITE_SORT")

/**
 * Returns a copy with copyingPaused inverted and every other field carried over. Each field is
 * passed by name, so a new field added to either subtype must also be added here.
 */
private fun Copier.changeCopyingStatus() =
  when (this) {
    is Copier.CopierNow -> {
      run {
        Copier.CopierNow(
          id = id,
          commission = commission,
          account = account,
          avatarUrl = avatarUrl,
          avatarName = avatarName,
          durationDays = durationDays,
          copyType = copyType,
          profitSharing = profitSharing,
          name = name,
          startCopyingTrading = startCopyingTrading,
          floatingAcc = floatingAcc,
          tradingResult = tradingResult,
          copyingPaused = !copyingPaused,
          amountToCopy = amountToCopy,
          currency = currency,
        )
      }
    }

    is Copier.Referral -> {
      run {
        Copier.Referral(
          id = id,
          account = account,
          name = name,
          startCopyingTrading = startCopyingTrading,
          avatarUrl = avatarUrl,
          avatarName = avatarName,
          durationDays = durationDays,
          commission = commission,
          amountToCopy = amountToCopy,
          tradingResult = tradingResult,
          profitSharing = profitSharing,
          copyingPaused = !copyingPaused,
          copyType = copyType,
          floatingAcc = floatingAcc,
          isTrader = isTrader,
          refId = refId,
          partnerId = partnerId,
        )
      }
    }

    else -> {
      // Every other Copier subtype yields null, so callers must handle a null result.
      null
    }
  }
