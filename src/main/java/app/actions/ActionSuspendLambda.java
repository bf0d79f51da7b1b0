/*
 * Runs one of thirty short coroutine bodies, picked by mode, each acting on the target captured at
 * construction. A call to invoke checks the argument's type for that mode, create builds a fresh
 * instance with the same target and mode, and invokeSuspend on that copy does the work. Most
 * bodies send load, refresh or reset intents to stores, or call a load method, and return Unit.
 * Mode 28 returns a hex string instead.
 */
package app.actions;

import app.ui2.p1_2;
import app.ui2.q1_2;

import android.util.Base64;

import androidx.glance.appwidget.protobuf.g1_2;

import app.feature.FeatureStore;
import features.FeatureViewState;

import kotlinx.coroutines.CoroutineScope;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import account.KycSection;

import kotlin.ResultKt;

import trader.TraderViewState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.util3.n7_2;

// Suspend lambdas of several screens, the body is selected by mode
public final class ActionSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects both the cast applied to target in create and the body run in invokeSuspend. Values
     * outside 0 to 28 all behave as 29.
     */
    public final int mode;
    /**
     * Shared by every instance that create derives. Each mode casts it to one type, so a mode
     * paired with a target of another type throws ClassCastException when create or invokeSuspend
     * runs.
     */
    public final Object target;

    /**
     * super receives arity 2, matching the two-argument invoke below.
     */
    public ActionSuspendLambda(Object target, Continuation continuation, int mode) {
        this.mode = mode;
        this.target = target;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // obj is never stored. The new instance keeps only target and mode, so each invoke works
        // on a fresh lambda and this one stays unchanged. The per-mode cast fails fast with
        // ClassCastException when target has a different type.
        switch (this.mode) {
            case 0:
                return new ActionSuspendLambda((DashboardScreen) this.target, continuation, 0);
            case 1:
                return new ActionSuspendLambda((app.form.ToolbarModule) this.target, continuation, 1);
            case 2:
                return new ActionSuspendLambda((app.auth2.AuthComponent) this.target, continuation, 2);
            case 3:
                return new ActionSuspendLambda((app.form.state.SupportViewModel) this.target, continuation, 3);
            case 4:
                return new ActionSuspendLambda((accountfilter.TradeStateFactory) this.target, continuation, 4);
            case 5:
                return new ActionSuspendLambda((app.mellenix.sheet.TradeViewModel) this.target, continuation, 5);
            case 6:
                return new ActionSuspendLambda((Function0) this.target, continuation, 6);
            case 7:
                return new ActionSuspendLambda((app.menu.MenuActionListener) this.target, continuation, 7);
            case 8:
                return new ActionSuspendLambda((app.chat.WalletViewModel) this.target, continuation, 8);
            case 9:
                return new ActionSuspendLambda((settings.SettingsViewModel) this.target, continuation, 9);
            case 10:
                return new ActionSuspendLambda((app.zalmevik.ui.ZalmeVikFeature) this.target, continuation, 10);
            case 11:
                return new ActionSuspendLambda((app.sessions.SessionViewModel) this.target, continuation, 11);
            case 12:
                return new ActionSuspendLambda((app.navigation2.NavigationPlugin) this.target, continuation, 12);
            case 13:
                return new ActionSuspendLambda((app.trade.close.TradeCloseViewModel) this.target, continuation, 13);
            case 14:
                return new ActionSuspendLambda((CoroutineScope) this.target, continuation, 14);
            case 15:
                return new ActionSuspendLambda((app.wallet.intents.RemoveWalletViewModel) this.target, continuation, 15);
            case 16:
                return new ActionSuspendLambda((app.account.AccountModule) this.target, continuation, 16);
            case 17:
                return new ActionSuspendLambda((app.account2.CreateAccountViewModel) this.target, continuation, 17);
            case 18:
                return new ActionSuspendLambda((socials.SocialsViewModel) this.target, continuation, 18);
            case 19:
                return new ActionSuspendLambda((app.filters.ui.TraderFeatureModel) this.target, continuation, 19);
            case 20:
                return new ActionSuspendLambda((app.attachment.DocumentUploadViewModel) this.target, continuation, 20);
            case 21:
                return new ActionSuspendLambda((app.attachment.PickerViewModel) this.target, continuation, 21);
            case 22:
                return new ActionSuspendLambda((app.ui5.StageScreenModel) this.target, continuation, 22);
            case 23:
                return new ActionSuspendLambda((app.cabinet.application.DocumentsViewModel) this.target, continuation, 23);
            case 24:
                return new ActionSuspendLambda((app.traders.state.FilterViewModel) this.target, continuation, 24);
            case 25:
                return new ActionSuspendLambda((app.deposit3.WalletFeature) this.target, continuation, 25);
            case 26:
                return new ActionSuspendLambda((FeatureStore) this.target, continuation, 26);
            case 27:
                return new ActionSuspendLambda((notificationsettings.SettingsViewModel) this.target, continuation, 27);
            case 28:
                return new ActionSuspendLambda((String) this.target, continuation, 28);
            // Any mode not listed, such as 30 or -1, yields a copy with mode 29. That copy's mode
            // can therefore differ from this.mode.
            default:
                return new ActionSuspendLambda((app.navigation4.NavigationFeature) this.target, continuation, 29);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create discards the first argument, so these casts only check its type. For example,
        // mode 20 accepts only Unit, and any other value throws ClassCastException before any work
        // runs. The result of invokeSuspend is returned as is: Unit, or a String for mode 28.
        switch (this.mode) {
            case 0:
                return ((ActionSuspendLambda) create((ViewState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ActionSuspendLambda) create((toolbar.ToolbarState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ActionSuspendLambda) create((auth.AuthState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ActionSuspendLambda) create((support.SupportState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ActionSuspendLambda) create((tradestate.TradeSnapshot) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((ActionSuspendLambda) create((trade.TradeState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((ActionSuspendLambda) create((wallet.WalletState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((ActionSuspendLambda) create((settings.SettingsState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((ActionSuspendLambda) create((app.zalmevik.ui.ZalmeVikState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((ActionSuspendLambda) create((session.SessionState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((ActionSuspendLambda) create((navigation.NavigationState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((ActionSuspendLambda) create((tradeclose.TradeCloseState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 14:
                // Mode 14 accepts a first argument of any type without a cast.
                return ((ActionSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((ActionSuspendLambda) create((removewallet.RemoveWalletState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((ActionSuspendLambda) create((app.traders.AccountState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((ActionSuspendLambda) create((createaccount.CreateAccountState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((ActionSuspendLambda) create((socials.SocialsState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 19:
                return ((ActionSuspendLambda) create((TraderViewState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 20:
                return ((ActionSuspendLambda) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 21:
                return ((ActionSuspendLambda) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 22:
                return ((ActionSuspendLambda) create((app.ui5.UploadViewState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 23:
                return ((ActionSuspendLambda) create((KycSection) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 24:
                return ((ActionSuspendLambda) create((filter.FilterViewState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 25:
                return ((ActionSuspendLambda) create((app.wallet.intents.WalletViewState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 26:
                return ((ActionSuspendLambda) create((FeatureViewState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 27:
                return ((ActionSuspendLambda) create((form.FormViewState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 28:
                return ((ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ActionSuspendLambda) create((app.navigation4.FormStateHolder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object captured = this.target;
        // Every branch calls throwOnFailure before doing anything, so a failed result passed in is
        // rethrown before any intent is sent or method called.
        switch (this.mode) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Three intents go out in a fixed order, refresh then load then start, each
                // through p1_2.b with null and 3.
                home.HomeStore homeStore = ((DashboardScreen) captured).store;
                p1_2.b(homeStore.refreshIntent, null, 3);
                p1_2.b(homeStore.loadIntent, null, 3);
                p1_2.b(homeStore.startIntent, null, 3);
                break;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Sends only the toolbar store's load intent, with the same null and 3 arguments
                // used by the other p1_2.b calls.
                p1_2.b(((app.form.ToolbarModule) captured).store.loadIntent, null, 3);
                break;
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((app.auth2.AuthComponent) captured).dispatcher.dispatch(authevents.AuthEvent.Init);
                break;
            }
            case 3: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((app.form.state.SupportViewModel) captured).load();
                break;
            }
            case 4: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                p1_2.b(((accountfilter.TradeStateFactory) captured).store.loadIntent, null, 3);
                break;
            }
            case 5: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                app.mellenix.sheet.TradeViewModel tradeViewModel = (app.mellenix.sheet.TradeViewModel) captured;
                // The params id goes to r6.a_2.H together with the load intent, which ties this
                // load to the view model's id.
                ld0.i_2 loadIntent = tradeViewModel.store.loadIntent;
                r6.a_2.H(tradeViewModel.params.id, loadIntent, null, 6);
                break;
            }
            case 6: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((Function0) captured).invoke();
                break;
            }
            case 7: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((app.menu.MenuActionListener) captured).onAction(app.menu.SyncLocaleMenuItem.INSTANCE);
                break;
            }
            case 8: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                app.chat.WalletViewModel walletViewModel = (app.chat.WalletViewModel) captured;
                ld0.i_2 loadIntent = walletViewModel.walletStore.loadIntent;
                // One TryUseCache value is shared by both calls, and the wallet store loads before
                // the summary store.
                cache.model.CacheMode cacheMode = cache.model.CacheMode.TryUseCache;
                g1_2.c(loadIntent, cacheMode, null, 6);
                g1_2.c(walletViewModel.summaryStore.loadIntent, cacheMode, null, 6);
                break;
            }
            case 9: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                settings.SettingsViewModel settingsViewModel = (settings.SettingsViewModel) captured;
                // Passes the params id, not a cache mode, in the second slot of the same g1_2.c
                // helper used elsewhere with TryUseCache.
                g1_2.c(settingsViewModel.store.loadIntent, settingsViewModel.params.id, null, 6);
                break;
            }
            case 10: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                app.zalmevik.ui.ZalmeVikFeature zalmeVikFeature = (app.zalmevik.ui.ZalmeVikFeature) captured;
                ld0.i_2 loadIntent = zalmeVikFeature.store.loadIntent;
                // Follows the same pattern as mode 5: the feature's params id is sent along with
                // its store's load intent.
                r6.a_2.H(zalmeVikFeature.params.id, loadIntent, null, 6);
                break;
            }
            case 11: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Modes 11, 12, 16, 17 and 18 share this shape: one load intent through p1_2.b
                // with null and 3.
                p1_2.b(((app.sessions.SessionViewModel) captured).store.loadIntent, null, 3);
                break;
            }
            case 12: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                p1_2.b(((app.navigation2.NavigationPlugin) captured).store.loadIntent, null, 3);
                break;
            }
            case 13: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                app.trade.close.TradeCloseViewModel tradeCloseViewModel = (app.trade.close.TradeCloseViewModel) captured;
                ld0.j_2 getUpdates = tradeCloseViewModel.store.getUpdates;
                String id = tradeCloseViewModel.params.id;
                // The id is wrapped in a new CacheKey before it reaches q1_2.c. The remaining
                // arguments, two nulls and 12, are passed unchanged.
                q1_2.c(getUpdates, new cache.CacheKey(id), null, null, 12);
                break;
            }
            case 14: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Passes the captured scope and null to gb0.e0_2.g. Nothing else runs in this
                // mode.
                gb0.e0_2.g((CoroutineScope) captured, null);
                break;
            }
            case 15: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                app.wallet.intents.RemoveWalletViewModel removeWalletViewModel = (app.wallet.intents.RemoveWalletViewModel) captured;
                ld0.j_2 loadIntent = removeWalletViewModel.walletStore.loadIntent;
                // The wallet id is derived from the view model's wallet. The wallet load receives
                // that id, while the list load receives only the cache mode, both with
                // TryUseCache.
                String walletId = removewallet.RemoveWalletKt.walletId(removeWalletViewModel.wallet);
                cache.model.CacheMode cacheMode = cache.model.CacheMode.TryUseCache;
                n7_2.c(loadIntent, walletId, cacheMode);
                n7_2.b(removeWalletViewModel.listStore.loadIntent, cacheMode);
                break;
            }
            case 16: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                p1_2.b(((app.account.AccountModule) captured).store.loadIntent, null, 3);
                break;
            }
            case 17: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                p1_2.b(((app.account2.CreateAccountViewModel) captured).store.loadIntent, null, 3);
                break;
            }
            case 18: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                p1_2.b(((socials.SocialsViewModel) captured).store.loadIntent, null, 3);
                break;
            }
            case 19: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // s70.o0_2.c looks up the entry for AccountItem.Favorite in the store's
                // loadIntents, and the result is cast to ld0.i_2. An entry of another type throws
                // ClassCastException.
                g1_2.c((ld0.i_2) s70.o0_2.c(((app.filters.ui.TraderFeatureModel) captured).store.loadIntents,
                        app.ralvovo.model.AccountItem.Favorite), cache.model.CacheMode.TryUseCache, null, 6);
                break;
            }
            case 20: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                app.attachment.DocumentUploadViewModel documentUploadViewModel = (app.attachment.DocumentUploadViewModel) captured;
                // Reload is skipped while a load is already in progress, so a repeated trigger
                // does not start a second one.
                if (!(documentUploadViewModel.state instanceof loadstate.LoadingState)) {
                    documentUploadViewModel.reload();
                }
                break;
            }
            case 21: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                app.attachment.PickerViewModel pickerViewModel = (app.attachment.PickerViewModel) captured;
                // Same guard as mode 20, applied to the picker's own state and reload.
                if (!(pickerViewModel.state instanceof loadstate.LoadingState)) {
                    pickerViewModel.reload();
                }
                break;
            }
            case 22: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                g1_2.c(((app.ui5.StageScreenModel) captured).store.loadIntent, cache.model.CacheMode.TryUseCache, null, 6);
                break;
            }
            case 23: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((app.cabinet.application.DocumentsViewModel) captured).load();
                break;
            }
            case 24: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                app.traders.state.FilterViewModel filterViewModel = (app.traders.state.FilterViewModel) captured;
                filterstore.FilterStore filterStore = filterViewModel.store;
                // This flow is written with a compare-and-set loop instead of a plain assignment.
                MutableStateFlow stateFlow = filterStore.state;
                Object expected;
                filterstore.FilterState current;
                // Put the saved value back into the state
                do {
                    Object value;
                    // compareAndSet succeeds only if no other writer replaced the value since
                    // getValue. Otherwise the loop rereads and rebuilds the copy from the newer
                    // state, so a concurrent update is not overwritten by a stale one.
                    // current.saved fills the second copy slot, and 30 is passed as it stands.
                    expected = value = stateFlow.getValue();
                    current = (filterstore.FilterState) value;
                } while (!stateFlow.compareAndSet(expected,
                        filterstore.FilterState.copy(current, current.saved, null, false, 0, null, 30)));
                // Runs only after the loop has stored the restored state. The intent sent is the
                // one found in the store's intents under filterViewModel.key.
                p1_2.b((ld0.h_2) s70.o0_2.c(filterStore.intents, filterViewModel.key), null, 3);
                break;
            }
            case 25: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Loads the wallet feature through its static helper with TryUseCache.
                app.deposit3.WalletFeature.load((app.deposit3.WalletFeature) captured, cache.model.CacheMode.TryUseCache);
                break;
            }
            case 26: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                FeatureStore featureStore = (FeatureStore) captured;
                notifications.NotificationsStore notificationsStore = featureStore.notificationsStore;
                // The notifications store is reset before its own load is requested. Profile,
                // notifications and config then load with TryUseCache, in that order.
                p1_2.b(notificationsStore.resetIntent, null, 3);
                ld0.i_2 loadIntent = featureStore.profileStore.loadIntent;
                cache.model.CacheMode cacheMode = cache.model.CacheMode.TryUseCache;
                g1_2.c(loadIntent, cacheMode, null, 6);
                g1_2.c(notificationsStore.loadIntent, cacheMode, null, 6);
                g1_2.c(featureStore.configStore.loadIntent, cacheMode, null, 6);
                break;
            }
            case 27: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                notificationsettings.SettingsViewModel settingsViewModel = (notificationsettings.SettingsViewModel) captured;
                // Only the Push channel opens the access sheet. Every other channel sends Unit to
                // the openSystemSettings intent instead.
                if (settingsViewModel.channel.getId() == account.NotificationChannel2.Push) {
                    // Two ScreenEffect callbacks, modes 0 and 1, are bound to the same view model
                    // and passed with 3 to AccessScreenContent for the sheet.
                    form.ScreenEffect first = new form.ScreenEffect(settingsViewModel, 0);
                    form.ScreenEffect second = new form.ScreenEffect(settingsViewModel, 1);
                    settingsViewModel.showSheet(new app.dashboard.state.AccessScreenContent(3, first, second));
                } else {
                    n7_2.b(settingsViewModel.store.intents.openSystemSettings, Unit.INSTANCE);
                }
                break;
            }
            case 28: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Hex digest of the value with the salt appended
                String salted = a1.a_2.n((String) captured, "YOUR_SALT_HERE");
                // Stays at this initial value if the algorithm lookup fails, so callers then
                // receive this empty string instead of an exception.
                String hash = "";
                try {
                    String algorithm;
                    // The algorithm name comes from this Base64 literal, decoded with flags 0 as
                    // UTF-8. If kotlin.text.t_2.X applied to the literal gives text of zero
                    // length, an empty name is used instead.
                    if (kotlin.text.t_2.X("TUQ1 ").toString().length() == 0) {
                        algorithm = "";
                    } else {
                        byte[] decoded = Base64.decode("TUQ1 ", 0);
                        Charset charset = StandardCharsets.UTF_8;
                        algorithm = new String(decoded, charset);
                    }
                    // getInstance throws NoSuchAlgorithmException for an unknown name, which the
                    // catch below handles.
                    MessageDigest digest = MessageDigest.getInstance(algorithm);
                    // The salted text is encoded with the kotlin.text.c_2.b charset before it is
                    // hashed.
                    digest.update(salted.getBytes(kotlin.text.c_2.b));
                    byte[] bytes = digest.digest();
                    StringBuilder builder = new StringBuilder();
                    int length = bytes.length;
                    for (int i = 0; i < length; i++) {
                        String hex;
                        // Masking with 0xff maps a signed byte to 0 to 255, and the loop adds
                        // leading zeros until there are two digits. Byte -1 gives ff, and byte 10
                        // gives a, then 0a, so the string is twice the digest's byte length.
                        for (hex = Integer.toHexString(bytes[i] & 0xff); hex.length() < 2; hex = "0" + hex) {}
                        builder.append(hex);
                    }
                    hash = builder.toString();
                } catch (NoSuchAlgorithmException e) {
                    // Hands the exception to nd0.b_2.a.c, then falls through to return the
                    // unchanged hash.
                    nd0.b_2.a.c(e);
                }
                // Returns before the shared Unit return below, which makes mode 28 the only body
                // whose result is a String.
                return hash;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((app.navigation4.NavigationFeature) captured).load();
                break;
            }
        }
        // Reached by every branch except mode 28.
        return Unit.INSTANCE;
    }
}
