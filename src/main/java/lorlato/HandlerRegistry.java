/*
 * Builds a content node and registers screen handlers. RenderContent records in a bit mask which
 * arguments changed, and skips its body when nothing changed and the composer is skipping.
 * Otherwise it emits a node with modifier, index and flag set, runs the content lambda, and then
 * arranges to be rerun with the same arguments. addHandler, used by both wrappers, adds two
 * StateHolders to a screen class's handler list: one fed by the view model's state flow and one by
 * its item flow.
 */
package lorlato;

import adapters.FlowAdapter;

import app.actions.ActionHandlerContinuation;
import app.common.ScreenSpec;
import app.coroutine2.MapUtils;
import app.flow.ItemFlow;
import app.menu.ExecutionStateLambda;
import app.menu.TradeStateLambda;
import app.payment.WithdrawalActions;
import app.task.ComposeUtils;
import app.task.Composer;
import app.task.ScopeUpdate;
import app.transitions.StateHolder;
import app.ui.lambda.ComposableLambdaImpl;

import com.google.android.gms.internal.measurement.e4_2;

import flowstate.MutableStateFlow;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import layout.ContentReceiver;
import layout.FlagValue;
import layout.IndexValue;
import layout.ReceiverHolder;
import layout.RenderLambda;
import layout.SetterKeys;

import lists.ListLoader;
import lists.ListSource;

import debug.tokens.ChannelHolder;
import debug.tokens.Modifier;
import debug.tokens.ModifierCompanion;

public abstract class HandlerRegistry {
    public static final void RenderContent(Modifier modifier, int i, ComposableLambdaImpl composableLambdaImpl, Composer composer, int i2, int i3) {
        composer.startRestartGroup(-1618370649);
        // Value 1 in i3 marks modifier as defaulted and value 4 marks i; each then takes its
        // default before use.
        int i4 = i3 & 1;
        int i5;
        if (i4 != 0) {
            i5 = i2 | 6;
        } else if ((i2 & 6) == 0) {
            i5 = (composer.changed(modifier) ? 4 : 2) | i2;
        } else {
            i5 = i2;
        }
        int i6 = i5 | 48;
        int i7 = i3 & 4;
        if (i7 != 0) {
            i6 = i5 | 432;
        } else if ((i2 & 384) == 0) {
            i6 |= composer.changedInt(i) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i6 |= composer.changed(composableLambdaImpl) ? 2048 : 1024;
        }
        // Skip example: with modifier, i and the lambda all unchanged, i5 = 2 and i6 =
        // 2|48|128|1024 = 1202, and 1202 & 1171 = 1170, so the body is skipped if the composer is
        // skipping. A changed modifier gives 4 in place of 2, the test yields 1168 and the body
        // runs.
        if ((i6 & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (i4 != 0) {
                modifier = ModifierCompanion.instance;
            }
            if (i7 != 0) {
                i = 0;
            }
            ReceiverHolder receiverHolder = ReceiverHolder.factory;
            composer.startReplaceableGroup(578571862);
            composer.startReplaceableGroup(-548224868);
            // The node can only be emitted through a ChannelHolder applier; any other applier is
            // reported through ComposeUtils.invalidApplier.
            if (!(composer.applier instanceof ChannelHolder)) {
                ComposeUtils.invalidApplier();
                throw null;
            }
            composer.startNode();
            // While inserting, a new node is created from the ReceiverHolder factory; otherwise
            // the existing node is reused and the setters below apply to it.
            if (composer.inserting) {
                composer.createNode(receiverHolder);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(composer, modifier, SetterKeys.modifierSetter);
            ComposeUtils.set(composer, new IndexValue(i), SetterKeys.indexSetter);
            ComposeUtils.set(composer, new FlagValue(0), SetterKeys.flagSetter);
            // The lambda receives ((i6 >> 6) & 112) | 6; for i6 = 1202 that is (18 & 112) | 6 =
            // 22.
            composableLambdaImpl.invoke(ContentReceiver.instance, composer, Integer.valueOf(((i6 >> 6) & 112) | 6));
            composer.end(true);
            composer.end(false);
            composer.end(false);
        }
        ScopeUpdate scopeUpdateU = composer.endRestartGroup();
        if (scopeUpdateU != null) {
            // When a restart scope exists, it is given a RenderLambda holding the same arguments
            // so it can rerun this function with them.
            scopeUpdateU.block = new RenderLambda(modifier, i, composableLambdaImpl, i2, i3);
        }
    }

    public static void addPrimaryHandler(ScreenSpec screenSpec, ListLoader listLoader, Function1 function1, Function2 function2, e4_2 actionCallback, int i) {
        // Value 16 in i picks the boolean passed to itemsFlow; the two wrappers otherwise differ
        // only in their WithdrawalActions argument.
        boolean z = (i & 16) != 0;
        addHandler(screenSpec, listLoader, function1, function2, new WithdrawalActions(13), z, actionCallback);
    }

    public static void addSecondaryHandler(ScreenSpec screenSpec, ListSource listSource, Function1 function1, Function2 function2, e4_2 actionCallback, int i) {
        boolean z = (i & 16) != 0;
        addHandler(screenSpec, listSource, function1, function2, new WithdrawalActions(14), z, actionCallback);
    }

    public static final void addHandler(ScreenSpec screenSpec, ListSource listSource, Function1 function1, Function2 function2, Function1 function12, boolean z, e4_2 actionCallback) {
        MutableStateFlow stateFlow = (MutableStateFlow) listSource.viewModel().state;
        StateHolder stateHolder = new StateHolder(stateFlow);
        stateHolder.activeState = new ExecutionStateLambda(function1, function2, null, 1);
        LinkedHashMap linkedHashMap = (LinkedHashMap) screenSpec.handlers;
        KClass kClass = (KClass) screenSpec.screenClass;
        Object objS = linkedHashMap.get(kClass);
        if (objS == null) {
            objS = MapUtils.newListFor(linkedHashMap, kClass);
        }
        ((Collection) (List) objS).add(stateHolder);
        ItemFlow itemFlow = listSource.viewModel().itemsFlow(z);
        FlowAdapter flowAdapter = new FlowAdapter(itemFlow, 15);
        StateHolder stateHolder2 = new StateHolder(flowAdapter);
        // The item holder gets TradeStateLambda as its active state and a continuation over
        // function12 as its pending state.
        stateHolder2.activeState = new TradeStateLambda(function1, function2, actionCallback, null, 0);
        ActionHandlerContinuation actionHandlerContinuation = new ActionHandlerContinuation(function12, null, 27);
        stateHolder2.pendingState = actionHandlerContinuation;
        Object objS2 = linkedHashMap.get(kClass);
        if (objS2 == null) {
            objS2 = MapUtils.newListFor(linkedHashMap, kClass);
        }
        ((Collection) (List) objS2).add(stateHolder2);
    }
}
