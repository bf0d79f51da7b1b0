/*
 * Drives a trader's own profile screen as a state machine over ViewState. Its initial state is
 * paired with tradersModel.fetchUserAbout.startOnSubscribe(account). The machine folds flows from
 * TradersModel and UserModeModel into the state and turns view intents into model operations, view
 * events or emitted results. Navigation intents set _keepStateOnDetach before emitting a result,
 * so keepStateOnDetach reflects the route by which the screen was last left. Operations such as
 * history paging, copier reading and statistics reset write their progress and errors into their
 * own load-state fields through configureContentAction and configureContentLoadTransitions.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

import androidx.compose.runtime.Stable
import com.garmetor.common.domain.UserModeModel
import com.garmetor.common.domain.entity.QuateVelAccount
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.model.startOnSubscribe
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.UiError
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.mapper.title
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.account.domain.entity.QuateVelInactiveError
import com.garmetor.jaldalia.feature.chart.domain.entity.CHART_SCALE_MEDIUM
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartConfig
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartType
import com.garmetor.jaldalia.feature.traders.domain.TradersModel
import com.garmetor.jaldalia.feature.traders.domain.di.TradersScope
import com.garmetor.jaldalia.feature.traders.domain.entity.CopiersType
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.entity.AboutUser
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.entity.ProfileTab
import com.garmetor.jaldalia.feature.traders.ui.viewevent.historyDealBottomSheet
import com.garmetor.uikit.component.NextPageLoadingState
import com.garmetor.core.translations.R
import java.time.temporal.ChronoUnit
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef

/**
 * account is supplied per instance through assisted injection, while the other dependencies come
 * from the injector. It is used both for the first about fetch and for that fetch's retry.
 */
@ViewModel(scope = TradersScope::class)
@Stable
public class MyQuateVelViewModel @Inject constructor(
    private val tradersModel: TradersModel,
    private val appLauncher: AppLauncher,
    private val userModeModel: UserModeModel,
    private val baseUrlProvider: BaseUrlProvider,
    @Assisted private val account: QuateVelAccount,
) : BaseViewModel<ViewState, ViewIntents, ProfileResult>() {

    /**
     * Starts true. Only back navigation and the settings shortcut in the inactive-profile error
     * set it to false. Every other route that leaves the screen through emitResult sets it to true
     * first.
     */
    private val _keepStateOnDetach = MutableStateFlow(true)

    override val intents = ViewIntents()

    override val keepStateOnDetach: Boolean
        get() = _keepStateOnDetach.value

    /**
     * Transitions for partner details and copier lists are registered first through the two helper
     * extensions; the rest are declared inline below.
     */
    override fun buildMachine(): Machine<ViewState> = machine {
        initial = ViewState() to { tradersModel.fetchUserAbout.startOnSubscribe(account) }

        configurePartnerDetailsTransitions()
        configureCopierListTransitions()

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                _keepStateOnDetach.value = false
                navigateBack()
            }
        }

        // The result carries statisticCurrentTab, so the statistics screen opens on the tab
        // currently selected here.
        onEach(intent0(ViewIntents::openAllStatistic)) {
            action { state, _, _ ->
                _keepStateOnDetach.value = true
                emitResult(ProfileResult.Statistics(state.statisticCurrentTab))
            }
        }

        onEach(intent0(ViewIntents::changeData)) {
            action { _, _, _ ->
                _keepStateOnDetach.value = true
                emitResult(ProfileResult.Settings)
            }
        }

        // Each user-mode emission recomputes the visible tabs through withVisibleTabs.
        onEach(userModeModel.userMode) {
            transitionTo { state, userMode -> withVisibleTabs(state, userMode) }
        }

        onEach(tradersModel.selectedCopier) {
            transitionTo { state, selectedCopier -> state.copy(selectedCopier = selectedCopier) }
        }

        // combine emits whenever either the user flow or the about flow emits, but only after both
        // have produced a value. Each pair is mapped by userAboutToUiModel.
        onEach(combine(tradersModel.user, tradersModel.about) { user, about -> userAboutToUiModel(user, about) }) {
            transitionTo { state, user ->
                val topInvestor = user.statistics.filter { it.investors != null }
                val topRisks = user.statistics.filter { it.risk != null }
                // The non-null assertion holds because topInvestor contains only entries that have
                // investors. maxCopying is null when no entry has investors.
                val maxInvestors = topInvestor.maxByOrNull { it.investors!! }?.investors
                // Picks the entry with the largest absolute profit but keeps its sign: profits -7,
                // 3 and 5 give -7. An empty statistics list gives 0.
                val maxProfit = user.statistics.maxByOrNull { abs(it.profit) }?.profit ?: 0f
                val strategyId = "id"

                state.copy(
                    aboutUser = user,
                    maxCopying = maxInvestors,
                    maxProfit = maxProfit,
                    investorsStatistics = topInvestor.takeLast(5),
                    riskStatistics = topRisks.takeLast(5),
                    profitStatistics = user.statistics.takeLast(5),
                    chartConfig = ChartConfig(
                        ChartConfig.Id(strategyId, user.id.value.toString()),
                        baseUrlProvider.get(),
                        ChartType.Profile,
                        CHART_SCALE_MEDIUM,
                    ),
                )
            }
        }

        onEach(tradersModel.myHistory) {
            transitionTo { state, history -> state.copy(history = history) }
        }

        // Does nothing when the about data or its public link is absent. Otherwise the link is
        // opened as a website through appLauncher.
        onEach(intent0(ViewIntents::shareLink)) {
            action { state, _, _ ->
                state.aboutUser?.publicLink?.let { appLauncher.openWebsite(strRef(it)) }
            }
        }

        // Toggles copying for the selected copier: a paused copier is resumed and any other is
        // paused. Nothing happens while no copier is selected. Both operations write the same
        // changeCopyingStatusLoading flag.
        onEach(intent0(ViewIntents::changeCopyingStatus)) {
            action { state, _, _ ->
                if (state.selectedCopier != null) {
                    if (state.selectedCopier.copyingPaused) {
                        tradersModel.resumeCopying.start()
                    } else {
                        tradersModel.pauseCopying.start()
                    }
                }
            }
        }

        onEach(intent1(ViewIntents::changeReferralProgramTab)) {
            transitionTo { state, tab -> state.copy(currentReferralTab = tab) }
        }

        // Every tab change is stored as currentTab. Only History and CopyingMe also start a load:
        // the first history page and the copier list, respectively.
        onEach(intent1(ViewIntents::changeTab)) {
            action { _, _, tab ->
                when (tab) {
                    ProfileTab.History -> tradersModel.fetchMyHistoryFirstPage.start()
                    ProfileTab.CopyingMe -> tradersModel.readCopiers.start()
                    else -> Unit
                }
            }
            transitionTo { state, tab -> state.copy(currentTab = tab) }
        }

        onEach(intent1(ViewIntents::changeStatisticTab)) {
            transitionTo { state, tab -> state.copy(statisticCurrentTab = tab) }
        }

        // Further history pages load only on this intent. Their progress and errors go into
        // nextPageLoadingState, as configured further down.
        onEach(intent0(ViewIntents::requestNextPage)) {
            action { _, _, _ ->
                tradersModel.fetchMyHistoryNextPage.start()
            }
        }

        // Reset takes two steps: this intent only shows a confirmation event, and resetTrade
        // starts only on confirmResetStatistics.
        onEach(intent0(ViewIntents::resetStatistics)) {
            action { _, _, _ ->
                sendViewEvent(confirmationZeroOutStatistics)
            }
        }

        onEach(intent0(ViewIntents::confirmResetStatistics)) {
            action { _, _, _ ->
                tradersModel.resetTrade.start()
            }
        }

        // Looks the copying up by copyingId in the loaded copier history; if that history is not
        // loaded or holds no match, nothing is sent. The duration is the count of whole days
        // between start and end, so for date-time values a 47-hour copying gives 1.
        onEach(intent1(ViewIntents::openCopyingFromHistory)) {
            action { state, _, copyingId ->
                state.copiers?.history?.list?.find { it.copyingId == copyingId }?.let { detailsData ->
                    sendViewEvent(
                        copyingHistoryDetails(
                            detailsData.name, detailsData.dateStart, ChronoUnit.DAYS.between(detailsData.dateStart, detailsData.dateEnd).toInt(),
                            detailsData.profitStart, detailsData.profitEnd, detailsData.profit, detailsData.commission, detailsData.dateEnd, detailsData.avatarUrl, detailsData.avatarName
                        )
                    )
                }
            }
        }

        // Errors from resume and pause leave the state unchanged, and success does nothing extra.
        // Only the shared loading flag is written.
        configureContentAction(
            tradersModel.resumeCopying,
            errorStateWrite = { state, _ -> state },
            loadingStateWrite = { state, inProgress -> state.copy(changeCopyingStatusLoading = inProgress) },
            onSuccess = { _, _, _ -> },
        )

        configureContentAction(
            tradersModel.pauseCopying,
            errorStateWrite = { state, _ -> state },
            loadingStateWrite = { state, inProgress -> state.copy(changeCopyingStatusLoading = inProgress) },
            onSuccess = { _, _, _ -> },
        )

        onEach(tradersModel.copiers) {
            transitionTo { state, copiers -> state.copy(copiers = copiers) }
        }

        onEach(intent1(ViewIntents::openHistoryDetails)) {
            action { _, _, trade ->
                sendViewEvent(historyDealBottomSheet(trade))
            }
        }

        // Each retry action restarts the same operation. The about retry passes account again, as
        // the initial start does.
        configureContentLoadTransitions(
            tradersModel.fetchMyHistoryFirstPage,
            { it.historyLoadState },
            { state, loadState -> state.copy(historyLoadState = loadState) },
            ErrorActions({ tradersModel.fetchMyHistoryFirstPage.start() }),
        )

        configureContentLoadTransitions(
            tradersModel.readCopiers,
            { it.copyingMeLoadState },
            { state, loadState -> state.copy(copyingMeLoadState = loadState) },
            ErrorActions({ tradersModel.readCopiers.start() }),
            false,
        )

        configureContentLoadTransitions(
            tradersModel.resetTrade,
            { it.resetStatisticsLoadState },
            { state, loadState -> state.copy(resetStatisticsLoadState = loadState) },
            ErrorActions({ tradersModel.resetTrade.start() }),
        )

        // quateVelErrorMapper replaces the message only for an inactive trader profile.
        configureContentLoadTransitions(
            tradersModel.fetchUserAbout,
            { it.myDataLoadState },
            { state, loadState -> state.copy(myDataLoadState = loadState) },
            ErrorActions({ tradersModel.fetchUserAbout.start(account) }, ::quateVelErrorMapper),
            false,
        )

        // inProgress true shows Loading and false shows Loaded. A failure stores the error's title
        // in NextPageLoadingState.Error.
        configureContentAction(
            tradersModel.fetchMyHistoryNextPage,
            errorStateWrite = { state, error ->
                state.copy(nextPageLoadingState = NextPageLoadingState.Error(error.title()))
            },
            loadingStateWrite = { state, inProgress ->
                if (inProgress) {
                    state.copy(nextPageLoadingState = NextPageLoadingState.Loading)
                } else {
                    state.copy(nextPageLoadingState = NextPageLoadingState.Loaded)
                }
            },
            onSuccess = { _, _, _ -> },
        )
    }

    /**
     * Each entry starts the matching copier fetch before emitting the result that opens the list
     * of that type.
     */
    private fun MachineDsl<ViewState>.configureCopierListTransitions() {
        onEach(intent0(ViewIntents::openNowCopying)) {
            action { _, _, _ ->
                tradersModel.fetchCopiersNow.start()
                _keepStateOnDetach.value = true
                emitResult(ProfileResult.Copying(CopiersType.Now))
            }
        }

        onEach(intent0(ViewIntents::openCopyingHistory)) {
            action { _, _, _ ->
                tradersModel.fetchFirstCopiersHistoryPage.start(CacheStrategy.TryUseCache)
                _keepStateOnDetach.value = true
                emitResult(ProfileResult.Copying(CopiersType.History))
            }
        }

        onEach(intent0(ViewIntents::openCopyingPartners)) {
            action { _, _, _ ->
                tradersModel.fetchCopiersPartners.start()
                _keepStateOnDetach.value = true
                emitResult(ProfileResult.Copying(CopiersType.Partners))
            }
        }
    }

    private fun MachineDsl<ViewState>.configurePartnerDetailsTransitions() {
        // Emits PartnerDetails only when a partner with the given clientUid exists in the loaded
        // copiers. Its referrals are those whose partnerId equals that uid, and an empty referral
        // list still opens the details.
        onEach(intent1(ViewIntents::openPartnerDetails)) {
            action { state, _, clientId ->
                state.copiers?.copiers?.partners?.find { it.clientUid == clientId }?.let { partner ->
                    state.copiers?.copiers?.referrals?.filter { it.partnerId == partner.clientUid }?.let { referrals ->
                        _keepStateOnDetach.value = true
                        emitResult(ProfileResult.PartnerDetails(partner, referrals))
                    }
                }
            }
        }

        onEach(intent1(ViewIntents::openCopierDetails)) {
            transitionTo { state, _ -> state.copy(showCopierDetails = true) }
            // Sets the copier account before its id. openReferralDetails sets only the id and leaves
            // the account as it was.
            action { _, _, copier ->
                tradersModel.setCopierAccount(copier.account)
                tradersModel.setCopierId(copier.id)
            }
        }

        // Unlike openCopierDetails, the state change is delegated to openReferralDetails, and only
        // the user id reaches the model.
        onEach(intent1(ViewIntents::openReferralDetails)) {
            transitionTo { state, userId -> openReferralDetails(state, userId) }
            action { _, _, userId ->
                tradersModel.setCopierId(userId)
            }
        }

        onEach(intent0(ViewIntents::closePartnerDetails)) {
            transitionTo { state, _ -> closePartnerDetails(state) }
        }

        // Hides copier details and clears the copier id set by openCopierDetails or
        // openReferralDetails.
        onEach(intent0(ViewIntents::closeCopierDetails)) {
            transitionTo { state, _ -> state.copy(showCopierDetails = false) }
            action { _, _, _ ->
                tradersModel.removeCopierId()
            }
        }
    }

    // Shows a dedicated message with a shortcut to settings when the trader profile is inactive
    private fun quateVelErrorMapper(error: Throwable): UiError? {
        // Only QuateVelInactiveError is mapped. Its settings action sets _keepStateOnDetach to
        // false before emitting Settings, whereas changeData emits the same result after setting
        // it to true.
        if (error is QuateVelInactiveError) {
            return UiError(
                UiMessage(
                    resRef(R.string.myQuateVel_copyModeDisabled_title),
                    resRef(R.string.myQuateVel_copyModeDisabled_message),
                    UiMessage.Action.Generic(resRef(R.string.myQuateVel_goToSettings)) {
                        _keepStateOnDetach.value = false
                        emitResult(ProfileResult.Settings)
                    },
                    illustration = UiMessage.Illustration.ProfileInactive,
                )
            )
        }
        return null
    }
}
