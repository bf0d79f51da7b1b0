package com.garmetor.common.feature.auth.routing.decompose

import androidx.compose.runtime.Composable

import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.routing.decompose.Flow

@Composable
fun AuthFlow(
    component: AuthFlowNavigationComponent
) {
    // Invoked with false on every composition of AuthFlow, ahead of the navigation content, which
    // draws the active child.
    BottomBarStateRestoreEffect(false)
    Flow(component) { renderChild(it) }
}
