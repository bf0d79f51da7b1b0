/*
 * Builds the snackbars shown after an order or trade is modified, or a trade is partly closed;
 * each wraps a translated string reference.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

import com.garmetor.core.translations.R
import com.garmetor.uikit.event.Snackbar
import java.math.BigDecimal
import ru.evlarex.resources.resRef

internal fun orderChangedMessage(): Snackbar = Snackbar(
  resRef(R.string.order_modify_success_snack_message)
)

internal fun tradeChangedMessage(): Snackbar = Snackbar(
  resRef(R.string.trade_modify_success_snack_message)
)

/**
 * Both volumes go to the string as format arguments, the old volume first.
 */
internal fun tradeClosedPartially(oldVolume: BigDecimal, newVolume: BigDecimal): Snackbar =
  Snackbar(
    resRef(
      R.string.trade_partially_closed_success_snack_message,
      oldVolume,
      newVolume
    )
  )
