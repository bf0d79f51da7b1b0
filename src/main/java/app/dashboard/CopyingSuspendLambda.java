/*
 * Runs the start-copying and configure-copying intents of DashboardViewModel as one suspend lambda
 * class, with classId choosing the branch. invoke makes a fresh instance bound to the caller's
 * continuation, stores the TraderDetails payload on it and runs invokeSuspend straight away. Each
 * branch calls p(null, TRUE) on the view model's _ref, which isReady reads, and then dispatches a
 * follow-up intent built from the details.
 */
package app.dashboard;

import app.ralvovo.model.TraderDetails;
import app.ui2.TraderMapper;

import jb0.z1_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class CopyingSuspendLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Set by invoke on the new instance just before invokeSuspend runs, and read only there.
     */
    public TraderDetails details;
    public final int classId;
    public final DashboardViewModel viewModel;

    public CopyingSuspendLambda(DashboardViewModel viewModel, Continuation continuation, int classId) {
        super(4, continuation);
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object previousState, Object currentState, Object payload, Object completion) {
        int classId = this.classId;
        TraderDetails details = (TraderDetails) payload;
        Continuation continuation = (Continuation) completion;
        switch (classId) {
            case 0:
                {
                    CopyingSuspendLambda lambda = new CopyingSuspendLambda(viewModel, continuation, 0);
                    lambda.details = details;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    CopyingSuspendLambda lambda = new CopyingSuspendLambda(viewModel, continuation, 1);
                    lambda.details = details;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int classId = this.classId;
        DashboardViewModel viewModel = this.viewModel;
        switch (classId) {
            case 0:
                {
                    TraderDetails details = this.details;
                    // A failed resumption result is rethrown here, before any state is touched.
                    ResultKt.throwOnFailure(result);
                    z1_2 ready = viewModel._ref;
                    ready.p(null, Boolean.TRUE);
                    // Start branch: the whole details object goes through TraderMapper.map and is
                    // dispatched wrapped in BaseOption.
                    viewModel.dispatch(new BaseOption(TraderMapper.map(details)));
                    return Unit.INSTANCE;
                }
            default:
                {
                    TraderDetails details = this.details;
                    ResultKt.throwOnFailure(result);
                    z1_2 ready = viewModel._ref;
                    ready.p(null, Boolean.TRUE);
                    // Configure branch: only details.id is passed on, inside MetaTraderOption.
                    viewModel.dispatch(new MetaTraderOption(details.id));
                    return Unit.INSTANCE;
                }
        }
    }
}
