/*
 * Maps a deposit item to the state object for its screen, or, in its other mode, renders the
 * primary screen composable. The one-argument constructor gives kind 1, which maps items; the
 * two-argument one gives kind 0, which renders. Each of the six item types looks up a provider in
 * the FinancesComponent by a key derived from a view-model class and creates the model through
 * that provider's factory. A missing or wrongly typed result is rejected with
 * IllegalStateException, and a valid model is wrapped in a state. Only the loading item passes an
 * argument to its factory.
 */
package app.cabinet.ui;

import app.account.flow.FlowController;
import app.camera.ScannerStore;
import app.card.ui.CardScreenViewModel;
import app.crypto.PaymentMethodsViewModel;
import app.crypto.WalletAction;
import app.deposit.ReceiveScreen;
import app.deposit.ui.AccountReplenishmentState;
import app.deposit.ui.CardScanState;
import app.deposit.ui.CompletedItem;
import app.deposit.ui.CryptoDepositState;
import app.deposit.ui.CryptoNetworkSelectionState;
import app.deposit.ui.DepositItem;
import app.deposit.ui.DepositWebViewResultState;
import app.deposit.ui.EmptyMarker;
import app.deposit.ui.ErrorItem;
import app.deposit.ui.LoadingItem;
import app.deposit.ui.MethodSelectionState;
import app.deposit.ui.PendingItem;
import app.deposit.ui.ProcessingItem;
import app.deposit2.DepositFeature;
import app.di6.FinancesComponent;
import app.registry.ViewModelProvider;
import app.wallet.screen.WalletViewModel;
import app.coroutine2.n0;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelResolverB implements Function2 {
    /**
     * 0 renders; any other value maps deposit items.
     */
    public final int kind;
    /**
     * Supplies the FinancesComponent whose providers every lookup scans.
     */
    public final FlowController context;

    /**
     * Builds the item-mapping variant.
     */
    public ViewModelResolverB(FlowController flowController) {
        this.kind = 1;
        this.context = flowController;
    }

    @Override
    public final Object invoke(Object a2, Object object) {
        int n2 = this.kind;
        FlowController context = this.context;
        switch (n2) {
            case 0: {
                // Rendering mode expects the composer first and a non-null Integer second;
                // unboxing a null throws NullPointerException.
                c2.n_2 composer = (c2.n_2)a2;
                ((Integer)object).intValue();
                // The changed flags come from the constant 1, not from the incoming Integer.
                ScreenComposables.PrimaryScreen(context, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
        // Each item looks up its registered view model by the class's qualified name and wraps it in the item's state
        FinancesComponent component = (FinancesComponent)context.dependency;
        // An argument that is not a DepositItem fails this cast with ClassCastException before any
        // branch runs.
        DepositItem depositItem = (DepositItem)a2;
        // A non-null second argument of another type fails this cast with ClassCastException.
        n9.d_2 creationExtras = (n9.d_2)object;
        // Lookup key, replaced by whichever branch runs; it keeps its initial value if the class
        // reference yields null.
        String key = "";
        // For example, a PendingItem resolves CardScreenViewModel and returns it inside
        // AccountReplenishmentState. Each branch returns or throws, so only one runs per call.
        if (depositItem instanceof PendingItem) {
            Object[] args = new Object[0];
            String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CardScreenViewModel.class).p();
            if (qualifiedName != null) {
                key = qualifiedName;
            }
            // providers() is fetched anew for each lookup and scanned in order until the first key
            // match, so with duplicate keys the earliest provider wins.
            Iterator iterator = component.providers().iterator();
            Object candidate;
            // When no provider matches, or the list is empty, the loop breaks with candidate set
            // to null.
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!((ViewModelProvider)candidate).key.equals(key));
            ViewModelProvider provider = (ViewModelProvider)candidate;
            jd0.e_2 created;
            if (provider != null) {
                // Copying the empty array with length 0 still hands the factory its own fresh
                // array.
                created = provider.factory.create(Arrays.copyOf(args, 0));
            } else {
                created = null;
            }
            // A missing provider and a factory result of another type both reach this null, and
            // either one triggers an IllegalStateException built with the key.
            CardScreenViewModel cardScreenViewModel = created instanceof CardScreenViewModel ? (CardScreenViewModel)created : null;
            if (cardScreenViewModel == null) {
                throw new IllegalStateException(n0.r("ViewModel ", key, " is not registered"));
            }
            // The created model is the state's only constructor argument.
            return new AccountReplenishmentState(cardScreenViewModel);
        }
        // An EmptyMarker still resolves a view model, WalletViewModel, rather than returning no
        // state.
        if (depositItem instanceof EmptyMarker) {
            Object[] args = new Object[0];
            String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WalletViewModel.class).p();
            if (qualifiedName != null) {
                key = qualifiedName;
            }
            Iterator iterator = component.providers().iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!((ViewModelProvider)candidate).key.equals(key));
            ViewModelProvider provider = (ViewModelProvider)candidate;
            jd0.e_2 created;
            if (provider != null) {
                created = provider.factory.create(Arrays.copyOf(args, 0));
            } else {
                created = null;
            }
            WalletViewModel walletViewModel = created instanceof WalletViewModel ? (WalletViewModel)created : null;
            if (walletViewModel == null) {
                throw new IllegalStateException(n0.r("ViewModel ", key, " is not registered"));
            }
            return new MethodSelectionState(walletViewModel);
        }
        if (depositItem instanceof ProcessingItem) {
            Object[] args = new Object[0];
            String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ReceiveScreen.class).p();
            if (qualifiedName != null) {
                key = qualifiedName;
            }
            Iterator iterator = component.providers().iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!((ViewModelProvider)candidate).key.equals(key));
            ViewModelProvider provider = (ViewModelProvider)candidate;
            jd0.e_2 created;
            if (provider != null) {
                created = provider.factory.create(Arrays.copyOf(args, 0));
            } else {
                created = null;
            }
            // The factory result must be a ReceiveScreen or a subtype to pass the instanceof
            // check.
            ReceiveScreen receiveScreen = created instanceof ReceiveScreen ? (ReceiveScreen)created : null;
            if (receiveScreen == null) {
                throw new IllegalStateException(n0.r("ViewModel ", key, " is not registered"));
            }
            return new CryptoDepositState(receiveScreen);
        }
        // Completed items resolve DepositFeature and yield DepositWebViewResultState.
        if (depositItem instanceof CompletedItem) {
            Object[] args = new Object[0];
            String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DepositFeature.class).p();
            if (qualifiedName != null) {
                key = qualifiedName;
            }
            Iterator iterator = component.providers().iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!((ViewModelProvider)candidate).key.equals(key));
            ViewModelProvider provider = (ViewModelProvider)candidate;
            jd0.e_2 created;
            if (provider != null) {
                created = provider.factory.create(Arrays.copyOf(args, 0));
            } else {
                created = null;
            }
            DepositFeature depositFeature = created instanceof DepositFeature ? (DepositFeature)created : null;
            if (depositFeature == null) {
                throw new IllegalStateException(n0.r("ViewModel ", key, " is not registered"));
            }
            return new DepositWebViewResultState(depositFeature);
        }
        // Error items map to a card-scan state backed by ScannerStore.
        if (depositItem instanceof ErrorItem) {
            Object[] args = new Object[0];
            String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ScannerStore.class).p();
            if (qualifiedName != null) {
                key = qualifiedName;
            }
            Iterator iterator = component.providers().iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!((ViewModelProvider)candidate).key.equals(key));
            ViewModelProvider provider = (ViewModelProvider)candidate;
            jd0.e_2 created;
            if (provider != null) {
                created = provider.factory.create(Arrays.copyOf(args, 0));
            } else {
                created = null;
            }
            ScannerStore scannerStore = created instanceof ScannerStore ? (ScannerStore)created : null;
            if (scannerStore == null) {
                throw new IllegalStateException(n0.r("ViewModel ", key, " is not registered"));
            }
            return new CardScanState(scannerStore);
        }
        // LoadingItem is the last accepted type, so it is handled after this guard without a
        // branch of its own. Any other DepositItem throws NoWhenBranchMatchedException.
        if (!(depositItem instanceof LoadingItem)) {
            throw new NoWhenBranchMatchedException();
        }
        // The only lookup here that carries an argument: WalletAction.Deposit, where
        // ViewModelResolverA passes WalletAction.AddWallet to the same class.
        Object[] args = {WalletAction.Deposit};
        String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PaymentMethodsViewModel.class).p();
        if (qualifiedName != null) {
            key = qualifiedName;
        }
        Iterator iterator = component.providers().iterator();
        Object candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (!((ViewModelProvider)candidate).key.equals(key));
        ViewModelProvider provider = (ViewModelProvider)candidate;
        jd0.e_2 created;
        if (provider != null) {
            // The copy has one element, so the factory receives the deposit action.
            created = provider.factory.create(Arrays.copyOf(args, 1));
        } else {
            created = null;
        }
        PaymentMethodsViewModel paymentMethodsViewModel = created instanceof PaymentMethodsViewModel ? (PaymentMethodsViewModel)created : null;
        if (paymentMethodsViewModel == null) {
            throw new IllegalStateException(n0.r("ViewModel ", key, " is not registered"));
        }
        return new CryptoNetworkSelectionState(paymentMethodsViewModel);
    }

    // The int only selects this overload; it always builds the composable variant
    public ViewModelResolverB(FlowController flowController, int n2) {
        this.kind = 0;
        this.context = flowController;
    }
}
