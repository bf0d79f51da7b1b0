package com.garmetor.uikit.component

import android.app.Dialog
import android.view.View
import android.view.Window

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewRootForInspector
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.savedstate.ViewTreeSavedStateRegistryOwner

import com.garmetor.uikit.R

import java.util.UUID

/**
 * Full-screen dialog hosting Compose content. Back calls onDismissRequest, and cancel() does
 * nothing, so every dismissal goes through the caller.
 */
internal class DialogWrapper(
    private var onDismissRequest: () -> Unit,
    composeView: View,
    layoutDirection: LayoutDirection,
    dialogId: UUID,
) : Dialog(composeView.context, R.style.FullscreenWindowTheme),
    ViewRootForInspector {

    private val dialogLayout: DialogLayout

    init {
        val window = window ?: error("Dialog has no window")
        // Android requires window features to be requested before setContentView, so this must
        // stay ahead of it.
        window.requestFeature(Window.FEATURE_NO_TITLE)

        // Turn off decor fitting so the content can draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Set up the window properties
        window.setBackgroundDrawableResource(android.R.color.transparent)

        // Set up the ComposeView.
        dialogLayout = DialogLayout(context, window).apply {
                // Set unique id for AbstractComposeView. This allows state restore if the
                // state is saved with rememberSaveable().
                setTag(androidx.compose.ui.R.id.compose_view_saveable_id_tag,
                    "Dialog:$dialogId")
            }

        // Hand the view tree owners of the host view on to the dialog's view.
        setContentView(dialogLayout)
        // The dialog's window is a separate view tree. Without these owners copied from the host,
        // the Compose content could not find its lifecycle, ViewModel store or saved state.
        ViewTreeLifecycleOwner.set(dialogLayout, ViewTreeLifecycleOwner.get(composeView))
        ViewTreeViewModelStoreOwner.set(
            dialogLayout,
            ViewTreeViewModelStoreOwner.get(composeView),
        )
        ViewTreeSavedStateRegistryOwner.set(
            dialogLayout,
            ViewTreeSavedStateRegistryOwner.get(composeView),
        )

        // Initial setup
        updateParameters(
            onDismissRequest = onDismissRequest,
            layoutDirection = layoutDirection,
        )
    }

    /**
     * Maps Compose's direction onto the View constants so RTL layouts mirror inside the dialog.
     */
    private fun setLayoutDirection(layoutDirection: LayoutDirection) {
        dialogLayout.layoutDirection =
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
    }

    /**
     * Left empty so that Dialog's own cancellation never closes the dialog behind the caller's
     * back.
     */
    override fun cancel() {
        // Nothing to do here, we don't want to cancel the dialog on back.
    }

    /**
     * Must be called when the dialog is removed, otherwise the child composition outlives it.
     */
    fun disposeComposition() {
        dialogLayout.disposeComposition()
    }

    override val subCompositionView: AbstractComposeView
        get() = dialogLayout

    override fun onBackPressed() {
        // Back should dismiss the dialog
        onDismissRequest()
    }

    fun setContent(
        parentComposition: CompositionContext,
        children: @Composable () -> Unit,
    ) {
        dialogLayout.setContent(parentComposition, children)
    }

    /**
     * Called at init and whenever parameters change. onBackPressed reads the stored callback, so
     * it always uses the latest one.
     */
    fun updateParameters(
        onDismissRequest: () -> Unit,
        layoutDirection: LayoutDirection,
    ) {
        this.onDismissRequest = onDismissRequest
        setLayoutDirection(layoutDirection)
    }
}
