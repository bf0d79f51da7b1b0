/*
 * Holds fixed button-label content for the feedback bottom sheet. Each value is a composable
 * lambda with a ButtonScope receiver. When composed, it looks up a localized string and draws it
 * either as plain text or as text followed by an arrow icon. The values hold no state and can be
 * passed as button content in any order.
 */
package com.garmetor.common.feature.feedback.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R as CoreR
import com.garmetor.uikit.R as UiKitR
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.IconPosition
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TextWithIcon

/**
 * Each lambda is created once in this object, so callers get the same instance on every
 * recomposition.
 */
internal object ComposableSingletonsFeedbackBottomSheetKt {

    internal val `lambda$-356254636`: @Composable ButtonScope.() -> Unit = {
        Text(
            text = stringResource(CoreR.string.continue_action),
        )
    }

    internal val `lambda$216436002`: @Composable ButtonScope.() -> Unit = {
        Text(
            text = stringResource(CoreR.string.later_button),
        )
    }

    /**
     * IconPosition.Trailing places the arrow icon after the leave-review text.
     */
    internal val `lambda$-1110004358`: @Composable ButtonScope.() -> Unit = {
        TextWithIcon(
            stringResource(CoreR.string.feedback_leaveReview_button),
            UiKitR.drawable.ic_arrow_narrow_up_forward_24,
            iconPosition = IconPosition.Trailing,
        )
    }

    internal val `lambda$992649836`: @Composable ButtonScope.() -> Unit = {
        Text(
            text = stringResource(CoreR.string.close),
        )
    }

    /**
     * This repeats the leave-review label above, so editing one copy leaves the other unchanged.
     */
    internal val `lambda$23166434`: @Composable ButtonScope.() -> Unit = {
        TextWithIcon(
            stringResource(CoreR.string.feedback_leaveReview_button),
            UiKitR.drawable.ic_arrow_narrow_up_forward_24,
            iconPosition = IconPosition.Trailing,
        )
    }

    /**
     * This is a second close label identical to the earlier one.
     */
    internal val `lambda$-567123756`: @Composable ButtonScope.() -> Unit = {
        Text(
            text = stringResource(CoreR.string.close),
        )
    }
}
