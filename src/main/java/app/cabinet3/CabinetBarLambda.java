/*
 * Draws the cabinet screen's outer frame as a composable body that takes a Composer and a change
 * mask. When the composer agrees to run, it applies the two system bar effects, renders the steps
 * UI through activity.renderSteps, then lays out a DualSlotLayout. The layout's background comes
 * from the theme local, its first slot is a ComposeLambda over the dependencies and chat store,
 * and its second is a variant-0 CabinetSectionLambda built from the remaining fields. The captured
 * fields are only read and passed on.
 */
package app.cabinet3;

import app.di7.AppContainer;
import app.environment.AppEnvironment;
import app.flow.transform.CoroutineScopeHolder;
import app.pagelist.ComposeLambda;
import app.state.ChatListStore;
import app.state2.StateSource;
import app.steps.StepsViewModel;
import app.task.Composer;
import app.trading.nav.TradingListener;
import app.ui.lambda.ComposableLambdaKt;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.util3.ComposeLayoutsKt;
import app.util3.WindowAppearanceUtils;
import app.viewmodel.TradeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CabinetBarLambda implements Function2 {
    public final CabinetActivity2 activity;
    public final StepsViewModel stepsViewModel;
    public final TradeViewModel tradeViewModel;
    public final AboutModelCompanion dependencies;
    public final ChatListStore chatListStore;
    public final TradingListener tradingListener;
    public final StateSource stateSource;
    /**
     * firstFlag becomes the section lambda's flag and secondFlag its secondFlag, so swapping them
     * changes which downstream parameter each one drives.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final CoroutineScopeHolder coroutineScopeHolder;

    public CabinetBarLambda(CabinetActivity2 activity, StepsViewModel stepsViewModel, TradeViewModel tradeViewModel, AboutModelCompanion dependencies, ChatListStore chatListStore, TradingListener tradingListener, StateSource stateSource, boolean firstFlag, boolean secondFlag, CoroutineScopeHolder coroutineScopeHolder) {
        this.activity = activity;
        this.stepsViewModel = stepsViewModel;
        this.tradeViewModel = tradeViewModel;
        this.dependencies = dependencies;
        this.chatListStore = chatListStore;
        this.tradingListener = tradingListener;
        this.stateSource = stateSource;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.coroutineScopeHolder = coroutineScopeHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The second argument is false only when the low two bits of changed are exactly 2:
        // changed = 6 gives 6 & 3 = 2, so false, while changed = 3 gives true. When shouldExecute
        // returns false, the else branch skips the group instead.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            WindowAppearanceUtils.SystemBarsStyleEffect(null, false, composer, 0, 3);
            WindowAppearanceUtils.SystemBarsEffect(0, 1, composer, false);
            AboutModelCompanion dependencies = this.dependencies;
            ((AppContainer) dependencies).getClass();
            AppEnvironment appEnvironment = AppEnvironment.Cabinet;
            CabinetActivity2 activity = this.activity;
            activity.renderSteps(this.stepsViewModel, this.tradeViewModel, composer, 6);
            ChatListStore chatListStore = this.chatListStore;
            // The background is read by consuming ThemeTextStyles.localTextStyle and casting the
            // result to ThemeColors, so that local must hold a ThemeColors. The same chatListStore
            // instance feeds both slots.
            ComposeLayoutsKt.DualSlotLayout(((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).backgroundColor, ComposableLambdaKt.rememberLambdaValue(1057964429, true, new ComposeLambda(7, dependencies, chatListStore), composer),
                    ComposableLambdaKt.rememberLambdaValue(-1407796530, true, new CabinetSectionLambda(chatListStore, this.tradingListener, this.stateSource, this.firstFlag, activity, this.secondFlag, this.coroutineScopeHolder), composer), composer, 432);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
