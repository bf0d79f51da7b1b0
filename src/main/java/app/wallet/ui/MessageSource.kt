/*
 * Common contract for status messages: each exposes a title text.
 */
package app.wallet.ui

import resource2.UiText

sealed interface MessageSource {
    val titleRef: UiText
}
