/*
 * Renders one row of a lazy list, picking one of ten layouts from a fixed `kind` code and reading
 * the row's data from `items` at the given index. Each branch first folds the scope and index
 * checks into the incoming change mask, then either emits its content inside a keyed group or
 * skips to the group end. Click handlers are cached in the composer's remembered slots and rebuilt
 * only when `onClick` or the item changes. The range branch also caches a derived interval and a
 * step count in the same way.
 */
package app.account2

import accounts.AccountItem
import actions.ItemAction
import arrange.BoxPolicies
import arrange.ColumnPolicies
import arrange.Spacing
import callbacks.ItemCallback
import cards.CardClick
import cards.Cards
import clicks.AccountClick
import common.DateFormats
import common.DisplayContext
import common.SpaceRows
import controls.RangeControls
import design.Alphas
import design.Chips
import design.DisplayTexts
import design.TextResources
import errors.ComposeErrors
import formats.StorageFormats
import functions.QuadFunction
import handlers.ValueClick
import hashing.KeyHashes
import labels.SessionLabels
import lambdas.ArityLambda
import lists.ItemScope
import members.RankedRows
import names.DisplayNames
import nodes.NodeSetters
import profiles.AccountRows
import ranges.FloatInterval
import rows.SessionRows
import runtime.ComposerDefaults
import runtime.NodeUpdates
import runtime.UiComposer
import sessions.SessionEntry
import settings.CustomRangeSetting
import settings.LinearRangeSetting
import settings.NoticeItem
import settings.ProductItem
import settings.RangeSetting
import settings.SteppedRangeSetting
import shapes.RoundedShapes
import spaces.RankedEntry
import spaces.SpaceEntry
import states.DisabledState
import text.TextBlocks
import theme.AppColors
import theme.AppTypography
import theme.ColorLocals
import theme.TypeLocals
import debug.tokens.Alignments
import debug.tokens.EmptyModifier
import debug.tokens.Modifiers
import widgets.Dividers
import widgets.Spacers

import java.math.BigDecimal

import kotlin.NoWhenBranchMatchedException

/**
 * Four-argument function object that the list calls with an item scope, an index, a composer and a
 * change mask. `kind` is fixed at construction and picks the layout branch. `items` is indexed by
 * the second argument, and each branch casts the element to its own type, so a mismatched list
 * throws ClassCastException. `onClick` is not called here directly; it is wrapped in a per-item
 * callback object that the rendered row invokes.
 */
class ItemRenderer(
    @JvmField val kind: Int,
    @JvmField val items: List<*>,
    @JvmField val onClick: (Any?) -> Unit,
) : ArityLambda(4), QuadFunction {
    /**
     * Needed because each branch casts the untyped remembered slot value to a function type or a
     * FloatInterval.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Any value other than 0 through 8 falls to the final branch, which renders a BigDecimal
        // chip, so negative or larger codes do not throw here.
        when (kind) {
            // Session list entry: a title and subtitle chosen by the entry's status, plus a click
            // handler.
            0 -> {
                // Argument order is fixed by the caller: scope, index, composer, change mask.
                val scope = p1 as ItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as UiComposer
                val changed = (p4 as Number).toInt()
                // The incoming mask is only widened here. Bits it already carries are kept, and
                // the scope and index bits are filled in only when the caller left them clear.
                var dirty = changed
                // When bits 2 and 4 are both clear, the scope is compared: 4 is added if
                // `composer.changed(scope)` is true, otherwise 2.
                if ((changed and 6) == 0) {
                    dirty = dirty or if (composer.changed(scope)) 4 else 2
                }
                // Same step for the index, using bits 16 and 32. Example: mask 0 with both checks
                // returning false gives dirty = 2 | 16 = 18.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changedInt(index)) 32 else 16
                }
                // The second argument is false only when dirty & 0x93 equals 146. That means bits
                // 2, 16 and 128 are set and bit 1 is clear. With dirty = 18, 18 & 0x93 = 18, so it
                // is true. With mask 128 and both checks false, dirty = 146 and it is false.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // Read only after the execute check passes, so a skipped row never touches
                    // `items`.
                    val item = items[index] as SessionEntry
                    // This group must be closed by the matching endGroup before this branch
                    // returns. An unmatched group would misalign every later slot read.
                    composer.startGroup(-1063000716)
                    // Only ordinals 0 and 1 are handled. A third status value throws
                    // NoWhenBranchMatchedException while the row is composed.
                    val title = TextResources.resolve(
                        when (item.status.ordinal) {
                            0 -> SessionLabels.activeTitle(item)
                            1 -> SessionLabels.inactiveTitle(item)
                            else -> throw NoWhenBranchMatchedException()
                        },
                        composer
                    )
                    // The subtitle also reads the current display context. Each status case opens
                    // its own keyed group so the two readings keep separate slots.
                    val subtitle = TextResources.resolve(
                        when (item.status.ordinal) {
                            0 -> {
                                // The group is opened and closed around the single call, so a
                                // status change swaps one keyed group for the other.
                                composer.startGroup(797004377)
                                val subtitle = SessionLabels.activeSubtitle(item, DisplayContext.current(composer))
                                composer.endGroup(false)
                                subtitle
                            }

                            1 -> {
                                composer.startGroup(797007541)
                                val subtitle = SessionLabels.inactiveSubtitle(item, DisplayContext.current(composer))
                                composer.endGroup(false)
                                subtitle
                            }

                            else -> throw ComposeErrors.unexpectedBranch(797002349, composer, false)
                        },
                        composer
                    )
                    // Uses non-short-circuit `or` so that both `changed` calls run on every pass.
                    // Each call consumes a slot, and skipping one would shift later reads.
                    val invalid = composer.changed(onClick) or composer.changed(item)
                    val rememberedValue = composer.rememberedValue()
                    // Reuses the cached handler unless one of the inputs changed or the slot is
                    // still EMPTY, which is the case on first composition. A new ItemCallback is
                    // stored back into the slot.
                    val onItemClick =
                        (if (invalid || rememberedValue === ComposerDefaults.EMPTY) ItemCallback(6, onClick, item).also {
                            composer.updateRememberedValue(it)
                        } else rememberedValue) as () -> Unit
                    // The trailing 0 is passed as the row's own change mask.
                    SessionRows.sessionRow(title, subtitle, onItemClick, composer, 0)
                    composer.endGroup(false)
                } else {
                    // Taken when the execute check is false. It leaves the previously emitted
                    // content in place.
                    composer.skipToGroupEnd()
                }
            }

            // Range setting entry: a spaced column holding a range control, with a bounds interval
            // and step count derived from the item.
            1 -> {
                val scope = p1 as ItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as UiComposer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = dirty or if (composer.changed(scope)) 4 else 2
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changedInt(index)) 32 else 16
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // Each element here must be a RangeSetting. The exact subtype chooses the
                    // control further down.
                    val item = items[index] as RangeSetting
                    composer.startGroup(-1917201060)
                    // A 24-unit vertical spacer goes above every entry except the first. Both
                    // branches open a group with a different key, and the shared endGroup below
                    // closes whichever one was opened.
                    if (index != 0) {
                        composer.startGroup(-1917230604)
                        Spacers.verticalSpacer(24.0f, null, composer, 6)
                    } else {
                        composer.startGroup(-1925739856)
                    }
                    composer.endGroup(false)
                    val modifier = androidx.compose.foundation.layout.a_2.o(
                        16.0f, 0.0f, 2,
                        androidx.compose.foundation.lazy.a_2.d(scope, EmptyModifier.INSTANCE)
                    )
                    // A column that places children 8 units apart and aligns them at the start.
                    val measurePolicy = ColumnPolicies.column(Spacing.spacedBy(8.0f), Alignments.START, composer, 6)
                    // Emit the column layout node
                    val keyHash = composer.compoundKeyHash
                    val compositionLocalMap = composer.currentLocals()
                    val content = Modifiers.materialize(composer, modifier)
                    val factory = NodeSetters.FACTORY
                    // Opens the node that the endGroup(true) after the range control closes.
                    composer.startReusableNode()
                    // A new node is created only while inserting. On recomposition the existing
                    // node is reused, and the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy and locals are written through NodeUpdates.set.
                    NodeUpdates.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    NodeUpdates.set(composer, compositionLocalMap, NodeSetters.SET_LOCALS)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    // Reads another remembered slot. The key hash is written again only on insert
                    // or when the stored value differs.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdates.set(composer, content, NodeSetters.SET_MODIFIER)
                    // These three ints key the cached interval below. A change in any of them
                    // invalidates it.
                    val max = item.maxValue
                    val step = item.stepValue
                    val min = item.minValue
                    // Non-short-circuit `or` again, so all three slot comparisons run every pass.
                    val invalid =
                        composer.changedInt(max) or composer.changedInt(step) or composer.changedInt(min)
                    val rememberedValue3 = composer.rememberedValue()
                    val empty = ComposerDefaults.EMPTY
                    // Example with maxValue 10, minValue 4 and stepValue 30. 10 % 4 = 2, so start
                    // = 8. 30 % 4 = 2, below = 28, so end = 4 + 28 = 32. The interval is 8 to 32.
                    val range =
                        (if (invalid || rememberedValue3 === empty) {
                            // Round the lower bound down and the upper bound up to multiples of minValue
                            val startRemainder = item.maxValue.toFloat() % item.minValue
                            val start =
                                if (startRemainder == 0f) item.maxValue.toFloat() else item.maxValue - startRemainder
                            val endRemainder = item.stepValue.toFloat() % item.minValue
                            val end = if (endRemainder == 0f) {
                                item.stepValue.toFloat()
                            } else {
                                val below = item.stepValue - endRemainder
                                item.minValue + below
                            }
                            FloatInterval(start, end).also { composer.updateRememberedValue(it) }
                        } else rememberedValue3) as FloatInterval
                    // The step count is keyed on minValue and on whether the cached interval
                    // itself changed.
                    val stepKey = item.minValue
                    val rangeChanged = composer.changed(range)
                    val stepsInvalid = composer.changedInt(stepKey) or rangeChanged
                    val rememberedValue4 = composer.rememberedValue()
                    // Equals the number of interior points between the two bounds. With the
                    // interval 8 to 32 and minValue 4, (32 - 8) / 4 - 1 = 5. A fractional quotient
                    // is truncated by toInt.
                    val steps =
                        ((if (stepsInvalid || rememberedValue4 === empty) {
                            ((range.end - range.start) / item.minValue - 1).toInt().also {
                                composer.updateRememberedValue(it)
                            }
                        } else rememberedValue4) as Number).toInt()
                    // Each control gets its own keyed group. A RangeSetting that is none of the
                    // three subtypes throws from ComposeErrors.unexpectedBranch.
                    when (item) {
                        is LinearRangeSetting -> {
                            composer.startGroup(-652448541)
                            RangeControls.linearRange(item, range, steps, onClick, composer, 0)
                            composer.endGroup(false)
                        }

                        is SteppedRangeSetting -> {
                            composer.startGroup(-652442493)
                            RangeControls.steppedRange(item, range, steps, onClick, composer, 0)
                            composer.endGroup(false)
                        }

                        is CustomRangeSetting -> {
                            composer.startGroup(-652436346)
                            RangeControls.customRange(item, range, steps, onClick, composer, 0)
                            composer.endGroup(false)
                        }

                        else -> throw ComposeErrors.unexpectedBranch(
                            -652449637,
                            composer,
                            false
                        )
                    }
                    // Closes the node opened by startReusableNode. The following endGroup(false)
                    // closes the item group opened earlier.
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Notice entry: a full-width card with a divider color from the theme and a click
            // handler.
            2 -> {
                val scope = p1 as ItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as UiComposer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = dirty or if (composer.changed(scope)) 4 else 2
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changedInt(index)) 32 else 16
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // Each element here must be a NoticeItem.
                    val item = items[index] as NoticeItem
                    composer.startGroup(440617498)
                    // The divider color comes from the themed colors local. The third argument is
                    // false only for the first entry.
                    val modifier = Dividers.topDivider(
                        androidx.compose.foundation.layout.d_2.c(EmptyModifier.INSTANCE, 1.0f),
                        (composer.consume(ColorLocals.LOCAL_COLORS) as AppColors).divider,
                        index != 0
                    )
                    // The cached handler is rebuilt when `onClick` or the item changes, as in the
                    // session branch.
                    val invalid = composer.changed(onClick) or composer.changed(item)
                    val rememberedValue = composer.rememberedValue()
                    val onItemClick =
                        (if (invalid || rememberedValue === ComposerDefaults.EMPTY) ItemCallback(21, onClick, item).also {
                            composer.updateRememberedValue(it)
                        } else rememberedValue) as () -> Unit
                    // The handler is attached through a modifier, and that modifier is passed to
                    // the card.
                    val clickableModifier =
                        androidx.compose.foundation.a_2.d(modifier, false, null, null, onItemClick, 7)
                    // The card's own action is `item.onAction` from the data. The row-level click
                    // goes through the modifier built above.
                    Cards.noticeCard(
                        item.title,
                        item.message,
                        item.iconRes,
                        item.onAction,
                        item.accountColor,
                        clickableModifier,
                        composer,
                        0
                    )
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Account entry: an account row dimmed when the item is disabled.
            3 -> {
                val scope = p1 as ItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as UiComposer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = dirty or if (composer.changed(scope)) 4 else 2
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changedInt(index)) 32 else 16
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index] as AccountItem
                    composer.startGroup(683815471)
                    // A DisabledState lowers opacity to 0.4. Any other state renders fully opaque.
                    val alpha = if (item.state is DisabledState) 0.4f else 1f
                    val modifier = Alphas.alpha(EmptyModifier.INSTANCE, alpha)
                    // Only the name goes through DisplayNames.format. The other fields are passed
                    // to the row as stored.
                    val name = DisplayNames.format(item.name)
                    val email = item.email
                    val type = item.type
                    val powerMode = item.powerMode
                    val avatar = item.avatar
                    val invalid = composer.changed(onClick) or composer.changed(item)
                    val rememberedValue = composer.rememberedValue()
                    // The handler is AccountClick with tag 1. This is the only difference from the
                    // next branch, which uses tag 2.
                    val onClicked =
                        (if (invalid || rememberedValue === ComposerDefaults.EMPTY) AccountClick(
                            onClick,
                            item,
                            1
                        ).also { composer.updateRememberedValue(it) } else rememberedValue) as () -> Unit
                    // The row receives the alpha modifier, so the dimming applies to the whole
                    // row.
                    AccountRows.accountRow(name, email, type, avatar, powerMode, onClicked, modifier, composer, 0)
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Same rendering as the previous branch, including the 0.4 alpha for DisabledState.
            // The click handler is built with tag 2 instead of 1.
            4 -> {
                val scope = p1 as ItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as UiComposer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = dirty or if (composer.changed(scope)) 4 else 2
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changedInt(index)) 32 else 16
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index] as AccountItem
                    composer.startGroup(-2085093733)
                    val alpha = if (item.state is DisabledState) 0.4f else 1f
                    val modifier = Alphas.alpha(EmptyModifier.INSTANCE, alpha)
                    val name = DisplayNames.format(item.name)
                    val email = item.email
                    val type = item.type
                    val powerMode = item.powerMode
                    val avatar = item.avatar
                    // The rebuild rule is the same as the other branches: `onClick` or the item
                    // changed, or the slot is still EMPTY.
                    val invalid = composer.changed(onClick) or composer.changed(item)
                    val rememberedValue = composer.rememberedValue()
                    val onClicked =
                        (if (invalid || rememberedValue === ComposerDefaults.EMPTY) AccountClick(
                            onClick,
                            item,
                            2
                        ).also { composer.updateRememberedValue(it) } else rememberedValue) as () -> Unit
                    AccountRows.accountRow(name, email, type, avatar, powerMode, onClicked, modifier, composer, 0)
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Ranked entry: a full-width clickable row that shows a position number.
            5 -> {
                val scope = p1 as ItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as UiComposer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = dirty or if (composer.changed(scope)) 4 else 2
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changedInt(index)) 32 else 16
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // Each element here must be a RankedEntry.
                    val item = items[index] as RankedEntry
                    composer.startGroup(1359028914)
                    val modifier = androidx.compose.foundation.layout.d_2.c(EmptyModifier.INSTANCE, 1.0f)
                    val invalid = composer.changed(onClick) or composer.changed(item)
                    val rememberedValue = composer.rememberedValue()
                    // ItemAction with tag 16 is cached under the same rule as the other handlers.
                    val onItemClick =
                        (if (invalid || rememberedValue === ComposerDefaults.EMPTY) ItemAction(16, onClick, item).also {
                            composer.updateRememberedValue(it)
                        } else rememberedValue) as () -> Unit
                    val modifier1 = androidx.compose.foundation.a_2.d(modifier, false, null, null, onItemClick, 7)
                    // The displayed rank is the list position plus one, so index 0 shows 1. Rank
                    // therefore follows list order, not any field on the item.
                    RankedRows.rankedRow(
                        item.id,
                        1 + index,
                        item.title,
                        item.subtitle,
                        item.labelColorId.toInt(),
                        item.avatarSvg,
                        item.emailTextColor,
                        item.emailBorderColor,
                        modifier1,
                        0L,
                        0L,
                        composer,
                        0,
                        1536
                    )
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Product entry: a card with a date subtitle, a selection flag and a muted divider.
            6 -> {
                val scope = p1 as ItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as UiComposer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = dirty or if (composer.changed(scope)) 4 else 2
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changedInt(index)) 32 else 16
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // Each element here must be a ProductItem.
                    val item = items[index] as ProductItem
                    composer.startGroup(1878539516)
                    val productId = item.productId
                    val id = item.id
                    val title = item.title
                    // The subtitle is formatted from the item's date with the short date format on
                    // every execution. It is not cached.
                    val subtitle = item.date.format(DateFormats.shortDate())
                    val icon = item.icon
                    val selected = item.isSelected
                    val modifier = androidx.compose.foundation.layout.d_2.c(EmptyModifier.INSTANCE, 1.0f)
                    val invalid = composer.changed(onClick) or composer.changed(item)
                    val rememberedValue = composer.rememberedValue()
                    // CardClick with tag 1 is cached under the same rule as the other handlers.
                    val onItemClick =
                        (if (invalid || rememberedValue === ComposerDefaults.EMPTY) CardClick(onClick, item, 1).also {
                            composer.updateRememberedValue(it)
                        } else rememberedValue) as () -> Unit
                    val clickableModifier =
                        androidx.compose.foundation.a_2.d(modifier, false, null, null, onItemClick, 7)
                    // The first product gets no divider, matching the spacer rule in the range
                    // branch.
                    val showDivider = index != 0
                    // The divider modifier wraps the clickable modifier, so the divider and the
                    // click target share one modifier chain.
                    Cards.productCard(
                        productId,
                        id,
                        title,
                        subtitle,
                        icon,
                        Dividers.topDivider(
                            clickableModifier,
                            (composer.consume(ColorLocals.LOCAL_COLORS) as AppColors).surfaceMuted,
                            showDivider
                        ),
                        null,
                        selected,
                        composer,
                        0,
                        64
                    )
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // String entry: a muted rounded chip holding the text inside a box node.
            7 -> {
                val scope = p1 as ItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as UiComposer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = dirty or if (composer.changed(scope)) 4 else 2
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changedInt(index)) 32 else 16
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // Each element here must be a String.
                    val item = items[index] as String
                    composer.startGroup(-173951573)
                    val colorsLocal = ColorLocals.LOCAL_COLORS
                    val background = (composer.consume(colorsLocal) as AppColors).surfaceMuted
                    // The same 12-unit value sets the chip's corner radius and is passed as the
                    // first padding argument below, beside 8.
                    val padding = 12.0f
                    val shape = RoundedShapes.rounded(padding)
                    val invalid = composer.changed(onClick) or composer.changed(item)
                    val rememberedValue = composer.rememberedValue()
                    // ItemAction with tag 27 is cached under the same rule as the other handlers.
                    val onItemClick =
                        (if (invalid || rememberedValue === ComposerDefaults.EMPTY) ItemAction(27, onClick, item).also {
                            composer.updateRememberedValue(it)
                        } else rememberedValue) as () -> Unit
                    val modifier = androidx.compose.foundation.layout.a_2.n(
                        Chips.chip(EmptyModifier.INSTANCE, background, shape, false, onItemClick, 12),
                        padding,
                        8.0f
                    )
                    // The box aligns content at the top start. Its node is emitted with the same
                    // create-or-reuse and key-hash steps as the range column.
                    val measurePolicy = BoxPolicies.box(Alignments.TOP_START, false)
                    // Emit the box layout node
                    val keyHash = composer.compoundKeyHash
                    val compositionLocalMap = composer.currentLocals()
                    val content = Modifiers.materialize(composer, modifier)
                    val factory = NodeSetters.FACTORY
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    NodeUpdates.set(composer, compositionLocalMap, NodeSetters.SET_LOCALS)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    // Reads another remembered slot. The key hash is written again only on insert
                    // or when the stored value differs.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdates.set(composer, content, NodeSetters.SET_MODIFIER)
                    // No modifier is passed (null) because the chip, the padding and the click
                    // handler sit on the enclosing box. The color and text style come from the
                    // theme locals.
                    TextBlocks.textBlock(
                        DisplayTexts.of(item),
                        null,
                        (composer.consume(colorsLocal) as AppColors).textSecondary,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(TypeLocals.LOCAL_TYPOGRAPHY) as AppTypography).label,
                        composer,
                        0,
                        0,
                        65530
                    )
                    // Closes the box node, then the item group.
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Space entry: a full-width row with a cached click handler.
            8 -> {
                val scope = p1 as ItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as UiComposer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = dirty or if (composer.changed(scope)) 4 else 2
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changedInt(index)) 32 else 16
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // Each element here must be a SpaceEntry.
                    val item = items[index] as SpaceEntry
                    composer.startGroup(1698371315)
                    val modifier = androidx.compose.foundation.layout.d_2.c(EmptyModifier.INSTANCE, 1.0f)
                    val invalid = composer.changed(onClick) or composer.changed(item)
                    val rememberedValue = composer.rememberedValue()
                    // ItemAction with tag 28 is cached under the same rule as the other handlers.
                    val onClick1 =
                        (if (invalid || rememberedValue === ComposerDefaults.EMPTY) ItemAction(28, onClick, item).also {
                            composer.updateRememberedValue(it)
                        } else rememberedValue) as () -> Unit
                    // Unlike the other branches, this passes 384 as the change mask instead of 0.
                    SpaceRows.spaceRow(item, onClick1, modifier, composer, 384)
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Fallback for every other kind: a BigDecimal shown as formatted storage text
                // inside a chip.
                val scope = p1 as ItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as UiComposer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = dirty or if (composer.changed(scope)) 4 else 2
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changedInt(index)) 32 else 16
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // Each element here must be a BigDecimal.
                    val item = items[index] as BigDecimal
                    composer.startGroup(-1390139727)
                    val colorsLocal = ColorLocals.LOCAL_COLORS
                    val background = (composer.consume(colorsLocal) as AppColors).surfaceMuted
                    val padding = 12.0f
                    val shape = RoundedShapes.rounded(padding)
                    val invalid = composer.changed(onClick) or composer.changed(item)
                    val rememberedValue = composer.rememberedValue()
                    // ValueClick with tag 4 is cached under the same rule as the other handlers.
                    val onItemClick =
                        (if (invalid || rememberedValue === ComposerDefaults.EMPTY) ValueClick(4, onClick, item).also {
                            composer.updateRememberedValue(it)
                        } else rememberedValue) as () -> Unit
                    // The chip and padding setup matches the String branch: the same muted
                    // background, 12-unit radius and padding values.
                    val modifier = androidx.compose.foundation.layout.a_2.n(
                        Chips.chip(EmptyModifier.INSTANCE, background, shape, false, onItemClick, 12),
                        padding,
                        8.0f
                    )
                    // No box node is emitted here. The chip modifier goes straight to the text, so
                    // this group needs only one endGroup.
                    TextBlocks.textBlock(
                        StorageFormats.formatStorage(item, false, false, 0, null, 15),
                        modifier,
                        (composer.consume(colorsLocal) as AppColors).textSecondary,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(TypeLocals.LOCAL_TYPOGRAPHY) as AppTypography).label,
                        composer,
                        0,
                        0,
                        65528
                    )
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch renders by side effect on the composer, so the function result is always
        // Unit.
        return Unit
    }
}
