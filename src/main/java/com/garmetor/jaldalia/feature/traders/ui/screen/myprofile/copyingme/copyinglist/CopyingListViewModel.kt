/*
 * Drives a copiers screen through a single state machine over ViewState, whose copiersType is set
 * from the assisted constructor argument and decides which branches act. Flows from TradersModel
 * (current copiers, history, partners, selected copier) are mapped into state fields, while view
 * intents either change state, call model operations, send view events or emit a
 * CopyingListResult. Pause, resume and the fetch operations are wired with helper functions, so
 * their loading, error and success phases write dedicated state fields.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.copyinglist

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.mapper.title
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.traders.domain.TradersModel
import com.garmetor.jaldalia.feature.traders.domain.di.TradersScope
import com.garmetor.jaldalia.feature.traders.domain.entity.CopiersType
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.entity.ReferralProgramTabs
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.mapper.toUiModel
import com.garmetor.uikit.component.NextPageLoadingState
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import java.time.temporal.ChronoUnit

/**
 * Created per CopiersType through assisted injection, so one class serves the Now, History and
 * Partners lists with a single state shape.
 */
@Stable
@ViewModel(scope = TradersScope::class)
class CopyingListViewModel @Inject constructor(
    private val tradersModel: TradersModel,
    @Assisted
    val type: CopiersType,
) : BaseViewModel<ViewState, ViewIntents, CopyingListResult>() {

    override fun buildMachine(): Machine<ViewState> {
        return machine<ViewState> {
            // copiersType is fixed here, and none of the transitions below change it, so every
            // type-dependent branch sees the constructor value.
            initial = ViewState(copiersType = type) to null

            onEach(intent0(ViewIntents::navigateBack)) {
                // Back first dismisses the partner-details flag when it is set; the action
                // navigates only when its state shows that flag cleared, so one back press does
                // not both close details and leave the screen.
                transitionTo { current, _ ->
                    if (current.showPartnerDetails) current.copy(showPartnerDetails = false) else current
                }
                action { current, _, _ ->
                    if (!current.showPartnerDetails) {
                        navigateBack()
                    }
                }
            }

            // Each emission replaces the whole currentCopiers field with a freshly mapped UI model
            // rather than merging.
            onEach(tradersModel.copiersNow) {
                transitionTo { current, value ->
                    current.copy(currentCopiers = value.toUiModel())
                }
            }

            // The tab is only stored here; it matters later when openCopierDetails decides whether
            // a Partners-type copier gets an account set.
            onEach(intent1(ViewIntents::changeTab)) {
                transitionTo { current, value ->
                    current.copy(currentReferralTab = value)
                }
            }

            onEach(tradersModel.copiersHistory) {
                transitionTo { current, value ->
                    current.copy(copiersHistory = value.toUiModel())
                }
            }

            // Partners data also carries the currency, which is stored next to the mapped list so
            // both update from the same emission.
            onEach(tradersModel.copiersPartners) {
                transitionTo { current, value ->
                    current.copy(
                        partnerCopiers = value.toUiModel(),
                        currency = value.currency,
                    )
                }
            }

            // Only starts the paging operation; its Loading, Error and Loaded states are written
            // by the configureContentAction block at the end.
            onEach(intent0(ViewIntents::requestNextCopiersHistoryPage)) {
                action { _, _, _ ->
                    tradersModel.fetchNextCopiersHistoryPage.start()
                }
            }

            onEach(tradersModel.selectedCopier) {
                transitionTo { current, value ->
                    current.copy(selectedCopier = value)
                }
            }

            // Toggles copying for the copier from selectedCopier: paused resumes, running pauses.
            // It does nothing when no copier is selected or the list is History.
            onEach(intent0(ViewIntents::changeCopyingStatus)) {
                action { current, _, _ ->
                    current.selectedCopier?.let { copier ->
                        when (current.copiersType) {
                            CopiersType.Partners,
                            CopiersType.Now,
                            ->
                                if (copier.copyingPaused) {
                                    tradersModel.resumeCopying.start()
                                } else {
                                    tradersModel.pauseCopying.start()
                                }

                            CopiersType.History -> Unit
                        }
                    }
                }
            }

            // For Partners, the referral with this id is looked up, and then the partner whose
            // clientUid equals that referral's partnerId. Example: referral "r1" with partnerId
            // "p7" sets selectedPartner to the partner with clientUid "p7". For Now and History
            // the lookup key is null, so only a partner with a null clientUid could match.
            onEach(intent1(ViewIntents::openCopierDetails)) {
                transitionTo { state, value ->
                    val partnerCopiers = when (state.copiersType) {
                        CopiersType.Partners ->
                            state.partnerCopiers
                                ?.referrals
                                ?.find { it.id == value }
                        CopiersType.Now,
                        CopiersType.History,
                        -> null
                    }
                    val partner = state.partnerCopiers?.partners?.find {
                        partnerCopiers?.partnerId == it.clientUid
                    }
                    state.copy(
                        showCopierDetails = true,
                        selectedPartner = partner,
                    )
                }
                // The copier id is always handed to the model. An account is set only for a Now
                // copier, or for a Partners copier while the Referrals tab is shown, and only if
                // the id is found in that list.
                action { state, _, value ->
                    tradersModel.setCopierId(value)
                    when (state.copiersType) {
                        CopiersType.Now ->
                            state.currentCopiers
                                ?.list
                                ?.find { it.id == value }
                                ?.let { copier ->
                                    tradersModel.setCopierAccount(copier.account)
                                }
                        CopiersType.Partners ->
                            when (state.currentReferralTab) {
                                ReferralProgramTabs.Referrals ->
                                    state.partnerCopiers
                                        ?.referrals
                                        ?.find { it.id == value }
                                        ?.let { copier ->
                                            tradersModel.setCopierAccount(copier.account)
                                        }
                                ReferralProgramTabs.Partners -> Unit
                            }
                        CopiersType.History -> Unit
                    }
                }
            }

            // Nothing is sent when no history entry has this copyingId. The day count is the
            // number of whole days between dateStart and dateEnd, truncated to Int: an end ten
            // days after the start gives 10, and an end before the start gives a negative count.
            onEach(intent1(ViewIntents::openCopyingFromHistory)) {
                action { state, _, value ->
                    state.copiersHistory?.list?.find { it.copyingId == value }?.let { copier ->
                        sendViewEvent(
                            copyingHistoryDetails(
                                copier.name,
                                copier.dateStart,
                                ChronoUnit.DAYS
                                    .between(copier.dateStart, copier.dateEnd)
                                    .toInt(),
                                copier.profitStart,
                                copier.profitEnd,
                                copier.profit,
                                copier.commission,
                                copier.dateEnd,
                                copier.avatarUrl?.value,
                                copier.avatarName,
                            ),
                        )
                    }
                }
            }

            // A result is emitted only when the partner is found and referrals exist. The
            // referrals filter can still yield an empty list, which is emitted as is.
            onEach(intent1(ViewIntents::openPartnerDetails)) {
                action { current, _, value ->
                    val partner =
                        current.partnerCopiers?.partners?.find { it.clientUid == value }
                    val referrals =
                        current.partnerCopiers
                            ?.referrals
                            ?.filter { partner?.clientUid == it.partnerId }
                    if (partner != null && referrals != null) {
                        emitResult(
                            CopyingListResult.PartnerDetails(
                                partner,
                                referrals,
                            ),
                        )
                    }
                }
            }

            // Undoes openCopierDetails: hides details, clears the selected partner, and removes
            // the copier id that was stored in the model.
            onEach(intent0(ViewIntents::closeCopierDetails)) {
                transitionTo { current, _ ->
                    current.copy(
                        showCopierDetails = false,
                        selectedPartner = null,
                    )
                }
                action { _, _, _ ->
                    tradersModel.removeCopierId()
                }
            }

            // Resume and pause share changeCopyingStatusLoading, so either one in progress marks
            // the toggle busy. Errors and success leave the state unchanged.
            configureContentAction(
                tradersModel.resumeCopying,
                errorStateWrite = { current, _ -> current },
                loadingStateWrite = { current, inProgress -> current.copy(changeCopyingStatusLoading = inProgress) },
                onSuccess = { _, _, _ -> },
            )

            configureContentAction(
                tradersModel.pauseCopying,
                errorStateWrite = { current, _ -> current },
                loadingStateWrite = { current, inProgress -> current.copy(changeCopyingStatusLoading = inProgress) },
                onSuccess = { _, _, _ -> },
            )

            // Load state for the current-copiers fetch; the error retry restarts the same
            // operation with no arguments.
            configureContentLoadTransitions(
                tradersModel.fetchCopiersNow,
                { it.contentLoadStateCopyingNow },
                { current, loadState -> current.copy(contentLoadStateCopyingNow = loadState) },
                ErrorActions({ tradersModel.fetchCopiersNow.start() }),
            )

            // Unlike the other retries, the history retry asks for CacheStrategy.TryUseCache when
            // restarting the first page.
            configureContentLoadTransitions(
                tradersModel.fetchFirstCopiersHistoryPage,
                { it.contentLoadStateCopiersHistory },
                { current, loadState -> current.copy(contentLoadStateCopiersHistory = loadState) },
                ErrorActions({ tradersModel.fetchFirstCopiersHistoryPage.start(CacheStrategy.TryUseCache) }),
            )

            // Load state for the partners fetch, with the same retry pattern as the
            // current-copiers fetch.
            configureContentLoadTransitions(
                tradersModel.fetchCopiersPartners,
                { it.contentLoadStatePartnersCopiers },
                { current, loadState -> current.copy(contentLoadStatePartnersCopiers = loadState) },
                ErrorActions({ tradersModel.fetchCopiersPartners.start() }),
            )

            // Paging state moves Loading to Loaded on success or to Error with the error's title.
            // An end of progress without success or error leaves the previous value, because
            // loadingStateWrite only writes while in progress.
            configureContentAction(
                tradersModel.fetchNextCopiersHistoryPage,
                errorStateWrite = { current, e ->
                    current.copy(nextPageLoadingState = NextPageLoadingState.Error(e.title()))
                },
                loadingStateWrite = { current, inProgress ->
                    if (inProgress) current.copy(nextPageLoadingState = NextPageLoadingState.Loading) else current
                },
                onSuccess = { _, _, _ -> },
                successStateWrite = { current, _ ->
                    current.copy(nextPageLoadingState = NextPageLoadingState.Loaded)
                },
            )
        }
    }

    /**
     * Intents object through which the UI dispatches the intents handled in the machine above.
     */
    override val intents = ViewIntents()

}
