/*
 * View model for an author's profile screen that declares its state machine. createFlow seeds a
 * ChannelRef state, feeds it from a combined data flow, and registers one StateHolder per user
 * intent. Each holder pairs the flow that selectFlow picks for a property reference to a
 * PostViewModel field with a coroutine body run per event. All holders go into one list keyed by
 * the ChannelRef class in the spec's handlerHolders map, and the finished spec becomes the
 * transition graph. The PostViewModel returned by intents() is the same receiver those property
 * references read.
 */
package app.authorprofile;

import app.actions2.ActionCoroutine;
import app.attachment.ImageSaveViewModel;
import app.binding.IntentBinder;
import app.cabinet.application.ToggleSuspendLambda;
import app.cabinet.ui3.ContentLambda;
import app.common.ScreenSpec;
import app.ralvovo.ComposeLambda;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.empty.EmptyList;
import app.feature.SwitchedFlowCollector;
import app.flow.FlowUtils;
import app.menu.Currency2;
import app.mvi.MviIntentHolder;
import app.profile.settings.CoroutineLambda;
import app.reflect.Reflection;
import app.screens2.ValueMapper;
import app.share.ShareLauncher;
import app.sync.work.ProfileDependencies;
import app.sync.work.ProfileInteractor;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui.filter.ReducerLambda;
import app.ui2.ProfitLossFactory;
import app.ui2.TransitionKt;
import app.work.SyncSuspendLambda;
import com.google.android.gms.internal.measurement.e4_2;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Pair;
import kotlin.reflect.KClass;
import lorlato.HandlerRegistry;
import trading.IndexedDelayFlow;

public final class ProfileViewModel extends ViewModel {
    /**
     * Author whose profile is shown. It scopes the data flows here and the navigation targets and
     * loader launches in the handler lambdas.
     */
    public final long authorId;
    public final ProfileDependencies dependencies;
    public final ProfileInteractor interactor;
    public final ShareLauncher analytics;
    /**
     * Created once per view model; intents() returns this instance.
     */
    public final PostViewModel intents;
    public final ImageSaveViewModel resourceProvider;

    /**
     * Note the last two parameters: the image-save view model is stored in resourceProvider and
     * the share launcher in analytics.
     */
    public ProfileViewModel(long authorId, ProfileDependencies profileDependencies, ProfileInteractor profileInteractor, ImageSaveViewModel imageSaveViewModel, ShareLauncher shareLauncher) {
        this.authorId = authorId;
        this.dependencies = profileDependencies;
        this.interactor = profileInteractor;
        this.resourceProvider = imageSaveViewModel;
        this.analytics = shareLauncher;
        this.intents = new PostViewModel();
    }

    @Override // app.coroutine.ViewModel
    public final MachineFlow createFlow() {
        // This KClass is both the state type of the spec and the one key under which every holder
        // is filed.
        KClass kClass = Reflection.factory.toKClass(ChannelRef.class);
        ScreenSpec screenSpec = new ScreenSpec(kClass);
        // Starting state before any flow emits, paired with a startup coroutine bound to this view
        // model.
        screenSpec.initialPair = new Pair<>(new ChannelRef(Currency2.DEFAULT, null, EmptyList.INSTANCE), new app.ralvovo.ActionCoroutine(this, null, 26));
        ProfileDependencies profileDependencies = this.dependencies;
        // Data holder: combine merges the wrapped account flow and instrument flow for authorId
        // with the interactor flow and the status flow, and receives FeedBuilderContinuation as
        // its last argument.
        StateHolder stateHolder = new StateHolder(FlowUtils.combine(FlowUtils.wrap(new SwitchedFlowCollector(new IndexedDelayFlow(profileDependencies.flows.accountFlow, this.authorId, 1), 9)), FlowUtils.wrap(new IndexedDelayFlow(profileDependencies.flows.instrumentFlow, this.authorId, 0)), this.interactor.interactorFlow, profileDependencies.statusFlow, new FeedBuilderContinuation(5, null)));
        // This holder's reducer goes in activeState, whereas every intent holder below sets
        // pendingState instead.
        stateHolder.activeState = new ReducerLambda(3, null, 21);
        // state holders are grouped in a list per state class
        LinkedHashMap handlers = (LinkedHashMap) screenSpec.handlerHolders;
        // Get-or-create: when the lookup returns null, the list from MapUtils.getOrCreate is used
        // instead. Every block below repeats this and appends its holder, so the list follows
        // registration order.
        Object handlerList = handlers.get(kClass);
        ((Collection) (List) (handlerList == null ? MapUtils.getOrCreate(handlers, kClass) : handlerList)).add(stateHolder);
        // Secondary events from the dependencies get their own handler, with ApplicationModule
        // variant 0 bound to this view model.
        HandlerRegistry.addSecondaryHandler(screenSpec, profileDependencies.secondaryEvents, new ValueMapper(25), new ContentLambda(18), new e4_2(new ApplicationModule(this, 0)), 48);
        // This pattern repeats below: selectFlow with a property reference picks that
        // PostViewModel intent's flow, and pendingState is the body run for each event. Here the
        // back intent uses ProfileNavigation variant 3, which calls navigateBack.
        StateHolder stateHolder2 = new StateHolder(selectFlow(NavigateBackProperty.INSTANCE));
        stateHolder2.pendingState = new ProfileNavigation(this, null, 3);
        Object handlerList2 = handlers.get(kClass);
        ((Collection) (List) (handlerList2 == null ? MapUtils.getOrCreate(handlers, kClass) : handlerList2)).add(stateHolder2);
        // Create-post events navigate to AboutModelCompanion.INSTANCE through ProfileNavigation
        // variant 0.
        StateHolder stateHolder3 = new StateHolder(selectFlow(CreatePostProperty.INSTANCE));
        stateHolder3.pendingState = new ProfileNavigation(this, null, 0);
        Object handlerList3 = handlers.get(kClass);
        ((Collection) (List) (handlerList3 == null ? MapUtils.getOrCreate(handlers, kClass) : handlerList3)).add(stateHolder3);
        // Variant 1 navigates to EditAboutIntent for authorId.
        StateHolder stateHolder4 = new StateHolder(selectFlow(EditAboutProperty.INSTANCE));
        stateHolder4.pendingState = new ProfileNavigation(this, null, 1);
        Object handlerList4 = handlers.get(kClass);
        ((Collection) (List) (handlerList4 == null ? MapUtils.getOrCreate(handlers, kClass) : handlerList4)).add(stateHolder4);
        StateHolder stateHolder5 = new StateHolder(selectFlow(OpenQuateVelProperty.INSTANCE));
        // OpenQuateVel goes to SubscribeSideEffect variant 0 rather than ProfileNavigation.
        // That branch needs the trader id from the current profile state.
        stateHolder5.pendingState = new SubscribeSideEffect(this, null, 0);
        Object handlerList5 = handlers.get(kClass);
        ((Collection) (List) (handlerList5 == null ? MapUtils.getOrCreate(handlers, kClass) : handlerList5)).add(stateHolder5);
        // Variant 2 navigates to MessageIntent for authorId.
        StateHolder stateHolder6 = new StateHolder(selectFlow(OpenMessageProperty.INSTANCE));
        stateHolder6.pendingState = new ProfileNavigation(this, null, 2);
        Object handlerList6 = handlers.get(kClass);
        ((Collection) (List) (handlerList6 == null ? MapUtils.getOrCreate(handlers, kClass) : handlerList6)).add(stateHolder6);
        // This ActionCoroutine is the imported app.actions2 class, not the fully qualified
        // app.ralvovo one paired with the initial state.
        StateHolder stateHolder7 = new StateHolder(selectFlow(CopyUsernameProperty.INSTANCE));
        stateHolder7.pendingState = new ActionCoroutine(this, null, 2);
        Object handlerList7 = handlers.get(kClass);
        ((Collection) (List) (handlerList7 == null ? MapUtils.getOrCreate(handlers, kClass) : handlerList7)).add(stateHolder7);
        StateHolder stateHolder8 = new StateHolder(selectFlow(ShareProfileProperty.INSTANCE));
        stateHolder8.pendingState = new CoroutineLambda(this, null, 13);
        Object handlerList8 = handlers.get(kClass);
        ((Collection) (List) (handlerList8 == null ? MapUtils.getOrCreate(handlers, kClass) : handlerList8)).add(stateHolder8);
        // Subscribe toggle: SubscribeSideEffect variant 1 shows a confirmation dialog when already
        // subscribed and otherwise launches screenLoader directly.
        StateHolder stateHolder9 = new StateHolder(selectFlow(ToggleSubscribeProperty.INSTANCE));
        stateHolder9.pendingState = new SubscribeSideEffect(this, null, 1);
        Object handlerList9 = handlers.get(kClass);
        ((Collection) (List) (handlerList9 == null ? MapUtils.getOrCreate(handlers, kClass) : handlerList9)).add(stateHolder9);
        // There are two IntentBinder registrations, each with its own PostErrorHandler variant.
        // The first is on screenLoader, the same loader SubscribeSideEffect launches, and it is
        // the only one also given a ComposeLambda.
        IntentBinder.bind(screenSpec, profileDependencies.screenLoader, new PostErrorHandler(this, 0), null, null, new ContentLambda(19), new ComposeLambda(19, this), null, 76);
        IntentBinder.bind(screenSpec, profileDependencies.bindings, new PostErrorHandler(this, 1), null, null, new ContentLambda(19), null, null, 108);
        // Notifications toggle: SubscribeSideEffect variant 2, which does nothing when there is no
        // profile or on the user's own profile.
        StateHolder stateHolder10 = new StateHolder(selectFlow(ToggleNotificationsProperty.INSTANCE));
        stateHolder10.pendingState = new SubscribeSideEffect(this, null, 2);
        Object handlerList10 = handlers.get(kClass);
        ((Collection) (List) (handlerList10 == null ? MapUtils.getOrCreate(handlers, kClass) : handlerList10)).add(stateHolder10);
        // Like and save intents share PostReactionEffect, as variants 0 and 1, and both read the
        // post list from the state.
        StateHolder stateHolder11 = new StateHolder(selectFlow(LikePostProperty.INSTANCE));
        stateHolder11.pendingState = new PostReactionEffect(this, null, 0);
        Object handlerList11 = handlers.get(kClass);
        ((Collection) (List) (handlerList11 == null ? MapUtils.getOrCreate(handlers, kClass) : handlerList11)).add(stateHolder11);
        // Unlike its neighbours, this holder listens to a flow derived from saveAction.target
        // rather than to a user intent. It is the same saveAction that PostReactionEffect variant
        // 1 dispatches to.
        StateHolder stateHolder12 = new StateHolder(ProfitLossFactory.create(profileDependencies.saveAction.target, false));
        stateHolder12.pendingState = new ToggleSuspendLambda(this, null, 3);
        Object handlerList12 = handlers.get(kClass);
        ((Collection) (List) (handlerList12 == null ? MapUtils.getOrCreate(handlers, kClass) : handlerList12)).add(stateHolder12);
        StateHolder stateHolder13 = new StateHolder(selectFlow(SavePostProperty.INSTANCE));
        stateHolder13.pendingState = new PostReactionEffect(this, null, 1);
        Object handlerList13 = handlers.get(kClass);
        ((Collection) (List) (handlerList13 == null ? MapUtils.getOrCreate(handlers, kClass) : handlerList13)).add(stateHolder13);
        // Comment, open, edit, delete and report post intents all go to PostActionLambda, as
        // variants 0 to 4 in that order.
        StateHolder stateHolder14 = new StateHolder(selectFlow(CommentPostProperty.INSTANCE));
        stateHolder14.pendingState = new PostActionLambda(this, null, 0);
        Object handlerList14 = handlers.get(kClass);
        ((Collection) (List) (handlerList14 == null ? MapUtils.getOrCreate(handlers, kClass) : handlerList14)).add(stateHolder14);
        StateHolder stateHolder15 = new StateHolder(selectFlow(OpenPostProperty.INSTANCE));
        stateHolder15.pendingState = new PostActionLambda(this, null, 1);
        Object handlerList15 = handlers.get(kClass);
        ((Collection) (List) (handlerList15 == null ? MapUtils.getOrCreate(handlers, kClass) : handlerList15)).add(stateHolder15);
        // Open-instrument and download-image both use ActionDispatchContinuation, as variants 0
        // and 1.
        StateHolder stateHolder16 = new StateHolder(selectFlow(OpenInstrumentProperty.INSTANCE));
        stateHolder16.pendingState = new ActionDispatchContinuation(this, null, 0);
        Object handlerList16 = handlers.get(kClass);
        ((Collection) (List) (handlerList16 == null ? MapUtils.getOrCreate(handlers, kClass) : handlerList16)).add(stateHolder16);
        StateHolder stateHolder17 = new StateHolder(selectFlow(EditPostProperty.INSTANCE));
        stateHolder17.pendingState = new PostActionLambda(this, null, 2);
        Object handlerList17 = handlers.get(kClass);
        ((Collection) (List) (handlerList17 == null ? MapUtils.getOrCreate(handlers, kClass) : handlerList17)).add(stateHolder17);
        StateHolder stateHolder18 = new StateHolder(selectFlow(DeletePostProperty.INSTANCE));
        stateHolder18.pendingState = new PostActionLambda(this, null, 3);
        Object handlerList18 = handlers.get(kClass);
        ((Collection) (List) (handlerList18 == null ? MapUtils.getOrCreate(handlers, kClass) : handlerList18)).add(stateHolder18);
        // Share-post is handled by SyncSuspendLambda variant 2, outside the PostActionLambda
        // group.
        StateHolder stateHolder19 = new StateHolder(selectFlow(SharePostProperty.INSTANCE));
        stateHolder19.pendingState = new SyncSuspendLambda(this, null, 2);
        Object handlerList19 = handlers.get(kClass);
        ((Collection) (List) (handlerList19 == null ? MapUtils.getOrCreate(handlers, kClass) : handlerList19)).add(stateHolder19);
        StateHolder stateHolder20 = new StateHolder(selectFlow(ReportPostProperty.INSTANCE));
        stateHolder20.pendingState = new PostActionLambda(this, null, 4);
        Object handlerList20 = handlers.get(kClass);
        ((Collection) (List) (handlerList20 == null ? MapUtils.getOrCreate(handlers, kClass) : handlerList20)).add(stateHolder20);
        StateHolder stateHolder21 = new StateHolder(selectFlow(DownloadPostImageProperty.INSTANCE));
        stateHolder21.pendingState = new ActionDispatchContinuation(this, null, 1);
        Object handlerList21 = handlers.get(kClass);
        ((Collection) (List) (handlerList21 == null ? MapUtils.getOrCreate(handlers, kClass) : handlerList21)).add(stateHolder21);
        // Copy-link and share-link for a post image use ContestResultCompanion, as variants 0 and
        // 1.
        StateHolder stateHolder22 = new StateHolder(selectFlow(CopyPostImageLinkProperty.INSTANCE));
        stateHolder22.pendingState = new ContestResultCompanion(this, null, 0);
        Object handlerList22 = handlers.get(kClass);
        ((Collection) (List) (handlerList22 == null ? MapUtils.getOrCreate(handlers, kClass) : handlerList22)).add(stateHolder22);
        StateHolder stateHolder23 = new StateHolder(selectFlow(SharePostImageLinkProperty.INSTANCE));
        stateHolder23.pendingState = new ContestResultCompanion(this, null, 1);
        Object handlerList23 = handlers.get(kClass);
        ((Collection) (List) (handlerList23 == null ? MapUtils.getOrCreate(handlers, kClass) : handlerList23)).add(stateHolder23);
        // Builds the transition graph from the spec once every holder above is registered, and
        // wraps it as this view model's flow.
        return new MachineFlow(TransitionKt.buildTransitionGraph(screenSpec));
    }

    @Override // app.coroutine.ViewModel
    public final MviIntentHolder intents() {
        return this.intents;
    }
}
