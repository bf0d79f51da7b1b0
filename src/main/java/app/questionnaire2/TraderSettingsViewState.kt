/*
 * Screen state read by the content and effect handlers. Only formState is required; every other
 * field defaults to null, false or empty.
 */
package app.questionnaire2

import app.ralvovo.model.QuateVelStatus
import app.form3.FormProgress
import app.menu.FormState

data class ViewState(
    val formState: FormState,
    val savingTraderStatus: Boolean = false,
    val accountCurrency: String? = null,
    val quateVelStatus: QuateVelStatus? = null,
    val formProgress: FormProgress? = null,
    val needBalanceValue: Int? = null,
    val isTrader: Boolean = false,
    val banners: List<Any> = emptyList(),
)
