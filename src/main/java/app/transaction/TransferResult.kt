/*
 * Screen content that carries an InfoProvider transfer result.
 */
package app.transaction

import app.finance.InfoProvider

data class TransferResult(
    val result: InfoProvider
) : ScreenContent
