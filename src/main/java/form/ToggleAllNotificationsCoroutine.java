/*
 * Implements two suspend handlers of the settings view model, chosen by classId. Handler 0 sets
 * every visible checkbox field to the form state's allNotificationsEnabled value. Handler 1
 * refreshes, or, when the form has changes, shows a confirmation dialog whose continue action is a
 * ScreenEffect. invoke builds a fresh instance carrying the form state and runs its body at once;
 * neither body suspends, so each returns Unit directly.
 */
package form;

import account.NotificationChannel2;

import com.litefinance.cabinet.R;

import continuation.Continuation;

import coroutines.SuspendLambda;

import app.feedback2.ConfirmContent;

import app.form3.CheckboxField;
import app.form3.CheckboxValue;
import app.form3.Form;

import functions.QuadFunction;

import intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import resource2.Res;

import result.ResultUtils;

import app.ui2.StatusFilters;

public final class ToggleAllNotificationsCoroutine extends SuspendLambda implements QuadFunction {
    /**
     * invoke sets this on the fresh instance before invokeSuspend reads it. It stays null on the
     * instance that only acts as a factory.
     */
    public FormViewState formState;
    public final int classId;
    public final SettingsViewModel viewModel;

    public ToggleAllNotificationsCoroutine(SettingsViewModel settingsViewModel, Continuation continuation, int i) {
        super(4, continuation);
        this.classId = i;
        this.viewModel = settingsViewModel;
    }

    @Override // functions.QuadFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The two handlers receive the form state at different positions: the second argument for
        // classId 0 and the first for any other value. The continuation is always the fourth
        // argument.
        switch (this.classId) {
            case 0:
                Continuation continuation = (Continuation) obj4;
                ToggleAllNotificationsCoroutine toggleAllNotificationsCoroutine = new ToggleAllNotificationsCoroutine(this.viewModel, continuation, 0);
                toggleAllNotificationsCoroutine.formState = (FormViewState) obj2;
                return toggleAllNotificationsCoroutine.invokeSuspend(Unit.INSTANCE);
            default:
                Continuation continuation2 = (Continuation) obj4;
                ToggleAllNotificationsCoroutine toggleAllNotificationsCoroutine2 = new ToggleAllNotificationsCoroutine(this.viewModel, continuation2, 1);
                toggleAllNotificationsCoroutine2.formState = (FormViewState) obj;
                return toggleAllNotificationsCoroutine2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        switch (this.classId) {
            case 0:
                FormViewState formViewState = this.formState;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Reads the current form from the view model's state flow. Only visible fields are
                // considered, and if none of them is a CheckboxField the loop does nothing.
                Iterable iterable = (Iterable) ((Form) this.viewModel.state.flow.getValue()).visibleFields;
                ArrayList arrayList = new ArrayList();
                for (Object field : iterable) {
                    if (field instanceof CheckboxField) {
                        arrayList.add(field);
                    }
                }
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    CheckboxField checkboxField = (CheckboxField) it.next();
                    // Every checkbox gets the same value through politicalExposure, keyed by the
                    // field id. For example, allNotificationsEnabled true gives each of them a
                    // CheckboxValue of true.
                    this.viewModel.screenArgs.politicalExposure.updateData(checkboxField.id, new CheckboxValue(formViewState.allNotificationsEnabled));
                }
                return Unit.INSTANCE;
            default:
                FormViewState formViewState2 = this.formState;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Without changes the screen is simply refreshed and no dialog is shown.
                if (formViewState2.formWasChanged) {
                    SettingsViewModel settingsViewModel = this.viewModel;
                    NotificationChannel2 id = settingsViewModel.repository.getId();
                    SettingsViewModel settingsViewModel2 = this.viewModel;
                    // classId 2 makes the continue action copy the error-state form into the
                    // exposure model and then refresh.
                    ScreenEffect screenEffect = new ScreenEffect(settingsViewModel2, 2);
                    Res singleFilter = StatusFilters.singleFilter(R.string.notifications_alertCancel_title);
                    // The message depends on the notification channel's ordinal: 0 to 3 each pick
                    // their own string, for example ordinal 1 picks the push message. Any other
                    // ordinal throws NoWhenBranchMatchedException, so no dialog is shown.
                    int ordinal = id.ordinal();
                    Res singleFilter2;
                    if (ordinal == 0) {
                        singleFilter2 = StatusFilters.singleFilter(R.string.emailNotifications_alertCancel_message);
                    } else if (ordinal == 1) {
                        singleFilter2 = StatusFilters.singleFilter(R.string.pushNotifications_alertCancel_message);
                    } else if (ordinal == 2) {
                        singleFilter2 = StatusFilters.singleFilter(R.string.smsNotifications_alertCancel_message);
                    } else if (ordinal == 3) {
                        singleFilter2 = StatusFilters.singleFilter(R.string.dorvaRelNotifications_alertCancel_message);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Title, message, cancel label and continue label are passed in that order,
                    // followed by the continue action.
                    settingsViewModel.showDialog(new ConfirmContent(singleFilter, singleFilter2, StatusFilters.singleFilter(R.string.cancel), StatusFilters.singleFilter(R.string.continue_action), screenEffect, 140));
                } else {
                    this.viewModel.refresh();
                }
                return Unit.INSTANCE;
        }
    }
}
