/*
 * Fills the view state's details from an active-trade instrument and a time zone, formatting money
 * with the view model's formatter. The details also get a callback that copies a deal number to
 * the clipboard, launched in the view model's scope rather than inside this update.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

import android.os.Build

import com.garmetor.core.domain.entity.TimeZone
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.change.mappers.readDetails
import com.garmetor.uikit.event.Snackbar

import kotlinx.coroutines.launch

import ru.evlarex.resources.resRef

class ReadDetailsStateUpdate(private val viewModel: ChangeTradeViewModel) :
    suspend (ViewState, Pair<ActiveTrade.Instrument, TimeZone>) -> ViewState {

    override suspend fun invoke(
        state: ViewState,
        pair: Pair<ActiveTrade.Instrument, TimeZone>
    ): ViewState = with(pair) {
        val (instrument, zone) = this
        state.copy(
            details = instrument.readDetails(viewModel.moneyFormatter, zone) {
                // The lambda only captures the view model; nothing is copied until the details
                // invoke it with a deal number.
                copyDealNumber(viewModel, it)
            }
        )
    }

    companion object {
        /**
         * Returns at once after launching; the number is copied as its decimal string, so 1234
         * becomes "1234".
         */
        fun copyDealNumber(viewModel: ChangeTradeViewModel, number: Long) {
            viewModel.viewModelScope.launch {
                viewModel.appLauncher.copyToClipboard(number.toString())

                // The confirmation snackbar is only shown below API 33
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                    viewModel.sendViewEvent(Snackbar(resRef(R.string.dealNumberCopied)))
            }
        }
    }
}
