/*
 * View model whose state machine has a single state type, AmountLabelLambda, starting from
 * AmountLabelLambda(null). buildMachine registers three handlers for that state in order: the
 * navigate-back intent, the host's errorMessage flow and the confirm intent. The two intent
 * handlers run NavigationEffect in mode 0 or 1 against the host FormViewModel. The finished spec
 * becomes a transition graph wrapped in a MachineFlow.
 */
package app.navigation8;

import analytics5.MarketUpdateContinuation;

import app.common.ScreenSpec;
import app.coroutine2.MapUtils;
import app.intents.MviIntentHolder;
import app.coroutine.ViewModel;
import app.profile.FormViewModel;
import kotlin.jvm.internal.Reflection;
import app.streams.Flow;
import app.streams.Flow2;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui2.TransitionKt;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class NavigationViewModel extends ViewModel {
    /**
     * Form view model that the navigation effects act on, either clearing its error or sending its
     * stepThirteen action.
     */
    public final FormViewModel host;
    public final NavigationIntents navigationIntents;

    public NavigationViewModel(FormViewModel formViewModel) {
        this.host = formViewModel;
        navigationIntents = new NavigationIntents();
    }


    @Override
    public final MachineFlow buildMachine() {
        KClass stateKClass;
        // The state class is also the key under which the handler list is stored in spec.handlers.
        ScreenSpec spec = new ScreenSpec(stateKClass = Reflection.factory.getOrCreateKotlinClass(AmountLabelLambda.class));

        {
            AmountLabelLambda defaultAction = new AmountLabelLambda(null);
            spec.initialState = new Pair(defaultAction, null);
        }

        {
            Flow2 flow = intentFlow(NavigateBackProperty.navigateBackRef);
            StateHolder holder = new StateHolder(flow);
            NavigationEffect transform = new NavigationEffect(this, null, 0);
            holder.pendingState = transform;
            LinkedHashMap handlers = (LinkedHashMap) spec.handlers;
            Object list = handlers.get(stateKClass);
            // Reuses the handler list for the state class or creates and stores a new one, so the
            // three blocks append to one list in order.
            List list2 = (List) (list == null ? MapUtils.putNewList(handlers, stateKClass) : list);
            List list3 = list2;
            list3.add(holder);

        }

        {
            Flow errorMessageFlow = host.errorMessage;
            StateHolder holder = new StateHolder(errorMessageFlow);
            MarketUpdateContinuation continuation = new MarketUpdateContinuation(3, null, 12);
            // Unlike the two intent handlers, this one sets activeState rather than pendingState.
            holder.activeState = continuation;

            LinkedHashMap handlers = (LinkedHashMap) spec.handlers;

            Object list = handlers.get(stateKClass);
            List list2 = (List) (list == null ? MapUtils.putNewList(handlers, stateKClass) : list);

            List list3 = list2;

            list3.add(holder);
        }

        {
            Flow2 flow = intentFlow(ConfirmProperty.confirmRef);
            StateHolder holder = new StateHolder(flow);
            NavigationEffect transform = new NavigationEffect(this, null, 1);
            holder.pendingState = transform;

            LinkedHashMap handlers = (LinkedHashMap) spec.handlers;
            Object list = handlers.get(stateKClass);
            List list2 = (List) (list == null ? MapUtils.putNewList(handlers, stateKClass) : list);
            List list3 = list2;
            list3.add(holder);
        }


        return new MachineFlow(TransitionKt.buildTransitionGraph(spec));
    }


    @Override
    public final MviIntentHolder intentHolder() {
        // Returns the instance created in the constructor, the one whose intents the property
        // references read.
        return navigationIntents;
    }
}
