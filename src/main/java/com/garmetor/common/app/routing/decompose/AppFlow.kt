/*
 * Renders the top-level app navigation. It starts the navigation component, publishes the current
 * user mode to descendants and draws the active child flow. The user mode model is fetched once
 * and its flow collected as state, so children recompose when the mode changes. Registration and
 * authorized children show a placeholder message whose close action goes back through the
 * navigation component.
 */
package com.garmetor.common.app.routing.decompose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.garmetor.common.domain.entity.UserMode
import com.garmetor.common.domain.entity.LocalUserMode
import com.garmetor.common.feature.auth.routing.decompose.AuthFlow
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.chats.routing.decompose.ChatsFlow
import com.garmetor.common.feature.onboarding.routing.decompose.OnboardingFlow
import com.garmetor.core.routing.decompose.Flow
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.FullscreenMessage
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.theme.AppTheme

@Composable
fun AppFlow(component: AppFlowNavigationComponent) {

    // Keyed on Unit, so onCreate runs once when AppFlow enters composition and not on each
    // recomposition.
    LaunchedEffect(Unit) {
        component.onCreate()
    }

    BottomBarStateRestoreEffect(false)

    // Remembered so the same model, and the same flow, is collected across recompositions.
    val userModeModel = remember {
        component.component.userModeModel()
    }
    // Until the flow emits, descendants see an Onboarding mode.
    val currentMode = userModeModel.userMode.collectAsState(initial = UserMode.Onboarding())

    CompositionLocalProvider(LocalUserMode provides currentMode.value) {
        Flow(component) { created ->
            when (val child = created.instance) {
                is AppFlowNavigationComponent.Child.OnboardingFlow -> OnboardingFlow(child.component)
                is AppFlowNavigationComponent.Child.AuthFlow -> AuthFlow(child.component)
                is AppFlowNavigationComponent.Child.RegistrationFlow,
                is AppFlowNavigationComponent.Child.AuthorizedFlow -> FullscreenMessage(
                    {
                        // Picks the light or dark artwork from the current theme colors.
                        Image(
                            painter = if (AppTheme.colors.isLight) {
                                painterResource(com.garmetor.uikit.R.drawable.img_lightning_light_1024)
                            } else {
                                painterResource(com.garmetor.uikit.R.drawable.img_lightning_dark_1024)
                            },
                            contentDescription = "lightning image"
                        )
                    },
                    "Coming soon",
                    "Under development",
                    { component.handleBackGesture() },
                    { Text(stringResource(R.string.close)) }
                )
                is AppFlowNavigationComponent.Child.ChatsFlow -> ChatsFlow(child.component)
            }
        }
    }
}
