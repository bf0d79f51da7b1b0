/*
 * Shows one of three copier lists (copy history, partner copiers, or copiers copying now) and
 * sends every user action through ViewIntents. CopyingListScreen gets a view model scoped to the
 * current flow. It passes that model's state and intents to CopyingListScreenContent through
 * MviScreen, and forwards the model's screen events to the flow engine. The CopiersType in the
 * state decides the title, whether the count badge appears, which load state LceContent watches
 * and which ready-content function runs. A copier detail sheet can open above any of the lists,
 * and from it the user can jump to the referring partner through openPartnerDetails.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.copyinglist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.domain.formatter.formatUsername
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.formatter.UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.traders.domain.entity.CopiersType
import com.garmetor.jaldalia.feature.traders.ui.component.CopierDetails
import com.garmetor.jaldalia.feature.traders.ui.component.PartnerDetails
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.components.CopiersHistory
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.components.CurrentCopiers
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.components.EmptyListContent
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.components.NumberInCircle
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.components.PartnerCopiersList
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.ModalBottomSheet
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
internal fun CopyingListScreenContent(
    state: ViewState,
    intents: ViewIntents,
) {
    // Keeps the bottom bar hidden while this screen is on top.
    BottomBarStateRestoreEffect(visible = false)
    // The system back button uses the same intent as the top-bar back arrow, so both paths lead to
    // one handler in the view model.
    OnBackPressedHandler(intents.navigateBack)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings()
            .background(AppTheme.colors.surfaceBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = { topBarTitle(state = state) },
            actions = { topBarBackAction(intents = intents) },
        )
        // Only the partners list gets a 16dp gap under the top bar; the history and now lists
        // start directly below it.
        if (state.copiersType == CopiersType.Partners) {
            Spacer(Modifier.height(16.dp))
        }
        // Each branch has its own load state and ready lambda, so the three lists load
        // independently. Because the when is exhaustive, a new CopiersType value has to be added
        // here and in topBarTitle.
        when (state.copiersType) {
            CopiersType.History -> LceContent(
                state = state.contentLoadStateCopiersHistory,
                ready = { copiersHistoryContent(state = state, intents = intents) }
            )

            CopiersType.Partners -> LceContent(
                state = state.contentLoadStatePartnersCopiers,
                ready = { partnerCopiersContent(state = state, intents = intents) }
            )

            CopiersType.Now -> LceContent(
                state = state.contentLoadStateCopyingNow,
                ready = { currentCopiersContent(state = state, intents = intents) }
            )
        }
        // The sheet needs both a selected copier and the details flag. copierDetailsContent uses
        // !! on selectedCopier and depends on this null check having passed first.
        if (state.selectedCopier != null && state.showCopierDetails) {
            ModalBottomSheet(
                onDismissRequest = intents.closeCopierDetails,
                modifier = Modifier.fillMaxWidth(),
                content = { copierDetailsContent(state = state, intents = intents) }
            )
        }
    }
}

@Composable
private fun topBarTitle(
    state: ViewState
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val stringRes = when (state.copiersType) {
            CopiersType.History -> R.string.traders_copyingMeTab_copyHistoryBlock_title
            CopiersType.Partners -> R.string.myQuateVel_copyingMeTab_partners
            CopiersType.Now -> R.string.traders_copyingMeTab_copyingNowBlock_title
        }

        TopAppBar.Title(
            text = stringResource(id = stringRes),
            modifier = Modifier.padding(12.dp)
        )
        // Only the Now type shows a count badge, equal to the size of the current copiers list.
        // For example, a list that has not loaded yet (null) shows 0, and three entries show 3.
        if (state.copiersType == CopiersType.Now) {
            NumberInCircle(
                state.currentCopiers?.list?.size ?: 0,
                AppTheme.typography.subhead2,
                Modifier.size(24.dp)
            )
        }
    }
}

@Composable
private fun topBarBackAction(
    intents: ViewIntents
) {
    TopAppBar.BackAction(
        onClick = intents.navigateBack
    )
}

@Composable
private fun copiersHistoryContent(
    state: ViewState,
    intents: ViewIntents
) {
    // If history is still null once ready, nothing is drawn. If it loaded with an empty list, the
    // History empty-state view appears instead of the list.
    state.copiersHistory?.let { copiersHistory ->
        if (copiersHistory.list.isNotEmpty()) {
            // The list reports the next-page loading state and asks for more through
            // requestNextCopiersHistoryPage. Paging therefore lives in the view model, not in this
            // composable.
            CopiersHistory(
                copiersHistory = copiersHistory.list,
                state = state.nextPageLoadingState,
                onLoadNextPage = intents.requestNextCopiersHistoryPage,
                onOpenDetails = intents.openCopyingFromHistory,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )
        } else {
            EmptyListContent(
                type = CopiersType.History,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
            )
        }
    }
}

@Composable
private fun currentCopiersContent(
    state: ViewState,
    intents: ViewIntents
) {
    // Works like the history content but has no paging. Tapping a card opens the same copier
    // detail sheet that the main column shows.
    state.currentCopiers?.let { currentCopiers ->
        if (currentCopiers.list.isNotEmpty()) {
            CurrentCopiers(
                copiersNow = currentCopiers.list,
                onCardClick = intents.openCopierDetails,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )
        } else {
            EmptyListContent(
                type = CopiersType.Now,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
            )
        }
    }
}

@Composable
private fun partnerCopiersContent(
    state: ViewState,
    intents: ViewIntents,
) {
    // Partner mode switches between the tabbed list and one partner's details. If
    // showPartnerDetails is true while selectedPartner is null, the area stays blank.
    state.partnerCopiers?.let { partnerCopiers ->
        if (state.showPartnerDetails) {
            // Tapping a referral reuses openCopierDetails, so it opens the same bottom sheet as a
            // card tap in the list.
            state.selectedPartner?.let { partner ->
                PartnerDetails(
                    name = partner.userName,
                    avatarUrl = partner.avatarUrl,
                    avatarName = partner.avatarName,
                    copyingSince = partner.regDateFormat,
                    commission = partner.commission,
                    commissionPercent = partner.commissionPercent,
                    registrations = partner.countryName,
                    referrals = state.selectedPartnerReferrals,
                    onReferralClick = intents.openCopierDetails,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                )
            }
        } else {
            // The list does not store its own tab selection. It shows currentReferralTab from the
            // state and sends changes back through changeTab.
            PartnerCopiersList(
                changeTab = intents.changeTab,
                currentReferralTab = state.currentReferralTab,
                partnerCopiers = partnerCopiers,
                onOpenCopierDetails = intents.openCopierDetails,
                onOpenPartnerDetails = intents.openPartnerDetails,
            )
        }
    }
}

@Composable
private fun ColumnScope.copierDetailsContent(
    state: ViewState,
    intents: ViewIntents
) {
    // This is safe only because the caller draws the sheet after checking that selectedCopier is
    // not null.
    val selectedCopier = state.selectedCopier!!
    // Several field names differ between the model and the component: equity gets floatingAcc,
    // balance gets commission, description gets copyType and investorLabel gets the formatted
    // start date. The partner click lambda is remembered on state and intents, so a new lambda is
    // created only when either of them changes.
    CopierDetails(
        title = selectedCopier.name.formatUsername(),
        investorLabel = selectedCopier.startCopyingTrading.format(UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME),
        avatarUrl = selectedCopier.avatarUrl,
        avatarName = selectedCopier.avatarName,
        days = selectedCopier.durationDays,
        profitPercent = selectedCopier.profitSharing,
        invested = selectedCopier.amountToCopy,
        profit = selectedCopier.tradingResult,
        equity = selectedCopier.floatingAcc,
        balance = selectedCopier.commission,
        isPaused = selectedCopier.copyingPaused,
        description = selectedCopier.copyType,
        isLoading = state.changeCopyingStatusLoading,
        onPartnerClick = remember(state, intents) { { openSelectedReferralsPartner(state, intents) } },
        onClick = intents.closeCopierDetails,
        onActionClick = intents.changeCopyingStatus,
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        partner = state.selectedReferralsPartner
    )
}

/**
 * Does nothing when the selected copier has no referring partner. Otherwise it opens that
 * partner's details by clientUid through the same intent that the partner list uses.
 */
private fun openSelectedReferralsPartner(
    state: ViewState,
    intents: ViewIntents,
) {
    state.selectedReferralsPartner?.let { partner ->
        intents.openPartnerDetails(partner.clientUid)
    }
}

@Composable
fun CopyingListScreen(
    type: CopiersType,
    // Resolves the view model from the store, scoped to the current flow
    model: CopyingListViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = getFlowKey(LocalFlowProvider.current)
        // The lookup is keyed only on the store. If only type or flowKey changes while the store
        // stays the same, the composable keeps the model it already has.
        remember(store) {
            store.get(flowKey, CopyingListViewModel::class, false, type) as CopyingListViewModel
        }
    },
): CopyingListResult? {
    val engine = LocalFlowEngine.current

    // MviScreen supplies the current view state and intents from the model to the stateless
    // content function.
    MviScreen(model) { viewState, viewIntents -> CopyingListScreenContent(viewState, viewIntents) }

    // Collection restarts only when a different model instance arrives. NavigateBack pops the
    // flow, ScreenResult goes to the engine, and any other event type is ignored here.
    LaunchedEffect(model) {
        // A new event cancels handling of the previous one.
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }

    // The return value is always null; results leave this screen through engine.accept instead.
    return null
}
