/*
 * Holds the title and the content text of a transfer banner.
 */
package app.finance

internal data class TransferBanner(
    val title: String,
    val content: String
)
