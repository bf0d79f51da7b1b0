/*
 * Renders one of three trading widget bodies from a single content object. Each constructor fixes
 * variant and stores its arguments into the shared slots primary, secondary, tertiary, extra and
 * flag. invoke casts those slots back according to variant, so a slot's type depends on which
 * constructor built the object. Variant 0 draws an icon menu row and, when flag is set, a spacer
 * and a second row. Variant 1 draws a pending order's icon pair, its symbol and a purchase or sale
 * label. Any other variant draws an open positions card whose body follows the load state.
 */
package app.ui.compose2

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionItem
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrderItem
import com.garmetor.uikit.compose.Placeholder
import com.litefinance.cabinet.R
import content.ComposableContent
import decor.Backgrounds
import font.FontWeights
import groups.GroupEnds
import icons.IconSource
import image.BitmapImage
import image.ResourceImage
import images.SymbolIcons
import layout.Arrangements
import layout.Columns
import layout.EmptyBox
import material.Dividers
import modifier.Alignments
import modifier.EmptyModifier
import modifier.Materializer
import node.NodeSetters
import nodes.CompositeKeys
import paint.SolidColor
import positions.PositionWidgets
import quotes.QuoteTick
import runtime.NodeUpdater
import runtime.UiComposer
import shapes.CornerShapes
import sizing.WidthModifier
import snapshots.Snapshots
import spacing.Gaps
import state.LoadState
import style.ColorSource
import style.Dimension
import text.TextStyleSpec
import theme.Palette
import theme.ThemeLocals
import widget.DualImage
import widget.Sizes
import widget.WidgetTheme
import widget.Widgets
import java.util.Locale

/**
 * Holds three composable bodies in one class; [variant] selects the one that runs.
 */
class TradingContentLambda : ComposableContent {
    /**
     * Set to 0, 1 or 2 by the constructors; invoke treats every value other than 0 and 1 like 2.
     */
    val variant: Int
    /**
     * Holds the first click handler for variant 0, the symbol icons for variant 1 and the
     * positions snapshot for variant 2; as the constructors show, secondary, tertiary and extra
     * are likewise reused per variant.
     */
    val primary: Any?
    val flag: Boolean
    val secondary: Any?
    val tertiary: Any?
    val extra: Any?

    constructor(snapshot: OpenPositionsSnapshot, flag: Boolean, locale: Locale, state: LoadState, quotes: Map<*, *>) {
        variant = 2
        primary = snapshot
        this.flag = flag
        secondary = locale
        tertiary = state
        extra = quotes
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, flagsArg: Any?): Any {
        when (variant) {
            0 -> {
                val onClick = primary as () -> Unit
                val icon = tertiary as IconSource
                val onSecondClick = secondary as () -> Unit
                val secondContent = extra as ComposableContent
                val composer = composerArg as UiComposer
                val changed = flagsArg as Int
                // The composer decides from the low bits of changed whether to run; otherwise the
                // previously emitted rows stay.
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = EmptyModifier.instance
                    MenuItems.iconRow(
                        onClick, SizeKt.fillMaxWidth(modifier, 1.0f), false, false, null, null,
                        null, null, icon, composer, 48, 252
                    )
                    // The two group keys differ, so turning flag on or off swaps this slot's
                    // contents instead of reusing it; end(false) closes whichever group was
                    // started.
                    if (flag) {
                        composer.startReplaceGroup(530781494)
                        SearchScreen.spacer(8f, null, composer, 6)
                        MenuItems.contentRow(
                            onSecondClick, SizeKt.fillMaxWidth(modifier, 1.0f), false, false, null,
                            null, null, null, secondContent, composer, 48, 252
                        )
                    } else {
                        composer.startReplaceGroup(529246870)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // This body has no skip check and runs every time it is invoked.
            1 -> {
                val icons = primary as SymbolIcons?
                val item = secondary as PendingOrderItem
                val context = tertiary as Context
                val color = extra as ColorSource
                val composer = composerArg as UiComposer
                // A missing icon pair, or a missing bitmap within it, gives a null image, which is
                // passed to DualImage alongside the placeholder drawable.
                val firstBitmap = icons?.first
                val firstImage = if (firstBitmap != null) BitmapImage(firstBitmap) else null
                val secondBitmap = icons?.second
                val secondImage = if (secondBitmap != null) BitmapImage(secondBitmap) else null
                val placeholder = ResourceImage(R.drawable.ic_placeholder_bulk_24)
                DualImage.show(firstImage, secondImage, placeholder, Sizes.regular, composer, 0)
                Widgets.spacer(Gaps.small, 6, composer, null)
                val symbol = item.symbol
                val typography = WidgetTheme.typography
                // The title style is the body typography with a stronger font weight.
                val titleStyle = TextStyleSpec.copy(
                    typography.body, 0L, 0L, FontWeights.strong, null, 0L, 0L, null, 16777211
                )
                Widgets.text(symbol, WidthModifier(Dimension.fill), titleStyle, null, null, 1, composer, 196608, 24)
                // flag picks the purchase string, otherwise the sale string, drawn in the color
                // given to the constructor.
                Widgets.text(
                    context.getString(if (flag) R.string.purchase else R.string.sale), null, typography.body, color,
                    null, 1, composer, 196608, 18
                )
                return Unit
            }
            else -> {
                val snapshot = primary as OpenPositionsSnapshot
                val locale = secondary as Locale
                val state = tertiary as LoadState
                val scope = receiver as BoxWithConstraintsScopeImpl
                val composer = composerArg as UiComposer
                var changed = flagsArg as Int
                // When the caller has not recorded whether scope changed, it is checked here and
                // marked 4 if changed or 2 if not, so the skip test below sees it.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldRun(changed and 1, (changed and 0x13) != 18)) {
                    // Rows use their compact form when the available width is below 320; for
                    // example a maxWidth of 300 gives compact true and 360 gives false.
                    val compact = scope.maxWidth.compareTo(320f) < 0
                    val modifier = EmptyModifier.instance
                    // The card fills the width but is at least 158 wide. It sits on the palette
                    // background with corners rounded by 24 and is padded 16 horizontally and 14
                    // vertically.
                    val sized = SizeKt.widthIn(158f, 0.0f, 2, SizeKt.fillMaxWidth(modifier, 1.0f))
                    val colorsKey = ThemeLocals.colors
                    val withBackground = Backgrounds.background(
                        sized, (composer.consume(colorsKey) as Palette).background, CornerShapes.rounded(24f),
                        false, null, 28
                    )
                    val inset = 16f
                    val padded = PaddingKt.padding(withBackground, inset, 14f)
                    val topArrangement = Arrangements.top
                    val startAlignment = Alignments.columnStart
                    val columnPolicy = Columns.policy(topArrangement, startAlignment, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentLocalMap()
                    val columnNodeModifier = Materializer.materialize(composer, padded)
                    val createNode = NodeSetters.create
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.setLocals
                    NodeUpdater.set(composer, columnLocals, setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash reaches the node only on insertion or when it differs from the
                    // remembered slot value.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        CompositeKeys.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.set(composer, columnNodeModifier, setModifier)
                    PositionWidgets.header(snapshot.totals, flag, locale, composer, 0)
                    val gap = 12f
                    SearchScreen.spacer(gap, null, composer, 6)
                    // Ordinal 0 draws the positions list, ordinal 1 a loading skeleton, and any
                    // other ordinal hands state to the status widget.
                    val ordinal = state.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            composer.startReplaceGroup(6267018)
                            PositionWidgets.status(state, composer, 0)
                            composer.end(false)
                        } else {
                            // Loading skeleton: three placeholder rows.
                            composer.startReplaceGroup(194054918)
                            // Each placeholder is 52 tall, with a 12 gap before every one but the
                            // first, so the skeleton is 3 x 52 + 2 x 12 = 180 tall.
                            for (index in 0 until 3) {
                                if (index > 0) {
                                    composer.startReplaceGroup(1879017965)
                                    SearchScreen.spacer(gap, null, composer, 6)
                                } else {
                                    composer.startReplaceGroup(-1884221718)
                                }
                                composer.end(false)
                                EmptyBox.show(
                                    composer,
                                    Placeholder.placeholder(
                                        SizeKt.height(SizeKt.fillMaxWidth(modifier, 1.0f), 52f), true,
                                        CornerShapes.rounded(gap)
                                    )
                                )
                            }
                            composer.end(false)
                        }
                    } else {
                        composer.startReplaceGroup(193418550)
                        // The list sits in its own column with the card background color and
                        // corners rounded by 16, the same value as the outer padding.
                        val listModifier = Backgrounds.background(
                            SizeKt.fillMaxWidth(modifier, 1.0f),
                            (composer.consume(colorsKey) as Palette).cardBackground, CornerShapes.rounded(inset),
                            false, null, 28
                        )
                        val listPolicy = Columns.policy(topArrangement, startAlignment, composer, 0)
                        val listKeyHash = composer.compoundKeyHash
                        val listLocals = composer.currentLocalMap()
                        val listNodeModifier = Materializer.materialize(composer, listModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(createNode)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, listPolicy, setMeasurePolicy)
                        NodeUpdater.set(composer, listLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != listKeyHash) {
                            CompositeKeys.update(listKeyHash, composer, listKeyHash, setKeyHash)
                        }
                        NodeUpdater.set(composer, listNodeModifier, setModifier)
                        composer.startReplaceGroup(503625725)
                        Snapshots.positions(snapshot).forEachIndexed { index, position ->
                            val item = position as OpenPositionItem
                            // A divider, indented 16 at the start and 0.5 thick, goes before every
                            // row but the first, so three positions get two dividers.
                            if (index > 0) {
                                composer.startReplaceGroup(370527673)
                                Dividers.horizontal(
                                    PaddingKt.padding(modifier, inset, 0.0f, 0.0f, 0.0f, 14),
                                    0.5f, (composer.consume(ThemeLocals.colors) as Palette).divider, composer, 54, 0
                                )
                            } else {
                                composer.startReplaceGroup(366735164)
                            }
                            composer.end(false)
                            // The quote is looked up by the item's symbol; a symbol missing from
                            // the map passes null.
                            PositionWidgets.row(
                                snapshot, item, (extra as Map<*, *>)[item.symbol] as QuoteTick?, locale, compact,
                                composer, 0
                            )
                        }
                        // At this point the group opened before the loop, the list column node and
                        // the branch group are still open, and no other end call follows for them
                        // before the outer column closes.
                        GroupEnds.finish(composer, false, true, false)
                    }
                    // Closes the outer card column node opened above.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Builds variant 0: onClick goes to the first row, and onSecondClick with secondContent goes
     * to the row shown when flag is set.
     */
    constructor(
        onClick: () -> Unit,
        icon: IconSource,
        flag: Boolean,
        onSecondClick: () -> Unit,
        secondContent: ComposableContent
    ) {
        variant = 0
        primary = onClick
        tertiary = icon
        this.flag = flag
        secondary = onSecondClick
        extra = secondContent
    }

    /**
     * Builds variant 1; flag chooses the purchase or sale label, and color tints that label.
     */
    constructor(icons: SymbolIcons?, item: PendingOrderItem, context: Context, flag: Boolean, color: SolidColor) {
        variant = 1
        primary = icons
        secondary = item
        tertiary = context
        this.flag = flag
        extra = color
    }
}
