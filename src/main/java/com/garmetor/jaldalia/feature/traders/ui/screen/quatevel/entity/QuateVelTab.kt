package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.entity

import com.garmetor.core.translations.R
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef

/**
 * The tabs of a trader's profile, in the order the tab row shows them. MyPortfolio (the viewer's
 * own trades copied from this trader) is left out when the viewer has none.
 */
enum class QuateVelTab(val titleRes: TextRef) {
    MyPortfolio(resRef(R.string.traderDetails_myPortfolio_currentTrades)),
    Overview(resRef(R.string.overview)),
    Analytics(resRef(R.string.analytics)),
    TraderPortfolio(resRef(R.string.portfolio)),
    History(resRef(R.string.history)),
}
