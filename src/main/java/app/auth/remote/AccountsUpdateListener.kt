/*
 * Chooses the current account from account updates and pushes it into a producer channel whenever
 * it changes. The initialized flag and the selected account are shared through refs with whoever
 * holds them. The last account whose type equals the app's package name wins.
 */
package app.auth.remote

import android.accounts.Account
import android.accounts.OnAccountsUpdateListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope

class AccountsUpdateListener(
    val initialized: Ref.BooleanRef,
    val accountsHost: SessionRepository,
    val selectedAccount: Ref.ObjectRef<Account?>,
    val listener: ProducerScope<Account?>
) : OnAccountsUpdateListener {
    override fun onAccountsUpdated(accounts: Array<Account>) {
        // Once initialized is set, every later update is ignored.
        if (this.initialized.element) {
            return
        }
        val host = this.accountsHost
        val context = host.app
        val found = accounts.toList().lastOrNull { it.type == context.packageName }
        var account2 = found
        val selected = this.selectedAccount
        if (account2 == null) {
            // keep the previous selection only while the repository still finds an account
            account2 = if (host.findAccount() != null) selected.element else null
        }
        // An unchanged result sends nothing, and trySend does not suspend.
        if (account2 != selected.element) {
            selected.element = account2
            listener.trySend(account2)
        }
    }
}
