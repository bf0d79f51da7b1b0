/*
 * Shows a list of bank details as one alert through the view model's appLauncher. Each detail
 * becomes a "title: value" line, and the lines are joined with newlines.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

import com.garmetor.common.feature.finances.domain.entity.Bank
import com.garmetor.core.domain.show
import ru.evlarex.resources.strRef

private class BankDetailsAlert(
    private val accountWithdrawalViewModel: AccountWithdrawalViewModel,
) {
    suspend operator fun invoke(
        viewState: ViewState,
        change: ViewState,
        details: List<Bank.Detail>,
    ) {
        // Example: the details (Bank, Alpha) and (Code, 7) produce the text "Bank: Alpha\nCode:
        // 7".
        accountWithdrawalViewModel.appLauncher.show(
            details.joinToString(separator = "\n", transform = Companion::formatDetail).strRef(),
        )
    }

    companion object {
        fun formatDetail(detail: Bank.Detail): CharSequence {
            return "${detail.title}: ${detail.value}"
        }
    }
}
