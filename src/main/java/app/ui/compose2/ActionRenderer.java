/*
 * Packs the arguments of one of twelve numbered composable calls, or a default row call, into one
 * Compose-style function of a composer and a changed mask, so it can be stored and run later. Each
 * constructor records a kind code and fills up to four untyped slots plus an enabled flag. invoke
 * switches on kind, casts the slots back to the types that branch expects, and forwards them with
 * enabled to the matching screen or widget function. Slot meanings differ per kind, so the
 * constructor and the invoke branch for a kind must agree on which slot holds which value.
 */
package app.ui.compose2;

import android.content.Context;
import android.content.Intent;

import androidx.compose.foundation.layout.PaddingKt;

import account.ContactType;
import account.model.Icon2;
import app.account.ui.ItemPickerKt;
import app.account5.Account2;
import app.chat.compose.ChatComposablesKt;
import app.chat.compose.ItemListLambda;
import app.chat3.ChatUser;
import app.ralvovo.model.DisplayMode;
import app.deposit3.FinanceScreens;
import app.deposit3.WalletIntents;
import app.filters.ui.TraderScreens;
import app.finance.ActivityType;
import app.globalsearch.DispatchLambda;
import app.task.UiComposer;
import app.ui.compose7.WidgetContentKt;
import app.ui.lambda.ComposableLambdaHolder;
import app.ui.lambda.ComposableLambdas;
import app.ui.modifier.UiModifier;
import app.ui.modifier.UiModifierCompanion;
import app.ui2.StatusCards;
import verification.VerificationContent;
import app.widget.belvara.BelvaRaLambda;
import app.widget.modifier.WidgetModifier;
import app.widget.openpositions.OpenPositionsWidgets;
import app.widget.palette.ChartPalette;
import app.widget.quotes2.QuotesWidgetUiKt;
import app.widget.ui.WidgetItems;

import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarEventItem;
import com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshot;
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionItem;
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot;
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot;
import com.litefinance.cabinet.R;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionRenderer implements Function2 {
    /**
     * Selects the invoke branch. 0 to 11 each name a specific call, and any other value, including
     * a negative one, falls to the default position-row branch.
     */
    public final int kind;
    /**
     * Untyped slot whose type depends on kind: kind 7 keeps a Context here and kind 8 a Function0.
     * If a constructor fills it with another type, the cast in invoke throws ClassCastException.
     */
    public final Object firstParam;
    public final Object secondParam;
    public final Object thirdParam;
    /**
     * Reaches every branch, either as a parameter of the called function or, for kind 5, captured
     * inside the inner lambda.
     */
    public final boolean enabled;
    public final Object fourthParam;

    /**
     * Fills the slots in the order the kind 7 and kind 9 branches read them: Context, snapshot,
     * Map, then the Intent in the fourth slot.
     */
    public ActionRenderer(Context context, Object second, Map map, boolean enabled, Intent intent, int i, int kind) {
        this.kind = kind;
        this.firstParam = context;
        this.secondParam = second;
        this.thirdParam = map;
        this.enabled = enabled;
        this.fourthParam = intent;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The composer arrives as the first argument and the changed mask as a boxed number. Only
        // kinds 5 and 11 test the mask; the other branches pass a fixed value through
        // updateChangedFlags.
        UiComposer composer = (UiComposer) first;
        int changed = ((Number) second).intValue();
        switch (this.kind) {
            // Unlike the other branches, this one calls an instance method on the object in the
            // first slot. It passes the flags and the composer ahead of the title, callback,
            // modifier and enabled flag.
            case 0:
                {
                    CabinetComposables composables = (CabinetComposables) firstParam;
                    String title = (String) secondParam;
                    Function0 onClick = (Function0) thirdParam;
                    UiModifier modifier = (UiModifier) fourthParam;
                    composables.WeightedButtonRow(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385), composer, title, onClick, modifier, enabled);
                    return Unit.INSTANCE;
                }
            // The kind-1 constructor stores the description in the second slot and the contact
            // type in the first. The casts here read them back into the call's own argument order.
            case 1:
                {
                    String description = (String) secondParam;
                    ContactType contactType = (ContactType) firstParam;
                    Function0 onClick = (Function0) thirdParam;
                    UiModifier modifier = (UiModifier) fourthParam;
                    VerificationContent.showVerificationContent(description, enabled, contactType, onClick, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24577));
                    return Unit.INSTANCE;
                }
            // Account, item list and dispatch callback come from the kind-2 constructor in
            // matching slot order.
            case 2:
                {
                    Account2 account = (Account2) firstParam;
                    List items = (List) secondParam;
                    DispatchLambda dispatch = (DispatchLambda) thirdParam;
                    UiModifier modifier = (UiModifier) fourthParam;
                    ItemPickerKt.ItemPicker(account, items, enabled, dispatch, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            // The callbacks are read from the third slot, then the second. That is where the
            // constructor taking two Function0 values puts firstAction and secondAction, so they
            // reach DisplayModeSection in constructor order.
            case 3:
                {
                    DisplayMode mode = (DisplayMode) firstParam;
                    Function0 firstAction = (Function0) thirdParam;
                    Function0 secondAction = (Function0) secondParam;
                    UiModifier modifier = (UiModifier) fourthParam;
                    TraderScreens.DisplayModeSection(mode, enabled, firstAction, secondAction, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            // All four slots are read in plain order, which fits the general constructor.
            case 4:
                {
                    Context context = (Context) firstParam;
                    EconomicCalendarEventItem event = (EconomicCalendarEventItem) secondParam;
                    Locale locale = (Locale) thirdParam;
                    ChartPalette palette = (ChartPalette) fourthParam;
                    WidgetItems.EconomicCalendarEntry(context, event, locale, palette, enabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            // This branch checks the mask itself. With changed = 2, changed & 3 equals 2 and
            // changed & 1 is 0, so the composer is told the body may be skipped; on skip,
            // skipToGroupEnd moves past the group without drawing.
            case 5:
                {
                    WidgetModifier widgetModifier = (WidgetModifier) firstParam;
                    Context context = (Context) secondParam;
                    BelvaRaSnapshot snapshot = (BelvaRaSnapshot) thirdParam;
                    Locale locale = (Locale) fourthParam;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Context, snapshot, enabled and locale are captured in a BelvaRaLambda,
                        // which rememberLambdaValue wraps under a fixed key and which is passed
                        // with the widget modifier.
                        android.support.v4.media.session.a_2.a(widgetModifier, 0, 0,
                                ComposableLambdas.rememberLambdaValue(-692981626, true, new BelvaRaLambda(context, snapshot, enabled, locale), composer), composer, 3072, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Slot order matches the kind-6 constructor: quick actions, activity type, wallet
            // intents, modifier.
            case 6:
                {
                    List quickActions = (List) firstParam;
                    ActivityType activityType = (ActivityType) secondParam;
                    WalletIntents walletIntents = (WalletIntents) thirdParam;
                    UiModifier modifier = (UiModifier) fourthParam;
                    FinanceScreens.ActionsSection(quickActions, enabled, activityType, walletIntents, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            // Matches the first constructor's slot order, so the values pass straight through,
            // with enabled placed before the intent.
            case 7:
                {
                    Context context = (Context) firstParam;
                    OpenPositionsSnapshot snapshot = (OpenPositionsSnapshot) secondParam;
                    Map map = (Map) thirdParam;
                    Intent intent = (Intent) fourthParam;
                    OpenPositionsWidgets.OpenPositionsLayout(context, snapshot, map, enabled, intent, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            // The kind-8 constructor stores firstAction in the third slot, secondAction in the
            // first, thirdAction in the second and fourthAction in the fourth. Reading them back
            // with the same mapping restores the original order for StatusCard.
            case 8:
                {
                    Function0 firstAction = (Function0) thirdParam;
                    Function0 secondAction = (Function0) firstParam;
                    Function0 thirdAction = (Function0) secondParam;
                    Function0 fourthAction = (Function0) fourthParam;
                    StatusCards.StatusCard(enabled, firstAction, secondAction, thirdAction, fourthAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            // Same slot layout as kind 7, built by the first constructor.
            case 9:
                {
                    Context context = (Context) firstParam;
                    QuotesSnapshot snapshot = (QuotesSnapshot) secondParam;
                    Map map = (Map) thirdParam;
                    Intent intent = (Intent) fourthParam;
                    QuotesWidgetUiKt.QuotesWidget(context, snapshot, map, enabled, intent, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            // Same two-callback layout as kind 3. The third callback comes from the fourth slot.
            case 10:
                {
                    ChatUser chat = (ChatUser) firstParam;
                    Function0 firstAction = (Function0) thirdParam;
                    Function0 secondAction = (Function0) secondParam;
                    Function0 thirdAction = (Function0) fourthParam;
                    ChatComposablesKt.ChatHeader(chat, enabled, firstAction, secondAction, thirdAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            // The kind-11 constructor keeps the menu-click callback in the third slot, the dismiss
            // callback in the first, the items in the second and the selection callback in the
            // fourth.
            case 11:
                {
                    Function0 onMenuClick = (Function0) thirdParam;
                    Function0 onDismiss = (Function0) firstParam;
                    List items = (List) secondParam;
                    Function1 onItemSelected = (Function1) fourthParam;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The more-icon button and the menu are both drawn inside the same
                        // executed block, so a skip leaves out both together.
                        CabinetComposables.instance.IconActionButton(R.drawable.ic_more_24, "menu icon", onMenuClick,
                                PaddingKt.q(UiModifierCompanion.companion, 0.0F, 0.0F, 6, 0.0F, 11), false, 0L,
                                composer, 3120, 48);
                        // Each menu entry is produced by ItemListLambda from the items and the
                        // selection callback.
                        ComposableLambdaHolder menuContent = ComposableLambdas.rememberLambdaValue(-1279857545, true, new ItemListLambda(1, items, onItemSelected), composer);
                        // enabled is passed as the menu's first argument, together with the
                        // dismiss callback and the remembered entry content.
                        DropDownMenus.Menu(enabled, onDismiss, null, 0L, null, menuContent, composer, 196608, 28);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Any kind outside 0 to 11 lands here and draws one open-position row from the
            // snapshot, item, icon and locale in slots one to four.
            default:
                {
                    OpenPositionsSnapshot snapshot = (OpenPositionsSnapshot) firstParam;
                    OpenPositionItem item = (OpenPositionItem) secondParam;
                    Icon2 icon = (Icon2) thirdParam;
                    Locale locale = (Locale) fourthParam;
                    WidgetContentKt.PositionRow(snapshot, item, icon, locale, enabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * General constructor that stores the four values in slot order. It suits kinds whose branch
     * reads first to fourth directly, such as 0, 4 and the default.
     */
    public ActionRenderer(Object first, Object second, Object third, Object fourth, boolean enabled, int i, int kind) {
        this.kind = kind;
        this.firstParam = first;
        this.secondParam = second;
        this.thirdParam = third;
        this.fourthParam = fourth;
        this.enabled = enabled;
    }

    /**
     * Stores firstAction in the third slot and secondAction in the second, matching the reads in
     * the kind 3 and kind 10 branches. The caller supplies kind.
     */
    public ActionRenderer(Object first, boolean enabled, Function0 firstAction, Function0 secondAction, Object fourth, int i, int kind) {
        this.kind = kind;
        this.firstParam = first;
        this.enabled = enabled;
        this.thirdParam = firstAction;
        this.secondParam = secondAction;
        this.fourthParam = fourth;
    }

    /**
     * Fixes kind 1 and swaps the description and contact type into the slots the kind-1 branch
     * expects.
     */
    public ActionRenderer(String description, boolean enabled, ContactType contactType, Function0 onClick, UiModifier modifier, int i) {
        this.kind = 1;
        this.secondParam = description;
        this.enabled = enabled;
        this.firstParam = contactType;
        this.thirdParam = onClick;
        this.fourthParam = modifier;
    }

    /**
     * Fixes kind 6 and lays the arguments into slots one to four in call order.
     */
    public ActionRenderer(List quickActions, boolean enabled, ActivityType activityType, WalletIntents walletIntents, UiModifier modifier, int i) {
        this.kind = 6;
        this.firstParam = quickActions;
        this.enabled = enabled;
        this.secondParam = activityType;
        this.thirdParam = walletIntents;
        this.fourthParam = modifier;
    }

    /**
     * Fixes kind 5. The widget modifier goes to the first slot and the locale to the fourth.
     */
    public ActionRenderer(WidgetModifier widgetModifier, Context context, BelvaRaSnapshot snapshot, boolean enabled, Locale locale) {
        this.kind = 5;
        this.firstParam = widgetModifier;
        this.secondParam = context;
        this.thirdParam = snapshot;
        this.enabled = enabled;
        this.fourthParam = locale;
    }

    /**
     * Fixes kind 11 with the slot mapping the menu branch reads back.
     */
    public ActionRenderer(Function0 onMenuClick, boolean enabled, Function0 onDismiss, List items, Function1 onItemSelected) {
        this.kind = 11;
        this.thirdParam = onMenuClick;
        this.enabled = enabled;
        this.firstParam = onDismiss;
        this.secondParam = items;
        this.fourthParam = onItemSelected;
    }

    /**
     * Fixes kind 2 with the account first and the dispatch callback third.
     */
    public ActionRenderer(Account2 account, List items, boolean enabled, DispatchLambda dispatch, UiModifier modifier, int i) {
        this.kind = 2;
        this.firstParam = account;
        this.secondParam = items;
        this.enabled = enabled;
        this.thirdParam = dispatch;
        this.fourthParam = modifier;
    }

    /**
     * Fixes kind 8 and rotates the first three callbacks through slots three, one and two.
     */
    public ActionRenderer(boolean enabled, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, int i) {
        this.kind = 8;
        this.enabled = enabled;
        this.thirdParam = firstAction;
        this.firstParam = secondAction;
        this.secondParam = thirdAction;
        this.fourthParam = fourthAction;
    }
}
