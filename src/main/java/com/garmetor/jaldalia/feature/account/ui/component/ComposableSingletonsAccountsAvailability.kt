/*
 * Renders two AccountsAvailability rows that share a title, subtitle and icon and differ only in
 * counts. The first row shows a full count (10 of 10) and the second a partial one (6 of 50).
 */
package com.garmetor.jaldalia.feature.account.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R

@Composable
internal fun ColumnScope.AccountsAvailabilityContent() {
    // iconRes is fully qualified because the imported R here is the translations module's resource
    // class.
    AccountsAvailability(
        title = stringResource(R.string.open_account_demo_account_mode_title),
        subtitle = stringResource(R.string.open_account_demo_account_mode_description),
        iconRes = com.garmetor.uikit.R.drawable.ic_pencil_paper_bulk_24,
        current = 10,
        total = 10,
        onClick = {},
    )

    AccountsAvailability(
        title = stringResource(R.string.open_account_demo_account_mode_title),
        subtitle = stringResource(R.string.open_account_demo_account_mode_description),
        iconRes = com.garmetor.uikit.R.drawable.ic_pencil_paper_bulk_24,
        current = 6,
        total = 50,
        onClick = {},
    )
}
