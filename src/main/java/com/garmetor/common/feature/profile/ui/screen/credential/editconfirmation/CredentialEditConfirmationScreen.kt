/*
 * Shows the screen where a user backs up an email or phone credential change with uploaded
 * documents, and passes the view model's events on to the flow engine. The composable gets its
 * view model from the flow-scoped store and draws its state through MviScreen. It shows either the
 * upload form or a centred loader. The upload button depends only on showFileUploading, while the
 * form needs both that flag and a non-null type. Navigation and results travel through
 * screenEvents, collected in a LaunchedEffect, rather than through the return value.
 */
package com.garmetor.common.feature.profile.ui.screen.credential.editconfirmation

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.common.feature.profile.domain.entity.CredentialVerificationType
import com.garmetor.common.feature.profile.ui.screen.credential.editconfirmation.component.FilePickerContent
import com.garmetor.common.feature.profile.ui.screen.credential.editconfirmation.component.UploadFilesButton
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.CircularLoader
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
internal fun CredentialEditConfirmationScreen(
    // Resolves the view model from the store, scoped to the current flow
    model: CredentialEditConfirmationViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed on the store only, so the cast instance is kept across recompositions and looked
        // up again only when the store itself changes, not when flowKey changes.
        remember(store) {
            store.get(flowKey, CredentialEditConfirmationViewModel::class, false) as CredentialEditConfirmationViewModel
        }
    },
): CredentialsConfirmationResult? {
    val flowEngine = LocalFlowEngine.current
    // MviScreen supplies the current state and the intents object; every user action below goes
    // through those intents rather than calling the model directly.
    MviScreen(model) { state, intents ->
        OnBackPressedHandler(intents.navigateBack)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarPaddings(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopAppBar(
                navigationIcon = { TopAppBar.BackAction(intents.navigateBack) },
                actions = {
                    if (state.showFileUploading) {
                        // The loading and enabled flags come straight from state, so the model
                        // alone decides when uploading can be triggered.
                        UploadFilesButton(
                            state.uploadButtonLoading,
                            state.uploadButtonEnabled,
                            intents.uploadDocuments,
                        )
                    }
                },
            )
            // A null type falls through to the loader even when uploading is enabled, so the form
            // never renders without knowing which credential it is for.
            if (state.type != null && state.showFileUploading) {
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    VSpacer(16.dp)
                    Text(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text = stringResource(getHeaderRes(state.type)),
                        color = AppTheme.colors.contentPrimary,
                        style = AppTheme.typography.headline5,
                    )
                    VSpacer(8.dp)
                    // Keyed on type, so the map is rebuilt only when the type changes. Email
                    // yields one uploader and PhoneNumber yields two, one for the number and one
                    // for the contract. Each when over the type here, in the caption and in
                    // getHeaderRes has no else branch, so a new CredentialVerificationType value
                    // must be handled in all three before this compiles.
                    val uploaders = remember(state.type) {
                        when (state.type) {
                            CredentialVerificationType.Email -> mapOf(
                                UploadType.CredentialEdit.ChangeEmail() to model.emailUploader,
                            )

                            CredentialVerificationType.PhoneNumber -> mapOf(
                                UploadType.CredentialEdit.ChangePhoneNumber() to model.phoneUploader,
                                UploadType.CredentialEdit.ChangePhoneNumberContract() to model.phoneContractUploader,
                            )
                        }
                    }
                    // The uploaders map sets which pickers appear, and the trailing lambda
                    // supplies the caption shown with them.
                    FilePickerContent(uploaders) {
                        Text(
                            text = stringResource(
                                when (state.type) {
                                    CredentialVerificationType.Email -> R.string.editCredentials_verification_email_message
                                    CredentialVerificationType.PhoneNumber -> R.string.editCredentials_verification_phone_message
                                },
                            ),
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            color = AppTheme.colors.contentSecondary,
                            style = AppTheme.typography.caption1,
                        )
                    }
                }
            } else {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularLoader()
                }
            }
        }
    }
    // Keyed on the model, so collection starts once per view model instance and restarts only if a
    // different model is supplied.
    LaunchedEffect(model) {
        // If a new event arrives while an earlier one is still being handled, the earlier handling
        // is cancelled.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> flowEngine.navigateBack()
                is ScreenResult -> {
                    // Passing the event to the flow engine is how this screen's result reaches the
                    // surrounding flow.
                    flowEngine.accept(event)
                }
            }
        }
    }
    // Always null: the result is delivered by the flow engine above, not by this return value.
    return null
}

/**
 * Picks the header string for the form title, which is either the edit-email or the edit-phone
 * text.
 */
@StringRes
private fun getHeaderRes(type: CredentialVerificationType): Int {
    return when (type) {
        CredentialVerificationType.Email -> R.string.editEmail
        CredentialVerificationType.PhoneNumber -> R.string.editPhone
    }
}
