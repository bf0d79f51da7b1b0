/*
 * Carries the objects gathered by CabinetContentLambda's variant 0 into
 * CabinetActivity2.cabinetContent. The constructor only stores its arguments; invoke casts the
 * composer and change mask, forwards them after every captured value, and returns whatever
 * cabinetContent returns. All arguments are positional and several share a type, so the order here
 * has to match cabinetContent's.
 */
package app.cabinet3;

import app.activity.ActivityResultHelper;
import app.attachment.ImagePickerLauncher;
import app.continuation2.FlagResolver;
import app.density.ListItemState;
import app.flow.FlowRegistry;
import app.flow.transform.CoroutineScopeHolder;
import app.holder.StateHolder;
import app.locale.LocaleSynchronizer;
import app.menu.MenuActionListener;
import app.registry.ViewModelRegistry;
import app.share.ShareLauncher;
import app.state.ChatListStore;
import app.state2.StateSource;
import app.steps.StepsViewModel;
import app.task.Composer;
import app.task.MutableState;
import app.task.State;
import app.text2.LocalizedNumberFormatter;
import app.trading.nav.TradingListener;
import app.viewmodel.TradeViewModel;
import permissions.PermissionManager;

import kotlin.jvm.functions.Function2;

public final class CabinetContentWrapperLambda implements Function2 {
    public final ActivityResultHelper resultHelper;
    public final CabinetActivity2 activity;
    public final ChatListStore chatListStore;
    public final StateHolder stateHolder;
    public final ViewModelRegistry viewModelRegistry;
    public final FlowRegistry flowRegistry;
    public final CoroutineScopeHolder coroutineScopeHolder;
    /**
     * The Ltr or Rtl value worked out from the locale when this wrapper was built, held as a plain
     * value rather than a State.
     */
    public final ListItemState layoutDirection;
    public final LocalizedNumberFormatter localizedNumberFormatter;
    public final PermissionManager permissionManager;
    public final MenuActionListener menuActionListener;
    public final ShareLauncher shareLauncher;
    public final ImagePickerLauncher imagePickerLauncher;
    public final LocaleSynchronizer localeSynchronizer;
    public final StepsViewModel stepsViewModel;
    public final FlagResolver flagResolver;
    /**
     * secondLocaleState and localeState both come from the same locale flow, while pricesState
     * follows the prices flow, and all three are held as State objects rather than their current
     * values. The constructor takes MutableState for all three, yet only localeState keeps the
     * mutable type.
     */
    public final State secondLocaleState;
    public final State pricesState;
    public final MutableState localeState;
    public final TradeViewModel tradeViewModel;
    public final AboutModelCompanion dependencies;
    public final TradingListener tradingListener;
    public final StateSource stateSource;
    /**
     * These are CabinetContentLambda's secondFlag and thirdFlag, forwarded unchanged to
     * cabinetContent.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;

    /**
     * The order follows the call in CabinetContentLambda. Swapping two arguments of the same type,
     * such as the three MutableStates or the two booleans, would still compile but mix up their
     * meaning.
     */
    public CabinetContentWrapperLambda(ActivityResultHelper resultHelper, CabinetActivity2 activity, ChatListStore chatListStore, StateHolder stateHolder, ViewModelRegistry viewModelRegistry, FlowRegistry flowRegistry, CoroutineScopeHolder coroutineScopeHolder, ListItemState layoutDirection, LocalizedNumberFormatter localizedNumberFormatter, PermissionManager permissionManager, MenuActionListener menuActionListener,
            ShareLauncher shareLauncher, ImagePickerLauncher imagePickerLauncher, LocaleSynchronizer localeSynchronizer, StepsViewModel stepsViewModel, FlagResolver flagResolver, MutableState secondLocaleState, MutableState pricesState, MutableState localeState, TradeViewModel tradeViewModel, AboutModelCompanion dependencies, TradingListener tradingListener,
            StateSource stateSource, boolean firstFlag, boolean secondFlag) {
        this.resultHelper = resultHelper;
        this.activity = activity;
        this.chatListStore = chatListStore;
        this.stateHolder = stateHolder;
        this.viewModelRegistry = viewModelRegistry;
        this.flowRegistry = flowRegistry;
        this.coroutineScopeHolder = coroutineScopeHolder;
        this.layoutDirection = layoutDirection;
        this.localizedNumberFormatter = localizedNumberFormatter;
        this.permissionManager = permissionManager;
        this.menuActionListener = menuActionListener;
        this.shareLauncher = shareLauncher;
        this.imagePickerLauncher = imagePickerLauncher;
        this.localeSynchronizer = localeSynchronizer;
        this.stepsViewModel = stepsViewModel;
        this.flagResolver = flagResolver;
        this.secondLocaleState = secondLocaleState;
        this.pricesState = pricesState;
        this.localeState = localeState;
        this.tradeViewModel = tradeViewModel;
        this.dependencies = dependencies;
        this.tradingListener = tradingListener;
        this.stateSource = stateSource;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The composer and changed go last, and changed is passed as received rather than replaced
        // by a defaults mask.
        return CabinetActivity2.cabinetContent(this.resultHelper, this.activity, this.chatListStore, this.stateHolder, this.viewModelRegistry, this.flowRegistry, this.coroutineScopeHolder, this.layoutDirection, this.localizedNumberFormatter, this.permissionManager, this.menuActionListener, this.shareLauncher, this.imagePickerLauncher, this.localeSynchronizer, this.stepsViewModel, this.flagResolver, this.secondLocaleState, this.pricesState, this.localeState, this.tradeViewModel, this.dependencies, this.tradingListener, this.stateSource, this.firstFlag, this.secondFlag, composer, changed);
    }
}
