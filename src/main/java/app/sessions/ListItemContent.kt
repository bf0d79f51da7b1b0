/*
 * Draws one row of a rounded lazy list, and the constructor's variant value picks which of twelve
 * row kinds it is: eleven numbered cases plus a fallback for any other value. Each case either
 * runs inline in invoke or goes to one of four private row methods. Except case 8, a case reads
 * its element from items at the given index, its list shape from second and its list size from
 * first, while third and fourth carry that list's state, callbacks or padding. Each case first
 * widens the caller's change mask with its own checks of the item scope and the index, and skips
 * the row when both are unchanged. Otherwise it works out and remembers a per-row outline and a
 * click object, then emits the row with every group it opens closed again before returning.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.sessions

import accounts.AccountItem
import accountsui.AccountRows
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import applier.NodeUpdater
import base.ArityLambda
import callbacks.QuadFunction
import checks.Checks
import clicks.IndexedClick
import com.litefinance.cabinet.R
import app.ui2.AccountSelectorItems
import app.ui2.ComposeBlocks
import app.ui2.ShapeFactory
import app.ui2.Surface2
import composables.ComposableBlock
import app.dashboard.model.Country
import countrypicker.CountryActions
import countrypicker.CountryClick
import countrypicker.CountryScreenState
import entries.GroupEntry
import entries.ListEntry
import entries.SingleEntry
import entriesui.EntryRows
import entriesui.VariantClick
import errors.ComposeErrors
import filters.ItemPredicate
import formats.DisplayFormat
import graphics.BasicShapes
import graphics.OutlineShape
import groups.GroupEnds
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import lambdas.PairLambda
import languages.LanguageOption
import languages.LanguageState
import layout.ColumnPolicies
import layout.ColumnPolicy
import layout.PaddingSpec
import layout.RowPolicies
import layout.RowPolicy
import layout.RowScopeImpl
import layout.SpacedArrangement
import layout.Spacing
import lazylist.ItemScope
import app.screen3.Icon2
import app.screen3.TextKt
import modifiers.Alignments
import modifiers.ModifierMaterializer
import modifiers.ModifierRoot
import modifiers.UiModifier
import modifiers.VerticalAlign
import nodes.NodeConstructor
import nodes.NodeOps
import nodes.NodeSetter
import notificationdata.NotificationEntry
import notifications.NotificationActions
import notifications.NotificationState
import notificationsui.NotificationRows
import options.OptionItem
import painters.PainterLoader
import payments.PaymentEntry
import paymentsui.PaymentRows
import periods.PeriodActions
import periods.PeriodRows
import periods.PeriodState
import periodtypes.PeriodType
import picker.PickerActions
import picker.PickerState
import pickeroptions.PickerOption
import app.task.ComposeUtils
import runtime.ComposerConstants
import runtime.ComposerHandle
import runtime.DynamicLocal
import app.task.EmptyMarker
import runtime.LocalValueMap
import runtime.StaticLocal
import shapes.CornerSizeValue
import shapes.RoundedShape
import symbols.SymbolItem
import symbols.SymbolSelection
import symbolsui.SymbolRows
import textstyle.TextAlignment
import app.ui.theme.ThemeColors
import theme.ThemeLocals
import app.ui.theme.ThemeTextStyles
import theme.TypographyLocals
import typography.TypeStyle
import app.ui.compose2.ButtonKt
import app.ui.compose2.ComposeComponentsKt
import withdrawal.WithdrawalMethodItem
import app.withdrawal.WithdrawalMethods
import withdrawalui.WithdrawalMethodRows

/**
 * Row content of the rounded lazy lists; [variant] selects which list the row belongs to.
 * In a list of several rows the first row keeps the top corners of the list shape,
 * the last row its bottom corners and the rows between are drawn as rectangles.
 */
class ListItemContent(
    @JvmField val items: List<*>,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val variant: Int
) : ArityLambda(4), QuadFunction {

    /**
     * Variant 5 row. A clickable surface in the per-row shape holds a weighted column with the
     * option's title and subtitle, followed by a checkmark when fourth equals this option. The
     * callback comes from third, the list used for the corner choice from first and the base shape
     * from second. The click object is built from the callback and the option and is remembered
     * across passes.
     */
    private fun optionRow(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val baseShape = second as RoundedShape
        var itemShape: Any = baseShape
        val itemScope = scopeArg as ItemScope
        val index = (indexArg as Number).toInt()
        val composer = composerArg as ComposerHandle
        val changed = (changedArg as Number).toInt()
        // The callback for this variant sits in third; other variants keep theirs in fourth, so
        // the slot a value arrives in depends on the variant.
        val onSelect = third as Function1<*, *>
        val allItems = first as List<*>
        val dirty: Int
        // Bits 1 and 2 (mask 6) describe the item scope. When the caller left them zero, the
        // composer is asked and adds 4 if the scope differs from the last pass or 2 if it is the
        // same; otherwise the caller's bits are kept as they are.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Bits 4 and 5 (mask 0x30) do the same for the index: 32 when it changed, 16 when it is
        // the same. These are filled in only when the caller passed zero there.
        val flags = if ((changed and 0x30) == 0) dirty or (if (composer.changedInt(index)) 32 else 16) else dirty
        // The second argument is false only when flags masked with 0x93 equal 146: scope same (2),
        // index same (16), the 0x80 bit set and bit 0 clear. For example, flags 146 gives false,
        // while flags 162 (index changed, 32 instead of 16) masks to 130 and gives true.
        if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
            val element = items[index]
            val itemFlags = flags and 0x7e
            // Opens the outer group of the row. In this method no matching end appears before the
            // GroupEnds.close call at the end of the branch.
            composer.startReplaceGroup(-230900016)
            val size = allItems.size
            // True straight away when the index bits say 32. With plain 16 the xor gives 32, which
            // is not above 32, so the result is false without asking the composer. Only when the
            // 0x40 bit is also set (0x50 xor 0x30 = 0x60) is the composer asked about the index.
            val indexChanged = ((flags and 0x70) xor 0x30) > 32 && composer.changedInt(index) || (flags and 0x30) == 32
            // The non-short-circuit or makes sure the size comparison is made on every pass,
            // whichever way the index check came out, so a list that grows or shrinks also
            // reshapes its rows.
            val shapeInvalid = composer.changedInt(size) or indexChanged
            var rememberedShape = composer.rememberedValue()
            val empty: EmptyMarker = ComposerConstants.empty
            // The shape is recomputed when the size or index changed, or on a first pass, when the
            // stored slot still holds the empty marker.
            if (shapeInvalid || rememberedShape === empty) {
                // A one-row list keeps baseShape unchanged, so that single row gets all four
                // rounded corners.
                if (allItems.size != 1) {
                    // Example with three rows: index 0 gets the top-rounded copy, index 1 the
                    // plain rectangle and index 2 the bottom-rounded copy. With two rows, index 1
                    // is the last row and takes the bottom-rounded branch.
                    if (index == 0) {
                        val zeroCorner: CornerSizeValue = ShapeFactory.cornerSize(0)
                        // Zero corners go in the two later corner slots and the two earlier slots
                        // stay null, so the copy keeps those corners from baseShape.
                        itemShape = RoundedShape.copy(baseShape, null, null, ShapeFactory.cornerSize(0), zeroCorner, 3)
                    } else if (index == allItems.size - 1) {
                        // The mirror of the first-row case: the two earlier corner slots are
                        // zeroed and the two later ones stay null and come from baseShape.
                        itemShape = RoundedShape.copy(baseShape, ShapeFactory.cornerSize(0), ShapeFactory.cornerSize(0), null, null, 12)
                    } else {
                        // Rows strictly between the first and last have no rounded corners, so
                        // stacked rows join without gaps at the corners.
                        itemShape = BasicShapes.rectangle
                    }
                }
                // The shape is stored so that later passes with the same size and index reuse this
                // object instead of building a new copy.
                composer.updateRememberedValue(itemShape)
                rememberedShape = itemShape
            }
            // Both the RoundedShape copies and the rectangle are read back as OutlineShape, so
            // whatever is stored in this slot must be one, or this cast throws.
            val shape = rememberedShape as OutlineShape
            // Moves the item bits three places left so the index bits land at 0x180, the next
            // parameter slot. For example, index bits 0x20 become 0x100 (256), and index bits 0x10
            // become 0x80.
            val rowFlags = (flags and 0xe) or ((itemFlags shl 3) and 0x380)
            val option = element as OptionItem
            composer.startReplaceGroup(2120235031)
            val modifier: UiModifier = androidx.compose.foundation.lazy.a_2.d(itemScope, ModifierRoot.empty)
            val colorsLocal: DynamicLocal = ThemeLocals.colors
            val background = (composer.consume(colorsLocal) as ThemeColors).surfaceColor
            // The click object is rebuilt when either the callback or the option instance changes.
            // Otherwise the remembered one is reused, so the clickable modifier receives the same
            // click object across passes.
            val clickInvalid = composer.changed(onSelect) or composer.changedInstance(option)
            var onClick = composer.rememberedValue()
            if (clickInvalid || onClick === empty) {
                onClick = PairLambda(5, onSelect, option)
                composer.updateRememberedValue(onClick)
            }
            // The surface is drawn in the theme's surface color and clipped to the per-row shape
            // chosen above. Tapping it runs the remembered click.
            val clickableModifier = Surface2.backgroundClickable(modifier, background, shape, false, onClick as Function0<Unit>, 12)
            val dividerColor = (composer.consume(colorsLocal) as ThemeColors).dividerColor
            // Repeats the index test on the shifted bits: 0x100 alone gives 1 directly. 0x80 xor
            // 0x180 is 256, which is not above 256, so 0x80 gives 0 unless the 0x200 bit asks the
            // composer.
            val indexDirty = if (((rowFlags and 0x380) xor 0x180) > 256 && composer.changedInt(index) || (rowFlags and 0x180) == 256) 1 else 0
            var showDivider = composer.rememberedValue()
            if (indexDirty != 0 || showDivider === empty) {
                // The first row draws no divider; every later row draws one, which separates it
                // from the row above.
                showDivider = index != 0
                composer.updateRememberedValue(showDivider)
            }
            val dividedModifier = ButtonKt.dividerIf(clickableModifier, dividerColor, showDivider as Boolean)
            // The same 12 is used as the second padding value and as the gap between the row's
            // children.
            val spacing = 12f
            val paddedModifier = androidx.compose.foundation.layout.a_2.n(dividedModifier, 16f, spacing)
            val arrangement: SpacedArrangement = Spacing.spacedBy(spacing)
            val centerVertically: VerticalAlign = Alignments.centerVertically
            // The row places its children 12 apart and centers them vertically. The composer and
            // the value 54 are passed through to the policy builder.
            val rowPolicy: RowPolicy = RowPolicies.rowMeasurePolicy(arrangement, centerVertically, composer, 54)
            val rowHash = composer.compoundKeyHash
            val rowLocals: LocalValueMap = composer.currentLocalMap()
            val rowModifier = ModifierMaterializer.materialize(composer, paddedModifier)
            val constructor: NodeConstructor = NodeOps.constructor
            // Emits the row's layout node. On insertion a new node is created from the
            // constructor, otherwise the existing node is reused, and then measure policy, locals,
            // key hash and modifier are set in that order.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setPolicy: NodeSetter = NodeOps.setMeasurePolicy
            ComposeUtils.setNodeValue(composer, rowPolicy, setPolicy)
            val setLocals: NodeSetter = NodeOps.setLocals
            ComposeUtils.setNodeValue(composer, rowLocals, setLocals)
            val setHash: NodeSetter = NodeOps.setKeyHash
            // The key hash is written only on insertion or when the stored value differs, so an
            // unchanged row skips that update.
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                NodeUpdater.updateCompoundHash(rowHash, composer, rowHash, setHash)
            }
            val setModifier: NodeSetter = NodeOps.setModifier
            ComposeUtils.setNodeValue(composer, rowModifier, setModifier)
            // The literal weight 1.0 passes this check, so the throw is reached only if the weight
            // below is edited to zero or less.
            if (!(1.0f > 0.0)) {
                Checks.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // Weight 1 with the true flag makes the text column take the row's remaining width, so
            // the checkmark that follows sits at the row's end.
            val weightElement = LayoutWeightElement(1.0f, true)
            // The title and subtitle are stacked 4 apart and aligned to the start, inside a second
            // reusable node built the same way as the row node.
            val columnPolicy: ColumnPolicy = ColumnPolicies.columnMeasurePolicy(Spacing.spacedBy(4f), Alignments.start, composer, 6)
            val columnHash = composer.compoundKeyHash
            val columnLocals: LocalValueMap = composer.currentLocalMap()
            val columnModifier = ModifierMaterializer.materialize(composer, weightElement)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeUtils.setNodeValue(composer, columnPolicy, setPolicy)
            ComposeUtils.setNodeValue(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                NodeUpdater.updateCompoundHash(columnHash, composer, columnHash, setHash)
            }
            ComposeUtils.setNodeValue(composer, columnModifier, setModifier)
            // The title uses the theme's title style and title color, and the subtitle below uses
            // the body style and text color.
            val title = option.title
            val typographyLocal: StaticLocal = TypographyLocals.typography
            val titleStyle: TypeStyle = (composer.consume(typographyLocal) as ThemeTextStyles).titleStyle
            TextKt.text(title, null, (composer.consume(colorsLocal) as ThemeColors).titleColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65530)
            val subtitle = option.subtitle
            val bodyStyle: TypeStyle = (composer.consume(typographyLocal) as ThemeTextStyles).bodyStyle
            TextKt.text(subtitle, null, (composer.consume(colorsLocal) as ThemeColors).textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530)
            // Closes the column node opened above, leaving the row node and the two outer groups
            // open.
            composer.end(true)
            // Uses equals, so an equal option instance also gets the checkmark. A null fourth
            // shows no checkmark on any row.
            if ((fourth as OptionItem?) == option) {
                // The two branches open groups with different keys, so switching a row between
                // checked and unchecked replaces this group instead of reusing its slots for the
                // other shape.
                composer.startReplaceGroup(42027580)
                val alignElement = VerticalAlignElement(centerVertically)
                // The checkmark is centered vertically in the row and tinted with the accent
                // color.
                Icon2.icon(PainterLoader.load(R.drawable.ic_checkmark_20, 0, composer), null, alignElement, (composer.consume(colorsLocal) as ThemeColors).accentColor, composer, 48, 0)
            } else {
                composer.startReplaceGroup(38864929)
            }
            composer.end(false)
            // No other end call follows in this branch, so the row node and the two replace groups
            // opened earlier are left for this call to close.
            GroupEnds.close(composer, true, false, false)
        } else {
            // With scope and index unchanged, the previous output of the row is kept and none of
            // the body above runs.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Variant 7 row. It shows a withdrawal method in the per-row shape, passes the method and
     * whether it is selected to WithdrawalMethodRows.row, and builds the click from the callback
     * in fourth and the method. Third must hold the WithdrawalMethods value that decides
     * selection.
     */
    private fun withdrawalRow(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val baseShape = second as RoundedShape
        var itemShape: Any = baseShape
        val itemScope = scopeArg as ItemScope
        val index = (indexArg as Number).toInt()
        val composer = composerArg as ComposerHandle
        val changed = (changedArg as Number).toInt()
        val onSelect = fourth as Function1<*, *>
        val allItems = first as List<*>
        var dirty: Int
        // The same scope and index mask widening as the other rows: 4 or 2 for the scope when the
        // caller left it unset, then 32 or 16 for the index.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
        }
        // The divider flag used for rows after the first one.
        val dividerDefault = true
        // Skips the row under the same 146 test as the option row.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val element = items[index]
            composer.startReplaceGroup(-230900016)
            val size = allItems.size
            // The index test used to invalidate the remembered shape; bits 0x20 make it true
            // without asking the composer.
            val indexChanged = ((dirty and 0x70) xor 0x30) > 32 && composer.changedInt(index) || (dirty and 0x30) == 32
            val shapeInvalid = composer.changedInt(size) or indexChanged
            var rememberedShape = composer.rememberedValue()
            val empty: EmptyMarker = ComposerConstants.empty
            if (shapeInvalid || rememberedShape === empty) {
                // The same corner rule as the other rows: one row keeps baseShape, index 0 and the
                // last index get half-rounded copies, and the middle rows get the rectangle.
                if (allItems.size != 1) {
                    if (index == 0) {
                        val zeroCorner: CornerSizeValue = ShapeFactory.cornerSize(0)
                        itemShape = RoundedShape.copy(baseShape, null, null, ShapeFactory.cornerSize(0), zeroCorner, 3)
                    } else if (index == allItems.size - 1) {
                        itemShape = RoundedShape.copy(baseShape, ShapeFactory.cornerSize(0), ShapeFactory.cornerSize(0), null, null, 12)
                    } else {
                        itemShape = BasicShapes.rectangle
                    }
                }
                // Stores the new shape so that unchanged passes read it back instead of rebuilding
                // it.
                composer.updateRememberedValue(itemShape)
                rememberedShape = itemShape
            }
            val shape = rememberedShape as OutlineShape
            val method = element as WithdrawalMethodItem
            composer.startReplaceGroup(2003208174)
            // Selection is worked out on every pass that is not skipped, from the
            // WithdrawalMethods value in third.
            val selected = method.isSelected(third as WithdrawalMethods)
            val modifier: UiModifier = androidx.compose.foundation.lazy.a_2.d(itemScope, ModifierRoot.empty)
            val colorsLocal: DynamicLocal = ThemeLocals.colors
            val background = (composer.consume(colorsLocal) as ThemeColors).surfaceColor
            // The click is rebuilt when the callback or the method instance changes.
            val clickInvalid = composer.changed(onSelect) or composer.changedInstance(method)
            var onClick = composer.rememberedValue()
            if (clickInvalid || onClick === empty) {
                onClick = PairLambda(10, onSelect, method)
                composer.updateRememberedValue(onClick)
            }
            // The divider is shown for index 1 and above; index 0 gives false. The divider,
            // colored surface and click are all wrapped into one modifier handed to the row.
            WithdrawalMethodRows.row(method, selected,
                    ButtonKt.dividerIf(Surface2.backgroundClickable(modifier, background, shape, false, onClick as Function0<Unit>, 12), (composer.consume(colorsLocal) as ThemeColors).dividerColor,
                    if (index <= 0) false else dividerDefault), composer, 0)
            // The two end calls close the inner and outer replace groups opened above, in reverse
            // order.
            composer.end(false)
            composer.end(false)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Variant 9 row. It draws a payment entry on a surface in the per-row shape, with no click of
     * its own. The action callback comes from third and goes into PaymentRows.row, while fourth
     * must be the PaddingSpec applied to the row.
     */
    private fun paymentRow(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val baseShape = second as RoundedShape
        var itemShape: Any = baseShape
        val itemScope = scopeArg as ItemScope
        val index = (indexArg as Number).toInt()
        val composer = composerArg as ComposerHandle
        val changed = (changedArg as Number).toInt()
        val allItems = first as List<*>
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
        }
        val dividerDefault = true
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val element = items[index]
            // Keeps the scope and index bits (mask 0x7e) so they can be shifted into the next slot
            // for the divider check.
            val itemFlags = dirty and 0x7e
            composer.startReplaceGroup(-230900016)
            val size = allItems.size
            // True for index bits 0x20. Plain 0x10 gives false without a composer call, which
            // keeps the remembered shape in place.
            val indexChanged = ((dirty and 0x70) xor 0x30) > 32 && composer.changedInt(index) || (dirty and 0x30) == 32
            val shapeInvalid = composer.changedInt(size) or indexChanged
            var rememberedShape = composer.rememberedValue()
            val empty: EmptyMarker = ComposerConstants.empty
            if (shapeInvalid || rememberedShape === empty) {
                if (allItems.size != 1) {
                    if (index == 0) {
                        val zeroCorner: CornerSizeValue = ShapeFactory.cornerSize(0)
                        itemShape = RoundedShape.copy(baseShape, null, null, ShapeFactory.cornerSize(0), zeroCorner, 3)
                    } else if (index == allItems.size - 1) {
                        itemShape = RoundedShape.copy(baseShape, ShapeFactory.cornerSize(0), ShapeFactory.cornerSize(0), null, null, 12)
                    } else {
                        itemShape = BasicShapes.rectangle
                    }
                }
                composer.updateRememberedValue(itemShape)
                rememberedShape = itemShape
            }
            val shape = rememberedShape as OutlineShape
            // Example: with index bits 0x10 the shifted value is 0x80, and with 0x20 it is 0x100,
            // which the divider check below treats as changed.
            val rowFlags = (dirty and 0xe) or ((itemFlags shl 3) and 0x380)
            val entry = element as PaymentEntry
            composer.startReplaceGroup(3629303)
            // The callback is cast without checking its parameter types; a wrong value in third
            // fails only when PaymentRows.row calls it.
            val onAction = third as Function2<Any?, Any?, Unit>
            // The padding from fourth is applied to the row's modifier before the background and
            // shape are added.
            val modifier: UiModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d_2.c(ModifierRoot.empty,
                    1.0f), fourth as PaddingSpec)
            val colorsLocal: DynamicLocal = ThemeLocals.colors
            // No click lambda is given here, so the surface only gets its color and shape; taps
            // are handled through the action callback inside PaymentRows.row.
            val backgroundModifier = Surface2.backgroundClickable(modifier, (composer.consume(colorsLocal) as ThemeColors).surfaceColor, shape, false, null, 28)
            val dividerColor = (composer.consume(colorsLocal) as ThemeColors).dividerColor
            // Recomputes the divider only when the shifted index bits report a change, or when the
            // composer is asked through the 0x200 bit and reports one.
            val indexDirty = if (((rowFlags and 0x380) xor 0x180) > 256 && composer.changedInt(index) || (rowFlags and 0x180) == 256) 1 else 0
            var showDivider = composer.rememberedValue()
            if (indexDirty != 0 || showDivider === empty) {
                // Index 0 stores false and later rows store true; the stored Boolean is reused
                // while the index is unchanged.
                showDivider = if (index == 0) false else dividerDefault
                composer.updateRememberedValue(showDivider)
            }
            // The divider is added on top of the background modifier, and the whole chain goes to
            // the payment row.
            PaymentRows.row(entry, onAction, ButtonKt.dividerIf(backgroundModifier, dividerColor, showDivider as Boolean), composer, 0)
            composer.end(false)
            composer.end(false)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Variant 10 row. It shows a ListEntry as either a single row or a group row, with padding
     * from third and the selection callback from fourth. A ListEntry that is neither SingleEntry
     * nor GroupEntry makes the method throw.
     */
    private fun entryRow(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val baseShape = second as RoundedShape
        var itemShape: Any = baseShape
        val itemScope = scopeArg as ItemScope
        val index = (indexArg as Number).toInt()
        val composer = composerArg as ComposerHandle
        val changed = (changedArg as Number).toInt()
        val onSelect = fourth as Function1<*, *>
        val allItems = first as List<*>
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
        }
        val dividerDefault = true
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val element = items[index]
            composer.startReplaceGroup(-230900016)
            val size = allItems.size
            // Here the index test comes first and the size check is joined with a
            // non-short-circuit or, so the size comparison is still made on every pass.
            val shapeInvalid = (((dirty and 0x70) xor 0x30) > 32 && composer.changedInt(index) || (dirty and 0x30) == 32) or composer.changedInt(size)
            var rememberedShape = composer.rememberedValue()
            val empty: EmptyMarker = ComposerConstants.empty
            if (shapeInvalid || rememberedShape === empty) {
                if (allItems.size != 1) {
                    if (index == 0) {
                        val zeroCorner: CornerSizeValue = ShapeFactory.cornerSize(0)
                        itemShape = RoundedShape.copy(baseShape, null, null, ShapeFactory.cornerSize(0), zeroCorner, 3)
                    } else if (index == allItems.size - 1) {
                        itemShape = RoundedShape.copy(baseShape, ShapeFactory.cornerSize(0), ShapeFactory.cornerSize(0), null, null, 12)
                    } else {
                        itemShape = BasicShapes.rectangle
                    }
                }
                composer.updateRememberedValue(itemShape)
                rememberedShape = itemShape
            }
            val shape = rememberedShape as OutlineShape
            val entry = element as ListEntry
            composer.startReplaceGroup(758963025)
            val padding = third as PaddingSpec
            // The padding from third is applied first, then the second modifier call with 1.0f,
            // before the divider and background are added.
            val modifier: UiModifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.l(ModifierRoot.empty, padding),
                    1.0f)
            val colorsLocal: DynamicLocal = ThemeLocals.colors
            // The divider is attached before the clickable background, so it is part of the
            // modifier chain the surface wraps. Index 0 passes false.
            val dividedModifier = ButtonKt.dividerIf(modifier, (composer.consume(colorsLocal) as ThemeColors).dividerColor, if (index == 0) false else dividerDefault)
            val background = (composer.consume(colorsLocal) as ThemeColors).surfaceColor
            // Compares the callback and the entry with changed, so an entry that is equal but a
            // new instance keeps the remembered click object.
            val clickInvalid = composer.changed(onSelect) or composer.changed(entry)
            var onClick = composer.rememberedValue()
            if (clickInvalid || onClick === empty) {
                onClick = VariantClick(2, onSelect, entry)
                composer.updateRememberedValue(onClick)
            }
            val clickableModifier = Surface2.backgroundClickable(dividedModifier, background, shape, false, onClick as Function0<Unit>, 12)
            // Each subtype draws inside its own keyed group, so a row whose entry switches between
            // single and group replaces its content.
            if (entry is SingleEntry) {
                composer.startReplaceGroup(759352663)
                EntryRows.single(entry, clickableModifier, composer, 0)
                composer.end(false)
            } else {
                if (entry !is GroupEntry) {
                    // Any other ListEntry subtype ends composition with the error returned by
                    // ComposeErrors.noBranch instead of drawing a row.
                    throw ComposeErrors.noBranch(-114053463, composer, false)
                }
                composer.startReplaceGroup(759482677)
                EntryRows.group(entry, clickableModifier, composer, 0)
                composer.end(false)
            }
            // Closes the inner group and then the outer shape group, in the order they were
            // opened.
            composer.end(false)
            composer.end(false)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Chooses the row kind from variant. Cases 0 to 4, 6, 8 and the fallback run inline here,
     * while cases 5, 7, 9 and 10 call the private row methods. Any variant value outside 0 to 10,
     * negative ones included, draws the period row in the fallback branch.
     */
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        return when (variant) {
            // Account rows. The actions come from fourth and the selection state from third, and
            // both first and items must be ArrayList instances, or the casts below throw.
            0 -> {
                val baseShape = second as RoundedShape
                var itemShape: Any = baseShape
                val itemScope = scopeArg as ItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as ComposerHandle
                val changed = (changedArg as Number).toInt()
                val actions = fourth as SelectionActions
                // The size used for the corner choice is taken from first, while the element
                // itself is read from items; the two lists are read independently.
                val allItems = first as ArrayList<*>
                val state = third as SelectionState
                val dirty: Int
                // Same mask widening: the scope adds 4 when changed or 2 when not, and the index
                // adds 32 or 16.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                val flags = if ((changed and 0x30) == 0) dirty or (if (composer.changedInt(index)) 32 else 16) else dirty
                // Skips the account row when masked flags equal 146: scope and index unchanged,
                // bit 0x80 set and bit 0 clear.
                if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    val element = (items as ArrayList<*>)[index]
                    val itemFlags = flags and 0x7e
                    composer.startReplaceGroup(-230900016)
                    val size = allItems.size
                    // Index bits 0x20 force true; 0x10 alone gives false; 0x50 makes the composer
                    // compare the index.
                    val indexChanged = ((flags and 0x70) xor 0x30) > 32 && composer.changedInt(index) || (flags and 0x30) == 32
                    val shapeInvalid = composer.changedInt(size) or indexChanged
                    var rememberedShape = composer.rememberedValue()
                    val empty: EmptyMarker = ComposerConstants.empty
                    if (shapeInvalid || rememberedShape === empty) {
                        // Example with four accounts: index 0 is top-rounded, indexes 1 and 2 are
                        // rectangles and index 3 is bottom-rounded.
                        if (allItems.size != 1) {
                            if (index == 0) {
                                val zeroCorner: CornerSizeValue = ShapeFactory.cornerSize(0)
                                itemShape = RoundedShape.copy(baseShape, null, null, ShapeFactory.cornerSize(0), zeroCorner, 3)
                            } else if (index == allItems.size - 1) {
                                itemShape = RoundedShape.copy(baseShape, ShapeFactory.cornerSize(0), ShapeFactory.cornerSize(0), null, null, 12)
                            } else {
                                itemShape = BasicShapes.rectangle
                            }
                        }
                        composer.updateRememberedValue(itemShape)
                        rememberedShape = itemShape
                    }
                    val shape = rememberedShape as OutlineShape
                    // Moves the index bits from 0x30 to 0x180 for the divider alpha check further
                    // down.
                    val rowFlags = (flags and 0xe) or ((itemFlags shl 3) and 0x380)
                    val account = element as AccountItem
                    composer.startReplaceGroup(886760087)
                    val modifier: UiModifier = androidx.compose.foundation.lazy.a_2.d(itemScope, ModifierRoot.empty)
                    val colorsLocal: DynamicLocal = ThemeLocals.colors
                    val background = (composer.consume(colorsLocal) as ThemeColors).surfaceColor
                    // The selected account may be null, and then selectedId is null and no account
                    // counts as the current one.
                    val selected = state.selected
                    val locked = state.locked
                    val selectedId: Int?
                    if (selected != null) {
                        selectedId = selected.id
                    } else {
                        selectedId = null
                    }
                    val itemId = account.id
                    // only rows other than the selected one are clickable, and none while locked
                    val enabled = (if (selectedId == null) true else selectedId != itemId) && !locked
                    // The click is rebuilt when the actions instance or the account changes.
                    val clickInvalid = composer.changedInstance(actions) or composer.changed(account)
                    var onClick = composer.rememberedValue()
                    if (clickInvalid || onClick === empty) {
                        // Built from the actions and the account, and remembered, so each account
                        // row keeps its own click object.
                        onClick = IndexedClick(3, actions, account)
                        composer.updateRememberedValue(onClick)
                    }
                    // Here the computed enabled flag goes to the surface, so clicks are turned off
                    // for the selected row and for all rows while locked.
                    val clickableModifier = Surface2.backgroundClickable(modifier, background, shape, enabled, onClick as Function0<Unit>, 8)
                    val thickness = 1f
                    val dividerColor = (composer.consume(colorsLocal) as ThemeColors).dividerColor
                    val indexDirty = if (((rowFlags and 0x380) xor 0x180) > 256 && composer.changedInt(index) || (rowFlags and 0x180) == 256) 1 else 0
                    var dividerAlpha = composer.rememberedValue()
                    if (indexDirty != 0 || dividerAlpha === empty) {
                        // Alpha 0 hides the top border on the first row, and alpha 1 draws it on
                        // every later row.
                        dividerAlpha = if (index == 0) 0.0f else 1.0f
                        composer.updateRememberedValue(dividerAlpha)
                    }
                    // A 1-unit top border in the divider color, drawn at the remembered alpha,
                    // goes on top of the clickable surface.
                    val borderedModifier = ComposeBlocks.topBorder(clickableModifier, thickness, dividerColor, (dividerAlpha as Number).toFloat(), 16)
                    // Reads state.selected a second time to work out the same rule as enabled for
                    // AccountRows.row. Example: selected id 7 with account id 7 gives false,
                    // account id 8 gives true, and any id gives false while locked.
                    val current = state.selected
                    val currentId: Int?
                    if (current != null) {
                        currentId = current.id
                    } else {
                        currentId = null
                    }
                    val rowId = account.id
                    AccountRows.row(account, borderedModifier, (if (currentId == null) true else currentId != rowId) && !locked, composer, 0, 0)
                    composer.end(false)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Picker rows. The actions come from fourth and the PickerState from third. A row is
            // clickable unless its option id equals the state's selected id, and that same
            // comparison marks the row as selected.
            1 -> {
                val baseShape = second as RoundedShape
                var itemShape: Any = baseShape
                val itemScope = scopeArg as ItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as ComposerHandle
                val changed = (changedArg as Number).toInt()
                val actions = fourth as PickerActions
                val state = third as PickerState
                val allItems = first as List<*>
                val dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                val flags = if ((changed and 0x30) == 0) dirty or (if (composer.changedInt(index)) 32 else 16) else dirty
                // The value 1 stored as the divider's changed result when the index counts as
                // changed.
                val changedFlag = 1
                // Skips the picker row when scope and index are unchanged under the same 146 test.
                if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    val element = items[index]
                    val itemFlags = flags and 0x7e
                    composer.startReplaceGroup(-230900016)
                    val size = allItems.size
                    // Invalidates the shape for index bits 0x20, or when the 0x40 bit makes the
                    // composer report an index change.
                    val indexChanged = ((flags and 0x70) xor 0x30) > 32 && composer.changedInt(index) || (flags and 0x30) == 32
                    val shapeInvalid = composer.changedInt(size) or indexChanged
                    var rememberedShape = composer.rememberedValue()
                    val empty: EmptyMarker = ComposerConstants.empty
                    if (shapeInvalid || rememberedShape === empty) {
                        if (allItems.size != 1) {
                            if (index == 0) {
                                val zeroCorner: CornerSizeValue = ShapeFactory.cornerSize(0)
                                itemShape = RoundedShape.copy(baseShape, null, null, ShapeFactory.cornerSize(0), zeroCorner, 3)
                            } else if (index == allItems.size - 1) {
                                itemShape = RoundedShape.copy(baseShape, ShapeFactory.cornerSize(0), ShapeFactory.cornerSize(0), null, null, 12)
                            } else {
                                itemShape = BasicShapes.rectangle
                            }
                        }
                        composer.updateRememberedValue(itemShape)
                        rememberedShape = itemShape
                    }
                    val shape = rememberedShape as OutlineShape
                    // The divider check below reads the shifted copy of the index bits at 0x180.
                    val rowFlags = (flags and 0xe) or ((itemFlags shl 3) and 0x380)
                    val option = element as PickerOption
                    composer.startReplaceGroup(-373808322)
                    val modifier: UiModifier = androidx.compose.foundation.lazy.a_2.d(itemScope, ModifierRoot.empty)
                    val colorsLocal: DynamicLocal = ThemeLocals.colors
                    val background = (composer.consume(colorsLocal) as ThemeColors).surfaceColor
                    // Example: selectedId 3 makes the row with id 3 not clickable and the row with
                    // id 4 clickable.
                    val enabled = state.selectedId != option.id
                    // Rebuilt when the actions instance or the option changes.
                    val clickInvalid = composer.changedInstance(actions) or composer.changed(option)
                    var onClick = composer.rememberedValue()
                    if (clickInvalid || onClick === empty) {
                        onClick = IndexedClick(5, actions, option)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickableModifier = Surface2.backgroundClickable(modifier, background, shape, enabled, onClick as Function0<Unit>, 8)
                    val thickness = 1f
                    val dividerColor = (composer.consume(colorsLocal) as ThemeColors).dividerColor
                    // The same test as in the other rows, written the other way round: it gives 0
                    // unless the shifted bits equal 256 or the 0x200 bit makes the composer report
                    // an index change.
                    val indexDirty = if ((((rowFlags and 0x380) xor 0x180) <= 256 || !composer.changedInt(index)) && (rowFlags and 0x180) != 256) 0 else changedFlag
                    var dividerAlpha = composer.rememberedValue()
                    if (indexDirty != 0 || dividerAlpha === empty) {
                        // Index 0 stores alpha 0, so the first picker row draws no top border.
                        dividerAlpha = if (index == 0) 0.0f else 1.0f
                        composer.updateRememberedValue(dividerAlpha)
                    }
                    // The top border and the clickable surface are passed to the selector item,
                    // together with whether this option is the selected one.
                    AccountSelectorItems.selectorItem(option, ComposeBlocks.topBorder(clickableModifier, thickness, dividerColor, (dividerAlpha as Number).toFloat(), 16), state.selectedId == option.id, composer, 0)
                    composer.end(false)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Language rows. Each is a padded row with the language label, with a checkmark when
            // its code matches the current language in the LanguageState from fourth. The
            // selection callback comes from third.
            2 -> {
                val baseShape = second as RoundedShape
                var itemShape: Any = baseShape
                val itemScope = scopeArg as ItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as ComposerHandle
                val changed = (changedArg as Number).toInt()
                val onSelect = third as Function1<*, *>
                val allItems = first as List<*>
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val element = items[index]
                    composer.startReplaceGroup(-230900016)
                    val size = allItems.size
                    // The index test comes first here, and the or still makes the size comparison
                    // run on every pass.
                    val shapeInvalid = (((dirty and 0x70) xor 0x30) > 32 && composer.changedInt(index) || (dirty and 0x30) == 32) or composer.changedInt(size)
                    var rememberedShape = composer.rememberedValue()
                    val empty: EmptyMarker = ComposerConstants.empty
                    if (shapeInvalid || rememberedShape === empty) {
                        // A one-language list keeps the full base shape; longer lists split the
                        // corners between the first and last rows.
                        if (allItems.size != 1) {
                            if (index == 0) {
                                val zeroCorner: CornerSizeValue = ShapeFactory.cornerSize(0)
                                itemShape = RoundedShape.copy(baseShape, null, null, ShapeFactory.cornerSize(0), zeroCorner, 3)
                            } else if (index == allItems.size - 1) {
                                itemShape = RoundedShape.copy(baseShape, ShapeFactory.cornerSize(0), ShapeFactory.cornerSize(0), null, null, 12)
                            } else {
                                itemShape = BasicShapes.rectangle
                            }
                        }
                        composer.updateRememberedValue(itemShape)
                        rememberedShape = itemShape
                    }
                    val shape = rememberedShape as OutlineShape
                    val language = element as LanguageOption
                    composer.startReplaceGroup(-705109605)
                    // The row's base modifier starts from the empty root, not from the item scope
                    // as the option row does.
                    val modifier: UiModifier = androidx.compose.foundation.layout.d_2.c(ModifierRoot.empty, 1.0f)
                    val colorsLocal: DynamicLocal = ThemeLocals.colors
                    val background = (composer.consume(colorsLocal) as ThemeColors).surfaceColor
                    // Rebuilt when the callback or the language changes; the click object is built
                    // from both.
                    val clickInvalid = composer.changed(onSelect) or composer.changed(language)
                    var onClick = composer.rememberedValue()
                    if (clickInvalid || onClick === empty) {
                        onClick = IndexedClick(8, onSelect, language)
                        composer.updateRememberedValue(onClick)
                    }
                    // The clickable surface and the divider, shown for index above 0, come first,
                    // and then the padding of 16 and 12 goes around them.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.n(ButtonKt.dividerIf(Surface2.backgroundClickable(modifier, background, shape, false,
                            onClick as Function0<Unit>, 12), (composer.consume(colorsLocal) as ThemeColors).dividerColor, index != 0), 16f, 12f)
                    val centerVertically: VerticalAlign = Alignments.centerVertically
                    // The row spaces its children 8 apart and centers them vertically.
                    val rowPolicy: RowPolicy = RowPolicies.rowMeasurePolicy(Spacing.spacedBy(8f), centerVertically, composer, 54)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals: LocalValueMap = composer.currentLocalMap()
                    val rowModifier = ModifierMaterializer.materialize(composer, paddedModifier)
                    val constructor: NodeConstructor = NodeOps.constructor
                    // Creates the row node on insertion or reuses it, then sets policy, locals,
                    // key hash and modifier.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.setNodeValue(composer, rowPolicy, NodeOps.setMeasurePolicy)
                    ComposeUtils.setNodeValue(composer, rowLocals, NodeOps.setLocals)
                    val setHash: NodeSetter = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        NodeUpdater.updateCompoundHash(rowHash, composer, rowHash, setHash)
                    }
                    ComposeUtils.setNodeValue(composer, rowModifier, NodeOps.setModifier)
                    val label = language.label
                    val textColor = (composer.consume(colorsLocal) as ThemeColors).textColor
                    val bodyStyle: TypeStyle = (composer.consume(TypographyLocals.typography) as ThemeTextStyles).bodyStyle
                    TextKt.text(label, null, textColor, 0L, null, 0L, null, TextAlignment(5), 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65018)
                    ComposeComponentsKt.weightSpacer(RowScopeImpl.instance, null, composer, 6)
                    // The code comparison is passed through rememberUpdated and read back from its
                    // value, so the checkmark follows the current language code on each pass.
                    // Example: current code equal to this row's code shows the checkmark.
                    if (ComposeUtils.rememberUpdated(language.code == (fourth as LanguageState).current.code, composer).value as Boolean) {
                        composer.startReplaceGroup(1224593319)
                        // Unlike the option row, this checkmark carries a content description and
                        // is tinted with the text color.
                        Icon2.icon(PainterLoader.load(R.drawable.ic_checkmark_20, 0, composer), "checkmark icon", null,
                                (composer.consume(colorsLocal) as ThemeColors).textColor, composer, 48, 4)
                    } else {
                        composer.startReplaceGroup(1218556193)
                    }
                    composer.end(false)
                    // Closes the row node and the outer groups; only the checkmark group was ended
                    // inside this branch.
                    GroupEnds.close(composer, true, false, false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Country rows. Each has a checkbox and the country name, with the actions from third
            // and the CountryScreenState from fourth. Both first and items must be ArrayList
            // instances.
            3 -> {
                val baseShape = second as RoundedShape
                var itemShape: Any = baseShape
                val itemScope = scopeArg as ItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as ComposerHandle
                val changed = (changedArg as Number).toInt()
                val allItems = first as ArrayList<*>
                val actions = third as CountryActions
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val element = (items as ArrayList<*>)[index]
                    composer.startReplaceGroup(-230900016)
                    val size = allItems.size
                    // The size comparison is made on every pass through the non-short-circuit or,
                    // even when the index check is already true.
                    val shapeInvalid = (((dirty and 0x70) xor 0x30) > 32 && composer.changedInt(index) || (dirty and 0x30) == 32) or composer.changedInt(size)
                    var rememberedShape = composer.rememberedValue()
                    val empty: EmptyMarker = ComposerConstants.empty
                    if (shapeInvalid || rememberedShape === empty) {
                        if (allItems.size != 1) {
                            if (index == 0) {
                                val zeroCorner: CornerSizeValue = ShapeFactory.cornerSize(0)
                                itemShape = RoundedShape.copy(baseShape, null, null, ShapeFactory.cornerSize(0), zeroCorner, 3)
                            } else if (index == allItems.size - 1) {
                                itemShape = RoundedShape.copy(baseShape, ShapeFactory.cornerSize(0), ShapeFactory.cornerSize(0), null, null, 12)
                            } else {
                                itemShape = BasicShapes.rectangle
                            }
                        }
                        composer.updateRememberedValue(itemShape)
                        rememberedShape = itemShape
                    }
                    val shape = rememberedShape as OutlineShape
                    val country = element as Country
                    composer.startReplaceGroup(211290678)
                    val colorsLocal: DynamicLocal = ThemeLocals.colors
                    val background = (composer.consume(colorsLocal) as ThemeColors).surfaceColor
                    // The background gets no click here; the divider is added for index above 0,
                    // and the click is attached separately below.
                    val dividedModifier: UiModifier = ButtonKt.dividerIf(Surface2.backgroundClickable(ModifierRoot.empty, background, shape, false, null, 28), (composer.consume(colorsLocal) as ThemeColors).dividerColor,
                            index != 0)
                    val clickInvalid = composer.changedInstance(actions) or composer.changed(country)
                    var onClick = composer.rememberedValue()
                    if (clickInvalid || onClick === empty) {
                        // The row click is built with 0 and the checkbox click further down with
                        // 1; both come from the same actions and country and are remembered in
                        // separate slots.
                        onClick = CountryClick(actions, country, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    // The row's click is applied on top of the colored and divided surface, and
                    // then the padding of 16 and 12 goes around it.
                    val clickableModifier = androidx.compose.foundation.a_2.d(dividedModifier, false, null, null, onClick as Function0<Unit>, 7)
                    val spacing = 12f
                    val paddedModifier = androidx.compose.foundation.layout.a_2.n(clickableModifier, 16f, spacing)
                    val centerVertically: VerticalAlign = Alignments.centerVertically
                    val rowPolicy: RowPolicy = RowPolicies.rowMeasurePolicy(Spacing.spacedBy(spacing), centerVertically, composer, 54)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals: LocalValueMap = composer.currentLocalMap()
                    val rowModifier = ModifierMaterializer.materialize(composer, paddedModifier)
                    val constructor: NodeConstructor = NodeOps.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.setNodeValue(composer, rowPolicy, NodeOps.setMeasurePolicy)
                    ComposeUtils.setNodeValue(composer, rowLocals, NodeOps.setLocals)
                    val setHash: NodeSetter = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        NodeUpdater.updateCompoundHash(rowHash, composer, rowHash, setHash)
                    }
                    ComposeUtils.setNodeValue(composer, rowModifier, NodeOps.setModifier)
                    // The checkbox is checked when the selection's codes contain this country's
                    // code; the value is worked out on every pass that is not skipped.
                    val checked = (fourth as CountryScreenState).selection.codes.contains(country.code)
                    // A second remembered slot for the checkbox click, rebuilt under the same rule
                    // as the row click.
                    val toggleInvalid = composer.changedInstance(actions) or composer.changed(country)
                    var onToggle = composer.rememberedValue()
                    if (toggleInvalid || onToggle === empty) {
                        onToggle = CountryClick(actions, country, 1)
                        composer.updateRememberedValue(onToggle)
                    }
                    // The checkbox gets the checked state and its own click. The name follows it
                    // in the same row.
                    ButtonKt.checkbox(checked, null, false, false, onToggle as Function0<Unit>, composer, 0, 14)
                    val name = country.name
                    // The weight literal 1.0 passes this check, so the throw is reached only if
                    // the weight is edited to zero or less.
                    if (!(1.0f > 0.0)) {
                        Checks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill makes the country name take the remaining row width after
                    // the checkbox.
                    val weightElement = LayoutWeightElement(1.0f, true)
                    val bodyStyle: TypeStyle = (composer.consume(TypographyLocals.typography) as ThemeTextStyles).bodyStyle
                    TextKt.text(name, weightElement, (composer.consume(colorsLocal) as ThemeColors).textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle,
                            composer, 0, 0, 65528)
                    // Closes the row node and the two outer groups opened in this branch.
                    GroupEnds.close(composer, true, false, false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Symbol rows. The selection callback comes from fourth and the SymbolSelection from
            // third. Each symbol row gets a clickable surface in the per-row shape, with a divider
            // on every row after the first.
            4 -> {
                val baseShape = second as RoundedShape
                var itemShape: Any = baseShape
                val itemScope = scopeArg as ItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as ComposerHandle
                val changed = (changedArg as Number).toInt()
                val onSelect = fourth as Function1<*, *>
                val allItems = first as List<*>
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                val dividerDefault = true
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val element = items[index]
                    composer.startReplaceGroup(-230900016)
                    val size = allItems.size
                    // Shape invalidation for index bits 0x20, or when the composer is asked
                    // because of the 0x40 bit and reports a change.
                    val indexChanged = ((dirty and 0x70) xor 0x30) > 32 && composer.changedInt(index) || (dirty and 0x30) == 32
                    val shapeInvalid = composer.changedInt(size) or indexChanged
                    var rememberedShape = composer.rememberedValue()
                    val empty: EmptyMarker = ComposerConstants.empty
                    if (shapeInvalid || rememberedShape === empty) {
                        if (allItems.size != 1) {
                            if (index == 0) {
                                val zeroCorner: CornerSizeValue = ShapeFactory.cornerSize(0)
                                itemShape = RoundedShape.copy(baseShape, null, null, ShapeFactory.cornerSize(0), zeroCorner, 3)
                            } else if (index == allItems.size - 1) {
                                itemShape = RoundedShape.copy(baseShape, ShapeFactory.cornerSize(0), ShapeFactory.cornerSize(0), null, null, 12)
                            } else {
                                itemShape = BasicShapes.rectangle
                            }
                        }
                        composer.updateRememberedValue(itemShape)
                        rememberedShape = itemShape
                    }
                    val shape = rememberedShape as OutlineShape
                    val symbol = element as SymbolItem
                    composer.startReplaceGroup(2117901613)
                    // Works out whether this symbol is selected against the selection in third;
                    // the result goes to the symbol row.
                    val selected = symbol.isSelected(third as SymbolSelection)
                    val modifier: UiModifier = androidx.compose.foundation.lazy.a_2.d(itemScope, ModifierRoot.empty)
                    val colorsLocal: DynamicLocal = ThemeLocals.colors
                    val background = (composer.consume(colorsLocal) as ThemeColors).surfaceColor
                    // Rebuilt when the callback or the symbol instance changes.
                    val clickInvalid = composer.changed(onSelect) or composer.changedInstance(symbol)
                    var onClick = composer.rememberedValue()
                    if (clickInvalid || onClick === empty) {
                        onClick = IndexedClick(24, onSelect, symbol)
                        composer.updateRememberedValue(onClick)
                    }
                    // Index 0 passes false for the divider and index 1 and above pass true,
                    // matching the other rows.
                    SymbolRows.row(symbol, selected,
                            ButtonKt.dividerIf(Surface2.backgroundClickable(modifier, background, shape, false, onClick as Function0<Unit>, 12), (composer.consume(colorsLocal) as ThemeColors).dividerColor,
                            if (index <= 0) false else dividerDefault), composer, 0)
                    // Ends the inner and then the outer replace group.
                    composer.end(false)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> optionRow(scopeArg, indexArg, composerArg, changedArg)
            // Notification rows. The actions come from fourth and the NotificationState from
            // third, whose settings supply the display format. The click object goes to the
            // notification row itself, not to the surface.
            6 -> {
                val baseShape = second as RoundedShape
                var itemShape: Any = baseShape
                val itemScope = scopeArg as ItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as ComposerHandle
                val changed = (changedArg as Number).toInt()
                val actions = fourth as NotificationActions
                val allItems = first as List<*>
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                val dividerDefault = true
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val element = items[index]
                    composer.startReplaceGroup(-230900016)
                    val size = allItems.size
                    // As in the other rows, the size comparison runs on every pass alongside the
                    // index check.
                    val shapeInvalid = (((dirty and 0x70) xor 0x30) > 32 && composer.changedInt(index) || (dirty and 0x30) == 32) or composer.changedInt(size)
                    var rememberedShape = composer.rememberedValue()
                    val empty: EmptyMarker = ComposerConstants.empty
                    if (shapeInvalid || rememberedShape === empty) {
                        if (allItems.size != 1) {
                            if (index == 0) {
                                val zeroCorner: CornerSizeValue = ShapeFactory.cornerSize(0)
                                itemShape = RoundedShape.copy(baseShape, null, null, ShapeFactory.cornerSize(0), zeroCorner, 3)
                            } else if (index == allItems.size - 1) {
                                itemShape = RoundedShape.copy(baseShape, ShapeFactory.cornerSize(0), ShapeFactory.cornerSize(0), null, null, 12)
                            } else {
                                itemShape = BasicShapes.rectangle
                            }
                        }
                        composer.updateRememberedValue(itemShape)
                        rememberedShape = itemShape
                    }
                    val shape = rememberedShape as OutlineShape
                    val entry = element as NotificationEntry
                    composer.startReplaceGroup(-2141405361)
                    // The row's modifier starts from the empty root with padding values 16 and 0.
                    val paddedModifier: UiModifier = androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, ModifierRoot.empty)
                    val colorsLocal: DynamicLocal = ThemeLocals.colors
                    // The order is padding, then a divider (not on the first row), then the second
                    // modifier call with 1.0f, and last the surface color and shape with no click.
                    val modifier = Surface2.backgroundClickable(androidx.compose.foundation.layout.d_2.c(ButtonKt.dividerIf(paddedModifier, (composer.consume(colorsLocal) as ThemeColors).dividerColor,
                            if (index == 0) false else dividerDefault), 1.0f), (composer.consume(colorsLocal) as ThemeColors).surfaceColor, shape, false, null, 28)
                    // The format is read from the state's settings on every pass that is not
                    // skipped, and it is not remembered.
                    val format: DisplayFormat = (third as NotificationState).settings.currentFormat()
                    // Rebuilt when the entry or the actions instance changes; the click object is
                    // built from both.
                    val clickInvalid = composer.changed(entry) or composer.changedInstance(actions)
                    var onClick = composer.rememberedValue()
                    if (clickInvalid || onClick === empty) {
                        onClick = PairLambda(9, entry, actions)
                        composer.updateRememberedValue(onClick)
                    }
                    // The row gets the format, the entry, the remembered click and the modifier
                    // built above.
                    NotificationRows.row(format, entry, onClick as Function0<Unit>, modifier, composer, 0)
                    composer.end(false)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> withdrawalRow(scopeArg, indexArg, composerArg, changedArg)
            // Payment rows with an optional custom layout. Here first is a predicate, second a
            // composable block, third the padding and fourth the row action. This case reads no
            // shape and draws no divider.
            8 -> {
                val itemScope = scopeArg as ItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as ComposerHandle
                val changed = (changedArg as Number).toInt()
                val padding = third as PaddingSpec
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                // Skips under the same 146 test on the scope and index bits.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // Cast at once: an element of items that is not a PaymentEntry throws before
                    // any group is opened.
                    val entry = items[index] as PaymentEntry
                    composer.startReplaceGroup(187523185)
                    // entries accepted by the filter get the custom content, the rest the default row
                    if ((first as ItemPredicate).invoke(entry) as Boolean) {
                        composer.startReplaceGroup(187551022)
                        (second as ComposableBlock).invoke(entry, padding, composer, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(187613518)
                        // The default row gets the action from fourth, with the padding applied
                        // after the second modifier call with 1.0f.
                        PaymentRows.row(entry, fourth as Function2<Any?, Any?, Unit>,
                                androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d_2.c(ModifierRoot.empty,
                                1.0f), padding), composer, 0)
                        composer.end(false)
                    }
                    // Closes the outer group that wraps both choices.
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> paymentRow(scopeArg, indexArg, composerArg, changedArg)
            10 -> entryRow(scopeArg, indexArg, composerArg, changedArg)
            else -> {
                // Period rows, used for any variant value outside 0 to 10. The actions come from
                // fourth and the PeriodState from third. All rows share the state's enabled flag,
                // and a row is marked selected when its period is the very object held in
                // state.selected.
                val baseShape = second as RoundedShape
                var itemShape: Any = baseShape
                val itemScope = scopeArg as ItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as ComposerHandle
                val changed = (changedArg as Number).toInt()
                val actions = fourth as PeriodActions
                val state = third as PeriodState
                val allItems = first as List<*>
                val dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // The index bits are filled in with 32 or 16 only when the caller left them unset.
                val flags = if ((changed and 0x30) == 0) dirty or (if (composer.changedInt(index)) 32 else 16) else dirty
                val selectedDefault = true
                if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    val element = items[index]
                    val itemFlags = flags and 0x7e
                    composer.startReplaceGroup(-230900016)
                    val size = allItems.size
                    // Bits 0x20 force shape invalidation; 0x10 keeps the remembered shape unless
                    // the 0x40 bit makes the composer report a change.
                    val indexChanged = ((flags and 0x70) xor 0x30) > 32 && composer.changedInt(index) || (flags and 0x30) == 32
                    val shapeInvalid = composer.changedInt(size) or indexChanged
                    var rememberedShape = composer.rememberedValue()
                    val empty: EmptyMarker = ComposerConstants.empty
                    if (shapeInvalid || rememberedShape === empty) {
                        // A single period keeps baseShape, with all four corners rounded.
                        if (allItems.size != 1) {
                            if (index == 0) {
                                val zeroCorner: CornerSizeValue = ShapeFactory.cornerSize(0)
                                itemShape = RoundedShape.copy(baseShape, null, null, ShapeFactory.cornerSize(0), zeroCorner, 3)
                            } else if (index == allItems.size - 1) {
                                itemShape = RoundedShape.copy(baseShape, ShapeFactory.cornerSize(0), ShapeFactory.cornerSize(0), null, null, 12)
                            } else {
                                itemShape = BasicShapes.rectangle
                            }
                        }
                        composer.updateRememberedValue(itemShape)
                        rememberedShape = itemShape
                    }
                    val shape = rememberedShape as OutlineShape
                    // Moves the index bits to 0x180 for the divider alpha check.
                    val rowFlags = (flags and 0xe) or ((itemFlags shl 3) and 0x380)
                    val period = element as PeriodType
                    composer.startReplaceGroup(-281820112)
                    val modifier: UiModifier = androidx.compose.foundation.lazy.a_2.d(itemScope, ModifierRoot.empty)
                    val colorsLocal: DynamicLocal = ThemeLocals.colors
                    val background = (composer.consume(colorsLocal) as ThemeColors).surfaceColor
                    // Unlike the account and picker rows, the enabled flag comes from the state as
                    // a whole, so every period row is enabled or disabled together.
                    val enabled = state.enabled
                    // Compares the period's ordinal as an Int, so another object with the same
                    // ordinal keeps the remembered click.
                    val clickInvalid = composer.changedInstance(actions) or composer.changedInt(period.ordinal)
                    var onClick = composer.rememberedValue()
                    if (clickInvalid || onClick === empty) {
                        onClick = VariantClick(8, actions, period)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickableModifier = Surface2.backgroundClickable(modifier, background, shape, enabled, onClick as Function0<Unit>, 8)
                    val thickness = 1f
                    val dividerColor = (composer.consume(colorsLocal) as ThemeColors).dividerColor
                    val indexDirty = if (((rowFlags and 0x380) xor 0x180) > 256 && composer.changedInt(index) || (rowFlags and 0x180) == 256) 1 else 0
                    var dividerAlpha = composer.rememberedValue()
                    if (indexDirty != 0 || dividerAlpha === empty) {
                        // The first period row stores alpha 0 and draws no top border; later rows
                        // store 1.
                        dividerAlpha = if (index == 0) 0.0f else 1.0f
                        composer.updateRememberedValue(dividerAlpha)
                    }
                    val borderedModifier = ComposeBlocks.topBorder(clickableModifier, thickness, dividerColor, (dividerAlpha as Number).toFloat(), 16)
                    // The selected check uses identity (!==), so the row is marked selected only
                    // when its period is the same object as state.selected.
                    PeriodRows.row(period, if (period !== state.selected) false else selectedDefault, borderedModifier, composer, 0)
                    composer.end(false)
                    // Closes the outer shape group after the inner period group.
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
