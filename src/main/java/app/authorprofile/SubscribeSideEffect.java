/*
 * Coroutine body for profile-level actions, chosen by variant: 0 navigates to AmountLabelLambda
 * for the profile's trader id, 1 toggles the subscription and 2 toggles notifications.
 * ProfileViewModel registers one instance of each. invoke copies its second argument, the current
 * ChannelRef, into a fresh instance of the same variant and runs it. Every branch first checks
 * that the state's profile is non-null and returns without effect otherwise.
 */
package app.authorprofile;

import app.chart.model.PulseAuthorProfile;
import app.compose.internal.QuadFunction;
import app.coroutine.continuation.Continuation;
import app.coroutine.internal.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.coroutine.result.ResultUtils;
import app.feedback2.ConfirmContent;
import app.feedback2.SnackbarContent;
import app.launch.LoaderLauncher;
import app.screen.ScreenLoader;
import app.ui2.StatusFilters;
import cache.model.UserId;
import com.litefinance.cabinet.R;
import kotlin.Unit;
import resource2.Res;

public final class SubscribeSideEffect extends SuspendLambda implements QuadFunction {
    /**
     * Set only by invoke, and each branch reads its profile.
     */
    public ChannelRef state;
    // selects which of the merged lambda bodies this instance runs
    public final int variant;
    public final ProfileViewModel viewModel;

    public SubscribeSideEffect(ProfileViewModel profileViewModel, Continuation continuation, int i) {
        this.variant = i;
        this.viewModel = profileViewModel;
        super(4, continuation);
    }

    @Override // app.compose.internal.QuadFunction
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int i = this.variant;
        // Unlike in PostReactionEffect, the state comes from the second argument here; the first
        // and third arguments are ignored.
        ChannelRef unused = (ChannelRef) p1;
        ChannelRef channelRef = (ChannelRef) p2;
        Unit unused2 = (Unit) p3;
        ProfileViewModel profileViewModel = this.viewModel;
        Continuation continuation = (Continuation) p4;
        switch (i) {
            case 0:
                SubscribeSideEffect subscribeSideEffect = new SubscribeSideEffect(profileViewModel, continuation, 0);
                subscribeSideEffect.state = channelRef;
                return subscribeSideEffect.invokeSuspend(Unit.INSTANCE);
            case 1:
                SubscribeSideEffect subscribeSideEffect2 = new SubscribeSideEffect(profileViewModel, continuation, 1);
                subscribeSideEffect2.state = channelRef;
                return subscribeSideEffect2.invokeSuspend(Unit.INSTANCE);
            default:
                SubscribeSideEffect subscribeSideEffect3 = new SubscribeSideEffect(profileViewModel, continuation, 2);
                subscribeSideEffect3.state = channelRef;
                return subscribeSideEffect3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.variant;
        ProfileViewModel profileViewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ResultUtils.throwOnFailure(result);
                // Both the profile and traderId must be non-null; if either is missing, the branch
                // breaks with no navigation.
                PulseAuthorProfile pulseAuthorProfile = this.state.profile;
                if (pulseAuthorProfile != null) {
                    UserId userId = pulseAuthorProfile.traderId;
                    if (userId != null) {
                        // Passes the raw value of the UserId, not the UserId itself.
                        profileViewModel.navigate(new AmountLabelLambda(userId.value));
                        break;
                    }
                }
                break;
            case 1:
                ResultUtils.throwOnFailure(result);
                ChannelRef channelRef = this.state;
                PulseAuthorProfile pulseAuthorProfile2 = channelRef.profile;
                if (pulseAuthorProfile2 == null) {
                    return unit;
                }
                // When already subscribed, a dialog asks first. The title and the confirm button
                // use the same string, and ApplicationModule variant 1 is handed to the dialog.
                if (pulseAuthorProfile2.isSubscribed) {
                    Res title = StatusFilters.singleFilter(R.string.instrumentDetails_authorScreen_unsubscribeAlertDialog_unsubscribe);
                    Res message = StatusFilters.singleFilter(R.string.instrumentDetails_authorScreen_unsubscribeAlertDialog_message);
                    Res confirm = StatusFilters.singleFilter(R.string.instrumentDetails_authorScreen_unsubscribeAlertDialog_unsubscribe);
                    Res cancel = StatusFilters.singleFilter(R.string.cancel);
                    profileViewModel.show(new ConfirmContent(title, message, cancel, confirm, new ApplicationModule(profileViewModel, 1), 136));
                } else {
                    // When not subscribed, no dialog appears and screenLoader is launched for
                    // authorId straight away.
                    ScreenLoader screenLoader = profileViewModel.dependencies.screenLoader;
                    LoaderLauncher.launch(profileViewModel.authorId, screenLoader, null, 6);
                }
                break;
            default:
                ResultUtils.throwOnFailure(result);
                ChannelRef channelRef2 = this.state;
                PulseAuthorProfile pulseAuthorProfile3 = channelRef2.profile;
                // Nothing is toggled when there is no profile or on the user's own profile.
                if (pulseAuthorProfile3 == null || pulseAuthorProfile3.isOwnProfile) {
                    return unit;
                }
                ScreenLoader notificationLoader = profileViewModel.dependencies.notificationLoader;
                // The loader is launched before the snackbar is shown. The message is picked from
                // notificationsEnabled as held in this state snapshot.
                LoaderLauncher.launch(profileViewModel.authorId, notificationLoader, null, 6);
                // For example, notificationsEnabled true selects the notification-off message and
                // false selects the notification-on message.
                Res snackbarText = pulseAuthorProfile3.notificationsEnabled ? StatusFilters.singleFilter(R.string.instrumentDetails_authorScreen_notificationOffSnackBar_message) : StatusFilters.singleFilter(R.string.instrumentDetails_authorScreen_notificationOnSnackBar_message);
                profileViewModel.show(new SnackbarContent(snackbarText, null, null, 62));
                return unit;
        }
        return unit;
    }
}
