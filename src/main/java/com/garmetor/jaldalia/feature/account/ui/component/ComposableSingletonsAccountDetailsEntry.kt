/*
 * Supplies fixed sample content for the account-details UI. A ColumnScope function renders two
 * AccountDetailsEntryBlock groups built from hard-coded strRef titles and values, and a
 * ButtonScope function renders a localized label. Each function can only be called inside its
 * matching scope, and the two share no state.
 */
package com.garmetor.jaldalia.feature.account.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text
import ru.evlarex.resources.strRef

/**
 * Each list keeps the order it is written in. The three identifier entries go to the first block
 * and the four remaining ones to the second, so each block can be checked on its own.
 */
@Composable
internal fun ColumnScope.AccountDetailsContent() {
    // Every entry in this block sets copyable = true and passes no callback.
    AccountDetailsEntryBlock(
        list = listOf(
            AccountDetailsEntry(
                title = strRef("Account number"),
                description = strRef("12345"),
                copyable = true,
            ),
            AccountDetailsEntry(
                title = strRef("Login"),
                description = strRef("54321"),
                copyable = true,
            ),
            AccountDetailsEntry(
                title = strRef("Server"),
                description = strRef("LF-CT"),
                copyable = true,
            ),
        )
    )

    // This block covers the remaining flag combinations. The password entry sets masked =
    // true, the kind entry sets it to false, and leverage and name only pass callback.
    AccountDetailsEntryBlock(
        list = listOf(
            AccountDetailsEntry(
                title = strRef("Account kind"),
                description = strRef("Real"),
                masked = false,
            ),
            AccountDetailsEntry(
                title = strRef("leverage"),
                description = strRef("1:400"),
                callback = {},
            ),
            AccountDetailsEntry(
                title = strRef("Name"),
                description = strRef("Some name"),
                callback = {},
            ),
            AccountDetailsEntry(
                title = strRef("Investor password"),
                description = strRef("Pwd"),
                masked = true,
                callback = {},
            )
        ),
    )
}

@Composable
internal fun ButtonScope.ChangeButtonContent() {
    // The label comes from the translations module through R.string.change. stringResource
    // resolves it against the current configuration, unlike the literal strRef texts above.
    Text(text = stringResource(R.string.change))
}
