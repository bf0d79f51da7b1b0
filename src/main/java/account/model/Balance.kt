/*
 * Holds one account's money figures; profit and profitPercent are plain BigDecimal, so unlike the
 * Money fields they carry no currency.
 */
package account.model

import cache.model.AccountId
import currency2.Money
import java.math.BigDecimal

public data class Balance(public val accountId: AccountId, public val total: Money, public val invested: Money, public val available: Money, public val profit: BigDecimal, public val profitPercent: BigDecimal, public val creditBalance: Money)
