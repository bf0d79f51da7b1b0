/*
 * Runs one of several small UI bodies chosen by a fixed integer, so a single class can stand in
 * for many separate content lambdas. Each call gets three untyped arguments, and each branch casts
 * them to what it needs: usually a scope or colors object, a GroupComposer and an Int of change
 * flags. Most branches emit buttons, texts, banners, spacers or a column of texts through the
 * composer. Some return a value instead: ButtonColors, a resolved label string, or a destination
 * screen picked from a navigation entry. Groups opened on the composer are always closed in the
 * same branch, so the composer's group nesting stays balanced.
 */
package app.ui.compose2

import app.animation.AnimatedItemScope
import app.cabinet.affiliate.AffiliateTransferScreenKt
import app.cabinet.demo.DemoReplenishmentScreenKt
import app.cabinet.history.TransactionHistoryScreenKt
import app.cabinet.historyfilter.TransactionHistoryFilterScreenKt
import app.cabinet.internaltransfer.InternalTransferScreenKt
import app.cabinet.root.RootScreenKt
import app.cabinet.ui.AccountReplenishment
import app.cabinet.ui.AccountWithdrawal
import app.cabinet.ui.AffiliateTransfer
import app.cabinet.ui.CabinetDestination
import app.cabinet.ui.CryptoNetworkSelection
import app.cabinet.ui.DemoAccountReplenishment
import app.cabinet.ui.InternalTransfer
import app.cabinet.ui.Root
import app.cabinet.ui.ScreenComposables
import app.cabinet.ui.Support
import app.cabinet.ui.TransactionHistory
import app.cabinet.ui.TransactionHistoryFilter
import app.cabinet.ui.Wallets
import app.composition.GroupComposer
import app.composition.NodeUpdater
import app.crypto.CryptoNetworkSelectionScreenKt
import app.crypto.WalletAction
import app.errors.ComposeErrors
import app.labels.LabelItem
import app.lambdas.ComposableContent
import app.layout.Arrangements
import app.layout.ColumnPolicies
import app.layout.RowItemScope
import app.layouthelpers.LayoutHelpers
import app.listitem.ListItemParts
import app.listitem.scope.ListItemScope
import app.modifier.Alignments
import app.modifier.EmptyModifier
import app.modifier.ModifierMaterializer
import app.nav.NavEntry
import app.node.UiNodeOps
import app.resources.StringResources
import app.screens.ScreenState
import app.state.ChangeTracker
import app.state.ValueHolder
import app.support.SupportScreenKt
import app.text.TextResolver
import app.ui.theme.ColorLocals
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTypography
import app.ui.theme.TypographyLocals
import app.widgets.Texts
import com.litefinance.cabinet.R

/**
 * The index is set once at construction and selects the branch for every later invoke; values 0 to
 * 28 have their own branches, and any other value, including negatives, falls through to the
 * navigation-entry branch.
 */
class ComposableBlock(@JvmField val index: Int) : ComposableContent {
  /**
   * The meaning of stack, where and flags depends on the branch, and each cast throws
   * ClassCastException when the caller passes the wrong type. The return is the branch's value:
   * ButtonColors, a String, or Unit.
   */
  override operator fun invoke(stack: Any?, where: Any?, flags: Any?): Any {
    return when (index) {
      // Branches 0 to 3 and 5 to 8 open a replace group under their own key, close it at once and
      // return the colors they were given, unchanged.
      0 -> {
        val colors = stack as ButtonColors
        val composer = where as GroupComposer
        flags as Int
        composer.startReplaceGroup(1839719761)
        composer.end(false)
        colors
      }
      1 -> {
        val colors = stack as ButtonColors
        val composer = where as GroupComposer
        flags as Int
        composer.startReplaceGroup(-1985516922)
        composer.end(false)
        colors
      }
      2 -> {
        val colors = stack as ButtonColors
        val composer = where as GroupComposer
        flags as Int
        composer.startReplaceGroup(238427653)
        composer.end(false)
        colors
      }
      3 -> {
        val colors = stack as ButtonColors
        val composer = where as GroupComposer
        flags as Int
        composer.startReplaceGroup(1608096403)
        composer.end(false)
        colors
      }
      4 -> {
        val scope = stack as ButtonScope
        val composer = where as GroupComposer
        var changed = flags as Int
        // When bits 1 and 2 (mask 6) are both clear, the caller has not said whether the scope
        // changed, so the composer is asked. It records 4 if the scope changed and 2 if it did
        // not. For example, flags 0 with an unchanged scope becomes 2.
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // The body runs unless the masked flags equal exactly 18, that is, bit 1 (unchanged scope)
        // and bit 4 are set and bit 0 is clear. Example: 2 and 0x13 is 2, which is not 18, so it
        // runs. Flags 18 give 18 and 0x13 = 18, so the decision is left to shouldExecute with
        // false. On the skip path skipToGroupEnd keeps the group structure intact.
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
          // Only the scope's change bits (mask 0xe) are forwarded, so the callee sees the same
          // changed or unchanged state for its scope parameter.
          CabinetComposables.ButtonIcon(scope, R.drawable.ic_chevron_down_24, null, composer, changed and 0xe)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      5 -> {
        val colors = stack as ButtonColors
        val composer = where as GroupComposer
        flags as Int
        composer.startReplaceGroup(-1689564876)
        composer.end(false)
        colors
      }
      6 -> {
        val colors = stack as ButtonColors
        val composer = where as GroupComposer
        flags as Int
        composer.startReplaceGroup(1502336514)
        composer.end(false)
        colors
      }
      7 -> {
        val colors = stack as ButtonColors
        val composer = where as GroupComposer
        flags as Int
        composer.startReplaceGroup(580737679)
        composer.end(false)
        colors
      }
      8 -> {
        val colors = stack as ButtonColors
        val composer = where as GroupComposer
        flags as Int
        composer.startReplaceGroup(1765693769)
        composer.end(false)
        colors
      }
      9 -> {
        val scope = stack as ListItemScope
        val composer = where as GroupComposer
        var changed = flags as Int
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
          // Branches 9 and 10 are the same. The extra 0x30 is OR-ed onto the forwarded scope bits
          // before ListItemParts.Content is called.
          ListItemParts.Content(scope, composer, (changed and 0xe) or 0x30)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      10 -> {
        val scope = stack as ListItemScope
        val composer = where as GroupComposer
        var changed = flags as Int
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
          ListItemParts.Content(scope, composer, (changed and 0xe) or 0x30)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      11 -> {
        val scope = stack as ButtonScope
        val composer = where as GroupComposer
        var changed = flags as Int
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
          // The retry label is resolved through StringResources with the composer, so the composer
          // supplies the text lookup for the current configuration.
          CabinetComposables.ButtonText(scope, StringResources.get(R.string.tryAgain, composer), null, null, composer, changed and 0xe, 6)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      12 -> {
        stack as RowItemScope
        val composer = where as GroupComposer
        val changed = flags as Int
        // Row-scope branches never query the scope's change state. They use only bit 0 and mask
        // 0x11, so the body is handed to shouldExecute as skippable only when the flags are
        // exactly 16 under that mask.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          CommonComposables.Chevron(0L, composer, 0, 1)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      13 -> {
        stack as RowItemScope
        val composer = where as GroupComposer
        val changed = flags as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          // A selection mark followed by fixed English text, with no string resource.
          CabinetComposables.SelectionMark(0, composer)
          Texts.Text("Selected item", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
              131070)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      14 -> {
        stack as RowItemScope
        val composer = where as GroupComposer
        val changed = flags as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          // Column layout node holding the title and its description
          val policy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
          // The compound key hash and the current locals are read before the node is opened, then
          // written into the node below.
          val keyHash = composer.compoundKeyHash
          val locals = composer.currentLocals()
          val modifier = ModifierMaterializer.materialize(composer, EmptyModifier.instance)
          val factory = UiNodeOps.constructor
          // A new layout node is created only while the composer is inserting. Otherwise the
          // existing node at this position is reused, and the setters that follow update it.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          // Measure policy and locals are applied right after the node is opened, before the key
          // hash and modifier. All of them target the node just started.
          NodeUpdater.set(composer, policy, UiNodeOps.setMeasurePolicy)
          NodeUpdater.set(composer, locals, UiNodeOps.setLocals)
          val setKeyHash = UiNodeOps.setKeyHash
          // The key hash is written only on first insertion or when it differs from the remembered
          // value. For example, an unchanged hash on recomposition skips updateKeyHash entirely.
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            LayoutHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
          }
          NodeUpdater.set(composer, modifier, UiNodeOps.setModifier)
          Texts.Text("Trade currency", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
              131070)
          // The description differs from the title only in taking its style from the theme
          // typography's descriptionStyle, read through the composer.
          Texts.Text("trade currency description", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
              (composer.consume(TypographyLocals.typography) as ThemeTypography).descriptionStyle, composer, 6, 0, 65534)
          // Closes the node opened by startReusableNode, after both texts have been emitted as its
          // children.
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      15 -> {
        stack as RowItemScope
        val composer = where as GroupComposer
        val changed = flags as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          val colorsLocal = ColorLocals.colors
          // The theme colors are read once for the text and again for the chevron, so both draw in
          // the same contentColor.
          Texts.Text("EUR", null, (composer.consume(colorsLocal) as ThemeColors).contentColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
              composer, 6, 0, 131066)
          CommonComposables.Chevron((composer.consume(colorsLocal) as ThemeColors).contentColor, composer, 0, 0)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      16 -> {
        val scope = stack as ButtonScope
        val composer = where as GroupComposer
        var changed = flags as Int
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
          // A fixed "Label" string is passed, and 0x30 is OR-ed onto the forwarded scope bits,
          // unlike the resource-based button texts in the other branches.
          CabinetComposables.ButtonText(scope, "Label", null, null, composer, (changed and 0xe) or 0x30, 6)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      17 -> {
        val colors = stack as ButtonColors
        val composer = where as GroupComposer
        flags as Int
        composer.startReplaceGroup(2093062228)
        val colorsLocal = ColorLocals.colors
        // Returns a copy of the given colors with two of its slots set to the theme's buttonColor.
        // The zero arguments and the 493 mask go to ButtonColors.copyWith unchanged. The copy is
        // made inside the replace group and returned after the group is closed.
        val updated = ButtonColors.copyWith(colors, 0L, (composer.consume(colorsLocal) as ThemeColors).buttonColor, 0L,
            (composer.consume(colorsLocal) as ThemeColors).buttonColor, 0L, 493)
        composer.end(false)
        updated
      }
      18 -> {
        // This branch takes no composer. The second and third arguments are value holders rather
        // than a composer and flags.
        val tracker = stack as ChangeTracker
        val previous = where as ValueHolder
        val current = flags as ValueHolder
        // Passes the old value first and the new value second to the tracker's onChange callback.
        tracker.onChange.invoke(previous.value, current.value)
        Unit
      }
      19 -> {
        stack as AnimatedItemScope
        val composer = where as GroupComposer
        val changed = flags as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          // The banner title and subtitle both come from string resources. It uses the accent tone
          // and an information icon, and every other optional argument is null or false.
          CabinetComposables.Banner(StringResources.get(R.string.unverifiedCard_banner_title, composer),
              StringResources.get(R.string.unverifiedCard_banner_subtitle, composer), Tone.Accent, null, false, false,
              R.drawable.ic_information_bulk_24, null, null, null, null, composer, 384, 0, 1976)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      20 -> {
        stack as AnimatedItemScope
        val composer = where as GroupComposer
        val changed = flags as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          // Branches 20 and 21 both insert the same 24-unit vertical gap.
          CommonComposables.VerticalSpace(24, null, composer, 6)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      21 -> {
        stack as AnimatedItemScope
        val composer = where as GroupComposer
        val changed = flags as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          CommonComposables.VerticalSpace(24, null, composer, 6)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      22 -> {
        val scope = stack as ButtonScope
        val composer = where as GroupComposer
        var changed = flags as Int
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
          // Branches 22, 23, 24, 27 and 28 follow the button-text pattern of branch 11 and differ
          // only in the string resource shown.
          CabinetComposables.ButtonText(scope, StringResources.get(R.string.activate_trader_requirements_screen_action_button, composer), null,
              null, composer, changed and 0xe, 6)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      23 -> {
        val scope = stack as ButtonScope
        val composer = where as GroupComposer
        var changed = flags as Int
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
          CabinetComposables.ButtonText(scope, StringResources.get(R.string.done, composer), null, null, composer, changed and 0xe, 6)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      24 -> {
        val scope = stack as ButtonScope
        val composer = where as GroupComposer
        var changed = flags as Int
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
          CabinetComposables.ButtonText(scope, StringResources.get(R.string.tradersProfile, composer), null, null, composer, changed and 0xe, 6)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      25 -> {
        val item = stack as LabelItem
        val composer = where as GroupComposer
        flags as Int
        composer.startReplaceGroup(704075228)
        // Resolves the label item's text inside its own replace group. The resulting string is the
        // branch's return value.
        val text = TextResolver.resolve(item.text, composer)
        composer.end(false)
        text
      }
      26 -> {
        stack as ScreenState
        where as ScreenState
        flags as Unit
        Unit
      }
      27 -> {
        val scope = stack as ButtonScope
        val composer = where as GroupComposer
        var changed = flags as Int
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
          CabinetComposables.ButtonText(scope, StringResources.get(R.string.payment_emptyState_needTopUp_actionTitle, composer), null, null, composer,
              changed and 0xe, 6)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      28 -> {
        val scope = stack as ButtonScope
        val composer = where as GroupComposer
        var changed = flags as Int
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
          CabinetComposables.ButtonText(scope, StringResources.get(R.string.copyingSetup_startCopying_button, composer), null, null, composer,
              changed and 0xe, 6)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      else -> {
        // Reached for every index not listed above. The entry's destination must be a
        // CabinetDestination, or the cast throws before any group is opened.
        val entry = stack as NavEntry
        val composer = where as GroupComposer
        flags as Int
        // Renders the screen for the cabinet destination of this entry
        val destination = entry.destination as CabinetDestination
        when (destination) {
          is AccountReplenishment -> {
            // Each destination type is wrapped in a replace group with its own key. Moving from
            // one destination to another therefore changes the group key at this position.
            composer.startReplaceGroup(-221115952)
            ScreenComposables.AccountReplenishmentScreen(destination.params, composer, 0)
            composer.end(false)
          }
          is AccountWithdrawal -> {
            composer.startReplaceGroup(-221113331)
            ScreenComposables.AccountWithdrawalScreen(destination.params, composer, 0)
            composer.end(false)
          }
          is AffiliateTransfer -> {
            composer.startReplaceGroup(-221110794)
            AffiliateTransferScreenKt.AffiliateTransferScreen(destination.params, composer, 0)
            composer.end(false)
          }
          is DemoAccountReplenishment -> {
            composer.startReplaceGroup(-221107747)
            DemoReplenishmentScreenKt.DemoReplenishmentScreen(destination.params, composer, 0)
            composer.end(false)
          }
          is InternalTransfer -> {
            composer.startReplaceGroup(-221104747)
            InternalTransferScreenKt.InternalTransferScreen(destination.params, composer, 0)
            composer.end(false)
          }
          is Root -> {
            composer.startReplaceGroup(-221102383)
            RootScreenKt.RootScreen(destination.params, composer, 0)
            composer.end(false)
          }
          is Support -> {
            composer.startReplaceGroup(-221100056)
            SupportScreenKt.SupportScreen(destination.params, composer, 0)
            composer.end(false)
          }
          is CryptoNetworkSelection -> {
            composer.startReplaceGroup(-221097315)
            // The destination's isWithdrawal flag picks the wallet action: true gives Withdrawal
            // and false gives Deposit. That action and the params are passed to the selection
            // screen.
            CryptoNetworkSelectionScreenKt.CryptoNetworkSelectionScreen(
                if (destination.isWithdrawal) WalletAction.Withdrawal else WalletAction.Deposit, destination.params, composer, 0, 0)
            composer.end(false)
          }
          is TransactionHistory -> {
            composer.startReplaceGroup(-221088297)
            TransactionHistoryScreenKt.TransactionHistoryScreen(destination.params, composer, 0)
            composer.end(false)
          }
          is TransactionHistoryFilter -> {
            composer.startReplaceGroup(-221085219)
            TransactionHistoryFilterScreenKt.TransactionHistoryFilterScreen(destination.params, composer, 0)
            composer.end(false)
          }
          is Wallets -> {
            composer.startReplaceGroup(-221082518)
            ScreenComposables.WalletsScreen(destination.params, composer, 0)
            composer.end(false)
          }
          else -> throw ComposeErrors.noBranchMatched(-221117573, composer, false)
        }
        Unit
      }
    }
  }
}
