/*
 * Renders one verification flow (address, identity or political exposure) as a screen driven by
 * its stage. A view model fetched from the flow's view-model store supplies state and intents
 * through MviScreen, and the current ViewState.Stage picks a status summary, an application form
 * or a document upload step. Stage changes animate with a horizontal slide whose direction follows
 * the order of the stage enum. ApplicationStatus builds the summary: the sent date, a status line
 * with an icon, and buttons for that status that call back through the view intents. Navigation
 * and results leave the screen through a separate collection that passes the model's screen events
 * to the flow engine.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.verification

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.filepicker.FilePickerContent
import com.garmetor.common.feature.form.ui.FormState
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.cutoutPadding
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.profile.domain.entity.Verification
import com.garmetor.jaldalia.feature.profile.domain.entity.VerificationType
import com.garmetor.jaldalia.feature.profile.ui.component.UploadFilesButton
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.component.ProfileListItem
import com.garmetor.jaldalia.feature.profile.ui.screen.verification.mappers.contentColor
import com.garmetor.jaldalia.feature.profile.ui.screen.verification.mappers.iconRes
import com.garmetor.jaldalia.feature.profile.ui.screen.verification.mappers.screenTitleRes
import com.garmetor.jaldalia.feature.profile.ui.screen.verification.mappers.textRes
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

/**
 * The status argument is read directly in the Status stage, so that stage shows the value passed
 * in, not one held in the view state. The default model is looked up from the store with the
 * current flow key, and type and status are passed along to it.
 */
@Composable
fun VerificationScreen(
    type: VerificationType,
    status: Verification.Status,
    model: VerificationViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed only on store, so if the flow key changes but the store does not, the view model
        // found earlier is kept.
        remember(store) {
            // The store's result is cast, so a different kind of object stored under this key
            // would throw ClassCastException here.
            store.get(flowKey, VerificationViewModel::class, false, type, status) as VerificationViewModel
        }
    },
) {
    // ViewIntents is built by reflection through its no-argument constructor, and remember hands
    // the same instance to MviScreen on each recomposition.
    val viewIntents = remember { ViewIntents::class.java.newInstance() }
    // Read here, outside MviScreen's content, so the LaunchedEffect below can send navigation and
    // results to it.
    val engine = LocalFlowEngine.current

    // MviScreen supplies the current state and the intents object that the content binds to
    // buttons and to back handling.
    MviScreen(model, viewIntents) { state, intents ->
        OnBackPressedHandler(intents.navigateBack)

        // The three paddings keep the content clear of the display cutout, the system bars and the
        // on-screen keyboard.
        Column(
            modifier = Modifier
                .cutoutPadding()
                .systemBarsPadding()
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopAppBar(
                navigationIcon = { TopAppBar.BackAction(intents.navigateBack) },
                actions = {
                    if (state.stage == ViewState.Stage.UploadDocuments) {
                        // Uses the same model.fileUploader as FilePickerContent below, so the
                        // button and the picker act on one uploader. The button appears only
                        // during the upload stage.
                        UploadFilesButton(
                            fileUploader = model.fileUploader,
                            modifier = Modifier.padding(end = 16.dp)
                        )
                    }
                }
            )

            VSpacer(height = 16.dp)

            Text(
                text = stringResource(type.screenTitleRes),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.headline5
            )

            VSpacer(height = 24.dp)

            // When the stage changes, the old and new contents animate together using the spec
            // built by applicationAnimationSpec.
            AnimatedContent(
                targetState = state.stage,
                modifier = Modifier.padding(horizontal = 16.dp),
                transitionSpec = applicationAnimationSpec(),
                label = "application stage animation"
            ) { stage ->
                when (stage) {
                    // In the Status stage, an Applied status shows the summary, while NotSent
                    // falls through to the same form as the Application stage.
                    ViewState.Stage.Status -> when (status) {
                        is Verification.Status.Applied -> ApplicationStatus(
                            type = type,
                            applied = status,
                            intents = intents
                        )
                        is Verification.Status.NotSent -> FormState(
                            state = state.formState,
                            formStateIntents = model
                        )
                    }
                    ViewState.Stage.Application ->
                        FormState(
                            state = state.formState,
                            formStateIntents = model
                        )
                    // The extra text picks a hint for each type. This when is an expression with
                    // no else branch, so adding a VerificationType value needs a matching message
                    // here before the code compiles.
                    ViewState.Stage.UploadDocuments ->
                        FilePickerContent(
                            fileUploader = model.fileUploader,
                            additionalContent = {
                                Text(
                                    text = stringResource(
                                        when (type) {
                                            VerificationType.Address -> R.string.applicationInfo_verification_address_message
                                            VerificationType.Identity -> R.string.applicationInfo_verification_id_message
                                            VerificationType.PoliticalExposure -> R.string.applicationInfo_verification_pep_message
                                        }
                                    ),
                                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                                    color = AppTheme.colors.contentSecondary,
                                    style = AppTheme.typography.caption1
                                )
                            }
                        )
                }
            }
        }
    }

    // The effect is keyed on model, so collection restarts only when the model changes.
    // collectLatest cancels handling of an event still in progress when a newer one arrives.
    LaunchedEffect(model) {
        // NavigateBack pops through the flow engine and any ScreenResult is handed to the engine
        // unchanged. Other event types, if any arrive, are ignored.
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }
}

// Slides forward when moving to a later stage and backward otherwise
private fun applicationAnimationSpec(): AnimatedContentTransitionScope<ViewState.Stage>.() -> ContentTransform = {
    val spring = spring<IntOffset>(
        stiffness = 200f
    )

    (if (initialState.ordinal < targetState.ordinal) {
        // Forward case: the new stage enters from a full width to the right (offset it) while the
        // old one leaves to the left (-it). Direction comes from the ViewState.Stage ordinals, so
        // reordering that enum's constants changes which transitions count as forward.
        slideInHorizontally(
            animationSpec = spring,
            initialOffsetX = { it }
        ) + fadeIn() togetherWith
            // The spring with stiffness 200 drives only the slides; fadeIn and fadeOut keep their
            // default spec.
            slideOutHorizontally(
                animationSpec = spring,
                targetOffsetX = { -it }
            ) + fadeOut()
    } else {
        // Backward case, also taken when both ordinals are equal: the offsets are mirrored, so new
        // content comes from the left and old content leaves to the right.
        slideInHorizontally(
            animationSpec = spring,
            initialOffsetX = { -it }
        ) + fadeIn() togetherWith
            // The SizeTransform applied after this uses clip = false, so content sliding out is
            // not cut at the bounds while the container resizes between stages of different
            // heights.
            slideOutHorizontally(animationSpec = spring, targetOffsetX = { it }) + fadeOut()
    }).using(
        SizeTransform(clip = false)
    )
}

/**
 * Shows the summary for an application that was sent: a rounded card with the sent date and the
 * status, a terms row for political exposure only, then the actions that status allows. Every
 * click goes through intents.
 */
@Composable
private fun ApplicationStatus(
    type: VerificationType,
    applied: Verification.Status.Applied,
    intents: ViewIntents
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.applicationInfo_cell_sentDate),
                    style = AppTheme.typography.caption1,
                    color = AppTheme.colors.contentSecondary,
                )
                // A null applicationDate gives an empty line instead of a day-month-year date, so
                // the label still shows with no value under it.
                Text(
                    text = applied.applicationDate?.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR)
                        .orEmpty(),
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.contentPrimary
                )
            }

            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp)
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the texts all the width left after the icon, and each text is
                // cut to one ellipsized line so the icon stays in view.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.status),
                        style = AppTheme.typography.caption1,
                        color = AppTheme.colors.contentSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // Address and identity use the shared textRes mapper. Political exposure uses
                    // the local politicalExposureTextRes below, whose wording speaks of the
                    // application.
                    Text(
                        text = stringResource(
                            when (type) {
                                VerificationType.Address, VerificationType.Identity -> applied.textRes
                                VerificationType.PoliticalExposure -> applied.politicalExposureTextRes
                            }
                        ),
                        style = AppTheme.typography.body1,
                        color = applied.contentColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // The icon has a null contentDescription and takes the same status colour as the
                // text beside it.
                Icon(
                    painter = painterResource(applied.iconRes),
                    contentDescription = null,
                    tint = applied.contentColor
                )
            }
        }

        VSpacer(height = 24.dp)

        // Only political exposure shows the terms and conditions row, and its click sends the type
        // along. The spacer inside the if keeps the gap before the actions only when the row is
        // present.
        if (type == VerificationType.PoliticalExposure) {
            ProfileListItem(
                R.string.applicationInfo_cell_serviceConditions,
                modifier = Modifier.surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(16.dp),
                    onClick = { intents.viewTermsAndConditions(type) }
                )
            )

            VSpacer(height = 24.dp)
        }

        // Actions by status: InProcess shows none, Verified offers a secondary reapply except for
        // political exposure, and Rejected offers a primary reapply plus a contact-support button.
        when (applied) {
            is Verification.Status.InProcess ->
                Unit
            is Verification.Status.Verified ->
                if (type != VerificationType.PoliticalExposure) {
                    SecondaryButton(
                        onClick = intents.reapply,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(text = stringResource(R.string.reapply))
                    }
                }
            is Verification.Status.Rejected -> {
                // Reapply calls the same intent as in the Verified case; here it is the main
                // action.
                PrimaryButton(
                    onClick = intents.reapply,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(text = stringResource(R.string.reapply))
                }
                VSpacer(height = 8.dp)
                SecondaryButton(
                    onClick = intents.contactSupport,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(text = stringResource(R.string.contactSupport))
                }
            }
        }
    }
}

private val Verification.Status.politicalExposureTextRes: Int
    @Composable
    get() = when (this) {
        is Verification.Status.NotSent -> R.string.profile_verification_notConfirmed
        is Verification.Status.Rejected -> R.string.applicationRejected
        is Verification.Status.InProcess -> R.string.applicationInProgress
        is Verification.Status.Verified -> R.string.applicationApproved
    }
