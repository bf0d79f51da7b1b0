/*
 * Packs many small one-argument callbacks into a single Function1 class. Each instance pairs a
 * branch number with one captured object, and invoke runs the branch that number picks, using the
 * captured object and the call's argument. The branches fall into a few kinds: equality predicates
 * for the selected tab or option, and navigation registrations that put a screen and its options
 * into a DestinationBuilder. Others are list builders that add items to a scope in a fixed order,
 * view-model reactions to results, and one parser that turns resolved keys into LinkedAccounts.
 * The id and target must match, because each branch casts target to its own type, so a mismatched
 * pair fails with ClassCastException on the first call.
 */
package app.coroutine;

import account.Account2;
import account.AccountSyncFailureEvent;
import account.CredentialsSuccess;
import account.LinkedAccounts;
import account.NextStep;
import account.ProfileItem;

import app.account.flow.FlowController;

import app.account.ui.ScreenContentLambda;

import app.actions2.ContestTab;
import app.actions2.ContestViewState;

import app.animation2.PlaceholderStates;

import app.auth.keys.AuthKey;
import app.auth.keys.EmailSentinelKey;

import app.auth.login.ProviderLoginOtpRoute;
import app.auth.login.ProviderLoginRoute;

import app.auth.verification.EmailVerificationOtpRoute;
import app.auth.verification.EmailVerificationRoute;

import app.banners.ProfileRepositoryImpl;

import app.cabinet.amount.ListItemContent;

import app.chat3.ChatRoom;

import app.chats.routing.ChatsRoute;

import app.config4.KeyResolver;

import app.copy.HistoryFilter;
import app.copy.ListPairAction;

import app.coroutines2.CardLoadContinuation;
import app.coroutines2.WalletViewModel;

import auth.events.ChangeCredentials;
import app.credentials.ChangeCredentialsRoute;

import app.dashboard.routing.DashboardFlowResult;
import app.dashboard.routing.DashboardRoute;

import app.di4.OtpModelFactory;
import app.di4.OtpModule;

import app.dispatch3.SwitchFunction;

import app.feature.MethodContentLambda;

import app.feedback2.SnackbarContent;

import app.filters.FilterOption;
import app.filters.SortOption;

import app.finance.Agent;
import app.finance.Contact;
import app.finance.DateRange;
import app.finance.Information;

import app.flow5.Attachment;
import app.flow5.AuthorizedFlowState;
import app.flow5.ChatsState;
import app.flow5.DashboardState;
import app.flow5.EffectCollector;
import app.flow5.FlowState;
import app.flow5.MarketState;
import app.flow5.PortfolioState;
import app.flow5.TradersState;

import app.flow8.ChatEvent;

import app.forms.ContactFormLambda;

import app.list.filter.NoOpListPairAction;

import app.market.MarketRoute;

import app.nav.stack.DestinationBuilder;

import app.otp.OtpViewModel;

import app.otp.domain.OtpModel;

import app.password.ChangePasswordViewModel;

import app.portfolio.PortfolioRoute;

import app.profile.email.ChangeEmailOtpRoute;
import app.profile.email.ChangeEmailRoute;

import app.rates.RateKeyLambda;

import app.rooms.ChatsTab;

import app.rooms2.ChatRoomsState;

import app.screen.FinancesFlowResult;
import app.screen.FunctionReferenceAdapter;

import app.screens2.ListPairConsumer;
import app.screens2.SettingsScreen;

import app.state.ActionBase;

import app.state2.FlowDismissFilter;
import app.state2.SubscriberSet;

import app.steps.StepsViewModel;

import app.traders.TradersRoute;

import app.trading.intent.SettingsRoute;
import app.trading.intent.SettingsState;

import app.transactions.TransactionLambda;

import app.ui.compose2.DisposableAction;

import app.ui.filter.FilterIntentFactories;

import app.ui2.StatusFilters;
import app.ui2.VerificationBannerKt;

import app.ui8.Components;

import app.widget.quotes2.IndexedLookupLambda;

import authflow.ChangeEmailScheme;
import authflow.OtpScheme;
import authflow.OtpScreenContent;
import authflow.OtpScreenOptions;
import authflow.OtpStep;

import cache.model.AccountId;

import com.garmetor.common.data.entity.SubUserModel;

import history.PreviousRankingsState;
import history.RankingPointsLambda;
import history.RatingScreensKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntRange;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.Json;

/**
 * Every branch returns a value, even side-effect branches, which return Unit.INSTANCE, so callers
 * typed as Function1 always get a result back.
 */
public final class ActionDispatcher implements Function1 {
    /**
     * Chooses the branch in invoke; it is fixed at construction, and any value outside 0 to 28
     * falls through to the settings-route branch.
     */
    public final int id;
    /**
     * The object each branch captures; its expected type differs per branch, and nothing checks it
     * before the branch casts it.
     */
    public final Object target;

    public ActionDispatcher(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    /**
     * The argument's meaning also depends on id: a tab, an option, a DestinationBuilder, a list
     * scope, a result event or a key resolver.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                // The scope is started before the DisposableAction is built, so the returned
                // handle wraps a scope that is already running.
                ComposeScope composeScope = (ComposeScope) this.target;
                composeScope.start();
                return new DisposableAction(4, composeScope);
            case 1:
                OtpModule otpModule = (OtpModule) this.target;
                // The OtpModel is fetched from the module's scope under a fixed key, and
                // OtpModelFactory is handed over for the case where getOrCreate must build one;
                // the AuthKey argument and the component's provided value complete the view model.
                return new OtpViewModel((AuthKey) obj, (OtpModel) otpModule.scope.getOrCreate("com.garmetor.common.feature.otp.domain.OtpModel", new OtpModelFactory(otpModule, 8)), otpModule.component.provide());
            case 2:
                return ((IndexedLookupLambda) this.target).lookup((Integer) obj);
            case 3:
                // IntRange is inclusive at both ends, while subSequence excludes its end, hence
                // the +1. For example, range 2..4 on "abcdef" gives "cde", and a range whose first
                // is one past its last gives "".
                IntRange range = (IntRange) obj;
                return ((CharSequence) this.target).subSequence(range.getFirst(), range.getLast() + 1).toString();
            case 4:
                ChangePasswordViewModel changePasswordViewModel = (ChangePasswordViewModel) this.target;
                ProfileItem profileItem = (ProfileItem) obj;
                // Exactly two result types are handled: a sync failure routes to the email
                // sentinel screen, and a credentials success shows a snackbar and then goes back.
                // Null or any other type reaches the throw.
                if (profileItem instanceof AccountSyncFailureEvent) {
                    changePasswordViewModel.navigate(new EmailSentinelKey());
                } else {
                    if (!(profileItem instanceof CredentialsSuccess)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // The snackbar is queued before navigateBack so the success message is issued
                    // from this screen before it is left.
                    changePasswordViewModel.showSnackbar(new SnackbarContent(StatusFilters.getString(com.litefinance.cabinet.R.string.changePassword_success), null, null, 62));
                    changePasswordViewModel.navigateBack();
                }
                return Unit.INSTANCE;
            case 5:
                // Identity comparison works as selection here, true only for the tab that is
                // currently open; 15, 19 and 20 use the same pattern for chat tabs, sort options
                // and filter options.
                return Boolean.valueOf(((ContestViewState) this.target).currentTab == ((ContestTab) obj));
            case 6:
                ProviderLoginRoute providerLoginRoute = (ProviderLoginRoute) this.target;
                DestinationBuilder destinationBuilder = (DestinationBuilder) obj;
                // The route is cast to its OTP subtype to read the scheme, so passing any other
                // ProviderLoginRoute fails here; branches 8, 10 and 11 rely on the same downcast.
                OtpScheme otpScheme = new OtpScheme(((ProviderLoginOtpRoute) providerLoginRoute).scheme, OtpStep.ProviderLogin);
                destinationBuilder.register(new OtpScreenContent(otpScheme, 2), new OtpScreenOptions(5));
                return Unit.INSTANCE;
            case 7:
                AuthKey authKey = (AuthKey) this.target;
                DestinationBuilder destinationBuilder2 = (DestinationBuilder) obj;
                // Unlike the other OTP branches, the captured AuthKey itself is the scheme, paired
                // with the password-recovery step.
                OtpScheme otpScheme2 = new OtpScheme(authKey, OtpStep.RecoverPassword);
                destinationBuilder2.register(new OtpScreenContent(otpScheme2, 3), new OtpScreenOptions(7));
                return Unit.INSTANCE;
            case 8:
                EmailVerificationRoute emailVerificationRoute = (EmailVerificationRoute) this.target;
                DestinationBuilder destinationBuilder3 = (DestinationBuilder) obj;
                OtpScheme otpScheme3 = new OtpScheme(((EmailVerificationOtpRoute) emailVerificationRoute).scheme, OtpStep.EmailVerification);
                destinationBuilder3.register(new OtpScreenContent(otpScheme3, 1), new OtpScreenOptions(4));
                return Unit.INSTANCE;
            case 9:
                ((FlowController) this.target).refresh();
                return Unit.INSTANCE;
            case 10:
                ChangeEmailRoute changeEmailRoute = (ChangeEmailRoute) this.target;
                DestinationBuilder destinationBuilder4 = (DestinationBuilder) obj;
                ChangeEmailScheme changeEmailScheme = new ChangeEmailScheme(((ChangeEmailOtpRoute) changeEmailRoute).scheme);
                destinationBuilder4.register(new ScreenContentLambda(25, changeEmailScheme), new NoOpListPairAction(24));
                return Unit.INSTANCE;
            case 11:
                ChangeCredentialsRoute changeCredentialsRoute = (ChangeCredentialsRoute) this.target;
                DestinationBuilder destinationBuilder5 = (DestinationBuilder) obj;
                // This branch reuses the email-verification step that branch 8 uses, but with its
                // own content and options values.
                OtpScheme otpScheme4 = new OtpScheme(((ChangeCredentials) changeCredentialsRoute).scheme, OtpStep.EmailVerification);
                destinationBuilder5.register(new OtpScreenContent(otpScheme4, 4), new OtpScreenOptions(9));
                return Unit.INSTANCE;
            case 12:
                WalletViewModel walletViewModel = (WalletViewModel) this.target;
                // Each call assigns a fresh value to state built from the view model's scope and a
                // new CardLoadContinuation, replacing whatever reference was held before.
                walletViewModel.state = gb0.e0_2.u(walletViewModel.scope, null, null, new CardLoadContinuation(walletViewModel, null, 1), 3);
                return Unit.INSTANCE;
            case 13:
                PreviousRankingsState previousRankingsState = (PreviousRankingsState) this.target;
                k1.i_2 rankingsScope = (k1.i_2) obj;
                // The seven items are added in a fixed order: header, points item 0, first
                // divider, points item 1, second divider, points item 2, footer. The index given
                // to RankingPointsLambda picks which of the three point blocks each item shows.
                j90.e_2.A(rankingsScope, null, RatingScreensKt.headerItem, 3);
                j90.e_2.A(rankingsScope, null, new k2.b_2(new RankingPointsLambda(previousRankingsState, 0), true, -1508339921), 3);
                j90.e_2.A(rankingsScope, null, RatingScreensKt.firstDividerItem, 3);
                j90.e_2.A(rankingsScope, null, new k2.b_2(new RankingPointsLambda(previousRankingsState, 1), true, 702144749), 3);
                j90.e_2.A(rankingsScope, null, RatingScreensKt.secondDividerItem, 3);
                j90.e_2.A(rankingsScope, null, new k2.b_2(new RankingPointsLambda(previousRankingsState, 2), true, -1382337877), 3);
                j90.e_2.A(rankingsScope, null, RatingScreensKt.footerItem, 3);
                return Unit.INSTANCE;
            case 14:
                ChatRoom chatRoom = (ChatRoom) obj;
                // The key joins the tab's enum name with the room id, so the same room under two
                // tabs gets distinct keys; for example, a tab named ALL and room 42 give "ALL42".
                return ((ChatsTab) this.target).name() + chatRoom.id;
            case 15:
                return Boolean.valueOf(((ChatsTab) obj) == ((ChatRoomsState) this.target).currentTab);
            case 16:
                StepsViewModel stepsViewModel = (StepsViewModel) this.target;
                // Only NextStep advances the steps; any other event is ignored, and Unit is still
                // returned.
                if (obj instanceof NextStep) {
                    stepsViewModel.proceed();
                }
                return Unit.INSTANCE;
            case 17:
                Attachment attachment = (Attachment) this.target;
                SubscriberSet subscriberSet = (SubscriberSet) obj;
                // Three filters are added to the shared subscriber set, each keyed by a Kotlin
                // class: dashboard results go to onDashboardFlowDismiss, chat events go to a new
                // EffectCollector, and finances results go to onFinancesFlowDismiss.
                FunctionReferenceAdapter dashboardDismiss = new FunctionReferenceAdapter(2, attachment, Attachment.class, "onDashboardFlowDismiss", "onDashboardFlowDismiss(Lcom/garmetor/jaldalia/feature/dashboard/routing/DashboardFlowResult;)V", 4, 17);
                subscriberSet.subscribers.add(new FlowDismissFilter(Reflection.getOrCreateKotlinClass(DashboardFlowResult.class), dashboardDismiss, null));
                EffectCollector effectCollector = new EffectCollector(attachment, null, 12);
                Set subscribers = subscriberSet.subscribers;
                subscribers.add(new FlowDismissFilter(Reflection.getOrCreateKotlinClass(ChatEvent.class), effectCollector, null));
                FunctionReferenceAdapter financesDismiss = new FunctionReferenceAdapter(2, attachment, Attachment.class, "onFinancesFlowDismiss", "onFinancesFlowDismiss(Lcom/garmetor/common/feature/finances/routing/FinancesFlowResult;)V", 4, 18);
                subscribers.add(new FlowDismissFilter(Reflection.getOrCreateKotlinClass(FinancesFlowResult.class), financesDismiss, null));
                return Unit.INSTANCE;
            case 18:
                ActionBase actionBase = (ActionBase) this.target;
                AuthorizedFlowState authorizedFlowState = (AuthorizedFlowState) obj;
                // The action's ordinal picks the tab state, 0 to 4 mapping to dashboard,
                // portfolio, market, traders and chats. Any other ordinal throws, so adding a
                // constant to ActionBase needs a new branch here.
                int ordinal = actionBase.ordinal();
                FlowState flowState;
                if (ordinal == 0) {
                    flowState = new DashboardState(DashboardRoute.INSTANCE);
                } else if (ordinal == 1) {
                    flowState = new PortfolioState(PortfolioRoute.INSTANCE);
                } else if (ordinal == 2) {
                    flowState = new MarketState(MarketRoute.INSTANCE);
                } else if (ordinal == 3) {
                    flowState = new TradersState(TradersRoute.INSTANCE);
                } else if (ordinal == 4) {
                    flowState = new ChatsState(ChatsRoute.INSTANCE);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // The chosen state is combined with the current authorized state by
                // withSingleItem, and the result is returned to the caller.
                return VerificationBannerKt.withSingleItem(authorizedFlowState, flowState);
            case 19:
                return Boolean.valueOf(((SortOption) obj) == ((SortOption) this.target));
            case 20:
                return Boolean.valueOf(((FilterOption) obj) == ((FilterOption) this.target));
            case 21:
                AccountId accountId = (AccountId) this.target;
                DestinationBuilder destinationBuilder6 = (DestinationBuilder) obj;
                // The captured account id is wrapped in a HistoryFilter, which becomes the content
                // of the registered destination.
                HistoryFilter historyFilter = new HistoryFilter(accountId);
                destinationBuilder6.register(new SwitchFunction(7, historyFilter), new ListPairAction(6));
                return Unit.INSTANCE;
            case 22:
                ((r8.f_2) this.target).e.add((String) obj);
                return Unit.INSTANCE;
            case 23:
                ((LinkedHashSet) this.target).add((String) obj);
                return Unit.INSTANCE;
            case 24:
                ((o9.a_2) this.target).d();
                return Unit.INSTANCE;
            case 25:
                b1.e_2 colorState = (b1.e_2) this.target;
                x2.d_2 drawScope = (x2.d_2) obj;
                r6.a_2.f(drawScope, ((v2.r_2) colorState.d()).a, drawScope.T(PlaceholderStates.smallSpacing) / 2, 0L, null, 0, 124);
                return Unit.INSTANCE;
            case 26:
                Agent agent = (Agent) this.target;
                k1.i_2 agentScope = (k1.i_2) obj;
                // The five fixed header items always come first, whatever the agent holds, and the
                // footer always comes last.
                j90.e_2.A(agentScope, null, Components.firstHeaderItem, 3);
                j90.e_2.A(agentScope, null, Components.secondHeaderItem, 3);
                j90.e_2.A(agentScope, null, Components.thirdHeaderItem, 3);
                j90.e_2.A(agentScope, null, Components.fourthHeaderItem, 3);
                j90.e_2.A(agentScope, null, Components.fifthHeaderItem, 3);
                Information information = agent.information;
                List list = agent.rateCommission;
                List list2 = agent.contacts;
                // Each optional section is added only when its data exists. For example, an agent
                // with information, two contacts of 3 and 1 fields and a null commission list gets
                // 5 headers, an info item, 2 contact headers, 3 plus 1 field items and the footer.
                if (information != null) {
                    j90.e_2.A(agentScope, null, new k2.b_2(new MethodContentLambda(agent, 1), true, -780085348), 3);
                }
                // Each contact gets its own header and then one item per field, keyed by
                // ContactFormLambda; an empty fields list still adds the header but no items.
                if (list2 != null && !list2.isEmpty()) {
                    Iterator it = list2.iterator();
                    while (it.hasNext()) {
                        Contact contact = (Contact) it.next();
                        j90.e_2.A(agentScope, null, Components.contactHeaderItem, 3);
                        ArrayList fields = contact.fields;
                        q1.d_2 contactShape = q1.e_2.a(16);
                        int size = fields.size();
                        ContactFormLambda contactFormLambda = new ContactFormLambda(fields, 12);
                        TransactionLambda transactionLambda = new TransactionLambda(fields, fields, contactShape, 8);
                        agentScope.n(size, null, contactFormLambda, new k2.b_2(transactionLambda, true, -1091073711));
                    }
                }
                // The commission header is added only along with at least one rate row, so an
                // empty list adds neither.
                if (list != null && !list.isEmpty()) {
                    j90.e_2.A(agentScope, null, Components.commissionHeaderItem, 3);
                    q1.d_2 allCorners = q1.e_2.a(16);
                    int size2 = list.size();
                    RateKeyLambda rateKeyLambda = new RateKeyLambda(4, list);
                    ListItemContent listItemContent = new ListItemContent(list, list, allCorners, 6);
                    agentScope.n(size2, null, rateKeyLambda, new k2.b_2(listItemContent, true, -1091073711));
                }
                j90.e_2.A(agentScope, null, Components.footerItem, 3);
                return Unit.INSTANCE;
            case 27:
                FilterIntentFactories filterIntentFactories = (FilterIntentFactories) this.target;
                DateRange dateRange = (DateRange) obj;
                // A null range means no period was picked, so it selects all periods instead of
                // passing null to selectPeriod.
                if (dateRange != null) {
                    filterIntentFactories.selectPeriod.invoke(dateRange);
                } else {
                    filterIntentFactories.selectAllPeriods.invoke();
                }
                return Unit.INSTANCE;
            case 28:
                ProfileRepositoryImpl profileRepositoryImpl = (ProfileRepositoryImpl) this.target;
                KeyResolver keyResolver = (KeyResolver) obj;
                Json json = profileRepositoryImpl.json;
                List subUsers = null;
                LinkedAccounts linkedAccounts = null;
                // Without an "id" value the branch returns null, and no other key is read; a
                // missing username becomes "", while the avatar values may stay null.
                String str = (String) keyResolver.resolve("id");
                if (str != null) {
                    String str2 = (String) keyResolver.resolve("username");
                    if (str2 == null) {
                        str2 = "";
                    }
                    String str3 = (String) keyResolver.resolve("avatar_url");
                    if (str3 == null) {
                        str3 = null;
                    }
                    Account2 account22 = new Account2(str, str2, str3, (String) keyResolver.resolve("avatar_name"));
                    // sub_users is read as a JSON array string of SubUserModel; malformed JSON
                    // makes decodeFromString throw, and the exception leaves invoke.
                    String str4 = (String) keyResolver.resolve("sub_users");
                    if (str4 != null) {
                        List list5 = (List) json.decodeFromString(new ArrayListSerializer(SubUserModel.Companion.serializer()), str4);
                        if (list5 != null) {
                            Iterable<SubUserModel> iterable = list5;
                            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                            for (SubUserModel subUserModel : iterable) {
                                // Each sub-user's id is turned into a string so sub-users share
                                // the Account2 shape of the main account.
                                String valueOf = String.valueOf(subUserModel.id);
                                String name = subUserModel.name;
                                String avatarUrl = subUserModel.avatarUrl;
                                if (avatarUrl == null) {
                                    avatarUrl = null;
                                }
                                arrayList.add(new Account2(valueOf, name, avatarUrl, subUserModel.avatarName));
                            }
                            subUsers = arrayList;
                        }
                    }
                    // A missing sub_users key yields an empty list rather than null, so
                    // LinkedAccounts always gets a list.
                    if (subUsers == null) {
                        subUsers = EmptyList.INSTANCE;
                    }
                    linkedAccounts = new LinkedAccounts(account22, subUsers);
                }
                return linkedAccounts;
            default:
                // Reached for id 29 and for every other value not listed above, so a wrong id
                // surfaces here as a ClassCastException on the settings-route cast.
                SettingsRoute settingsRoute = (SettingsRoute) this.target;
                DestinationBuilder destinationBuilder7 = (DestinationBuilder) obj;
                SettingsScreen settingsScreen = new SettingsScreen(((SettingsState) settingsRoute).settings);
                destinationBuilder7.register(new SwitchFunction(19, settingsScreen), new ListPairConsumer(0));
                return Unit.INSTANCE;
        }
    }
}
