/*
 * Implements one content callback whose integer kind, fixed at construction, picks what invoke
 * emits into the given Composer. The outputs are action chips, plain and heading texts, fixed
 * spacers, a calendar icon, three text-plus-icon rows, a spinner box, a tab title lookup and a
 * screen switch over navigation states. Every call casts its untyped arguments to a Composer and
 * Int change flags, and some kinds also cast the scope, so callers must pass the types their kind
 * expects. All branches except kinds 11 and 14 ask shouldExecute first and otherwise skip to the
 * group end. Kind 14 returns text; every other kind returns Unit.
 */
package app.chart.ui

import accountfilter.AccountsScreens
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import app.account.flow.PreviewHelper
import app.cabinet.copying.Screens
import app.cabinet.ui.ScreenComposables
import app.chart.flow.TradeScreen
import app.chart.fullscreen.FullscreenChartScreens
import app.compose.base.ComposableContent
import app.compose.helpers.CompositeKeys
import app.compose.node.NodeOperations
import app.compose.runtime.Composer
import app.compose.runtime.NodeUpdater
import app.compose.ui.Alignment
import app.compose.ui.Modifier
import app.compose.ui.ModifierMaterializer
import app.copier.PartnerScreen
import app.copier2.copierContent
import app.zalmevik.state.AccountsWithViewModel
import app.zalmevik.state.AllStatisticsWithViewModel
import app.zalmevik.state.ChangeTradeWithViewModel
import app.zalmevik.state.CloseTradeWithViewModel
import app.zalmevik.state.CopyingConfigurationWithViewModel
import app.zalmevik.state.CopyingLimitsWithViewModel
import app.zalmevik.state.CopyingListWithViewModel
import app.zalmevik.state.FinancesWithComponent
import app.zalmevik.state.FullscreenChartWithViewModel
import app.zalmevik.state.MyQuateVel
import app.zalmevik.state.PartnerDetailsWithModel
import app.zalmevik.state.Profile
import app.zalmevik.state.ProfileSettingsWithModel
import app.zalmevik.state.QuickCopying
import app.zalmevik.state.StartCopying
import app.zalmevik.state.QuateVelWithModel
import app.zalmevik.state.TradersFilter
import app.zalmevik.state.TradersList
import app.zalmevik.ui.StartCopyingScreen
import app.ralvovo.TraderDetailsLambdas
import app.pelrario.ZalmeVikScreen
import app.dashboard.DashboardScreens
import app.filters.ui.TraderScreens
import app.flow6.DrawableResources
import app.layout.Arrangements
import app.layout.BoxLayout
import app.layout.RowLayout
import app.questionnaire2.ExitConfirmationScreens
import app.mellenix.sheet.TradeScreen as MelleNixTradeScreen
import app.resources.StringResources
import app.screen3.Icon2
import app.screen3.Text
import app.text.resolveText
import app.trade.close.PartialCloseContent
import app.traders.state.FilterSections
import app.ui.compose2.FixedSpacer
import app.ui.compose2.ViewState
import app.ui.compose2.chipContentRow
import app.ui.compose2.chipWithLabel
import app.ui.compose2.spinner
import app.ui.theme.FontFamilies
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextStyles
import app.ui.theme.ThemeTypography
import app.util.MapHashing
import app.viewstate2.StatisticsScreens
import app.widget.state2.ConfigureTab
import com.litefinance.cabinet.R
import lifecycle.state.Created

/** Composable content lambdas, selected by [kind]. */
class ContentLambda(val kind: Int) : ComposableContent {
    /**
     * Dispatches on kind. Each value from 0 to 28 has a branch, and any other value, such as 29 or
     * -1, falls to the else branch. Some kinds share a branch: 2 and 24, and 4, 8 and 12. Kinds 0
     * and 28 draw the same reset text through different code paths, so renumbering kinds changes
     * the UI a caller gets.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = when (kind) {
        1 -> {
            // The casts throw if scope is not a ViewState, if composer is not a Composer, or if
            // changed is null or not an Int.
            val rowScope = scope as ViewState
            val c = composer as Composer
            var flags = changed as Int
            // When neither bit of mask 6 is set, the scope's change state is unknown. The composer
            // is then asked, and 4 is recorded for changed or 2 for unchanged, so the test below
            // sees a definite state.
            if ((flags and 6) == 0) {
                flags = flags or if (c.changed(rowScope)) 4 else 2
            }
            // Worked example: an incoming 16 with an unchanged scope becomes 18, and 18 and 0x13
            // is 18, so the second argument is false. An incoming 17 becomes 19, and 19 and 0x13
            // is 19, so the argument stays true.
            if (c.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                // Only the bits of mask 0xe (2, 4 and 8) are forwarded. For example, 18 becomes 2,
                // so the chip gets the scope's change state without bits 0 and 4.
                chipWithLabel(rowScope, StringResources.getString(R.string.apply, c), null, null, c, flags and 0xe, 6)
            } else {
                // Taken when shouldExecute declines; chipWithLabel is not called on this path.
                c.skipToGroupEnd()
            }
            Unit
        }
        // This branch does not cast scope, so any value, including null, is accepted. With no
        // scope state to fold in, the test uses mask 0x11 against 16: 16 gives false, while 17 or
        // 0 give true.
        0 -> {
            val c = composer as Composer
            val flags = changed as Int
            if (c.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                val text = StringResources.getString(R.string.reset, c)
                // Style and color are both read from the composer through consume, so the text
                // follows whatever values it currently holds for those two keys.
                val style = (c.consume(FontFamilies.typography) as ThemeTypography).buttonTextStyle
                Text(
                    text, null,
                    (c.consume(ThemeTextStyles.localTextStyle) as ThemeColors).secondaryText,
                    0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    style, c, 0, 0, 65530
                )
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        // Draws the same reset text as kind 0, with the same style, color and trailing arguments,
        // through a helper that ignores scope.
        28 -> renderResetButton(composer, changed)
        10 -> {
            val rowScope = scope as ViewState
            val c = composer as Composer
            var flags = changed as Int
            if ((flags and 6) == 0) {
                flags = flags or if (c.changed(rowScope)) 4 else 2
            }
            if (c.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                // Same chip, flag folding and masking as kind 1; only the label is save.
                chipWithLabel(rowScope, StringResources.getString(R.string.save, c), null, null, c, flags and 0xe, 6)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        // Cancel drawn as a chip inside a ViewState scope. Kind 27 is the text-only cancel, which
        // uses secondaryButtonStyle instead.
        21 -> {
            val rowScope = scope as ViewState
            val c = composer as Composer
            var flags = changed as Int
            if ((flags and 6) == 0) {
                flags = flags or if (c.changed(rowScope)) 4 else 2
            }
            if (c.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                chipWithLabel(rowScope, StringResources.getString(R.string.cancel, c), null, null, c, flags and 0xe, 6)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        // Text-only cancel drawn through a helper; this kind does not need a scope.
        27 -> renderCancelButton(composer, changed)
        22 -> {
            val rowScope = scope as ViewState
            val c = composer as Composer
            var flags = changed as Int
            if ((flags and 6) == 0) {
                flags = flags or if (c.changed(rowScope)) 4 else 2
            }
            if (c.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                // The label is the support-review send string. Folding and masking match the other
                // chips.
                chipWithLabel(
                    rowScope, StringResources.getString(R.string.chatRoom_rateSupportMessage_sendReview, c), null, null,
                    c, flags and 0xe, 6
                )
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        // Kinds 3 and 7 draw identical heading texts, with the same modifier, color and style;
        // they differ only in the string (priority versus recommendation).
        3 -> {
            val c = composer as Composer
            val flags = changed as Int
            if (c.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                val modifier = a_2.o(16, 0.0f, 2, Modifier)
                Text(
                    StringResources.getString(R.string.priority, c), modifier,
                    (c.consume(ThemeTextStyles.localTextStyle) as ThemeColors).headingColor,
                    0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (c.consume(FontFamilies.typography) as ThemeTypography).headingStyle, c, 48, 0, 65528
                )
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        7 -> {
            val c = composer as Composer
            val flags = changed as Int
            if (c.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                val modifier = a_2.o(16, 0.0f, 2, Modifier)
                Text(
                    StringResources.getString(R.string.recommendation, c), modifier,
                    (c.consume(ThemeTextStyles.localTextStyle) as ThemeColors).headingColor,
                    0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (c.consume(FontFamilies.typography) as ThemeTypography).headingStyle, c, 48, 0, 65528
                )
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        // Spacer size by kind: 16 for kinds 2 and 24, 8 for 4, 8 and 12, 24 for 6, and 88 for 9. A
        // caller that needs another gap needs a new kind.
        2, 24 -> {
            val c = composer as Composer
            val flags = changed as Int
            if (c.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                FixedSpacer(16, null, c, 6)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        4, 8, 12 -> {
            val c = composer as Composer
            val flags = changed as Int
            if (c.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                FixedSpacer(8, null, c, 6)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        9 -> {
            val c = composer as Composer
            val flags = changed as Int
            if (c.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                FixedSpacer(88, null, c, 6)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        6 -> {
            val c = composer as Composer
            val flags = changed as Int
            if (c.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                FixedSpacer(24, null, c, 6)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        // Footer text in the accent color. It is the only text here that uses captionStyle.
        5 -> {
            val c = composer as Composer
            val flags = changed as Int
            if (c.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                val modifier = a_2.q(Modifier, 0.0f, 8, 0.0f, 0.0f, 13)
                Text(
                    StringResources.getString(R.string.tradingSignals_period_footer, c), modifier,
                    (c.consume(ThemeTextStyles.localTextStyle) as ThemeColors).accentColor,
                    0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (c.consume(FontFamilies.typography) as ThemeTypography).captionStyle, c, 48, 0, 65528
                )
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        13 -> {
            val c = composer as Composer
            val flags = changed as Int
            if (c.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                // Empty-state line in the muted color. Unlike the other texts, its string is a
                // literal rather than a StringResources lookup.
                val style = (c.consume(FontFamilies.typography) as ThemeTypography).emptyStateStyle
                Text(
                    "No instruments available", null,
                    (c.consume(ThemeTextStyles.localTextStyle) as ThemeColors).mutedColor,
                    0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    style, c, 6, 0, 65530
                )
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        // Treats scope as a Created holder and composes the screen that matches the run-time type
        // of its instance. There is no shouldExecute check, so the changed flags are never read
        // and this branch composes on every call.
        11 -> with(scope as Created) {
            val c = composer as Composer
            // Kotlin's when takes the first matching is-check. The order of the checks matters
            // only if one instance type matches more than one of them.
            when (val instance = instance) {
                is TradersList -> {
                    // Each state type opens a replace group under its own distinct key and closes
                    // it with end(false) before leaving. This keeps each screen's content in a
                    // separate group and keeps start and end calls balanced.
                    c.startReplaceGroup(-288437988)
                    TraderScreens.ViewModelScreen(instance.viewModel, c, 0)
                    c.end(false)
                }
                is TradersFilter -> {
                    c.startReplaceGroup(-288435710)
                    FilterSections.showTraderScreen(instance.category, instance.viewModel, c, 0)
                    c.end(false)
                }
                is MyQuateVel -> {
                    c.startReplaceGroup(-288431198)
                    TraderDetailsLambdas.TraderDetailsScreen(instance.account, instance.viewModel, c, 0)
                    c.end(false)
                }
                is QuateVelWithModel -> {
                    c.startReplaceGroup(-288426706)
                    // QuateVelWithModel passes its id, its chatButtonEnabled flag and the view
                    // model through to the dashboard screen.
                    DashboardScreens.QuateVelScreen(
                        instance.id, instance.chatButtonEnabled, instance.viewModel, c, 0, 0
                    )
                    c.end(false)
                }
                is CopyingConfigurationWithViewModel -> {
                    c.startReplaceGroup(-288420663)
                    ZalmeVikScreen(instance.traderId, instance.viewModel, c, 0)
                    c.end(false)
                }
                is QuickCopying -> {
                    c.startReplaceGroup(-288416035)
                    MelleNixTradeScreen(instance.trader, instance.viewModel, c, 0)
                    c.end(false)
                }
                is ProfileSettingsWithModel -> {
                    c.startReplaceGroup(-288411654)
                    // Profile settings do not open a settings screen here; they open the exit
                    // confirmation dialog with navigateFromProfile.
                    ExitConfirmationScreens.ExitConfirmationDialog(instance.navigateFromProfile, instance.viewModel, c, 0)
                    c.end(false)
                }
                is FullscreenChartWithViewModel -> {
                    c.startReplaceGroup(-288406400)
                    FullscreenChartScreens.FullscreenChartScreen(instance.userId, instance.viewModel, c, 0)
                    c.end(false)
                }
                is AllStatisticsWithViewModel -> {
                    c.startReplaceGroup(-288401978)
                    StatisticsScreens.AllStatisticsScreen(
                        instance.tab, instance.navigateFrom, instance.viewModel, c, 0, 0
                    )
                    c.end(false)
                }
                is StartCopying -> {
                    c.startReplaceGroup(-288396451)
                    StartCopyingScreen(instance.trader, instance.viewModel, c, 0)
                    c.end(false)
                }
                is CopyingLimitsWithViewModel -> {
                    c.startReplaceGroup(-288392073)
                    // Copying limits pass the trader, type and clearButtonEnabled through to
                    // Screens.showScreen.
                    Screens.showScreen(
                        instance.trader, instance.type, instance.clearButtonEnabled, instance.viewModel, c, 0
                    )
                    c.end(false)
                }
                is ChangeTradeWithViewModel -> {
                    c.startReplaceGroup(-288385002)
                    TradeScreen(instance.trade, instance.tab, instance.group, instance.viewModel, c, 0, 0)
                    c.end(false)
                }
                is CloseTradeWithViewModel -> {
                    c.startReplaceGroup(-288379047)
                    PartialCloseContent.PartialCloseScreen(instance.trade, instance.viewModel, c, 0)
                    c.end(false)
                }
                is CopyingListWithViewModel -> {
                    c.startReplaceGroup(-288374952)
                    PartnerScreen(instance.type, instance.viewModel, c, 0)
                    c.end(false)
                }
                is PartnerDetailsWithModel -> {
                    c.startReplaceGroup(-288370743)
                    copierContent(instance.partner, instance.referrals, instance.viewModel, c, 0)
                    c.end(false)
                }
                is AccountsWithViewModel -> {
                    c.startReplaceGroup(-288365318)
                    AccountsScreens.accountsScreen(instance.viewModel, c, 0)
                    c.end(false)
                }
                is FinancesWithComponent -> {
                    c.startReplaceGroup(-288363336)
                    // FinancesWithComponent and Profile carry a component instead of a view model,
                    // and that component is what their screens receive.
                    ScreenComposables.AffiliateScreen(instance.component, c, 0)
                    c.end(false)
                }
                is Profile -> {
                    c.startReplaceGroup(-288361449)
                    PreviewHelper.preview(instance.component, c, 0)
                    c.end(false)
                }
                else -> throw MapHashing.unexpectedState(-288437734, c, false)
            }
            Unit
        }
        // Emits a box node directly. The modifier, measure policy, key hash and local map are
        // gathered first, and then applied to the node in that order of setters.
        20 -> {
            val c = composer as Composer
            val flags = changed as Int
            if (c.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                val modifier = d_2.e(d_2.c(Modifier, 1.0f), 164)
                // The measure policy is built with Alignment.center, and the spinner is the box's
                // only child.
                val measurePolicy = BoxLayout.boxMeasurePolicy(Alignment.center, false)
                // These four values are captured before startReusableNode and applied only after
                // the node exists.
                val keyHash = c.compoundKeyHash
                val localMap = c.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(c, modifier)
                val factory = NodeOperations.nodeFactory
                // Emit the layout node and apply its policy, locals, key hash and modifier.
                c.startReusableNode()
                // On first composition a node is created from the factory; on later passes the
                // existing node is used. The setters below run in both cases.
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                NodeUpdater.set(c, measurePolicy, NodeOperations.setMeasurePolicy)
                NodeUpdater.set(c, localMap, NodeOperations.setLocalMap)
                val setKeyHash = NodeOperations.setCompositeKeyHash
                // The hash is written only when inserting or when the remembered value differs.
                // For example, a recomposition with an unchanged hash skips CompositeKeys.update.
                if (c.inserting || c.rememberedValue() != keyHash) {
                    CompositeKeys.update(keyHash, c, keyHash, setKeyHash)
                }
                NodeUpdater.set(c, materialized, NodeOperations.setModifier)
                // The spinner is composed after all the setters and before end(true), so it is
                // emitted inside this node's group.
                spinner(null, 2, 24, (c.consume(ThemeTextStyles.localTextStyle) as ThemeColors).accentColor, c, 432, 1)
                // end(true) closes the node opened by startReusableNode. Every end(true) in this
                // class follows a startReusableNode; every replace group is closed with
                // end(false).
                c.end(true)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        // Returns the resolved tab title instead of Unit, so callers using this kind read invoke's
        // result. The changed flags are never read here.
        14 -> {
            // scope must be a ConfigureTab; its title is resolved with the composer.
            val tab = scope as ConfigureTab
            val c = composer as Composer
            c.startReplaceGroup(-1576820526)
            val text = resolveText(tab.title, c)
            c.end(false)
            // The text is returned only after end(false), so the group is closed before the value
            // leaves the branch.
            text
        }
        // Chip row with a label and a drawable: kind 15 uses tradersProfile with ic_users_24. Flag
        // folding and masking by 0xe match the plain chips.
        15 -> {
            val rowScope = scope as ViewState
            val c = composer as Composer
            var flags = changed as Int
            if ((flags and 6) == 0) {
                flags = flags or if (c.changed(rowScope)) 4 else 2
            }
            if (c.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                chipContentRow(
                    rowScope,
                    StringResources.getString(R.string.tradersProfile, c),
                    R.drawable.ic_users_24,
                    null, null, null,
                    c, flags and 0xe, 28
                )
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        // Same chip row as kind 15, using sendPrivateMessage and ic_sent_24.
        16 -> {
            val rowScope = scope as ViewState
            val c = composer as Composer
            var flags = changed as Int
            if ((flags and 6) == 0) {
                flags = flags or if (c.changed(rowScope)) 4 else 2
            }
            if (c.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                chipContentRow(
                    rowScope,
                    StringResources.getString(R.string.sendPrivateMessage, c),
                    R.drawable.ic_sent_24,
                    null, null, null,
                    c, flags and 0xe, 28
                )
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        // Kinds 17, 18 and 19 build the same full-width row of accent text followed by an accent
        // icon. They differ only in string, drawable and content description: copy link, share,
        // and save with the download icon.
        17 -> {
            val c = composer as Composer
            val flags = changed as Int
            if (c.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                val rowModifier = d_2.c(Modifier, 1.0f)
                // The row policy combines the horizontal arrangement with vertical centering, and
                // is read from the composer before the node is started.
                val measurePolicy = RowLayout.rowMeasurePolicy(
                    Arrangements.horizontalArrangement, Alignment.centerVertically, c, 54
                )
                val keyHash = c.compoundKeyHash
                val localMap = c.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(c, rowModifier)
                val factory = NodeOperations.nodeFactory
                // Emit the row node and apply its policy, locals, key hash and modifier.
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                NodeUpdater.set(c, measurePolicy, NodeOperations.setMeasurePolicy)
                NodeUpdater.set(c, localMap, NodeOperations.setLocalMap)
                val setKeyHash = NodeOperations.setCompositeKeyHash
                // Same rule as in kind 20: the key hash is written on insert or when the
                // remembered value differs from compoundKeyHash.
                if (c.inserting || c.rememberedValue() != keyHash) {
                    CompositeKeys.update(keyHash, c, keyHash, setKeyHash)
                }
                NodeUpdater.set(c, materialized, NodeOperations.setModifier)
                // The text gets its own modifier from a_2.q, while the row modifier goes to the
                // node. The icon is composed after the text, so it comes second in the row.
                val textModifier = a_2.q(Modifier, 0.0f, 0.0f, 12, 0.0f, 11)
                val text = StringResources.getString(R.string.copy_link, c)
                val style = (c.consume(FontFamilies.typography) as ThemeTypography).secondaryButtonStyle
                Text(
                    text, textModifier,
                    (c.consume(ThemeTextStyles.localTextStyle) as ThemeColors).accentColor,
                    0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    style, c, 48, 0, 65528
                )
                // The painter is looked up from the drawable resource through the composer; icon
                // and text share the accent color.
                Icon2.Icon(
                    DrawableResources.painterFor(R.drawable.ic_link_24, 0, c), "link icon", null,
                    (c.consume(ThemeTextStyles.localTextStyle) as ThemeColors).accentColor, c, 48, 4
                )
                c.end(true)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        18 -> {
            val c = composer as Composer
            val flags = changed as Int
            if (c.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                val rowModifier = d_2.c(Modifier, 1.0f)
                val measurePolicy = RowLayout.rowMeasurePolicy(
                    Arrangements.horizontalArrangement, Alignment.centerVertically, c, 54
                )
                val keyHash = c.compoundKeyHash
                val localMap = c.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(c, rowModifier)
                val factory = NodeOperations.nodeFactory
                // Emit the row node and apply its policy, locals, key hash and modifier.
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                NodeUpdater.set(c, measurePolicy, NodeOperations.setMeasurePolicy)
                NodeUpdater.set(c, localMap, NodeOperations.setLocalMap)
                val setKeyHash = NodeOperations.setCompositeKeyHash
                if (c.inserting || c.rememberedValue() != keyHash) {
                    CompositeKeys.update(keyHash, c, keyHash, setKeyHash)
                }
                NodeUpdater.set(c, materialized, NodeOperations.setModifier)
                val textModifier = a_2.q(Modifier, 0.0f, 0.0f, 12, 0.0f, 11)
                val text = StringResources.getString(R.string.share, c)
                val style = (c.consume(FontFamilies.typography) as ThemeTypography).secondaryButtonStyle
                Text(
                    text, textModifier,
                    (c.consume(ThemeTextStyles.localTextStyle) as ThemeColors).accentColor,
                    0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    style, c, 48, 0, 65528
                )
                // Identical to kind 17's icon step, except for the share drawable and description.
                Icon2.Icon(
                    DrawableResources.painterFor(R.drawable.ic_share_24, 0, c), "share icon", null,
                    (c.consume(ThemeTextStyles.localTextStyle) as ThemeColors).accentColor, c, 48, 4
                )
                c.end(true)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        19 -> {
            val c = composer as Composer
            val flags = changed as Int
            if (c.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                val rowModifier = d_2.c(Modifier, 1.0f)
                val measurePolicy = RowLayout.rowMeasurePolicy(
                    Arrangements.horizontalArrangement, Alignment.centerVertically, c, 54
                )
                val keyHash = c.compoundKeyHash
                val localMap = c.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(c, rowModifier)
                val factory = NodeOperations.nodeFactory
                // Emit the row node and apply its policy, locals, key hash and modifier.
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                NodeUpdater.set(c, measurePolicy, NodeOperations.setMeasurePolicy)
                NodeUpdater.set(c, localMap, NodeOperations.setLocalMap)
                val setKeyHash = NodeOperations.setCompositeKeyHash
                if (c.inserting || c.rememberedValue() != keyHash) {
                    CompositeKeys.update(keyHash, c, keyHash, setKeyHash)
                }
                NodeUpdater.set(c, materialized, NodeOperations.setModifier)
                val textModifier = a_2.q(Modifier, 0.0f, 0.0f, 12, 0.0f, 11)
                val text = StringResources.getString(R.string.save, c)
                val style = (c.consume(FontFamilies.typography) as ThemeTypography).secondaryButtonStyle
                Text(
                    text, textModifier,
                    (c.consume(ThemeTextStyles.localTextStyle) as ThemeColors).accentColor,
                    0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    style, c, 48, 0, 65528
                )
                // Identical to kind 17's icon step, except for the download drawable and
                // description.
                Icon2.Icon(
                    DrawableResources.painterFor(R.drawable.ic_download_24, 0, c), "download icon", null,
                    (c.consume(ThemeTextStyles.localTextStyle) as ThemeColors).accentColor, c, 48, 4
                )
                c.end(true)
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        // Continue drawn as a chip. Kind 25 shows the same string as plain text in the primary
        // color.
        23 -> {
            val rowScope = scope as ViewState
            val c = composer as Composer
            var flags = changed as Int
            if ((flags and 6) == 0) {
                flags = flags or if (c.changed(rowScope)) 4 else 2
            }
            if (c.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                chipWithLabel(
                    rowScope,
                    StringResources.getString(R.string.continue_action, c),
                    null, null,
                    c, flags and 0xe, 6
                )
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        25 -> {
            val c = composer as Composer
            val flags = changed as Int
            if (c.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                val text = StringResources.getString(R.string.continue_action, c)
                val style = (c.consume(FontFamilies.typography) as ThemeTypography).buttonTextStyle
                // Primary color with buttonTextStyle, the same pairing as the apply text in the
                // else branch.
                Text(
                    text, null,
                    (c.consume(ThemeTextStyles.localTextStyle) as ThemeColors).primaryColor,
                    0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    style, c, 0, 0, 65530
                )
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        // Draws only the calendar icon, with no text. Its muted tint matches the kind 13
        // empty-state text.
        26 -> {
            val c = composer as Composer
            val flags = changed as Int
            if (c.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                Icon2.Icon(
                    DrawableResources.painterFor(R.drawable.ic_calendar_24, 0, c), "expand date picker", null,
                    (c.consume(ThemeTextStyles.localTextStyle) as ThemeColors).mutedColor, c, 48, 4
                )
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            val c = composer as Composer
            val flags = changed as Int
            if (c.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                val text = StringResources.getString(R.string.apply, c)
                val style = (c.consume(FontFamilies.typography) as ThemeTypography).buttonTextStyle
                Text(
                    text, null,
                    (c.consume(ThemeTextStyles.localTextStyle) as ThemeColors).primaryColor,
                    0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    style, c, 0, 0, 65530
                )
            } else {
                c.skipToGroupEnd()
            }
            Unit
        }
    }

    /**
     * Called only by kind 27. It ignores scope, and returns Unit after either drawing the cancel
     * text or skipping its group.
     */
    private fun renderCancelButton(composer: Any?, changed: Any?): Any {
        val c = composer as Composer
        val flags = changed as Int
        if (c.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            val text = StringResources.getString(R.string.cancel, c)
            val style = (c.consume(FontFamilies.typography) as ThemeTypography).secondaryButtonStyle
            Text(
                text, null,
                (c.consume(ThemeTextStyles.localTextStyle) as ThemeColors).secondaryText,
                0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                style, c, 0, 0, 65530
            )
        } else {
            c.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Called only by kind 28. Its output is identical to the kind 0 branch, so a change to one
     * should be repeated in the other to keep both reset texts alike.
     */
    private fun renderResetButton(composer: Any?, changed: Any?): Any {
        val c = composer as Composer
        val flags = changed as Int
        if (c.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            val text = StringResources.getString(R.string.reset, c)
            val style = (c.consume(FontFamilies.typography) as ThemeTypography).buttonTextStyle
            Text(
                text, null,
                (c.consume(ThemeTextStyles.localTextStyle) as ThemeColors).secondaryText,
                0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                style, c, 0, 0, 65530
            )
        } else {
            c.skipToGroupEnd()
        }
        return Unit
    }
}
