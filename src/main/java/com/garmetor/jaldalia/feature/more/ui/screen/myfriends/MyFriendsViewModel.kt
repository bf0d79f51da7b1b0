/*
 * Drives a screen about inviting friends and tracking their referrals, built as a state machine
 * over one immutable ViewState. User intents and flows from MoreModel are each bound with onEach.
 * A transitionTo returns a copied state, and an action starts model operations, navigation,
 * clipboard copies or results. Filter dates are kept as a local draft and only reach the model
 * through applyFilter. Loading of the friends content is wired through
 * configureContentLoadTransitions, which can retry the fetch and maps access-denied API errors to
 * a dedicated message.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.translations.Strings
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.UiError
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.more.domain.MoreModel
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import com.garmetor.jaldalia.feature.more.domain.entity.ReferralFilter
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.resRef

@ViewModel(scope = MoreScope::class)
@Stable
class MyFriendsViewModel @Inject constructor(
    private val moreModel: MoreModel,
    internal val appLauncher: AppLauncher
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    /**
     * The machine starts from a default ViewState, and entering it starts fetchBringFriend. The
     * same fetch is restarted by refresh and by the error retry below.
     */
    override fun buildMachine(): Machine<ViewState> = machine {
        initial = ViewState() to {
            moreModel.fetchBringFriend.start()
        }
        // Back depends on the sub-screen. From MyFriends it leaves the screen. From Terms the
        // action does nothing and only the transition below switches the state back to MyFriends.
        onEach(intent0(ViewIntents::back)) {
            action { state, _, _ ->
                when (state.state) {
                    ViewState.State.MyFriends -> navigateBack()
                    ViewState.State.Terms -> Unit
                }
            }
            transitionTo { state, _ -> state.copy(state = ViewState.State.MyFriends) }
        }
        onEach(moreModel.referralProgram) {
            transitionTo { state, referralProgram -> state.copy(generalStatistics = referralProgram) }
        }
        onEach(intent0(ViewIntents::terms)) {
            transitionTo { state, _ -> state.copy(state = ViewState.State.Terms) }
        }
        onEach(moreModel.referralFilter) {
            transitionTo { state, referralFilter -> state.copy(referralFilter = referralFilter) }
        }
        // Clearing or changing dates edits only the draft in ViewState. The model's filter is
        // unchanged until applyFilter is sent.
        onEach(intent0(ViewIntents::resetDate)) {
            transitionTo { state, _ -> state.copy(dateFrom = null, dateTo = null) }
        }
        onEach(intent1(ViewIntents::dateChange)) {
            transitionTo { state, payload -> state.copy(dateFrom = payload.dateFrom, dateTo = payload.dateTo) }
        }
        onEach(intent1(ViewIntents::switchReceiveStatus)) {
            transitionTo { state, payload -> state.copy(switchTypeSelect = payload.switchTypeSelect) }
        }
        onEach(intent0(ViewIntents::applyFilter)) {
            // A YourRange period is rebuilt from the draft dates, and dateTo may stay null. Any
            // other period is sent unchanged, and the draft dates are ignored.
            action { state, _, _ ->
                if (state.referralFilter.period is ReferralFilter.Period.YourRange) {
                    // a custom range is only applied once its start date is chosen
                    state.dateFrom?.let {
                        moreModel.changeFilter.start(
                            ReferralFilter(
                                receiveStatus = state.referralFilter.receiveStatus,
                                period = ReferralFilter.Period.YourRange(
                                    dateFrom = it,
                                    dateTo = state.dateTo
                                )
                            )
                        )
                    }
                } else {
                    moreModel.changeFilter.start(state.referralFilter)
                }
            }
            // The referrals appearance toggles on every apply, even when a YourRange filter was
            // not sent because dateFrom was null.
            transitionTo { state, _ ->
                state.copy(
                    referrals = state.referrals.copy(appearance = state.referrals.appearance.toggle())
                )
            }
        }
        onEach(intent0(ViewIntents::inviteCopyLink)) {
            // When needPartnershipAgreement is true, a Unit result is emitted. The copy below is
            // still tried in the same pass if access allows it.
            action { state, _, _ ->
                if (state.needPartnershipAgreement == true) {
                    emitResult(Unit)
                }
                if (state.accessParameters.checkAccessShareLink()) {
                    // The link is copied only when the share-link access check passes, statistics
                    // have arrived and they carry a non-null copyLink.
                    state.generalStatistics?.let {
                        it.copyLink?.let { link ->
                            viewModelScope.launch {
                                appLauncher.copyToClipboard(
                                    link = link
                                )
                            }
                        }
                    }
                }
            }
            // Clearing the flag means a second tap emits no further result unless the flag becomes
            // true again.
            transitionTo { state, _ ->
                state.copy(needPartnershipAgreement = false)
            }
        }
        onEach(intent0(ViewIntents::conditions)) {
            action { state, _, _ ->
                sendViewEvent(conditions(state.conditions))
            }
        }
        // support works as a one-shot flag: true means the UI must act, and supportHandled resets
        // it to null.
        onEach(intent0(ViewIntents::supportClicked)) {
            transitionTo { state, _ -> state.copy(support = true) }
        }
        onEach(intent0(ViewIntents::supportHandled)) {
            transitionTo { state, _ -> state.copy(support = null) }
        }
        onEach(intent0(ViewIntents::refresh)) {
            action { _, _, _ ->
                moreModel.fetchBringFriend.start()
            }
            // Marking referrals as loading and dropping the old error makes the refresh visible
            // while the fetch runs.
            transitionTo { state, _ ->
                state.copy(
                    referrals = state.referrals.copy(isLoading = true, errorMessage = null)
                )
            }
        }
        // Each group value from the user flow replaces AccessParameters with one built only from
        // that group. The group is null when the user has no success value.
        onEach(moreModel.user.mapDistinctChanges { it.success?.group }) {
            transitionTo { state, group ->
                state.copy(
                    accessParameters = AccessParameters(primaryUserGroup = group)
                )
            }
        }
        onEach(intent1(ViewIntents::scrollPagination)) {
            transitionTo { state, payload -> state.copy(scrollPaginationParameters = payload) }
        }
        onEach(intent1(ViewIntents::tabSelected)) {
            transitionTo { state, payload -> state.copy(tabSelected = payload) }
        }
        onEach(intent0(ViewIntents::closeMoreDetails)) {
            transitionTo { state, _ -> state.copy(plansMoreDetails = null) }
        }
        // The income plan state is recomputed whenever either the user flow or the referral flow
        // emits.
        onEach(
            combine(moreModel.user, moreModel.referralProgram) { user, referral ->
                val vipUser = user.success?.group?.let { group ->
                    try {
                        // valueOf needs the group string to equal an IncomePlans constant name
                        // exactly. A group that matches no constant, or a missing group, falls
                        // back to Bronze.
                        IncomePlans.valueOf(
                            group
                        )
                    } catch (e: IllegalArgumentException) {
                        IncomePlans.Bronze
                    }
                } ?: IncomePlans.Bronze
                val requiredVolume = user.success?.requiredVolume
                // When plans data is absent, the activation date defaults to an empty string and
                // the volume to 0.
                val plansActivationDate = referral.success?.plans?.plansActivationDate ?: ""
                val volume = referral.success?.plans?.volume ?: 0
                // The checks run in order. A user still loading gives Loading whatever the
                // referral state is. Otherwise, any error or a referral still loading gives Error
                // with the best-known values. Only when both flows have settled without error is
                // the result Success.
                if (user.isInProgress || user.isLoading) {
                    IncomePlansParams.Loading
                } else if (user.isError || referral.isError || referral.isLoading || referral.isInProgress) {
                    IncomePlansParams.Error(
                        vipUser = vipUser,
                        requiredVolume = requiredVolume,
                        plansActivationDate = plansActivationDate,
                        volume = volume,
                    )
                } else {
                    IncomePlansParams.Success(
                        vipUser = vipUser,
                        requiredVolume = requiredVolume,
                        plansActivationDate = plansActivationDate,
                        volume = volume,
                    )
                }
            }
        ) {
            transitionTo { state, incomePlans -> state.copy(incomePlans = incomePlans) }
        }
        // moreDetails opens the plan details, and closeMoreDetails clears them back to null.
        onEach(intent1(ViewIntents::moreDetails)) {
            transitionTo { state, payload -> state.copy(plansMoreDetails = payload.incomePlans) }
        }
        onEach(moreModel.referralBannerStatusClosed) {
            transitionTo { state, closed -> state.copy(referralBannerClosed = closed) }
        }
        // Only the model is told about the close. referralBannerClosed changes when the
        // referralBannerStatusClosed flow above emits the new value.
        onEach(intent0(ViewIntents::closedBanner)) {
            action { _, _, _ ->
                moreModel.setBannerStatusClosed()
            }
        }
        // The load state of fetchBringFriend is read from and written into contentLoadState. On
        // error, the retry restarts the same fetch, and friendsErrorMapper picks the message.
        configureContentLoadTransitions(
            moreModel.fetchBringFriend,
            { it.contentLoadState },
            { state, contentLoadState -> state.copy(contentLoadState = contentLoadState) },
            ErrorActions(
                { moreModel.fetchBringFriend.start() },
                ::friendsErrorMapper
            )
        )
    }

    /**
     * Only an ApiError whose code is ACCESS_DENIED gets a custom UiError. It offers Support as the
     * primary action and a close action that navigates back. Every other error maps to null.
     */
    private fun friendsErrorMapper(error: Throwable): UiError? {
        return if (error is ApiError && error.code == "ACCESS_DENIED") {
            UiError(
                message = UiMessage(
                    title = resRef(Strings.string.error_accessDenied_title),
                    description = resRef(Strings.string.error_accessDenied_message),
                    primaryAction = UiMessage.Action.Support,
                    secondaryAction = UiMessage.Action.Generic(
                        title = resRef(Strings.string.close)
                    ) { navigateBack() },
                    illustration = UiMessage.Illustration.AccessDenied
                )
            )
        } else {
            null
        }
    }
}
