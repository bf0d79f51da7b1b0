/*
 * Drives the notifications settings screen as a state machine. The constructor turns permission
 * results into a StateFlow of the notifications permission, seeded with a synchronous check.
 * buildMachine registers transitions that link each intent to its handler, feeds categories,
 * permission and the push-messages flag into the state through one reducer, and binds the load
 * request's results. onInit then starts that load.
 */
package app.cabinet.ui2;

import android.os.Build;

import app.access.PermissionChecker;
import app.binding.TaskBinding;
import app.callbacks.ViewModelCallback;
import app.constant.ConstantFlow;
import app.content.Loading;
import app.coroutine.ViewModel;
import app.extensions.MachineBuilders;
import app.extensions.RequestCalls;
import app.features.FeatureFlags;
import app.features.model.Feature;
import app.handlers.IntentHandlerCoroutine;
import app.intents.MviIntentHolder;
import app.mapping.MappedFlow;
import app.notifications.NotificationsRepository;
import app.operators.WithLatestFlow;
import app.permission.CameraKind;
import app.permission.PermissionState;
import app.platform.SystemActions;
import app.reducers.ReducerLambda;
import app.requests.Request;
import app.requests.RequestArgs;
import app.results.ResultMapper;
import app.transitions.MachineBuilder;
import app.transitions.MachineConfig;
import app.transitions.MachineSpec;
import app.ui2.Transition;
import app.util.MapOutlines;

import app.profile.settings.x0_2;

import com.google.android.gms.internal.measurement.e4_2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import jb0.n1_2;
import jb0.q1_2;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.internal.ContextScope;

import s70.f0_2;

public final class NotificationsViewModel extends ViewModel {
    public final NotificationsRepository repository;
    public final PermissionChecker permissions;
    public final SystemActions systemActions;
    public final FeatureFlags featureFlags;
    /**
     * Current notifications permission, shared by the category-selection and content transitions
     * in buildMachine.
     */
    public final StateFlow notificationPermission;
    public final NotificationsIntents intents;

    public NotificationsViewModel(NotificationsRepository repository, PermissionChecker permissions, SystemActions systemActions, FeatureFlags featureFlags) {
        this.repository = repository;
        this.permissions = permissions;
        this.systemActions = systemActions;
        this.featureFlags = featureFlags;
        n1_2 permissionResults = permissions.results;
        Flow source;
        // the notification permission only exists at runtime from API 33 on
        if (Build.VERSION.SDK_INT >= 33) {
            source = new MappedFlow(permissionResults, 26);
        } else {
            // Below API 33 the permission is reported as Granted through a constant flow, without
            // consulting the permission results.
            PermissionState granted = PermissionState.Granted;
            source = new ConstantFlow(18, granted);
        }
        Flow permissionFlow = FlowKt.p(source);
        ContextScope scope = this.scope;
        // The synchronous check gives stateIn its initial value, so readers see a real state
        // before the flow first emits.
        PermissionState initial = permissions.check(CameraKind.Notifications);
        // Sharing runs in the view model's scope and is cancelled along with that scope.
        notificationPermission = FlowKt.stateIn(permissionFlow, scope, q1_2.a, initial);
        intents = new NotificationsIntents();
    }

    @Override
    public final MachineConfig buildMachine() {
        KClass stateClass;
        MachineBuilder builder = new MachineBuilder(stateClass = Reflection.getOrCreateKotlinClass(NotificationsState.class));
        f0_2 empty;
        // Starts with Loading content and with both other fields set to the same empty value.
        NotificationsState initialState = new NotificationsState(Loading.INSTANCE, empty = f0_2.a, empty);
        builder.initial = new Pair<>(initialState, null);
        // every transition is registered in the list kept for the state class
        n1_2 navigateBack = intentFlow(NavigateBackRef.instance);
        Transition navigateBackTransition = new Transition(navigateBack);
        navigateBackTransition.action = new IntentCoroutine(this, null, 0);
        // Transitions are stored in lists keyed by state class. Each registration below repeats
        // the same look-up-or-create step, in this order: back, permission check, open settings,
        // category selection, content.
        LinkedHashMap handlers = (LinkedHashMap) builder.handlers;
        Object navigateBackList = handlers.get(stateClass);
        ((Collection) (List) (navigateBackList == null ? MapOutlines.newList(handlers, stateClass) : navigateBackList)).add(navigateBackTransition);
        n1_2 checkPermission = intentFlow(CheckPermissionRef.instance);
        Transition checkPermissionTransition = new Transition(checkPermission);
        checkPermissionTransition.action = new IntentCoroutine(this, null, 1);
        Object checkPermissionList = handlers.get(stateClass);
        ((Collection) (List) (checkPermissionList == null ? MapOutlines.newList(handlers, stateClass) : checkPermissionList)).add(checkPermissionTransition);
        n1_2 openSettings = intentFlow(OpenSettingsRef.instance);
        Transition openSettingsTransition = new Transition(openSettings);
        // Opening system settings is handled by IntentHandlerCoroutine with mode 1 rather than by
        // IntentCoroutine.
        openSettingsTransition.action = new IntentHandlerCoroutine(this, null, 1);
        Object openSettingsList = handlers.get(stateClass);
        ((Collection) (List) (openSettingsList == null ? MapOutlines.newList(handlers, stateClass) : openSettingsList)).add(openSettingsTransition);
        n1_2 selectCategory = intentFlow(SelectCategoryRef.instance);
        PairConstructor pairConstructor = PairConstructor.instance;
        StateFlow permission;
        // The selectCategory intent flow is joined with notificationPermission through
        // PairConstructor, and SelectCategoryCoroutine handles the joined values.
        WithLatestFlow selectCategoryFlow = new WithLatestFlow(selectCategory, permission = this.notificationPermission, pairConstructor, 1);
        Transition selectCategoryTransition = new Transition(selectCategoryFlow);
        selectCategoryTransition.action = new SelectCategoryCoroutine(this, null, 0);
        Object selectCategoryList = handlers.get(stateClass);
        ((Collection) (List) (selectCategoryList == null ? MapOutlines.newList(handlers, stateClass) : selectCategoryList)).add(selectCategoryTransition);
        NotificationsRepository repository = this.repository;
        // combine waits until each of the three sources has emitted once, then emits a new Triple
        // whenever any of them changes. For example, a new categories list arriving while
        // permission stays Granted emits that list with Granted and the current flag.
        x0_2 contentFlow = FlowKt.combine(repository.categories, permission, featureFlags.observe(Feature.EnablePushMessages), TripleConstructor.instance);
        Transition contentTransition = new Transition(contentFlow);
        contentTransition.reducer = new ReducerLambda(3, null, 13);
        Object contentList = handlers.get(stateClass);
        ((Collection) (List) (contentList == null ? MapOutlines.newList(handlers, stateClass) : contentList)).add(contentTransition);
        Request loadRequest = repository.loadRequest;
        e4_2 callback = new e4_2(new ViewModelCallback(29, this));
        // Routes the load request's results into the machine through ResultMapper and
        // BottomSheetSelect, with the view model callback wrapped for TaskBinding.
        TaskBinding.bind(builder, loadRequest, new ResultMapper(15), new BottomSheetSelect(4), callback, 32);
        MachineSpec spec = MachineBuilders.build(builder);
        return new MachineConfig(spec);
    }

    @Override
    public final MviIntentHolder getIntentHolder() {
        return intents;
    }

    @Override
    public final void onInit() {
        // Starts the load with empty arguments, and its results reach the state through the
        // binding set up in buildMachine.
        RequestCalls.start(repository.loadRequest, new RequestArgs(), 2);
    }
}
