package com.garmetor.jaldalia.feature.traders.data.serializer

import com.garmetor.jaldalia.feature.trade.data.mappers.activeTradeCmdRange
import com.garmetor.jaldalia.feature.trade.data.mappers.pendingTradeCmdRange
import com.garmetor.jaldalia.feature.traders.data.entity.TraderPortfolioItem
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * An item with a "user_id" is a trade copied from another trader; otherwise its "cmd" tells an
 * opened trade (0..1) from a pending order (2..7). Anything else decodes as Unknown.
 */
internal object TraderPortfolioItemSerializer :
    JsonContentPolymorphicSerializer<TraderPortfolioItem>(TraderPortfolioItem::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<TraderPortfolioItem> {
        val item = element.jsonObject
        if ("user_id" in item) return TraderPortfolioItem.CopyingTrade.serializer()
        return when (item["cmd"]?.jsonPrimitive?.intOrNull) {
            in activeTradeCmdRange -> TraderPortfolioItem.OpenedTrade.serializer()
            in pendingTradeCmdRange -> TraderPortfolioItem.PendingTrade.serializer()
            else -> TraderPortfolioItem.Unknown.serializer()
        }
    }
}
