/*
 * Provides ready-made composable lambdas that FullscreenMessage uses as slot content. Button-label
 * lambdas call ButtonScope.Text, and image lambdas draw the img_locked_files_360 drawable. Two
 * layout lambdas combine them: one passes an image, title, message, one no-op click handler and
 * one label. The other passes two handler and label pairs. The layouts read the label and image
 * vals of this object only when they are invoked, which is after the object has finished
 * initializing.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garmetor.uikit.R

internal object `ComposableSingletons$FullscreenMessageKt` {

    /**
     * Label for the primary button of the single-action layout, passed as the last argument at the
     * FullscreenMessage call below.
     */
    internal val `lambda$_324572495`: @Composable ButtonScope.() -> Unit = {
        renderPrimaryButtonText(this)
    }

    /** Renders primary action button text. */
    @Composable
    private fun renderPrimaryButtonText(it: ButtonScope) {
        it.Text("Primary Button")
    }

    /**
     * Same text as the previous label but a separate instance, used as the primary label of the
     * two-action layout.
     */
    internal val `lambda$1314312900`: @Composable ButtonScope.() -> Unit = {
        renderPrimaryButtonLabel(this)
    }

    /** Renders primary action button text. */
    @Composable
    private fun renderPrimaryButtonLabel(it: ButtonScope) {
        it.Text("Primary Button")
    }

    internal val `lambda$1786652546`: @Composable ButtonScope.() -> Unit = {
        renderSecondaryButtonText(this)
    }

    /** Renders secondary action button text. */
    @Composable
    private fun renderSecondaryButtonText(it: ButtonScope) {
        it.Text("Secondary Button")
    }

    /**
     * Image slot for the single-action layout. The content description is the text accessibility
     * services read for the image.
     */
    internal val `lambda$320199913`: @Composable () -> Unit = {
        renderLockedFilesImageAlt()
    }

    /** Renders the locked files image. */
    @Composable
    private fun renderLockedFilesImageAlt() {
        Image(
            painter = painterResource(R.drawable.img_locked_files_360),
            contentDescription = "locked files"
        )
    }

    /**
     * Image slot for the two-action layout, drawing the same drawable with the same description as
     * the one above.
     */
    internal val `lambda$_1829660932`: @Composable () -> Unit = {
        renderLockedFilesImage()
    }

    /** Renders the locked files image. */
    @Composable
    private fun renderLockedFilesImage() {
        Image(
            painter = painterResource(R.drawable.img_locked_files_360),
            contentDescription = "locked files"
        )
    }

    /**
     * Takes a ColumnScope receiver and passes it on as `it` to the single-action layout.
     */
    internal val `lambda$520130696`: @Composable ColumnScope.() -> Unit = {
        renderLockedFilesFullscreen(this)
    }

    /** Renders [FullscreenMessage] with a single primary action. */
    @Composable
    private fun renderLockedFilesFullscreen(it: ColumnScope) {
        val imageContent = `lambda$320199913`

        // Positional order is image, title, message, click handler, then label lambda. The handler
        // and the label are paired by position, so both must move together.
        FullscreenMessage(
            imageContent,
            "Title",
            "message",
            {
                noOpFullscreenAction()
            },
            `lambda$_324572495`
        )
    }

    internal val `lambda$1325260507`: @Composable () -> Unit = {
        renderFullscreenDemo()
    }

    /** Renders [FullscreenMessage] with both primary and secondary actions. */
    @Composable
    private fun renderFullscreenDemo() {
        val imageContent = `lambda$_1829660932`
        
        // Passes two handler and label pairs in order: the primary click with its label, then
        // noOpDismiss with the secondary label. Swapping the pairs swaps which button does what.
        FullscreenMessage(
            imageContent,
            "Title",
            "message",
            {
                noOpAction()
            },
            `lambda$1314312900`,
            {
                noOpDismiss()
            },
            `lambda$1786652546`
        )
    }

    /** No-op primary action. */
    private fun noOpAction(): Unit = Unit

    /** No-op secondary action. */
    private fun noOpDismiss(): Unit = Unit

    /** No-op action of the single-action message. */
    private fun noOpFullscreenAction(): Unit = Unit
}
