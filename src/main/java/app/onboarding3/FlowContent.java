/*
 * Composes the registration flow screen when composer.T allows and calls W otherwise. The composed
 * path reads the state flow's current value as a RegistrationStatus, remembers a
 * ClassFilterFunction keyed on flowModel and gets a ScopeHolder from screen.compose. It passes
 * that holder's job with OnboardingStatus(false) to c2.b_2.k and casts the value to EuAware for
 * AppServices.local.a. The result goes with a ScreenContentLambda to c2.b_2.a, all between
 * d0(-230703547) and q(false).
 */
package app.onboarding3;

import app.state2.ViewModelState;
import app.trade.ui.TradeScreen;
import app.di7.AppComponent;
import app.ui.compose5.ComposeLambdaDispatcher;
import app.account.flow.ClassFilterFunction;
import app.state.ChatsSection;
import app.account3.ScopeHolder;
import app.ui.compose3.ScreenContentLambda;
import account.model.AppServices;
import account.model.EuAware;
import account.model.OnboardingStatus;

import jb0.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable body that hosts the registration flow screen and provides the
// collected status value to the screen content.
public final class FlowContent implements Function2 {

    /**
     * Its stateFlow is read on each composed pass and the value is cast to RegistrationStatus, so
     * the flow must carry that enum.
     */
    public final ViewModelState flowState;
    public final RegistrationFlowScreen screen;
    public final TradeScreen stateHolder;
    public final RegistrationStatus status;
    public final ComposeLambdaDispatcher onFinish;

    public FlowContent(ViewModelState flowState, RegistrationFlowScreen screen, TradeScreen stateHolder, int i, AppComponent flowModel, RegistrationStatus status, ComposeLambdaDispatcher onFinish) {
        this.flowState = flowState;
        this.screen = screen;
        this.stateHolder = stateHolder;
        // flowModel keys the remembered ClassFilterFunction, so a different instance here replaces
        // the cached function.
        this.flowModel = flowModel;
        this.status = status;
        this.onFinish = onFinish;
    }

    public final AppComponent flowModel;

    @Override
    public final Object invoke(Object block, Object version) {
        c2.n_2 composer = (c2.n_2) block;
        int $changed = ((Number) version).intValue();
        if (composer.T($changed & 1, ($changed & 3) != 2)) {
            Object value = c2.b_2.l(u_2.g(flowState.stateFlow), null, composer, 1).getValue();
            // The TradeScreen passed as stateHolder must also be an AppComponent, or this cast
            // throws.
            AppComponent component = (AppComponent) stateHolder;
            RegistrationStatus status = (RegistrationStatus) value;
            composer.d0(-230703547);
            ChatsSection.ChatsContent(6, composer, false);
            boolean invalid = composer.g(flowModel);
            Object rememberedValue = composer.O();
            // Rebuilt when composer.g returns true for flowModel or when the slot still holds the
            // empty marker, as on first composition; otherwise the stored function is reused.
            if (invalid || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = new ClassFilterFunction(25, flowModel);
                composer.o0(rememberedValue);
            }
            Function1 block2 = (Function1) rememberedValue;
            // RegistrationFlowScreen.compose runs block2 only while its own slot is empty, so the
            // ScopeHolder is created once and then reused.
            ScopeHolder flowHost = (ScopeHolder) screen.compose(block2, composer, 48);
            OnboardingStatus defaultStatus = new OnboardingStatus(false);
            c2.q2_2 s2 =
                    c2.b_2.k(flowHost.job, defaultStatus, null, composer, 48, 2);
            c2.p1_2 s3 = AppServices.local.a((EuAware) s2.getValue());
            ComposeLambdaDispatcher dispatcher = onFinish;
            // ScreenContentLambda receives the local status value collected above, not the
            // constructor field.
            c2.b_2.a(s3, k2.c_2.e(-615737976, true, new ScreenContentLambda(1, screen, status, dispatcher), composer), composer, 56);
            composer.q(false);
        } else {
            composer.W();
        }
        return Unit.INSTANCE;
    }
}
