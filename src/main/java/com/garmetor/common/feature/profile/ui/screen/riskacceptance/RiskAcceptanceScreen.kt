/*
 * Shows the risk acceptance upload screen: it takes its view model from the current flow's store
 * and renders the view model's state through MviScreen, and it passes the view model's one-off
 * screen events to the flow engine. The screen shows a title, then one of two bodies. The Form
 * body is a file picker whose placeholder explains how to download and fill in the form. The
 * Information body shows the submission date and status, with actions to reopen the form or
 * contact support. The same file uploader drives both the top bar button and the picker, so they
 * share one upload state.
 */
package com.garmetor.common.feature.profile.ui.screen.riskacceptance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.filepicker.FilePickerContent
import com.garmetor.common.feature.profile.domain.entity.UploadDocumentInfo
import com.garmetor.common.feature.profile.ui.component.UploadFilesButton
import com.garmetor.common.feature.profile.ui.screen.riskacceptance.component.InformationContent
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import com.garmetor.core.translations.R as TranslationsR
import com.garmetor.uikit.R as UikitR

@Composable
public fun RiskAcceptanceScreen(
    model: RiskAcceptanceViewModel = run {
        // view model is taken from the store of the current flow
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed on the store only, so the lookup runs once per store instance and recomposition
        // reuses the same view model; the cast throws if the store returns another type.
        remember(store) {
            store.get(flowKey, RiskAcceptanceViewModel::class, false) as RiskAcceptanceViewModel
        }
    },
) {
    // Read here, in composable scope, because the LaunchedEffect below runs outside composition
    // and cannot read composition locals.
    val flowEngine = LocalFlowEngine.current
    MviScreen(model) { state: ViewState, intents: ViewIntents ->
        OnBackPressedHandler(intents.navigateBack)
        Column(modifier = Modifier.fillMaxSize().navigationBarPaddings()) {
            TopAppBar(
                navigationIcon = { TopAppBar.BackAction(intents.navigateBack) },
                actions =
                    if (state.content is ViewState.Content.Form) {
                        { UploadFilesButton(model.fileUploader) }
                    } else {
                        {}
                    },
            )
            LceContent(state.contentLoadState) {
                // Both values are needed to draw anything. If either is null the loaded body is
                // blank, and the non-null checks let the code below use them without further
                // unwrapping.
                if (state.uploadDocumentInfo != null && state.content != null) {
                    Column(
                        modifier =
                            Modifier.verticalScroll(rememberScrollState()).fillMaxWidth().padding(horizontal = 16.dp),
                    ) {
                        VSpacer(16.dp)
                        Text(
                            text = state.uploadDocumentInfo.title,
                            color = AppTheme.colors.contentPrimary,
                            style = AppTheme.typography.headline5,
                        )
                        // Each branch smart-casts state.content, which is how the Information
                        // branch reaches sentDate and status.
                        when (state.content) {
                            is ViewState.Content.Form -> {
                                VSpacer(8.dp)
                                // The form description is handed to the picker as its placeholder,
                                // so the download instructions live inside the picker's layout.
                                FilePickerContent(
                                    model.fileUploader,
                                    placeholderContent = {
                                        FormDescription(state.uploadDocumentInfo, intents.downloadForm)
                                    },
                                )
                            }

                            is ViewState.Content.Information -> {
                                VSpacer(24.dp)
                                InformationContent(
                                    state.content.sentDate,
                                    state.content.status,
                                    intents.openSubmissionForm,
                                    intents.contactSupport,
                                )
                            }
                        }

                        VSpacer(24.dp)
                    }
                }
            }
        }
    }

    // Keyed on the model, so collection restarts for a new view model and is cancelled when the
    // screen leaves composition.
    LaunchedEffect(model) {
        // collectLatest cancels unfinished handling of an event when a newer one arrives.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> {
                    // Back navigation is carried out by the flow engine, not by a local navigator.
                    flowEngine.navigateBack()
                }

                is ScreenResult -> {
                    // Results go to the flow engine, which decides what follows in the flow.
                    flowEngine.accept(event)
                }
            }
        }
    }
}

/**
 * Draws a fixed subtitle, then a clickable download row and a hint, all taken from the document
 * info, and ends with trailing spacing.
 */
@Composable
private fun FormDescription(
    acceptance: UploadDocumentInfo.RiskAcceptance,
    onDownloadClick: () -> Unit,
) {
    Text(
        text = stringResource(TranslationsR.string.uploadDocuments_subtitle),
        color = AppTheme.colors.contentTertiary,
        style = AppTheme.typography.body2,
    )
    VSpacer(24.dp)
    // The whole rounded surface is the click target, so a tap anywhere on the row calls
    // onDownloadClick.
    Row(
        modifier =
            Modifier.fillMaxWidth().surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
                onClick = onDownloadClick,
            ).padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(UikitR.drawable.ic_download_24),
            contentDescription = "download icon",
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.contentAccent,
        )

        // Icon and label share the accent colour, so the row reads as one action.
        Text(
            text = acceptance.downloadFormButtonText,
            color = AppTheme.colors.contentAccent,
            style = AppTheme.typography.body1,
        )
    }
    VSpacer(8.dp)
    Text(
        text = acceptance.downloadFormHint,
        color = AppTheme.colors.contentSecondary,
        style = AppTheme.typography.caption1,
    )
    VSpacer(24.dp)
}
