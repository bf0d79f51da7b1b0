/*
 * Two-mode function object. Kind 0 is the restart callback for RoomScreen.Content, re-invoking it
 * with the given composer and returning Unit. The other kind turns a RoomKey into a screen state:
 * it takes the TradeScreen from the component's context, finds the first registered
 * ViewModelProvider whose key equals the name obtained from the target view model's Kotlin class,
 * creates the view model with the route's arguments and wraps it in the state type for that key. A
 * missing provider, or one that creates the wrong type, ends in IllegalStateException; an
 * unhandled key ends in NoWhenBranchMatchedException.
 */
package app.rooms;

import app.cabinet.ui.PaymentFlowViewModel;
import app.chat3.ChatScope;
import app.chat3.ChatTargetType;
import app.chat4.RoomViewModel;
import app.chat5.ChatRoomViewModel;
import app.coroutine.ViewModel;
import app.registry.ViewModelProvider;
import app.roomcreation.RoomCreationViewModelHolder;
import app.rooms2.RoomsViewModel;
import app.dradalio.SearchRoomsComponent;
import app.trade.ui.TradeScreen;
import chat.groups.CreateChatViewModel;
import java.util.Arrays;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.coroutine2.n0;
import org.jetbrains.annotations.NotNull;

public final class RoomViewModelFactory implements Function2 {

    /**
     * 0 selects the RoomScreen restart path; 1, set by the one-argument constructor, selects
     * key-to-state mapping.
     */
    public final int kind;

    /**
     * For kind 1 its context must be a TradeScreen, or the cast in invoke fails.
     */
    public final PaymentFlowViewModel viewModelStore;

    /**
     * The one-argument form creates the key-to-state mapper.
     */
    public RoomViewModelFactory(PaymentFlowViewModel component) {
        this.kind = 1;
        this.viewModelStore = component;
    }

    /**
     * The changed argument is not stored; the restart path passes updateChangedFlags(1) instead.
     */
    public RoomViewModelFactory(PaymentFlowViewModel component, int changed) {
        this.kind = 0;
        this.viewModelStore = component;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(@NotNull Object first, @NotNull Object second) {
        int mode = this.kind;
        PaymentFlowViewModel component = this.viewModelStore;
        // kind is fixed per instance, so one object always takes the same path.
        switch(mode) {
            case 0: {
                // first is the composer here; second is unused.
                RoomScreen.Content(component, ((c2.n_2)first), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                // Only this mode needs the TradeScreen, whose provider list every branch searches.
                TradeScreen screen = (TradeScreen)component.context;
                // Any non-RoomKey argument fails this cast with ClassCastException before any
                // lookup.
                RoomKey key = (RoomKey)first;
                // Each route looks up the factory registered under its view model's class name
                String context = "";
                // Keys are tested in a fixed order and the first matching type wins; each branch
                // returns, so at most one lookup runs per call.
                if(key instanceof RoomMarker) {
                    Object[] variables = new Object[0];
                    String name = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RoomViewModel.class).p();
                    if(name != null) {
                        context = name;
                    }
                    ViewModelProvider provider = null;
                    // Linear search; with duplicate keys the earliest provider in the list is
                    // used.
                    for(Object item: (Iterable)screen.getViewModelProviders()) {
                        if(((ViewModelProvider)item).key.equals(context)) {
                            provider = (ViewModelProvider)item;
                            break;
                        }
                    }
                    // No provider yields null, which the type check below turns into the error.
                    ViewModel created = provider != null ? provider.factory.create(Arrays.copyOf(variables, 0)) : null;
                    // A provider that returns another ViewModel type is treated the same as a
                    // missing one.
                    RoomViewModel viewModel = created instanceof RoomViewModel ? (RoomViewModel)created : null;
                    if(viewModel == null) {
                        throw new IllegalStateException(n0.r("ViewModel ", context, " is not registered"));
                    }
                    return new CheckSession(viewModel);
                }
                // Same lookup for RoomsViewModel, with no creation arguments.
                if(key instanceof RoomLoader) {
                    Object[] variables = new Object[0];
                    String name = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RoomsViewModel.class).p();
                    if(name != null) {
                        context = name;
                    }
                    ViewModelProvider provider = null;
                    for(Object item: (Iterable)screen.getViewModelProviders()) {
                        if(((ViewModelProvider)item).key.equals(context)) {
                            provider = (ViewModelProvider)item;
                            break;
                        }
                    }
                    ViewModel created = provider != null ? provider.factory.create(Arrays.copyOf(variables, 0)) : null;
                    RoomsViewModel viewModel2 = created instanceof RoomsViewModel ? (RoomsViewModel)created : null;
                    if(viewModel2 == null) {
                        throw new IllegalStateException(n0.r("ViewModel ", context, " is not registered"));
                    }
                    return new ChatsMain(viewModel2);
                }
                // Same lookup for SearchRoomsComponent, with no creation arguments.
                if(key instanceof RoomInfo) {
                    Object[] variables = new Object[0];
                    String name = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SearchRoomsComponent.class).p();
                    if(name != null) {
                        context = name;
                    }
                    ViewModelProvider provider = null;
                    for(Object item: (Iterable)screen.getViewModelProviders()) {
                        if(((ViewModelProvider)item).key.equals(context)) {
                            provider = (ViewModelProvider)item;
                            break;
                        }
                    }
                    ViewModel created = provider != null ? provider.factory.create(Arrays.copyOf(variables, 0)) : null;
                    SearchRoomsComponent viewModel3 = created instanceof SearchRoomsComponent ? (SearchRoomsComponent)created : null;
                    if(viewModel3 == null) {
                        throw new IllegalStateException(n0.r("ViewModel ", context, " is not registered"));
                    }
                    return new RoomSearch(viewModel3);
                }
                // Same lookup for CreateChatViewModel, with no creation arguments.
                if(key instanceof RoomRequest) {
                    Object[] variables = new Object[0];
                    String name = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CreateChatViewModel.class).p();
                    if(name != null) {
                        context = name;
                    }
                    ViewModelProvider provider = null;
                    for(Object item: (Iterable)screen.getViewModelProviders()) {
                        if(((ViewModelProvider)item).key.equals(context)) {
                            provider = (ViewModelProvider)item;
                            break;
                        }
                    }
                    ViewModel created = provider != null ? provider.factory.create(Arrays.copyOf(variables, 0)) : null;
                    CreateChatViewModel viewModel4 = created instanceof CreateChatViewModel ? (CreateChatViewModel)created : null;
                    if(viewModel4 == null) {
                        throw new IllegalStateException(n0.r("ViewModel ", context, " is not registered"));
                    }
                    return new NewRoom(viewModel4);
                }
                // Unlike the four branches above, this route hands an argument to the factory.
                if(key instanceof RoomCreation2) {
                    ChatScope roomType = ((RoomCreation2)key).roomType;
                    // The room type is the single creation argument and is also kept in the
                    // resulting RoomCreation state.
                    Object[] variables2 = new Object[]{roomType};
                    String name2 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RoomCreationViewModelHolder.class).p();
                    if(name2 != null) {
                        context = name2;
                    }
                    ViewModelProvider provider = null;
                    for(Object item: (Iterable)screen.getViewModelProviders()) {
                        if(((ViewModelProvider)item).key.equals(context)) {
                            provider = (ViewModelProvider)item;
                            break;
                        }
                    }
                    // Copy length equals the argument count, so the factory receives exactly
                    // roomType.
                    ViewModel created = provider != null ? provider.factory.create(Arrays.copyOf(variables2, 1)) : null;
                    RoomCreationViewModelHolder viewModel5 = created instanceof RoomCreationViewModelHolder ? (RoomCreationViewModelHolder)created : null;
                    if(viewModel5 == null) {
                        throw new IllegalStateException(n0.r("ViewModel ", context, " is not registered"));
                    }
                    return new RoomCreation(roomType, viewModel5);
                }
                // Any RoomKey other than the six handled types reaches this throw.
                if(!(key instanceof RoomEntry)) {
                    throw new NoWhenBranchMatchedException();
                }
                ChatTargetType chatTargetType = ((RoomEntry)key).openType;
                long roomId = ((RoomEntry)key).roomId;
                boolean profileButtonEnabled = ((RoomEntry)key).profileButtonEnabled;
                // Id (boxed as Long) and open type are the two creation arguments;
                // profileButtonEnabled is not passed to the factory but goes into the state.
                Object[] variables3 = new Object[]{Long.valueOf(roomId), chatTargetType};
                String name3 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChatRoomViewModel.class).p();
                if(name3 != null) {
                    context = name3;
                }
                ViewModelProvider provider3 = null;
                for(Object item: (Iterable)screen.getViewModelProviders()) {
                    if(((ViewModelProvider)item).key.equals(context)) {
                        provider3 = (ViewModelProvider)item;
                        break;
                    }
                }
                // Copy length 2 keeps both id and open type.
                ViewModel created3 = provider3 != null ? provider3.factory.create(Arrays.copyOf(variables3, 2)) : null;
                ChatRoomViewModel viewModel6 = created3 instanceof ChatRoomViewModel ? (ChatRoomViewModel)created3 : null;
                if(viewModel6 == null) {
                    throw new IllegalStateException(n0.r("ViewModel ", context, " is not registered"));
                }
                // The resulting state holds the route's values plus the created view model, so its
                // equality also depends on that view model.
                return new RoomWithViewModel(roomId, chatTargetType, profileButtonEnabled, viewModel6);
            }
        }
    }
}
