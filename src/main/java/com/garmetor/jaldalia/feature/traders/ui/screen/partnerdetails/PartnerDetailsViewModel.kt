package com.garmetor.jaldalia.feature.traders.ui.screen.partnerdetails

import androidx.compose.runtime.Stable
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.traders.domain.TradersModel
import com.garmetor.jaldalia.feature.traders.domain.di.TradersScope
import com.garmetor.jaldalia.feature.traders.domain.entity.Copier
import com.garmetor.jaldalia.feature.traders.domain.entity.Partner
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@Stable
@ViewModel(scope = TradersScope::class)
class PartnerDetailsViewModel @Inject constructor(
    val tradersModel: TradersModel,
    @Assisted private val partner: Partner,
    @Assisted private val referrals: List<Copier.Referral>,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // Starts from the assisted partner and referral list, with no initial side effect.
        initial = ViewState(
            partner = partner,
            partnerReferrals = referrals,
        ) to null

        onEach(intent(ViewIntents::navigateBack)) {
            // Back navigation takes no payload, so the state and arguments are ignored.
            action { _, _, _ ->
                navigateBack()
            }
        }
        onEach(intent(ViewIntents::openReferralDetails)) {
            transitionTo { state, referralId ->
                val referral = state.partnerReferrals.find { it.id == referralId }
                // An id not found in partnerReferrals leaves the state unchanged, so the details
                // never open without a selected referral.
                if (referral != null)
                    state.copy(
                        showCopierDetails = true,
                        selectedReferral = referral
                    )
                else state
            }
        }
        // Only hides the details. selectedReferral stays set until another referral is opened.
        onEach(intent(ViewIntents::onCloseCopierDetails)) {
            transitionTo { state, _ ->
                state.copy(showCopierDetails = false)
            }
        }

        // Toggles copying for the selected referral: resume if paused, pause otherwise
        onEach(intent(ViewIntents::changeCopyingStatus)) {
            // Does nothing when no referral is selected. This action never changes the state
            // itself; the finished request sets the paused flag below.
            action { state, _, _ ->
                state.selectedReferral?.let { referral ->
                    tradersModel.setCopierAccount(referral.account)
                    if (referral.copyingPaused) tradersModel.resumeCopying.start()
                    else tradersModel.pauseCopying.start()
                }
            }
        }

        // A finished resume or pause sets the selected referral's paused flag, in the details and in
        // the list, so the next tap toggles back. A failed one leaves the state as it was.
        configureContentAction(
            tradersModel.resumeCopying,
            loadingStateWrite = { state, inProgress -> state.copy(changeCopyingLoadingStatus = inProgress) },
            successStateWrite = { state, _ -> state.withSelectedPaused(false) },
        )
        configureContentAction(
            tradersModel.pauseCopying,
            loadingStateWrite = { state, inProgress -> state.copy(changeCopyingLoadingStatus = inProgress) },
            successStateWrite = { state, _ -> state.withSelectedPaused(true) },
        )
    }
}

private fun ViewState.withSelectedPaused(paused: Boolean): ViewState {
    val referral = selectedReferral?.copy(copyingPaused = paused) ?: return this
    return copy(selectedReferral = referral, partnerReferrals = partnerReferrals.map { if (it.id == referral.id) referral else it })
}
