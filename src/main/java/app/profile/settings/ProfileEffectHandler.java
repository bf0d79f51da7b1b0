/*
 * Suspend handler with 26 variants, chosen by effectIndex, each running one settings-screen effect
 * against a SettingsViewModel. invoke receives two ViewStates, a Unit and a continuation, builds a
 * fresh handler with the same view model and index bound to that continuation, and runs its
 * invokeSuspend at once. Each variant then closes the view model, dispatches one action value,
 * opens a confirmation dialog wired to a ShowAlertAction, starts avatar picking or capture, or
 * sends on the profile request channel. No variant suspends: each does its one step and returns
 * Unit.
 */
package app.profile.settings;

import account.ContactType;
import account.KycSection;
import app.feedback2.ConfirmContent;
import app.profile.EditState;
import app.ui2.ActionSender;
import app.ui2.StatusFilters;
import com.litefinance.cabinet.R;
import kotlin.Unit;
import resource2.Res;

public final class ProfileEffectHandler extends x70.i_2 implements e80.m_2 {
    /**
     * Shared by every copy made in invoke, so all effects act on the same view model instance.
     */
    public final SettingsViewModel viewModel;
    /**
     * Values 0 to 24 pick their own case; any other value, negative included, runs the last
     * branch, which dispatches CentOption.
     */
    public final int effectIndex;

    public ProfileEffectHandler(SettingsViewModel settingsViewModel, v70.a_2 continuation, int i) {
        // Arity 4 matches invoke's four arguments: two ViewStates, a Unit and the continuation.
        super(4, continuation);
        this.effectIndex = i;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The casts run before any effect, so arguments of the wrong types fail with
        // ClassCastException and nothing happens.
        int effectIndex = this.effectIndex;
        ViewState viewState = (ViewState)obj;
        ViewState viewState2 = (ViewState)obj2;
        Unit unit = (Unit)obj3;
        v70.a_2 continuation = (v70.a_2)obj4;
        // Each case builds a new handler bound to the incoming continuation instead of running on
        // this one, so this instance is never tied to a single call and can serve repeated
        // triggers. The default builds index 25, which lands in invokeSuspend's default branch.
        switch (effectIndex) {
            case 0:
                return new ProfileEffectHandler(viewModel, continuation, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new ProfileEffectHandler(viewModel, continuation, 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                return new ProfileEffectHandler(viewModel, continuation, 2).invokeSuspend(Unit.INSTANCE);
            case 3:
                return new ProfileEffectHandler(viewModel, continuation, 3).invokeSuspend(Unit.INSTANCE);
            case 4:
                return new ProfileEffectHandler(viewModel, continuation, 4).invokeSuspend(Unit.INSTANCE);
            case 5:
                return new ProfileEffectHandler(viewModel, continuation, 5).invokeSuspend(Unit.INSTANCE);
            case 6:
                return new ProfileEffectHandler(viewModel, continuation, 6).invokeSuspend(Unit.INSTANCE);
            case 7:
                return new ProfileEffectHandler(viewModel, continuation, 7).invokeSuspend(Unit.INSTANCE);
            case 8:
                return new ProfileEffectHandler(viewModel, continuation, 8).invokeSuspend(Unit.INSTANCE);
            case 9:
                return new ProfileEffectHandler(viewModel, continuation, 9).invokeSuspend(Unit.INSTANCE);
            case 10:
                return new ProfileEffectHandler(viewModel, continuation, 10).invokeSuspend(Unit.INSTANCE);
            case 11:
                return new ProfileEffectHandler(viewModel, continuation, 11).invokeSuspend(Unit.INSTANCE);
            case 12:
                return new ProfileEffectHandler(viewModel, continuation, 12).invokeSuspend(Unit.INSTANCE);
            case 13:
                return new ProfileEffectHandler(viewModel, continuation, 13).invokeSuspend(Unit.INSTANCE);
            case 14:
                return new ProfileEffectHandler(viewModel, continuation, 14).invokeSuspend(Unit.INSTANCE);
            case 15:
                return new ProfileEffectHandler(viewModel, continuation, 15).invokeSuspend(Unit.INSTANCE);
            case 16:
                return new ProfileEffectHandler(viewModel, continuation, 16).invokeSuspend(Unit.INSTANCE);
            case 17:
                return new ProfileEffectHandler(viewModel, continuation, 17).invokeSuspend(Unit.INSTANCE);
            case 18:
                return new ProfileEffectHandler(viewModel, continuation, 18).invokeSuspend(Unit.INSTANCE);
            case 19:
                return new ProfileEffectHandler(viewModel, continuation, 19).invokeSuspend(Unit.INSTANCE);
            case 20:
                return new ProfileEffectHandler(viewModel, continuation, 20).invokeSuspend(Unit.INSTANCE);
            case 21:
                return new ProfileEffectHandler(viewModel, continuation, 21).invokeSuspend(Unit.INSTANCE);
            case 22:
                return new ProfileEffectHandler(viewModel, continuation, 22).invokeSuspend(Unit.INSTANCE);
            case 23:
                return new ProfileEffectHandler(viewModel, continuation, 23).invokeSuspend(Unit.INSTANCE);
            case 24:
                return new ProfileEffectHandler(viewModel, continuation, 24).invokeSuspend(Unit.INSTANCE);
            default:
                return new ProfileEffectHandler(viewModel, continuation, 25).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Cases 0, 2, 3, 4, 5 and 18 act on the view model or its state directly; every other case
        // only passes one action value to dispatch, and what follows is up to dispatch.
        switch (this.effectIndex) {
            case 0: {
                // Every case first hands result to r70.p_2.a, so whatever that call does with a
                // failed result happens before the effect runs.
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                // Closes the view model itself rather than dispatching an action.
                this.viewModel.close();
                return Unit.INSTANCE;
            }
            case 1: {
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                // Cases 1 and 6 to 17 each dispatch a fixed singleton; the payload carries no
                // data, so the action type alone tells dispatch what to do.
                this.viewModel.dispatch(FlowStepResult.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                SettingsViewModel settingsViewModel = this.viewModel;
                int i = 2;
                // Index 2 makes the action send on avatarDeleteRequests when run; nothing is
                // deleted here, only the dialog is shown.
                ShowAlertAction showAlertAction = new ShowAlertAction(settingsViewModel, i);
                Res title = StatusFilters.singleFilter(R.string.deleteAvatar_alert_title);
                Res confirmLabel = StatusFilters.singleFilter(R.string.delete_confirmation);
                Res cancelLabel = StatusFilters.singleFilter(R.string.cancel);
                settingsViewModel.showOverlay(new ConfirmContent(title, null, cancelLabel, confirmLabel, showAlertAction, 142));
                return Unit.INSTANCE;
            }
            case 3: {
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                SettingsViewModel settingsViewModel2 = this.viewModel;
                // Reads the state holder's current value at call time and assumes it holds an
                // EditState.
                EditState editState = (EditState)settingsViewModel2.accountState.state.getValue();
                // Picking starts only when no avatar image is held yet; otherwise this effect does
                // nothing, so a request made while an image is present is ignored.
                if (editState.avatarImage == null) {
                    settingsViewModel2.userProfile.pickAvatar(settingsViewModel2.sessionId);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                SettingsViewModel settingsViewModel3 = this.viewModel;
                EditState editState2 = (EditState)settingsViewModel3.accountState.state.getValue();
                // Same guard as case 3: capture starts only while avatarImage is null, and it is
                // keyed by the same sessionId.
                if (editState2.avatarImage == null) {
                    settingsViewModel3.userProfile.captureAvatar(settingsViewModel3.sessionId);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                SettingsViewModel settingsViewModel = this.viewModel;
                int i = 4;
                // Index 4 reaches ShowAlertAction's default branch, which sends on logoutRequests;
                // the logout request leaves when the dialog runs that action, not here.
                ShowAlertAction showAlertAction2 = new ShowAlertAction(settingsViewModel, i);
                Res title = StatusFilters.singleFilter(R.string.userLogout_title);
                Res confirmLabel = StatusFilters.singleFilter(R.string.userLogout_confirm);
                // This dialog labels its cancel button with cancel_verb, unlike the avatar
                // dialog's cancel string.
                Res cancelLabel = StatusFilters.singleFilter(R.string.cancel_verb);
                settingsViewModel.showOverlay(new ConfirmContent(title, null, cancelLabel, confirmLabel, showAlertAction2, 142));
                return Unit.INSTANCE;
            }
            case 6: {
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                this.viewModel.dispatch(AccountKind.INSTANCE);
                return Unit.INSTANCE;
            }
            case 7: {
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                this.viewModel.dispatch(AccountRowLambda.INSTANCE);
                return Unit.INSTANCE;
            }
            case 8: {
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                this.viewModel.dispatch(MetaTraderOption.INSTANCE);
                return Unit.INSTANCE;
            }
            case 9: {
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                this.viewModel.dispatch(ApplicationModule.INSTANCE);
                return Unit.INSTANCE;
            }
            case 10: {
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                this.viewModel.dispatch(NavigationTarget.INSTANCE);
                return Unit.INSTANCE;
            }
            case 11: {
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                this.viewModel.dispatch(AccountMode.INSTANCE);
                return Unit.INSTANCE;
            }
            case 12: {
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                this.viewModel.dispatch(ContentLambdaTwo.INSTANCE);
                return Unit.INSTANCE;
            }
            case 13: {
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                this.viewModel.dispatch(AppScope.INSTANCE);
                return Unit.INSTANCE;
            }
            case 14: {
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                this.viewModel.dispatch(CacheEntry.INSTANCE);
                return Unit.INSTANCE;
            }
            case 15: {
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                this.viewModel.dispatch(AppContainer.INSTANCE);
                return Unit.INSTANCE;
            }
            case 16: {
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                this.viewModel.dispatch(AuthRepository.INSTANCE);
                return Unit.INSTANCE;
            }
            case 17: {
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                this.viewModel.dispatch(ComponentHolder.INSTANCE);
                return Unit.INSTANCE;
            }
            case 18: {
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                // Sends on accountState.profileRequests with the same null and 3 arguments
                // ShowAlertAction uses for its channels, bypassing dispatch.
                ActionSender.send(this.viewModel.accountState.profileRequests, null, 3);
                return Unit.INSTANCE;
            }
            case 19: {
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                // Cases 19, 23 and 24 differ only in the KycSection: PoliticalExposure, Address
                // and Identity, each with false as the second argument.
                this.viewModel.dispatch(new VerificationState(KycSection.PoliticalExposure, false));
                return Unit.INSTANCE;
            }
            case 20: {
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                this.viewModel.dispatch(SettingsSectionTarget.INSTANCE);
                return Unit.INSTANCE;
            }
            case 21: {
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                // Cases 21 and 22 request verification of email and phone number, both with
                // editOnVerified false, e.g. case 22 dispatches
                // CredentialsVerification(PhoneNumber, false).
                this.viewModel.dispatch(new CredentialsVerification(ContactType.Email, false));
                return Unit.INSTANCE;
            }
            case 22: {
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                this.viewModel.dispatch(new CredentialsVerification(ContactType.PhoneNumber, false));
                return Unit.INSTANCE;
            }
            case 23: {
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                this.viewModel.dispatch(new VerificationState(KycSection.Address, false));
                return Unit.INSTANCE;
            }
            case 24: {
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                this.viewModel.dispatch(new VerificationState(KycSection.Identity, false));
                return Unit.INSTANCE;
            }
            default: {
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                // Reached for index 25, the value invoke's default case builds, and for any index
                // outside 0 to 24.
                this.viewModel.dispatch(CentOption.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
