/*
 * Runs the friends and referral screen as a state machine over ViewState. Flows from
 * MyFriendsModel and view intents are folded into state by transition objects and reducers. Action
 * blocks handle side effects: navigation, clipboard copy, view events and result emission. Filter
 * edits stay in state until applyChanges sends them to the model's changeFilter, and the resulting
 * filter reaches state again through the referralFilter flow. Loading of fetchBringFriend is tied
 * to contentLoadState by configureContentLoadTransitions, with a retry that restarts the same
 * load.
 */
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

    /**
     * Only an ApiError whose code is "ACCESS_DENIED" gets a custom message: Support as the primary
     * action and a Close action that navigates back. Any other throwable, including a
     * non-ApiError, yields null.
     */
    private fun friendsErrorMapper(error: Throwable): UiError? {
        if ((error as? ApiError)?.code == "ACCESS_DENIED") {
            return UiError(
                message = UiMessage(
                    title = resRef(R.string.error_accessDenied_title),
                    description = resRef(R.string.error_accessDenied_message),
                    primaryAction = UiMessage.Action.Support,
                    secondaryAction = UiMessage.Action.Generic(
                        name = resRef(R.string.close),
                        listener = { navigateBack() },
                    ),
                    illustration = UiMessage.Illustration.AccessDenied,
                ),
            )
        }
        return null
    }

    override fun buildMachine(): Machine<ViewState> =
        machine<ViewState> {
            // The initial state is paired with a block that starts fetchBringFriend, so loading
            // begins when the machine is built rather than on an intent.
            initial = ViewState() to {
                myFriendsModel.fetchBringFriend.start()
            }

            // region Intents
            onEach(intent0(ViewIntents::navigateBack)) {
                action { state, _, _ ->
                    when (state.state) {
                        // Back leaves the screen only from the friends list; in Terms it returns
                        // to MyFriends.
                        ViewState.State.MyFriends -> navigateBack()
                        ViewState.State.Terms -> Unit
                    }
                }
                // The action runs before ResetStateTerms in both branches, so from MyFriends the
                // navigation is requested before the state is reset.
                transitionTo(ResetStateTerms)
            }

            onEach(myFriendsModel.referralProgram) {
                transitionTo(::applyReferralProgram)
            }

            // ReferralAccessParameters serves as the combine transform. Access parameters are
            // rebuilt whenever either flow emits, but only after both the user and the referral
            // program have emitted at least once.
            onEach(combine(myFriendsModel.user, myFriendsModel.referralProgram, ReferralAccessParameters)) {
                transitionTo(ApplyAccessParameters)
            }

            onEach(intent0(ViewIntents::openFilterContent)) {
                transitionTo(::showFilterBottomSheet)
            }

            onEach(myFriendsModel.referralFilter) {
                transitionTo(::applyReferralFilter)
            }

            // Status and period selections go through reducers into state only; applyChanges later
            // reads state.referralFilter to build what it sends to the model.
            onEach(intent1(ViewIntents::selectFilterStatus)) {
                transitionTo { state, payload -> ReceiveStatusReducer.reduce(state, payload) }
            }

            onEach(intent1(ViewIntents::selectPeriodFilter)) {
                transitionTo { state, payload -> PeriodReducer.reduce(state, payload) }
            }

            onEach(intent0(ViewIntents::resetChanges)) {
                transitionTo(::resetReferralFilter)
            }

            onEach(intent0(ViewIntents::applyChanges)) {
                action { state, _, _ ->
                    val newFilter: ReferralFilter = if (state.referralFilter.period is ReferralFilter.Period.YourRange) {
                        val dateFrom = state.dateFrom
                        if (dateFrom == null) return@action
                        ReferralFilter(state.referralFilter.receiveStatus, ReferralFilter.Period.YourRange(dateFrom, state.dateTo))
                    } else {
                        state.referralFilter
                    }
                    myFriendsModel.changeFilter.start(newFilter)
                }
                // State is returned unchanged here; the applied filter arrives later through the
                // referralFilter flow.
                transitionTo { state, _ -> state }
            }

            onEach(intent0(ViewIntents::inviteFriend)) {
                action { state, _, _ ->
                    if (state.needPartnershipAgreement == true) emitResult(Unit)
                    if (checkAccessShareLink(state.accessParameters)) {
                        // Nothing is copied when generalStatistics or its copyLink is null.
                        state.generalStatistics?.copyLink?.also { link ->
                            viewModelScope.launch {
                                appLauncher.copyToClipboard(link)
                            }
                        }
                    }
                }
                transitionTo { state, _ -> state }
            }

            onEach(intent0(ViewIntents::openConditions)) {
                action { state, _, _ ->
                    sendViewEvent(conditions(state.conditions))
                }
            }

            onEach(intent1(ViewIntents::openFriendDetails)) {
                transitionTo(ShowReferralDetail)
            }

            onEach(intent0(ViewIntents::hideBottomSheet)) {
                transitionTo(ClearViewState)
            }

            onEach(myFriendsModel.user.mapDistinctChanges(UserRegDate)) {
                transitionTo(DateFromStateUpdate)
            }

            // changeDateFrom and changeDateTo carry no payload, so their reducers receive Unit and
            // work from the current state alone.
            onEach(intent0(ViewIntents::changeDateFrom)) {
                transitionTo { state, unit -> DateFromPickerReducer.reduce(state, unit) }
            }

            onEach(intent0(ViewIntents::changeDateTo)) {
                transitionTo { state, unit -> DateToPickerReducer.reduce(state, unit) }
            }

            onEach(intent0(ViewIntents::hideDatePicker)) {
                transitionTo { state, unit -> HideDatePickerReducer.reduce(state, unit) }
            }

            // Picked dates pass through ValidateDateFrom and ValidateDateTo instead of being
            // copied into state directly.
            onEach(intent1(ViewIntents::selectDateFrom)) {
                transitionTo(ValidateDateFrom)
            }

            onEach(intent1(ViewIntents::selectDateTo)) {
                transitionTo(ValidateDateTo)
            }

            // Any closed banner the model reports hides the terms banner.
            onEach(myFriendsModel.referralBannerStatusClosed) {
                // bannerClosed is only ever set to true here; the payload of the emission is
                // ignored.
                transitionTo { state, _ -> state.copy(bannerClosed = true) }
            }

            onEach(intent0(ViewIntents::hideTermsBanner)) {
                // Only the model is updated; bannerClosed changes when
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
