/*
 * Renders the partner-change application screen as an MVI screen whose body switches on the
 * verification status held in the view model's state. While nothing has been sent it shows a form
 * with a submit button. While the application is in process it shows a status card and optional
 * request details. Once it is verified or rejected it adds resend controls, and a rejection also
 * offers a support button. The view model comes from the local view-model store, keyed by the
 * current flow and built with the incoming status. A launched effect relays the model's navigation
 * events and results to the flow engine.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.changepartner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.form.ui.FormState
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.cutoutPadding
import com.garmetor.core.ui.compose.modifier.systemBarPaddings
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.profile.domain.entity.Verification
import com.garmetor.jaldalia.feature.profile.ui.component.EditRequestInfo
import com.garmetor.jaldalia.feature.profile.ui.component.VerificationStatus
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
internal fun ChangePartnerScreen(
    status: Verification.Status,
    model: ChangePartnerViewModel = LocalViewModelStore.current.let { store ->
        val flowKey = LocalFlowProvider.current.flowKey
        // The only key is the store, so the same view model is kept across recompositions. A later
        // change to status or flowKey does not fetch a new model while the store instance stays
        // the same.
        remember(store) {
            // The status is spread into the store's vararg arguments so the view model is built
            // with it. The result is cast, so the store must return a ChangePartnerViewModel for
            // this key.
            store.get(flowKey, ChangePartnerViewModel::class, false, *arrayOf<Any>(status)) as ChangePartnerViewModel
        }
    },
) {
    // The engine is read here in composable scope because the LaunchedEffect block below runs as a
    // coroutine and cannot read composition locals itself.
    val engine = LocalFlowEngine.current
    // ViewIntents is created through reflection, so it needs an accessible no-argument
    // constructor. remember keeps one instance for the life of this composition.
    MviScreen(model, remember { ViewIntents::class.java.newInstance() }) { state, intents ->
        OnBackPressedHandler(intents.navigateBack)

        // Fills the screen and insets the content so it clears the system bars and any display
        // cutout.
        Column(modifier = Modifier.fillMaxSize().systemBarPaddings().cutoutPadding()) {
            TopAppBar(
                navigationIcon = { TopAppBar.BackAction(intents.navigateBack) },
            )

            // The title is hidden while the form for a new application is still loading
            val showHeader = remember(state.status, state.formState) {
                // For example, NotSent with the form still loading gives false, so the header is
                // hidden. NotSent with a Ready form gives true. InProcess, Verified and Rejected
                // always give true, whatever the form state.
                state.status !is Verification.Status.NotSent ||
                    state.formState is ContentLoadState.Ready
            }
            if (showHeader) {
                VSpacer(16.dp)
                Text(
                    text = stringResource(R.string.changeReferralGroupApplication),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = AppTheme.typography.headline5,
                    color = AppTheme.colors.contentPrimary
                )
            }

            // Binding the status once lets each branch pass the smart-cast subtype straight to
            // VerificationStatus.
            when (val stateStatus = state.status) {
                is Verification.Status.NotSent -> {
                    // The view model acts as the form's service. weight(1f) gives the form all
                    // height left in the Column after the app bar and header.
                    FormState(
                        formState = state.formState,
                        service = model,
                        modifier = Modifier.weight(1f),
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        header = {}
                    ) {
                        // Submission calls the view model directly instead of going through an
                        // intent.
                        PrimaryButton(
                            onClick = { model.submitForm() },
                            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                        ) {
                            Text(text = stringResource(R.string.submit))
                        }
                    }
                }

                is Verification.Status.InProcess -> {
                    VSpacer(24.dp)
                    VerificationStatus(
                        status = stateStatus,
                        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                    )
                    // The request info block appears only when the text is non-empty. Here it is
                    // styled with isRejected = true, the same as the Rejected branch.
                    if (state.requestInfo.isNotEmpty()) {
                        VSpacer(24.dp)
                        EditRequestInfo(
                            text = state.requestInfo,
                            isRejected = true,
                            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                        )
                    }
                }

                is Verification.Status.Verified -> {
                    VSpacer(24.dp)
                    VerificationStatus(
                        status = stateStatus,
                        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                        approvedText = R.string.applicationApproved
                    )
                    if (state.requestInfo.isNotEmpty()) {
                        VSpacer(24.dp)
                        // Verified is the only branch that passes isRejected = false.
                        EditRequestInfo(
                            text = state.requestInfo,
                            isRejected = false,
                            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                        )
                    }
                    VSpacer(24.dp)
                    // When verified, resend is a secondary button. When rejected, it is the
                    // primary one. In both cases the state's resendButtonEnabled flag gates it.
                    SecondaryButton(
                        onClick = intents.resend,
                        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                        isEnabled = state.resendButtonEnabled
                    ) {
                        Text(text = stringResource(R.string.resend))
                    }
                    VSpacer(8.dp)
                    // The description is formatted with the literal string "30" as its one
                    // argument. The Rejected branch repeats the same text and argument, so the two
                    // must be changed together.
                    Text(
                        text = stringResource(
                            R.string.changeReferralGroup_description,
                            "30"
                        ),
                        modifier = Modifier.padding(horizontal = 32.dp).fillMaxWidth(),
                        style = AppTheme.typography.caption1,
                        color = AppTheme.colors.contentSecondary,
                        textAlign = TextAlign.Center
                    )
                    VSpacer(16.dp)
                }

                is Verification.Status.Rejected -> {
                    VSpacer(24.dp)
                    VerificationStatus(
                        status = stateStatus,
                        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                        rejectedText = R.string.applicationRejected
                    )
                    if (state.requestInfo.isNotEmpty()) {
                        VSpacer(24.dp)
                        EditRequestInfo(
                            text = state.requestInfo,
                            isRejected = true,
                            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                        )
                    }
                    VSpacer(24.dp)
                    // Resend and support are separate intents. The screen only forwards the taps,
                    // and whatever follows comes back through screenEvents.
                    PrimaryButton(
                        onClick = intents.resend,
                        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                        isEnabled = state.resendButtonEnabled
                    ) {
                        Text(text = stringResource(R.string.resend))
                    }
                    VSpacer(8.dp)
                    // Only a rejected application gets the contact-support button.
                    SecondaryButton(
                        onClick = intents.contactSupport,
                        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                    ) {
                        Text(text = stringResource(R.string.contactSupport))
                    }
                    VSpacer(8.dp)
                    // This is the same caption as the Verified branch, with the same centred style
                    // and wider 32 dp side padding.
                    Text(
                        text = stringResource(
                            R.string.changeReferralGroup_description,
                            "30"
                        ),
                        modifier = Modifier.padding(horizontal = 32.dp).fillMaxWidth(),
                        style = AppTheme.typography.caption1,
                        color = AppTheme.colors.contentSecondary,
                        textAlign = TextAlign.Center
                    )
                    // The trailing spacer keeps the caption clear of the bottom edge, because the
                    // column does not scroll in this branch.
                    VSpacer(16.dp)
                }
            }
        }
    }
    // Forward the screen's navigation events and results to the flow engine
    LaunchedEffect(model) {
        // collectLatest cancels handling of an event still running when the next one arrives.
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }
}
