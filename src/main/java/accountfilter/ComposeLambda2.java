/*
 * Packs many small callbacks into one Function1 whose branch is chosen by caseIndex, set at
 * construction along with three captured objects. Each invoke call casts the captures to the types
 * its case expects and then acts on the one argument. Most cases add rows, headers or footers to
 * an ItemListScope list. Other cases set layer transforms, turn keypad buttons into digits, start
 * a WebView load, move a collapsing app bar from an animation, dispatch a withdrawal OTP action,
 * drop cached slot state, change or reset pager pages, or pass typed price input through
 * limitIntegerAndFraction. All four fields are final, so an instance always runs the same case
 * with the same captures.
 */
package accountfilter;

import android.webkit.WebView;

import animation2.AnimationProgress;
import animation2.UnknownResponseCompanion;

import app.account.HandlerLambda;
import app.account.flow.SafeActionRouter;
import app.account.ui.ScreenContentLambda;
import app.account2.ActionFunction2;
import app.account2.ItemRenderer;
import app.account5.Account2;
import app.account5.PlatformType;
import app.animation.PlaceChildrenBlock;
import app.animation.SwitchLambda;
import app.authorprofile.ChannelRef;
import app.authorprofile.PostViewModel;
import app.cards.ItemKeyProvider;
import app.chart.model.PulseAuthorProfile;
import app.common.util.NumericFieldKt;
import app.compose.util.ComposeUtils;
import app.copy.config.CopyLimitCallbacks;
import app.ralvovo.model.Group;
import app.ralvovo.model.Select;
import app.corner.CornerSizeDefaults;
import app.corner.ShapeType;
import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;
import app.coroutine.state.CoroutineScope;
import app.coroutine.state.Coroutines;
import app.coroutine.state.LambdaSwitch;
import app.deposit3.ContentLambda;
import app.deposit3.WalletIntents;
import app.events.CalendarScreens;
import app.events.CalendarViewState;
import app.events.EventListIntents;
import app.finance.CardMethod;
import app.finance.SuccessWithdrawal;
import app.flow.coroutines.TradersIntents;
import app.flow.coroutines.TradersScreenKt;
import app.flow.coroutines.TradersState;
import app.flows.ChatNoopLambda;
import app.focus.FocusController;
import app.globalsearch.DispatchLambda;
import app.graphics.paint.HomeState;
import app.graphics.paint.LayerProperties;
import app.limits.CalculatorViewModel;
import app.limits.LimitsState;
import app.locale2.AppLocaleUM;
import app.menu.Currency2;
import app.menu.LoadingState;
import app.menu.MenuMarker;
import app.menu.SuccessState;
import app.nav.stack.ActionDispatcher;
import app.network.model.DepositMethods;
import app.pager.FlowHolder;
import app.pager.PageScrollBlock;
import app.payment.OtpWithType;
import app.payment.WithdrawalMapper;
import app.paymentmethod.PaymentMethodListKt;
import app.profile.security.WalletScreens;
import app.rooms2.RoomsIntents;
import app.screens2.ValueMapper;
import app.sessions.ListItemContent;
import app.task.ComposeScope;
import app.task.MutableState;
import app.task.MutableState2;
import app.tasks.EmptyAccountsContent;
import app.trading.ui.PriceButtonContent;
import app.traders.state.FilterIntents;
import app.traders.state.FilterSections;
import app.traders.state.ListItemLambda;
import app.ui.collapsing.CollapsingAppBarState;
import app.ui.compose2.KeypadButton;
import app.ui.compose2.QuoteListItemLambda;
import app.ui.compose2.StyleHolder;
import app.ui.compose2.WebViewHolder;
import app.ui.lambda.ComposableLambdaImpl;
import app.ui.more.ListIndexAccessor;
import app.ui.transaction.TransactionComponents;
import app.widget.actions.SelectableItemsContent;
import app.widget.quotes2.IndexedLookupLambda;
import app.widget.state.ConfigureIntentFactory;
import app.widget.state.ViewState;
import app.withdrawal.WithdrawalMethods;

import app.form.state.ComposeSlotLambda;

import chart.model.ThemeKey;

import chats.ChatsTab;

import collections.CollectionUtils;
import collections.EmptyList;

import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot;

import dispatch.StateResetCoroutine;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

import lazylist.ItemListScope;

import lists.ListContent;

import ref.MutableFloat;

import saveable.LocalCache;

import subcompose.SlotIdsHolder;

import text.InputValue;

import web.WebViewCallbackState;

/**
 * Pairs a case number with three untyped captures. The caller must pass captures whose runtime
 * types match the casts in the chosen case; otherwise invoke throws ClassCastException the first
 * time that case runs.
 */
public final class ComposeLambda2 implements Function1 {
    /**
     * Picks the branch in invoke. Values 0 to 28 have their own branches; any other value,
     * negatives included, runs the default price-limit branch.
     */
    public final int caseIndex;
    /**
     * The captures carry no type, and each case gives them its own meaning. For example, capture1
     * is a view state in case 0 and a coroutine scope in case 28.
     */
    public final Object capture1;
    public final Object capture2;
    public final Object capture3;

    /**
     * Stores the values without checks. A null capture is only a problem if the chosen case
     * dereferences it.
     */
    public ComposeLambda2(int i, Object obj, Object obj2, Object obj3) {
        this.caseIndex = i;
        this.capture1 = obj;
        this.capture2 = obj2;
        this.capture3 = obj3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            // Builds the account list in this order: an optional refresh item, an optional
            // swap-free banner, a body chosen from the accounts state, then a hidden-accounts
            // section when the visibility toggle is available.
            case 0: {
                ItemListScope $receiver = (ItemListScope) obj;
                AccountsViewState accountsViewState = (AccountsViewState) this.capture1;
                AccountFilterIntents intents = (AccountFilterIntents) this.capture2;
                StyleHolder styleHolder = (StyleHolder) this.capture3;
                boolean isRefreshing = accountsViewState.refreshing;
                boolean visibilityToggleAvailable = accountsViewState.visibilityToggleAvailable;
                MenuMarker accountsState = accountsViewState.accountsState;
                List accounts = accountsViewState.accounts;
                if (isRefreshing) {
                    // While refreshing, an extra unkeyed item is added ahead of everything else,
                    // so the rows below it shift down by one.
                    ComposeUtils.addWithDefaultName($receiver, null, new ComposableLambdaImpl(new AnimatedItemContent(styleHolder, 0), true, -1668146699), 3);
                }
                // The banner gets the fixed key "swap_free_banner" and the intents, so banner
                // actions go through the same intents as the account rows.
                if (accountsViewState.swapFreeBanner != null) {
                    ComposeUtils.addWithDefaultName($receiver, "swap_free_banner", new ComposableLambdaImpl(new ComposeSlotLambda(1, accountsViewState.swapFreeBanner, intents), true, 301963163), 2);
                }
                // Currency2 and LoadingState both show five placeholder rows. A state that is none
                // of Currency2, LoadingState or SuccessState adds no account rows at all.
                if ((accountsState instanceof Currency2) || (accountsState instanceof LoadingState)) {
                    ComposeUtils.addItemsWithDefaultName($receiver, 5, null, AccountsScreens.placeholderItem, 6);
                } else if (accountsState instanceof SuccessState) {
                    // Keeps only accounts whose isHidden is false, in their original order. With
                    // accounts [A visible, B hidden, C visible], the result is [A, C].
                    Collection destination$iv$iv = new ArrayList();
                    for (Object element$iv$iv : accounts) {
                        if (!((Account2) element$iv$iv).isHidden) {
                            destination$iv$iv.add(element$iv$iv);
                        }
                    }
                    List analyticsOpenAccountBtn2 = (List) destination$iv$iv;
                    // The empty state is judged on the full account list, not the visible list. If
                    // there are accounts but all are hidden, isEmpty is false and zero visible
                    // rows are added. If accounts is empty but the toggle is available, no empty
                    // state appears either.
                    boolean isEmpty = accounts.isEmpty() && !visibilityToggleAvailable;
                    UiIntentFactory1 onSwapToggled = intents.onAccountToggle;
                    UiIntentFactory0 onOpenAccount = intents.onOpenAccount;
                    UiIntentFactory1 uiIntentFactory1 = intents.onAccountSelect;
                    if (isEmpty) {
                        ComposeUtils.addWithDefaultName($receiver, null, new ComposableLambdaImpl(new EmptyAccountsContent(onOpenAccount, 1), true, -2093372295), 3);
                    } else {
                        // Row count and the three per-index lambdas are all built over the same
                        // filtered list. Indices from 0 to size minus one then line up with that
                        // list and never with the unfiltered accounts.
                        $receiver.items(analyticsOpenAccountBtn2.size(), new SwitchLambda(4, new SafeActionRouter(8), analyticsOpenAccountBtn2), new PlaceChildrenBlock(analyticsOpenAccountBtn2, 1), new ComposableLambdaImpl(new LazyItemAnimationLambda(analyticsOpenAccountBtn2, onSwapToggled, uiIntentFactory1, 0), true, -632812321));
                    }
                }
                // The hidden section comes after the visible rows and needs SuccessState, so
                // loading placeholders are never followed by a hidden-accounts header.
                if ((accountsState instanceof SuccessState) && visibilityToggleAvailable) {
                    Collection destination$iv$iv2 = new ArrayList();
                    for (Object element$iv$iv2 : accounts) {
                        // This is the complement of the earlier filter. With [A visible, B hidden,
                        // C visible], hiddenAccounts2 is [B].
                        if (((Account2) element$iv$iv2).isHidden) {
                            destination$iv$iv2.add(element$iv$iv2);
                        }
                    }
                    List hiddenAccounts2 = (List) destination$iv$iv2;
                    boolean hiddenAccounts = accountsViewState.filters.hiddenExpanded;
                    UiIntentFactory0 onHiddenToggleSwitched = intents.onHiddenToggleSwitched;
                    // The hidden rows use the same toggle and select intents as the visible rows;
                    // only the list they index into differs.
                    UiIntentFactory1 toggle = intents.onAccountToggle;
                    UiIntentFactory1 select = intents.onAccountSelect;
                    // The section header receives hiddenExpanded. The hidden rows below are
                    // emitted only while that flag is set.
                    ComposeUtils.addWithDefaultName($receiver, null, new ComposableLambdaImpl(new ComposeLambda(hiddenAccounts, onHiddenToggleSwitched, 0), true, 334706836), 3);
                    Collection destination$iv$iv3 = new ArrayList();
                    for (Object element$iv$iv3 : hiddenAccounts2) {
                        if (((Account2) element$iv$iv3).isHidden) {
                            destination$iv$iv3.add(element$iv$iv3);
                        }
                    }
                    List analyticsOpenAccountBtn3 = (List) destination$iv$iv3;
                    if (hiddenAccounts) {
                        $receiver.items(analyticsOpenAccountBtn3.size(), new SwitchLambda(5, new SafeActionRouter(9), analyticsOpenAccountBtn3), new PlaceChildrenBlock(analyticsOpenAccountBtn3, 2), new ComposableLambdaImpl(new LazyItemAnimationLambda(analyticsOpenAccountBtn3, toggle, select, 1), true, -632812321));
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Animated values are read here at the time the block runs. The same capture2
                // value goes to both scale axes, so the layer always scales uniformly.
                MutableState mutableState = (MutableState2) this.capture1;
                MutableState mutableState2 = (MutableState) this.capture2;
                MutableState mutableState3 = (MutableState) this.capture3;
                LayerProperties $this$Canvas = (LayerProperties) obj;
                $this$Canvas.setScaleX(((Number) mutableState2.getValue()).floatValue());
                $this$Canvas.setScaleY(((Number) mutableState2.getValue()).floatValue());
                $this$Canvas.setAlpha(((Number) mutableState3.getValue()).floatValue());
                // The transform origin comes in already packed in HomeState and is passed on
                // unchanged.
                $this$Canvas.setTransformOrigin(((HomeState) mutableState.getValue()).packedValue);
                return Unit.INSTANCE;
            }
            case 2: {
                // onEnter receives digits as one-character strings, not as numbers.
                Function1 onEnter = (Function1) this.capture1;
                Function0 onClear = (Function0) this.capture2;
                Function0 onDone = (Function0) this.capture3;
                // Buttons are matched by ordinal, so KeypadButton's declaration order matters.
                // Ordinals 0 to 8 enter digits 1 to 9, 9 clears, 10 enters 0 and 11 finishes.
                // Reordering the enum would change which digit each button enters.
                switch (((KeypadButton) obj).ordinal()) {
                    case 0:
                        onEnter.invoke("1");
                        break;
                    case 1:
                        onEnter.invoke("2");
                        break;
                    case 2:
                        onEnter.invoke("3");
                        break;
                    case 3:
                        onEnter.invoke("4");
                        break;
                    case 4:
                        onEnter.invoke("5");
                        break;
                    case 5:
                        onEnter.invoke("6");
                        break;
                    case 6:
                        onEnter.invoke("7");
                        break;
                    case 7:
                        onEnter.invoke("8");
                        break;
                    case 8:
                        onEnter.invoke("9");
                        break;
                    case 9:
                        // onClear is the only callback checked for null; when it is null the clear
                        // button does nothing. onEnter and onDone are called without a check.
                        if (onClear != null) {
                            onClear.invoke();
                        }
                        break;
                    case 10:
                        onEnter.invoke("0");
                        break;
                    case 11:
                        onDone.invoke();
                        break;
                    default:
                        // Reached only if an ordinal outside 0 to 11 comes in.
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // url is read from state each time the block runs, so the latest value is loaded.
                Map postParams = (Map) this.capture1;
                WebViewHolder this$iv = (WebViewHolder) this.capture2;
                MutableState url = (MutableState2) this.capture3;
                WebView it4 = (WebView) obj;
                // Any load already in progress is stopped before the new one starts.
                it4.stopLoading();
                // A null or empty map falls back to loadUrl. A non-empty map sends a POST whose
                // body is the UTF-8 bytes of the joined entries.
                if (postParams != null && !postParams.isEmpty()) {
                    // Parameters are sent as an "&"-joined form body
                    it4.postUrl((String) url.getValue(),
                            CollectionUtils.joinToString((Iterable) postParams.entrySet(), "&", null, null, new SafeActionRouter(24), 30)
                                    .getBytes(Charsets.UTF_8));
                } else {
                    it4.loadUrl((String) url.getValue());
                }
                // The holder keeps this view for later use. The callback state is flagged as
                // attached only after loading has started; if there is no state, the flag step is
                // skipped.
                this$iv.webView = it4;
                WebViewCallbackState callbackState = (WebViewCallbackState) this$iv.interactionHandler.state;
                if (callbackState != null) {
                    callbackState.attached = true;
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // The list, the change callback and the selected Account2 all go into every row's
                // content. No key lambda is passed (null), so rows are told apart only by
                // position.
                List selectedTabs = (List) this.capture1;
                DispatchLambda onTabChanged = (DispatchLambda) this.capture2;
                Account2 selectedTab = (Account2) this.capture3;
                ItemListScope $receiver2 = (ItemListScope) obj;
                $receiver2.items(selectedTabs.size(), null, new ListIndexAccessor(5, selectedTabs), new ComposableLambdaImpl(new ScreenContentLambda(selectedTabs, onTabChanged, selectedTab, 0), true, -632812321));
                return Unit.INSTANCE;
            }
            case 5: {
                // toBeConsumed holds the animated value from the previous call, so only the new
                // part is applied each time.
                MutableFloat toBeConsumed = (MutableFloat) this.capture1;
                CollapsingAppBarState appBarState = (CollapsingAppBarState) this.capture2;
                MutableFloat consumed = (MutableFloat) this.capture3;
                AnimationProgress $this$draggable = (AnimationProgress) obj;
                // Pass the new part of the animated value to the app bar; stop once it can no longer consume it
                float diffInput = ((Number) $this$draggable.valueState.getValue()).floatValue() - toBeConsumed.value;
                // Example: previous value 100, new value 130, offset 40. diffInput is 30 and
                // setOffset is asked for 70. If the bar settles at 50, it moved only 10, so
                // consumedInput is 10.
                float preScroll = appBarState.offsetState.getFloatValue();
                appBarState.setOffset(preScroll + diffInput);
                float consumedInput = Math.abs(preScroll - appBarState.offsetState.getFloatValue());
                // toBeConsumed jumps to the full current value even when only part of the step was
                // used, so the unused part is not applied again.
                toBeConsumed.value = ((Number) $this$draggable.valueState.getValue()).floatValue();
                // consumed receives the current velocity converted back to a float, not a
                // distance.
                consumed.value = ((Number) $this$draggable.typeConverter.fromVector.invoke($this$draggable.velocityVector)).floatValue();
                // In the example the gap is 30 minus 10, which is 20 and above 0.5, so the
                // animation is cancelled. The tolerance absorbs small float error when the whole
                // step was applied.
                if (Math.abs(diffInput - consumedInput) > 0.5f) {
                    $this$draggable.cancel();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Map filtersSorting = (Map) this.capture1;
                MutableState selectedType$delegate = (MutableState2) this.capture2;
                Function1 onMethodClick = (Function1) this.capture3;
                ItemListScope $receiver3 = (ItemListScope) obj;
                // Map.get returns null both for a missing platform type and for a null value.
                // Either way, the fallback gives zero rows instead of a crash.
                List it6 = (List) filtersSorting.get((PlatformType) selectedType$delegate.getValue());
                if (it6 == null) {
                    it6 = EmptyList.INSTANCE;
                }
                // Each row gets the whole list and onMethodClick, and no key lambda is passed.
                $receiver3.items(it6.size(), null, new ListIndexAccessor(7, it6), new ComposableLambdaImpl(new ItemRenderer(0, it6, onMethodClick), true, -632812321));
                return Unit.INSTANCE;
            }
            case 7: {
                String password = (String) this.capture1;
                SuccessWithdrawal withdrawals = (SuccessWithdrawal) this.capture2;
                String key = (String) this.capture3;
                ActionDispatcher $receiver4 = (ActionDispatcher) obj;
                // OtpWithType takes password, key, withdrawal, which is not the capture order
                // (password, withdrawal, key). Keep this in mind when changing either side.
                $receiver4.dispatch(new WithdrawalMapper(new OtpWithType(password, key, withdrawals), 0), new ChatNoopLambda(8));
                return Unit.INSTANCE;
            }
            case 8: {
                List tabCurrencyUiModels = (List) this.capture1;
                Function1 onTabSelected = (Function1) this.capture2;
                Select selectedGroup = (Select) this.capture3;
                ItemListScope $receiver5 = (ItemListScope) obj;
                // currencyCoins is created new each time the list is built and is only used inside
                // the key lambda over tabCurrencyUiModels.
                ActionFunction2 currencyCoins = new ActionFunction2(26, (byte) 0);
                // Every row shares one shape with all corners rounded by 16. The list is passed
                // twice to the row content, together with the selection callback and the selected
                // group.
                ShapeType shape = CornerSizeDefaults.allCorners(16);
                $receiver5.items(tabCurrencyUiModels.size(), new HandlerLambda(4, currencyCoins, tabCurrencyUiModels), new ListIndexAccessor(11, tabCurrencyUiModels), new ComposableLambdaImpl(new ListItemContent(tabCurrencyUiModels, tabCurrencyUiModels, shape, onTabSelected, selectedGroup, 2), true, -1091073711));
                return Unit.INSTANCE;
            }
            case 9: {
                List tabCurrencyUiModels2 = (List) this.capture1;
                Function1 onTabSelected2 = (Function1) this.capture2;
                AppLocaleUM language = (AppLocaleUM) this.capture3;
                ItemListScope $receiver6 = (ItemListScope) obj;
                ShapeType shape2 = CornerSizeDefaults.allCorners(16);
                // Same layout as case 8, but there is no key lambda and each row gets the app
                // locale instead of a selected group.
                $receiver6.items(tabCurrencyUiModels2.size(), null, new ListIndexAccessor(13, tabCurrencyUiModels2), new ComposableLambdaImpl(new SelectableItemsContent(tabCurrencyUiModels2, tabCurrencyUiModels2, shape2, onTabSelected2, language, 1), true, -1091073711));
                return Unit.INSTANCE;
            }
            case 10: {
                FilterIntents intents2 = (FilterIntents) this.capture1;
                MutableState activeFilters = (MutableState2) this.capture2;
                MutableState completedFilters = (MutableState2) this.capture3;
                ItemListScope $receiver7 = (ItemListScope) obj;
                // Active filters come first, then a divider, then completed filters. activeFilters
                // and completedFilters are read again for each check rather than cached.
                if (!((List) activeFilters.getValue()).isEmpty()) {
                    List activeTab = (List) activeFilters.getValue();
                    $receiver7.items(activeTab.size(), new HandlerLambda(8, new LambdaSwitch(8), activeTab), new ListIndexAccessor(15, activeTab), new ComposableLambdaImpl(new ListItemLambda(0, activeTab, intents2), true, -1091073711));
                }
                // The divider appears only when both lists are non-empty. Active [x] with
                // completed [] gives one row and no divider; active [x] with completed [y] gives
                // row, divider, row.
                if (!((List) activeFilters.getValue()).isEmpty()) {
                    if (!((List) completedFilters.getValue()).isEmpty()) {
                        ComposeUtils.addWithDefaultName($receiver7, null, FilterSections.divider, 3);
                    }
                }
                if (!((List) completedFilters.getValue()).isEmpty()) {
                    List emptyIsNotVisibleTextRes = (List) completedFilters.getValue();
                    // Completed rows get only the onEnable intent, while active rows get the whole
                    // intents object.
                    UiIntentFactory1 onEnable = intents2.onEnable;
                    $receiver7.items(emptyIsNotVisibleTextRes.size(), new HandlerLambda(9, new LambdaSwitch(9), emptyIsNotVisibleTextRes), new ListIndexAccessor(16, emptyIsNotVisibleTextRes), new ComposableLambdaImpl(new ItemRenderer(1, emptyIsNotVisibleTextRes, onEnable), true, -1091073711));
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Function1 onChooseItem = (Function1) this.capture1;
                Select group = (Select) this.capture2;
                MutableState2 showBottomSheet = (MutableState2) this.capture3;
                Group it7 = (Group) obj;
                // The bottom sheet is closed before the choice is reported, so the sheet is
                // already closed when onChooseItem runs.
                showBottomSheet.setValue(Boolean.FALSE);
                String name = group.name;
                String title = group.title;
                String label = group.label;
                List items = group.items;
                // A new Select is built with name, title, label and items from the group and the
                // chosen Group as the last argument. The captured group object itself is not
                // changed here.
                onChooseItem.invoke(new Select(name, title, label, items, it7));
                return Unit.INSTANCE;
            }
            case 12: {
                List methodList = (List) this.capture1;
                WithdrawalMethods select2 = (WithdrawalMethods) this.capture2;
                WalletIntents intents3 = (WalletIntents) this.capture3;
                ItemListScope $receiver8 = (ItemListScope) obj;
                // One row per withdrawal method, then one trailing item. The rows and the trailing
                // item share the same intents.
                $receiver8.items(methodList.size(), null, new ListIndexAccessor(18, methodList), new ComposableLambdaImpl(new ScreenContentLambda(methodList, select2, intents3, 3), true, -632812321));
                ComposeUtils.addWithDefaultName($receiver8, null, new ComposableLambdaImpl(new ContentLambda(intents3, 2), true, -1748107398), 3);
                return Unit.INSTANCE;
            }
            case 13: {
                List methodList2 = (List) this.capture1;
                DepositMethods select3 = (DepositMethods) this.capture2;
                WalletIntents intents4 = (WalletIntents) this.capture3;
                ItemListScope $receiver9 = (ItemListScope) obj;
                // Mirrors case 12 for deposit methods, with a different accessor id and a
                // different trailing-item variant.
                $receiver9.items(methodList2.size(), null, new ListIndexAccessor(17, methodList2), new ComposableLambdaImpl(new ScreenContentLambda(methodList2, select3, intents4, 2), true, -632812321));
                ComposeUtils.addWithDefaultName($receiver9, null, new ComposableLambdaImpl(new ContentLambda(intents4, 1), true, -452316130), 3);
                return Unit.INSTANCE;
            }
            case 14: {
                List filteredEvents = (List) this.capture1;
                EventListIntents intents5 = (EventListIntents) this.capture2;
                CalendarViewState state = (CalendarViewState) this.capture3;
                ItemListScope $receiver10 = (ItemListScope) obj;
                // The header and footer are always added. What goes between them depends on
                // whether the list is null.
                ComposeUtils.addWithDefaultName($receiver10, null, CalendarScreens.headerItem, 3);
                // Only null shows the no-results item. A non-null empty list adds zero rows, so
                // nothing sits between header and footer; case 24 treats empty lists differently.
                if (filteredEvents != null) {
                    ShapeType shape3 = CornerSizeDefaults.allCorners(16);
                    $receiver10.items(filteredEvents.size(), null, new ListIndexAccessor(21, filteredEvents), new ComposableLambdaImpl(new QuoteListItemLambda(filteredEvents, filteredEvents, shape3, intents5, filteredEvents, state, 1), true, -1091073711));
                } else {
                    ComposeUtils.addWithDefaultName($receiver10, null, CalendarScreens.noResultsItem, 3);
                }
                ComposeUtils.addWithDefaultName($receiver10, null, CalendarScreens.footerItem, 3);
                return Unit.INSTANCE;
            }
            case 15: {
                List methods4 = (List) this.capture1;
                app.profile.security.ViewState state2 = (app.profile.security.ViewState) this.capture2;
                app.profile.security.WalletIntents walletIntents = (app.profile.security.WalletIntents) this.capture3;
                ItemListScope $receiver11 = (ItemListScope) obj;
                // Without other methods, none of the headers or the divider are added. Only the
                // selected type's items appear, and they have no header.
                if (!methods4.isEmpty()) {
                    ComposeUtils.addWithDefaultName($receiver11, null, WalletScreens.topHeaderItem, 3);
                    TransactionComponents.buildItemsWithHeader($receiver11, methods4, state2.methods, walletIntents.selectMethod);
                    ComposeUtils.addWithDefaultName($receiver11, null, WalletScreens.dividerItem, 3);
                    // The second header is added only when there are top methods and the selected
                    // type has items. Both lists then share state2.methods and the selectMethod
                    // intent.
                    if (!state2.selectedMethodType.items.isEmpty()) {
                        ComposeUtils.addWithDefaultName($receiver11, null, WalletScreens.secondHeaderItem, 3);
                    }
                }
                // The selected type's items are added in every run, whether or not methods4 is
                // empty.
                TransactionComponents.buildItemsWithHeader($receiver11, state2.selectedMethodType.items, state2.methods, walletIntents.selectMethod);
                return Unit.INSTANCE;
            }
            case 16: {
                BigDecimal bigDecimal = (BigDecimal) this.capture1;
                BigDecimal bigDecimal2 = (BigDecimal) this.capture2;
                Function1 function1 = (Function1) this.capture3;
                ItemListScope $receiver12 = (ItemListScope) obj;
                // Each non-null price gets its own button, and the two are told apart by the
                // leading 0 or 1. If the first price is null and the second is 1.25, only the
                // second button is added.
                if (bigDecimal != null) {
                    ComposeUtils.addWithDefaultName($receiver12, null, new ComposableLambdaImpl(new PriceButtonContent(0, bigDecimal, function1), true, 1558210251), 3);
                }
                if (bigDecimal2 != null) {
                    ComposeUtils.addWithDefaultName($receiver12, null, new ComposableLambdaImpl(new PriceButtonContent(1, bigDecimal2, function1), true, 753519348), 3);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                MutableState limitsState$delegate = (MutableState2) this.capture1;
                FocusController onValueChanged = (FocusController) this.capture2;
                CalculatorViewModel viewModel3 = (CalculatorViewModel) this.capture3;
                ItemListScope $receiver13 = (ItemListScope) obj;
                // Price steps are read from the current limits state each time the list is built.
                // Every row gets the focus controller and the view model.
                List priceSteps = ((LimitsState) limitsState$delegate.getValue()).priceSteps;
                $receiver13.items(priceSteps.size(), null, new ListIndexAccessor(27, priceSteps), new ComposableLambdaImpl(new ScreenContentLambda(priceSteps, onValueChanged, viewModel3, 6), true, -632812321));
                return Unit.INSTANCE;
            }
            case 18: {
                FlowHolder this_with2 = (FlowHolder) this.capture1;
                CoroutineScope coroutineScope = (CoroutineScope) this.capture2;
                MutableState2 isLocalChange = (MutableState2) this.capture3;
                ChatsTab tab = (ChatsTab) obj;
                // indexOf returns -1 for a tab that is not in ChatsTab.tabs. Unless the current
                // page is also -1, a scroll to index -1 is launched.
                int index = ChatsTab.tabs.indexOf(tab);
                // Tapping the page already shown starts no scroll and only sets isLocalChange to
                // true.
                if (((Number) this_with2.currentPageState.getValue()).intValue() == index) {
                    isLocalChange.setValue(Boolean.TRUE);
                } else {
                    // The scroll runs in a coroutine, so this block returns before the page
                    // changes.
                    Coroutines.launch(coroutineScope, null, null, new PageScrollBlock(this_with2, index, null, 1), 3);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                MutableState tabs$delegate = (MutableState2) this.capture1;
                ChatsTab selectedTab2 = (ChatsTab) this.capture2;
                RoomsIntents onTabSelected3 = (RoomsIntents) this.capture3;
                ItemListScope $receiver14 = (ItemListScope) obj;
                // The tab list is read from state. The key lambda also captures the selected tab,
                // along with the list.
                List chatsTabs = (List) tabs$delegate.getValue();
                $receiver14.items(chatsTabs.size(), new HandlerLambda(22, new app.coroutine.ActionDispatcher(14, selectedTab2), chatsTabs), new IndexedLookupLambda(1, chatsTabs), new ComposableLambdaImpl(new ListItemLambda(2, chatsTabs, onTabSelected3), true, -632812321));
                return Unit.INSTANCE;
            }
            case 20: {
                List cardMethods = (List) this.capture1;
                Function1 onMethodSelected = (Function1) this.capture2;
                CardMethod selectedMethod = (CardMethod) this.capture3;
                ItemListScope $receiver15 = (ItemListScope) obj;
                // The two fixed section items surround the card rows and are added even when
                // cardMethods is empty.
                ComposeUtils.addWithDefaultName($receiver15, null, PaymentMethodListKt.sectionEmptyLambda, 3);
                ShapeType shape4 = CornerSizeDefaults.allCorners(16);
                $receiver15.items(cardMethods.size(), null, new IndexedLookupLambda(11, cardMethods), new ComposableLambdaImpl(new ListItemContent(cardMethods, cardMethods, shape4, onMethodSelected, selectedMethod, 5), true, -1091073711));
                ComposeUtils.addWithDefaultName($receiver15, null, PaymentMethodListKt.sectionErrorLambda, 3);
                return Unit.INSTANCE;
            }
            case 21: {
                ChannelRef lastPost = (ChannelRef) this.capture1;
                PulseAuthorProfile press = (PulseAuthorProfile) this.capture2;
                PostViewModel viewModel4 = (PostViewModel) this.capture3;
                ItemListScope $receiver16 = (ItemListScope) obj;
                // The profile item is always first and gets the author profile and the view model.
                ComposeUtils.addWithDefaultName($receiver16, null, new ComposableLambdaImpl(new app.ui.filter.ComposeLambda(6, press, viewModel4), true, 311896883), 3);
                // Posts are added only when the channel has any. The row content gets the posts
                // and the same view model as the profile item.
                if (!((Collection) lastPost.posts).isEmpty()) {
                    List posts = lastPost.posts;
                    $receiver16.items(posts.size(), new ListContent(11, new ValueMapper(26), posts), new IndexedLookupLambda(15, posts), new ComposableLambdaImpl(new ListItemLambda(5, posts, viewModel4), true, -632812321));
                }
                return Unit.INSTANCE;
            }
            case 22: {
                SlotIdsHolder state3 = (SlotIdsHolder) this.capture1;
                HashSet nextSlotIds = (HashSet) this.capture2;
                LocalCache cache = (LocalCache) this.capture3;
                ComposeScope it8 = (ComposeScope) obj;
                // Drop saved state of slots that are no longer present
                for (Object slotId : state3.slotIds) {
                    if (!CollectionUtils.contains(nextSlotIds, slotId)) {
                        cache.remove(slotId);
                    }
                }
                // The next set is stored by reference, so later changes to nextSlotIds are visible
                // through state3.
                state3.slotIds = nextSlotIds;
                return new UnknownResponseCompanion(1);
            }
            case 23: {
                ViewState state4 = (ViewState) this.capture1;
                Locale language2 = (Locale) this.capture2;
                ConfigureIntentFactory onStateChange = (ConfigureIntentFactory) this.capture3;
                ItemListScope $receiver17 = (ItemListScope) obj;
                // Both items get fixed keys and share state4. The preview also gets the locale,
                // and the period item gets the change callback.
                ComposeUtils.addWithDefaultName($receiver17, "calendar_preview", new ComposableLambdaImpl(new app.ui.filter.ComposeLambda(10, state4, language2), true, 542388550), 2);
                ComposeUtils.addWithDefaultName($receiver17, "calendar_period", new ComposableLambdaImpl(new app.ui.filter.ComposeLambda(9, state4, onStateChange), true, -463304579), 2);
                return Unit.INSTANCE;
            }
            case 24: {
                List quotes2 = (List) this.capture1;
                TradersIntents intents6 = (TradersIntents) this.capture2;
                TradersState $state = (TradersState) this.capture3;
                ItemListScope $receiver18 = (ItemListScope) obj;
                ComposeUtils.addWithDefaultName($receiver18, null, TradersScreenKt.headerItem, 3);
                // Null and empty lists both show the empty item. Header and footer surround it in
                // every case.
                if (quotes2 == null || quotes2.isEmpty()) {
                    ComposeUtils.addWithDefaultName($receiver18, null, TradersScreenKt.emptyItem, 3);
                } else {
                    ShapeType shape5 = CornerSizeDefaults.allCorners(16);
                    $receiver18.items(quotes2.size(), null, new IndexedLookupLambda(26, quotes2), new ComposableLambdaImpl(new QuoteListItemLambda(quotes2, quotes2, shape5, intents6, quotes2, $state, 3), true, -1091073711));
                }
                ComposeUtils.addWithDefaultName($receiver18, null, TradersScreenKt.footerItem, 3);
                return Unit.INSTANCE;
            }
            case 25: {
                List fields2 = (List) this.capture1;
                MutableState2 focusedField$delegate = (MutableState2) this.capture2;
                CopyLimitCallbacks copyLimitCallbacks = (CopyLimitCallbacks) this.capture3;
                ItemListScope $receiver19 = (ItemListScope) obj;
                // Every field row shares the focused-field state and the copy-limit callbacks, so
                // focus is tracked in one place for the whole list.
                $receiver19.items(fields2.size(), null, new IndexedLookupLambda(28, fields2), new ComposableLambdaImpl(new ScreenContentLambda(fields2, focusedField$delegate, copyLimitCallbacks, 11), true, -632812321));
                return Unit.INSTANCE;
            }
            case 26: {
                QuotesSnapshot data = (QuotesSnapshot) this.capture1;
                Locale language3 = (Locale) this.capture3;
                ItemListScope $receiver20 = (ItemListScope) obj;
                List groups2 = data.items;
                // capture2 goes to the rows without a cast, so its expected type is set only by
                // the row content. capture1 must be a QuotesSnapshot.
                $receiver20.items(groups2.size(), null, new ItemKeyProvider(1, groups2), new ComposableLambdaImpl(new ScreenContentLambda(groups2, this.capture2, language3, 12), true, -1091073711));
                return Unit.INSTANCE;
            }
            case 27: {
                List tabs2 = (List) this.capture1;
                Function1 onTabCloseClick = (Function1) this.capture2;
                ThemeKey theme = (ThemeKey) this.capture3;
                ItemListScope $receiver21 = (ItemListScope) obj;
                // Each tab row gets the close callback and the theme, with keys from
                // ItemKeyProvider over the same list.
                $receiver21.items(tabs2.size(), null, new ItemKeyProvider(9, tabs2), new ComposableLambdaImpl(new ScreenContentLambda(tabs2, onTabCloseClick, theme, 13), true, -632812321));
                return Unit.INSTANCE;
            }
            case 28: {
                CoroutineScope coroutineScope2 = (CoroutineScope) this.capture1;
                FlowHolder this_with3 = (FlowHolder) this.capture2;
                List tabs3 = (List) this.capture3;
                // obj is unboxed from Integer, so a null argument throws NullPointerException.
                int it10 = (Integer) obj;
                // The reset runs in a coroutine launched in the captured scope, using the holder,
                // the index and the tab list.
                Coroutines.launch(coroutineScope2, null, null, new StateResetCoroutine(this_with3, it10, tabs3, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                Function1 onPriceLimitChanged = (Function1) this.capture1;
                currency2.Currency2 $currency = (currency2.Currency2) this.capture2;
                BigDecimal previousValue = (BigDecimal) this.capture3;
                // Passes the typed input, the currency's minor-unit exponent, BigDecimal.ZERO and
                // the previous value to limitIntegerAndFraction. Whatever it returns is forwarded
                // to onPriceLimitChanged.
                onPriceLimitChanged.invoke(NumericFieldKt.limitIntegerAndFraction((InputValue) obj, $currency.getMinorUnitExponent(), BigDecimal.ZERO, previousValue));
                return Unit.INSTANCE;
            }
        }
    }
}
