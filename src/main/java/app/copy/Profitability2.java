/*
 * Screen event that pairs an account with the QuateVelViewModel that serves as its root component.
 * It is a value type: equality checks both fields with equals, while the hash mixes the view
 * model's hash with the account id's hash.
 */
package app.copy;

import account.model.Account2;
import app.coroutine.ViewModel;
import app.navigation9.ScreenComponent;
import app.trader.chart.QuateVelViewModel;

public final class Profitability2 implements CopyingEvent, ScreenComponent {
    public final Account2 account;
    public final QuateVelViewModel viewModel;

    /**
     * Neither argument is checked for null. A null field makes equals or hashCode throw
     * NullPointerException.
     */
    public Profitability2(Account2 account2, QuateVelViewModel quateVelViewModel) {
        this.account = account2;
        this.viewModel = quateVelViewModel;
    }

    @Override // app.navigation9.ScreenComponent
    public final ViewModel getRootComponent() {
        return this.viewModel;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Profitability2) {
                Profitability2 profitability2 = (Profitability2) obj;
                if (this.account.equals(profitability2.account) && this.viewModel.equals(profitability2.viewModel)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The result is the view model's hash plus 31 times the account id's hash.
        return this.viewModel.hashCode() + (this.account.id.hashCode() * 31);
    }

    public final String toString() {
        // The printed name is "Profitability", not the class name.
        return "Profitability(account=" + this.account + ", viewModel=" + this.viewModel + ")";
    }
}
