package com.garmetor.common.feature.finances.ui.transfer.affiliate

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.theme.AppTheme

/**
 * Being a top-level val, one lambda instance is shared by every use.
 */
private val continueButtonContent: @Composable ButtonScope.() -> Unit = {
    Text(
        text = stringResource(R.string.continue_action),
        style = AppTheme.typography.subhead1,
        color = AppTheme.colors.contentOnAccent,
    )
}

/**
 * Dispatches on the raw id string; any id not listed renders nothing.
 */
private val fieldContent: @Composable (field: FormField, scaffoldPaddingValues: PaddingValues) -> Unit =
    { field, _ ->
        when (field.id.value) {
            "account" -> {
            }

            "referral" -> {
            }

            "amount" -> {
            }
        }
    }
