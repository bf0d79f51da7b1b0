/*
 * Three-argument suspend step that merges a view state with a boolean into a new view state for
 * one of three owners, chosen by classId. invoke builds a fresh instance for the same classId,
 * stores the state and flag in it and runs invokeSuspend at once, which returns its result without
 * suspending. Branch 0 sets a flag on the account-details ViewState, branch 1 sets one on a
 * SignInViewState, and any other classId picks the instrument group on a SignalsViewState.
 */
package app.trading.intent;

import app.account5.OrderStatus;
import app.environment.AppEnvironment;
import app.instruments.InstrumentGroup;
import app.otp2.LoginViewModel;
import app.otp2.SignInViewState;
import app.signals.InstrumentTab;
import app.signals.SignalsTabFeature;
import app.signals.SignalsViewState;

import kotlin.Unit;

public final class StateReducer extends x70.i_2 implements e80.l {
    /**
     * classId must match the owner's type: 0 needs AccountDetailsViewModel, 1 needs
     * LoginViewModel, and anything else needs SignalsTabFeature, or the casts throw
     * ClassCastException.
     */
    public final int classId;
    public final jd0.e_2 owner;
    /**
     * state and enabled hold the inputs that invoke copies into the fresh instance; the instance
     * receiving invoke keeps its own values unchanged.
     */
    public Object state;
    public boolean enabled;

    public StateReducer(jd0.e_2 viewModel, v70.a_2 continuation, int i) {
        super(3, continuation);
        this.classId = i;
        this.owner = viewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        int i = this.classId;
        switch (i) {
            case 0: {
                ViewState viewState = (ViewState) p0;
                // Unboxing a null p1 throws NullPointerException.
                boolean booleanValue = (Boolean) p1;
                v70.a_2 continuation = (v70.a_2) p2;
                app.trading.intent.StateReducer stateReducer =
                        new app.trading.intent.StateReducer((AccountDetailsViewModel) this.owner, continuation, 0);
                stateReducer.state = viewState;
                stateReducer.enabled = booleanValue;
                // Because each call gets a new instance, invoke never writes to the reducer it was
                // called on.
                return stateReducer.invokeSuspend(Unit.a);
            }
            case 1: {
                SignInViewState signInViewState = (SignInViewState) p0;
                boolean booleanValue = (Boolean) p1;
                v70.a_2 continuation = (v70.a_2) p2;
                app.trading.intent.StateReducer stateReducer2 =
                        new app.trading.intent.StateReducer((LoginViewModel) this.owner, continuation, 1);
                stateReducer2.state = signInViewState;
                stateReducer2.enabled = booleanValue;
                return stateReducer2.invokeSuspend(Unit.a);
            }
            default: {
                SignalsViewState signalsViewState = (SignalsViewState) p0;
                boolean booleanValue = (Boolean) p1;
                v70.a_2 continuation = (v70.a_2) p2;
                app.trading.intent.StateReducer stateReducer3 =
                        new app.trading.intent.StateReducer((SignalsTabFeature) this.owner, continuation, 2);
                stateReducer3.state = signalsViewState;
                stateReducer3.enabled = booleanValue;
                return stateReducer3.invokeSuspend(Unit.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        int i = this.classId;
        jd0.e_2 viewModel = this.owner;
        switch (i) {
            case 0:
                ViewState viewState = (ViewState) this.state;
                boolean enabled = this.enabled;
                w70.a_2 coroutineSingletons = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a($result);
                // The flag is true only when enabled is true and the account status is CTrader;
                // for example, enabled true with any other status gives false.
                return ViewState.copy$default(viewState,
                        null,
                        false,
                        enabled && ((AccountDetailsViewModel) viewModel).account.status == OrderStatus.CTrader,
                        null, null, null, false, 123);
            case 1:
                SignInViewState signInViewState = (SignInViewState) this.state;
                boolean enabled2 = this.enabled;
                w70.a_2 coroutineSingletons2 = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a($result);
                // The flag is true whenever the source is Cabinet, whatever enabled is; otherwise
                // it follows enabled, so a non-Cabinet source with enabled false gives false.
                return SignInViewState.copy$default(signInViewState,
                        null,
                        ((LoginViewModel) viewModel).source == AppEnvironment.Cabinet || enabled2,
                        false, 5);
            default:
                SignalsViewState signalsViewState = (SignalsViewState) this.state;
                boolean enabled3 = this.enabled;
                w70.a_2 coroutineSingletons3 = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a($result);
                SignalsTabFeature signalsTabFeature = (SignalsTabFeature) viewModel;
                // Owners without an InstrumentTab keep the state as it is, whatever enabled is.
                if (!(signalsTabFeature.tabSpec instanceof InstrumentTab)) {
                    return signalsViewState;
                }
                // enabled true selects Favorite and false selects Currency.
                InstrumentGroup tab = enabled3 ? InstrumentGroup.Favorite : InstrumentGroup.Currency;
                return SignalsViewState.copy$default(signalsViewState, tab, null, null, false, 30);
        }
    }
}
