/*
 * A deposit command carrying a ProductInfoProvider result for a repeated transfer.
 */
package app.network.model

import app.finance.ProductInfoProvider

data class RepeatTransfer(val result: ProductInfoProvider) : DepositCommand
