/*
 * Coroutine body that turns a profile screen event into a navigation call on ProfileViewModel,
 * chosen by variant: 0 goes to AboutModelCompanion.INSTANCE, 1 to EditAboutIntent for authorId, 2
 * to MessageIntent for authorId, and 3 goes back. invoke ignores the state and Unit arguments and
 * runs a fresh instance of the same variant, so the registered instance only serves as a template.
 */
package app.authorprofile;

import app.compose.internal.QuadFunction;
import app.coroutine.continuation.Continuation;
import app.coroutine.internal.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.coroutine.result.ResultUtils;

import kotlin.Unit;

public final class ProfileNavigation extends SuspendLambda implements QuadFunction {
    // selects which of the merged lambda bodies this instance runs
    public final int variant;
    public final ProfileViewModel viewModel;

    public ProfileNavigation(ProfileViewModel profileViewModel, Continuation continuation, int i) {
        this.variant = i;
        this.viewModel = profileViewModel;
        super(4, continuation);
    }

    @Override // app.compose.internal.QuadFunction
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int i = this.variant;
        ChannelRef unused = (ChannelRef) p1;
        ChannelRef unused2 = (ChannelRef) p2;
        Unit unused3 = (Unit) p3;
        ProfileViewModel profileViewModel = this.viewModel;
        Continuation continuation = (Continuation) p4;
        switch (i) {
            case 0:
                return new ProfileNavigation(profileViewModel, continuation, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new ProfileNavigation(profileViewModel, continuation, 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                return new ProfileNavigation(profileViewModel, continuation, 2).invokeSuspend(Unit.INSTANCE);
            // Variant 3 and any other value land here and navigate back.
            default:
                return new ProfileNavigation(profileViewModel, continuation, 3).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.variant;
        ProfileViewModel profileViewModel = this.viewModel;
        switch (i) {
            case 0:
                ResultUtils.throwOnFailure(result);
                // Uses the same destination object on every call; unlike variants 1 and 2 it
                // carries no author id.
                profileViewModel.navigate(AboutModelCompanion.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ResultUtils.throwOnFailure(result);
                // The author id comes from the view model, not from the event.
                profileViewModel.navigate(new EditAboutIntent(profileViewModel.authorId));
                return Unit.INSTANCE;
            case 2:
                ResultUtils.throwOnFailure(result);
                profileViewModel.navigate(new MessageIntent(profileViewModel.authorId));
                return Unit.INSTANCE;
            default:
                ResultUtils.throwOnFailure(result);
                profileViewModel.navigateBack();
                return Unit.INSTANCE;
        }
    }
}
