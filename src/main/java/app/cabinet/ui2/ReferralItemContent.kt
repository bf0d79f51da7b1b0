/*
 * Draws one row of a grouped lazy list for the item at a given position, using one of six row
 * layouts picked by caseIndex: account settings, instruments, copyable details, payment types,
 * instrument or copying summaries, and referrals. Every branch first merges the caller's change
 * flags with the composer's own checks, then lets the composer skip the row when none of them
 * report a change. When the row is drawn, it picks a shape by comparing the position with the size
 * of groups, so that neighbouring rows form one rounded block. Shapes, click lambdas and, in two
 * branches, the border flag are kept in remembered slots that are rebuilt only when their inputs
 * change. Each click lambda built here calls onItemClick with the row's own item.
 */
package app.cabinet.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.chart.model.Copying
import app.chart.model.Instrument
import app.chart.model.Summary
import app.compose.branch.missingBranch
import app.compose.groups.endGroups
import app.compose.node.applyCompositeKeyHash
import app.compose.strings.groupString
import app.finance.Detail
import app.flow6.drawablePainter
import app.chartui.InstrumentUi
import app.instruments.ui.InstrumentItem
import app.withdrawal.PaymentType
import app.form3.Referral
import app.resources.localizedString
import app.settings.model.AccountKind
import account.ToggleSetting
import account.ValueToggle
import app.theme.appColors
import app.theme.appTypography
import app.theme.titleRes
import app.trading.ui.CopyingCard
import app.trading.ui.InstrumentCard
import app.ui.compose2.Avatar
import app.ui.compose2.FixedSpacer
import app.ui.compose2.ShirtSize
import app.ui.compose2.withBorder
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTypography
import app.ui.transaction.PaymentTypeItem
import app.ui2.SettingsTextRow
import app.ui2.clickableSurface
import app.ui2.cornerSize
import app.ui2.resolveText
import com.litefinance.cabinet.R
import kotlin.jvm.internal.Lambda

/**
 * Item content for grouped lazy lists. The caseIndex selects which kind of list item is drawn.
 */
class ReferralItemContent(
    val items: List<Any>,
    val groups: List<Any>,
    val shape: CornerBasedShape,
    val onItemClick: Function1<Any, Unit>,
    val caseIndex: Int,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * The four arguments must be a LazyItemScope, an index into items, the Composer and an Int of
     * change flags; any other types throw ClassCastException from the casts in each branch. Every
     * path returns Unit, except when an item is not of the type its branch expects, or when a
     * subtype is not covered, and then it throws.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // caseIndex is fixed for an instance, so one instance always draws the same kind of row.
        // Any value other than 0 to 4 falls to the referral branch.
        when (caseIndex) {
        0 -> {
            val scope = p1 as LazyItemScope
            val index = (p2 as Number).toInt()
            val c = p3 as Composer
            val marker = (p4 as Number).toInt()

            // The composer is asked about scope only when the marker carries neither 2 nor 4, and
            // about index only when it carries neither 16 nor 32. Example: marker 0, scope
            // unchanged and index changed gives bits = 2 or 32 = 34.
            var bits = marker
            if ((marker and 6) == 0) {
                bits = bits or (if (c.changed(scope)) 4 else 2)
            }
            if ((marker and 0x30) == 0) {
                bits = bits or (if (c.changed(index)) 32 else 16)
            }
            // The first argument is false only when bits masked with 0x93 equal 0x92. Example:
            // bits 34 gives 34 and 0x93 = 2, so the row is drawn. With bits 0x92 the composer may
            // skip the row, and the else branch calls skipToGroupEnd.
            if (c.shouldExecute((bits and 0x93) != 0x92, bits and 1)) {
                // The entry is read before any group is opened. An index outside items throws
                // here.
                val entry = items.get(index)
                c.startReplaceGroup(-230900016)

                // The position is compared with the size of groups, not of items, when the corners
                // are chosen below.
                val groupCount = groups.size
                var invalidate = false

                // Traces: bits with 0x20 set (and 0x10 clear) reach the second test, which sets
                // invalidate. Bits with only 0x10 fail both tests, so the cached shape is kept. If
                // the masked value is 0x40 or higher, 0x40 xor 0x30 = 0x70 = 112 > 32, so the
                // answer comes from c.changed(index).
                if ((bits and 0x70) xor 0x30 > 32 && c.changed(index)) {
                    invalidate = true
                } else if ((bits and 0x30) == 32) {
                    invalidate = true
                }

                // c.changed(groupCount) is called on every run, not just when invalidate is false,
                // so its slot keeps the same place in the group.
                val groupColumn = c.changed(groupCount)
                val needsShape = invalidate or groupColumn
                var shapeSlot = c.rememberedValue()

                // Only the first and last item of a group keep the outer rounded corners
                if (needsShape || shapeSlot === Composer.Empty) {
                  val shapeVal: Shape

                  // Example with groupCount 3: index 0 keeps the top corners and squares the
                  // bottom ones, index 1 gets RectangleShape, and index 2 keeps only the bottom
                  // corners. With groupCount 1 the full shape is used. With groupCount 0 and index
                  // 0, the row still gets the top-only shape.
                  if (groupCount == 1) {
                      shapeVal = shape
                  } else if (index == 0) {
                      val bottomStart = cornerSize(0)
                      shapeVal = shape.copy(bottomEnd = cornerSize(0), bottomStart = bottomStart)
                  } else if (index == groupCount - 1) {
                      shapeVal = shape.copy(topStart = cornerSize(0), topEnd = cornerSize(0))
                  } else {
                      shapeVal = RectangleShape
                  }
                  // The new shape is stored so that later runs reuse it until the index or the
                  // group size change.
                  c.updateRememberedValue(shapeVal)
                  shapeSlot = shapeVal
              }

              // The slot only ever receives the Shape values written above, so the cast matches
              // what was stored.
              val itemShape = shapeSlot as Shape
              // Rows in this branch must be AccountKind; any other entry type throws
              // ClassCastException.
              val item = entry as AccountKind
              c.startReplaceGroup(277781402)
              // animateItem needs the LazyItemScope as receiver. It lets the lazy list animate
              // this row when its placement changes.
              var mod: Modifier = with(scope) { Modifier.animateItem() }
              val bg = c.consume(LocalThemeColors).surface

              // onClick(item)
              val prevClick = onItemClick
              // The non-short-circuit or makes both changed calls run on every pass. With || a
              // changed onItemClick would skip the item check and move every later remembered slot
              // in this group.
              val needsActionL = c.changed(prevClick) or c.changed(item)

              // The lambda is rebuilt only when onItemClick or the item changes, so
              // clickableSurface gets the same instance across recompositions.
              var actionLambda = c.rememberedValue()
              if (needsActionL || actionLambda === Composer.Empty) {
                 actionLambda = { prevClick.invoke(item) }
                 c.updateRememberedValue(actionLambda)
              }

              // withBorder gets the divider colour and index != 0, so only the first row of the
              // list is passed false.
              @Suppress("UNCHECKED_CAST")
              mod = clickableSurface(mod, bg, itemShape, false, actionLambda as Function0<Unit>, 12)
                  .withBorder(c.consume(LocalThemeColors).divider, index != 0)

              // text
              val rowText = localizedString(titleRes(item), c)
              val trailing: String

              // Each arm opens its own replace group. A change of subtype at the same position
              // then does not reuse the other arm's slots. Any AccountKind that is neither
              // ToggleSetting nor ValueToggle throws from missingBranch.
              when (item) {
                is ToggleSetting -> {
                    c.startReplaceGroup(2028869275)
                    // Only the short on or off label is shown for a toggle, picked by isEnabled.
                    val resId = if (item.isEnabled) {
                        R.string.state_on_short
                    } else {
                        R.string.state_off_short
                    }
                    trailing = localizedString(resId, c)
                    c.endReplaceGroup()
                }
                is ValueToggle -> {
                    c.startReplaceGroup(2028874198)
                    // A ValueToggle shows its value, passed through resolveText.
                    trailing = resolveText(item.value, c)
                    c.endReplaceGroup()
                }
                else -> throw missingBranch(2028867723, c, false)
              }

              // The row receives the title, the trailing text and the clickable, bordered modifier
              // built above.
              SettingsTextRow(rowText, trailing, mod, null, 0L, c, 0, 24)
              // The two end calls close the item group and then the shape group, in the reverse
              // order of their start calls.
              c.endReplaceGroup()
              c.endReplaceGroup()
              return Unit
            } else {
                // When the flags allow skipping, the row's previous output is kept as it was.
                c.skipToGroupEnd()
                return Unit
            }
        }

        // The change-flag check and the shape selection match the first branch. Only the content
        // drawn after the shape differs.
        1 -> {
            val scope = p1 as LazyItemScope
            val index = (p2 as Number).toInt()
            val c = p3 as Composer
            val marker = (p4 as Number).toInt()

            var bits = marker
            if ((marker and 6) == 0) {
                bits = bits or (if (c.changed(scope)) 4 else 2)
            }
            if ((marker and 0x30) == 0) {
                bits = bits or (if (c.changed(index)) 32 else 16)
            }
            if (c.shouldExecute((bits and 0x93) != 0x92, bits and 1)) {
                val entry = items.get(index)
                c.startReplaceGroup(-230900016)

                val groupCount = groups.size
                var invalidate = false

                if ((bits and 0x70) xor 0x30 > 32 && c.changed(index)) {
                    invalidate = true
                } else if ((bits and 0x30) == 32) {
                    invalidate = true
                }

                val groupColumn = c.changed(groupCount)
                val needsShape = invalidate or groupColumn
                var shapeSlot = c.rememberedValue()

                if (needsShape || shapeSlot === Composer.Empty) {
                  val shapeVal: Shape

                  if (groupCount == 1) {
                      shapeVal = shape
                  } else if (index == 0) {
                      val bottomStart = cornerSize(0)
                      shapeVal = shape.copy(bottomEnd = cornerSize(0), bottomStart = bottomStart)
                  } else if (index == groupCount - 1) {
                      shapeVal = shape.copy(topStart = cornerSize(0), topEnd = cornerSize(0))
                  } else {
                      shapeVal = RectangleShape
                  }
                  c.updateRememberedValue(shapeVal)
                  shapeSlot = shapeVal
              }

              val itemShape = shapeSlot as Shape
              // Rows here must be InstrumentUi; other entry types throw ClassCastException.
              val instrument = entry as InstrumentUi
              c.startReplaceGroup(1590207233)
              // This branch has no animateItem. The row fills the width and is inset by 16dp on
              // both sides.
              var mod: Modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp)
              // clickableSurface gets null instead of a click lambda here. The click lambda built
              // below goes to InstrumentItem.
              mod = clickableSurface(mod, c.consume(LocalThemeColors).surface, itemShape, false, null, 28)
                  .withBorder(c.consume(LocalThemeColors).divider, index != 0)

              val prevClick = onItemClick
              // Both changed calls always run, for the same slot-order reason as in the first
              // branch.
              val needsActionL = c.changed(prevClick) or c.changed(instrument)

              var actionLambda = c.rememberedValue()
              // The lambda captures this branch's instrument, so a click reports this row's model.
              if (needsActionL || actionLambda === Composer.Empty) {
                 actionLambda = { prevClick.invoke(instrument) }
                 c.updateRememberedValue(actionLambda)
              }
              @Suppress("UNCHECKED_CAST")
              InstrumentItem(instrument, actionLambda as Function0<Unit>, mod, c, 0, 0)
              // These close the item group and the shape group, as in the first branch.
              c.endReplaceGroup()
              c.endReplaceGroup()
              return Unit
            } else {
                c.skipToGroupEnd()
                return Unit
            }
        }

        2 -> {
            val scope = p1 as LazyItemScope
            val index = (p2 as Number).toInt()
            val c = p3 as Composer
            val marker = (p4 as Number).toInt()

            var bits = marker
            if ((marker and 6) == 0) {
                bits = bits or (if (c.changed(scope)) 4 else 2)
            }
            if ((marker and 0x30) == 0) {
                bits = bits or (if (c.changed(index)) 32 else 16)
            }
            if (c.shouldExecute((bits and 0x93) != 0x92, bits and 1)) {
                val entry = items.get(index)
                // itemBits keeps bits 2 to 64 of the flags for the border check further down.
                val itemBits = bits and 0x7E
                c.startReplaceGroup(-230900016)

                val groupCount = groups.size
                var invalidate = false

                if ((bits and 0x70) xor 0x30 > 32 && c.changed(index)) {
                    invalidate = true
                } else if ((bits and 0x30) == 32) {
                    invalidate = true
                }

                val groupColumn = c.changed(groupCount)
                val needsShape = invalidate or groupColumn
                var shapeSlot = c.rememberedValue()

                if (needsShape || shapeSlot === Composer.Empty) {
                  val shapeVal: Shape

                  if (groupCount == 1) {
                      shapeVal = shape
                  } else if (index == 0) {
                      val bottomStart = cornerSize(0)
                      shapeVal = shape.copy(bottomEnd = cornerSize(0), bottomStart = bottomStart)
                  } else if (index == groupCount - 1) {
                      shapeVal = shape.copy(topStart = cornerSize(0), topEnd = cornerSize(0))
                  } else {
                      shapeVal = RectangleShape
                  }
                  c.updateRememberedValue(shapeVal)
                  shapeSlot = shapeVal
              }

              val itemShape = shapeSlot as Shape
              // mask2 moves the index flags up by three bits. Example: bits 0x20 gives itemBits
              // 0x20, shifted to 0x100, so mask2 and 0x380 = 0x100.
              val mask2 = (bits and 0xE) or ((itemBits shl 3) and 0x380)
              // Rows here must be Detail; other entry types throw ClassCastException.
              val detail = entry as Detail
              c.startReplaceGroup(215175657)
              var mod: Modifier = with(scope) { Modifier.animateItem() }
              val bg = c.consume(LocalThemeColors).surface

              // onClick(item)
              val prevClick = onItemClick
              // changedInstance compares the detail by identity rather than by equals, so an equal
              // but new Detail object also rebuilds the lambda.
              val needsActionL = c.changed(prevClick) or c.changedInstance(detail)

              var actionLambda = c.rememberedValue()
              if (needsActionL || actionLambda === Composer.Empty) {
                 actionLambda = { prevClick.invoke(detail) }
                 c.updateRememberedValue(actionLambda)
              }
              @Suppress("UNCHECKED_CAST")
              mod = clickableSurface(mod, bg, itemShape, false, actionLambda as Function0<Unit>, 12)

              val borderColor = c.consume(LocalThemeColors).divider
              // Traces: mask2 0x100 gives mask2 and 0x180 = 256, so the flag is recomputed. mask2
              // 0x80 gives 0x80 xor 0x180 = 0x100, which is not above 256, and 0x80 is not 256, so
              // the remembered flag is kept.
              val indexChanged = (mask2 and 0x380) xor 0x180 > 256 && c.changed(index) ||
                  (mask2 and 0x180) == 256
              // The border flag takes the slot after the click lambda. It is refreshed only when
              // the index is reported as changed.
              var showBorder = c.rememberedValue()
              if (indexChanged || showBorder === Composer.Empty) {
                  showBorder = index != 0
                  c.updateRememberedValue(showBorder)
              }
              mod = mod.withBorder(borderColor, showBorder as Boolean)

              // The same 12dp serves as vertical padding and as spacing between the row's
              // children.
              val spacing = 12.dp
              mod = mod.padding(horizontal = 16.dp, vertical = spacing)

              // Row
              val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(spacing), Alignment.CenterVertically, c, 54)
              // Each layout node in this branch follows the same steps. Read the key hash, the
              // locals and the materialized modifier first, then start a reusable node. Create the
              // node when inserting, otherwise reuse the existing one. Then set the measure
              // policy, the locals, the key hash (only when inserting or when it differs) and the
              // modifier.
              val rowHash = c.compoundKeyHash
              val rowCtx = c.currentCompositionLocalMap
              val rowMod1 = c.materializeModifier(mod)
              val rowFactory = ComposeUiNode.Constructor
              c.startReusableNode()
              if (c.inserting) {
                  c.createNode(rowFactory)
              } else {
                  c.useNode()
              }
              val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
              Updater<ComposeUiNode>(c).set(rowPolicy, setMeasurePolicy)
              val setLocals = ComposeUiNode.SetResolvedCompositionLocals
              Updater<ComposeUiNode>(c).set(rowCtx, setLocals)
              val setKeyHash = ComposeUiNode.SetCompositeKeyHash
              // The key hash is written only for new nodes or when it no longer matches, not on
              // every pass.
              if (c.inserting || c.rememberedValue() != rowHash) {
                  applyCompositeKeyHash(rowHash, c, rowHash, setKeyHash)
              }
              val setModifier = ComposeUiNode.SetModifier
              Updater<ComposeUiNode>(c).set(rowMod1, setModifier)

              // Weight element
              if (!(1.0f > 0.0)) {
                  throw IllegalArgumentException("invalid weight; must be greater than zero")
              }
              // A weight of 1 with fill true makes the column take the width left in the row after
              // the copy icon and the spacing.
              val rowWeightMod: Modifier = LayoutWeightElement(1.0f, true)
              // The label and the value stack top to bottom, aligned to the start edge.
              val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, c, 0)
              val cWeight = c.compoundKeyHash
              val columnCtx = c.currentCompositionLocalMap
              val rowMod2 = c.materializeModifier(rowWeightMod)
              // Every node here is built with the same ComposeUiNode.Constructor. The measure
              // policy set next decides whether it lays out as a row, column or box.
              c.startReusableNode()
              if (c.inserting) {
                  c.createNode(rowFactory)
              } else {
                  c.useNode()
              }
              Updater<ComposeUiNode>(c).set(columnPolicy, setMeasurePolicy)
              Updater<ComposeUiNode>(c).set(columnCtx, setLocals)
              if (c.inserting || c.rememberedValue() != cWeight) {
                  applyCompositeKeyHash(cWeight, c, cWeight, setKeyHash)
              }
              Updater<ComposeUiNode>(c).set(rowMod2, setModifier)

              // Text + spacer + copy icon
              val titleText = detail.label
              // The label uses the primary text colour and the body style.
              val titleColor = c.consume(LocalThemeColors).textPrimary
              val titleStyle = c.consume(LocalThemeTypography).body
              Text(
                  titleText,
                  null,
                  titleColor,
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
                  titleStyle,
                  c,
                  0,
                  0,
                  65530
              )
              // A fixed 4-unit spacer separates the label from the value.
              FixedSpacer(4f, null, c, 6)

              // The value line uses the secondary colour and the caption style.
              Text(
                  detail.value,
                  null,
                  c.consume(LocalThemeColors).textSecondary,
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
                  c.consume(LocalThemeTypography).caption,
                  c,
                  0,
                  0,
                  65530
              )
              // This endNode closes only the column, so the copy icon becomes the row's second
              // child.
              c.endNode()

              // The icon is 24dp and has no content description. Only the surface of the whole row
              // carries the click.
              val copyMod = Modifier.size(24.dp)
              Icon(drawablePainter(R.drawable.ic_copy_24, 0, c), null, copyMod, c.consume(LocalThemeColors).iconTint, c, 432, 0)
              // The outer row node and this branch's two replace groups are still open at this
              // point. endGroups is the last call on the composer before the return.
              endGroups(c, true, false, false)
              return Unit
            } else {
                // Skipping keeps the previous detail row unchanged.
                c.skipToGroupEnd()
                return Unit
            }
        }

        3 -> {
            val scope = p1 as LazyItemScope
            val index = (p2 as Number).toInt()
            val c = p3 as Composer
            val marker = (p4 as Number).toInt()

            var bits = marker
            if ((marker and 6) == 0) {
                bits = bits or (if (c.changed(scope)) 4 else 2)
            }
            if ((marker and 0x30) == 0) {
                bits = bits or (if (c.changed(index)) 32 else 16)
            }
            if (c.shouldExecute((bits and 0x93) != 0x92, bits and 1)) {
                val entry = items.get(index)
                c.startReplaceGroup(-230900016)

                val groupCount = groups.size
                var invalidate = false

                if ((bits and 0x70) xor 0x30 > 32 && c.changed(index)) {
                    invalidate = true
                } else if ((bits and 0x30) == 32) {
                    invalidate = true
                }

                val groupColumn = c.changed(groupCount)
                val needsShape = invalidate or groupColumn
                var shapeSlot = c.rememberedValue()

                if (needsShape || shapeSlot === Composer.Empty) {
                  val shapeVal: Shape

                  if (groupCount == 1) {
                      shapeVal = shape
                  } else if (index == 0) {
                      val bottomStart = cornerSize(0)
                      shapeVal = shape.copy(bottomEnd = cornerSize(0), bottomStart = bottomStart)
                  } else if (index == groupCount - 1) {
                      shapeVal = shape.copy(topStart = cornerSize(0), topEnd = cornerSize(0))
                  } else {
                      shapeVal = RectangleShape
                  }
                  c.updateRememberedValue(shapeVal)
                  shapeSlot = shapeVal
              }

              val itemShape = shapeSlot as Shape
              // Rows here must be PaymentType; other entry types throw ClassCastException.
              val payment = entry as PaymentType
              c.startReplaceGroup(533134473)
              // Only animateItem starts this modifier; the surface and the border are added in the
              // call below.
              val mod: Modifier = with(scope) { Modifier.animateItem() }
              val bg = c.consume(LocalThemeColors).surface

              val prevClick = onItemClick
              // The payment is compared by identity through changedInstance, as in the detail
              // branch.
              val needsActionL = c.changed(prevClick) or c.changedInstance(payment)

              var actionLambda = c.rememberedValue()
              if (needsActionL || actionLambda === Composer.Empty) {
                 actionLambda = { prevClick.invoke(payment) }
                 c.updateRememberedValue(actionLambda)
              }

              // index > 0 gives the same result as index != 0 for any index that items.get
              // accepted.
              @Suppress("UNCHECKED_CAST")
              PaymentTypeItem(
                  payment,
                  clickableSurface(mod, bg, itemShape, false, actionLambda as Function0<Unit>, 12)
                      .withBorder(c.consume(LocalThemeColors).divider, index > 0),
                  c,
                  0
              )
              // These close the item group and the shape group, as in the first branch.
              c.endReplaceGroup()
              c.endReplaceGroup()
              return Unit
            } else {
                c.skipToGroupEnd()
                return Unit
            }
        }

        4 -> {
            val scope = p1 as LazyItemScope
            val index = (p2 as Number).toInt()
            val c = p3 as Composer
            val marker = (p4 as Number).toInt()

            var bits = marker
            if ((marker and 6) == 0) {
                bits = bits or (if (c.changed(scope)) 4 else 2)
            }
            if ((marker and 0x30) == 0) {
                bits = bits or (if (c.changed(index)) 32 else 16)
            }
            if (c.shouldExecute((bits and 0x93) != 0x92, bits and 1)) {
                val entry = items.get(index)
                c.startReplaceGroup(-230900016)

                val groupCount = groups.size
                var invalidate = false

                if ((bits and 0x70) xor 0x30 > 32 && c.changed(index)) {
                    invalidate = true
                } else if ((bits and 0x30) == 32) {
                    invalidate = true
                }

                val groupColumn = c.changed(groupCount)
                val needsShape = invalidate or groupColumn
                var shapeSlot = c.rememberedValue()

                if (needsShape || shapeSlot === Composer.Empty) {
                  val shapeVal: Shape

                  if (groupCount == 1) {
                      shapeVal = shape
                  } else if (index == 0) {
                      val bottomStart = cornerSize(0)
                      shapeVal = shape.copy(bottomEnd = cornerSize(0), bottomStart = bottomStart)
                  } else if (index == groupCount - 1) {
                      shapeVal = shape.copy(topStart = cornerSize(0), topEnd = cornerSize(0))
                  } else {
                      shapeVal = RectangleShape
                  }
                  c.updateRememberedValue(shapeVal)
                  shapeSlot = shapeVal
              }

              val itemShape = shapeSlot as Shape
              // Rows here must be Summary. Only the Instrument and Copying subtypes are drawn, and
              // any other subtype throws from missingBranch.
              val instrumentModel = entry as Summary
              c.startReplaceGroup(1634410997)

              // Both arms capture the same onItemClick, but each remembers its own lambda inside
              // its own replace group.
              val prevClick = onItemClick
              when (instrumentModel) {
                is Instrument -> {
                  c.startReplaceGroup(1634448599)
                  var cardMod: Modifier = Modifier.fillMaxWidth(1.0f)
                  // Here the border is added before clickableSurface, the reverse of the order
                  // used in the other branches.
                  cardMod = cardMod.withBorder(c.consume(LocalThemeColors).divider, index != 0)

                  val bg = c.consume(LocalThemeColors).surface
                  // Both changed calls always run, which keeps this arm's slots in a fixed order.
                  val needsActionL = c.changed(prevClick) or c.changed(instrumentModel)

                  var actionLambda = c.rememberedValue()
                  if (needsActionL || actionLambda === Composer.Empty) {
                     actionLambda = { prevClick.invoke(instrumentModel) }
                     c.updateRememberedValue(actionLambda)
                  }
                  @Suppress("UNCHECKED_CAST")
                  cardMod = clickableSurface(cardMod, bg, itemShape, false, actionLambda as Function0<Unit>, 12)
                  // The full-width, bordered, clickable modifier goes to InstrumentCard together
                  // with the model.
                  InstrumentCard(instrumentModel, cardMod, c, 0)
                  c.endReplaceGroup()
                }
                is Copying -> {
                  c.startReplaceGroup(1634958394)
                  var cardMod: Modifier = Modifier.fillMaxWidth(1.0f)
                  cardMod = cardMod.withBorder(c.consume(LocalThemeColors).divider, index != 0)

                  val bg = c.consume(LocalThemeColors).surface
                  // This matches the instrument arm. The lambda passes the Copying model to
                  // onItemClick.
                  val needsActionL = c.changed(prevClick) or c.changed(instrumentModel)

                  var actionLambda = c.rememberedValue()
                  if (needsActionL || actionLambda === Composer.Empty) {
                     actionLambda = { prevClick.invoke(instrumentModel) }
                     c.updateRememberedValue(actionLambda)
                  }
                  @Suppress("UNCHECKED_CAST")
                  cardMod = clickableSurface(cardMod, bg, itemShape, false, actionLambda as Function0<Unit>, 12)
                  // CopyingCard gets the same modifier chain as InstrumentCard in the other arm.
                  CopyingCard(instrumentModel, cardMod, c, 0)
                  c.endReplaceGroup()
                }
                else -> throw missingBranch(-1332750386, c, false)
              }
              // These close the summary group and the shape group, in reverse order of their start
              // calls.
              c.endReplaceGroup()
              c.endReplaceGroup()
              return Unit
            } else {
                c.skipToGroupEnd()
                return Unit
            }
        }

        else -> {
            val scope = p1 as LazyItemScope
            val index = (p2 as Number).toInt()
            val c = p3 as Composer
            val marker = (p4 as Number).toInt()

            var bits = marker
            if ((marker and 6) == 0) {
                bits = bits or (if (c.changed(scope)) 4 else 2)
            }
            if ((marker and 0x30) == 0) {
                bits = bits or (if (c.changed(index)) 32 else 16)
            }
            if (c.shouldExecute((bits and 0x93) != 0x92, bits and 1)) {
                val entry = items.get(index)
                val itemBits = bits and 0x7E
                c.startReplaceGroup(-230900016)

                val groupCount = groups.size
                var invalidate = false

                if ((bits and 0x70) xor 0x30 > 32 && c.changed(index)) {
                    invalidate = true
                } else if ((bits and 0x30) == 32) {
                    invalidate = true
                }

                val groupColumn = c.changed(groupCount)
                val needsShape = invalidate or groupColumn
                var shapeSlot = c.rememberedValue()

                if (needsShape || shapeSlot === Composer.Empty) {
                  val shapeVal: Shape

                  if (groupCount == 1) {
                      shapeVal = shape
                  } else if (index == 0) {
                      val bottomStart = cornerSize(0)
                      shapeVal = shape.copy(bottomEnd = cornerSize(0), bottomStart = bottomStart)
                  } else if (index == groupCount - 1) {
                      shapeVal = shape.copy(topStart = cornerSize(0), topEnd = cornerSize(0))
                  } else {
                      shapeVal = RectangleShape
                  }
                  c.updateRememberedValue(shapeVal)
                  shapeSlot = shapeVal
              }

              val itemShape = shapeSlot as Shape
              val mask2 = (bits and 0xE) or ((itemBits shl 3) and 0x380)
              // Rows in this last branch must be Referral; other entry types throw
              // ClassCastException.
              val referral = entry as Referral
              c.startReplaceGroup(709368303)
              var mod: Modifier = with(scope) { Modifier.animateItem() }
              // Colours here are read through appColors(c) rather than LocalThemeColors.
              val bg = appColors(c).surface

              // onClick(item)
              val prevClick = onItemClick
              // The referral is compared with changed, so an equal new referral keeps the old
              // lambda.
              val needsActionL = c.changed(prevClick) or c.changed(referral)

              var actionLambda = c.rememberedValue()
              if (needsActionL || actionLambda === Composer.Empty) {
                 actionLambda = { prevClick.invoke(referral) }
                 c.updateRememberedValue(actionLambda)
              }
              @Suppress("UNCHECKED_CAST")
              mod = clickableSurface(mod, bg, itemShape, false, actionLambda as Function0<Unit>, 12)

              val borderColor = appColors(c).divider
              // This is the same index check as in the detail branch, worked through there with
              // mask2 values 0x100 and 0x80.
              val indexChanged = (mask2 and 0x380) xor 0x180 > 256 && c.changed(index) ||
                  (mask2 and 0x180) == 256
              var showBorder = c.rememberedValue()
              if (indexChanged || showBorder === Composer.Empty) {
                  showBorder = index != 0
                  c.updateRememberedValue(showBorder)
              }
              mod = mod.withBorder(borderColor, showBorder as Boolean)

              val spacing = 12.dp
              // inset serves as the row's horizontal padding and, below, as the size of the eye
              // icon.
              val inset = 16.dp
              mod = mod.padding(horizontal = inset, vertical = spacing)

              // Row
              val rowArrangement = Arrangement.spacedBy(spacing)
              val centerVertically = Alignment.CenterVertically
              // The outer row centres its children vertically and places them 12dp apart.
              val rowPolicy = rowMeasurePolicy(rowArrangement, centerVertically, c, 54)

              val rowCompRow = c.compoundKeyHash
              val rowCtx = c.currentCompositionLocalMap
              val rowMod0 = c.materializeModifier(mod)
              val rowFactory = ComposeUiNode.Constructor
              c.startReusableNode()
              if (c.inserting) {
                  c.createNode(rowFactory)
              } else {
                  c.useNode()
              }
              val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
              Updater<ComposeUiNode>(c).set(rowPolicy, setMeasurePolicy)
              val setLocals = ComposeUiNode.SetResolvedCompositionLocals
              Updater<ComposeUiNode>(c).set(rowCtx, setLocals)
              val setKeyHash = ComposeUiNode.SetCompositeKeyHash
              if (c.inserting || c.rememberedValue() != rowCompRow) {
                  applyCompositeKeyHash(rowCompRow, c, rowCompRow, setKeyHash)
              }
              val setModifier = ComposeUiNode.SetModifier
              Updater<ComposeUiNode>(c).set(rowMod0, setModifier)

              // Avatar box
              val avatarBoxMod = Modifier.size(40.dp)
                  .background(appColors(c).surfaceVariant, RoundedCornerShape(spacing))
              // The avatar sits in a 40dp box with a surfaceVariant background and corners rounded
              // by the same 12dp. Its content is centred.
              val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
              val boxHash = c.compoundKeyHash
              val boxCtx = c.currentCompositionLocalMap
              val boxMod = c.materializeModifier(avatarBoxMod)
              c.startReusableNode()
              if (c.inserting) {
                  c.createNode(rowFactory)
              } else {
                  c.useNode()
              }
              Updater<ComposeUiNode>(c).set(boxPolicy, setMeasurePolicy)
              Updater<ComposeUiNode>(c).set(boxCtx, setLocals)
              // As in the outer row, the key hash is written only for new nodes or when it
              // differs.
              if (c.inserting || c.rememberedValue() != boxHash) {
                  applyCompositeKeyHash(boxHash, c, boxHash, setKeyHash)
              }
              Updater<ComposeUiNode>(c).set(boxMod, setModifier)

              // The referral's fields are read once here and used to choose the status line below.
              val avatarUrl = referral.avatarUrl
              val contact = referral.contact
              val name = referral.name
              val login = referral.login
              val isDataVisible = referral.isDataVisible
              val displayName = referral.displayName
              var status: String? = null

              // The avatar gets the image URL and the initials at ShirtSize.S. The endNode that
              // follows closes the box.
              Avatar(avatarUrl, referral.initials, ShirtSize.S, null, null, null, c, 384, 56)
              c.endNode()

              // Column (weight 1f)
              if (!(1.0f > 0.0)) {
                  throw IllegalArgumentException("invalid weight; must be greater than zero")
              }
              // The weighted column takes the row width left after the avatar and the chevron.
              val rowWeightMod: Modifier = LayoutWeightElement(1.0f, true)
              val gap = 4.dp
              // The status row and the login line are stacked 4dp apart.
              val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(gap), Alignment.Start, c, 6)
              val columnHash = c.compoundKeyHash
              val columnCtx = c.currentCompositionLocalMap
              val columnMod = c.materializeModifier(rowWeightMod)
              c.startReusableNode()
              if (c.inserting) {
                  c.createNode(rowFactory)
              } else {
                  c.useNode()
              }
              Updater<ComposeUiNode>(c).set(columnPolicy, setMeasurePolicy)
              Updater<ComposeUiNode>(c).set(columnCtx, setLocals)
              if (c.inserting || c.rememberedValue() != columnHash) {
                  applyCompositeKeyHash(columnHash, c, columnHash, setKeyHash)
              }
              Updater<ComposeUiNode>(c).set(columnMod, setModifier)

              // Row with status text and eye icon
              val innerPolicy = rowMeasurePolicy(Arrangement.spacedBy(gap), centerVertically, c, 54)
              // The inner row has no modifier of its own, so it takes only the space its content
              // needs.
              val innerCompRow = c.compoundKeyHash
              val innerCtx = c.currentCompositionLocalMap
              val innerMod = c.materializeModifier(Modifier)
              c.startReusableNode()
              if (c.inserting) {
                  c.createNode(rowFactory)
              } else {
                  c.useNode()
              }
              Updater<ComposeUiNode>(c).set(innerPolicy, setMeasurePolicy)
              Updater<ComposeUiNode>(c).set(innerCtx, setLocals)
              if (c.inserting || c.rememberedValue() != innerCompRow) {
                  applyCompositeKeyHash(innerCompRow, c, innerCompRow, setKeyHash)
              }
              Updater<ComposeUiNode>(c).set(innerMod, setModifier)

              // Status line: display name, hidden notice, name or contact
              if (login != displayName) {
                // A displayName that differs from login always wins, even when personal data is
                // hidden. Each outcome opens its own empty group, so the group structure differs
                // from case to case.
                c.startReplaceGroup(-398783176)
                c.endReplaceGroup()
                status = displayName
              } else if (!isDataVisible) {
                // The hidden notice is reached only when displayName equals login and the data is
                // not visible.
                status = groupString(c, -398781334, R.string.referralStatus_personalDataHidden, c, false)
              } else if (!name.isBlank()) {
                c.startReplaceGroup(-398777800)
                c.endReplaceGroup()
                status = name
              } else if (!contact.isBlank()) {
                c.startReplaceGroup(-398775915)
                c.endReplaceGroup()
                status = contact
              } else {
                c.startReplaceGroup(522880237)
                c.endReplaceGroup()
              }

              // If every field was blank, status is still null here and the no-data string is
              // shown.
              if (status == null) {
                 status = groupString(c, -398772368, R.string.no_data, c, false)
              } else {
                c.startReplaceGroup(-398772616)
                c.endReplaceGroup()
              }

              val statusStyle = appTypography(c).caption
              val statusColor: Color
              // The colour depends only on isDataVisible. A hidden referral whose displayName
              // differs from its login therefore shows that name in textTertiary.
              if (isDataVisible) {
                c.startReplaceGroup(523101578)
                statusColor = appColors(c).textSecondary
                c.endReplaceGroup()
              } else {
                c.startReplaceGroup(523178985)
                statusColor = appColors(c).textTertiary
                c.endReplaceGroup()
              }

              Text(
                  status,
                  null,
                  statusColor,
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
                  statusStyle,
                  c,
                  0,
                  0,
                  65530
              )
              // The eye icon appears under the same condition that selects the hidden notice, so
              // it only ever sits beside that text.
              if (!isDataVisible && login == displayName) {
                c.startReplaceGroup(523371929)
                // The icon is 16dp, taken from inset. Unlike the other icons in this class, it has
                // a content description.
                val eyeMod = Modifier.size(inset)
                Icon(
                    drawablePainter(R.drawable.ic_eye_disable_16, 0, c),
                    "disabled eye icon",
                    eyeMod,
                    appColors(c).textTertiary,
                    c,
                    432,
                    0
                )
              } else {
                // An empty group is opened on this path too, so the endReplaceGroup below closes a
                // group on both paths.
                c.startReplaceGroup(518658162)
              }
              c.endReplaceGroup()
              // This endNode closes the inner row, so the login line is placed under it in the
              // column.
              c.endNode()

              // The login is read straight from the referral and always shown, whatever the status
              // line says.
              val subText = referral.login
              val subStyle = appTypography(c).body
              Text(
                  subText,
                  null,
                  appColors(c).textPrimary,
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
                  subStyle,
                  c,
                  0,
                  0,
                  65530
              )
              // This endNode closes the weighted column, so the chevron becomes the outer row's
              // last child.
              c.endNode()

              // VerticalAlignElement centres the chevron vertically inside the row. The chevron
              // has no content description.
              val chevronMod: Modifier = VerticalAlignElement(centerVertically)
              Icon(
                  drawablePainter(R.drawable.ic_chevron_forward_24, 0, c),
                  null,
                  chevronMod,
                  appColors(c).textTertiary,
                  c,
                  48,
                  0
              )

              // The outer row node and this branch's two replace groups are still open at this
              // point. endGroups is the last call on the composer before the return.
              endGroups(c, true, false, false)
              return Unit
            } else {
                // Skipping keeps the previous referral row unchanged.
                c.skipToGroupEnd()
                return Unit
            }
        }
        }
    }
}
