/*
 * Two suspend mappers over a Verification, applied by DocumentsViewModel.buildMachine to the
 * form's verification flow. Kind 0 yields a Boolean that is true only when personal verification
 * is WithSumsub in the address or identity section. Any other kind yields the ContentLoadStatus
 * for the screen's section, or null when none applies. create copies the view model and kind into
 * a new instance holding the Verification in data, and invoke runs that instance straight away
 * without suspending.
 */
package app.cabinet.application;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import account.WithSumsub;
import account.WithoutSumsub;
import account.PersonalVerification;
import account.ContentLoadStatus;
import account.Verification;

public final class StatusFlowCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {

    /**
     * The Verification being mapped; set only by create and null on the registered instance.
     */
    public Object data;

    /**
     * 0 selects the Boolean mapper; create turns any other value into 1, the status mapper.
     */
    public final int kind;

    public final DocumentsViewModel viewModel;

    public StatusFlowCoroutine(DocumentsViewModel documentsViewModel, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.viewModel = documentsViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0: {
                StatusFlowCoroutine statusFlowCoroutine = new StatusFlowCoroutine(this.viewModel, continuation, 0);
                statusFlowCoroutine.data = object;
                return statusFlowCoroutine;
            }
            default: {
                StatusFlowCoroutine statusFlowCoroutine = new StatusFlowCoroutine(this.viewModel, continuation, 1);
                statusFlowCoroutine.data = object;
                return statusFlowCoroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        Verification verification = (Verification)object;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)object2;
        switch (kind) {
            case 0: {
                return ((StatusFlowCoroutine) create(verification, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((StatusFlowCoroutine)create(verification, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object ignored) {
        int kind = this.kind;

        DocumentsViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0: {
                Verification verification = (Verification)this.data;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(ignored);
                // Example: for the identity section (ordinal 1) with WithSumsub personal
                // verification the result is true; for political exposure (ordinal 2) it is false
                // whatever the verification holds.
                int ordinal = viewModel.stage.ordinal();
                boolean flag;
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }

                    flag = false;
                } else {
                    flag = verification.personal instanceof WithSumsub;
                }

                return flag;
            }
            default: {
                Verification verification = (Verification)this.data;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(ignored);
                // Ordinal 0 takes the address status, 1 the identity status and 2 the politically
                // exposed person status.
                int ordinal = viewModel.stage.ordinal();
                ContentLoadStatus contentLoadStatus = null;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }

                        contentLoadStatus = verification.politicallyExposedPersonStatus;
                    } else {
                        PersonalVerification personal = verification.personal;
                        WithoutSumsub withoutSumsub;
                        // Personal verification of any other type, or null, leaves the result
                        // null.
                        if (personal instanceof WithoutSumsub) {
                            withoutSumsub = (WithoutSumsub)personal;
                        } else {
                            withoutSumsub = null;
                        }

                        if (withoutSumsub != null) {
                            contentLoadStatus = withoutSumsub.identity;
                        }
                    }
                } else {
                    PersonalVerification personal = verification.personal;
                    WithoutSumsub withoutSumsub;
                    if (personal instanceof WithoutSumsub) {
                        withoutSumsub = (WithoutSumsub)personal;
                    } else {
                        withoutSumsub = null;
                    }

                    if (withoutSumsub != null) {
                        contentLoadStatus = withoutSumsub.address;
                    }
                }

                // A null result is handed back as is to the flatTransform in buildMachine.
                return contentLoadStatus;
            }

        }
    }
}
