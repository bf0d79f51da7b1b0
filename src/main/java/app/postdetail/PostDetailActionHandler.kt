package app.postdetail

import cache.model.Symbol
import cache.model.UrlPath
import kotlinx.coroutines.flow.first
import resource2.StrRes

/** Searches for an instrument by symbol in the group and sends the instrument details event */
internal suspend fun PostDetailViewModel.searchInstrument(symbol: Symbol) {
    val symbolStr = symbol.value
    // Try to resolve symbol from instrument group
    val group = settings.instrumentGroup.first()
    // The first case-insensitive match on symbol or symbolOriginal sends the group's own symbol;
    // with no match the input text is sent unchanged.
    val matchedSymbol = group.instruments
        .find { it.symbol.equals(symbolStr, ignoreCase = true) || it.symbolOriginal.equals(symbolStr, ignoreCase = true) }
        ?.symbol ?: symbolStr
    send(InstrumentDetails2(matchedSymbol))
}

/** Opens the url through the navigator */
internal suspend fun PostDetailViewModel.openShareLink(url: UrlPath) {
    navigator.openLink(url.value)
}

/** Passes the url as text to the navigator */
internal suspend fun PostDetailViewModel.shareTemplate(url: UrlPath) {
    navigator.shareTemplateText(StrRes(url.value))
}
