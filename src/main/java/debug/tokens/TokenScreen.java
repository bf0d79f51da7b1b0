/*
 * View model for a token screen. It keeps the session and token collaborators and one
 * TokenIntents, and builds a state machine keyed to ViewState. createState registers, in order,
 * two transitions driven by data sources and seven driven by intents. Each transition has either a
 * reducer that returns a new state or an action that runs work, and all of them share one list
 * before buildTransitionGraph turns the spec into the MachineFlow that is returned.
 */
package debug.tokens;

import app.actions2.ActionCoroutine;
import collections.EmptyList;
import app.cabinet.copying.TradeStateReducer;
import dispatch.CoroutineDispatcherRef;
import app.form4.ScreenEffectCoroutine;
import flow.IntentFlow;
import flows.SharedStateFlow;
import app.ui2.TransitionKt;
import intents.MviIntentHolder;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.ui2.Transition;
import app.coroutine2.MapUtils;
import app.coroutine.ViewModel;
import app.trading.nav.TradingListener;
import reflect.Reflection;
import routing.TradingNavigator;
import app.auth.remote.AccountSessionStore;
import app.auth.remote.MultiStateSuspendLambda;
import app.auth.remote.SessionRepository;
import app.profile.settings.CoroutineLambda;
import app.common.ScreenSpec;
import app.chat.SuspendTask;
import app.trading.state.TradingViewModel;
import app.state7.ValidationStateLambda;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class TokenScreen extends ViewModel {

    public final TradingListener navigator;
    public final SessionRepository tokenRepository;
    public final TokenStore interactor;
    public final AccountSessionStore sessionStore;
    public final TradingViewModel resources;

    /**
     * Created in the constructor and returned by getIntents; the intents flows that createState
     * reads come from the property objects passed to toFlow.
     */
    public final TokenIntents intents;

    public TokenScreen(TradingNavigator navigator, SessionRepository tokenRepository, TokenStore interactor, AccountSessionStore sessionStore, TradingViewModel resources) {
        this.navigator = navigator;
        this.tokenRepository = tokenRepository;
        this.interactor = interactor;
        this.sessionStore = sessionStore;
        this.resources = resources;
        this.intents = new TokenIntents();
    }

    /**
     * A new spec is built and registered on each call.
     */
    @Override
    public final MachineFlow createState() {
        KClass kClass;
        // kClass is assigned inside the constructor call because it is also the key for every
        // transition list below.
        ScreenSpec spec = new ScreenSpec(kClass = Reflection.factory.createKClass(ViewState.class));
        // Starting state: no current token, no saved tokens, an empty label and "0000" as the PIN.
        ViewState initialState = new ViewState(null, EmptyList.INSTANCE, "", "0000");
        // The second element of the pair is null, so the start comes with no accompanying value.
        spec.initial = new Pair<>(initialState, null);

        // Each transition is appended to the list registered for the state class
        CoroutineDispatcherRef derivedState = this.sessionStore.derivedState;
        // The first source is the session store's derived state, reduced by a TradeStateReducer
        // that receives this view model.
        Transition sessionTransition = new Transition(derivedState);
        sessionTransition.reducer = new TradeStateReducer(this, null, 20);
        LinkedHashMap transitions = (LinkedHashMap) spec.transitions;
        // Every transition is registered under the same kClass, so only the first lookup can find
        // no list and call putNewList; later ones reuse that list, which keeps the order of
        // registration.
        Object sessionList = transitions.get(kClass);
        ((Collection) (List) (sessionList == null ? MapUtils.putNewList(transitions, kClass) : sessionList)).add(sessionTransition);

        SharedStateFlow tokenStore = this.interactor.tokenStore;
        Transition tokenTransition = new Transition(tokenStore);
        // Updates from the interactor's token store are reduced without a reference to this view
        // model.
        tokenTransition.reducer = new ValidationStateLambda(3, null, 14);
        Object tokenList = transitions.get(kClass);
        ((Collection) (List) (tokenList == null ? MapUtils.putNewList(transitions, kClass) : tokenList)).add(tokenTransition);

        IntentFlow navigateBackFlow = toFlow(NavigateBackProperty.INSTANCE);
        Transition navigateBackTransition = new Transition(navigateBackFlow);
        // Back navigation is an action rather than a reducer.
        navigateBackTransition.action = new ScreenEffectCoroutine(this, null, 13);
        Object navigateBackList = transitions.get(kClass);
        ((Collection) (List) (navigateBackList == null ? MapUtils.putNewList(transitions, kClass) : navigateBackList)).add(navigateBackTransition);

        IntentFlow saveCurrentTokenFlow = toFlow(SaveCurrentTokenProperty.INSTANCE);
        Transition saveCurrentTokenTransition = new Transition(saveCurrentTokenFlow);
        // Saving the current token is the only intent here that reduces state using this view
        // model.
        saveCurrentTokenTransition.reducer = new MultiStateSuspendLambda(this, null, 11);
        Object saveCurrentTokenList = transitions.get(kClass);
        ((Collection) (List) (saveCurrentTokenList == null ? MapUtils.putNewList(transitions, kClass) : saveCurrentTokenList)).add(saveCurrentTokenTransition);

        IntentFlow applyTokenFlow = toFlow(ApplyTokenProperty.INSTANCE);
        Transition applyTokenTransition = new Transition(applyTokenFlow);
        // Applying, deleting and clearing all run as actions built with this view model.
        applyTokenTransition.action = new ActionCoroutine(this, null, 6);
        Object applyTokenList = transitions.get(kClass);
        ((Collection) (List) (applyTokenList == null ? MapUtils.putNewList(transitions, kClass) : applyTokenList)).add(applyTokenTransition);

        IntentFlow deleteTokenFlow = toFlow(DeleteTokenProperty.INSTANCE);
        Transition deleteTokenTransition = new Transition(deleteTokenFlow);
        deleteTokenTransition.action = new CoroutineLambda(this, null, 17);
        Object deleteTokenList = transitions.get(kClass);
        ((Collection) (List) (deleteTokenList == null ? MapUtils.putNewList(transitions, kClass) : deleteTokenList)).add(deleteTokenTransition);

        IntentFlow updateInputPinFlow = toFlow(UpdateInputPinProperty.INSTANCE);
        Transition updateInputPinTransition = new Transition(updateInputPinFlow);
        // The PIN and label updates share TokenSanitizer and differ only in its kind, 0 for the
        // PIN and 1 for the label.
        updateInputPinTransition.reducer = new TokenSanitizer(3, null, 0);
        Object updateInputPinList = transitions.get(kClass);
        ((Collection) (List) (updateInputPinList == null ? MapUtils.putNewList(transitions, kClass) : updateInputPinList)).add(updateInputPinTransition);

        IntentFlow updateInputLabelFlow = toFlow(UpdateInputLabelProperty.INSTANCE);
        Transition updateInputLabelTransition = new Transition(updateInputLabelFlow);
        updateInputLabelTransition.reducer = new TokenSanitizer(3, null, 1);
        Object updateInputLabelList = transitions.get(kClass);
        ((Collection) (List) (updateInputLabelList == null ? MapUtils.putNewList(transitions, kClass) : updateInputLabelList)).add(updateInputLabelTransition);

        IntentFlow clearSessionFlow = toFlow(ClearSessionProperty.INSTANCE);
        Transition clearSessionTransition = new Transition(clearSessionFlow);
        clearSessionTransition.action = new SuspendTask(this, null, 5);
        Object clearSessionList = transitions.get(kClass);
        ((Collection) (List) (clearSessionList == null ? MapUtils.putNewList(transitions, kClass) : clearSessionList)).add(clearSessionTransition);

        // The graph is built only after all nine transitions have been added; a transition added
        // after this call would not be part of the returned flow.
        MachineConfig config = TransitionKt.buildTransitionGraph(spec);
        return new MachineFlow(config);
    }

    @Override
    public final MviIntentHolder getIntents() {
        return intents;
    }
}
