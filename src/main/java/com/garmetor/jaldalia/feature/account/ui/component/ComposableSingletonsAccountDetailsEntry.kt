package com.garmetor.jaldalia.feature.account.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text
import ru.evlarex.resources.strRef

/**
 * Fixed sample content for the details layout. It uses hard-coded values and no-op click handlers,
 * so it never reads real account data.
 */
@Composable
internal fun ColumnScope.AccountDetailsContent() {
    // Every entry in this block sets isNonSensitive = true and passes no onClick.
    AccountDetailsEntryBlock(
        entries = listOf(
            AccountDetailsEntry(
                title = strRef("Account number"),
                data = strRef("12345"),
                isNonSensitive = true,
            ),
            AccountDetailsEntry(
                title = strRef("Login"),
                data = strRef("54321"),
                isNonSensitive = true,
            ),
            AccountDetailsEntry(
                title = strRef("Server"),
                data = strRef("LF-CT"),
                isNonSensitive = true,
            ),
        )
    )

    // This block covers the remaining flag combinations. The password entry sets shouldHide =
    // true, the kind entry sets it to false, and leverage and name only pass onClick.
    AccountDetailsEntryBlock(
        entries = listOf(
            AccountDetailsEntry(
                title = strRef("Account kind"),
                data = strRef("Real"),
                shouldHide = false,
            ),
            AccountDetailsEntry(
                title = strRef("leverage"),
                data = strRef("1:400"),
                onClick = {},
            ),
            AccountDetailsEntry(
                title = strRef("Name"),
                data = strRef("Some name"),
                onClick = {},
            ),
            AccountDetailsEntry(
                title = strRef("Investor password"),
                data = strRef("Pwd"),
                shouldHide = true,
                onClick = {},
            )
        ),
    )
}

/**
 * The label comes from the shared translation resources, so it follows the app's current locale.
 */
@Composable
internal fun ButtonScope.ChangeButtonContent() {
    Text(text = stringResource(R.string.change))
}
