/*
 * Shows the traders profile settings form, driven by ProfileSettingsViewModel through MviScreen.
 * The layout is a top bar with questionnaire progress, then warning banners from state, then the
 * form fields, then a submit button. The view model is taken from the view model store under the
 * current flow key, so it outlives a single composition. User actions go out as intents. Back
 * navigation and results come back as screen events, which a LaunchedEffect hands to the flow
 * engine. Two kinds of field are drawn by custom composables instead of the generic form: the
 * trader-enable checkbox and inputs with a numeric rule.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.form.domain.entity.Checkbox
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Rule
import com.garmetor.common.feature.form.ui.ContinueButtonContent
import com.garmetor.common.feature.form.ui.CustomFormState
import com.garmetor.common.feature.form.ui.component.FormProgressTopAppBar
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.mapper.toButtonText
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.mapper.toDescription
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.mapper.toTitle
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings.components.FormInputField
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings.components.FormToggleField
import com.garmetor.uikit.component.Banner
import com.garmetor.uikit.component.BannerStyle
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.TopAppBar
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

/**
 * Puts the localized close label inside the scope of the TextButton that calls it.
 */
@Composable
internal fun CloseButton(scope: ButtonScope) {
    scope.apply {
        Text(stringResource(R.string.close))
    }
}

/**
 * Traders profile settings: the trader edit form (or questionnaire page) under the settings
 * banners. Results and navigation reach the flow engine through the screen events.
 */
@Composable
fun ProfileSettingsScreen(
    navigateFromProfile: Boolean,
    model: ProfileSettingsViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // The remember key is only the store, so a change of flowKey or navigateFromProfile alone
        // does not fetch another view model.
        remember(store) {
            store.get(flowKey, ProfileSettingsViewModel::class, false, navigateFromProfile) as ProfileSettingsViewModel
        }
    },
): SettingsResult? {
    // Read here because the LaunchedEffect block below is a coroutine, where composition locals
    // cannot be read.
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, intents ->
        OnBackPressedHandler(onBack = intents.navigateBack)
        Column(modifier = Modifier.fillMaxSize()) {
            // The top bar's back action uses the same intent as the system back handler, so both
            // follow the view model's questionnaire step rules.
            FormProgressTopAppBar(
                progress = state.formProgress,
                start = { TopAppBar.BackAction(intents.navigateBack) },
                end = {
                    // The close action leaves the questionnaire from any page.
                    if (state.quateVelStatus?.needTraderQuestionnaire == true) {
                        TextButton(onClick = intents.close) { CloseButton(this) }
                    }
                },
            )
            // One padding value is shared by the form content, the submit button and each banner
            // so their edges line up.
            val padding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
            // The view model itself is the form delegate, so generic field edits go straight to
            // it. weight(1f) gives the form all the height left below the top bar.
            CustomFormState(
                state = state.formState,
                delegate = model,
                modifier = Modifier.weight(1f),
                values = padding,
                // The submit goes through the view model's intent, which also emits the result.
                footer = {
                    PrimaryButton(onClick = intents.submitForm, modifier = Modifier.fillMaxWidth().padding(padding)) {
                        ContinueButtonContent(this)
                    }
                },
                header = {
                    Column {
                        // One warning banner is drawn per entry in state.banners, with texts
                        // mapped from the banner. Its button sends the banner type so the view
                        // model can choose the matching result.
                        state.banners.forEach { banner ->
                            Banner(
                                title = stringResource(banner.toTitle()),
                                description = stringResource(banner.toDescription()),
                                style = BannerStyle.Warning,
                                buttonText = stringResource(banner.toButtonText()),
                                onClick = { intents.navigateFromBanner(banner.type) },
                                modifier = Modifier.fillMaxWidth().padding(padding),
                            )
                        }
                    }
                },
                useCustomFieldDelegate = { _, field ->
                    field.id.value == TRADER_ENABLE_FORM_FIELD_ID && field is Checkbox ||
                        field is Input && field.rules.any { it is Rule.StringRule.Numeric }
                },
                customFieldContent = { field, fieldPadding ->
                    val fieldModifier = Modifier.fillMaxWidth().padding(fieldPadding)
                    when (field) {
                        // Switching trader mode goes through the view model, which asks before
                        // turning it off.
                        is Checkbox -> FormToggleField(
                            field,
                            { intents.requestTurnOffTraderMode(field.value) },
                            fieldModifier,
                        )
                        // Numeric inputs are amounts in the account currency.
                        is Input -> FormInputField(
                            field,
                            { model.onFieldChange(field.id, Input.InputValue(it)) },
                            state.accountCurrency.orEmpty(),
                            fieldModifier,
                        )
                        else -> Unit
                    }
                },
            )
        }
    }
    // Keyed on the model, so collection restarts only when a different view model is supplied.
    // collectLatest cancels handling of an event once a newer one arrives. Events other than
    // NavigateBack and ScreenResult are ignored here.
    LaunchedEffect(model) {
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }
    // Always null: the result reaches the flow engine through the screen events above.
    return null
}
