/*
 * Screen component for crypto network selection that carries whether it serves a withdrawal and
 * the PaymentMethodsViewModel it shows, and it exposes that view model as its root component.
 */
package app.cabinet.ui;

public final class CryptoNetworkSelectionModel implements PaymentScreen, app.navigation9.ScreenComponent {
    public final boolean isWithdrawal;
    public final app.crypto.PaymentMethodsViewModel viewModel;

    public CryptoNetworkSelectionModel(boolean isWithdrawal, app.crypto.PaymentMethodsViewModel viewModel) {
        this.isWithdrawal = isWithdrawal;
        this.viewModel = viewModel;
    }

    @Override
    public final int hashCode() {
        // Takes the Boolean hash (1231 for true, 1237 for false) times 31 and adds the view
        // model's hash; false with a view model hash of 5 gives 1237 * 31 + 5 = 38352.
        final int result = (isWithdrawal ? 1231 : 1237) * 31;
        return viewModel.hashCode() + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CryptoNetworkSelectionModel)) {
            return false;
        }
        final CryptoNetworkSelectionModel that = (CryptoNetworkSelectionModel) other;
        if (isWithdrawal != that.isWithdrawal) {
            return false;
        }
        // Unlike the state classes, the view model is compared with equals, not by identity.
        return viewModel.equals(that.viewModel);
    }

    @Override
    public final String toString() {
        return "CryptoNetworkSelection(isWithdrawal=" + isWithdrawal + ", viewModel=" + viewModel + ")";
    }

    @Override
    public final app.details.BaseViewModel getRootComponent() {
        return viewModel;
    }
}
