/*
 * Builds the result for one flow step. When invoked with a ComposeScope, it first launches a job
 * in the stored coroutine scope and then returns a FlowStepResult carrying the same inputs. For
 * indexes 0 to 17, the index both picks the job and is passed on, so the job and the result share
 * that number. Any other index launches a SocketEventHandler on the step cast to AppComponent2 and
 * tags the result 18. The ViewModelRegistry goes only to the result, while the data store, view
 * model state and step go to both the job and the result.
 */
package app.screen;

import app.coroutine.state.Coroutines;
import app.di7.AppComponent2;
import app.registry.ViewModelRegistry;
import app.state2.StateSource;
import app.state2.ViewModelState;
import app.task.ComposeScope;
import app.trade.ui.TradeScreen;
import app.trading.SocketEventHandler;

import kotlin.jvm.functions.Function1;

/**
 * All fields are final and set once, so each invocation launches a new job against the same scope
 * and objects.
 */
public final class StepFactory implements Function1 {
    /**
     * Selects the branch. Values 0 to 17 have their own cases, and any other value, including 18
     * and negatives, takes the default.
     */
    public final int index;
    /**
     * The scope given to every Coroutines.launch call, also stored in each FlowStepResult.
     */
    public final gb0.b0_2 scope;
    /**
     * The data store passed to each job and each result.
     */
    public final StateSource navigator;
    /**
     * Passed to each job right after the data store, and to each result right after the step.
     */
    public final ViewModelState controller;
    /**
     * The screen state for the step. In the default branch it must also be an AppComponent2, or
     * the cast throws ClassCastException.
     */
    public final TradeScreen step;
    /**
     * A registry that only the returned FlowStepResult receives; no job is given it.
     */
    public final ViewModelRegistry state;

    /**
     * Parameters come in the same order FlowStepResult takes its arguments, so each case forwards
     * them one to one.
     */
    public StepFactory(int i, TradeScreen tradeScreen, ViewModelState viewModelState, StateSource dataStore, gb0.b0_2 coroutineScope, ViewModelRegistry viewModelRegistry) {
        this.index = i;
        this.scope = coroutineScope;
        this.navigator = dataStore;
        this.controller = viewModelState;
        this.step = tradeScreen;
        this.state = viewModelRegistry;
    }

    /**
     * The job is launched before the return, so it is already submitted when the caller gets the
     * result. If launch throws, no result is returned.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Example: index 5 builds a CountryCodeFormatter with 5, launches it and returns
        // FlowStepResult with 5. Index 30 goes to the default, launches a SocketEventHandler with
        // 2 and returns FlowStepResult with 18.
        switch (this.index) {
            case 0:
                // The cast throws ClassCastException for anything other than a ComposeScope,
                // before any job starts.
                ComposeScope initializeWithScope = (ComposeScope) obj;
                // Fields are read on every call; nothing is cached between invocations.
                TradeScreen tradeScreen = this.step;
                StateSource dataStore = this.navigator;
                ViewModelState viewModelState = this.controller;
                // In every case from 0 to 17, the last argument equals the case number, and the
                // fourth argument is null.
                CountryCodeFormatter countryCodeFormatter = new CountryCodeFormatter(dataStore, viewModelState, tradeScreen, null, 0);
                // Every branch launches with the same arguments: the scope, two nulls, the job and
                // 3.
                Coroutines.launch(this.scope, null, null, countryCodeFormatter, 3);
                // The index given here matches the one given to the formatter just launched.
                return new FlowStepResult(0, this.step, this.controller, this.navigator, this.scope, this.state);
            case 1:
                ComposeScope initializeWithScope2 = (ComposeScope) obj;
                TradeScreen tradeScreen2 = this.step;
                StateSource dataStore2 = this.navigator;
                ViewModelState viewModelState2 = this.controller;
                // Case 1 mirrors case 0 with 1 in both places, and the later numbered cases follow
                // the same shape.
                CountryCodeFormatter countryCodeFormatter2 = new CountryCodeFormatter(dataStore2, viewModelState2, tradeScreen2, null, 1);
                Coroutines.launch(this.scope, null, null, countryCodeFormatter2, 3);
                return new FlowStepResult(1, this.step, this.controller, this.navigator, this.scope, this.state);
            case 2:
                ComposeScope initializeWithScope3 = (ComposeScope) obj;
                TradeScreen tradeScreen3 = this.step;
                StateSource dataStore3 = this.navigator;
                ViewModelState viewModelState3 = this.controller;
                CountryCodeFormatter countryCodeFormatter3 = new CountryCodeFormatter(dataStore3, viewModelState3, tradeScreen3, null, 2);
                Coroutines.launch(this.scope, null, null, countryCodeFormatter3, 3);
                return new FlowStepResult(2, this.step, this.controller, this.navigator, this.scope, this.state);
            case 3:
                ComposeScope initializeWithScope4 = (ComposeScope) obj;
                TradeScreen tradeScreen4 = this.step;
                StateSource dataStore4 = this.navigator;
                ViewModelState viewModelState4 = this.controller;
                CountryCodeFormatter countryCodeFormatter4 = new CountryCodeFormatter(dataStore4, viewModelState4, tradeScreen4, null, 3);
                Coroutines.launch(this.scope, null, null, countryCodeFormatter4, 3);
                return new FlowStepResult(3, this.step, this.controller, this.navigator, this.scope, this.state);
            case 4:
                ComposeScope initializeWithScope5 = (ComposeScope) obj;
                TradeScreen tradeScreen5 = this.step;
                StateSource dataStore5 = this.navigator;
                ViewModelState viewModelState5 = this.controller;
                CountryCodeFormatter countryCodeFormatter5 = new CountryCodeFormatter(dataStore5, viewModelState5, tradeScreen5, null, 4);
                Coroutines.launch(this.scope, null, null, countryCodeFormatter5, 3);
                return new FlowStepResult(4, this.step, this.controller, this.navigator, this.scope, this.state);
            case 5:
                ComposeScope initializeWithScope6 = (ComposeScope) obj;
                TradeScreen tradeScreen6 = this.step;
                StateSource dataStore6 = this.navigator;
                ViewModelState viewModelState6 = this.controller;
                CountryCodeFormatter countryCodeFormatter6 = new CountryCodeFormatter(dataStore6, viewModelState6, tradeScreen6, null, 5);
                Coroutines.launch(this.scope, null, null, countryCodeFormatter6, 3);
                return new FlowStepResult(5, this.step, this.controller, this.navigator, this.scope, this.state);
            case 6:
                ComposeScope initializeWithScope7 = (ComposeScope) obj;
                TradeScreen tradeScreen7 = this.step;
                StateSource dataStore7 = this.navigator;
                ViewModelState viewModelState7 = this.controller;
                CountryCodeFormatter countryCodeFormatter7 = new CountryCodeFormatter(dataStore7, viewModelState7, tradeScreen7, null, 6);
                Coroutines.launch(this.scope, null, null, countryCodeFormatter7, 3);
                return new FlowStepResult(6, this.step, this.controller, this.navigator, this.scope, this.state);
            case 7:
                ComposeScope initializeWithScope8 = (ComposeScope) obj;
                TradeScreen tradeScreen8 = this.step;
                StateSource dataStore8 = this.navigator;
                ViewModelState viewModelState8 = this.controller;
                CountryCodeFormatter countryCodeFormatter8 = new CountryCodeFormatter(dataStore8, viewModelState8, tradeScreen8, null, 7);
                Coroutines.launch(this.scope, null, null, countryCodeFormatter8, 3);
                // Every numbered case passes the same fields plus its index; only the number
                // changes.
                return new FlowStepResult(7, this.step, this.controller, this.navigator, this.scope, this.state);
            case 8:
                ComposeScope initializeWithScope9 = (ComposeScope) obj;
                TradeScreen tradeScreen9 = this.step;
                StateSource dataStore9 = this.navigator;
                ViewModelState viewModelState9 = this.controller;
                CountryCodeFormatter countryCodeFormatter9 = new CountryCodeFormatter(dataStore9, viewModelState9, tradeScreen9, null, 8);
                Coroutines.launch(this.scope, null, null, countryCodeFormatter9, 3);
                return new FlowStepResult(8, this.step, this.controller, this.navigator, this.scope, this.state);
            case 9:
                ComposeScope initializeWithScope10 = (ComposeScope) obj;
                TradeScreen tradeScreen10 = this.step;
                StateSource dataStore10 = this.navigator;
                ViewModelState viewModelState10 = this.controller;
                CountryCodeFormatter countryCodeFormatter10 = new CountryCodeFormatter(dataStore10, viewModelState10, tradeScreen10, null, 9);
                Coroutines.launch(this.scope, null, null, countryCodeFormatter10, 3);
                return new FlowStepResult(9, this.step, this.controller, this.navigator, this.scope, this.state);
            case 10:
                ComposeScope initializeWithScope11 = (ComposeScope) obj;
                TradeScreen tradeScreen11 = this.step;
                StateSource dataStore11 = this.navigator;
                ViewModelState viewModelState11 = this.controller;
                CountryCodeFormatter countryCodeFormatter11 = new CountryCodeFormatter(dataStore11, viewModelState11, tradeScreen11, null, 10);
                Coroutines.launch(this.scope, null, null, countryCodeFormatter11, 3);
                return new FlowStepResult(10, this.step, this.controller, this.navigator, this.scope, this.state);
            case 11:
                ComposeScope initializeWithScope12 = (ComposeScope) obj;
                TradeScreen tradeScreen12 = this.step;
                StateSource dataStore12 = this.navigator;
                ViewModelState viewModelState12 = this.controller;
                CountryCodeFormatter countryCodeFormatter12 = new CountryCodeFormatter(dataStore12, viewModelState12, tradeScreen12, null, 11);
                Coroutines.launch(this.scope, null, null, countryCodeFormatter12, 3);
                return new FlowStepResult(11, this.step, this.controller, this.navigator, this.scope, this.state);
            case 12:
                ComposeScope initializeWithScope13 = (ComposeScope) obj;
                TradeScreen tradeScreen13 = this.step;
                StateSource dataStore13 = this.navigator;
                ViewModelState viewModelState13 = this.controller;
                CountryCodeFormatter countryCodeFormatter13 = new CountryCodeFormatter(dataStore13, viewModelState13, tradeScreen13, null, 12);
                Coroutines.launch(this.scope, null, null, countryCodeFormatter13, 3);
                return new FlowStepResult(12, this.step, this.controller, this.navigator, this.scope, this.state);
            case 13:
                ComposeScope initializeWithScope14 = (ComposeScope) obj;
                TradeScreen tradeScreen14 = this.step;
                StateSource dataStore14 = this.navigator;
                ViewModelState viewModelState14 = this.controller;
                CountryCodeFormatter countryCodeFormatter14 = new CountryCodeFormatter(dataStore14, viewModelState14, tradeScreen14, null, 13);
                Coroutines.launch(this.scope, null, null, countryCodeFormatter14, 3);
                return new FlowStepResult(13, this.step, this.controller, this.navigator, this.scope, this.state);
            case 14:
                ComposeScope initializeWithScope15 = (ComposeScope) obj;
                TradeScreen tradeScreen15 = this.step;
                StateSource dataStore15 = this.navigator;
                ViewModelState viewModelState15 = this.controller;
                CountryCodeFormatter countryCodeFormatter15 = new CountryCodeFormatter(dataStore15, viewModelState15, tradeScreen15, null, 14);
                Coroutines.launch(this.scope, null, null, countryCodeFormatter15, 3);
                return new FlowStepResult(14, this.step, this.controller, this.navigator, this.scope, this.state);
            case 15:
                ComposeScope initializeWithScope16 = (ComposeScope) obj;
                TradeScreen tradeScreen16 = this.step;
                StateSource dataStore16 = this.navigator;
                ViewModelState viewModelState16 = this.controller;
                CountryCodeFormatter countryCodeFormatter16 = new CountryCodeFormatter(dataStore16, viewModelState16, tradeScreen16, null, 15);
                Coroutines.launch(this.scope, null, null, countryCodeFormatter16, 3);
                return new FlowStepResult(15, this.step, this.controller, this.navigator, this.scope, this.state);
            case 16:
                ComposeScope initializeWithScope17 = (ComposeScope) obj;
                TradeScreen tradeScreen17 = this.step;
                StateSource dataStore17 = this.navigator;
                ViewModelState viewModelState17 = this.controller;
                CountryCodeFormatter countryCodeFormatter17 = new CountryCodeFormatter(dataStore17, viewModelState17, tradeScreen17, null, 16);
                Coroutines.launch(this.scope, null, null, countryCodeFormatter17, 3);
                return new FlowStepResult(16, this.step, this.controller, this.navigator, this.scope, this.state);
            case 17:
                ComposeScope initializeWithScope18 = (ComposeScope) obj;
                TradeScreen tradeScreen18 = this.step;
                StateSource dataStore18 = this.navigator;
                ViewModelState viewModelState18 = this.controller;
                CountryCodeFormatter countryCodeFormatter18 = new CountryCodeFormatter(dataStore18, viewModelState18, tradeScreen18, null, 17);
                Coroutines.launch(this.scope, null, null, countryCodeFormatter18, 3);
                // 17 is the highest index with its own formatter case.
                return new FlowStepResult(17, this.step, this.controller, this.navigator, this.scope, this.state);
            default:
                ComposeScope initializeWithScope19 = (ComposeScope) obj;
                // The cast runs before anything is launched, so a step that is not an
                // AppComponent2 fails with ClassCastException and starts no job.
                AppComponent2 appComponent2 = (AppComponent2) this.step;
                StateSource dataStore19 = this.navigator;
                ViewModelState viewModelState19 = this.controller;
                // The handler always gets 2, whatever the index, unlike the formatter cases, which
                // pass the index.
                SocketEventHandler socketEventHandler = new SocketEventHandler(dataStore19, viewModelState19, appComponent2, null, 2);
                Coroutines.launch(this.scope, null, null, socketEventHandler, 3);
                // The result is tagged 18 whatever the index, so index 18 and index 99 produce the
                // same kind of result.
                return new FlowStepResult(18, appComponent2, this.controller, this.navigator, this.scope, this.state);
        }
    }
}
