/*
 * Bundles many small no-argument callbacks into one Function0. The constructor stores a variant
 * number, a target and an argument, and invoke switches on the variant. Each case casts both
 * objects to the types it expects, then fires an intent, calls a function, launches a task or
 * computes a value. Cases 2, 6 and 7 return a value; every other case returns Unit. The variant
 * must match the target and argument types: a mismatched pair is only discovered when invoke runs,
 * as a ClassCastException from the cast.
 */
package app.catalog;

import androidx.glance.appwidget.protobuf.g1_2;

import account.Method2;
import account.MethodId;

import calendar.CalendarHolder;
import calendar.Copying;

import app.chat3.ChatRoomMessageContent;
import app.chat3.Image;
import app.chat3.Sentiment;

import collect.ActionEntry;

import app.competition.AccountNumber;
import app.competition.Participant;

import config.Settings;
import config.SettingsSource;

import app.contest2.ContestIntentHandler;

import app.dashboard.DashboardViewModel;

import app.flow.FlowObserver;

import app.form3.CheckboxField;
import app.form3.CheckboxValue;
import app.form3.FormField2;

import glance.GlanceUtils;

import app.ui2.PriceFormatter;
import helpers.StorageAccess;

import app.compose4.PortfolioViewModel;

import app.accounttypes.LabeledValue;

import cache.model.UrlPath;

import app.chat6.ChatAction;
import app.chat6.MessageAction;

import app.ralvovo.model.AccountItem;
import app.ralvovo.model.InvestmentPortfolio;

import app.chart.model.HasSymbol;
import app.chart.model.Position;

import app.events2.PushSettingsIntents;
import push.PushType;

import app.questionnaire2.QuestionnaireUiIntents;

import app.referral.Referral;

import app.market3.TextMatcher;

import settings.SettingsEntry;
import settings.SettingsScope;

import app.signals.SignalsIntents;

import app.store.StorageRegistry;

import tabs.SignalsTab;

import tasks.Launcher;
import tasks.TaskScope;

import app.trades.TradesViewModel;

import app.flow.coroutines.TradersIntents;

import app.card.ui.TransferIntents;

import twofactor.TwoFactorIntents;

import debug.tokens.TokenIntents;
import debug.tokens.TokenViewState;

import app.network.model.Entry;
import verification.NeedsProfile;
import verification.NeedsVerification;
import verification.Pending;
import app.network.model.VerificationContract;
import verification.Verified;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntentDispatchLambda implements Function0 {
    /**
     * Chooses the branch in invoke: values 0 to 28 have their own case, and every other value,
     * negatives included, falls to the default two-factor branch.
     */
    public final int variant;
    /**
     * Receiver of the call, whose type depends on variant: an intents holder, a Function1, a
     * TaskScope, a view model, a settings scope or a verification contract.
     */
    public final Object target;
    /**
     * Payload handed to or read by the target. In case 6 it is the fallback result, and in case 19
     * it may be null.
     */
    public final Object argument;

    public IntentDispatchLambda(int i, Object obj, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((WidgetsIntents) obj2).openCategory.invoke(((CatalogCategoryItem) obj).category);
                return Unit.INSTANCE;
            case 1:
                ((WidgetsIntents) obj2).openWidget.invoke(((CatalogWidgetItem) obj).widget);
                return Unit.INSTANCE;
            case 2:
                // The storage key is the argument prefixed with "widget_", so an argument of
                // "clock" reads key "widget_clock". A null argument fails inside String.concat
                // with a NullPointerException.
                return StorageAccess.get(((StorageRegistry) obj2).store, "widget_".concat((String) obj));
            case 3:
                ((SignalsIntents) obj2).selectSignalsTab.invoke((SignalsTab) obj);
                return Unit.INSTANCE;
            case 4:
                ((PushSettingsIntents) obj2).selectPushType.invoke((PushType) obj);
                return Unit.INSTANCE;
            // The argument must really be a CheckboxField even though it is first cast as
            // FormField2; its checked flag is copied into a new CheckboxValue for the intent.
            case 5:
                ((QuestionnaireUiIntents) obj2).turnOffTraderModeIntent.invoke(new CheckboxValue(((CheckboxField) ((FormField2) obj)).checked));
                return Unit.INSTANCE;
            case 6:
                // Prefers the scope's own settings only when both the source and the settings it
                // returns are non-null. Otherwise the argument is returned unchanged, so the
                // result is null only when the fallback itself is null.
                SettingsScope settingsScope = (SettingsScope) obj2;
                Settings fallback = (Settings) obj;
                SettingsSource source = settingsScope.source;
                if (source != null) {
                    Settings settings = source.settings();
                    if (settings != null) {
                        fallback = settings;
                    }
                }
                return fallback;
            case 7:
                // A new SettingsEntry is built around the registry lookup on every invoke; nothing
                // is cached here.
                return new SettingsEntry(((SettingsScope) obj2).registry().lookup((String) obj));
            case 8:
                ((Function1) obj2).invoke(((TextMatcher) obj).text);
                return Unit.INSTANCE;
            case 9:
                ((Function1) obj2).invoke((MessageAction) obj);
                return Unit.INSTANCE;
            case 10:
                ((Function1) obj2).invoke(new UrlPath(((ChatRoomMessageContent) obj).attachment.url));
                return Unit.INSTANCE;
            case 11:
                ((Function1) obj2).invoke(new UrlPath(((Image) obj).url));
                return Unit.INSTANCE;
            case 12:
                // Starts a Copying job over the calendar holder in the given scope and returns
                // Unit without using anything Launcher.launch returns.
                Launcher.launch((TaskScope) obj2, null, null, new Copying((CalendarHolder) obj, null, 3), 3);
                return Unit.INSTANCE;
            case 13:
                ((Function1) obj2).invoke((ChatAction) obj);
                return Unit.INSTANCE;
            case 14:
                ((Function1) obj2).invoke((Sentiment) obj);
                return Unit.INSTANCE;
            case 15:
                ((Function1) obj2).invoke((Referral) obj);
                return Unit.INSTANCE;
            case 16:
                ((TradersIntents) obj2).selectTradersTabIntent.invoke((AccountItem) obj);
                return Unit.INSTANCE;
            case 17:
                ((Function1) obj2).invoke(new AccountNumber(((Participant) obj).number));
                return Unit.INSTANCE;
            case 18:
                ((Function1) obj2).invoke(new UrlPath((String) obj));
                return Unit.INSTANCE;
            case 19:
                // The target action always runs first; the argument is an optional follow-up that
                // runs after it only when it is non-null.
                Function0 action = (Function0) obj2;
                Function0 function0 = (Function0) obj;
                action.invoke();
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 20:
                // Same launch pattern as case 12, but with a ContestIntentHandler built around the
                // flow observer.
                Launcher.launch((TaskScope) obj2, null, null, new ContestIntentHandler((FlowObserver) obj, null, 8), 3);
                return Unit.INSTANCE;
            case 21:
                ((Function1) obj2).invoke((LabeledValue) obj);
                return Unit.INSTANCE;
            case 22:
                TradesViewModel tradesViewModel = (TradesViewModel) obj2;
                // The argument must pass both the HasSymbol and the Position casts; the formatted
                // price is passed to g1_2.c together with the trades navigation events.
                g1_2.c(tradesViewModel.navigation.events, PriceFormatter.format((Position) (HasSymbol) obj), null, 6);
                return Unit.INSTANCE;
            case 23:
                TradesViewModel tradesViewModel2 = (TradesViewModel) obj2;
                // Sends the portfolio's userId to the trades view model's request channel; case 27
                // does the same through the dashboard view model.
                GlanceUtils.dispatch(((InvestmentPortfolio) obj).userId, tradesViewModel2.actions.requests, null, 6);
                return Unit.INSTANCE;
            case 24:
                ((TokenIntents) obj2).selectToken.invoke(((TokenViewState) obj).token);
                return Unit.INSTANCE;
            case 25:
                VerificationContract verificationContract = (VerificationContract) obj2;
                TransferIntents transferIntents = (TransferIntents) obj;
                // Only NeedsProfile and NeedsVerification fire a navigation. Verified and Pending
                // return Unit with no effect, and any other contract subtype throws
                // NoWhenBranchMatchedException.
                if (verificationContract instanceof NeedsProfile) {
                    transferIntents.openProfile.invoke();
                } else if (verificationContract instanceof NeedsVerification) {
                    transferIntents.verifyProfile.invoke();
                } else if (!(verificationContract instanceof Verified) && !(verificationContract instanceof Pending)) {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 26:
                PortfolioViewModel portfolioViewModel = (PortfolioViewModel) obj2;
                g1_2.c(portfolioViewModel.navigation.events, PriceFormatter.format((Position) obj), null, 6);
                return Unit.INSTANCE;
            case 27:
                DashboardViewModel dashboardViewModel = (DashboardViewModel) obj2;
                GlanceUtils.dispatch(((InvestmentPortfolio) obj).userId, dashboardViewModel.actions.requests, null, 6);
                return Unit.INSTANCE;
            case 28:
                Function1 function1 = (Function1) obj2;
                ArrayList arrayList = (ArrayList) obj;
                // A fresh list is filled by passing each Entry's items to ActionEntry.addAll in
                // input order. The callback receives that new list, so an empty input still yields
                // a non-null list.
                ArrayList arrayList2 = new ArrayList();
                for (Entry entry : (Iterable<Entry>) arrayList) {
                    ActionEntry.addAll(arrayList2, entry.items);
                }
                function1.invoke(arrayList2);
                return Unit.INSTANCE;
            // Reached for any variant outside 0 to 28: the Method2 id is wrapped in a MethodId and
            // sent through selectTransitionsAltAuth.
            default:
                ((TwoFactorIntents) obj2).selectTransitionsAltAuth.invoke(new MethodId(((Method2) obj).id));
                return Unit.INSTANCE;
        }
    }
}
