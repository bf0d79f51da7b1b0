/*
 * Passes a link to open, or a text to share, from the owner view model to its trade history;
 * shared text is wrapped in StrRes first.
 */
package app.compose4

import resource2.StrRes

internal object TokenLookupContinuation {
    suspend operator fun invoke(owner: PortfolioViewModel, url: String) {
        owner.tradeHistory.openLink(url)
    }

    suspend fun shareTemplate(owner: PortfolioViewModel, text: String) {
        owner.tradeHistory.shareTemplateText(StrRes(text))
    }

}
