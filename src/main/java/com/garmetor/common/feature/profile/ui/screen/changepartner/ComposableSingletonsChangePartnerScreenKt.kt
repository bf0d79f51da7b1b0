/*
 * Holds prebuilt composable lambdas for the change-partner screen: one draws the description block
 * above the form, and the others render single button labels inside a ButtonScope. Each lambda is
 * stored once as a property of a singleton object, so every caller reuses the same instance.
 */
package com.garmetor.common.feature.profile.ui.screen.changepartner

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.profile.ui.screen.username.component.SurfaceDivider
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

internal object ComposableSingletonsChangePartnerScreenKt {
    // Description shown above the form, followed by a divider
    val formDescription: @Composable (Form) -> Unit = { _ ->
        VSpacer(8.dp)
        Text(
            text = stringResource(R.string.changeReferralGroup_description, "30"),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body2
        )
        SurfaceDivider()
    }

    val doneButtonText: @Composable ButtonScope.() -> Unit = {
        Text(stringResource(R.string.done))
    }

    val sendAgainButtonText: @Composable ButtonScope.() -> Unit = {
        Text(stringResource(R.string.applicationInfo_action_sendAgain))
    }

    val supportButtonText: @Composable ButtonScope.() -> Unit = {
        Text(stringResource(R.string.applicationInfo_action_support))
    }

    /**
     * This shows the same send-again string as sendAgainButtonText, but it is a separate lambda,
     * so either label can be changed without affecting the other.
     */
    val resendButtonText: @Composable ButtonScope.() -> Unit = {
        Text(stringResource(R.string.applicationInfo_action_sendAgain))
    }
}
