/*
 * Holds an immutable screen state that is changed only by copying; UpdateStateLambda case 0
 * produces new instances with showCopierDetails set and selectedPartner resolved through copiers'
 * referrals and partners.
 */
package app.ralvovo

import app.copy.config.MainTab
import app.ralvovo.model.Copiers
import app.ralvovo.model.Partner
import app.ralvovo.model.TradeHistory
import app.ralvovo.model.TradeRecord
import app.menu.MenuMarker
import app.ui.compose2.SearchScreen
import chart.model.ChartConfig
import profile.AboutUser
import profile.CopyTab
import referral.TabKind

/**
 * The four load-state fields share the MenuMarker type, while paging uses SearchScreen; tabs and
 * the statistics lists are List<Any?>, so readers must cast their elements, and selectedPartner is
 * null when no partner matched.
 */
data class ViewState(
    val myDataLoadState: MenuMarker,
    val historyLoadState: MenuMarker,
    val copyingMeLoadState: MenuMarker,
    val resetStatisticsLoadState: MenuMarker,
    val nextPageLoadingState: SearchScreen,

    val aboutUser: AboutUser?,
    val currentTab: CopyTab,

    val tabs: List<Any?>,
    val statisticCurrentTab: MainTab,
    val history: TradeHistory?,
    val maxCopying: Int?,

    val maxProfit: Float,
    val investorsStatistics: List<Any?>,
    val riskStatistics: List<Any?>,
    val profitStatistics: List<Any?>,

    val currentReferralTab: TabKind,
    val copiers: Copiers?,
    val selectedCopier: TradeRecord?,

    val selectedPartnerReferrals: List<Any?>,
    val showCopierDetails: Boolean,
    val changeCopyingStatusLoading: Boolean,
    val chartConfig: ChartConfig?,
    val selectedPartner: Partner?,
)
