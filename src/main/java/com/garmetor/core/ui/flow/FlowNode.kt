/*
 * One screen of a flow: its step number, its composable content and its transition animation.
 */
package com.garmetor.core.ui.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable

@Immutable
data class FlowNode(
    val flowStep: Int,
    val content: @Composable () -> Unit,
    val animation: NodeAnimation
)
