/*
 * Has two roles, selected by mode. Mode 0 calls ContentHolder.flowScreen again for the owning
 * FlowController. Any other mode turns a navigation state into a screen object. For most states it
 * finds the TradersComponent registry entry keyed by the needed view model's class string, creates
 * the view model from the state's fields and wraps both together. It throws IllegalStateException
 * when no entry matches or the entry yields another type. Two state types instead build a
 * PaymentFlowViewModel or a nested FlowController directly, each with an ActionCallback that
 * closes this owner.
 */
package app.zalmevik.state;

import account.model.AccountRef;

import accountfilter.TradeStateFactory;

import app.trade.close.TradeCloseViewModel;

import app.copier.CopierFeature;

import app.pelrario.ZalmeVikViewModel;

import app.zalmevik.ui.ZalmeVikFeature;

import app.ralvovo.CopyingViewModel;

import app.dashboard.DashboardViewModel;

import app.di6.TradersComponent;

import app.filters.ui.TraderFeatureModel;

import app.account.flow.FlowController;

import fullscreenchart.BarCompanion;

import app.cabinet.copying.TradeLimitsFeature;

import app.navigation9.LifecycleOwnerWrapper;

import origin.StatisticsSource;

import app.cabinet.ui.PaymentFlowViewModel;

import app.chart.flow.PositionViewModel;
import app.chart.flow.TradeAction;

import app.questionnaire2.QuestionnaireViewModel;

import app.mellenix.sheet.TradeViewModel;

import app.copier2.CopierViewModel;

import registry.ViewModelEntry;

import app.screen.TopUp;

import statistics.StatisticsViewModel;

import app.copy.config.MainTab;

import app.chart.model.Position;

import app.ralvovo.model.AccountItem;
import app.ralvovo.model.Partner;
import app.ralvovo.model.StopOrderType;
import app.ralvovo.model.Trader2;
import app.ralvovo.model.TradesTab;

import app.traders.state.FilterViewModel;

import cache.model.UserId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelFactory implements Function2 {
    /**
     * A value of 0 means calling ContentHolder.flowScreen again, and any other value means
     * building a screen from a state. Only the constructors set it: the one-argument form gives 1
     * and the two-argument form gives 0.
     */
    public final int mode;
    /**
     * In creation mode this supplies the lifecycle owner and the dependency graph. It is also the
     * controller that the ActionCallbacks built below close.
     */
    public final FlowController owner;

    /**
     * Used where a state-to-screen factory is needed, so it fixes mode 1.
     */
    public ViewModelFactory(FlowController flowController) {
        this.mode = 1;
        this.owner = flowController;
    }

    /**
     * In mode 0, obj is the composer and obj2 is ignored, and the result is Unit. Otherwise obj is
     * the state to open, obj2 is the creation extras, and the result is the wrapper built for that
     * state.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        FlowController flowController = this.owner;
        switch (i) {
            case 0:
                c2.n_2 composer = (c2.n_2) obj;
                // The flags passed are always updateChangedFlags(1), whatever flags the original
                // flowScreen call received.
                ContentHolder.flowScreen(flowController, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.a;
            default:
                // Both casts run before the state is examined, so an owner whose lifecycleOwner or
                // dependency has another type throws ClassCastException for every state.
                LifecycleOwnerWrapper lifecycleOwnerWrapper = (LifecycleOwnerWrapper) flowController.lifecycleOwner;
                TradersComponent tradersComponent = (TradersComponent) flowController.dependency;
                AccessibilityStateHolder accessibilityStateHolder = (AccessibilityStateHolder) obj;
                // Only the last two branches read creationExtras, which they pass to
                // lifecycleOwnerWrapper.withDelegate.
                n9.d_2 creationExtras = (n9.d_2) obj2;
                // The branches form an instanceof chain, so if a state implemented more than one
                // of these types, the first branch listed would handle it.
                boolean z = accessibilityStateHolder instanceof CurrentPrizeCompanion;
                // str is the registry key. If p() returns null for the class, str keeps its
                // initial value and both the lookup and the error use that value.
                String str = "";
                if (z) {
                    // CurrentPrizeCompanion carries no fields, so the factory gets an empty
                    // argument array.
                    Object[] args = new Object[0];
                    String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TraderFeatureModel.class).p();
                    if (qualifiedName != null) {
                        str = qualifiedName;
                    }
                    // Find the registered factory whose key is the view model's qualified name
                    Iterator iterator = tradersComponent.viewModelEntries().iterator();
                    // The loop checks hasNext before each next, so an empty registry leaves found
                    // null. It stops at the first entry whose key equals str, so with duplicate
                    // keys the earliest entry wins. Every element must be a ViewModelEntry, or the
                    // cast throws.
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!((ViewModelEntry) found).key.equals(str));
                    ViewModelEntry entry = (ViewModelEntry) found;
                    // Arrays.copyOf with the array's own length hands the factory a same-length
                    // copy of the arguments, which is empty here. When nothing matched, the
                    // factory is never called and created stays null.
                    jd0.e_2 created = entry != null ? entry.factory.create(Arrays.copyOf(args, 0)) : null;
                    // The instanceof test turns both a missing entry and a result of another type
                    // into null, so either case reaches the exception below.
                    TraderFeatureModel traderFeatureModel = created instanceof TraderFeatureModel ? (TraderFeatureModel) created : null;
                    if (traderFeatureModel != null) {
                        // This state has no fields, so the wrapper holds only the view model.
                        return new TradersList(traderFeatureModel);
                    }
                    // The exception message is built with str among its parts, which identifies
                    // the key that failed.
                    throw new IllegalStateException(m6.n0.r("ViewModel ", str, " is not registered"));
                } else if (accessibilityStateHolder instanceof TradersFilterState) {
                    AccountItem accountItem = ((TradersFilterState) accessibilityStateHolder).category;
                    // Each branch below repeats the same lookup. Only the fields read from the
                    // state, the argument count and the expected class change. Here the category
                    // is the single factory argument and is also kept in the TradersFilter
                    // wrapper.
                    Object[] args = {accountItem};
                    String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FilterViewModel.class).p();
                    if (qualifiedName != null) {
                        str = qualifiedName;
                    }
                    Iterator iterator = tradersComponent.viewModelEntries().iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!((ViewModelEntry) found).key.equals(str));
                    ViewModelEntry entry = (ViewModelEntry) found;
                    jd0.e_2 created = entry != null ? entry.factory.create(Arrays.copyOf(args, 1)) : null;
                    FilterViewModel filterViewModel = created instanceof FilterViewModel ? (FilterViewModel) created : null;
                    if (filterViewModel != null) {
                        return new TradersFilter(accountItem, filterViewModel);
                    }
                    throw new IllegalStateException(m6.n0.r("ViewModel ", str, " is not registered"));
                } else if (accessibilityStateHolder instanceof MyQuateVel) {
                    // The account reference is both the factory's only argument and the first part
                    // of MyQuateVel2.
                    AccountRef accountRef = ((MyQuateVel) accessibilityStateHolder).account;
                    Object[] args = {accountRef};
                    String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CopyingViewModel.class).p();
                    if (qualifiedName != null) {
                        str = qualifiedName;
                    }
                    Iterator iterator = tradersComponent.viewModelEntries().iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!((ViewModelEntry) found).key.equals(str));
                    ViewModelEntry entry = (ViewModelEntry) found;
                    jd0.e_2 created = entry != null ? entry.factory.create(Arrays.copyOf(args, 1)) : null;
                    CopyingViewModel copyingViewModel = created instanceof CopyingViewModel ? (CopyingViewModel) created : null;
                    if (copyingViewModel != null) {
                        return new MyQuateVel2(accountRef, copyingViewModel);
                    }
                    throw new IllegalStateException(m6.n0.r("ViewModel ", str, " is not registered"));
                } else if (accessibilityStateHolder instanceof QuateVelState) {
                    QuateVelState quateVelState = (QuateVelState) accessibilityStateHolder;
                    long j = quateVelState.id;
                    // chatButtonEnabled is not passed to the factory. The factory gets only the
                    // id, wrapped in UserId, while the wrapper gets the raw long and the flag.
                    boolean chatButtonEnabled = quateVelState.chatButtonEnabled;
                    Object[] args = {new UserId(j)};
                    String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DashboardViewModel.class).p();
                    if (qualifiedName != null) {
                        str = qualifiedName;
                    }
                    Iterator iterator = tradersComponent.viewModelEntries().iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!((ViewModelEntry) found).key.equals(str));
                    ViewModelEntry entry = (ViewModelEntry) found;
                    jd0.e_2 created = entry != null ? entry.factory.create(Arrays.copyOf(args, 1)) : null;
                    DashboardViewModel dashboardViewModel = created instanceof DashboardViewModel ? (DashboardViewModel) created : null;
                    if (dashboardViewModel != null) {
                        return new QuateVelWithModel(j, chatButtonEnabled, dashboardViewModel);
                    }
                    throw new IllegalStateException(m6.n0.r("ViewModel ", str, " is not registered"));
                } else if (accessibilityStateHolder instanceof CopyingRoute) {
                    long j2 = ((CopyingRoute) accessibilityStateHolder).traderId;
                    // The factory receives the id as a UserId, while
                    // CopyingConfigurationWithViewModel keeps the raw long j2.
                    Object[] args = {new UserId(j2)};
                    String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ZalmeVikViewModel.class).p();
                    if (qualifiedName != null) {
                        str = qualifiedName;
                    }
                    Iterator iterator = tradersComponent.viewModelEntries().iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!((ViewModelEntry) found).key.equals(str));
                    ViewModelEntry entry = (ViewModelEntry) found;
                    jd0.e_2 created = entry != null ? entry.factory.create(Arrays.copyOf(args, 1)) : null;
                    ZalmeVikViewModel zalmeVikViewModel = created instanceof ZalmeVikViewModel ? (ZalmeVikViewModel) created : null;
                    if (zalmeVikViewModel != null) {
                        return new CopyingConfigurationWithViewModel(j2, zalmeVikViewModel);
                    }
                    throw new IllegalStateException(m6.n0.r("ViewModel ", str, " is not registered"));
                } else if (accessibilityStateHolder instanceof QuickCopying) {
                    // The same Trader2 goes to the TradeViewModel factory and into QuickCopying2.
                    Trader2 trader2 = ((QuickCopying) accessibilityStateHolder).trader;
                    Object[] args = {trader2};
                    String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TradeViewModel.class).p();
                    if (qualifiedName != null) {
                        str = qualifiedName;
                    }
                    Iterator iterator = tradersComponent.viewModelEntries().iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!((ViewModelEntry) found).key.equals(str));
                    ViewModelEntry entry = (ViewModelEntry) found;
                    jd0.e_2 created = entry != null ? entry.factory.create(Arrays.copyOf(args, 1)) : null;
                    TradeViewModel tradeViewModel = created instanceof TradeViewModel ? (TradeViewModel) created : null;
                    if (tradeViewModel != null) {
                        return new QuickCopying2(trader2, tradeViewModel);
                    }
                    throw new IllegalStateException(m6.n0.r("ViewModel ", str, " is not registered"));
                } else if (accessibilityStateHolder instanceof ProfileSettingsState) {
                    boolean z2 = ((ProfileSettingsState) accessibilityStateHolder).navigateFromProfile;
                    // The flag is boxed with Boolean.valueOf because the factory arguments are an
                    // Object array.
                    Object[] args = {Boolean.valueOf(z2)};
                    String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(QuestionnaireViewModel.class).p();
                    if (qualifiedName != null) {
                        str = qualifiedName;
                    }
                    Iterator iterator = tradersComponent.viewModelEntries().iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!((ViewModelEntry) found).key.equals(str));
                    ViewModelEntry entry = (ViewModelEntry) found;
                    jd0.e_2 created = entry != null ? entry.factory.create(Arrays.copyOf(args, 1)) : null;
                    QuestionnaireViewModel questionnaireViewModel = created instanceof QuestionnaireViewModel ? (QuestionnaireViewModel) created : null;
                    if (questionnaireViewModel != null) {
                        return new ProfileSettingsWithModel(z2, questionnaireViewModel);
                    }
                    throw new IllegalStateException(m6.n0.r("ViewModel ", str, " is not registered"));
                } else if (accessibilityStateHolder instanceof FullscreenChartState) {
                    // Example: a FullscreenChartState with userId 42 gives args {new UserId(42)}.
                    // copyOf(args, 1) passes that one element, and a BarCompanion result comes
                    // back inside FullscreenChartWithViewModel together with 42.
                    long j3 = ((FullscreenChartState) accessibilityStateHolder).userId;
                    Object[] args = {new UserId(j3)};
                    String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BarCompanion.class).p();
                    if (qualifiedName != null) {
                        str = qualifiedName;
                    }
                    Iterator iterator = tradersComponent.viewModelEntries().iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!((ViewModelEntry) found).key.equals(str));
                    ViewModelEntry entry = (ViewModelEntry) found;
                    jd0.e_2 created = entry != null ? entry.factory.create(Arrays.copyOf(args, 1)) : null;
                    BarCompanion barCompanion = created instanceof BarCompanion ? (BarCompanion) created : null;
                    if (barCompanion != null) {
                        return new FullscreenChartWithViewModel(j3, barCompanion);
                    }
                    throw new IllegalStateException(m6.n0.r("ViewModel ", str, " is not registered"));
                } else if (accessibilityStateHolder instanceof AllStatistics) {
                    MainTab mainTab = ((AllStatistics) accessibilityStateHolder).tab;
                    StatisticsSource statisticsSource = ((AllStatistics) accessibilityStateHolder).navigateFrom;
                    // There are two arguments, tab first and then source. copyOf(args, 2) keeps
                    // both in that order. This is where the AllStatistics state registered by
                    // RouteRegistrar in mode 0 arrives.
                    Object[] args = {mainTab, statisticsSource};
                    String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StatisticsViewModel.class).p();
                    if (qualifiedName != null) {
                        str = qualifiedName;
                    }
                    Iterator iterator = tradersComponent.viewModelEntries().iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!((ViewModelEntry) found).key.equals(str));
                    ViewModelEntry entry = (ViewModelEntry) found;
                    jd0.e_2 created = entry != null ? entry.factory.create(Arrays.copyOf(args, 2)) : null;
                    StatisticsViewModel statisticsViewModel = created instanceof StatisticsViewModel ? (StatisticsViewModel) created : null;
                    if (statisticsViewModel != null) {
                        return new AllStatisticsWithViewModel(mainTab, statisticsSource, statisticsViewModel);
                    }
                    throw new IllegalStateException(m6.n0.r("ViewModel ", str, " is not registered"));
                } else if (accessibilityStateHolder instanceof StartCopying) {
                    Trader2 trader22 = ((StartCopying) accessibilityStateHolder).trader;
                    Object[] args = {trader22};
                    // The key is ZalmeVikFeature. The cast below must match the same class, or
                    // the branch throws.
                    String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ZalmeVikFeature.class).p();
                    if (qualifiedName != null) {
                        str = qualifiedName;
                    }
                    Iterator iterator = tradersComponent.viewModelEntries().iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!((ViewModelEntry) found).key.equals(str));
                    ViewModelEntry entry = (ViewModelEntry) found;
                    jd0.e_2 created = entry != null ? entry.factory.create(Arrays.copyOf(args, 1)) : null;
                    ZalmeVikFeature zalmeVikFeature = created instanceof ZalmeVikFeature ? (ZalmeVikFeature) created : null;
                    if (zalmeVikFeature != null) {
                        return new StartCopying2(trader22, zalmeVikFeature);
                    }
                    throw new IllegalStateException(m6.n0.r("ViewModel ", str, " is not registered"));
                } else if (accessibilityStateHolder instanceof CopyingLimitsAction) {
                    CopyingLimitsAction copyingLimitsAction2 = (CopyingLimitsAction) accessibilityStateHolder;
                    Trader2 trader23 = copyingLimitsAction2.trader;
                    StopOrderType stopOrderType = copyingLimitsAction2.type;
                    // clearButtonEnabled stays out of the factory arguments, which are only the
                    // trader and the stop order type. The flag reaches only the
                    // CopyingLimitsWithViewModel wrapper.
                    boolean z3 = copyingLimitsAction2.clearButtonEnabled;
                    Object[] args = {trader23, stopOrderType};
                    String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TradeLimitsFeature.class).p();
                    if (qualifiedName != null) {
                        str = qualifiedName;
                    }
                    Iterator iterator = tradersComponent.viewModelEntries().iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!((ViewModelEntry) found).key.equals(str));
                    ViewModelEntry entry = (ViewModelEntry) found;
                    jd0.e_2 created = entry != null ? entry.factory.create(Arrays.copyOf(args, 2)) : null;
                    TradeLimitsFeature tradeLimitsFeature = created instanceof TradeLimitsFeature ? (TradeLimitsFeature) created : null;
                    if (tradeLimitsFeature != null) {
                        return new CopyingLimitsWithViewModel(trader23, stopOrderType, z3, tradeLimitsFeature);
                    }
                    throw new IllegalStateException(m6.n0.r("ViewModel ", str, " is not registered"));
                } else if (accessibilityStateHolder instanceof ChangeTradeGroup) {
                    Position position = ((ChangeTradeGroup) accessibilityStateHolder).trade;
                    TradeAction tradeAction = ((ChangeTradeGroup) accessibilityStateHolder).tab;
                    String str2 = ((ChangeTradeGroup) accessibilityStateHolder).group;
                    // There are three arguments, in order trade, action tab and group, and
                    // copyOf(args, 3) passes all of them to the PositionViewModel factory.
                    Object[] args = {position, tradeAction, str2};
                    String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PositionViewModel.class).p();
                    if (qualifiedName != null) {
                        str = qualifiedName;
                    }
                    Iterator iterator = tradersComponent.viewModelEntries().iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!((ViewModelEntry) found).key.equals(str));
                    ViewModelEntry entry = (ViewModelEntry) found;
                    jd0.e_2 created = entry != null ? entry.factory.create(Arrays.copyOf(args, 3)) : null;
                    PositionViewModel positionViewModel = created instanceof PositionViewModel ? (PositionViewModel) created : null;
                    if (positionViewModel != null) {
                        return new ChangeTradeWithViewModel(position, tradeAction, str2, positionViewModel);
                    }
                    throw new IllegalStateException(m6.n0.r("ViewModel ", str, " is not registered"));
                } else if (accessibilityStateHolder instanceof CloseTradeAction) {
                    Position position2 = ((CloseTradeAction) accessibilityStateHolder).trade;
                    // The position is the single argument for the TradeCloseViewModel factory and
                    // is also kept in the wrapper.
                    Object[] args = {position2};
                    String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TradeCloseViewModel.class).p();
                    if (qualifiedName != null) {
                        str = qualifiedName;
                    }
                    Iterator iterator = tradersComponent.viewModelEntries().iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!((ViewModelEntry) found).key.equals(str));
                    ViewModelEntry entry = (ViewModelEntry) found;
                    jd0.e_2 created = entry != null ? entry.factory.create(Arrays.copyOf(args, 1)) : null;
                    TradeCloseViewModel tradeCloseViewModel = created instanceof TradeCloseViewModel ? (TradeCloseViewModel) created : null;
                    if (tradeCloseViewModel != null) {
                        return new CloseTradeWithViewModel(position2, tradeCloseViewModel);
                    }
                    throw new IllegalStateException(m6.n0.r("ViewModel ", str, " is not registered"));
                } else if (accessibilityStateHolder instanceof CopyingList) {
                    TradesTab tradesTab = ((CopyingList) accessibilityStateHolder).type;
                    // The trades tab is the only argument. The CopyingList state that
                    // RouteRegistrar registers in mode 1 is handled here.
                    Object[] args = {tradesTab};
                    String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CopierFeature.class).p();
                    if (qualifiedName != null) {
                        str = qualifiedName;
                    }
                    Iterator iterator = tradersComponent.viewModelEntries().iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!((ViewModelEntry) found).key.equals(str));
                    ViewModelEntry entry = (ViewModelEntry) found;
                    jd0.e_2 created = entry != null ? entry.factory.create(Arrays.copyOf(args, 1)) : null;
                    CopierFeature copierFeature = created instanceof CopierFeature ? (CopierFeature) created : null;
                    if (copierFeature != null) {
                        return new CopyingListWithViewModel(tradesTab, copierFeature);
                    }
                    throw new IllegalStateException(m6.n0.r("ViewModel ", str, " is not registered"));
                } else if (accessibilityStateHolder instanceof PartnerDetailsState) {
                    PartnerDetailsState partnerDetailsState = (PartnerDetailsState) accessibilityStateHolder;
                    Partner partner = partnerDetailsState.partner;
                    // The same referrals list reference goes into args and into the
                    // PartnerDetailsWithModel constructor. This is the state RouteRegistrar
                    // registers in its default mode.
                    ArrayList arrayList = partnerDetailsState.referrals;
                    Object[] args = {partner, arrayList};
                    String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CopierViewModel.class).p();
                    if (qualifiedName != null) {
                        str = qualifiedName;
                    }
                    Iterator iterator = tradersComponent.viewModelEntries().iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!((ViewModelEntry) found).key.equals(str));
                    ViewModelEntry entry = (ViewModelEntry) found;
                    jd0.e_2 created = entry != null ? entry.factory.create(Arrays.copyOf(args, 2)) : null;
                    CopierViewModel copierViewModel = created instanceof CopierViewModel ? (CopierViewModel) created : null;
                    if (copierViewModel != null) {
                        return new PartnerDetailsWithModel(partner, arrayList, copierViewModel);
                    }
                    throw new IllegalStateException(m6.n0.r("ViewModel ", str, " is not registered"));
                } else if (accessibilityStateHolder instanceof ZalmeVikSettings) {
                    // ZalmeVikSettings carries no fields, so TradeStateFactory is created with no
                    // arguments and wrapped alone in AccountsWithViewModel.
                    Object[] args = new Object[0];
                    String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TradeStateFactory.class).p();
                    if (qualifiedName != null) {
                        str = qualifiedName;
                    }
                    Iterator iterator = tradersComponent.viewModelEntries().iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!((ViewModelEntry) found).key.equals(str));
                    ViewModelEntry entry = (ViewModelEntry) found;
                    jd0.e_2 created = entry != null ? entry.factory.create(Arrays.copyOf(args, 0)) : null;
                    TradeStateFactory tradeStateFactory = created instanceof TradeStateFactory ? (TradeStateFactory) created : null;
                    if (tradeStateFactory != null) {
                        return new AccountsWithViewModel(tradeStateFactory);
                    }
                    throw new IllegalStateException(m6.n0.r("ViewModel ", str, " is not registered"));
                } else if (accessibilityStateHolder instanceof DeletedMessageCompanion) {
                    // This branch does not use the registry. It builds a PaymentFlowViewModel
                    // directly from a TopUp, the owner's lifecycle wrapper bound to
                    // creationExtras, and the graph's payment dependency. It also gets a mode-0
                    // ActionCallback, which closes this owner when invoked with a
                    // ProfileFlowResult.
                    return new FinancesWithComponent(new PaymentFlowViewModel(new TopUp(), lifecycleOwnerWrapper.withDelegate(creationExtras), tradersComponent.graph.paymentFlowDependency(), new ActionCallback(flowController, 0)));
                } else {
                    if (accessibilityStateHolder instanceof ContestModelCompanion) {
                        // Starts a nested FlowController from the state's flowArguments, with its
                        // own lifecycle wrapper and dependency. Its mode-1 ActionCallback closes
                        // this parent owner when invoked with a DismissReason.
                        return new Profile2(new FlowController(((ContestModelCompanion) accessibilityStateHolder).flowArguments, lifecycleOwnerWrapper.withDelegate(creationExtras), tradersComponent.graph.flowControllerDependency(), new ActionCallback(flowController, 1)));
                    }
                    // Any other AccessibilityStateHolder ends here with
                    // NoWhenBranchMatchedException, so a new state type needs its own branch
                    // above.
                    throw new NoWhenBranchMatchedException();
                }
        }
    }

    // The int argument only selects this overload; it is not stored.
    public ViewModelFactory(FlowController flowController, int i) {
        // Mode 0 makes invoke call ContentHolder.flowScreen again. ContentHolder uses this
        // constructor when it hands its scope an update.
        this.mode = 0;
        this.owner = flowController;
    }
}
