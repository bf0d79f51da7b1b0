/*
 * Holds one copying record for a user: who copied (id, name, avatar), when the copying started and
 * ended, start and end profit as preformatted strings, and profit and commission as Money values.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId
import java.time.LocalDateTime

@Immutable
data class HistoryCopier(
    val userId: UserId,
    val copyingId: CopyingId,
    val name: String,
    val avatarUrl: UrlPath?,
    val avatarName: String,
    val dateStart: LocalDateTime,
    val dateEnd: LocalDateTime,
    val profitStart: String,
    val profitEnd: String,
    val profit: Money,
    val commission: Money,
    val currency: String,
) {

    /**
     * The inline value class gives the copying id its own type, so it cannot be passed where
     * another String id is expected, while still being a plain String at runtime.
     */
    @JvmInline
    value class CopyingId(
        val value: String
    )
}
