/*
 * Declares the named intents the wallet screen accepts: thirteen factories, ten made with
 * createIntent0 and three with createIntent1 (openDeposit, openWithdrawal, handleAction).
 * WalletFeature creates one instance, returns it from getIntents, and reaches fields such as
 * refreshIntent through property-reference objects like RefreshProperty passed to intentFlow.
 */
package app.deposit3;

import ru.evlarex.mvi.UiIntentFactory0;
import ru.evlarex.mvi.UiIntentFactory1;

import app.intents.MviIntentHolder;

public final class WalletIntents extends MviIntentHolder {

    public final UiIntentFactory0 navigateBackIntent;
    public final UiIntentFactory0 openDepositListIntent;
    public final UiIntentFactory1 openDepositIntent;
    public final UiIntentFactory0 selectDemoDepositIntent;
    public final UiIntentFactory0 retryDepositsIntent;
    public final UiIntentFactory0 openWithdrawalListIntent;
    public final UiIntentFactory1 openWithdrawalIntent;
    public final UiIntentFactory0 retryWithdrawalsIntent;
    public final UiIntentFactory0 openSupportIntent;
    public final UiIntentFactory0 retryAmountsIntent;
    public final UiIntentFactory0 showHoldInformerIntent;
    public final UiIntentFactory1 handleActionIntent;
    public final UiIntentFactory0 refreshIntent;

    /**
     * Every factory is created here and stored in a final field, so the set is fixed for each
     * instance. Each string matches its field name without the Intent suffix, and RefreshProperty
     * names the refresh property the same way.
     */
    public WalletIntents() {
        super(1, false);
        this.navigateBackIntent = createIntent0("navigateBack");
        this.openDepositListIntent = createIntent0("openDepositList");
        this.openDepositIntent = createIntent1("openDeposit");
        this.selectDemoDepositIntent = createIntent0("selectDemoDeposit");
        this.retryDepositsIntent = createIntent0("retryDeposits");
        this.openWithdrawalListIntent = createIntent0("openWithdrawalList");
        this.openWithdrawalIntent = createIntent1("openWithdrawal");
        this.retryWithdrawalsIntent = createIntent0("retryWithdrawals");
        this.openSupportIntent = createIntent0("openSupport");
        this.retryAmountsIntent = createIntent0("retryAmounts");
        this.showHoldInformerIntent = createIntent0("showHoldInformer");
        this.handleActionIntent = createIntent1("handleAction");
        this.refreshIntent = createIntent0("refresh");
    }
}
