/*
 * Holds several composable bodies in one class. The constructor captures three values and a case
 * index. Each call of invoke picks the body for that index, casts the captured values to the types
 * that body expects and draws through the composer passed as the second argument. The bodies cover
 * a tab pager, a card list, a wallet history list, a transaction detail screen, a balance header
 * with a loading placeholder and a funds-type picker. Each body keeps its callbacks in composer
 * slots and rebuilds them only when the inputs they capture change.
 */
package analytics5

import app.account.ui2.AccountComposables
import app.account.ui2.TraderIcons
import app.cabinet2.CardComponents
import com.garmetor.uikit.compose.PlaceholderModifiers
import com.litefinance.cabinet.R
import app.ui.compose2.ButtonKt
import app.ui.compose2.ComposeComponentsKt
import app.ui.compose2.SettingsSectionKt
import effects.EffectBlock
import app.trading.ui.StateForwarder
import account.model.AssetBucket
import account.model.Balance
import handlers.ClickHandler
import helpers.ComposeHelpers
import input.GateInput
import app.deposit4.ItemsContentLambda
import app.ui.lambda.ComposableLambdaKt
import layout.Arrangement
import layout.BoxLayout
import layout.PaddingValues
import lazy.ListState
import app.screen3.TextKt
import money.format.MoneyFormatting
import node.ComposeNodeCompanion
import node.NodeSetters
import app.ui2.StatusFilters
import app.finance.model.PaymentMethodInfo
import app.task.ComposeUtils
import app.task.Composer
import app.task.ComposerEmpty
import app.task.MutableState2
import search.SearchScreenKt
import ui.state2.StateSetter
import app.copy.ui.CopyTypeSettingsContent
import shapes.RoundedShapes
import strings.StringResources
import text.TextAlign
import app.ui.theme.FontFamilies
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextStyles
import app.ui.theme.ThemeTypography
import toolbar.TitleWrapper
import app.wallet.ui.MessageSource
import app.wallet.ui.TransactionViewState
import app.wallet.ui.WalletScreensKt
import app.wallet.ui.WalletViewModel
import debug.tokens.Alignment
import debug.tokens.ComposedModifierFactory
import debug.tokens.Modifier
import app.wallet.screen.WalletIntents
import wallet.WalletViewState
import widgets.BackgroundModifiers
import app.ui2.CardSurface
import app.ui2.ClickableModifiers
import widgets.EmptyStateKt
import app.ui2.PaddingModifiers
import app.ui2.PasswordKt
import widgets.StatusHeaderKt
import widgets.StatusMessageKt
import widgets.StringResolver
import widgets.UiTextResolver
import app.ui2.VerificationBannerKt
import functions.ComposableContent

/** Composable content lambdas; [caseIndex] selects which body runs with the captured values. */
class ComposeLambda(val caseIndex: Int, val first: Any?, val second: Any?, val third: Any?) : ComposableContent {
    /**
     * The composer arrives as p2 and the changed-flags int as p3, and every branch returns Unit.
     * The captured values must match the types the chosen branch casts to, or the cast throws
     * ClassCastException. Any index other than 0 to 4, negative ones included, runs the last
     * branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        return when (caseIndex) {
            0 -> {
                val b1 = first as ViewState
                val c1 = second as StatusFilters
                val d1 = third as ZBridge
                val n_ = p2 as Composer
                val intValue = p3 as Int
                // The body runs only when shouldExecute agrees, given bit 0 of p3 and whether p3
                // masked with 0x11 differs from 16. For p3 = 16 the second argument is false; for
                // p3 = 17 it is true. When the body is skipped, skipToGroupEnd keeps the output
                // from the last run.
                if (n_.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    val b2 = b1.selectedTab
                    // Uses or, not ||, so both changed checks always run and the composer sees the
                    // same sequence of calls on every pass.
                    val z2 = n_.changed(c1) or n_.changed(b1)
                    var o4 = n_.rememberedValue()
                    // The slot holds ComposerEmpty.Empty on the first pass, so the block is
                    // created then and again whenever the filters or the view state changed.
                    if (z2 || o4 === ComposerEmpty.Empty) {
                        o4 = EffectBlock(c1, b1, null, 29)
                        n_.updateRememberedValue(o4)
                    }
                    // The selected tab is passed as the effect's key together with the remembered
                    // block.
                    ComposeUtils.launchedEffect(n_, b2, o4 as Function2<Any?, Any?, Any?>)
                    // The pager's page content is a remembered composable lambda that captures the
                    // view state and the bridge value from third.
                    CardSurface.Pager(c1, androidx.compose.foundation.layout.d_2.c(Modifier.Instance, 1.0f), null, null, 0, 16, Alignment.CenterVertically, null, false, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-1929403423, true, CopyTypeSettingsContent(1, b1, d1), n_), n_, 102432816, 24576, 16028)
                } else {
                    n_.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val b1 = first as WalletViewState
                val c1 = second as ListState
                val d1 = third as WalletIntents
                val n_ = p2 as Composer
                val intValue = p3 as Int
                if (n_.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    val b2 = b1.cards
                    val c3 = b1.depositMethods
                    // The empty state shows only when all three are empty: no cards, no available
                    // and no saved deposit methods. With no cards but one saved method, the card
                    // list is shown instead.
                    if ((b2 as Collection<*>).isEmpty() && c3.available.isEmpty() && c3.saved.isEmpty()) {
                        // Each branch opens its own replace group with a distinct key and closes
                        // it with end(false), so switching between empty state and list replaces
                        // the content rather than reusing the other branch's slots.
                        n_.startReplaceGroup(-1044913476)
                        EmptyStateKt.EmptyState(null, n_, 0)
                        n_.end(false)
                    } else {
                        n_.startReplaceGroup(-1045234233)
                        // The list gets the scroll state captured in second, and the item and add
                        // click callbacks from the intents.
                        CardComponents.CardList(b1.cards, b1.depositMethods, c1, d1.onItemClick, d1.onAddClick, null, n_, 0)
                        n_.end(false)
                    }
                } else {
                    n_.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val b1 = first as List<*>
                val c1 = second as WalletViewState
                val d1 = third as WalletIntents
                val n_ = p2 as Composer
                val intValue = p3 as Int
                if (n_.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    // The empty state shows only when both the captured list and the history
                    // entries are empty; one entry in either shows the list.
                    if ((b1 as Collection<*>).isEmpty() && c1.history.entries.isEmpty()) {
                        n_.startReplaceGroup(824477125)
                        EmptyStateKt.EmptyState(null, n_, 0)
                        n_.end(false)
                    } else {
                        n_.startReplaceGroup(823006051)
                        val p_ = androidx.compose.foundation.layout.d_2.c(Modifier.Instance, 1.0f)
                        val f1 = 16.0f
                        // The same 16 is used on every side of the list.
                        val d1_ = PaddingValues(f1, f1, f1, f1)
                        // The item builder is rebuilt when the list instance, the view state or
                        // the intents instance changes; otherwise the remembered one is reused.
                        val z2 = n_.changedInstance(b1) or n_.changed(c1) or n_.changedInstance(d1)
                        var o4 = n_.rememberedValue()
                        if (z2 || o4 === ComposerEmpty.Empty) {
                            o4 = ItemsContentLambda(3, b1, c1, d1)
                            n_.updateRememberedValue(o4)
                        }
                        SearchScreenKt.ItemList(p_, null, d1_, false, null, null, null, false, null, o4 as Function1<Any?, Any?>, n_, 390, 506)
                        n_.end(false)
                    }
                } else {
                    n_.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                // This branch expects a back callback, the transaction view state and the wallet
                // view model.
                val b1 = first as Function0<*>
                val c1 = second as TransactionViewState
                val d1 = third as WalletViewModel
                val n_ = p2 as Composer
                val intValue = p3 as Int
                if (n_.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    // Registers the captured Function0 as the back handler before any layout is
                    // emitted.
                    PasswordKt.BackHandler(0, n_, b1, false)
                    val a2 = Modifier.Instance
                    val p_ = ClickableModifiers.clickable(androidx.compose.foundation.layout.d_2.c(a2, 1.0f))
                    val n2 = Alignment.CenterHorizontally
                    val c3 = Arrangement.Top
                    val x_ = BoxLayout.columnMeasurePolicy(c3, n2, n_, 48)
                    val i2 = n_.compoundKeyHash
                    val l1_ = n_.currentCompositionLocalMap()
                    val p_1 = ComposedModifierFactory.materialize(n_, p_)
                    ComposeNodeCompanion.Companion.javaClass
                    val b2 = NodeSetters.Constructor
                    // Opens the outer column node. On insertion a node is created, and on later
                    // passes the existing one is reused. It stays open until the final end(true),
                    // so the top bar and the inner column become its children.
                    n_.startReusableNode()
                    if (n_.inserting) {
                        n_.createNode(b2)
                    } else {
                        n_.useNode()
                    }
                    val f1 = NodeSetters.SetMeasurePolicy
                    // The measure policy, composition locals, key hash and modifier are set on the
                    // node in that order.
                    ComposeUtils.updateNode(n_, x_, f1)
                    val e1 = NodeSetters.SetCompositionLocals
                    ComposeUtils.updateNode(n_, l1_, e1)
                    val g1 = NodeSetters.SetCompositeKeyHash
                    // The composite key hash is written only on insertion or when the remembered
                    // value differs from the current hash.
                    if (n_.inserting || n_.rememberedValue() != i2) {
                        ComposeHelpers.updateCompositeKeyHash(i2, n_, i2, g1)
                    }
                    val d2 = NodeSetters.SetModifier
                    ComposeUtils.updateNode(n_, p_1, d2)
                    SettingsSectionKt.TopBar(null, null, ComposableLambdaKt.rememberComposableLambda(1815723874, true, TitleWrapper(b1, 6), n_), null, n_, 384, 11)
                    // The inner column is padded by system insets. It opens inside the outer node
                    // after the top bar and is closed by the first of the two end(true) calls.
                    val p_3 = PaddingModifiers.insetsPadding(a2, PaddingModifiers.systemInsets(n_))
                    val x_1 = BoxLayout.columnMeasurePolicy(c3, n2, n_, 48)
                    val i3 = n_.compoundKeyHash
                    val l1_1 = n_.currentCompositionLocalMap()
                    val p_4 = ComposedModifierFactory.materialize(n_, p_3)
                    n_.startReusableNode()
                    if (n_.inserting) {
                        n_.createNode(b2)
                    } else {
                        n_.useNode()
                    }
                    ComposeUtils.updateNode(n_, x_1, f1)
                    ComposeUtils.updateNode(n_, l1_1, e1)
                    if (n_.inserting || n_.rememberedValue() != i3) {
                        ComposeHelpers.updateCompositeKeyHash(i3, n_, i3, g1)
                    }
                    ComposeUtils.updateNode(n_, p_4, d2)
                    val f2 = 16.0f
                    ComposeComponentsKt.VerticalSpacer(f2, null, n_, 6)
                    val a3 = c1.icon
                    val f3 = c1.details
                    val e2 = c1.comment
                    val i4 = c1.paymentMethod
                    val b3 = c1.status
                    // The status header takes the transaction's icon and status.
                    StatusHeaderKt.StatusHeader(a3, b3, null, 0L, 0L, n_, 384)
                    ComposeComponentsKt.VerticalSpacer(40.0f, null, n_, 6)
                    // The amount is formatted here. Below, the positive theme colour is used only
                    // when isPositive returns true; any other result gets the negative colour.
                    val s = MoneyFormatting.format(c1.amount, false, null, null, n_, 110)
                    val b4 = FontFamilies.LocalTypography
                    val e3 = (n_.consume(b4) as ThemeTypography).headlineMedium
                    val w: Long
                    if (c1.amount.isPositive()) {
                        n_.startReplaceGroup(-1546515229)
                        w = (n_.consume(ThemeTextStyles.LocalColors) as ThemeColors).positive
                        n_.end(false)
                    } else {
                        n_.startReplaceGroup(-1546452733)
                        w = (n_.consume(ThemeTextStyles.LocalColors) as ThemeColors).negative
                        n_.end(false)
                    }
                    // The amount text uses the headline medium style with the colour chosen above.
                    TextKt.Text(s, null, w, 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, e3, n_, 0, 0, 65018)
                    ComposeComponentsKt.VerticalSpacer(4.0f, null, n_, 6)
                    val p_5 = androidx.compose.foundation.layout.a_2.o(f2, 0.0f, 2, a2)
                    val d3 = c1.description
                    // A null description falls back to StringResolver.empty() before resolving, so
                    // the styled text always receives a value.
                    ButtonKt.StyledText(UiTextResolver.resolve(if (d3 == null) StringResolver.empty() else d3, n_), p_5, (n_.consume(b4) as ThemeTypography).bodyMedium, (n_.consume(ThemeTextStyles.LocalColors) as ThemeColors).textSecondary, 0L, false, 0, 3, 2, null, false, n_, 100663344, 0, 3696)
                    val f4 = 24.0f
                    ComposeComponentsKt.VerticalSpacer(f4, null, n_, 6)
                    // StatusMessage is drawn only for statuses that are not MessageSource. Both
                    // branches open a group, and the single end(false) after the if closes
                    // whichever one was opened; the empty branches here and below share one key.
                    if (b3 !is MessageSource) {
                        n_.startReplaceGroup(-1545936831)
                        StatusMessageKt.StatusMessage(b3, null, n_, 0)
                    } else {
                        n_.startReplaceGroup(-1549763812)
                    }
                    n_.end(false)
                    // The verification banner needs two conditions: a payment method is present,
                    // and its verification status is a PaymentMethodInfo. Each level opens its own
                    // group, so two end(false) calls close them.
                    if (i4 != null) {
                        n_.startReplaceGroup(-1545837383)
                        val d4 = i4.verificationStatus
                        if (d4 is PaymentMethodInfo) {
                            n_.startReplaceGroup(-1545752164)
                            val c5 = d4.verification
                            // The banner's click handler is rebuilt only when the view model
                            // instance changes.
                            val i5 = n_.changedInstance(d1)
                            var o4 = n_.rememberedValue()
                            if (i5 || o4 === ComposerEmpty.Empty) {
                                o4 = ClickHandler(18, d1)
                                n_.updateRememberedValue(o4)
                            }
                            VerificationBannerKt.VerificationBanner(c5, null, o4 as Function0<*>, n_, 0)
                        } else {
                            n_.startReplaceGroup(-1549763812)
                        }
                        n_.end(false)
                    } else {
                        n_.startReplaceGroup(-1549763812)
                    }
                    n_.end(false)
                    // A note is shown only for a non-null comment, and detail rows only for a
                    // non-empty details list.
                    if (e2 != null) {
                        n_.startReplaceGroup(-1545551408)
                        WalletScreensKt.Note(e2, n_, 0)
                    } else {
                        n_.startReplaceGroup(-1549763812)
                    }
                    n_.end(false)
                    if (!(f3 as Collection<*>).isEmpty()) {
                        n_.startReplaceGroup(-1545468111)
                        WalletScreensKt.DetailRows(f3, n_, 0)
                    } else {
                        n_.startReplaceGroup(-1549763812)
                    }
                    n_.end(false)
                    ComposeComponentsKt.VerticalSpacer(f4, null, n_, 6)
                    // The primary and secondary buttons have independent flags. Each button is
                    // followed by a 16 spacer, so showing both stacks them with space between.
                    if (c1.showPrimaryAction) {
                        n_.startReplaceGroup(-1545361905)
                        val p_6 = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.c(a2, 1.0f), f2)
                        ButtonKt.PrimaryButton(d1.onPrimaryAction, p_6, false, false, null, null, null, null, WalletScreensKt.PrimaryButtonContent, n_, 100663344, 252)
                        ComposeComponentsKt.VerticalSpacer(f2, null, n_, 6)
                    } else {
                        n_.startReplaceGroup(-1549763812)
                    }
                    n_.end(false)
                    if (c1.showSecondaryAction) {
                        n_.startReplaceGroup(-1545028934)
                        val p_6 = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.c(a2, 1.0f), f2)
                        ButtonKt.SecondaryButton(d1.onSecondaryAction, p_6, false, false, null, null, null, null, WalletScreensKt.SecondaryButtonContent, n_, 100663344, 252)
                        ComposeComponentsKt.VerticalSpacer(f2, null, n_, 6)
                    } else {
                        n_.startReplaceGroup(-1549763812)
                    }
                    n_.end(false)
                    // The first end(true) closes the inner column node and the second closes the
                    // outer one.
                    n_.end(true)
                    n_.end(true)
                } else {
                    n_.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val b1 = first as Balance?
                val c1 = second as AssetBucket
                val d1 = third as GateInput
                val n_ = p2 as Composer
                val intValue = p3 as Int
                if (n_.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    val f1 = 16.0f
                    ComposeComponentsKt.VerticalSpacer(f1, null, n_, 6)
                    // A loaded balance shows its header and details, while a null balance shows
                    // placeholders in their place.
                    if (b1 != null) {
                        n_.startReplaceGroup(1942295457)
                        AccountComposables.BalanceHeader(b1, c1, d1, n_, 0)
                        ComposeComponentsKt.VerticalSpacer(4.0f, null, n_, 6)
                        AccountComposables.BalanceDetails(b1, c1, n_, 0)
                        n_.end(false)
                    } else {
                        n_.startReplaceGroup(1942435639)
                        val a2 = Modifier.Instance
                        val p_ = PlaceholderModifiers.placeholder(androidx.compose.foundation.layout.a_2.o(f1, 0.0f, 2, a2), true, RoundedShapes.rounded(f1))
                        val c3 = (n_.consume(FontFamilies.LocalTypography) as ThemeTypography).headlineLarge
                        // Fixed sample text, drawn with the placeholder modifier switched on,
                        // stands in for the amount while the balance is null.
                        TextKt.Text("00 000.00 $", p_, (n_.consume(ThemeTextStyles.LocalColors) as ThemeColors).textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, c3, n_, 6, 0, 65528)
                        ComposeComponentsKt.VerticalSpacer(4.0f, null, n_, 6)
                        // The placeholder bar below the sample amount takes the place of the
                        // balance details.
                        ComposeComponentsKt.PlaceholderBar(0, 24, androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.o(f1, 0.0f, 2, a2), 0.6f), null, n_, 438, 8)
                        n_.end(false)
                    }
                } else {
                    n_.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val b1 = first as Function1<*, *>
                val c1 = second as AssetBucket
                // This branch expects a Function1 callback, the initial bucket and the balance
                // whose three amounts are listed.
                val d1 = third as Balance
                val n_ = p2 as Composer
                val intValue = p3 as Int
                if (n_.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    val f1 = 16.0f
                    val a2 = Modifier.Instance
                    val p_ = androidx.compose.foundation.layout.a_2.n(a2, f1, 18)
                    // The title text sits above the card.
                    val s = StringResources.stringResource(R.string.displayOfFunds, n_)
                    val f2 = (n_.consume(FontFamilies.LocalTypography) as ThemeTypography).titleLarge
                    val a3 = ThemeTextStyles.LocalColors
                    TextKt.Text(s, p_, (n_.consume(a3) as ThemeColors).textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, f2, n_, 48, 0, 65528)
                    // The selection state is created from the captured bucket only on the first
                    // pass, because the slot is checked for Empty alone. A later change to the
                    // captured bucket does not reset the user's choice.
                    var o4 = n_.rememberedValue()
                    val a4 = ComposerEmpty.Empty
                    if (o4 === a4) {
                        o4 = ComposeUtils.mutableStateOf(c1)
                        n_.updateRememberedValue(o4)
                    }
                    val z0_ = o4 as MutableState2
                    // The card background uses the theme surface colour with 16 rounded corners.
                    val p_1 = BackgroundModifiers.background(androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.o(f1, 0.0f, 2, a2), 1.0f), (n_.consume(a3) as ThemeColors).surface, RoundedShapes.rounded(f1), false, null, 28)
                    val x_ = BoxLayout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, n_, 0)
                    val i2 = n_.compoundKeyHash
                    val l1_ = n_.currentCompositionLocalMap()
                    val p_3 = ComposedModifierFactory.materialize(n_, p_1)
                    ComposeNodeCompanion.Companion.javaClass
                    val b2 = NodeSetters.Constructor
                    n_.startReusableNode()
                    if (n_.inserting) {
                        n_.createNode(b2)
                    } else {
                        n_.useNode()
                    }
                    ComposeUtils.updateNode(n_, x_, NodeSetters.SetMeasurePolicy)
                    ComposeUtils.updateNode(n_, l1_, NodeSetters.SetCompositionLocals)
                    val g1 = NodeSetters.SetCompositeKeyHash
                    if (n_.inserting || n_.rememberedValue() != i2) {
                        ComposeHelpers.updateCompositeKeyHash(i2, n_, i2, g1)
                    }
                    ComposeUtils.updateNode(n_, p_3, NodeSetters.SetModifier)
                    val p_4 = androidx.compose.foundation.layout.d_2.c(a2, 1.0f)
                    val s1 = StringResources.stringResource(R.string.fundsCalculationType_total, n_)
                    val s2 = MoneyFormatting.format(d1.total, false, null, null, n_, 126)
                    // Each option is marked selected when the state holds its bucket, so at most
                    // one of Total, Invested and Available is marked at a time.
                    val z2 = (z0_.value as AssetBucket) == AssetBucket.Total
                    // The three click lambdas differ only in the index passed to StateSetter. Each
                    // is remembered once with no key, since the state it captures is itself
                    // remembered once.
                    var o5 = n_.rememberedValue()
                    if (o5 === a4) {
                        o5 = StateSetter(z0_, 27)
                        n_.updateRememberedValue(o5)
                    }
                    // The first option shows the total funds and has no top border.
                    AccountComposables.FundsOption(27648, n_, s1, s2, o5 as Function0<*>, p_4, z2)
                    // The second and third options draw a divider as a top border, separating them
                    // from the option above.
                    val p_5 = ButtonKt.topBorder(androidx.compose.foundation.layout.d_2.c(a2, 1.0f), (n_.consume(a3) as ThemeColors).divider, true)
                    val s3 = StringResources.stringResource(R.string.fundsCalculationType_involved, n_)
                    val s4 = MoneyFormatting.format(d1.invested, false, null, null, n_, 126)
                    val z3 = (z0_.value as AssetBucket) == AssetBucket.Invested
                    var o6 = n_.rememberedValue()
                    if (o6 === a4) {
                        o6 = StateSetter(z0_, 28)
                        n_.updateRememberedValue(o6)
                    }
                    AccountComposables.FundsOption(3072, n_, s3, s4, o6 as Function0<*>, p_5, z3)
                    val p_6 = ButtonKt.topBorder(androidx.compose.foundation.layout.d_2.c(a2, 1.0f), (n_.consume(a3) as ThemeColors).divider, true)
                    val s5 = StringResources.stringResource(R.string.fundsCalculationType_available, n_)
                    val s6 = MoneyFormatting.format(d1.available, false, null, null, n_, 126)
                    val z4 = (z0_.value as AssetBucket) == AssetBucket.Available
                    var o7 = n_.rememberedValue()
                    if (o7 === a4) {
                        o7 = StateSetter(z0_, 29)
                        n_.updateRememberedValue(o7)
                    }
                    AccountComposables.FundsOption(3072, n_, s5, s6, o7 as Function0<*>, p_6, z4)
                    // Closes the card column, so the spacer and apply button below sit outside the
                    // card.
                    n_.end(true)
                    ComposeComponentsKt.VerticalSpacer(24.0f, null, n_, 6)
                    val p_7 = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.o(f1, 0.0f, 2, a2), 1.0f)
                    // The apply action captures the callback from first and the selection state.
                    // It is rebuilt when the callback changes and otherwise reused.
                    val g2 = n_.changed(b1)
                    var o8 = n_.rememberedValue()
                    if (g2 || o8 === a4) {
                        o8 = StateForwarder(b1, z0_, 2)
                        n_.updateRememberedValue(o8)
                    }
                    ButtonKt.PrimaryButton(o8 as Function0<*>, p_7, false, false, null, null, null, null, TraderIcons.ApplyButtonContent, n_, 100663344, 252)
                    ComposeComponentsKt.VerticalSpacer(f1, null, n_, 6)
                } else {
                    n_.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
