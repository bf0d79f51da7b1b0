/*
 * Composable content whose five kinds are fixed by the constructor used. Kind 0 renders an action
 * row, 1 a text input field, 2 a status label and 4 a weekday cell; each passes its fields
 * straight to one function. Kind 3 renders the activity root. On first composition it builds a
 * RootComponent, wiring back handling, restored saved state, a retained instance keeper, the
 * router and function references to the activity, and keeps it in the composition. When firstFlag
 * is false, the activity's fallback content is shown instead. The overlay host is composed in
 * either case.
 */
package app.fileimport;

import android.os.Bundle;

import androidx.compose.foundation.layout.FillElement;
import androidx.fragment.app.n1_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.z0_2;

import app.activity.BackPressDispatcher;
import app.back.BackCallback;
import app.back.BackDispatcher;
import app.calendar.WeekdayViews;
import app.common.RootContent;
import app.common.Serialization;
import app.common.TextFields;
import app.component.AppComponentContext;
import app.core.LifecycleWrapper;
import app.core.StateKeeperDispatcher;
import app.factories.FactoryFunctionRef;
import app.hosting.HostComponentContext;
import app.labels.StatusLabels;
import app.lambdas.ComposableLambdas;
import app.main.MainActivity;
import app.overlay.OverlayHost;
import app.overlay.Overlays;
import app.reflect.ClassReference;
import kotlin.jvm.internal.Reflection;
import app.refs.ActivityFunctionRef;
import app.retain.InstanceKeeperDispatcher;
import app.retain.InstanceKeeperViewModel;
import app.root.RootComponent;
import app.routing.AppRouter;
import app.routing.RouterHolder;
import app.saved.StateRegistry;
import app.screens.ActivityContentLambda;
import app.onboarding3.RegistrationStatus;
import app.state.SimpleLambda;
import androidx.compose.runtime.Composer;
import app.task.ComposerDefaults;
import androidx.compose.ui.Modifier;
import app.viewmodel.Extras;
import app.viewmodel.MutableExtras;
import app.viewmodel.keys.ExtrasKeys;
import app.vmcompat.ViewModelFactories;

import com.arkivanov.essenty.statekeeper.SerializableContainer;

import java.time.DayOfWeek;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.internal.StringSerializer;

public final class RootContentLambda implements Function2 {
    /**
     * Set by each constructor, never by its arguments: 0 action row, 1 input field, 2 label, 3
     * activity root, 4 day cell.
     */
    public final int kind;
    /**
     * Holds the callback for kind 0, the text for kinds 1 and 2, the MainActivity for kind 3 and
     * the DayOfWeek for kind 4.
     */
    public final Object value;
    /**
     * For kind 3 this chooses between the root component and the fallback content; the other kinds
     * pass it on to their target.
     */
    public final boolean firstFlag;
    /**
     * For kind 3 this chooses Registered or NotRegistered and is also given to the fallback
     * content; the other kinds pass it on.
     */
    public final boolean secondFlag;
    /**
     * Holds a Modifier for kinds 0 and 2, the change callback for kind 1, the OverlayHost for kind
     * 3 and the day list for kind 4.
     */
    public final Object extra;

    /**
     * This constructor produces kind 1: an input field showing value and reporting edits to extra.
     */
    public RootContentLambda(String value, Function1 extra, boolean firstFlag, boolean secondFlag, int i) {
        kind = 1;
        this.value = value;
        this.extra = extra;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0: {
                Function0 callback = (Function0) this.value;
                Modifier modifier = (Modifier) extra;
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // ActionRow takes the two flags first, then the callback and the modifier.
                FileImportScreens.ActionRow(this.firstFlag, secondFlag, callback, modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                String text = (String) this.value;
                Function1 onChange = (Function1) extra;
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // The text and change callback come first, then both flags.
                TextFields.InputField(text, onChange, this.firstFlag, secondFlag, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier modifier = (Modifier) extra;
                String text = (String) this.value;
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Label takes the modifier before the text.
                StatusLabels.Label(modifier, text, this.firstFlag, secondFlag, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                MainActivity activity = (MainActivity) this.value;
                OverlayHost overlayHost = (OverlayHost) extra;
                Composer composer = (Composer) o;
                int changed = (Integer) o1;
                // The body runs unless the low two bits of changed equal 2 and the composer
                // permits skipping. Otherwise skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    boolean showRoot = this.firstFlag;
                    boolean registered = secondFlag;
                    if (showRoot) {
                        // The two branches use separate replace groups with different keys. When
                        // firstFlag flips, the remembered root component is dropped rather than
                        // reused by the fallback.
                        composer.startReplaceGroup(1512070447);
                        Object remembered = composer.rememberedValue();
                        // the root component is built once and kept in composition
                        if (remembered == ComposerDefaults.EMPTY) {
                            // This saver is later handed, together with stateKeeper, to the
                            // saved-state provider registered below.
                            SimpleLambda stateSaver = new SimpleLambda(18);
                            BackPressDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
                            BackDispatcher backDispatcher = new BackDispatcher();
                            // Back presses reaching the activity's dispatcher are forwarded to
                            // backDispatcher, which the component context receives.
                            onBackPressedDispatcher.addCallback(new BackCallback(backDispatcher));
                            StateRegistry savedStateRegistry = activity.getSavedStateRegistry();
                            // The restored bundle is consumed, so a second read under this key
                            // returns null. On a fresh start the bundle is null and the state
                            // keeper starts empty.
                            Bundle bundle = savedStateRegistry.consumeRestoredStateForKey("STATE_KEEPER_STATE");
                            SerializableContainer container;
                            if (bundle != null) {
                                DeserializationStrategy strategy = (DeserializationStrategy) SerializableContainer.Companion.serializer();
                                ClassLoader classLoader = bundle.getClassLoader();
                                com.arkivanov.essenty.statekeeper.h_2 parcelable;
                                try {
                                    // The bundle's class loader is switched to the one that loaded
                                    // the parcelable class so getParcelable can resolve it. The
                                    // finally block puts the old loader back even if reading
                                    // fails.
                                    bundle.setClassLoader(com.arkivanov.essenty.statekeeper.h_2.class
                                            .getClassLoader());
                                    parcelable = (com.arkivanov.essenty.statekeeper.h_2) bundle.getParcelable("STATE_KEEPER_STATE");
                                } finally {
                                    bundle.setClassLoader(classLoader);
                                }
                                Object restored;
                                // Any missing link in this chain leaves restored null and gives
                                // the state keeper no prior state: no parcelable, no held value,
                                // or no byte array.
                                if (parcelable != null) {
                                    restored = parcelable.a;
                                    if (restored == null) {
                                        byte[] bytes = (byte[]) ((Lazy) parcelable.b).getValue();
                                        if (bytes != null) {
                                            restored = Serialization.deserialize(bytes, strategy);
                                        } else {
                                            restored = null;
                                        }
                                    }
                                } else {
                                    restored = null;
                                }
                                container = (SerializableContainer) restored;
                                if (container == null) {
                                    container = null;
                                }
                            } else {
                                container = null;
                            }
                            // The state keeper starts from the restored container, or from nothing
                            // when restore found none.
                            StateKeeperDispatcher stateKeeper = new StateKeeperDispatcher(container);
                            // The provider is registered under the same key that restore read
                            // from, so the next save lands where the next restore looks.
                            savedStateRegistry.registerSavedStateProvider("STATE_KEEPER_STATE", new z0_2(stateSaver, stateKeeper));
                            StringSerializer serializer = StringSerializer.INSTANCE;
                            Map savedState = (Map) stateKeeper.savedState;
                            SerializableContainer markerContainer;
                            Object marker;
                            // The marker is removed from the restored map while it is read, so it
                            // is consumed only once.
                            if (savedState != null
                                    && (markerContainer = (SerializableContainer) savedState.remove("DefaultComponentContext_state_marker"))
                                    != null) {
                                marker = markerContainer.consume(serializer);
                            } else {
                                marker = null;
                            }
                            // restoredMarker is null on a fresh start, or when the restored state
                            // lacks the marker; isFresh below is derived from it.
                            String restoredMarker = (String) marker;
                            // The marker key is registered again with this state keeper.
                            stateKeeper.register("DefaultComponentContext_state_marker", serializer, new SimpleLambda(19));
                            Lifecycle lifecycle = activity.getLifecycle();
                            // The activity lifecycle is wrapped for the component context.
                            LifecycleWrapper lifecycleWrapper = new LifecycleWrapper(lifecycle);
                            // no marker means the state was not restored, so retained instances are reset
                            int isFresh = restoredMarker == null ? 1 : 0;
                            ViewModelStore viewModelStore = activity.getViewModelStore();
                            n1_2 factory = new n1_2(4);
                            Object factoryObject = factory;
                            Extras emptyExtras = Extras.EMPTY;
                            KClass viewModelClass = Reflection.FACTORY.getOrCreateKotlinClass(InstanceKeeperViewModel.class);
                            String qualifiedName = viewModelClass.getQualifiedName();
                            if (qualifiedName == null) {
                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                            }
                            // This key has the same form ViewModelProvider uses by default. An
                            // InstanceKeeperViewModel already held under it in the activity's
                            // store is reused across configuration changes.
                            String viewModelKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName);
                            Object viewModel = viewModelStore.get(viewModelKey);
                            // A new view model is created only when the store has nothing of this
                            // class under the key.
                            if (!viewModelClass.isInstance(viewModel)) {
                                MutableExtras extras = new MutableExtras(emptyExtras);
                                extras.set(ExtrasKeys.VIEW_MODEL_KEY, viewModelKey);
                                // Creation is tried three ways, each falling back to the next on
                                // AbstractMethodError: the extras-aware factory create, then the
                                // class-only create, then direct construction.
                                try {
                                    viewModel = ViewModelFactories.create(factory, viewModelClass, extras);
                                } catch (AbstractMethodError e2) {
                                    try {
                                        viewModel = factory.create(((ClassReference) viewModelClass).getJClass());
                                    } catch (AbstractMethodError e3) {
                                        ((ClassReference) viewModelClass).getJClass();
                                        viewModel = new InstanceKeeperViewModel();
                                    }
                                }
                                // The new model replaces the store entry, and any previous model
                                // under the key is cleared.
                                ViewModel previous = (ViewModel) viewModelStore.map.put(viewModelKey, viewModel);
                                if (previous != null) {
                                    previous.clear$lifecycle_viewmodel_release();
                                }
                            }
                            InstanceKeeperViewModel keeperViewModel = (InstanceKeeperViewModel) viewModel;
                            // When the state was not restored, the old dispatcher is destroyed
                            // before a new one is installed, so the instances it held are torn
                            // down first.
                            if (isFresh != 0) {
                                keeperViewModel.instanceKeeper.destroy();
                                keeperViewModel.instanceKeeper = new InstanceKeeperDispatcher(0);
                            }
                            InstanceKeeperDispatcher instanceKeeper = keeperViewModel.instanceKeeper;
                            // The component context combines the lifecycle, state keeper, instance
                            // keeper and back dispatcher; the host context adds the overlay host.
                            AppComponentContext componentContext = new AppComponentContext(lifecycleWrapper, stateKeeper, instanceKeeper, backDispatcher);
                            HostComponentContext hostContext = new HostComponentContext(componentContext, overlayHost);
                            AppRouter router = activity.router;
                            if (router == null) {
                                router = null;
                            }
                            // router.getClass() throws NullPointerException when activity.router
                            // is null, so the router must be set before this composition runs.
                            router.getClass();
                            Reflection.FACTORY.getOrCreateKotlinClass(RouterHolder.class);
                            RouterHolder routerHolder = new RouterHolder(router);
                            // These function references let the root component call finish and
                            // authorizedNavigationComponentFactory on this activity.
                            ActivityFunctionRef finishRef = new ActivityFunctionRef(0, activity, MainActivity.class, "finish", "finish()V", 0, 12);
                            // secondFlag true gives Registered, and false gives NotRegistered.
                            RegistrationStatus status = registered ? RegistrationStatus.Registered : RegistrationStatus.NotRegistered;
                            FactoryFunctionRef factoryRef = new FactoryFunctionRef(2, activity, MainActivity.class, "authorizedNavigationComponentFactory",
                                    "authorizedNavigationComponentFactory(Lcom/garmetor/core/routing/decompose/FlowComponentContext;Lkotlin/jvm/functions/Function1;)Lcom/garmetor/core/routing/authorized/AuthorizedNavigationComponent;",
                                    0, 18);
                            RootComponent rootComponent = new RootComponent(status, hostContext, routerHolder, finishRef, factoryRef);
                            // The component is stored in the composition slot, so later
                            // recompositions skip the whole setup above.
                            composer.updateRememberedValue(rootComponent);
                            remembered = rootComponent;
                        }
                        // The root is rendered with activity content remembered under a fixed key,
                        // so the same lambda instance is kept across recompositions.
                        RootContent.Root((RootComponent) remembered, ComposableLambdas.rememberLambda(-127307516, true, new ActivityContentLambda(4, activity), composer), composer, 48);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1512329142);
                        // The fallback gets secondFlag, the registration flag.
                        activity.FallbackContent(0, composer, registered);
                        composer.endReplaceGroup();
                    }
                    FillElement fill = androidx.compose.foundation.layout.d_2.c;
                    // The overlay host is composed after either branch, with a fill modifier and
                    // its own state.
                    Overlays.Host(overlayHost.state, fill, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                DayOfWeek day = (DayOfWeek) this.value;
                List days = (List) extra;
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // DayCell takes the day, both flags, then the day list.
                WeekdayViews.DayCell(day, this.firstFlag, secondFlag, days, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This constructor produces kind 4: a weekday cell for value, with the days list in extra.
     */
    public RootContentLambda(DayOfWeek value, boolean firstFlag, boolean secondFlag, List extra, int i) {
        kind = 4;
        this.value = value;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.extra = extra;
    }

    /**
     * This constructor produces kind 2: a label showing value, laid out with the extra modifier.
     */
    public RootContentLambda(Modifier extra, String value, boolean firstFlag, boolean secondFlag, int i) {
        kind = 2;
        this.extra = extra;
        this.value = value;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    /**
     * This constructor produces kind 3: the activity root, with its overlay host in extra.
     */
    public RootContentLambda(boolean firstFlag, MainActivity value, boolean secondFlag, OverlayHost extra) {
        kind = 3;
        this.firstFlag = firstFlag;
        this.value = value;
        this.secondFlag = secondFlag;
        this.extra = extra;
    }

    /**
     * This constructor produces kind 0: an action row running the value callback, laid out with
     * the extra modifier.
     */
    public RootContentLambda(boolean firstFlag, boolean secondFlag, Function0 value, Modifier extra, int i) {
        kind = 0;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.value = value;
        this.extra = extra;
    }
}
