/*
 * Performs one of three copy actions on the account, chosen by variant. Variant 0 hands the
 * account id as text to the repository's shareTemplateText. Variant 1 passes the login name to
 * openLink, and any other value passes the server name. After each action, a confirming snackbar
 * is shown only when the device runs below API 33.
 */
package app.trading.intent

import android.os.Build
import app.account5.Account2
import app.feedback2.SnackbarContent
import app.ui2.StatusFilters
import com.litefinance.cabinet.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CopyAccountInfoAction(val variant: Int, val accountDetails: AccountDetailsViewModel, val account: Account2) {
    suspend fun perform() {
        when (variant) {
            0 -> {
                // Only this branch switches to Dispatchers.Main; the other branches call the
                // repository on the caller's context.
                withContext(Dispatchers.Main) {
                    val rep = accountDetails.accountRepository
                    rep.shareTemplateText(account.id.toString())
                }
                // This check runs after withContext returns, back on the caller's dispatcher.
                if (Build.VERSION.SDK_INT < 33) {
                    accountDetails.showMessage(SnackbarContent(
                        text = StatusFilters.singleFilter(R.string.accountInformation_accountNumberCopied)
                    ))
                }
            }
            1 -> {
                accountDetails.accountRepository
                    .openLink(account.credentials.name)
                if (Build.VERSION.SDK_INT < 33) {
                    accountDetails.showMessage(SnackbarContent(
                        text = StatusFilters.singleFilter(R.string.accountInformation_loginCopied)
                    ))
                }
            }
            else -> {
                // Every variant other than 0 or 1, including negative ones, lands here.
                accountDetails.accountRepository
                    .openLink(account.credentials.serverName)
                if (Build.VERSION.SDK_INT < 33) {
                    accountDetails.showMessage(SnackbarContent(
                        text = StatusFilters.singleFilter(
                            stringResId = R.string.accountInformation_serverCopied
                        )
                    ))
                }
            }
        }
    }
}
