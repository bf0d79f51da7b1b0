/*
 * Runs the effects that drive a CopyingViewModel. A single class covers nine handlers, selected by
 * switchingField. invoke takes four arguments, ignores the first three, and starts a new instance
 * with the same id and view model on the continuation passed last. invokeSuspend rethrows a failed
 * result and then does that handler's work without suspending: it sends a repository action,
 * switches the copyingEnabled flow, dispatches a tab change, shows a placeholder state or loads
 * the next page.
 */
package app.ralvovo;

import app.ralvovo.model.TradesTab;

import app.ui2.ActionSender;

import androidx.glance.appwidget.protobuf.g1_2;

import cache.model.CacheMode;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import functions.QuadFunction;

import results.ResultUtils;

public final class StatisticsEffectHandler extends SuspendLambda implements QuadFunction {
    // Selects which intent handler this lambda runs
    public final int switchingField;
    /**
     * The view model that every handler acts on; invoke copies it into each new instance it
     * creates.
     */
    public final CopyingViewModel viewModel;

    public StatisticsEffectHandler(CopyingViewModel copyingViewModel, Continuation continuation, int i) {
        // 4 is the lambda's arity, the number of arguments invoke receives.
        super(4, continuation);
        this.switchingField = i;
        this.viewModel = copyingViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.switchingField;
        // Only the fourth argument is used; it becomes the continuation of the new instance.
        Continuation continuation = (Continuation) obj4;
        switch (i) {
            case 0:
                return new StatisticsEffectHandler(this.viewModel, continuation, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new StatisticsEffectHandler(this.viewModel, continuation, 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                return new StatisticsEffectHandler(this.viewModel, continuation, 2).invokeSuspend(Unit.INSTANCE);
            case 3:
                return new StatisticsEffectHandler(this.viewModel, continuation, 3).invokeSuspend(Unit.INSTANCE);
            case 4:
                return new StatisticsEffectHandler(this.viewModel, continuation, 4).invokeSuspend(Unit.INSTANCE);
            case 5:
                return new StatisticsEffectHandler(this.viewModel, continuation, 5).invokeSuspend(Unit.INSTANCE);
            case 6:
                return new StatisticsEffectHandler(this.viewModel, continuation, 6).invokeSuspend(Unit.INSTANCE);
            case 7:
                return new StatisticsEffectHandler(this.viewModel, continuation, 7).invokeSuspend(Unit.INSTANCE);
            // Any id above 7 or below 0 ends up here and becomes 8, the page-loading handler.
            default:
                return new StatisticsEffectHandler(this.viewModel, continuation, 8).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.switchingField;
        CopyingViewModel copyingViewModel = this.viewModel;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when the resume value carries a failure, so no effect runs after a
                // failed resumption.
                ResultUtils.throwOnFailure(obj);
                // Id 0 sends navigateBackAction; ActionSender receives null and 3 exactly as
                // given.
                ActionSender.send(copyingViewModel.repository.navigateBackAction, null, 3);
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Id 1 replaces the view model's state with TraderDetailsLambdas.placeholder.
                copyingViewModel.showState(TraderDetailsLambdas.placeholder);
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Id 2 sends copyLinkAction.
                ActionSender.send(copyingViewModel.repository.copyLinkAction, null, 3);
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                MutableStateFlow mutableStateFlow = copyingViewModel.copyingEnabled;
                Boolean bool = Boolean.FALSE;
                // Dereferences the flow, so a null copyingEnabled throws NullPointerException
                // before any write.
                mutableStateFlow.getClass();
                // Id 3 clears the flag first; refreshCopyingState is called only after false has
                // been set.
                mutableStateFlow.setValue(null, bool);
                copyingViewModel.refreshCopyingState();
                return Unit.INSTANCE;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                MutableStateFlow mutableStateFlow2 = copyingViewModel.copyingEnabled;
                Boolean bool2 = Boolean.TRUE;
                mutableStateFlow2.getClass();
                mutableStateFlow2.setValue(null, bool2);
                // Id 4 sets the flag to true before it dispatches SpareLoad.NONE.
                copyingViewModel.dispatch(SpareLoad.NONE);
                return Unit.INSTANCE;
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Id 5 sends openNowCopyingAction, enables the flag and then selects the Now tab;
                // ids 6 and 7 follow the same order for History and Partners.
                ActionSender.send(copyingViewModel.repository.openNowCopyingAction, null, 3);
                MutableStateFlow mutableStateFlow3 = copyingViewModel.copyingEnabled;
                Boolean bool3 = Boolean.TRUE;
                mutableStateFlow3.getClass();
                mutableStateFlow3.setValue(null, bool3);
                copyingViewModel.dispatch(new CopyingAction(TradesTab.Now));
                return Unit.INSTANCE;
            case 6:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Id 6 starts by passing the repository's history request to g1_2.c with
                // CacheMode.TryUseCache, in place of sending an action.
                g1_2.c(copyingViewModel.repository.historyRequest, CacheMode.TryUseCache, null, 6);
                MutableStateFlow mutableStateFlow4 = copyingViewModel.copyingEnabled;
                Boolean bool4 = Boolean.TRUE;
                mutableStateFlow4.getClass();
                mutableStateFlow4.setValue(null, bool4);
                copyingViewModel.dispatch(new CopyingAction(TradesTab.History));
                return Unit.INSTANCE;
            case 7:
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Id 7 sends openPartnersAction before it updates the flag and the tab.
                ActionSender.send(copyingViewModel.repository.openPartnersAction, null, 3);
                MutableStateFlow mutableStateFlow5 = copyingViewModel.copyingEnabled;
                Boolean bool5 = Boolean.TRUE;
                mutableStateFlow5.getClass();
                mutableStateFlow5.setValue(null, bool5);
                copyingViewModel.dispatch(new CopyingAction(TradesTab.Partners));
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Every remaining id asks the repository's pageLoader for the next page, passing
                // null.
                copyingViewModel.repository.pageLoader.loadNextPage(null);
                return Unit.INSTANCE;
        }
    }
}
