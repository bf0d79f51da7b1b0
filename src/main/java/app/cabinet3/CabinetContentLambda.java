/*
 * Builds the cabinet's composition root in variant 0 and renders DashboardScreen.Content in
 * variant 1. Variant 0 keeps a chain of long-lived objects in the composer's slots, creating each
 * one only when its slot reads EMPTY. The chain starts with a StateHolder, a CoroutineScopeHolder
 * and an AppComponentProvider made from the container, activity and scope, followed by services
 * taken from that provider or from the container. It also collects the trades, locale and prices
 * flows into State objects and derives the layout direction from the current locale. Everything is
 * then handed to a CabinetContentWrapperLambda rendered inside ThemeTextStyles.ThemedContent.
 */
package app.cabinet3;

import android.text.TextUtils;

import app.activity.ActivityResultHelper;
import app.attachment.ImagePickerLauncher;
import app.cache.ConcurrentRegistry;
import app.config.ConfigHelper;
import app.continuation2.FlagResolver;
import app.dashboard.DashboardScreen;
import app.density.ListItemState;
import app.di7.AppComponentProvider;
import app.di7.AppContainer;
import app.di7.ServiceFactory2;
import app.flow.FlowRegistry;
import app.flow.transform.ComposeLocals;
import app.flow.transform.CoroutineScopeHolder;
import app.holder.StateHolder;
import app.locale.LocaleSynchronizer;
import app.localization.AppLocaleModel;
import app.menu.MenuActionListener;
import app.reflect.Reflection;
import app.registry.ViewModelRegistry;
import app.share.ShareLauncher;
import app.state.ChatListStore;
import app.state2.StateSource;
import app.steps.StepsViewModel;
import app.task.ComposeUtils;
import app.task.Composer;
import app.task.ComposerEmpty;
import app.task.CompositionLocalKey;
import app.task.EmptyMarker;
import app.task.MutableState;
import app.task.State;
import app.text2.LocalizedNumberFormatter;
import app.trading.nav.TradingListener;
import app.ui.lambda.ComposableLambdaKt;
import app.ui.modifier.Modifier;
import app.ui.theme.ThemeTextStyles;
import app.viewmodel.TradeViewModel;
import cache.model.DefaultSettings;
import permissions.PermissionManager;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CabinetContentLambda implements Function2 {
    /**
     * Fixed by the constructor used, 0 for the activity constructor and 1 for the dashboard one,
     * and selects the branch in invoke.
     */
    public final int variant;
    /**
     * The four Object fields hold the activity, container, locale and result helper in variant 0,
     * but three Function0 callbacks and a Modifier in variant 1, so each cast in invoke is valid
     * only for the matching variant.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    public final Object fourth;
    public final boolean secondFlag;
    public final boolean thirdFlag;

    /**
     * In this variant flag is the starting value for the trades flow, while secondFlag and
     * thirdFlag reach the wrapper as its firstFlag and secondFlag.
     */
    public CabinetContentLambda(CabinetActivity2 activity, AppContainer appContainer, boolean flag, Locale locale, ActivityResultHelper resultHelper, boolean secondFlag, boolean thirdFlag) {
        this.variant = 0;
        this.first = activity;
        this.second = appContainer;
        this.flag = flag;
        this.third = locale;
        this.fourth = resultHelper;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    CabinetActivity2 activity = (CabinetActivity2) this.first;
                    AboutModelCompanion dependencies = (AboutModelCompanion) this.second;
                    boolean flag = this.flag;
                    Locale locale = (Locale) this.third;
                    ActivityResultHelper resultHelper = (ActivityResultHelper) this.fourth;
                    boolean secondFlag = this.secondFlag;
                    boolean thirdFlag = this.thirdFlag;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Created on the first pass, when the slot returns EMPTY, and written back
                        // so later passes reuse the same StateHolder; most blocks below follow
                        // this pattern.
                        Object v = composer.rememberedValue();
                        EmptyMarker empty = ComposerEmpty.EMPTY;
                        if (v == empty) {
                            v = new StateHolder();
                            composer.updateRememberedValue(v);
                        }
                        StateHolder stateHolder = (StateHolder) v;
                        CompositionLocalKey localKey = ComposeLocals.LOCAL_KEY;
                        Object v2 = composer.rememberedValue();
                        if (v2 == empty) {
                            v2 = new CoroutineScopeHolder();
                            composer.updateRememberedValue(v2);
                        }
                        CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) v2;
                        Object v3 = composer.rememberedValue();
                        if (v3 == empty) {
                            AppContainer appContainer = (AppContainer) dependencies;
                            appContainer.getClass();
                            Reflection.factory.classOf(AppComponentProvider.class);
                            // This block runs only when the slot is EMPTY, so building the
                            // provider, configuring the image loader and assigning
                            // activity.componentProvider happen on the first pass. Later passes
                            // return the remembered provider without touching the activity.
                            AppComponentProvider appComponentProvider = new AppComponentProvider(appContainer, activity, coroutineScopeHolder);
                            ConfigHelper.configure(appContainer.getImageLoaderFactory());
                            activity.componentProvider = appComponentProvider;
                            composer.updateRememberedValue(appComponentProvider);
                            v3 = appComponentProvider;
                        }
                        AppComponentProvider appComponentProvider2 = (AppComponentProvider) v3;
                        Object v4 = composer.rememberedValue();
                        if (v4 == empty) {
                            // The result of getBottomBarController is cast to ChatListStore, so
                            // the provider has to return that type here.
                            v4 = appComponentProvider2.getBottomBarController();
                            composer.updateRememberedValue(v4);
                        }
                        ChatListStore chatListStore = (ChatListStore) v4;
                        Object v5 = composer.rememberedValue();
                        if (v5 == empty) {
                            // The settings model is cast to TradeViewModel; its tradesFlow and
                            // pricesFlow are collected further down.
                            v5 = ((AppContainer) dependencies).getSettingsModel();
                            composer.updateRememberedValue(v5);
                        }
                        TradeViewModel tradeViewModel = (TradeViewModel) v5;
                        Object v6 = composer.rememberedValue();
                        if (v6 == empty) {
                            v6 = appComponentProvider2.getPermissionAdapter();
                            composer.updateRememberedValue(v6);
                        }
                        PermissionManager permissionManager = (PermissionManager) v6;
                        Object v7 = composer.rememberedValue();
                        if (v7 == empty) {
                            ConcurrentRegistry registry = appComponentProvider2.cache;
                            // The first read takes no lock, so once the store exists, later
                            // lookups skip synchronization; the value is passed through ensureType
                            // on both paths.
                            Object existing = ((ConcurrentHashMap) registry.map)
                                    .get("com.garmetor.core.ui.viewmodel.ViewModelStore");
                            Object resolved;
                            if (existing == null) {
                                // Look again under the lock and create the store only once
                                synchronized ((ConcurrentHashMap) registry.map) {
                                    Object created = ((ConcurrentHashMap) registry.map)
                                            .get("com.garmetor.core.ui.viewmodel.ViewModelStore");
                                    if (created == null) {
                                        created = new ViewModelRegistry();
                                        ((ConcurrentHashMap) registry.map)
                                                .put("com.garmetor.core.ui.viewmodel.ViewModelStore", created);
                                    }
                                    resolved = ConcurrentRegistry.ensureType(created);
                                }
                            } else {
                                resolved = ConcurrentRegistry.ensureType(existing);
                            }
                            v7 = (ViewModelRegistry) resolved;
                            composer.updateRememberedValue(v7);
                        }
                        ViewModelRegistry viewModelRegistry = (ViewModelRegistry) v7;
                        Object v8 = composer.rememberedValue();
                        if (v8 == empty) {
                            v8 = appComponentProvider2.getLinearFlowEngineStore();
                            composer.updateRememberedValue(v8);
                        }
                        FlowRegistry flowRegistry = (FlowRegistry) v8;
                        // Collected with flag as its starting value; the State's value is later
                        // cast to Boolean for ThemedContent, so the flow has to emit Booleans.
                        State collectState = ComposeUtils.collectState(tradeViewModel.tradesFlow, flag, null, composer, 0, 2);
                        Object v9 = composer.rememberedValue();
                        if (v9 == empty) {
                            v9 = appComponentProvider2.getAppFlowEventSink();
                            composer.updateRememberedValue(v9);
                        }
                        TradingListener tradingListener = (TradingListener) v9;
                        Object v10 = composer.rememberedValue();
                        if (v10 == empty) {
                            // tradingListener and stateSource both come from getAppFlowEventSink
                            // but sit in separate slots, so the event sink object has to satisfy
                            // both casts.
                            v10 = appComponentProvider2.getAppFlowEventSink();
                            composer.updateRememberedValue(v10);
                        }
                        StateSource stateSource = (StateSource) v10;
                        Object v11 = composer.rememberedValue();
                        if (v11 == empty) {
                            v11 = ((AppContainer) dependencies).getAppLocaleModel();
                            composer.updateRememberedValue(v11);
                        }
                        AppLocaleModel appLocaleModel = (AppLocaleModel) v11;
                        Object v12 = composer.rememberedValue();
                        if (v12 == empty) {
                            v12 = appComponentProvider2.getAppUiActionsMediator();
                            composer.updateRememberedValue(v12);
                        }
                        MenuActionListener menuActionListener = (MenuActionListener) v12;
                        Object v13 = composer.rememberedValue();
                        if (v13 == empty) {
                            v13 = appComponentProvider2.getAppLauncher();
                            composer.updateRememberedValue(v13);
                        }
                        ShareLauncher shareLauncher = (ShareLauncher) v13;
                        // Collected with the constructor's locale as its starting value; this
                        // State drives the layout direction below and becomes the wrapper's
                        // localeState.
                        MutableState collectState2 = ComposeUtils.collectState(appLocaleModel.localeFlow, locale, null, composer, 0, 2);
                        Object v14 = composer.rememberedValue();
                        if (v14 == empty) {
                            // The formatter is fetched from the provider's cache under the
                            // MoneyFormatter key, with a ServiceFactory2 over the provider
                            // supplied to getOrCreate.
                            v14 = (LocalizedNumberFormatter) appComponentProvider2.cache.getOrCreate("com.garmetor.common.ui.entity.formatter.MoneyFormatter",
                                    new ServiceFactory2(appComponentProvider2, 0));
                            composer.updateRememberedValue(v14);
                        }
                        LocalizedNumberFormatter localizedNumberFormatter = (LocalizedNumberFormatter) v14;
                        // Unlike the other slots, this one is also recomputed whenever
                        // composer.changed reports the current locale as changed, not only on the
                        // first pass.
                        boolean localeChanged = composer.changed((Locale) collectState2.getValue());
                        Object v15 = composer.rememberedValue();
                        if (localeChanged || v15 == empty) {
                            // TextUtils.getLayoutDirectionFromLocale returns 1
                            // (View.LAYOUT_DIRECTION_RTL) for right-to-left locales: an Arabic
                            // locale gives Rtl, and an English one gives 0 and so Ltr.
                            v15 = TextUtils.getLayoutDirectionFromLocale((Locale) collectState2.getValue()) == 1 ? ListItemState.Rtl
                                    : ListItemState.Ltr;
                            composer.updateRememberedValue(v15);
                        }
                        ListItemState layoutDirection = (ListItemState) v15;
                        // A second collection of the same locale flow with the same starting
                        // value; it reaches the wrapper as secondLocaleState, apart from
                        // localeState.
                        MutableState collectState3 = ComposeUtils.collectState(appLocaleModel.localeFlow, locale, null, composer, 0, 2);
                        Object v16 = composer.rememberedValue();
                        if (v16 == empty) {
                            ImagePickerLauncher filePicker = appComponentProvider2.getFilePicker();
                            v16 = filePicker;
                            // On first creation the picker is also stored on activity.imagePicker,
                            // so the activity holds the same instance that the composition uses.
                            activity.imagePicker = filePicker;
                            composer.updateRememberedValue(v16);
                        }
                        ImagePickerLauncher imagePickerLauncher = (ImagePickerLauncher) v16;
                        // Prices are collected with DefaultSettings.DEFAULT as the starting value.
                        MutableState collectState4 = ComposeUtils.collectState(tradeViewModel.pricesFlow, DefaultSettings.DEFAULT, null, composer, 48, 2);
                        AppContainer appContainer = (AppContainer) dependencies;
                        // Not remembered: the synchronizer is fetched from the container on every
                        // pass that runs this branch.
                        LocaleSynchronizer localeSynchronizer = appContainer.getLocaleSynchronizer();
                        Object v17 = composer.rememberedValue();
                        if (v17 == empty) {
                            v17 = appComponentProvider2.getTutorialEngine();
                            composer.updateRememberedValue(v17);
                        }
                        StepsViewModel stepsViewModel = (StepsViewModel) v17;
                        Object v18 = composer.rememberedValue();
                        if (v18 == empty) {
                            v18 = appContainer.getFeatureManager();
                            composer.updateRememberedValue(v18);
                        }
                        FlagResolver flagResolver = (FlagResolver) v18;
                        // ThemedContent receives the trades Boolean and the layout direction. The
                        // wrapper captures the remembered objects and the three States
                        // (collectState3 as secondLocaleState, collectState4 as pricesState,
                        // collectState2 as localeState), with secondFlag and thirdFlag as its two
                        // flags.
                        ThemeTextStyles.ThemedContent((Boolean) collectState.getValue(), layoutDirection, null,
                                ComposableLambdaKt.rememberLambdaValue(466018187, true,
                                new CabinetContentWrapperLambda(resultHelper, activity, chatListStore, stateHolder, viewModelRegistry, flowRegistry, coroutineScopeHolder, layoutDirection, localizedNumberFormatter, permissionManager, menuActionListener, shareLauncher, imagePickerLauncher, localeSynchronizer, stepsViewModel, flagResolver, collectState3,
                                collectState4, collectState2, tradeViewModel, appContainer, tradingListener, stateSource, secondFlag, thirdFlag), composer), composer, 3072, 4);
                    } else {
                        // On a skipped pass, nothing in this branch is created or collected.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    boolean flag = this.flag;
                    boolean secondFlag = this.secondFlag;
                    boolean thirdFlag = this.thirdFlag;
                    // Variant 1 reads the change mask only through the getClass call, which throws
                    // if obj2 is null, and passes ComposeUtils.defaultsMask(1) to
                    // DashboardScreen.Content instead.
                    Function0 function0 = (Function0) this.first;
                    Function0 function02 = (Function0) this.second;
                    Function0 function03 = (Function0) this.third;
                    Modifier modifier = (Modifier) this.fourth;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    DashboardScreen.Content(flag, secondFlag, thirdFlag, function0, function02, function03, modifier, composer, ComposeUtils.defaultsMask(1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The three booleans and four objects map in order onto DashboardScreen.Content's first seven
     * parameters.
     */
    public CabinetContentLambda(boolean flag, boolean secondFlag, boolean thirdFlag, Function0 first, Function0 second, Function0 third, Modifier modifier, int changed) {
        this.variant = 1;
        this.flag = flag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = modifier;
    }
}
