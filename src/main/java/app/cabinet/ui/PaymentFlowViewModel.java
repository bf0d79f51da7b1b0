/*
 * Drives a navigation stack for one of three flows, picked by which constructor runs: payment and
 * wallet screens (variant 0), chat rooms (variant 1) or OTP input (variant 2). Each constructor
 * stores its collaborators in the shared source, context and scope fields, then builds a one-entry
 * initial configuration list and an action handler bound to this instance. Every lifecycle and
 * event method switches on variant and casts source or context back to the type that constructor
 * stored, so those fields must stay in step with variant. Events turn into calls to the inherited
 * navigate or close, or into results passed to onEffect.
 */
package app.cabinet.ui;

import app.ui.compose2.FlowActionMapper;

import app.screen.CollectorScreen;
import app.screen.DemoTopUp;
import app.screen.LocalEventCompanion;
import app.screen.LocalResponseCompanion;
import app.screen.PlaceholderInterface;
import app.screen.ProfileFlowResult;
import app.screen.RateCommissionResponseCompanion;
import app.screen.RepeatTopUp;
import app.screen.SettingsRepository;
import app.screen.TopUp;
import app.screen.TopUpDemoOrRealAccount;
import app.screen.VerifyWallet;
import app.screen.WalletList;

import app.profile.settings.FlowOperator;

import concurrency.DispatcherHolder;

import app.chat3.ChatScope;

import app.auth.keys.AuthKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import streams.StateStream;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentFlowViewModel extends base.ComponentInfo {
    /**
     * Set by the constructor to 0 for the payment flow, 1 for chat rooms or 2 for OTP input; each
     * switch below treats its default branch as the OTP case.
     */
    public final int variant;
    /**
     * Holds AppEnvironment.Cabinet for variant 0, the OtpModule for 2 and the ScopedProvider for
     * 1; variant 1 casts it back to set the active chat.
     */
    public final Object context;
    /**
     * Initial configuration list for the stack; every constructor puts exactly one entry in it.
     */
    public final List items;
    /**
     * Bound to this instance and built after items, with a different factory type for each
     * variant.
     */
    public final Function2 actionHandler;
    /**
     * Holds the FinancesComponent, the InternalTransferOption or the AuthKey, depending on
     * variant. onActivate, onDismiss and onEvent cast it back, so it must match variant.
     */
    public final Object source;
    /**
     * Receives the results that leave this component: ProfileFlowResult.Dismissed, ChatDismissed
     * or the OTP events.
     */
    public final Function1 onEffect;
    /**
     * Comes from the FinancesComponent or the ScopedProvider, or is created on
     * DispatcherHolder.dispatcher for OTP; onActivate and DepositWithdrawStarted launch work in
     * it.
     */
    public final concurrency.TaskScope scope;

    public PaymentFlowViewModel(PlaceholderInterface screen, app.navigation9.LifecycleOwnerWrapper owner, app.di6.FinancesComponent financesComponent, Function1 onEffect) {
        super(owner);
        this.variant = 0;
        this.source = financesComponent;
        this.onEffect = onEffect;
        final aj.AppEnvironment environment = aj.AppEnvironment.Cabinet;
        this.context = environment;
        this.scope = financesComponent.getScope();
        // Resolves the registration state up front to choose the first screen
        final WalletsStartupLoader startupLoader = new WalletsStartupLoader(this, null, 1);
        // runBlocking holds the constructing thread until the loader finishes. Its result is read
        // only for TopUpDemoOrRealAccount, yet it is computed for every screen type.
        final Object authResolved = app.coroutine.state.Coroutines.runBlocking(kotlin.coroutines.i_2.a, startupLoader);
        List list;
        // Screen types are matched in order to an initial configuration; the four config
        // singletons come first and need no further data.
        if (screen instanceof LocalResponseCompanion) {
            list = Collections.singletonList(LocalResponseConfig.INSTANCE);
        } else if (screen instanceof CollectorScreen) {
            list = Collections.singletonList(CollectorConfig.INSTANCE);
        } else if (screen instanceof LocalEventCompanion) {
            list = Collections.singletonList(LocalEventConfig.INSTANCE);
        } else if (screen instanceof SettingsRepository) {
            list = Collections.singletonList(SettingsConfig.INSTANCE);
        } else {
            final DemoTopUpConfig demoTopUp = DemoTopUpConfig.INSTANCE;
            if (screen instanceof DemoTopUp) {
                list = Collections.singletonList(demoTopUp);
            } else if (screen instanceof TopUp) {
                final app.deposit.ui.PaymentFlowStep initialStep = app.deposit.ui.PaymentFlowStep.MethodSelection;
                list = Collections.singletonList(new AccountReplenishmentState(initialStep));
            } else if (screen instanceof TopUpDemoOrRealAccount) {
                // A registration in real trading mode opens replenishment at method selection. Any
                // other result, including one that is not a RegistrationStatus, falls back to the
                // demo top-up config.
                if (authResolved instanceof account.model.RegistrationStatus && ((account.model.RegistrationStatus) authResolved).isInRealTradingMode) {
                    final app.deposit.ui.PaymentFlowStep initialStep = app.deposit.ui.PaymentFlowStep.MethodSelection;
                    list = Collections.singletonList(new AccountReplenishmentState(initialStep));
                } else {
                    list = Collections.singletonList(demoTopUp);
                }
            } else if (screen instanceof RepeatTopUp) {
                // RepeatTopUp skips method selection and starts at the AccountReplenishment step.
                final app.deposit.ui.PaymentFlowStep initialStep = app.deposit.ui.PaymentFlowStep.AccountReplenishment;
                list = Collections.singletonList(new AccountReplenishmentState(initialStep));
            } else {
                final wallet.action.FinalFlowItem finalItem = wallet.action.FinalFlowItem.INSTANCE;
                if (screen instanceof WalletList) {
                    final List steps = Collections.singletonList(finalItem);
                    // WalletList opens a nested flow whose only step is the final item.
                    list = Collections.singletonList(new NestedFlowConfig(steps));
                } else if (screen instanceof RateCommissionResponseCompanion) {
                    final app.payment.WithdrawalScreen initialStep = app.payment.WithdrawalScreen.MethodSelection;
                    list = Collections.singletonList(new AccountWithdrawalState(initialStep, false));
                } else {
                    if (!(screen instanceof VerifyWallet)) {
                        // Any screen type not listed above stops construction with
                        // NoWhenBranchMatchedException.
                        throw new NoWhenBranchMatchedException();
                    }
                    final app.finance.model.Wallet wallet = ((VerifyWallet) screen).wallet;
                    final wallet.action.WalletDetailsEvent details = new wallet.action.WalletDetailsEvent(wallet);
                    final String walletId = wallet.walletId;
                    // The verification flow stacks the final item, the wallet details and a
                    // verification event for the wallet's id, in that order.
                    final List steps = Arrays.asList(new wallet.action.FlowStepItem[]{finalItem, details, new wallet.action.VerificationEvent(walletId)});
                    list = Collections.singletonList(new NestedFlowConfig(steps));
                }
            }
        }
        this.items = list;
        // Set last, after items, so the factory is built from an instance whose other fields are
        // already assigned.
        this.actionHandler = new ViewModelFactory(this);
    }

    public PaymentFlowViewModel(AuthKey authKey, app.navigation9.LifecycleOwnerWrapper owner, app.di4.OtpModule flowViewModel, Function1 onEffect) {
        super(owner);
        this.variant = 2;
        this.source = authKey;
        this.context = flowViewModel;
        this.onEffect = onEffect;
        // Unlike the other variants, the OTP flow gets a scope of its own, created on the shared
        // dispatcher.
        this.scope = app.coroutine.state.Coroutines.createScope(DispatcherHolder.dispatcher);
        // The stack opens on an OTP scheme screen for the given key.
        this.items = Collections.singletonList(new otp.OtpSchemeScreen(authKey));
        this.actionHandler = new otp.ViewModelLookup(this);
    }

    public PaymentFlowViewModel(app.ui.content2.InternalTransferOption option, app.navigation9.LifecycleOwnerWrapper owner, app.interop.ScopedProvider scopeProvider, Function1 onEffect) {
        super(owner);
        this.variant = 1;
        this.source = option;
        this.context = scopeProvider;
        this.onEffect = onEffect;
        this.scope = scopeProvider.getScope();
        List initialRoute;
        // DefaultRoomKey opens the room list, RoomKey opens that room as a User chat with a false
        // flag, and OtherRoomKey opens the loader route; any other option type throws.
        if (option instanceof app.ui.content2.DefaultRoomKey) {
            initialRoute = Collections.singletonList(app.rooms.RoomListRoute.INSTANCE);
        } else if (option instanceof app.ui.content2.RoomKey) {
            final app.rooms.RoomEntry initial = new app.rooms.RoomEntry(((app.ui.content2.RoomKey) option).roomId, app.chat3.ChatTargetType.User, false);
            initialRoute = Collections.singletonList(initial);
        } else {
            if (!(option instanceof app.ui.content2.OtherRoomKey)) {
                throw new NoWhenBranchMatchedException();
            }
            initialRoute = Collections.singletonList(app.rooms.LoaderRoute.INSTANCE);
        }
        this.items = initialRoute;
        this.actionHandler = new app.rooms.RoomViewModelFactory(this);
    }

    @Override
    public final concurrency.TaskScope getScope() {
        // All three branches return the same field.
        switch (variant) {
            case 0 -> {
                return scope;
            }
            case 1 -> {
                return scope;
            }
            default -> {
                return scope;
            }
        }
    }

    @Override
    public void onActivate() {
        switch (variant) {
            case 0 -> {
                // super.onActivate runs first; then the store state from the finances core is
                // mapped through the reducer, and collection is launched in scope.
                super.onActivate();
                final StateStream statusFlow = ((app.di6.FinancesComponent) source).parent.core.getStore().state;
                final app.continuation.NetworkEventReducer reducer = new app.continuation.NetworkEventReducer(this, null, 13);
                final FlowOperator mappedStatus = new FlowOperator(15, statusFlow, reducer);
                streams.FlowUtils.launchIn(mappedStatus, scope);
            }
            case 1 -> {
                super.onActivate();
                final app.ui.content2.InternalTransferOption option = (app.ui.content2.InternalTransferOption) source;
                // Only a RoomKey marks a chat as active on activation, using the room id with
                // target type User; the other options only run the base activation.
                if (option instanceof app.ui.content2.RoomKey) {
                    ((app.interop.ScopedProvider) context).getConfig().setActiveChat(((app.ui.content2.RoomKey) option).roomId, app.chat3.ChatTargetType.User);
                }
            }
            default -> super.onActivate();
        }
    }

    @Override
    public final void onDismiss() {
        switch (variant) {
            // Each variant reports dismissal through onEffect, and the OTP variant wraps its
            // AuthKey in OtpInputDismissed.
            case 0 -> onEffect.invoke(ProfileFlowResult.Dismissed);
            case 1 -> onEffect.invoke(app.ui.content2.ChatDismissed.INSTANCE);
            default -> {
                final auth.events.OtpInputDismissed dismissed = new auth.events.OtpInputDismissed((AuthKey) source);
                onEffect.invoke(dismissed);
            }
        }
    }

    @Override
    public final void onEvent(Object event) {
        switch (variant) {
            case 0 -> {
                // Payment events are checked in order. Most become a navigate call with a
                // FlowActionMapper whose number selects the navigation change, and events that
                // match no branch are ignored.
                if (event instanceof app.deposit3.DepositStarted) {
                    final FlowActionMapper mapper0 = new FlowActionMapper(27);
                    navigate(mapper0);
                } else if (event instanceof app.deposit3.DepositMethodChosen) {
                    final FlowActionMapper mapper1 = new FlowActionMapper(19);
                    navigate(mapper1);
                } else if (event instanceof app.deposit3.DepositAmountEntered) {
                    final FlowActionMapper mapper2 = new FlowActionMapper(20);
                    navigate(mapper2);
                } else if (event instanceof app.deposit3.DepositRetried) {
                    final FlowActionMapper mapper3 = new FlowActionMapper(21);
                    navigate(mapper3);
                } else if (event instanceof app.deposit3.DormantOption) {
                    final FlowActionMapper mapper4 = new FlowActionMapper(22);
                    navigate(mapper4);
                } else if (event instanceof app.deposit3.CryptoNetworkSelection) {
                    // The crypto network selection event itself is passed along inside an
                    // EventAction.
                    final actions.EventAction action0 = new actions.EventAction(2, event);
                    navigate(action0);
                } else if (event instanceof app.crypto.CryptoEvent) {
                    // A CryptoEvent is valid only while a CryptoNetworkSelectionState is the
                    // active configuration; otherwise an IllegalStateException names the expected
                    // and the actual class.
                    final Object top = ((app.nav.stack.ChildStack) getStack().getValue()).active.configuration;
                    final CryptoNetworkSelectionState selectionState = (CryptoNetworkSelectionState) ((top instanceof CryptoNetworkSelectionState) ? top : null);
                    if (selectionState == null) {
                        final support.ClassResolver classProvider = support.ReflectionAccess.factory;
                        final String expectedName = classProvider.resolve(CryptoNetworkSelectionState.class).displayName();
                        final Object activeState = ((app.nav.stack.ChildStack) getStack().getValue()).active.configuration;
                        final String actualName = classProvider.resolve(activeState.getClass()).displayName();
                        throw new IllegalStateException(("active configuration expected to be " + expectedName + ", but actually is " + actualName).toString());
                    }
                    // The active state's withdrawal flag picks mapper 23 for withdrawal and mapper
                    // 24 otherwise.
                    if (selectionState.isWithdrawal) {
                        final FlowActionMapper mapper5 = new FlowActionMapper(23);
                        navigate(mapper5);
                    } else {
                        final FlowActionMapper mapper6 = new FlowActionMapper(24);
                        navigate(mapper6);
                    }
                } else if (event instanceof app.deposit3.DepositConfirmed) {
                    final FlowActionMapper mapper7 = new FlowActionMapper(25);
                    navigate(mapper7);
                } else if (event instanceof app.deposit3.DepositSubmitted) {
                    final FlowActionMapper mapper8 = new FlowActionMapper(26);
                    navigate(mapper8);
                } else if (event instanceof app.deposit3.DepositFinished) {
                    final FlowActionMapper mapper9 = new FlowActionMapper(28);
                    navigate(mapper9);
                } else if (event instanceof app.pagelist.PageListEvent) {
                    final FlowActionMapper mapper10 = new FlowActionMapper(29);
                    navigate(mapper10);
                } else if (event instanceof app.deposit3.DepositBack) {
                    // Back and refresh navigate with ContentLambdaTwo cases 0 and 1, which
                    // register handler pairs on the dispatcher.
                    final Function1 fn0 = new ContentLambdaTwo(0);
                    navigate(fn0);
                } else if (event instanceof app.deposit3.DepositRefreshed) {
                    final Function1 fn1 = new ContentLambdaTwo(1);
                    navigate(fn1);
                } else if (event instanceof app.state7.StateEvent) {
                    final FlowActionMapper mapper11 = new FlowActionMapper(18);
                    navigate(mapper11);
                } else if (event instanceof app.deposit4.DepositWithdrawStarted) {
                    final WalletsStartupLoader loader = new WalletsStartupLoader(this, null, 0);
                    // Launches the wallets loader in scope and then closes this component without
                    // waiting for the loader.
                    app.coroutine.state.Coroutines.launch(scope, null, null, loader, 3);
                    close();
                } else if (event instanceof app.deposit4.DepositWithdrawFinished) {
                    // A finished withdrawal only closes the component.
                    close();
                }
            }
            case 1 -> {
                // Room list events map to ActionFunction or DispatchFunction1 navigations; an
                // unknown RoomsEvent subtype throws NoWhenBranchMatchedException.
                if (event instanceof app.rooms2.RoomsEvent) {
                    final app.rooms2.RoomsEvent roomsEvent = (app.rooms2.RoomsEvent) event;
                    if (roomsEvent instanceof app.rooms2.RoomsEventOpen) {
                        final support.ActionFunction open0 = new support.ActionFunction(18, roomsEvent);
                        navigate(open0);
                    } else if (roomsEvent instanceof app.rooms2.RoomsEventClose) {
                        final app.list.filter.DispatchFunction1 close = new app.list.filter.DispatchFunction1(19);
                        navigate(close);
                    } else if (roomsEvent instanceof app.rooms2.RoomsEventOther) {
                        final app.list.filter.DispatchFunction1 other = new app.list.filter.DispatchFunction1(20);
                        navigate(other);
                        return;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else if (event instanceof app.dradalio.RoomSelected) {
                    final app.dradalio.RoomSelected roomSelected = (app.dradalio.RoomSelected) event;
                    if (roomSelected instanceof app.dradalio.RoomSelected) {
                        final support.ActionFunction open1 = new support.ActionFunction(19, roomSelected);
                        navigate(open1);
                        return;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else if (event instanceof app.chat4.Ready) {
                    final app.chat4.Ready ready = (app.chat4.Ready) event;
                    if (ready instanceof app.chat4.Ready) {
                        ((app.interop.ScopedProvider) context).getConfig().setActiveChat(ready.roomId, app.chat3.ChatTargetType.Room);
                        final support.ActionFunction show0 = new support.ActionFunction(17, ready);
                        navigate(show0);
                        return;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else if (event instanceof room.creation.CreatedRoomId) {
                    final room.creation.CreatedRoomId created = (room.creation.CreatedRoomId) event;
                    if (created instanceof room.creation.CreatedRoomId) {
                        final support.ActionFunction login = new support.ActionFunction(20, created);
                        navigate(login);
                        return;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else if (event instanceof app.chat5.OpenUser) {
                    final app.chat5.OpenUser openUser = (app.chat5.OpenUser) event;
                    if (openUser instanceof app.chat5.OpenUser) {
                        // Opening a user needs a RoomEntry on top of the stack, whose
                        // profileButtonEnabled is passed to the toggle action; any other active
                        // configuration throws IllegalStateException.
                        final Object top = ((app.nav.stack.ChildStack) getStack().getValue()).active.configuration;
                        final app.rooms.RoomEntry entryState = (app.rooms.RoomEntry) ((top instanceof app.rooms.RoomEntry) ? top : null);
                        if (entryState == null) {
                            final support.ClassResolver classProvider = support.ReflectionAccess.factory;
                            final String expectedName = classProvider.resolve(app.rooms.RoomEntry.class).displayName();
                            final Object activeState = ((app.nav.stack.ChildStack) getStack().getValue()).active.configuration;
                            final String actualName = classProvider.resolve(activeState.getClass()).displayName();
                            throw new IllegalStateException(("active configuration expected to be " + expectedName + ", but actually is " + actualName).toString());
                        }
                        final boolean enabled = entryState.profileButtonEnabled;
                        final app.state.VisibilityToggleAction toggle = new app.state.VisibilityToggleAction(openUser, enabled);
                        navigate(toggle);
                        return;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else if (event instanceof ChatScope) {
                    // Chat scope events are forwarded inside an EventAction, and events that match
                    // no branch are ignored.
                    final actions.EventAction action1 = new actions.EventAction(14, event);
                    navigate(action1);
                }
            }
            default -> {
                // Events that are not OTP steps are ignored in this variant.
                if (event instanceof app.otp.OtpStep) {
                    final app.otp.OtpStep step = (app.otp.OtpStep) event;
                    final AuthKey authKey = (AuthKey) source;
                    // Only NextStep moves the OTP stack. Every other step ends in an onEffect
                    // event, and all of them except ChangeCredentials carry the AuthKey from
                    // source.
                    if (step instanceof app.otp.NextStep) {
                        final support.ActionFunction advance = new support.ActionFunction(22, step);
                        navigate(advance);
                    } else if (step instanceof app.otp.ChangeCredentials) {
                        final auth.events.OtpChangeCredentials change = new auth.events.OtpChangeCredentials(((app.otp.ChangeCredentials) step).scheme);
                        onEffect.invoke(change);
                    } else if (step instanceof app.otp.Dismissed) {
                        final auth.events.OtpInputDismissed dismissed = new auth.events.OtpInputDismissed(authKey);
                        onEffect.invoke(dismissed);
                    } else if (step instanceof app.otp.Skip) {
                        // Skip and Success pass the step's result along with the key.
                        final auth.events.OtpInputSkip skip = new auth.events.OtpInputSkip(authKey, ((app.otp.Skip) step).result);
                        onEffect.invoke(skip);
                    } else if (step instanceof app.otp.Success) {
                        final auth.events.OtpInputSuccess success = new auth.events.OtpInputSuccess(authKey, ((app.otp.Success) step).result);
                        onEffect.invoke(success);
                    } else if (step instanceof app.otp.SupportRequested) {
                        final auth.events.OtpSupportRequested requested = new auth.events.OtpSupportRequested(authKey);
                        onEffect.invoke(requested);
                    } else if (step instanceof app.otp.DismissedFromError) {
                        final auth.events.OtpDismissedFromWithdrawalError error = new auth.events.OtpDismissedFromWithdrawalError(authKey);
                        onEffect.invoke(error);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
            }
        }
    }

    @Override
    public final Function2 getActionHandler() {
        // All branches return the same field, as do those in getItems.
        switch (variant) {
            case 0 -> {
                return actionHandler;
            }
            case 1 -> {
                return actionHandler;
            }
            default -> {
                return actionHandler;
            }
        }
    }

    @Override
    public final List getItems() {
        switch (variant) {
            case 0 -> {
                return items;
            }
            case 1 -> {
                return items;
            }
            default -> {
                return items;
            }
        }
    }
}
