package com.garmetor.common.feature.myfriends.ui.screen.myfriends

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.myfriends.domain.MyFriendsModel
import com.garmetor.common.feature.myfriends.domain.di.MyFriendsScope
import com.garmetor.common.feature.myfriends.domain.entity.ReferralFilter
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.UiError
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.lib.annotation.ViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.resRef

@ViewModel(MyFriendsScope::class)
@Stable
class MyFriendsViewModel @Inject constructor(
    private val myFriendsModel: MyFriendsModel,
    internal val appLauncher: AppLauncher,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents: ViewIntents = ViewIntents()

    private fun friendsErrorMapper(error: Throwable): UiError? {
        // Only an ApiError with code "ACCESS_DENIED" gets a custom message; any other failure
        // returns null, so this mapper supplies no UiError for it.
        if ((error as? ApiError)?.code == "ACCESS_DENIED") {
            return UiError(
                uiMessage = UiMessage(
                    title = resRef(R.string.error_accessDenied_title),
                    hint = resRef(R.string.error_accessDenied_message),
                    primaryAction = UiMessage.Action.Support,
                    secondaryAction = UiMessage.Action.Generic(
                        title = resRef(R.string.close),
                        handler = { navigateBack() },
                    ),
                    illustration = UiMessage.Illustration.AccessDenied,
                ),
            )
        }
        return null
    }

    override fun buildMachine(): Machine<ViewState> =
        machine<ViewState> {
            // The bring-friend fetch starts as soon as the machine is built; the loader
            // transitions at the end track its progress in contentLoadState.
            initial = ViewState() to {
                myFriendsModel.fetchBringFriend.start()
            }

            // region Intents
            onEach(intent0(ViewIntents::backClick)) {
                action { state, _, _ ->
                    when (state.state) {
                        // Back leaves the screen only from the friends list; in Terms it does
                        // nothing, and termsBackClick returns to MyFriends.
                        ViewState.State.MyFriends -> navigateBack()
                        ViewState.State.Terms -> Unit
                    }
                }
                transitionTo { state, _ -> state }
            }

            onEach(myFriendsModel.referralProgram) {
                // Each new referral program clears the date range, statistics, passive income,
                // agreement flag and access parameters, keeping only the new payload.
                transitionTo { state, payload ->
                    state.copy(
                        isAvailableDateFrom = null,
                        isAvailableDateTo = null,
                        generalStatistics = null,
                        passiveIncome = null,
                        needPartnershipAgreement = null,
                        accessParameters = emptyList(),
                        referralProgramDetailed = payload,
                    )
                }
            }

            onEach(intent0(ViewIntents::filtersClick)) {
                transitionTo { state, _ -> state.copy(state = ViewState.State.Terms) }
            }

            // Every filter the model emits replaces any receiveStatus or period edits made locally
            // and not yet applied.
            onEach(myFriendsModel.referralFilter) {
                transitionTo { state, payload -> state.copy(referralFilter = payload) }
            }

            onEach(intent0(ViewIntents::termsBackClick)) {
                transitionTo { state, _ -> state.copy(state = ViewState.State.MyFriends) }
            }

            onEach(intent1(ViewIntents::receiveStatusChange)) {
                transitionTo { state, payload ->
                    state.copy(referralFilter = state.referralFilter.copy(receiveStatus = payload))
                }
            }

            onEach(intent1(ViewIntents::periodChange)) {
                transitionTo { state, payload ->
                    state.copy(referralFilter = state.referralFilter.copy(period = payload))
                }
            }

            onEach(intent0(ViewIntents::applyFiltersClick)) {
                action { state, _, _ ->
                    val newFilter: ReferralFilter = if (state.referralFilter.period is ReferralFilter.Period.YourRange) {
                        val dateFrom = state.dateFrom
                        if (dateFrom == null) return@action
                        ReferralFilter(state.referralFilter.receiveStatus, ReferralFilter.Period.YourRange(dateFrom, state.dateTo))
                    } else {
                        state.referralFilter
                    }
                    // The state is not changed here; it picks up the new filter when the model
                    // emits it through referralFilter.
                    myFriendsModel.changeFilter.start(newFilter)
                }
                transitionTo { state, _ -> state }
            }

            onEach(intent0(ViewIntents::shareLinkClick)) {
                action { state, _, _ ->
                    if (state.needPartnershipAgreement == true) emitResult(Unit)
                    // The link is copied only when the access check passes and the statistics
                    // carry a non-null copyLink.
                    if (state.accessParameters.checkAccessShareLink()) {
                        state.generalStatistics?.copyLink?.also { link ->
                            viewModelScope.launch {
                                appLauncher.copyToClipboard(link)
                            }
                        }
                    }
                }
                transitionTo { state, _ -> state }
            }

            onEach(intent0(ViewIntents::conditionsClick)) {
                action { state, _, _ ->
                    sendViewEvent(conditions(state.conditions))
                }
            }

            onEach(intent0(ViewIntents::supportClick)) {
                transitionTo { state, _ -> state }
            }

            onEach(intent0(ViewIntents::communityLinkClick)) {
                transitionTo { state, _ -> state }
            }

            onEach(intent0(ViewIntents::manualClick)) {
                transitionTo { state, _ -> state }
            }

            onEach(
                myFriendsModel.user.mapDistinctChanges { user ->
                    user.availableAmount?.let {
                        // Withdrawal is enabled only for a non-null available amount above zero; a
                        // null amount gives false.
                        it.amount.value > 0
                    } == true
                },
            ) {
                transitionTo { state, payload -> state.copy(withdrawalEnabled = payload) }
            }

            onEach(intent1(ViewIntents::dateFromChange)) {
                transitionTo { state, payload -> state.copy(dateFrom = payload) }
            }

            onEach(intent1(ViewIntents::dateToChange)) {
                transitionTo { state, payload -> state.copy(dateTo = payload) }
            }

            onEach(intent0(ViewIntents::conditionsBackHintClick)) {
                transitionTo { state, _ -> state }
            }

            // combine emits only after both flows have produced a value, then again on each
            // change; a null program leaves both levels null.
            onEach(
                combine(myFriendsModel.user, myFriendsModel.referralProgram) { user, referralProgram ->
                    ReferralBannerLevels(
                        kycPassed = user.kycEnabled,
                        level = referralProgram?.referralLevelCurrent,
                        nextLevel = referralProgram?.referralLevelNext,
                    )
                },
            ) {
                transitionTo { state, payload -> state.copy(referralBannerLevels = payload) }
            }

            onEach(intent1(ViewIntents::exchangeClick)) {
                transitionTo { state, _ -> state }
            }

            onEach(myFriendsModel.referralBannerStatusClosed) {
                transitionTo { state, payload -> state.copy(bannerStatusClosed = payload) }
            }

            onEach(intent0(ViewIntents::referralBannerClick)) {
                // Only the model is updated; bannerStatusClosed changes when
                // referralBannerStatusClosed emits.
                action { _, _, _ -> myFriendsModel.setBannerStatusClosed() }
            }
            // endregion

            // region Loaders
            configureContentLoadTransitions(
                myFriendsModel.fetchBringFriend,
                { state -> state.contentLoadState },
                { state, loadState -> state.copy(contentLoadState = loadState) },
                ErrorActions(
                    { myFriendsModel.fetchBringFriend.start() },
                    ::friendsErrorMapper,
                ),
            )
            // endregion
        }
}
