/*
 * Describes one month of the bars series. The month is read through YearMonthSerializer and profit
 * as a BigDecimal, while the investors and risk values may be null.
 */
package com.garmetor.common.data.entity

import com.garmetor.common.data.serializer.YearMonthSerializer
import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import java.math.BigDecimal
import java.time.YearMonth
import kotlinx.serialization.Serializable

@Serializable
data class Bar(
    @Serializable(with = YearMonthSerializer::class)
    val month: YearMonth,
    @Serializable(with = BigDecimalSerializer::class)
    val profit: BigDecimal,
    val investors: Int?,
    val risk: Int?
) {
    companion object
}
