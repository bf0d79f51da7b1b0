/*
 * Shows a risk acceptance document screen that, depending on view state, offers either a form to
 * download and then upload files, or a summary of an existing submission with its sent date and
 * status. RiskAcceptanceScreen takes its view model from the view model store for the current flow
 * and hands it to MviScreen, which supplies the state and intents used to build the layout. A
 * separate effect collects the model's screen events and turns them into back navigation or
 * results on the flow engine. The top bar button and the file picker both read model.fileUploader.
 * FormDescription draws the download row and hints inside the picker.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.riskacceptance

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
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.cutoutPadding
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.modifier.systemBarPaddings
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.common.feature.profile.domain.entity.UploadDocumentInfo
import com.garmetor.jaldalia.feature.profile.ui.component.UploadFilesButton
import com.garmetor.common.feature.profile.ui.screen.riskacceptance.component.InformationContent
import com.garmetor.uikit.R as UiKitResources
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
internal fun RiskAcceptanceScreen(
    // By default the view model is taken from the store of the current flow
    model: RiskAcceptanceViewModel = run {
        // The composition locals are read outside remember because remember's block is not
        // composable. The lookup is keyed only on store, so a changed flowKey with the same store
        // keeps the earlier model.
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        remember(store) {
            store.get(flowKey, RiskAcceptanceViewModel::class, false) as RiskAcceptanceViewModel
        }
    },
) {
    // Read here in composable scope because the LaunchedEffect block below cannot read composition
    // locals.
    val engine = LocalFlowEngine.current
    // The intents object is created by reflection once and remembered, so ViewIntents needs a
    // public no-argument constructor, and recompositions reuse the same instance.
    MviScreen(
        model = model,
        intents = remember { ViewIntents::class.java.newInstance() },
    ) { state, intents ->
        OnBackPressedHandler(onBack = intents.navigateBack)

        // Fills the screen and insets the content away from display cutouts and system bars.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .cutoutPadding()
                .systemBarPaddings(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopAppBar(
                navigationIcon = {
                    TopAppBar.BackAction(intents.navigateBack)
                },
                actions = if (state.content is ViewState.Content.Form) {
                    {
                        // The upload action appears only in the Form state; in any other state
                        // actions is null and the bar shows only the back action.
                        UploadFilesButton(fileUploader = model.fileUploader)
                    }
                } else {
                    null
                }
            )
            // The body is rendered through LceContent, driven by contentLoadState rather than by
            // content itself.
            LceContent(
                state = state.contentLoadState,
            ) {
                // Both values must be present. If either is null, nothing is drawn below the top
                // bar. The null checks also smart-cast uploadDocumentInfo so its title can be read
                // directly.
                if (state.uploadDocumentInfo != null && state.content != null) {
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState())
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        VSpacer(height = 16.dp)
                        Text(
                            text = state.uploadDocumentInfo.title,
                            style = AppTheme.typography.headline5,
                            color = AppTheme.colors.contentPrimary,
                        )
                        // Binding content lets the Information branch read sentDate and status.
                        // Used as a statement, the when draws nothing for any other subtype,
                        // leaving only the title and spacers.
                        when (val content = state.content) {
                            is ViewState.Content.Form -> {
                                VSpacer(height = 8.dp)
                                // The form description is passed in as the picker's action slot,
                                // so it sits inside the picker's layout rather than beside it.
                                FilePickerContent(
                                    fileUploader = model.fileUploader,
                                    actionComposable = {
                                        FormDescription(
                                            acceptance = state.uploadDocumentInfo,
                                            onDownloadForm = intents.downloadForm,
                                        )
                                    },
                                )
                            }

                            is ViewState.Content.Information -> {
                                VSpacer(height = 24.dp)
                                // The submission-form and support intents let the user act on the
                                // existing submission from this state.
                                InformationContent(
                                    sendDate = content.sentDate,
                                    status = content.status,
                                    openSubmissionForm = intents.openSubmissionForm,
                                    contactSupport = intents.contactSupport,
                                )
                            }
                        }
                        VSpacer(height = 24.dp)
                    }
                }
            }
        }
    }

    // Keyed on model, so collection restarts if a different model is passed, and stops when the
    // screen leaves composition.
    LaunchedEffect(model) {
        // collectLatest cancels a handler still running when a newer event arrives. Events of
        // other types are ignored.
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }
}

/**
 * Draws the subtitle, a clickable download row, and a hint taken from the RiskAcceptance info.
 */
@Composable
private fun FormDescription(
    acceptance: UploadDocumentInfo.RiskAcceptance,
    onDownloadForm: () -> Unit,
) {
    Text(
        text = stringResource(R.string.uploadDocuments_subtitle),
        style = AppTheme.typography.body2,
        color = AppTheme.colors.contentTertiary,
    )
    VSpacer(height = 24.dp)
    // Padding is applied after surface, so the 12/16 dp inset lies inside the rounded, clickable
    // background, and the whole row triggers onDownloadForm.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(size = 16.dp),
                onClick = onDownloadForm,
            )
            .padding(vertical = 12.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Tinted with the same accent color as the button text, so the icon and label read as one
        // action.
        Icon(
            painter = painterResource(UiKitResources.drawable.ic_download_24),
            contentDescription = "download icon",
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.contentAccent,
        )
        Text(
            text = acceptance.downloadFormButtonText,
            style = AppTheme.typography.body1,
            color = AppTheme.colors.contentAccent,
        )
    }
    VSpacer(height = 8.dp)
    // The hint comes from the document info, not from string resources, unlike the subtitle above.
    Text(
        text = acceptance.downloadFormHint,
        style = AppTheme.typography.caption1,
        color = AppTheme.colors.contentSecondary,
    )
    VSpacer(height = 24.dp)
}
