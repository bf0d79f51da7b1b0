/*
 * Shows a partner's details and, on request, a bottom sheet with one referral's copier details,
 * all drawn from a flow-scoped view model's state. Partner header fields and the referral list are
 * read from state, and the header's referral taps are sent to the model as intents. The sheet
 * appears once state holds a selected referral and the flag to show it. Separately, screen events
 * from the model are collected and turned into flow-engine calls for going back or delivering a
 * result.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.partnerdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmetor.core.domain.formatter.formatUsername
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.formatter.UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.traders.domain.entity.Copier
import com.garmetor.jaldalia.feature.traders.domain.entity.Partner
import com.garmetor.jaldalia.feature.traders.ui.component.CopierDetails
import com.garmetor.jaldalia.feature.traders.ui.component.PartnerDetails
import com.garmetor.uikit.component.ModalBottomSheet
import com.garmetor.uikit.component.TopAppBar

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun PartnerDetailsScreen(
    partner: Partner,
    list: List<Copier.Referral>,
    // Resolved from the view model store of the current flow, keyed by the store
    model: PartnerDetailsViewModel = run {
        val store = LocalViewModelStore.current
        // Both the store and the flow key are read on every composition, but only the store
        // decides when the model is fetched again.
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Only the store is a key, so a later change of flow key, partner or list with the same
        // store keeps the first model.
        remember(store) {
            store.get(flowKey, PartnerDetailsViewModel::class, false, partner, list) as PartnerDetailsViewModel
        }
    }
) {
    // Read here, in composable scope, so the effect below can call the engine without reading a
    // composition local.
    val engine = LocalFlowEngine.current
    // The content lambda renders from state alone; every user action goes back to the model
    // through an intent.
    MviScreen(model) { state, intents ->
        OnBackPressedHandler(intents.navigateBack)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarPaddings(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The toolbar back button fires the same intent as the system back handler above.
            TopAppBar(navigationIcon = {
                TopAppBar.BackAction(intents.navigateBack)
            })

            // The header reads the partner held in state, not the partner parameter, so it
            // reflects whatever the model keeps.
            PartnerDetails(
                name = state.partner.userName,
                avatarUrl = state.partner.avatarUrl,
                avatarName = state.partner.avatarName,
                registrations = state.partner.countryName,
                commission = state.partner.commission,
                commissionPercent = state.partner.commissionPercent,
                copyingSince = state.partner.regDateFormat,
                referrals = state.partnerReferrals,
                onReferralClick = intents.openReferralDetails,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )

            // Both conditions must hold; the null check also smart-casts selectedReferral,
            // allowing the non-null reads inside the sheet.
            if (state.selectedReferral != null && state.showCopierDetails) {
                // Swiping or tapping outside the sheet sends the same close intent as the sheet's
                // own button.
                ModalBottomSheet(
                    onDismissRequest = intents.onCloseCopierDetails,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // verticalScroll comes before padding, so the bottom padding is part of the
                    // scrolled content.
                    CopierDetails(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(state = rememberScrollState())
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                        title = state.selectedReferral.name.formatUsername(),
                        investorLabel = state.selectedReferral.startCopyingTrading.format(
                            UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME
                        ),
                        days = state.selectedReferral.durationDays,
                        invested = state.selectedReferral.amountToCopy,
                        profit = state.selectedReferral.tradingResult,
                        balance = state.selectedReferral.commission,
                        onClick = intents.onCloseCopierDetails,
                        avatarUrl = state.selectedReferral.avatarUrl,
                        avatarName = state.selectedReferral.avatarName,
                        profitPercent = state.selectedReferral.profitSharing,
                        isPaused = state.selectedReferral.copyingPaused,
                        description = state.selectedReferral.copyType,
                        isLoading = state.changeCopyingLoadingStatus,
                        onActionClick = intents.changeCopyingStatus,
                        equity = state.selectedReferral.floatingAcc,
                        partner = state.partner,
                        onPartnerClick = null
                    )
                }
            }
        }
    }
    // Keyed on the model, so collection restarts against a new instance. Event types other than the
    // two handled here are ignored.
    LaunchedEffect(model) {
        // collectLatest cancels the handling of an earlier event if a new one arrives before it
        // finishes.
        model.screenEvents.collectLatest {
            when (it) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(it)
            }
        }
    }
}
