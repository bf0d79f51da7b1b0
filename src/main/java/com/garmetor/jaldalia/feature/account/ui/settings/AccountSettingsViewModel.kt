/*
 * A form screen for changing account settings, built on the model's settings form generator. Its
 * state machine calls fetchForm on start and navigates back on the navigateBack intent. The form's
 * load state is kept in ViewState.formState. The completion callback for SettingsChangeResult
 * shows a success snackbar, starts refreshAccounts and navigates back.
 */
package com.garmetor.jaldalia.feature.account.ui.settings

import androidx.compose.runtime.Stable

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.ui.FormViewModel1
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.translations.R
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.account.domain.entity.AccountSettings
import com.garmetor.jaldalia.feature.account.domain.entity.SettingsChangeResult
import com.garmetor.uikit.event.Snackbar

import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject

import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.resources.resRef

@Stable
@ViewModel(scope = AuthorizedScope::class)
class AccountSettingsViewModel @Inject constructor(
    @Assisted val settings: AccountSettings,
    private val model: AccountsModel,
) : FormViewModel1<ViewState, ViewIntents, AccountSettings, Unit>(model.settingsFormGenerator) {

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine<ViewState> {
        // The machine starts with formState NotStarted, and fetchForm is called on entry to that
        // initial state.
        initial = ViewState() to {
            fetchForm()
        }

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }

        // The first lambda writes the form's load state into ViewState and the second reads it
        // back.
        configureFormActions<SettingsChangeResult>(
            { state, formState -> state.copy(formState = formState) },
            { state -> state.formState },
            {
                sendViewEvent(Snackbar(resRef(R.string.account_settings_changed_success_message)))
                model.refreshAccounts.start()
                navigateBack()
            },
        )
    }

    override fun formParams(state: ViewState, form: Form): AccountSettings = settings
}
