/*
 * Turns bank details into one alert text, wraps it with strRef and shows it through the view
 * model's app launcher.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.finances.domain.entity.Bank
import com.garmetor.core.domain.showAlert
import ru.evlarex.resources.strRef

// Shows all bank details as "title: value" lines in an alert
internal class BankDetailsAlertEffect(
    private val model: AccountReplenishmentViewModel,
) {
    /**
     * For details titled A and B with values 1 and 2, the alert reads "A: 1" and "B: 2" on
     * separate lines.
     */
    suspend operator fun invoke(state: ViewState, newState: ViewState, details: List<Bank.Detail>) {
        model.appLauncher.showAlert(
            strRef(details.joinToString(separator = "\n", transform = ::formatDetail)),
        )
    }

    companion object {
        private fun formatDetail(detail: Bank.Detail): CharSequence = "${detail.title}: ${detail.value}"
    }
}
