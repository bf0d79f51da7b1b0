/*
 * Runs the state machine behind the profile settings screen. It fetches the trader edit form and
 * mirrors the user's account currency, questionnaire status and progress into ViewState. It turns
 * intents into form submits, dialogs, back navigation or results. Form handling comes from
 * FormViewModel over the traders model's form generator. configureFormActions copies form state
 * into ViewState and decides what follows a successful submit. In questionnaire mode, back and
 * submit move through the steps. Turning trader mode off goes through a confirmation dialog, and
 * its confirm intent flips the checkbox.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings

import com.garmetor.jaldalia.feature.traders.domain.entity.SubmitTraderEditResult
import androidx.compose.runtime.Stable
import com.garmetor.common.feature.form.domain.entity.Checkbox
import com.garmetor.common.feature.form.ui.FormDelegate
import com.garmetor.common.feature.form.ui.FormViewModel
import com.garmetor.common.feature.form.ui.configureFormActions
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.jaldalia.feature.traders.domain.TradersModel
import com.garmetor.jaldalia.feature.traders.domain.di.TradersScope
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.mapper.toSettingsBanners
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings.entity.SettingsBanner
import com.garmetor.lib.annotation.ViewModel
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine

/**
 * Id of the trader mode checkbox. The screen uses this constant to pick the toggle field, while
 * the handlers below compare against the same text written inline.
 */
const val TRADER_ENABLE_FORM_FIELD_ID = "trader_enable"

@ViewModel(TradersScope::class)
@Stable
class ProfileSettingsViewModel @Inject constructor(
    internal val tradersModel: TradersModel,
    @Assisted private val navigateFromProfile: Boolean
) : FormViewModel<ViewState, ViewIntents, SettingsResult>(tradersModel.traderEditFormGenerator), FormDelegate {

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine<ViewState> {
        // Starting the machine fetches the form at once, before any intent arrives.
        initial = ViewState() to {
            fetchForm()
        }

        onEach(intent(ViewIntents::navigateBack)) {
            action { state, _, _ ->
                if (state.quateVelStatus?.needTraderQuestionnaire == true) {
                    // Inside the questionnaire, "back" steps to the previous page until the first one
                    if (state.formProgress != null && state.formProgress.step != 1) {
                        tradersModel.decrementQuestionnaireStep()
                        fetchForm()
                    } else {
                        sendViewEvent(
                            closeQuestionnaireDialog {
                                tradersModel.resetQuestionnaireStep()
                                navigateBack()
                            }
                        )
                    }
                } else {
                    navigateBack()
                }
            }
        }

        // Only distinct changes of the currency reach state, so other user updates cause no
        // transition.
        onEach(tradersModel.user.mapDistinctChanges { it.accountCurrency }) {
            transitionTo { state, accountCurrency -> state.copy(accountCurrency = accountCurrency) }
        }

        onEach(intent(ViewIntents::submitForm)) {
            action { state, _, _ ->
                if (navigateFromProfile) {
                    if (state.isTrader) {
                        submitForm()
                    } else {
                        emitResult(SettingsResult.Dashboard)
                        submitForm()
                    }
                } else {
                    if (state.isTrader) {
                        submitForm()
                        emitResult(SettingsResult.Profile)
                    } else {
                        submitForm()
                    }
                }
            }
        }

        onEach(tradersModel.quateVelStatus) {
            transitionTo { state, status ->
                val banners = status.toSettingsBanners()
                state.copy(
                    quateVelStatus = status,
                    needBalanceValue = if (status.needBalanceStatus.needBalance) {
                        status.needBalanceStatus.value
                    } else {
                        null
                    },
                    banners = banners
                )
            }
        }

        onEach(intent(ViewIntents::navigateFromBanner)) {
            action { _, _, type ->
                when (type) {
                    // Each banner type maps to exactly one result, which the screen passes to the
                    // flow engine.
                    SettingsBanner.Type.NeedBalance -> emitResult(SettingsResult.TopUpBalance)

                    SettingsBanner.Type.NeedVerification -> emitResult(SettingsResult.Verification)

                    SettingsBanner.Type.NeedUsername -> emitResult(SettingsResult.SetUsername)
                }
            }
        }

        onEach(tradersModel.questionnaireTraderProgress) {
            transitionTo { state, progress -> state.copy(formProgress = progress) }
        }

        // Close asks for confirmation on any page, whereas back does so only on the first page or
        // without progress.
        onEach(intent(ViewIntents::close)) {
            action { _, _, _ ->
                sendViewEvent(
                    closeQuestionnaireDialog {
                        tradersModel.resetQuestionnaireStep()
                        navigateBack()
                    }
                )
            }
        }

        onEach(intent(ViewIntents::continueQuestionnaire)) {
            action { _, _, _ ->
                fetchForm()
            }
        }

        // A checked value means trader mode is on and is being turned off, so a confirmation
        // dialog is sent first. An unchecked value flips the stored checkbox in the form generator
        // right away.
        onEach(intent(ViewIntents::requestTurnOffTraderMode)) {
            action { _, _, checked ->
                if (checked.isChecked) {
                    sendViewEvent(turnOffTraderMode())
                } else {
                    (form.value.fields.firstOrNull { it.id.value == "trader_enable" } as? Checkbox)?.let {
                        tradersModel.traderEditFormGenerator.apply(
                            it.id,
                            Checkbox.CheckboxValue(!it.value.isChecked)
                        )
                    }
                }
            }
            // The confirmation flag is set only for a checked value; an unchecked value leaves the
            // state as is.
            transitionTo { state, checked ->
                if (checked.isChecked) state.copy(showTurnOffConfirmation = true) else state
            }
        }

        // Runs when the turn-off dialog is confirmed. It flips the stored checkbox, then clears
        // the confirmation flag.
        onEach(intent(ViewIntents::confirmTurnTraderMode)) {
            action { _, _, _ ->
                (form.value.fields.firstOrNull { it.id.value == "trader_enable" } as? Checkbox)?.let {
                    tradersModel.traderEditFormGenerator.apply(
                        it.id,
                        Checkbox.CheckboxValue(!it.value.isChecked)
                    )
                }
            }
            transitionTo { state, _ ->
                state.copy(showTurnOffConfirmation = false)
            }
        }

        // The third lambda runs after a submit. In questionnaire mode it leaves when step equals
        // maxStep, which also holds when progress is null, and otherwise fetches the form again.
        // Outside the questionnaire it always leaves. Example: step 2 of 3 refetches, and step 3
        // of 3 navigates back.
        configureFormActions<SubmitTraderEditResult>(
            { state, formState -> state.copy(formState = formState) },
            { state -> state.formState },
            { _ ->
                val needQuestionnaire = stateFlow.value.quateVelStatus?.needTraderQuestionnaire ?: false
                val formProgress = stateFlow.value.formProgress
                if (needQuestionnaire) {
                    if (formProgress?.maxStep == formProgress?.step) {
                        navigateBack()
                    } else {
                        fetchForm()
                    }
                } else {
                    navigateBack()
                }
            }
        )
    }
}
