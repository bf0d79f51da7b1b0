package app.registration3;

import app.common.ScreenSpec;
import app.compose4.ValueMapper;
import app.contest2.ContestIntentHandler;
import app.coroutine2.MapUtils;
import app.details.BaseViewModel;
import app.form3.CheckboxValue;
import app.form3.DateValue;
import app.form3.Form;
import app.form3.FormField2;
import app.form3.FormOption;
import app.form3.FormValue;
import app.form3.InputValue;
import app.form3.NotSelected;
import app.form3.OptionId;
import app.form3.PasswordValue;
import app.form3.SelectorPlaceholder;
import app.menu.Currency2;
import app.mvi.MviIntentHolder;
import app.signup.RegistrationDependencies;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import twofactor.ComposeLambdaDispatcher;
import app.ui2.TransitionKt;

import java.time.format.DateTimeFormatter;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * View model for the registration screen, built over the form store from its dependencies.
 * buildFlow starts from a FormViewState with the default currency. It attaches the navigateBack
 * handler, which dispatches the continue intent, and the updateForm handler, which refreshes
 * state. It then hands the spec to setupScreen with a result callback that submits the form and an
 * error callback, and builds the transition graph. formatFieldValue turns the country field's
 * current value into a string, or null.
 */
public final class RegistrationViewModel extends BaseViewModel {
    /**
     * Created with the view model and returned by getIntentHolder, so the property references used
     * in buildFlow read their factories from this instance.
     */
    public final RegistrationModel formModel = new RegistrationModel();

    public RegistrationViewModel(RegistrationDependencies dependencies) {
        super(dependencies.formStore);
    }

    @Override
    public final MachineFlow buildFlow() {
        KClass stateClass;
        ScreenSpec $this$buildFlow = new ScreenSpec(stateClass = Reflection.getOrCreateKotlinClass(FormViewState.class));
        // The initial state is paired with a handler that holds this view model.
        $this$buildFlow.binding = new Pair(new FormViewState(Currency2.defaultCurrency), new ContestIntentHandler(this, null, 22));
        StateHolder it = new StateHolder(stateFlowOf(RegistrationNavigateBackProperty.navigateBackProperty));
        it.pendingState = new RegistrationSuspendLambda(this, null, 0);
        // Handlers are grouped per state class; the list is created on first use.
        LinkedHashMap handlers = (LinkedHashMap) $this$buildFlow.handlers;
        Object backHandlers = handlers.get(stateClass);
        ((List) (backHandlers == null ? MapUtils.putNewList(handlers, stateClass) : backHandlers)).add(it);
        StateHolder it2 = new StateHolder(stateFlowOf(UpdateFormProperty.updateFormProperty));
        it2.pendingState = new RegistrationSuspendLambda(this, null, 1);
        // The back handler has already created this list, so updateForm is appended after it.
        Object formHandlers = handlers.get(stateClass);
        ((List) (formHandlers == null ? MapUtils.putNewList(handlers, stateClass) : formHandlers)).add(it2);
        // Kind 0 handles a signup result by submitting the form; kind 1 handles errors.
        BaseViewModel.setupScreen(this, $this$buildFlow, new ComposeLambdaDispatcher(22), new ValueMapper(18), new RegistrationErrorHandler(this, 0), null, new RegistrationErrorHandler(this, 1), null, null, 232);
        return new MachineFlow(TransitionKt.buildTransitionGraph($this$buildFlow));
    }

    @Override
    public final MviIntentHolder getIntentHolder() {
        return this.formModel;
    }

    /**
     * The state argument is ignored, and only the country field is read.
     */
    @Override
    public final Object formatFieldValue(Object state, Form form) {
        FormField2 field = form.getField(CountryFieldSection.countryKey);
        FormValue value = field != null ? field.getValue() : null;
        // A missing field or a field without a value gives null.
        if (value == null) {
            return null;
        }
        if (value instanceof CheckboxValue) {
            // For example, a checked box gives "true".
            return String.valueOf(((CheckboxValue) value).checked);
        }
        if (value instanceof DateValue) {
            // Formats the date as year-month-day separated by hyphens.
            return ((DateValue) value).date.format(DateTimeFormatter.ISO_LOCAL_DATE);
        }
        if (value instanceof InputValue) {
            return ((InputValue) value).text;
        }
        if (value instanceof PasswordValue) {
            return ((PasswordValue) value).text;
        }
        if (value instanceof OptionId) {
            return ((OptionId) value).value;
        }
        // Placeholder and unresolved option values give no string.
        if ((value instanceof NotSelected) || (value instanceof SelectorPlaceholder) || (value instanceof FormOption)) {
            return null;
        }
        // Any other FormValue subtype throws, so each new subtype needs its own branch here.
        throw new NoWhenBranchMatchedException();
    }
}
