/*
 * Holds the whole UI state of the my-profile screen as one value. It has a separate load state for
 * each section (my data, history, copying me, statistics reset) and a paging state for the next
 * page. It also keeps the chosen tabs, the loaded profile, history, statistics, copiers and chart
 * data, and the selected copier or partner. Every field has a default, so a new instance starts on
 * MyData with all ProfileTab entries as tabs, nothing loaded and nullable fields null.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartConfig
import com.garmetor.jaldalia.feature.traders.domain.entity.Copier
import com.garmetor.jaldalia.feature.traders.domain.entity.Copiers
import com.garmetor.jaldalia.feature.traders.domain.entity.History
import com.garmetor.jaldalia.feature.traders.domain.entity.Partner
import com.garmetor.jaldalia.feature.traders.domain.entity.Statistics
import com.garmetor.jaldalia.feature.traders.ui.entity.StatisticTab
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.entity.ReferralProgramTabs
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.entity.AboutUser
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.entity.ProfileTab
import com.garmetor.uikit.component.NextPageLoadingState

@Immutable
data class ViewState(
    val myDataLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val historyLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val copyingMeLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val resetStatisticsLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val nextPageLoadingState: NextPageLoadingState = NextPageLoadingState.Loaded,
    val aboutUser: AboutUser? = null,
    val currentTab: ProfileTab = ProfileTab.MyData,
    val tabs: List<ProfileTab> = ProfileTab.entries,
    val statisticCurrentTab: StatisticTab = StatisticTab.Profit,
    val history: History? = null,
    val maxCopying: Int? = null,
    val maxProfit: Float = 0f,
    val investorsStatistics: List<Statistics> = emptyList(),
    val riskStatistics: List<Statistics> = emptyList(),
    val profitStatistics: List<Statistics> = emptyList(),
    val currentReferralTab: ReferralProgramTabs = ReferralProgramTabs.Referrals,
    val copiers: Copiers? = null,
    val selectedCopier: Copier? = null,
    val selectedPartnerReferrals: List<Copier.Referral> = emptyList(),
    val showCopierDetails: Boolean = false,
    val changeCopyingStatusLoading: Boolean = false,
    val chartConfig: ChartConfig? = null,
    val selectedPartner: Partner? = null,
)
