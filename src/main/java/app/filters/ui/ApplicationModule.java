/*
 * Routes a TradingEvent to one of four targets and reports whether it was handled, with kind
 * choosing the target that data holds. Kind 0 dispatches to a TraderFeatureModel, kind 1 rewrites
 * a FlowHolder's state cell, kind 2 forwards update functions to a HomeComponent, and any other
 * kind dispatches to a TradesViewModel. Kinds 1 and 2 return true or throw
 * NoWhenBranchMatchedException for an event they do not know. Kind 0 and the default return false
 * for events they leave alone, so a caller can try other handlers.
 */
package app.filters.ui;

import app.account.ui2.AccountInteraction;
import app.account.ui2.ActivateTrading;
import app.account.ui2.OpenProfile;
import app.account.ui2.RefreshAccounts;
import app.account.ui2.ReloadAccounts;
import app.account.ui2.ToggleFavorite;
import app.account.ui2.QuateVel;
import app.account.ui2.QuateVelEntry;
import app.account.ui2.TradingEvent;
import app.account5.Account2;
import app.account5.Profile;
import app.account5.ProfileAction;
import app.account5.ProfileOpenAccount;
import app.account5.ProfileOpenTrades;
import app.accountdetails.AccountSection;
import account.model.AccountRef;
import app.copy.ActionFunction;
import app.flow5.ActionDispatcher;
import app.flow5.AuthorizedFlowState;
import app.flow5.FlowHolder;
import app.flow5.SessionClosed;
import app.flow5.SettingsEntry;
import app.flow5.TradersState;
import app.flow5.TradingActivation;
import app.flow5.UserSession;
import app.screen.SettingsRepository;
import app.screens2.HomeComponent;
import app.state.StateCell;
import app.screen.content.MyQuateVel;
import app.trades.ProfitabilityIntent;
import app.trades.TradesViewModel;
import app.trades.TradingHistory;
import app.ui2.VerificationBannerKt;

import kotlin.NoWhenBranchMatchedException;

public final class ApplicationModule {
    /**
     * 0 means the model, 1 the flow holder, 2 the home component, and anything else the trades
     * view model; data must match, or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object data;

    public ApplicationModule(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    public final boolean handle(TradingEvent event) {
        int kind = this.kind;
        Object data = this.data;
        // Stays false unless a branch below handles the event.
        boolean z = false;
        switch (kind) {
            case 0:
                TraderFeatureModel traderFeatureModel = (TraderFeatureModel) data;
                // Only an account interaction whose action is a Profile is handled, so for example
                // one carrying ProfileOpenTrades returns false.
                if ((event instanceof AccountInteraction) && (((AccountInteraction) event).interaction instanceof Profile)) {
                    traderFeatureModel.dispatch(AccessibilityCallback.INSTANCE);
                    z = true;
                }
                return z;
            case 1:
                FlowHolder flowHolder = (FlowHolder) data;
                StateCell stateFlow = flowHolder.stateFlow;
                // Each state update re-reads the current value and retries until compareAndSet succeeds
                if (event instanceof RefreshAccounts) {
                    // Refresh goes through the holder and does not write the state cell directly.
                    flowHolder.refresh();
                } else if (event instanceof ReloadAccounts) {
                    Object value;
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, VerificationBannerKt.withItem((AuthorizedFlowState) value, UserSession.INSTANCE)));
                } else if (event instanceof AccountInteraction) {
                    // Account interactions go to the holder's transform with ActionDispatcher
                    // variant 0, which carries the event.
                    flowHolder.transform(new ActionDispatcher(event, 0));
                } else if (event instanceof ToggleFavorite) {
                    Object value;
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, VerificationBannerKt.withItem((AuthorizedFlowState) value, SessionClosed.INSTANCE)));
                } else if (event instanceof OpenProfile) {
                    Object value;
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, VerificationBannerKt.withItem((AuthorizedFlowState) value, new SettingsEntry(SettingsRepository.INSTANCE))));
                } else if (event instanceof QuateVelEntry) {
                    QuateVelEntry quateVelEntry = (QuateVelEntry) event;
                    // A QuateVelEntry must be either ActivateTrading or QuateVel; any
                    // other subtype throws.
                    if (quateVelEntry instanceof ActivateTrading) {
                        Object value;
                        Account2 activatedAccount;
                        do {
                            value = stateFlow.getValue();
                            activatedAccount = ((ActivateTrading) event).account;
                            AccountSection section = AccountSection.AccountDetails;
                        } while (!stateFlow.compareAndSet(value, VerificationBannerKt.withItem((AuthorizedFlowState) value, new TradingActivation(activatedAccount))));
                    } else {
                        if (!(quateVelEntry instanceof QuateVel)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Object value;
                        do {
                            value = stateFlow.getValue();
                        } while (!stateFlow.compareAndSet(value, VerificationBannerKt.withItem(VerificationBannerKt.withoutFirstItem((AuthorizedFlowState) value), new TradersState(new MyQuateVel()))));
                    }
                } else {
                    // Adding a TradingEvent subtype needs a branch here, or kind 1 throws for it.
                    throw new NoWhenBranchMatchedException();
                }
                // Kind 1 returns true on every path that does not throw.
                return true;
            case 2:
                HomeComponent homeComponent = (HomeComponent) data;
                if (event instanceof RefreshAccounts) {
                    // In kind 2 RefreshAccounts calls navigateBack, not a refresh.
                    homeComponent.navigateBack();
                } else if (event instanceof ReloadAccounts) {
                    // ActionFunction variants 20 to 23 pick the update; ActionDispatcher variants
                    // 1 and 2 carry the event itself.
                    homeComponent.update(new ActionFunction(20));
                } else if (event instanceof AccountInteraction) {
                    homeComponent.update(new ActionDispatcher(event, 1));
                } else if (event instanceof ToggleFavorite) {
                    homeComponent.update(new ActionFunction(21));
                } else if (event instanceof OpenProfile) {
                    homeComponent.update(new ActionFunction(22));
                } else if (event instanceof ActivateTrading) {
                    homeComponent.update(new ActionDispatcher(event, 2));
                } else {
                    if (!(event instanceof QuateVel)) {
                        // Any other event throws, just as in kind 1.
                        throw new NoWhenBranchMatchedException();
                    }
                    homeComponent.update(new ActionFunction(23));
                }
                return true;
            default:
                TradesViewModel tradesViewModel = (TradesViewModel) data;
                // The default kind handles only account interactions whose action opens trades or
                // opens the account.
                if (event instanceof AccountInteraction) {
                    AccountInteraction accountInteraction = (AccountInteraction) event;
                    Account2 account = accountInteraction.account;
                    ProfileAction profileAction = accountInteraction.interaction;
                    if (profileAction instanceof ProfileOpenTrades) {
                        // Opening trades dispatches a trading history request keyed by the account
                        // id.
                        tradesViewModel.dispatch(new TradingHistory(account.id));
                    } else {
                        if (!(profileAction instanceof ProfileOpenAccount)) {
                            // Any other profile action returns false with nothing dispatched.
                            return z;
                        }
                        // The raw id is wrapped in an AccountRef for the profitability intent.
                        tradesViewModel.dispatch(new ProfitabilityIntent(new AccountRef(account.id)));
                    }
                    z = true;
                }
                return z;
        }
    }
}
