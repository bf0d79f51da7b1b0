/*
 * Holds shared composable lambdas for the account withdrawal screen. One is the label for a
 * continue button, drawn with the theme's on-accent colour and subhead1 style. The other is a
 * content slot for each form field, chosen by the value of the field's id.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.theme.AppTheme

internal object AccountWithdrawalScreenLambdas {
    /**
     * Because this is a val on an object, every caller gets the same lambda instance instead of
     * building a new one each time.
     */
    val continueButtonContent: @Composable ButtonScope.() -> Unit = {
        Text(
            text = stringResource(R.string.continue_action),
            color = AppTheme.colors.contentOnAccent,
            style = AppTheme.typography.subhead1,
        )
    }

    // The known withdrawal form fields get no extra content
    val fieldContent: @Composable (FormField, PaddingValues) -> Unit = { field, _ ->
        when (field.id.value) {
            "amount" -> {}
            "account" -> {}
            "purse" -> {}
            "currency" -> {}
            "transfer" -> {}
            else -> {}
        }
    }
}
