/*
 * Defines the trading card layouts a settings selector offers. There are two, a minified card and
 * a full card, each with a translated label and a stored string value.
 */
package com.garmetor.common.feature.settings.domain.entity

import com.garmetor.core.translations.R
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.emptyTextRef
import ru.evlarex.resources.resRef

enum class TradingCards(
    override val displayName: TextRef,
    override val value: String,
    override val description: TextRef = emptyTextRef(),
) : Selector.Entry {

    Minified(
        resRef(R.string.tradingCopying_card_miniature),
        "minified",
    ),
    Full(
        resRef(R.string.tradingCopying_card_trading),
        "full",
    ),
}
