/*
 * Shows a verification screen for one VerificationType whose body switches between three stages
 * held in the view model's state: the current status, an application form, or document upload. The
 * view model comes from the current flow's view-model store. MviScreen hands its state and intents
 * to the layout, and a LaunchedEffect forwards the model's screen events to the flow engine for
 * going back and for delivering results. Stage changes animate as horizontal slides whose
 * direction follows the order of the stage enum. For an applied status, ApplicationStatus shows
 * the sent date, a status line with an icon, and buttons chosen by the concrete status subtype.
 */
package com.garmetor.common.feature.profile.ui.screen.verification

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.filepicker.FilePickerContent
import com.garmetor.common.feature.form.ui.FormState
import com.garmetor.common.feature.profile.domain.entity.Verification.Status
import com.garmetor.common.feature.profile.domain.entity.Verification.Status.Applied
import com.garmetor.common.feature.profile.domain.entity.Verification.Status.InProcess
import com.garmetor.common.feature.profile.domain.entity.Verification.Status.NotSent
import com.garmetor.common.feature.profile.domain.entity.Verification.Status.Rejected
import com.garmetor.common.feature.profile.domain.entity.Verification.Status.Verified
import com.garmetor.common.feature.profile.domain.entity.VerificationType
import com.garmetor.common.feature.profile.ui.component.UploadFilesButton
import com.garmetor.common.feature.profile.ui.screen.profile.component.ProfileListItem
import com.garmetor.common.feature.profile.ui.screen.verification.mappers.contentColor
import com.garmetor.common.feature.profile.ui.screen.verification.mappers.iconRes
import com.garmetor.common.feature.profile.ui.screen.verification.mappers.screenTitleRes
import com.garmetor.common.feature.profile.ui.screen.verification.mappers.textRes
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import kotlinx.coroutines.flow.collectLatest

@Composable
fun VerificationScreen(
    type: VerificationType,
    status: Status,
    // By default the view model is taken from the store of the current flow
    model: VerificationViewModel = LocalViewModelStore.current.let { viewStore ->
        val flowKey = LocalFlowProvider.current.flowKey
        // The lookup is keyed only on the store, so while the store stays the same a later change
        // of flowKey, type or status does not fetch a different model.
        remember(viewStore) {
            viewStore.get(flowKey, VerificationViewModel::class, false, type, status) as VerificationViewModel
        }
    },
) {
    // The flow engine is read here, during composition, because a composition local cannot be read
    // inside the LaunchedEffect coroutine below.
    val flowEngine = LocalFlowEngine.current

    // The lambda receives the model's current state and its intents, and everything inside is
    // redrawn from that state.
    MviScreen(model) { viewState, viewIntents ->
        OnBackPressedHandler(viewIntents.navigateBack)

        // IME padding keeps the form and picker above the soft keyboard, and the navigation bar
        // padding keeps them off the system bar.
        Column(modifier = Modifier.navigationBarPaddings().imePadding()) {
            TopAppBar(
                navigationIcon = {
                    TopAppBar.BackAction(onClick = viewIntents.navigateBack)
                },
                actions = {
                    if (viewState.stage == ViewState.Stage.UploadDocuments) {
                        // The top bar button and FilePickerContent below are both given
                        // model.fileUploader, so they act on the same uploader. The button is
                        // present only while the stage is UploadDocuments.
                        UploadFilesButton(
                            uploader = model.fileUploader,
                            modifier = Modifier.padding(end = 16.dp),
                        )
                    }
                },
            )

            VSpacer(height = 16.dp)

            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(id = type.screenTitleRes),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.headline5,
            )

            VSpacer(height = 24.dp)

            // Only viewState.stage drives the transition. The status shown in the Status stage
            // comes from the screen argument, so a status change alone does not animate.
            AnimatedContent(
                modifier = Modifier.padding(horizontal = 16.dp),
                targetState = viewState.stage,
                transitionSpec = applicationAnimationSpec(),
                label = "application stage animation",
            ) { stage ->
                when (stage) {
                    ViewState.Stage.Status -> {
                        // The status passed to the screen decides what the Status stage shows. Any
                        // Applied subtype gets the status card. NotSent skips straight to the
                        // form, the same content as the Application stage.
                        when (status) {
                            is Applied -> ApplicationStatus(type, status, viewIntents)

                            is NotSent -> FormState(viewState.formState, model)
                        }
                    }

                    ViewState.Stage.Application -> {
                        FormState(viewState.formState, model)
                    }

                    ViewState.Stage.UploadDocuments -> {
                        FilePickerContent(
                            uploader = model.fileUploader,
                        ) {
                            // This when over type has no else branch, so a new VerificationType
                            // will not compile until it gets a message here.
                            val messageRes = when (type) {
                                VerificationType.Address -> {
                                    R.string.applicationInfo_verification_address_message
                                }

                                VerificationType.Identity -> {
                                    R.string.applicationInfo_verification_id_message
                                }

                                VerificationType.PoliticalExposure -> {
                                    R.string.applicationInfo_verification_pep_message
                                }
                            }

                            Text(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp, vertical = 8.dp),
                                text = stringResource(id = messageRes),
                                color = AppTheme.colors.contentSecondary,
                                style = AppTheme.typography.caption1,
                            )
                        }
                    }
                }
            }
        }
    }

    // Restarts only when the model changes.
    LaunchedEffect(model) {
        // collectLatest cancels the handling of an earlier event if a newer one arrives before it
        // finishes. NavigateBack pops the flow, and a ScreenResult is passed to the engine as is.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> flowEngine.navigateBack()

                is ScreenResult -> flowEngine.accept(event)
            }
        }
    }
}

/**
 * Direction comes from enum ordinals. Going from ordinal 0 to ordinal 1 is forward: the new stage
 * slides in from the right (offset +width) and the old one leaves to the left (offset -width).
 * Going backward mirrors both offsets. Both slides use a spring with stiffness 200 and are paired
 * with fades. SizeTransform with clip = false lets the content draw outside the container while
 * its size animates.
 */
private fun applicationAnimationSpec(): AnimatedContentTransitionScope<ViewState.Stage>.() -> ContentTransform =
    {
        val forward = initialState.ordinal < targetState.ordinal

        (
            if (forward) {
                (slideInHorizontally(spring(stiffness = 200f)) { width -> width } + fadeIn())
                    .togetherWith(slideOutHorizontally(spring(stiffness = 200f)) { width -> -width } + fadeOut())
            } else {
                (slideInHorizontally(spring(stiffness = 200f)) { width -> -width } + fadeIn())
                    .togetherWith(slideOutHorizontally(spring(stiffness = 200f)) { width -> width } + fadeOut())
            }
            ) using SizeTransform(clip = false)
    }

/**
 * Builds the card for an already submitted application: the sent date, a divider, then the status
 * text and icon. Below the card come an optional terms item and the action buttons, all driven by
 * the concrete Applied subtype and the verification type.
 */
@Composable
private fun ApplicationStatus(
    type: VerificationType,
    applied: Applied,
    viewIntents: ViewIntents,
) {
    Column {
        Column(
            modifier = Modifier.surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
            ),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    text = stringResource(id = R.string.applicationInfo_cell_sentDate),
                    color = AppTheme.colors.contentSecondary,
                    style = AppTheme.typography.caption1,
                )

                // A null applicationDate leaves the value line empty rather than hiding the row.
                Text(
                    text = applied.applicationDate?.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR) ?: "",
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.body1,
                )
            }

            // The start inset makes the divider begin at the text edge instead of the card edge.
            HorizontalDivider(modifier = Modifier.padding(start = 16.dp))

            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text column the width the icon does not use, so the icon
                // stays at the end. Both texts are cut to one ellipsized line.
                Column(
                    modifier = Modifier.weight(1f).padding(end = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text(
                        text = stringResource(id = R.string.status),
                        color = AppTheme.colors.contentSecondary,
                        style = AppTheme.typography.caption1,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )

                    // Address and Identity share the textRes mapper. Political exposure uses the
                    // local politicalExposureTextRes mapping, so its wording can differ for the
                    // same status.
                    val textRes = when (type) {
                        VerificationType.Address, VerificationType.Identity -> applied.textRes
                        VerificationType.PoliticalExposure -> applied.politicalExposureTextRes
                    }

                    Text(
                        text = stringResource(id = textRes),
                        color = applied.contentColor,
                        style = AppTheme.typography.body1,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }

                Icon(
                    painter = painterResource(id = applied.iconRes),
                    tint = applied.contentColor,
                    contentDescription = null,
                )
            }
        }

        VSpacer(height = 24.dp)

        // Only political exposure shows the service conditions item, and tapping it sends
        // viewTermsAndConditions with this type.
        if (type == VerificationType.PoliticalExposure) {
            ProfileListItem(
                textRes = R.string.applicationInfo_cell_serviceConditions,
                modifier = Modifier.surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(16.dp),
                ) {
                    viewIntents.viewTermsAndConditions(type)
                },
            )

            VSpacer(height = 24.dp)
        }

        // InProcess shows no button. Verified shows a secondary reapply button except for
        // political exposure. Rejected shows a primary reapply button and a secondary contact
        // support button, 8 dp apart.
        when (applied) {
            is InProcess -> Unit

            is Verified -> if (type != VerificationType.PoliticalExposure) {
                SecondaryButton(
                    onClick = viewIntents.reapply,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(
                        text = stringResource(id = R.string.applicationInfo_button_reapply),
                        style = LocalTextStyle.current.copy(textAlign = TextAlign.Center),
                    )
                }
            }

            is Rejected -> {
                PrimaryButton(
                    onClick = viewIntents.reapply,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(
                        text = stringResource(id = R.string.applicationInfo_button_reapply),
                        style = LocalTextStyle.current.copy(textAlign = TextAlign.Center),
                    )
                }

                VSpacer(height = 8.dp)

                SecondaryButton(
                    onClick = viewIntents.contactSupport,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(
                        text = stringResource(id = R.string.applicationInfo_button_contactSupport),
                        style = LocalTextStyle.current.copy(textAlign = TextAlign.Center),
                    )
                }
            }
        }
    }
}

/**
 * Covers every Status subtype, including NotSent, although ApplicationStatus only ever passes an
 * Applied value here. Its getter is composable, so it can only be read during composition.
 */
private val Status.politicalExposureTextRes: Int
    @Composable
    get() = when (this) {
        is NotSent -> R.string.profile_verification_notConfirmed

        is Rejected -> R.string.applicationRejected

        is InProcess -> R.string.applicationInProgress

        is Verified -> R.string.applicationApproved
    }
