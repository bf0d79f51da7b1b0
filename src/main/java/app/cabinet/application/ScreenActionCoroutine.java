/*
 * Effect bodies for the documents screen's state machine, each run once per event. The old and new
 * ViewState and the Unit trigger are received but not read. Kind 0 resets the view model; kind 1
 * reports a sent application, sends stepFive and finishes; kind 2 opens support through the
 * session store. Any other kind shows the section's terms text when the form holds one. invoke
 * makes a new instance with the same view model and kind, using 3 for any unknown kind, and runs
 * it at once, so nothing suspends.
 */
package app.cabinet.application;

import app.ui2.StatusFilters;
import app.ui2.ActionSender;

import com.litefinance.cabinet.R;

import app.menu.MenuActionListener;
import app.menu.SupportMenuItem;

import app.feedback2.SnackbarContent;

import app.dashboard.state.AccessScreenContent;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import app.form3.Attribute;
import app.form3.Form;
import app.form3.FormField2;
import app.form3.Text;

import account.KycSection;

public final class ScreenActionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    /**
     * Values as registered in buildMachine: 0 reapply, 1 upload event, 2 contact support, 3 terms.
     */
    public final int kind;
    /**
     * Shared with every instance that invoke creates, so all effects act on the same view model.
     */
    public final DocumentsViewModel viewModel;

    public ScreenActionCoroutine(DocumentsViewModel documentsViewModel, kotlin.coroutines.Continuation continuation, int i) {
        super(4, continuation);
        this.kind = i;
        this.viewModel = documentsViewModel;
    }

    @Override
    public final Object invoke(Object first, Object second, Object three, Object four) {
        int kind = this.kind;
        ViewState viewState = (ViewState)first;
        ViewState viewState2 = (ViewState)second;
        Unit unit = (Unit)three;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)four;
        switch (kind) {
            case 0: {
                ScreenActionCoroutine screenActionCoroutine = new ScreenActionCoroutine(viewModel, continuation, 0);
                // The result is always Unit, since no kind suspends.
                return screenActionCoroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                ScreenActionCoroutine screenActionCoroutine = new ScreenActionCoroutine(viewModel, continuation, 1);
                return screenActionCoroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                ScreenActionCoroutine screenActionCoroutine = new ScreenActionCoroutine(viewModel, continuation, 2);
                return screenActionCoroutine.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                ScreenActionCoroutine screenActionCoroutine = new ScreenActionCoroutine(viewModel, continuation, 3);
                return screenActionCoroutine.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object ignored) {
        int kind = this.kind;
        Text text = null;
        DocumentsViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(ignored);
                viewModel.reset();
                return Unit.INSTANCE;
            }
            case 1: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(ignored);
                // The snackbar is sent first, then stepFive is sent, and finish is called last.
                viewModel.sendEvent(new SnackbarContent(StatusFilters.singleFilter(R.string.applicationSent), null, null, 62));
                // Triggers the form's stepFive action, which buildMachine also handles through its
                // primary handler.
                ActionSender.send(viewModel.dependencies.stepFive, null, 3);
                viewModel.finish();
                return Unit.INSTANCE;
            }
            case 2: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(ignored);
                SupportMenuItem supportMenuItem = SupportMenuItem.INSTANCE;
                // sessionStore is the AnalyticsTracker passed to the view model's constructor.
                MenuActionListener menuActionListener = viewModel.sessionStore;
                menuActionListener.onAction(supportMenuItem);

                return Unit.INSTANCE;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(ignored);
                // Reads the current Form snapshot from the form store at the moment the effect
                // runs.
                Form form = (Form) viewModel.context.formStore.state.getValue();
                KycSection kycSection = viewModel.stage;
                // Only political exposure (ordinal 2) looks up its own attribute; address and
                // identity both use Attribute.Unknown, so their text depends on the form's field
                // under that key.
                int ordinal = kycSection.ordinal();
                Attribute attribute;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        } else {
                            attribute = Attribute.PoliticalExposure;
                        }
                    } else {
                        attribute = Attribute.Unknown;
                    }
                } else {
                    attribute = Attribute.Unknown;
                }
                // Either a missing field or a field with a null type leaves text null.
                FormField2 field = form.getField(attribute.key);
                if (field != null) {
                    text = field.getType();
                }

                // A null text sends no event; otherwise the event carries the section together
                // with its text.
                if (text != null) {
                    viewModel.sendEvent(new AccessScreenContent(2, kycSection,  text));
                }

                return Unit.INSTANCE;
            }
        }
    }
}
