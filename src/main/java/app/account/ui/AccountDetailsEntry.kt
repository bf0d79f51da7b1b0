/*
 * Pairs a title with a description, plus an optional callback and copyable and masked flags.
 */
package app.account.ui

import resource2.UiText

data class AccountDetailsEntry(
    val title: UiText,
    val description: UiText,
    val callback: (() -> Unit)? = null,
    val copyable: Boolean = true,
    val masked: Boolean = false,
)
