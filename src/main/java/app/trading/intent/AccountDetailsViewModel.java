/*
 * Builds the state machine behind an account details screen. It derives the initial view state
 * from the account given at construction, including three lists of label-value rows, and registers
 * handlers for six screen intents and for three data flows taken from dependencies. Every handler
 * goes into one list keyed by the ViewState class, in registration order. The finished spec is
 * then turned into a transition graph. The row builders read only the Account2 passed to them, so
 * they can rebuild rows from any account value.
 */
package app.trading.intent;

import app.coroutine.ViewModel;

import app.account4.AccountViewModel;

import app.account5.AccountAction;
import app.account5.Account2;
import app.account5.OrderPayload;
import app.account5.OrderStatus;
import app.account5.TradingMode;

import app.account.ui.AccountDetailsEntry;

import app.common.ScreenSpec;

import app.share.ShareLauncher;

import app.ui2.StatusFilters;
import app.ui2.TransitionKt;

import app.dates.DateFormats;

import app.coroutine.state.LambdaSwitch;

import app.cabinet.copying.TradeStateReducer;

import app.chat.SuspendTask;

import app.coroutine2.MapUtils;

import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;

import app.auth.remote.FlowCombiner;

import app.ui.content.ScreenContentLambda;

import account.repository.AccountRepositoryImpl;

import app.mvi.MviIntentHolder;

import app.binding.IntentBinder;

import app.reflect.ClassReferences;

import app.text.Strings;

import app.collections.ArrayUtils;
import app.collections.CollectionIndexKt;

import com.litefinance.cabinet.R;

import j$.time.LocalDate;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.reflect.KClass;

import resource2.CompoundRes;
import resource2.QtyRes;
import resource2.Res;
import resource2.StrRes;
import resource2.UiText;

/**
 * Handlers created in buildState are given this view model, and through it they reach the account
 * and dependencies.
 */
public final class AccountDetailsViewModel extends ViewModel {
  public final ShareLauncher accountRepository;
  public final AccountViewModel dependencies;
  public final Account2 account;
  /**
   * There is one instance per view model, and getEvents returns it.
   */
  public final AccountEvents events = new AccountEvents();

  public AccountDetailsViewModel(ShareLauncher accountRepository, AccountViewModel dependencies, Account2 account) {
    this.accountRepository = accountRepository;
    this.dependencies = dependencies;
    this.account = account;
  }

  @Override
  public final MachineFlow buildState() {
    // This class reference is both the spec's state type and the key under which each holder below
    // is stored.
    KClass stateClass = ClassReferences.factory.classOf(ViewState.class);
    var spec = new ScreenSpec(stateClass);
    // The initial state takes the account's investor flag and rows built from the constructor
    // account, and its three boolean flags start false.
    var initialState = new ViewState(account.investor, false, false, buildLoginItems(account), buildTraderModeItems(account), buildDetailItems(account), false);
    spec.initialState = new Pair<>(initialState, null);

    // Each intent gets its own StateHolder whose intentHandler is bound to this view model;
    // handlers of the same class differ only by their trailing integer.
    var navigateBackHolder = new StateHolder(intentFlow(NavigateBackIntent.INSTANCE));
    navigateBackHolder.intentHandler = new TradingSuspendAction(this, null, 1);
    var handlers = (LinkedHashMap) spec.handlers;
    // Looks up the handler list for the state class and, when none exists yet, creates and stores
    // an empty one, so the first registration works on an empty map and later ones append to that
    // same list.
    Object navigateBackHandlers = handlers.get(stateClass);
    ((Collection) (List) (navigateBackHandlers == null ? MapUtils.putNewList(handlers, stateClass) : navigateBackHandlers)).add(navigateBackHolder);

    var activateTradingHolder = new StateHolder(intentFlow(ActivateTradingIntent.INSTANCE));
    activateTradingHolder.intentHandler = new TradingSuspendAction(this, null, 2);
    Object activateTradingHandlers = handlers.get(stateClass);
    ((Collection) (List) (activateTradingHandlers == null ? MapUtils.putNewList(handlers, stateClass) : activateTradingHandlers)).add(activateTradingHolder);

    var deactivateTradingHolder = new StateHolder(intentFlow(DeactivateTradingIntent.INSTANCE));
    deactivateTradingHolder.intentHandler = new TradingSuspendAction(this, null, 3);
    Object deactivateTradingHandlers = handlers.get(stateClass);
    ((Collection) (List) (deactivateTradingHandlers == null ? MapUtils.putNewList(handlers, stateClass) : deactivateTradingHandlers)).add(deactivateTradingHolder);

    var downloadCTraderHolder = new StateHolder(intentFlow(DownloadCTraderIntent.INSTANCE));
    downloadCTraderHolder.intentHandler = new TradingSuspendAction(this, null, 4);
    Object downloadCTraderHandlers = handlers.get(stateClass);
    ((Collection) (List) (downloadCTraderHandlers == null ? MapUtils.putNewList(handlers, stateClass) : downloadCTraderHandlers)).add(downloadCTraderHolder);

    var dismissActivateTradingHolder = new StateHolder(intentFlow(DismissActivateTradingBannerIntent.INSTANCE));
    dismissActivateTradingHolder.intentHandler = new SuspendTask(this, null, 2);
    Object dismissActivateTradingHandlers = handlers.get(stateClass);
    ((Collection) (List) (dismissActivateTradingHandlers == null ? MapUtils.putNewList(handlers, stateClass) : dismissActivateTradingHandlers)).add(dismissActivateTradingHolder);

    var dismissCTraderHolder = new StateHolder(intentFlow(DismissCTraderBannerIntent.INSTANCE));
    dismissCTraderHolder.intentHandler = new TradingSuspendAction(this, null, 0);
    Object dismissCTraderHandlers = handlers.get(stateClass);
    ((Collection) (List) (dismissCTraderHandlers == null ? MapUtils.putNewList(handlers, stateClass) : dismissCTraderHandlers)).add(dismissCTraderHolder);

    // The trading and platform status flows are combined into one flow. Its holder sets a
    // collector rather than an intentHandler, so each combined value is handled as data instead of
    // as a user intent.
    var statusFlags = new FlowCombiner(dependencies.tradingStatus, dependencies.platformStatus, BooleanPairFactory.INSTANCE, 1);
    var statusHolder = new StateHolder(statusFlags);
    statusHolder.collector = new TradeStateReducer(this, null, 10);
    Object statusHandlers = handlers.get(stateClass);
    ((Collection) (List) (statusHandlers == null ? MapUtils.putNewList(handlers, stateClass) : statusHandlers)).add(statusHolder);

    // Account updates from dependencies are collected with CacheEntry and sit after the status
    // holder in the shared list.
    var updatesHolder = new StateHolder(dependencies.accountUpdates);
    updatesHolder.collector = new CacheEntry(this, null, 0);
    Object updatesHandlers = handlers.get(stateClass);
    ((Collection) (List) (updatesHandlers == null ? MapUtils.putNewList(handlers, stateClass) : updatesHandlers)).add(updatesHolder);

    // The cast to AccountRepositoryImpl is needed to get the state flow for this account's id; any
    // other repository type fails here with ClassCastException.
    var accountState = ((AccountRepositoryImpl) dependencies.accountRepository).getAccountState(account.id);
    var accountStateHolder = new StateHolder(accountState);
    accountStateHolder.collector = new TradeStateReducer(this, null, 11);
    Object accountStateHandlers = handlers.get(stateClass);
    ((Collection) (List) (accountStateHandlers == null ? MapUtils.putNewList(handlers, stateClass) : accountStateHandlers)).add(accountStateHolder);

    // Runs after every holder is registered and before the graph is built from the spec.
    IntentBinder.bind(spec, dependencies.actionResults, null, null, null, new LambdaSwitch(7), new ScreenContentLambda(24, this), null, 78);
    MachineConfig graph = TransitionKt.buildTransitionGraph(spec);
    return new MachineFlow(graph);
  }

  /**
   * Returns the events instance created with the view model.
   */
  @Override
  public final MviIntentHolder getEvents() {
    return events;
  }

  /**
   * Builds the detail rows in a fixed order: mode, kind, platform, creation, currency and
   * leverage, then the name row and three password rows. A row that doesn't apply is placed as
   * null in its position.
   */
  public final List<AccountDetailsEntry> buildDetailItems(Account2 account) {
    Res modeLabel = StatusFilters.singleFilter(R.string.accountMode);
    TradingMode tradingMode = account.mode;
    var currencyDisplayName = account.currency;
    Set actions = account.actions;
    // Maps the mode by ordinal: 0 gives the demo text and 1 the real text. Any other ordinal
    // throws NoWhenBranchMatchedException, so a new TradingMode constant needs a branch here.
    int modeOrdinal = tradingMode.ordinal();
    int modeText;
    if (modeOrdinal != 0) {
      if (modeOrdinal != 1) {
        throw new NoWhenBranchMatchedException();
      }
      modeText = R.string.mode_real;
    } else {
      modeText = R.string.mode_demo;
    }
    var modeRow = new AccountDetailsEntry(modeLabel, StatusFilters.singleFilter(modeText), null, false, 28);

    Res kindLabel = StatusFilters.singleFilter(R.string.accountKind);
    OrderPayload payload = account.kind;
    // The kind is shown by its enum constant name as raw text, not through a localized resource.
    var kindRow = new AccountDetailsEntry(kindLabel, new StrRes(payload.name()), null, false, 28);

    Res platformLabel = StatusFilters.singleFilter(R.string.platform);
    OrderStatus platform = account.platform;
    // Ordinal 0 gives the cTrader title and 1 the MetaTrader title; any other ordinal throws, as
    // with the mode.
    int platformOrdinal = platform.ordinal();
    int res;
    if (platformOrdinal != 0) {
      if (platformOrdinal != 1) {
        throw new NoWhenBranchMatchedException();
      }
      res = R.string.platform_title_metaTrader;
    } else {
      res = R.string.platform_title_cTrader;
    }
    var platformRow = new AccountDetailsEntry(platformLabel, StatusFilters.singleFilter(res), null, false, 28);

    LocalDate creationDate = account.createdAt;
    AccountDetailsEntry creationRow;
    // With a null creation date, the row shows the in-progress text and the day count is not read.
    if (creationDate != null) {
      Res creationLabel = StatusFilters.singleFilter(R.string.creation);
      UiText creationText = new StrRes(creationDate.format(DateFormats.dateFormatter()));
      Number daysToLive = account.days;
      // A day count appends " (", the plural days text and ")" to the formatted date. For example,
      // 5 days adds the plural resource for 5, with 5 as its argument, wrapped in parentheses.
      if (daysToLive != null) {
        int daysCount = daysToLive.intValue();
        CompoundRes withOpening = StatusFilters.combineFilters(creationText, new StrRes(" ("));
        creationText = StatusFilters.combineFilters(StatusFilters.combineFilters(withOpening, new QtyRes(R.plurals.days, daysCount, new Object[] {daysCount})), new StrRes(")"));
      }
      creationRow = new AccountDetailsEntry(creationLabel, creationText, null, false, 28);
    } else {
      Res creationLabel = StatusFilters.singleFilter(R.string.creation);
      Res inProgressText = StatusFilters.singleFilter(R.string.account_creation_is_in_progress);
      creationRow = new AccountDetailsEntry(creationLabel, inProgressText, null, false, 28);
    }

    Res currencyLabel = StatusFilters.singleFilter(R.string.currency);
    String currencyRegion = account.currencyName;
    StrRes currencyText;
    // The account's currency name takes precedence. Only when it is null does the cent flag choose
    // between the plain code and the code with a suffix.
    if (currencyRegion != null) {
      currencyText = new StrRes(currencyRegion);
    } else if (account.isCent) {
      // cent accounts show the currency code with a cent sign
      currencyText = new StrRes(Strings.concat2(currencyDisplayName.code(), "\uffe0"));
    } else {
      currencyText = new StrRes(currencyDisplayName.code());
    }
    var currencyRow = new AccountDetailsEntry(currencyLabel, currencyText, null, false, 28);

    Res leverageLabel = StatusFilters.singleFilter(R.string.leverage);
    // Leverage is shown as a ratio, so a leverage of 500 becomes 1:500.
    var leveragePrefix = new StrRes("1:");
    String leverageValue = account.leverage.toPlainString();
    CompoundRes leverageText = StatusFilters.combineFilters(leveragePrefix, new StrRes(leverageValue));
    var changeLeverage = new MetaTraderOption(this, account, 2);
    // The row can be tapped only when the account offers ChangeLeverage; otherwise its click
    // handler is null.
    MetaTraderOption leverageClick = actions.contains(AccountAction.ChangeLeverage) ? changeLeverage : null;
    var leverageRow = new AccountDetailsEntry(leverageLabel, leverageText, leverageClick, false, 24);

    Res nameLabel = StatusFilters.singleFilter(R.string.name);
    UiText accountTitle = account.name;
    var rename = new MetaTraderOption(this, account, 3);
    MetaTraderOption nameClick = account.mode == TradingMode.Real && (payload == OrderPayload.Trade || payload == OrderPayload.Copyright) ? rename : null;
    AccountDetailsEntry nameRow = new AccountDetailsEntry(nameLabel, accountTitle, nameClick, false, 24);
    OrderStatus metaTrader = OrderStatus.MetaTrader;
    AccountDetailsEntry visibleNameRow = platform != metaTrader ? null : nameRow;

    Res traderPasswordLabel = StatusFilters.singleFilter(R.string.accountInformation_traderPassword);
    // The value is a fixed mask, not taken from the account; tapping the row goes through its
    // MetaTraderOption.
    var traderPasswordMask = new StrRes("\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022");
    var traderPasswordClick = new MetaTraderOption(this, account, 4);
    AccountDetailsEntry traderPasswordRow = new AccountDetailsEntry(traderPasswordLabel, traderPasswordMask, traderPasswordClick, false, 24);
    AccountAction changePassword = AccountAction.ChangePassword;
    // The trader password row depends only on ChangePassword, not on the platform.
    AccountDetailsEntry visibleTraderPasswordRow = !actions.contains(changePassword) ? null : traderPasswordRow;

    Res investorPasswordLabel = StatusFilters.singleFilter(R.string.accountInformation_investorPassword);
    var investorPasswordMask = new StrRes("\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022");
    var investorClick = new MetaTraderOption(this, account, 5);
    AccountDetailsEntry investorPasswordRow = new AccountDetailsEntry(investorPasswordLabel, investorPasswordMask, investorClick, false, 24);
    // The investor password row needs both MetaTrader and ChangePassword.
    AccountDetailsEntry visibleInvestorPasswordRow = platform != metaTrader || !actions.contains(changePassword) ? null : investorPasswordRow;

    Res phonePasswordLabel = StatusFilters.singleFilter(R.string.accountInformation_phonePassword);
    var phonePasswordMask = new StrRes("\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022");
    var phonePasswordClick = new MetaTraderOption(this, account, 6);
    AccountDetailsEntry phonePasswordRow = new AccountDetailsEntry(phonePasswordLabel, phonePasswordMask, phonePasswordClick, false, 24);

    // The phone password row depends only on the platform being MetaTrader.
    return ArrayUtils.asList(new AccountDetailsEntry[] {modeRow, kindRow, platformRow, creationRow, currencyRow, leverageRow,
        visibleNameRow, visibleTraderPasswordRow, visibleInvestorPasswordRow, platform == metaTrader ? phonePasswordRow : null});
  }

  /**
   * Builds three rows (number, login and server), each with its own MetaTraderOption click
   * handler.
   */
  public final List<AccountDetailsEntry> buildLoginItems(Account2 account) {
    var accountId = account.id;
    var accountName = account.number;
    var accountTitle = account.name;
    var serverName = account.server;
    var accountLogin = accountId.login;
    // The number row falls back to the account name when the number is null, and the server row
    // falls back to the id's server when the account's server is null.
    return Arrays.asList(
        new AccountDetailsEntry(StatusFilters.singleFilter(R.string.accountNumber),
            accountName == null ? accountTitle : accountName,
            new MetaTraderOption(this, account, 7), false, 16),
        new AccountDetailsEntry(StatusFilters.singleFilter(R.string.accountInformation_login),
            new StrRes(accountLogin), new MetaTraderOption(this, account, 8), false, 16),
        new AccountDetailsEntry(StatusFilters.singleFilter(R.string.server),
            new StrRes(serverName == null ? accountId.server : serverName),
            new MetaTraderOption(this, account, 0), false, 16));
  }

  /**
   * Returns at most one row. The trader mode row is included when actions contain TraderCheck;
   * otherwise null goes to nullableList.
   */
  public final List<AccountDetailsEntry> buildTraderModeItems(Account2 account) {
    Res traderModeLabel = StatusFilters.singleFilter(R.string.traderMode);
    var accountPayload = account.kind;
    Res action;
    switch (accountPayload) {
      case Trade:
        action = StatusFilters.singleFilter(R.string.activated_male);
        break;
      default:
        action = StatusFilters.singleFilter(R.string.notActivated_male);
        break;
    }
    // Unlike the other rows, this one uses the two-argument MetaTraderOption constructor, with the
    // account first.
    var traderModeClick = new MetaTraderOption(account, this);
    var traderMode = new AccountDetailsEntry(traderModeLabel, action, traderModeClick, false, 24);
    var actionList = account.actions;
    return CollectionIndexKt.nullableList(!actionList.contains(AccountAction.TraderCheck) ? null : traderMode);
  }
}
