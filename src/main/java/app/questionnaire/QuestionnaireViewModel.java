/*
 * Drives the questionnaire screen. It owns its own QuestionnaireIntents, and in createState it
 * builds a transition graph from an initial state plus one handler per intent or external flow.
 * The initial state depends on whether the loaded questionnaire carries a date. The handlers reach
 * back into the host form view model and the menu navigator for loading, closing and navigation.
 * CloseSuspendAction, CloseAction and the other lambdas hold a reference to this view model and
 * call its members when intents fire.
 */
package app.questionnaire;

import account.ContentLoadStatus;
import account.DatedItem;
import app.chat4.ActionSuspendLambda;
import app.coroutine2.MapUtils;
import app.common.ScreenSpec;
import app.compose.SessionLambda;
import app.copier.ScreenContentLambda;
import app.copier.StateAccessor;
import app.ralvovo.ActionCoroutine;
import app.coroutine.Binder;
import app.deposit.ProfitLossMapper;
import app.details.BaseViewModel;
import app.details.NoOpViewModel;
import app.finance.model.ProfitLossConfig;
import app.menu.Currency2;
import app.menu.MenuActionListener;
import app.mvi.MviIntentHolder;
import app.navigation.MenuNavigator;
import app.profile.FormViewModel;
import app.profile.security.StateUpdateLambda;
import app.coroutine.ActionDispatcher;
import app.transitions.MachineConfig;
import app.transitions.StateHolder;
import app.ui2.StatusFilters;
import app.ui2.TransitionKt;
import app.util3.ProfitLossFactory;
import app.util3.UiFormatUtils;
import resource2.Res;

import com.litefinance.cabinet.R;

import kotlin.jvm.internal.Reflection;

import java.time.LocalDate;
import java.time.Period;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class QuestionnaireViewModel extends NoOpViewModel {
    /**
     * Host form view model. Its riskAcceptanceForm goes to the superclass, its postcodeState flow
     * is observed in createState, and CloseAction calls its setLoading.
     */
    public final FormViewModel host;
    public final QuestionnaireIntents intents;
    public final MenuActionListener navigator;
    /**
     * Loaded questionnaire content; only a DatedItem produces the completed state.
     */
    public final ContentLoadStatus questionnaire;

    public QuestionnaireViewModel(FormViewModel formViewModel, MenuNavigator menuNavigator, ContentLoadStatus contentLoadStatus) {
        super(formViewModel.riskAcceptanceForm);
        this.host = formViewModel;
        this.navigator = menuNavigator;
        this.questionnaire = contentLoadStatus;
        // One intent holder per view model. getIntentHolder returns it, and createState reads its
        // flows through the property references.
        this.intents = new QuestionnaireIntents();
    }

    @Override
    public final MviIntentHolder getIntentHolder() {
        return this.intents;
    }

    @Override
    public final ActionDispatcher createState() {
        KClass stateClass;
        // Every handler is registered under this single state class key in the spec's entries map.
        ScreenSpec screenSpec = new ScreenSpec(stateClass = Reflection.factory.getOrCreateKotlinClass(InternalTransferOption.class));
        LinkedHashMap entries = (LinkedHashMap) screenSpec.entries;
        QuestionnaireState dated;
        ContentLoadStatus contentLoadStatus = this.questionnaire;
        if (contentLoadStatus instanceof DatedItem) {
            DatedItem datedItem = (DatedItem) contentLoadStatus;
            LocalDate applicationDate = datedItem.date();
            LocalDate availableDate;
            // availableDate is derived from the application date and a 30-day Period, and stays
            // null when the item has no date.
            if (applicationDate != null) {
                availableDate = applicationDate.L(Period.ofDays(30));
            } else {
                availableDate = null;
            }
            LocalDate applicationDate2 = datedItem.date();
            String applicationText;
            if (applicationDate2 != null) {
                applicationText = applicationDate2.format(UiFormatUtils.longDateFormatter());
            } else {
                applicationText = null;
            }
            String emptyText = "";
            if (applicationText == null) {
                // A missing date becomes an empty string, so CompletedState never receives a null
                // date text.
                applicationText = "";
            }
            String availableText;
            if (availableDate != null) {
                availableText = availableDate.format(UiFormatUtils.longDateFormatter());
            } else {
                availableText = null;
            }
            // The template gets the available date text, or an empty string when there is no date,
            // so the message argument is never null.
            Res message = StatusFilters.filterOf(R.string.questionnaire_info_availableAtTemplate, availableText != null ? availableText : emptyText);
            // Resending opens only strictly after availableDate. On that day compareTo returns 0
            // and the flag is false, and a day later it is positive and the flag is true. With no
            // date the flag stays false.
            boolean resendAvailable = availableDate != null && LocalDate.now().compareTo(availableDate) > 0;
            dated = new CompletedState(applicationText, message, resendAvailable);
        } else {
            // Content without a date starts in an AppContainer state built with a null argument.
            dated = new AppContainer(null);
        }
        // The questionnaire state is wrapped together with Currency2.INSTANCE, and an
        // ActionCoroutine on this view model is paired with it as the initial action.
        InternalTransferOption initialState = new InternalTransferOption(Currency2.INSTANCE, dated);
        ActionCoroutine initialAction = new ActionCoroutine(this, null, 12);
        screenSpec.pair = new Pair<>(initialState, initialAction);

        // every handler is appended to the list kept for the state class
        jb0.n1_2 navigateBackFlow = getIntentFlow(NavigateBackProperty.instance);
        StateHolder navigateBackHolder = new StateHolder(navigateBackFlow);
        // The navigate-back intent sets only a pending handler.
        navigateBackHolder.pendingState = new ActionSuspendLambda(this, null, 9);
        // The first registration creates the list through MapUtils.putNewList, and later
        // registrations reuse the list found in entries.
        Object navigateBackList = entries.get(stateClass);
        ((Collection) (List) (navigateBackList == null ? MapUtils.putNewList(entries, stateClass) : navigateBackList)).add(navigateBackHolder);

        jb0.n1_2 closeFlow = getIntentFlow(CloseProperty.instance);
        StateHolder closeHolder = new StateHolder(closeFlow);
        // Close first asks for confirmation: kind 2 shows the exit dialog, and the CloseAction
        // inside it then closes the screen.
        closeHolder.pendingState = new CloseSuspendAction(this, null, 2);
        Object closeList = entries.get(stateClass);
        ((Collection) (List) (closeList == null ? MapUtils.putNewList(entries, stateClass) : closeList)).add(closeHolder);

        jb0.i_2 postcodeState = this.host.postcodeState;
        // Besides the intents, the host's postcode state flow is observed, with a
        // StateUpdateLambda set as its active handler.
        StateHolder postcodeHolder = new StateHolder(postcodeState);
        postcodeHolder.activeState = new StateUpdateLambda(3, null, 22);
        Object postcodeList = entries.get(stateClass);
        ((Collection) (List) (postcodeList == null ? MapUtils.putNewList(entries, stateClass) : postcodeList)).add(postcodeHolder);

        // Screen setup runs between registrations. The holders added after it go into the same
        // entries map of screenSpec.
        BaseViewModel.setupScreen(this, screenSpec, new ScreenContentLambda(21), new StateAccessor(13), new Binder(16, this), null, null, new ScreenContentLambda(22), null, 216);

        // A profit-loss mapper built from ProfitLossConfig.INSTANCE is registered the same way as
        // the flows.
        ProfitLossMapper profitLossMapper = ProfitLossFactory.create(ProfitLossConfig.INSTANCE);
        StateHolder profitLossHolder = new StateHolder(profitLossMapper);
        profitLossHolder.activeState = new StateUpdateLambda(3, null, 21);
        Object profitLossList = entries.get(stateClass);
        ((Collection) (List) (profitLossList == null ? MapUtils.putNewList(entries, stateClass) : profitLossList)).add(profitLossHolder);

        jb0.n1_2 resendFlow = getIntentFlow(ResendProperty.instance);
        StateHolder resendHolder = new StateHolder(resendFlow);
        // Resend is the only holder with both fields set. A SessionLambda is its active handler,
        // and a kind-0 CloseSuspendAction, which refreshes state, is its pending one.
        resendHolder.activeState = new SessionLambda(this, null, 4);
        resendHolder.pendingState = new CloseSuspendAction(this, null, 0);
        Object resendList = entries.get(stateClass);
        ((Collection) (List) (resendList == null ? MapUtils.putNewList(entries, stateClass) : resendList)).add(resendHolder);

        jb0.n1_2 contactSupportFlow = getIntentFlow(ContactSupportProperty.instance);
        StateHolder contactSupportHolder = new StateHolder(contactSupportFlow);
        // Contact support sends the support menu item to the navigator through a kind-1
        // CloseSuspendAction.
        contactSupportHolder.pendingState = new CloseSuspendAction(this, null, 1);
        Object contactSupportList = entries.get(stateClass);
        ((Collection) (List) (contactSupportList == null ? MapUtils.putNewList(entries, stateClass) : contactSupportList)).add(contactSupportHolder);

        // Built from screenSpec once all six holders are in entries; the dispatcher wraps the
        // resulting configuration.
        MachineConfig machineConfig = TransitionKt.buildTransitionGraph(screenSpec);
        return new ActionDispatcher(machineConfig);
    }
}
