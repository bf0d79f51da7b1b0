package com.garmetor.jaldalia.feature.profile.ui.screen.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.component.ProfileTabCallbacks
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult

@Composable
fun ProfileScreen(
    // By default the view model is taken from the store of the current flow
    model: ProfileViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = getFlowKey(LocalFlowProvider.current)
        // The lookup runs again only when the store changes. A new flow key under the same store
        // keeps the earlier model. The cast throws if the store holds another type under that key.
        remember(store) { store.get(flowKey, ProfileViewModel::class, false) as ProfileViewModel }
    },
): ProfileResult? {
    val engine = LocalFlowEngine.current
    MviScreen(model) { intents ->
        ProfileScreenContent(
            rememberProfileTabCallbacks(intents),
            oid,
            numberFormatter,
            userName,
            accountNumber,
            vipState,
            appThemeState,
            idState,
            authState.isAuthState,
            accountStatusState,
            registrationDateText,
            totalDepositState,
            withDrawalWaitingState,
            equityState,
            equityDynamicsState,
            profitByClosedTradesState,
            profitByActiveTradesState,
            creditFactorState,
            platformState,
            leverageState,
            phoneVerificationState,
            emailVerificationState,
            initialTwoStepVerificationState,
            initialSilentNotificationsEnabledState,
            initialLanguageState,
            biometricsState,
            faceIdState,
            riskAcceptanceState,
            questionnaireState,
            referralGroupState,
            linkedUsersCountState,
            nicknameState,
            islamicAccountsApplicationTimeLeftState,
            politicallyExposedPersonState,
            managerContactsState,
            merchantLevelState,
            marketSentimentAnalyticsResultState,
            profitAnalyticsResultState,
            icBankCardsState,
        )
    }

    // Keyed on the model, so a new model instance cancels this collector and starts a new one.
    // Consecutive equal events are dropped, and collectLatest cancels the handling of an event
    // when a newer one arrives.
    LaunchedEffect(model) {
        model.screenEvents
            .distinctUntilChanged()
            .collectLatest { event: ScreenEvent ->
                when (event) {
                    is NavigateBack -> navigateBack(engine)
                    is ScreenResult -> engine.accept(event)
                }
            }
    }
    // Always null: results go to the flow engine through engine.accept, not through this return
    // value.
    return null
}

/**
 * Keyed on intents, so the same callbacks object is kept across recompositions until intents
 * changes.
 */
@Composable
internal fun rememberProfileTabCallbacks(intents: ViewIntents) = remember(intents) {
    ProfileTabCallbacks(
        onEmailVerificationClick = intents.openEmailVerification,
        onPhoneVerificationClick = intents.openPhoneVerification,
        onVerificationClick = intents.openIdentityAndAddressConfirmation,
        onIdentityIconClick = intents.openIdentityConfirmation,
        onAddressIconClick = intents.openAddressConfirmation,
        onRiskAcceptanceClick = intents.openRiskAcceptance,
        onQuestionnaireClick = intents.openQuestionnaire,
        onNicknameClick = intents.openNicknameSettings,
        onIslamicClick = intents.openIslamicAccountsApplication,
        onPoliticallyExposedPersonClick = intents.openPoliticallySignificantPerson,
        onReferralGroupClick = intents.openReferralGroupChanging,
        onLinkedUsersClick = intents.openLinkedAccounts,
        onLogoutRequested = intents.requestLogout,
    )
}

private val headerSpacer = 24.dp

// Draws the accent gradient behind the content with the VIP stamp near its bottom end
@Composable
private fun vip(modifier: Modifier, vipCaptionBottomPadding: Dp): Modifier {
    val res = LocalContext.current.resources
    val bitmap = ImageBitmap.imageResource(
        res,
        if (AppTheme.colors.isLight) R.drawable.img_vip_stamp_light_200_140 else R.drawable.img_vip_stamp_dark_200_140,
    )
    val gradient = AppTheme.colors.gradientAccentPaleToBottom
    return modifier.drawWithCache {
        // The gradient covers only the top vipCaptionBottomPadding of the element. The stamp's
        // bottom sits 32dp above that line, and its right edge is 12.5dp past the element's width.
        // At density 2, width 1000px and bitmap width 200px: x = 25 + 1000 − 200 = 825, so the
        // right edge lands at 1025px.
        val gradientHeight = vipCaptionBottomPadding.toPx()
        val vipOffset: Offset = Offset(
            12.5.dp.toPx() + size.width - bitmap.width,
            gradientHeight - 32.dp.toPx() - bitmap.height,
        )

        val gradientBrush = Brush.verticalGradient(
            *gradient.toTypedArray(),
            endY = gradientHeight,
        )
        val gradientSize = Size(size.width, gradientHeight)

        // Drawn behind the content, gradient first, so the stamp is painted over the gradient.
        onDrawBehind {
            drawRect(
                brush = gradientBrush,
                size = gradientSize,
            )
            drawImage(image = bitmap, topLeft = vipOffset)
        }
    }
}
