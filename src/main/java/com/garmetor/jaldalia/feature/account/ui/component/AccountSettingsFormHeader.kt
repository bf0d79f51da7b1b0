/*
 * Renders the header shown above an account-settings form: a title and a description chosen by the
 * settings type, followed by a divider. The composable resolves the ids from two private mappings
 * through `stringResource`, so it must run in composition. Each `AccountSettings.Type` needs a
 * branch in both mappings, because neither has an else.
 */
package com.garmetor.jaldalia.feature.account.ui.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.account.domain.entity.AccountSettings
import com.garmetor.uikit.component.SurfaceDivider
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * Stateless. The output depends only on `type` and the current theme and locale.
 */
@Composable
fun AccountSettingsFormHeader(type: AccountSettings.Type) {
    // Both texts get 16dp horizontal padding of their own. The divider gets no padding modifier
    // here, so any inset it has comes from `SurfaceDivider` itself.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = stringResource(type.titleRes),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.headline5
        )
        // Puts 8dp between the title and the description. The description uses the tertiary
        // content colour and the smaller `body2` style, which sets it apart from the `headline5`
        // title.
        VSpacer(8.dp)
        Text(
            text = stringResource(type.descriptionRes),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body2
        )
        SurfaceDivider()
    }
}

/**
 * Description text for each form type. Adding a Type constant breaks compilation until branches
 * are added here and in `titleRes` below.
 */
@get:StringRes
private val AccountSettings.Type.descriptionRes: Int
    get() = when (this) {
        AccountSettings.Type.Leverage -> R.string.change_account_leverage_form_description
        AccountSettings.Type.TraderPassword -> R.string.change_account_trader_password_form_description
        AccountSettings.Type.Name -> R.string.change_account_name_form_description
        AccountSettings.Type.InvestorPassword -> R.string.change_account_investor_password_form_description
        AccountSettings.Type.PhonePassword -> R.string.change_account_phone_password_form_description
    }

/**
 * Title for each form type, in the same order as `descriptionRes`.
 */
@get:StringRes
private val AccountSettings.Type.titleRes: Int
    get() = when (this) {
        AccountSettings.Type.Leverage -> R.string.change_account_leverage_form_title
        AccountSettings.Type.TraderPassword -> R.string.change_account_trader_password_form_title
        AccountSettings.Type.Name -> R.string.change_account_name_form_title
        AccountSettings.Type.InvestorPassword -> R.string.change_account_investor_password_form_title
        AccountSettings.Type.PhonePassword -> R.string.change_account_phone_password_form_title
    }
