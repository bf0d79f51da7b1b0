package com.garmetor.jaldalia.feature.traders.ui.viewevent

import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade
import com.garmetor.uikit.event.ModalBottomSheet

/**
 * The sheet a profile shows for a deal of its history: its profit, statistics and details.
 */
internal fun historyDealBottomSheet(trade: ClosedTrade) = ModalBottomSheet {
    HistoryDealBottomSheetContent(trade)
}
