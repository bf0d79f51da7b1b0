/*
 * Supplies the second layout slot for CabinetBarLambda through variant 0. It binds the chat store,
 * trading listener, state source and flag to their composition locals, then renders a
 * RootContentLambda with the flag, activity, second flag and scope holder. Variant 1 forwards copy
 * limits, their callbacks, a currency and both flags to RalvoVoContent without consulting the
 * change mask.
 */
package app.cabinet3;

import app.cards.RalvoVoScreensKt;
import app.chart.ChartIcons;
import app.copy.config.CopyLimit;
import app.copy.config.CopyLimitCallbacks;
import app.fileimport.RootContentLambda;
import app.flow.transform.CoroutineScopeHolder;
import app.state.ChatListStore;
import app.state.ChatsSection;
import app.state2.DefaultStates;
import app.state2.StateSource;
import app.task.ComposeUtils;
import app.task.Composer;
import app.task.CompositionLocalKey;
import app.task.ProviderValue;
import app.trading.nav.ConstantsHolder;
import app.trading.nav.TradingListener;
import app.ui.lambda.ComposableLambdaKt;
import currency2.Currency2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable body with two variants. Variant 0 publishes composition locals around
 * RootContentLambda, and variant 1 renders RalvoVoContent. The Object fields hold different
 * types per variant, so the casts in invoke must match the constructor used.
 */
public final class CabinetSectionLambda implements Function2 {
    /**
     * Set to 0 or 1 by the two constructors and final; any value other than 0 falls to the
     * RalvoVoContent branch.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * In variant 0, flag is provided as the iconSettings local and also passed straight into
     * RootContentLambda; in variant 1 it is RalvoVoContent's sixth argument.
     */
    public final boolean flag;
    public final Object fourth;
    public final boolean secondFlag;
    public final Object fifth;

    /**
     * Because the Object fields are untyped, the order here must match the casts in case 0: chat
     * store to first, listener to second, state source to third, activity to fourth and scope
     * holder to fifth.
     */
    public CabinetSectionLambda(ChatListStore chatListStore, TradingListener tradingListener, StateSource stateSource, boolean flag, CabinetActivity2 activity, boolean secondFlag, CoroutineScopeHolder coroutineScopeHolder) {
        this.variant = 0;
        this.first = chatListStore;
        this.second = tradingListener;
        this.third = stateSource;
        this.flag = flag;
        this.fourth = activity;
        this.secondFlag = secondFlag;
        this.fifth = coroutineScopeHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                {
                    ChatListStore chatListStore = (ChatListStore) first;
                    TradingListener tradingListener = (TradingListener) second;
                    StateSource stateSource = (StateSource) third;
                    CabinetActivity2 activity = (CabinetActivity2) fourth;
                    CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) fifth;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // Uses the same skip rule as the other lambdas: a changed value whose low two
                    // bits are 2 gives a false second argument, and a false result skips the
                    // group.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        ProviderValue provides = ChatsSection.LocalChatListStore.provides(chatListStore);
                        ProviderValue provides2 = ConstantsHolder.SCHEDULER.provides(tradingListener);
                        ProviderValue provides3 = DefaultStates.DEFAULT_STATE.provides(stateSource);
                        CompositionLocalKey compositionLocalKey = ChartIcons.iconSettings;
                        boolean flag = this.flag;
                        // The four ProviderValues go in as one array next to the remembered
                        // RootContentLambda, pairing the chat store with LocalChatListStore, the
                        // listener with SCHEDULER, the state source with DEFAULT_STATE and the
                        // flag with iconSettings.
                        ComposeUtils.provideLocals(new ProviderValue[]{provides, provides2, provides3, compositionLocalKey.provides(flag)},
                                ComposableLambdaKt.rememberLambdaValue(550924174, true, new RootContentLambda(flag, activity, this.secondFlag, coroutineScopeHolder), composer), composer, 56);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    CopyLimit copyLimit = (CopyLimit) first;
                    CopyLimit copyLimit2 = (CopyLimit) second;
                    CopyLimitCallbacks copyLimitCallbacks = (CopyLimitCallbacks) third;
                    CopyLimitCallbacks copyLimitCallbacks2 = (CopyLimitCallbacks) fourth;
                    Currency2 currency2 = (Currency2) fifth;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int mask = ComposeUtils.defaultsMask(1);
                    RalvoVoScreensKt.RalvoVoContent(copyLimit, copyLimit2, copyLimitCallbacks, copyLimitCallbacks2, currency2, this.flag, this.secondFlag, composer, mask);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Fills the same slots with copy-limit data: the two limits in first and second, their
     * callbacks in third and fourth, and the currency in fifth.
     */
    public CabinetSectionLambda(CopyLimit copyLimit, CopyLimit copyLimit2, CopyLimitCallbacks copyLimitCallbacks, CopyLimitCallbacks copyLimitCallbacks2, Currency2 currency2, boolean flag, boolean secondFlag, int changed) {
        this.variant = 1;
        this.first = copyLimit;
        this.second = copyLimit2;
        this.third = copyLimitCallbacks;
        this.fourth = copyLimitCallbacks2;
        this.fifth = currency2;
        this.flag = flag;
        this.secondFlag = secondFlag;
    }
}
