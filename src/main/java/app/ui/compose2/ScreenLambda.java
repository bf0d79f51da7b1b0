/*
 * Stores seven untyped captures and a variant number, and on invoke casts them back and calls one
 * of twelve composables: variants 0 to 10 each have a case, and every other value goes to the
 * withdrawal details card. Constructors either take the variant from the caller or fix it to 3, 8,
 * 9, 10 or 11. Several store their parameters out of declaration order, so the slot each value
 * lands in is what ties a constructor to its invoke branch. Some branches only forward with
 * constant flags. Variants 1, 3, 4, 5 and 9 instead read flags from the second argument, build or
 * reuse objects through the composer, and run their body only when T passes, calling W otherwise.
 */
package app.ui.compose2;

import android.content.Context;
import android.content.Intent;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.calendar2.DashboardSectionsKt;
import app.calendar2.ErrorContent;
import app.calendar2.ViewContent;
import app.ralvovo.model.AccountItem;
import app.details.FormScreens;
import app.details.FormViewModel;
import app.di5.DebugModule;
import app.flow.transform.CoroutineScopeHolder;
import app.form.ProviderFactory;
import app.form.FormState;
import app.form3.InputField;
import app.form3.SelectorField;
import app.formatting.FormatterLocals;
import app.fileimport.SwitchLambda;
import app.market2.AnalyticsScreensKt;
import app.menu.MenuMarker;
import app.payments.CardPaymentScreens;
import app.refs.BoundMethodReference;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.sections.SectionKind;
import app.shared.LocaleFormatLambda;
import app.state2.DefaultStates;
import app.state2.StateSource;
import app.text2.LocalizedNumberFormatter;
import app.trading.nav.TradingListener;
import app.ui.compose.ContentLambda;
import app.ui.theme.ThemeLocals;
import app.ui.theme.ThemeTextStyles;
import app.ui.theme.ThemeTypography;
import app.ui.theme.TypographyLocals;
import app.ui7.SearchTextFieldColors;
import app.widget.openpositions.OpenPositionsWidgets;
import app.widget.openpositions.PositionIconSet;
import app.widget.openpositions.PositionIconsLoader;
import app.widget.quotes2.BitmapLoader;
import app.widget.quotes2.QuotesWidgetUiKt;
import app.widgetdata.SnapshotExtensions;
import app.widgetstyle.PositionRowStyle;
import app.withdrawal.WithdrawalDetails;
import com.garmetor.common.debug.DebugPanelActivity;
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionItem;
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot;
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuoteItem;
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot;
import money.format.MoneyFormatting;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable lambda whose captured arguments are interpreted according to variant.
public final class ScreenLambda implements Function2 {
    /**
     * Values 0 to 10 select a case in invoke. 11, set by the string constructor, and any other
     * number fall to the default branch.
     */
    public final int variant;
    /**
     * Holds a different type per variant, such as a String, a Context, an Enum value, a view model
     * or the debug activity; the cast in invoke decides which.
     */
    public final Object first;
    /**
     * In variants 0 and 6 to 11 this slot carries the Modifier, and every constructor that takes a
     * typed Modifier stores it here.
     */
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    public ScreenLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // Each value read through O is compared against this marker. A match, like a true change
        // check, makes the branch build a new object and pass it to o0.
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        switch (this.variant) {
            case 0: {
                String str = (String) this.first;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.second;
                Function1 function1 = (Function1) this.third;
                Function1 function12 = (Function1) this.fourth;
                Function1 function13 = (Function1) this.fifth;
                Function1 function14 = (Function1) this.sixth;
                ToolbarState toolbarState = (ToolbarState) this.seventh;
                c2.n_2 composer = (c2.n_2) composerValue;
                // The flags are the constant 49 run through updateChangedFlags, so this branch
                // never reads the second argument.
                ComposeComponentsKt.Base64WebView(str, modifier, function1, function12, function13, function14, toolbarState, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
            case 1: {
                Context context = (Context) this.first;
                jb0.i_2 flow = (jb0.i_2) this.second;
                OpenPositionsSnapshot openPositionsSnapshot = (OpenPositionsSnapshot) this.third;
                jb0.i_2 flow2 = (jb0.i_2) this.fourth;
                Map map = (Map) this.fifth;
                BitmapLoader bitmapLoader = (BitmapLoader) this.sixth;
                Intent intent = (Intent) this.seventh;
                c2.n_2 composer = (c2.n_2) composerValue;
                int flags = (Integer) changedValue;
                // The flags come from the invoke argument. The body runs only if T accepts the low
                // bit together with the test that the two low bits are not exactly 2. For example,
                // flags 2 make that test false, and flags 3 make it true.
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    Locale localeOf = MoneyFormatting.localeOf(context);
                    // The formatter depends only on the context's locale. It is rebuilt when g
                    // reports a change for that locale or the stored value is the empty marker,
                    // and the new instance is handed to o0.
                    boolean changed = composer.g(localeOf);
                    Object rememberedValue = composer.O();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new LocalizedNumberFormatter(new LocaleFormatLambda(19, localeOf));
                        composer.o0(rememberedValue);
                    }
                    LocalizedNumberFormatter localizedNumberFormatter = (LocalizedNumberFormatter) rememberedValue;
                    // k receives each flow together with a starting value: the snapshot captured
                    // at construction for the first, and false for the second.
                    c2.z0_2 collectAsState = c2.b_2.k(flow, openPositionsSnapshot, null, composer, 0, 2);
                    c2.z0_2 collectAsState2 = c2.b_2.k(flow2, Boolean.FALSE, null, composer, 48, 2);
                    // Symbols are gathered in the iteration order of the current snapshot's
                    // positions; an empty snapshot yields an empty list.
                    Iterable positions = (Iterable) SnapshotExtensions.positionsOf((OpenPositionsSnapshot) collectAsState.getValue());
                    ArrayList arrayList = new ArrayList<>(s70.w_2.m(positions, 10));
                    for (OpenPositionItem item : (Iterable<OpenPositionItem>) positions) {
                        arrayList.add(item.symbol);
                    }
                    // The single | calls both i and g on every pass instead of stopping at the
                    // first true result.
                    boolean changed2 = composer.i(bitmapLoader) | composer.g(collectAsState);
                    Object rememberedValue2 = composer.O();
                    if (changed2 || rememberedValue2 == empty) {
                        // The last constructor argument is 0 here and 1 in the quotes branch; that
                        // constant is the only literal that differs between the two loaders built
                        // in this class.
                        rememberedValue2 = new PositionIconsLoader(bitmapLoader, collectAsState, null, 0);
                        composer.o0(rememberedValue2);
                    }
                    // x is called with the captured map, the symbol list and the remembered
                    // loader, and its result goes into the nested content with the two collected
                    // values.
                    c2.z0_2 rememberDerived = c2.b_2.x(map, arrayList, (Function2) rememberedValue2, composer);
                    // The formatter passes through LocalFormatter's a into c2.b_2.a, along with a
                    // ContentLambda of variant 17 holding the context, the intent, both collected
                    // values and x's result.
                    c2.b_2.a(FormatterLocals.LocalFormatter.a(localizedNumberFormatter),
                            k2.c_2.e(459345484, true, new ContentLambda(context, intent, collectAsState, rememberDerived, collectAsState2, 17), composer), composer, 56);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Context context = (Context) this.first;
                OpenPositionItem openPositionItem = (OpenPositionItem) this.second;
                OpenPositionsSnapshot openPositionsSnapshot = (OpenPositionsSnapshot) this.third;
                PositionRowStyle rowStyle = (PositionRowStyle) this.fourth;
                Locale locale = (Locale) this.fifth;
                PositionIconSet iconSet = (PositionIconSet) this.sixth;
                l6.a_2 colors = (l6.a_2) this.seventh;
                c2.n_2 composer = (c2.n_2) composerValue;
                // Each of the seven slots maps one to one onto PositionItem's first seven
                // parameters, and the flags are a constant.
                OpenPositionsWidgets.PositionItem(context, openPositionItem, openPositionsSnapshot, rowStyle, locale, iconSet, colors, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                // Slots are read out of order because the variant 3 constructor stored function0
                // in fourth, the field value in fifth and onValueChange in third.
                Function2 leadingContent = (Function2) this.first;
                SearchTextFieldColors searchTextFieldColors = (SearchTextFieldColors) this.second;
                Function0 function0 = (Function0) this.fourth;
                d4.c0_2 textFieldValue = (d4.c0_2) this.fifth;
                Function1 onValueChange = (Function1) this.third;
                Function2 trailingContent = (Function2) this.sixth;
                Function2 innerContent = (Function2) this.seventh;
                c2.n_2 composer = (c2.n_2) composerValue;
                int flags = (Integer) changedValue;
                Integer zero = 0;
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    // Leading and trailing content are optional. Each null check calls d0 with a
                    // different constant per branch, and a single q(false) follows the if, so d0
                    // and q stay paired whichever branch runs.
                    if (leadingContent == null) {
                        composer.d0(-1095980637);
                    } else {
                        composer.d0(103193118);
                        // The leading content is invoked with this composer and the boxed zero.
                        leadingContent.invoke(composer, zero);
                    }
                    composer.q(false);
                    if (!(1.0F > 0.0)) {
                        j1.a_2.a("invalid weight; must be greater than zero");
                    }
                    LayoutWeightElement weightElement = new LayoutWeightElement(1.0F, true);
                    // The text style is built from the theme typography's body style and the
                    // colors object's textColor.
                    y3.o0_2 textStyle = y3.o0_2.a(((ThemeTypography) composer.k(TypographyLocals.LocalTypography)).body, searchTextFieldColors.textColor, 0L, null, null, 0L, 0L, null,
                            16777214);
                    r1.z0_2 keyboardOptions = new r1.z0_2(0, 3, 119);
                    boolean changed3 = composer.g(function0);
                    Object rememberedValue3 = composer.O();
                    // The action callback wraps function0. It is rebuilt only when g reports
                    // function0 as changed or the stored value is the empty marker.
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new CurrentPrizeCompanion(function0, 3);
                        composer.o0(rememberedValue3);
                    }
                    Function1 onAction = (Function1) rememberedValue3;
                    // The remembered callback becomes the second argument of r1.y0_2. The cursor
                    // color and a DecorationLambda capturing the colors, inner content and current
                    // field value are passed alongside the value and onValueChange.
                    r1.l.a(textFieldValue, onValueChange, weightElement, false, false, textStyle, keyboardOptions, new r1.y0_2(null, onAction, null, 47),
                            true, 0, 0, null, null, null, new v2.q0_2(searchTextFieldColors.cursorColor),
                            k2.c_2.e(316119123, true, new DecorationLambda(15, searchTextFieldColors, innerContent, textFieldValue), composer), composer, 102236160, 196608,
                            15896);
                    if (trailingContent == null) {
                        composer.d0(-1094747581);
                    } else {
                        composer.d0(103232894);
                        trailingContent.invoke(composer, zero);
                    }
                    composer.q(false);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                DebugPanelActivity debugPanelActivity = (DebugPanelActivity) this.first;
                ViewModelRegistry viewModelRegistry = (ViewModelRegistry) this.second;
                CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) this.third;
                k4.m_2 providedValue = (k4.m_2) this.fourth;
                StateSource stateSource = (StateSource) this.fifth;
                TradingListener tradingListener = (TradingListener) this.sixth;
                DebugModule debugModule = (DebugModule) this.seventh;
                c2.n_2 composer = (c2.n_2) composerValue;
                int flags = (Integer) changedValue;
                int stable = DebugPanelActivity.stable;
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    // The theme is applied first, with the primary text style read through k.
                    // After that, c2.b_2.b receives the registry, the scope holder, the k4.m_2
                    // value and the state source, each wrapped by its a. Its content is a
                    // SwitchLambda that holds the trading listener, the debug module and the same
                    // scope holder again.
                    debugPanelActivity.applyTheme(((ThemeTextStyles) composer.k(ThemeLocals.LocalTextStyles)).primary, composer, 0);
                    c2.b_2.b(new c2.p1_2[]{DefaultHolder.LocalRegistry.a(viewModelRegistry), ProviderFactory.LocalScopeHolder.a(coroutineScopeHolder), o3.l1_2.n.a(providedValue), DefaultStates.LocalStateSource.a(stateSource)},
                            k2.c_2.e(332048308, true, new SwitchLambda(29, tradingListener, debugModule, coroutineScopeHolder), composer), composer, 56);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Mirrors variant 1 for quotes. The symbol list comes from the snapshot's items,
                // and the results go straight to QuotesContent, with no nested lambda and no
                // formatter.
                jb0.i_2 flow3 = (jb0.i_2) this.first;
                QuotesSnapshot quotesSnapshot = (QuotesSnapshot) this.second;
                jb0.i_2 flow4 = (jb0.i_2) this.third;
                Map map2 = (Map) this.fourth;
                BitmapLoader bitmapLoader2 = (BitmapLoader) this.fifth;
                Context context4 = (Context) this.sixth;
                Intent intent2 = (Intent) this.seventh;
                c2.n_2 composer = (c2.n_2) composerValue;
                int flags = (Integer) changedValue;
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    c2.z0_2 collectAsState3 = c2.b_2.k(flow3, quotesSnapshot, null, composer, 0, 2);
                    c2.q2_2 collectAsState4 = c2.b_2.k(flow4, Boolean.FALSE, null, composer, 48, 2);
                    Iterable quotes = (Iterable) ((QuotesSnapshot) collectAsState3.getValue()).items;
                    ArrayList arrayList2 = new ArrayList<>(s70.w_2.m(quotes, 10));
                    for (QuoteItem item : (Iterable<QuoteItem>) quotes) {
                        arrayList2.add(item.symbol);
                    }
                    // As in variant 1, the single | runs both checks on every pass.
                    boolean changed4 = composer.i(bitmapLoader2) | composer.g(collectAsState3);
                    Object rememberedValue4 = composer.O();
                    if (changed4 || rememberedValue4 == empty) {
                        rememberedValue4 = new PositionIconsLoader(bitmapLoader2, collectAsState3, null, 1);
                        composer.o0(rememberedValue4);
                    }
                    c2.q2_2 rememberDerived2 = c2.b_2.x(map2, arrayList2, (Function2) rememberedValue4, composer);
                    // QuotesContent receives the current snapshot, x's result cast to Map and the
                    // second flow's value cast to Boolean; a value of another type fails at one of
                    // these casts.
                    QuotesWidgetUiKt.QuotesContent(context4, (QuotesSnapshot) collectAsState3.getValue(), (Map) rememberDerived2.getValue(),
                            (Boolean) collectAsState4.getValue(), intent2, composer, 0);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // The slots follow the Enum-and-content constructor's layout: account item in
                // first, modifier in second, callbacks in third, fourth, fifth and seventh, and
                // error content in sixth.
                AccountItem accountItem = (AccountItem) this.first;
                ErrorContent errorContent = (ErrorContent) this.sixth;
                Function1 function12 = (Function1) this.third;
                Function0 function02 = (Function0) this.seventh;
                Function1 function13 = (Function1) this.fourth;
                Function1 function14 = (Function1) this.fifth;
                androidx.compose.ui.Modifier modifier3 = (androidx.compose.ui.Modifier) this.second;
                c2.n_2 composer = (c2.n_2) composerValue;
                DashboardSectionsKt.ErrorSection(accountItem, errorContent, function12, function02, function13, function14, modifier3, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1572865));
                return Unit.INSTANCE;
            }
            case 7: {
                // Uses the same slot layout as variant 6, with a SectionKind and a ViewContent in
                // place of the account item and error content. ViewSection takes them in the same
                // parameter order as ErrorSection.
                SectionKind sectionKind = (SectionKind) this.first;
                ViewContent viewContent = (ViewContent) this.sixth;
                Function1 function16 = (Function1) this.third;
                Function0 function04 = (Function0) this.seventh;
                Function1 function17 = (Function1) this.fourth;
                Function1 function18 = (Function1) this.fifth;
                androidx.compose.ui.Modifier modifier5 = (androidx.compose.ui.Modifier) this.second;
                c2.n_2 composer = (c2.n_2) composerValue;
                DashboardSectionsKt.ViewSection(sectionKind, viewContent, function16, function04, function17, function18, modifier5, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1572865));
                return Unit.INSTANCE;
            }
            case 8: {
                // The two lists sit in fifth and sixth and the Function0 in seventh, matching the
                // variant 8 constructor.
                MenuMarker menuMarker = (MenuMarker) this.first;
                List list3 = (List) this.fifth;
                List list4 = (List) this.sixth;
                Function1 function111 = (Function1) this.third;
                Function0 function06 = (Function0) this.seventh;
                Function1 function112 = (Function1) this.fourth;
                androidx.compose.ui.Modifier modifier7 = (androidx.compose.ui.Modifier) this.second;
                c2.n_2 composer = (c2.n_2) composerValue;
                AnalyticsScreensKt.AnalyticsScreen(menuMarker, list3, list4, function111, function06, function112, modifier7, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 9: {
                FormViewModel viewModel = (FormViewModel) this.first;
                i1.d1_2 padding = (i1.d1_2) this.third;
                Function2 function2 = (Function2) this.fourth;
                kotlin.jvm.functions.Function3 header = (kotlin.jvm.functions.Function3) this.fifth;
                kotlin.jvm.functions.Function3 footer = (kotlin.jvm.functions.Function3) this.sixth;
                k2.b_2 content = (k2.b_2) this.seventh;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.second;
                c2.n_2 composer = (c2.n_2) composerValue;
                int flags = (Integer) changedValue;
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    // The form state is read from viewModel.getState() through c2.b_2.l on each
                    // pass that runs the body.
                    FormState value = (FormState) c2.b_2.l(viewModel.getState(), null, composer, 1).getValue();
                    // The bound reference to the view model's onFieldChange is rebuilt only when g
                    // reports the view model as changed or the stored value is the empty marker,
                    // so a new view model gets a new reference.
                    boolean changed5 = composer.g(viewModel);
                    Object rememberedValue5 = composer.O();
                    if (changed5 || rememberedValue5 == empty) {
                        BoundMethodReference reference = new BoundMethodReference(2, viewModel, FormViewModel.class, "onFieldChange",
                                "onFieldChange-DmtQDTA(Ljava/lang/String;Lcom/garmetor/common/feature/form/domain/entity/FormField$Value;)V",
                                0, 27);
                        composer.o0(reference);
                        rememberedValue5 = reference;
                    }
                    FormScreens.renderAnimatedForm(value, padding, (Function2) (m80.e_2) rememberedValue5, function2, header, footer, content, modifier, composer, 0);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                // The variant 10 constructor placed the fields in fifth to seventh and the string
                // in first, so the argument order of the call differs from the slot order.
                InputField inputField = (InputField) this.fifth;
                SelectorField selectorField = (SelectorField) this.sixth;
                List list7 = (List) this.seventh;
                String str3 = (String) this.first;
                Function1 function114 = (Function1) this.third;
                Function1 function115 = (Function1) this.fourth;
                androidx.compose.ui.Modifier modifier9 = (androidx.compose.ui.Modifier) this.second;
                c2.n_2 composer = (c2.n_2) composerValue;
                CardPaymentScreens.CardPaymentForm(inputField, selectorField, list7, str3, function114, function115, modifier9, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1572865));
                return Unit.INSTANCE;
            }
            default: {
                // Reached for variant 11 and any other number. The six strings occupy first and
                // third to seventh because second holds the modifier.
                String str = (String) this.first;
                String str2 = (String) this.third;
                String str3 = (String) this.fourth;
                String str4 = (String) this.fifth;
                String str5 = (String) this.sixth;
                String str6 = (String) this.seventh;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.second;
                c2.n_2 composer = (c2.n_2) composerValue;
                WithdrawalDetails.DetailsCard(str, str2, str3, str4, str5, str6, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1572865));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes variant 8. The lists go to fifth and sixth and the Function0 to seventh, leaving
     * second for the modifier.
     */
    public ScreenLambda(MenuMarker menuMarker, List list, List list2, Function1 function1, Function0 function0, Function1 function12, androidx.compose.ui.Modifier modifier, int flags) {
        this.variant = 8;
        this.first = menuMarker;
        this.fifth = list;
        this.sixth = list2;
        this.third = function1;
        this.seventh = function0;
        this.fourth = function12;
        this.second = modifier;
    }

    /**
     * Fixes variant 3, which has no modifier. Leading content goes to first and the colors to
     * second, where the search field branch reads them.
     */
    public ScreenLambda(Function2 function2, SearchTextFieldColors searchTextFieldColors, Function0 function0, d4.c0_2 textFieldValue, Function1 function1, Function2 function22, Function2 function23) {
        this.variant = 3;
        this.first = function2;
        this.second = searchTextFieldColors;
        this.fourth = function0;
        this.fifth = textFieldValue;
        this.third = function1;
        this.sixth = function22;
        this.seventh = function23;
    }

    /**
     * Lays out slots the way variants 6 and 7 read them: the Enum in first, the modifier in
     * second, content in sixth, and callbacks in third, fourth, fifth and seventh.
     */
    public ScreenLambda(Enum kind, Object content, Function1 function1, Function0 function0, Function1 function12, Function1 function13,
            androidx.compose.ui.Modifier modifier, int flags, int variant) {
        this.variant = variant;
        this.first = kind;
        this.sixth = content;
        this.third = function1;
        this.seventh = function0;
        this.fourth = function12;
        this.fifth = function13;
        this.second = modifier;
    }

    /**
     * Stores values in parameter order, the order that the casts in variants 1, 2, 4 and 5 follow;
     * the variant comes from the caller.
     */
    public ScreenLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    /**
     * Fixes variant 11. The six strings skip second, which receives the modifier.
     */
    public ScreenLambda(String str, String str2, String str3, String str4, String str5, String str6, androidx.compose.ui.Modifier modifier, int flags) {
        this.variant = 11;
        this.first = str;
        this.third = str2;
        this.fourth = str3;
        this.fifth = str4;
        this.sixth = str5;
        this.seventh = str6;
        this.second = modifier;
    }

    public ScreenLambda(InputField inputField, SelectorField selectorField, List list, String str, Function1 function1, Function1 function12, androidx.compose.ui.Modifier modifier, int flags) {
        this.variant = 10;
        this.fifth = inputField;
        this.sixth = selectorField;
        this.seventh = list;
        this.first = str;
        this.third = function1;
        this.fourth = function12;
        this.second = modifier;
    }

    /**
     * Fixes variant 9. The view model goes to first and the modifier to second, then padding,
     * callback, header, footer and content fill third to seventh.
     */
    public ScreenLambda(FormViewModel viewModel, i1.d1_2 padding, Function2 function2, kotlin.jvm.functions.Function3 header, kotlin.jvm.functions.Function3 footer, k2.b_2 content, androidx.compose.ui.Modifier modifier) {
        this.variant = 9;
        this.first = viewModel;
        this.third = padding;
        this.fourth = function2;
        this.fifth = header;
        this.sixth = footer;
        this.seventh = content;
        this.second = modifier;
    }
}
