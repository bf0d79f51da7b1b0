/*
 * Bundles two behaviors chosen by caseIndex: a callback that re-renders ViewModelHost for the
 * stored FlowController, and a builder that maps a ViewAction to a screen object backed by a newly
 * created view model. In the builder, host.dependency is read as a CabinetComponent, and its
 * selected ViewModelProvider list is scanned for the entry whose key equals the target view
 * model's qualified Kotlin class name. That entry's factory is called with the action's data as an
 * argument array, the result is checked against the expected class, and both are wrapped in the
 * screen type for that action. A missing provider or a result of the wrong type ends in
 * IllegalStateException, and an action of an unhandled type ends in NoWhenBranchMatchedException.
 */
package app.copy;

import app.account.flow.FlowController;
import app.chart.flow.PositionViewModel;
import app.chart.flow.TradeAction;
import app.chart.model.Position;
import app.cabinet.amount.CabinetModule;
import app.coroutine.ViewModel;
import app.di6.CabinetComponent;
import app.registry.ViewModelProvider;
import kotlin.jvm.internal.Reflection;
import androidx.compose.runtime.Composer;
import app.trade.close.TradeCloseViewModel;
import app.trader.chart.QuateVelViewModel;
import app.trades.TradesViewModel;
import app.tradehistory.TradingHistoryViewModel;
import app.pelrario.ZalmeVikViewModel;
import app.ui.compose4.TradeSummaryModel;
import app.pendingtrades.CancelPendingTradesViewModel;
import account.model.Account2;
import cache.model.AccountId;
import cache.model.UserId;
import app.screen2.TradeViewModel;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lifecycle.state.CreationExtras;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import app.chartview.ChartViewModel;
import app.historydetails.HistoryDetailsViewModel;

public final class ViewModelFactory implements Function2 {

    /**
     * 1 selects the view-model builder and 0 the re-render callback; only the constructors set it.
     */
    public final int caseIndex;
    /**
     * Supplies the dependency component for the builder and is the object the callback re-renders.
     */
    public final FlowController host;

    /**
     * Builder form, invoked with a ViewAction and CreationExtras.
     */
    public ViewModelFactory(FlowController host) {
        this.caseIndex = 1;
        this.host = host;
    }

    /**
     * Re-render form: caseIndex becomes 0 whatever the int argument is, and that int is not
     * stored.
     */
    public ViewModelFactory(FlowController host, int caseIndex) {
        this.caseIndex = 0;
        this.host = host;
    }

    @Override
    public Object invoke(Object first, Object second) {
        int caseIndex = this.caseIndex;
        FlowController host = this.host;

        switch (caseIndex) {
            case 0: {
                // first must be a Composer and second an Integer; the Integer is unboxed and its
                // value is not used.
                Composer composer = (Composer)first;
                ((Integer)second).intValue();
                // Flags come from updateChangedFlags(1), not from any stored value, so every
                // restart passes render the same flags.
                ViewModelHost.render(host, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                // host.dependency must be a CabinetComponent; every builder branch scans its
                // getSelected() list.
                CabinetComponent component = (CabinetComponent) host.dependency;
                ViewAction action = (ViewAction) first;
                CreationExtras extras = (CreationExtras) second;

                // Each branch either returns or throws, so the first instanceof match decides the
                // result and later branches are never tried.
                if (action instanceof ActionEntry) {
                    // TradesViewModel takes no arguments, so its provider's factory receives an
                    // empty array.
                    Object[] args = {};
                    ViewModel instance = null;
                    // The lookup key is the Kotlin qualified name of the target class;
                    // getQualifiedName can return null, and that null is replaced so both the
                    // comparison and the error message get a String.
                    String typeName = Reflection.factory.getOrCreateKotlinClass(TradesViewModel.class).getQualifiedName();

                    if (typeName == null) {
                        typeName = "";
                    }

                    String resolvedType = typeName;
                    // found stays true unless the iterator runs out. The loop stops at the first
                    // matching key, so a later duplicate is never used: with keys [X, T, T], where
                    // T is the TradesViewModel name, the scan stops at index 1.
                    boolean found = true;
                    Iterator iterator = component.getSelected().iterator();
                    ViewModelProvider provider = null;

                    while (true) {
                        // An empty selected list takes this exit on the first pass, leaving
                        // provider null and found false.
                        if (!iterator.hasNext()) {
                            provider = null;
                            found = false;
                            break;
                        }

                        ViewModelProvider candidate = (ViewModelProvider) iterator.next();

                        // Keys are compared with exact String equality, so a provider registered
                        // under a simple or otherwise different name does not match.
                        if (candidate.key.equals(resolvedType)) {
                            provider = candidate;
                            break;
                        }
                    }

                    if (found) {
                        ViewModelProvider resolvedEntry = (ViewModelProvider) provider;

                        // Arrays.copyOf with the array's own length returns a new array holding
                        // the same elements, here of length 0.
                        instance = resolvedEntry.factory.create(Arrays.copyOf(args, 0));
                    } else {
                        instance = null;
                    }

                    Object constructorResult = instance;
                    // The conditional keeps the instance only if it is a TradesViewModel, so a
                    // provider that returns null or another type reaches the same exception as a
                    // missing provider.
                    Object accessorResult = (TradesViewModel) ((constructorResult instanceof TradesViewModel) ? constructorResult : null);

                    if (accessorResult != null) {
                        // MainScreen receives only the view model; no action data is involved.
                        return new MainScreen((TradesViewModel) accessorResult);
                    }

                    // The message carries the resolved name, so a wrong-type result is reported in
                    // the same words as an absent provider.
                    throw new IllegalStateException("ViewModel " + resolvedType + " is not registered");
                }
                if (action instanceof Profitability) {
                     // The account is used twice: as the single factory argument and again in the
                     // returned Profitability2.
                     Account2 actionAccount = ((Profitability) action).account;
                    Object[] args = { actionAccount };
                    String typeName = Reflection.factory.getOrCreateKotlinClass(QuateVelViewModel.class).getQualifiedName();

                    if (typeName == null) {
                        typeName = "";
                    }

                    String resolvedType = typeName;
                    boolean found = true;
                    Iterator iterator = component.getSelected().iterator();
                    ViewModelProvider provider = null;

                    while (true) {
                        if (!iterator.hasNext()) {
                            provider = null;
                            found = false;
                            break;
                        }

                        ViewModelProvider candidate = (ViewModelProvider) iterator.next();

                        if (candidate.key.equals(resolvedType)) {
                            provider = candidate;
                            break;
                        }
                    }

                    // instance starts null here, so unlike the first branch no else is needed when
                    // no provider matches.
                    ViewModel instance = null;

                    if (found) {
                        ViewModelProvider resolvedEntry2 = (ViewModelProvider) provider;

                        // copyOf(args, 1) passes a one-element array holding the account.
                        instance = resolvedEntry2.factory.create(Arrays.copyOf(args, 1));
                    }

                    Object constructorResult = instance;
                    Object accessorResult = (QuateVelViewModel) ((constructorResult instanceof QuateVelViewModel) ? constructorResult : null);

                    if (accessorResult != null) {
                        return new Profitability2(actionAccount, (QuateVelViewModel) accessorResult);
                    }

                    throw new IllegalStateException("ViewModel " + resolvedType + " is not registered");
                }
                // Matched by type alone: nothing is read from the action, and ChartViewModel gets
                // an empty argument array.
                if (action instanceof AuthRepository) {
                    Object[] args = {};
                    String typeName = Reflection.factory.getOrCreateKotlinClass(ChartViewModel.class).getQualifiedName();

                    if (typeName == null) {
                        typeName = "";
                    }

                    String resolvedType = typeName;
                    boolean found = true;
                    Iterator iterator = component.getSelected().iterator();
                    ViewModelProvider provider = null;

                    while (true) {
                        if (!iterator.hasNext()) {
                            provider = null;
                            found = false;
                            break;
                        }

                        ViewModelProvider candidate = (ViewModelProvider) iterator.next();

                        if (candidate.key.equals(resolvedType)) {
                            provider = candidate;
                            break;
                        }
                    }

                    ViewModel instance = null;

                    if (found) {
                        ViewModelProvider resolvedEntry3 = (ViewModelProvider) provider;

                        instance = resolvedEntry3.factory.create(Arrays.copyOf(args, 0));
                    }

                    Object constructorResult = instance;
                    Object accessorResult = (ChartViewModel) ((constructorResult instanceof ChartViewModel) ? constructorResult : null);

                    if (accessorResult != null) {
                        // ChartScreen receives only the view model.
                        return new ChartScreen((ChartViewModel) accessorResult);
                    }

                    throw new IllegalStateException("ViewModel " + resolvedType + " is not registered");
                }
                if (action instanceof History) {
                     // The AccountId is split into login and server in that order; args [login,
                     // server] with copyOf(args, 2) gives a two-element array in the same order.
                     AccountId actionAccount = ((History) action).accountId;
                    Object[] args = { actionAccount.login, actionAccount.server };
                    String typeName = Reflection.factory.getOrCreateKotlinClass(TradeViewModel.class).getQualifiedName();

                    if (typeName == null) {
                        typeName = "";
                    }

                    String resolvedType = typeName;
                    boolean found = true;
                    Iterator iterator = component.getSelected().iterator();
                    ViewModelProvider provider = null;

                    while (true) {
                        if (!iterator.hasNext()) {
                            provider = null;
                            found = false;
                            break;
                        }

                        ViewModelProvider candidate = (ViewModelProvider) iterator.next();

                        if (candidate.key.equals(resolvedType)) {
                            provider = candidate;
                            break;
                        }
                    }

                    ViewModel instance = null;

                    if (found) {
                        ViewModelProvider resolvedEntry4 = (ViewModelProvider) provider;

                        instance = resolvedEntry4.factory.create(Arrays.copyOf(args, 2));
                    }

                    Object constructorResult = instance;
                    Object accessorResult = (TradeViewModel) ((constructorResult instanceof TradeViewModel) ? constructorResult : null);

                    if (accessorResult != null) {
                        // HistoryScreen keeps the whole AccountId rather than the split fields
                        // passed to the factory.
                        return new HistoryScreen(actionAccount, (TradeViewModel) accessorResult);
                    }

                    throw new IllegalStateException("ViewModel " + resolvedType + " is not registered");
                }
                // Also matched by type alone; HistoryDetailsViewModel is created from an empty
                // argument array.
                if (action instanceof FilterMarker) {
                 Object[] args = {};
                    String typeName = Reflection.factory.getOrCreateKotlinClass(HistoryDetailsViewModel.class).getQualifiedName();

                    if (typeName == null) {
                        typeName = "";
                    }

                    String resolvedType = typeName;
                    boolean found = true;
                    Iterator iterator = component.getSelected().iterator();
                    ViewModelProvider provider = null;

                    while (true) {
                        if (!iterator.hasNext()) {
                            provider = null;
                            found = false;
                            break;
                        }

                        ViewModelProvider candidate = (ViewModelProvider) iterator.next();

                        if (candidate.key.equals(resolvedType)) {
                            provider = candidate;
                            break;
                        }
                    }

                    ViewModel instance = null;

                    if (found) {
                        ViewModelProvider resolvedEntry5 = (ViewModelProvider) provider;

                        instance = resolvedEntry5.factory.create(Arrays.copyOf(args, 0));
                    }

                    Object constructorResult = instance;
                    Object accessorResult = (HistoryDetailsViewModel) ((constructorResult instanceof HistoryDetailsViewModel) ? constructorResult : null);

                    if (accessorResult != null) {
                        return new HistoryDetailsScreen((HistoryDetailsViewModel) accessorResult);
                    }

                    throw new IllegalStateException("ViewModel " + resolvedType + " is not registered");
                }
                if (action instanceof HistoryFilter) {
                     // Passes the same login and server pair as the History branch but targets
                     // TradingHistoryViewModel, so it looks up a different provider key.
                     AccountId actionAccount = ((HistoryFilter) action).accountId;
                    Object[] args = { actionAccount.login, actionAccount.server };
                    String typeName = Reflection.factory.getOrCreateKotlinClass(TradingHistoryViewModel.class).getQualifiedName();

                    if (typeName == null) {
                        typeName = "";
                    }

                    String resolvedType = typeName;
                    boolean found = true;
                    Iterator iterator = component.getSelected().iterator();
                    ViewModelProvider provider = null;

                    while (true) {
                        if (!iterator.hasNext()) {
                            provider = null;
                            found = false;
                            break;
                        }

                        ViewModelProvider candidate = (ViewModelProvider) iterator.next();

                        if (candidate.key.equals(resolvedType)) {
                            provider = candidate;
                            break;
                        }
                    }

                    ViewModel instance = null;

                    if (found) {
                        ViewModelProvider resolvedEntry6 = (ViewModelProvider) provider;

                        instance = resolvedEntry6.factory.create(Arrays.copyOf(args, 2));
                    }

                    Object constructorResult = instance;
                    Object accessorResult = (TradingHistoryViewModel) ((constructorResult instanceof TradingHistoryViewModel) ? constructorResult : null);

                    if (accessorResult != null) {
                        // The screen receives the AccountId itself together with the view model.
                        return new HistoryFilterScreen(actionAccount, (TradingHistoryViewModel) accessorResult);
                    }

                    throw new IllegalStateException("ViewModel " + resolvedType + " is not registered");
                }
                if (action instanceof ChangeTrade) {
                    Position position = ((ChangeTrade) action).trade;
                    // Three arguments in this order: the position, the fixed TradeAction.Change,
                    // and a constant empty string; copyOf(args, 3) passes all three.
                    Object[] args = { position, TradeAction.Change, "" };
                    String typeName = Reflection.factory.getOrCreateKotlinClass(PositionViewModel.class).getQualifiedName();

                    if (typeName == null) {
                        typeName = "";
                    }

                    String resolvedType = typeName;
                    boolean found = true;
                    Iterator iterator = component.getSelected().iterator();
                    ViewModelProvider provider = null;

                    while (true) {
                        if (!iterator.hasNext()) {
                            provider = null;
                            found = false;
                            break;
                        }

                        ViewModelProvider candidate = (ViewModelProvider) iterator.next();

                        if (candidate.key.equals(resolvedType)) {
                            provider = candidate;
                            break;
                        }
                    }

                    ViewModel instance = null;

                    if (found) {
                        ViewModelProvider resolvedEntry = (ViewModelProvider) provider;

                        instance = resolvedEntry.factory.create(Arrays.copyOf(args, 3));
                    }

                    Object constructorResult = instance;
                    Object accessorResult = (PositionViewModel) ((constructorResult instanceof PositionViewModel) ? constructorResult : null);

                    if (accessorResult != null) {
                        // The same Position object goes both to the factory and to
                        // ChangeTradeScreen.
                        return new ChangeTradeScreen(position, (PositionViewModel) accessorResult);
                    }

                    throw new IllegalStateException("ViewModel " + resolvedType + " is not registered");
                }
                if (action instanceof CloseTrade) {
                    // Only the position is passed to the factory, and the screen receives that
                    // same position.
                    Position position = ((CloseTrade) action).trade;
                    Object[] args = { position };
                    String typeName = Reflection.factory.getOrCreateKotlinClass(TradeCloseViewModel.class).getQualifiedName();

                    if (typeName == null) {
                        typeName = "";
                    }

                    String resolvedType = typeName;
                    boolean found = true;
                    Iterator iterator = component.getSelected().iterator();
                    ViewModelProvider provider = null;

                    while (true) {
                        if (!iterator.hasNext()) {
                            provider = null;
                            found = false;
                            break;
                        }

                        ViewModelProvider candidate = (ViewModelProvider) iterator.next();

                        if (candidate.key.equals(resolvedType)) {
                            provider = candidate;
                            break;
                        }
                    }

                    ViewModel instance = null;

                    if (found) {
                        ViewModelProvider resolvedEntry2 = (ViewModelProvider) provider;

                        instance = resolvedEntry2.factory.create(Arrays.copyOf(args, 1));
                    }

                    Object constructorResult = instance;
                    Object accessorResult = (TradeCloseViewModel) ((constructorResult instanceof TradeCloseViewModel) ? constructorResult : null);

                    if (accessorResult != null) {
                        return new CloseTradeScreen(position, (TradeCloseViewModel) accessorResult);
                    }

                    throw new IllegalStateException("ViewModel " + resolvedType + " is not registered");
                }
                if (action instanceof CloseAllTrades) {
                    List<Position> positions = ((CloseAllTrades) action).trades;
                    // The whole list is a single element, so the factory gets a one-element array
                    // whose element is the list: three positions still give an array of length 1.
                    Object[] args = { positions };
                    String typeName = Reflection.factory.getOrCreateKotlinClass(TradeSummaryModel.class).getQualifiedName();

                    if (typeName == null) {
                        typeName = "";
                    }

                    String resolvedType = typeName;
                    boolean found = true;
                    Iterator iterator = component.getSelected().iterator();
                    ViewModelProvider provider = null;

                    while (true) {
                        if (!iterator.hasNext()) {
                            provider = null;
                            found = false;
                            break;
                        }

                        ViewModelProvider candidate = (ViewModelProvider) iterator.next();

                        if (candidate.key.equals(resolvedType)) {
                            provider = candidate;
                            break;
                        }
                    }

                    ViewModel instance = null;

                    if (found) {
                        ViewModelProvider resolvedEntry = (ViewModelProvider) provider;

                        instance = resolvedEntry.factory.create(Arrays.copyOf(args, 1));
                    }

                    Object constructorResult = instance;
                    Object accessorResult = (TradeSummaryModel) ((constructorResult instanceof TradeSummaryModel) ? constructorResult : null);

                    if (accessorResult != null) {
                        // The screen receives the same list object that was handed to the factory.
                        return new CloseAllTradesScreen(positions, (TradeSummaryModel) accessorResult);
                    }

                    throw new IllegalStateException("ViewModel " + resolvedType + " is not registered");
                }
                if (action instanceof CancelAllPendingTrades) {
                     // Same argument shape as the CloseAllTrades branch, but resolved against
                     // CancelPendingTradesViewModel.
                     List<Position> positions = ((CancelAllPendingTrades) action).trades;
                    Object[] args = { positions };
                    String typeName = Reflection.factory.getOrCreateKotlinClass(CancelPendingTradesViewModel.class).getQualifiedName();

                    if (typeName == null) {
                        typeName = "";
                    }

                    String resolvedType = typeName;
                    boolean found = true;
                    Iterator iterator = component.getSelected().iterator();
                    ViewModelProvider provider = null;

                    while (true) {
                        if (!iterator.hasNext()) {
                            provider = null;
                            found = false;
                            break;
                        }

                        ViewModelProvider candidate = (ViewModelProvider) iterator.next();

                        if (candidate.key.equals(resolvedType)) {
                            provider = candidate;
                            break;
                        }
                    }

                    ViewModel instance = null;

                    if (found) {
                        ViewModelProvider resolvedEntry = (ViewModelProvider) provider;

                        instance = resolvedEntry.factory.create(Arrays.copyOf(args, 1));
                    }

                    Object constructorResult = instance;
                    Object accessorResult = (CancelPendingTradesViewModel) ((constructorResult instanceof CancelPendingTradesViewModel) ? constructorResult : null);

                    if (accessorResult != null) {
                        return new CancelAllPendingTradesScreen(positions, (CancelPendingTradesViewModel) accessorResult);
                    }

                    throw new IllegalStateException("ViewModel " + resolvedType + " is not registered");
                }
                if (action instanceof CopyingConfiguration) {
                    long userId = ((CopyingConfiguration) action).traderId;
                    // The raw long is wrapped in a UserId for the factory, while the screen
                    // receives the unwrapped long: traderId 42 becomes UserId(42) in args and
                    // stays 42 for CopyingConfigurationScreen.
                    Object[] args = { new UserId(userId) };
                    String typeName = Reflection.factory.getOrCreateKotlinClass(ZalmeVikViewModel.class).getQualifiedName();

                    if (typeName == null) {
                        typeName = "";
                    }

                    String resolvedType = typeName;
                    boolean found = true;
                    Iterator iterator = component.getSelected().iterator();
                    ViewModelProvider provider = null;

                    while (true) {
                        if (!iterator.hasNext()) {
                            provider = null;
                            found = false;
                            break;
                        }

                        ViewModelProvider candidate = (ViewModelProvider) iterator.next();

                        if (candidate.key.equals(resolvedType)) {
                            provider = candidate;
                            break;
                        }
                    }

                    ViewModel instance = null;

                    if (found) {
                        ViewModelProvider resolvedEntry = (ViewModelProvider) provider;

                        instance = resolvedEntry.factory.create(Arrays.copyOf(args, 1));
                    }

                    Object constructorResult = instance;
                    Object accessorResult = (ZalmeVikViewModel) ((constructorResult instanceof ZalmeVikViewModel) ? constructorResult : null);

                    if (accessorResult != null) {
                        return new CopyingConfigurationScreen(userId, (ZalmeVikViewModel) accessorResult);
                    }

                    throw new IllegalStateException("ViewModel " + resolvedType + " is not registered");
                }
                if (action instanceof StopCopyingAll) {
                    // The raw ArrayList from the action is assigned as ArrayList<UserId> without
                    // any element check, and the same list object goes to both the factory and
                    // StopCopyingAll2.
                    ArrayList<UserId> userIds = ((StopCopyingAll) action).ids;
                    Object[] args = { userIds };
                    // The target here is CabinetModule, so its provider must be registered under
                    // CabinetModule's qualified name.
                    String typeName = Reflection.factory.getOrCreateKotlinClass(CabinetModule.class).getQualifiedName();

                    if (typeName == null) {
                        typeName = "";
                    }

                    String resolvedType = typeName;
                    boolean found = true;
                    Iterator iterator = component.getSelected().iterator();
                    ViewModelProvider provider = null;

                    while (true) {
                        if (!iterator.hasNext()) {
                            provider = null;
                            found = false;
                            break;
                        }

                        ViewModelProvider candidate = (ViewModelProvider) iterator.next();

                        if (candidate.key.equals(resolvedType)) {
                            provider = candidate;
                            break;
                        }
                    }

                    ViewModel instance = null;

                    if (found) {
                        ViewModelProvider resolvedEntry = (ViewModelProvider) provider;

                        instance = resolvedEntry.factory.create(Arrays.copyOf(args, 1));
                    }

                    Object constructorResult = instance;
                    Object accessorResult = (CabinetModule) ((constructorResult instanceof CabinetModule) ? constructorResult : null);

                    if (accessorResult != null) {
                        return new StopCopyingAll2(userIds, (CabinetModule) accessorResult);
                    }

                    throw new IllegalStateException("ViewModel " + resolvedType + " is not registered");
                }

                // Reached by a ViewAction of an unhandled type, and also by a null action, because
                // instanceof is false for null.
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}
