/*
 * Hosts a dialog's Compose content in an Android view tied to a given Window. The content starts
 * as an empty lambda held in Compose state. setContent must run to attach a parent
 * CompositionContext, swap in the real content and allow the composition to be created.
 */
package com.garmetor.uikit.component

import android.annotation.SuppressLint
import android.content.Context
import android.view.Window

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

@SuppressLint("ViewConstructor")
internal class DialogLayout(
    context: Context,
    override val window: Window,
) : AbstractComposeView(context), DialogWindowProvider {
    /**
     * The lambda is backed by mutableStateOf, so assigning a new one recomposes Content().
     */
    private var content: @Composable () -> Unit by mutableStateOf({})
    private var shouldCreateComposition = false

    @Composable
    override fun Content() {
        content()
    }

    public override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition

    fun setContent(
        parent: CompositionContext,
        content: @Composable () -> Unit,
    ) {
        setParentCompositionContext(parent)
        this.content = content
        // The flag stays false until this point, so attaching to a window earlier does not start a
        // composition without its parent.
        shouldCreateComposition = true
        createComposition()
    }
}
