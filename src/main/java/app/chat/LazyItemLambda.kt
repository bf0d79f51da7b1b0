/*
 * Renders one lazy-list row per call. invoke takes the item scope, the row index, the composer and
 * the change flags, and picks one of seven branches by kind. Each branch draws items[index] with a
 * shape, a divider border and a click action. Five of the branches compute the row's corner shape
 * from the row's position in itemList and cache it in composer remember slots, along with the
 * click lambda and other derived values, so those slots are read in a fixed order on every pass.
 * Two constructors fill the same five fields, and captured and callback hold branch-specific
 * values that each branch casts unchecked. When the flags show that the scope and index are
 * unchanged and the composer allows skipping, a branch skips to its group end without drawing.
 */
package app.chat

import app.accounttypes.SettingToggle
import app.animation.SpecialEffectsUtil
import app.animation.spec.AnimationSpecs
import app.auth3.AuthHelpers
import chart.model.ChartProperty
import chart.model.Key
import app.chart3.ChartComposables
import app.competition.SocialLink
import app.corner.CornerShapes
import app.corner.ShapeType
import app.finance.model.Wallet
import app.functions.QuadFunction
import app.functions.base.ArityLambda
import app.graphics.paint.ContestModelCompanion
import app.graphics.paint.ItemBackground
import app.instrument.detail.DetailScreensKt
import app.chart.model.Analytics
import app.lambdas.SwitchLambda
import app.lazylist.ListItemScope
import app.links.LinkClickHandler
import app.market.Signal
import app.market3.TextMatcher
import app.modifier.ModifierCompanion
import app.session.ui.SessionItems
import app.settings2.SettingsIntents
import app.signals.SignalsIntents
import app.task.ComposerEmpty
import app.task.MutableState2
import app.task.UiComposer
import app.ui.compose2.ButtonKt
import app.ui.compose2.Marker
import app.ui.compose7.WidgetContentKt
import app.ui.more.ReceiverAction
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextStyles
import app.ui2.ComposeBlocks
import app.ui2.ShapeFactory
import app.ui2.Surface2
import app.ui2.TraderScreens
import app.ui2.UploadScreens
import app.util3.StreamUtils
import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement
import collections.CollectionIndexKt

/**
 * Item content lambda for lazy lists; [kind] selects which row is rendered.
 */
class LazyItemLambda: ArityLambda, QuadFunction<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: 0 Wallet rows, 1 SocialLink rows, 2 Signal rows, 3 TextMatcher
     * rows, 4 SettingToggle rows, 5 ChartProperty switch rows, and any other value the Analytics
     * section. The first constructor always sets 6.
     */
    val kind: Int
    /**
     * Data source indexed by the row index. invoke reads items[index] and casts it to the branch's
     * type, so an out-of-range index or an element of another type throws. Kinds 3 and 4
     * additionally require an ArrayList.
     */
    val items: List<Any?>
    /**
     * Branch-specific capture: the base ShapeType for kinds 0, 1, 2, 4 and 5, the selected id
     * String for kind 3, and a Marker for the default branch.
     */
    val captured: Any?
    val itemList: List<Any?>
    /**
     * Action target: CardStatus for 0, LinkClickHandler for 1, SignalsIntents for 2, Function1 for
     * 3 and the default branch, SettingsIntents for 4, MutableState2 for 5. Each branch pairs it
     * with the row's item inside a remembered click action.
     */
    val callback: Any?

    constructor(items: List<Any?>, captured: Marker, itemList: List<Any?>, callback: Function1<*, *>): super(4) {
        this.kind = 6
        this.items = items
        this.captured = captured
        this.itemList = itemList
        this.callback = callback
    }

    /**
     * General constructor. Its parameter order differs from the first one (itemList comes before
     * captured), so callers must match positions. The kind passed decides how captured and
     * callback must be typed, because invoke casts them without any check.
     */
    constructor(items: List<Any?>, itemList: List<Any?>, captured: Any?, callback: Any?, kind: Int): super(4) {
        this.kind = kind
        this.items = items
        this.itemList = itemList
        this.captured = captured
        this.callback = callback
    }

    /**
     * Every branch casts its four arguments the same way: scope, index as a Number, composer, and
     * flags as a Number. It then adds the composer's view of scope and index to the flags and
     * either draws or skips; each branch returns Unit.
     */
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val shape = this.captured as ShapeType
                var itemShape: Any? = shape
                val scope = scopeArg as ListItemScope
                // The index arrives boxed; a non-Number argument throws here before any composer
                // call.
                val index = (indexArg as Number).toInt()
                val composer = composerArg as UiComposer
                val changed = (flagsArg as Number).toInt()
                val status = this.callback as CardStatus
                // Compose change flags for the scope and index parameters
                var dirty: Int
                // Bits 2 and 4 (mask 6) describe the scope. When the caller left them 0, the
                // composer is asked, and 4 records a change while 2 records none. Example: changed
                // = 0 with an unchanged scope gives dirty = 2.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // Bits 16 and 32 (mask 0x30) do the same for the index: 32 when changedInt reports
                // a change, 16 when not. Continuing the example, an unchanged index gives dirty =
                // 18.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                // Mask 0x93 keeps bits 1, 2, 16 and 128. The second argument is false only when
                // the masked value is exactly 146: scope and index both unchanged (2 and 16), bit
                // 128 set and bit 1 clear. With dirty = 18 the masked value is 18, so the composer
                // is told the row must run.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // items[index] is read only on passes that run, so skipped rows never touch
                    // the list.
                    val item = items[index]
                    composer.startGroup(-230900016)
                    val itemList = this.itemList
                    val size = itemList.size
                    // Recompute the cached shape when the index or the list size changed. Index
                    // bits of 32 make the second clause true. With bits of 16, (16 xor 48) = 32 is
                    // not above 32, so only the size check can invalidate. The non-short-circuit
                    // or calls changedInt(size) on every running pass.
                    val invalid = ((((dirty and 0x70) xor 0x30) > 32 && composer.changedInt(index)) || (dirty and 0x30) == 32) or composer.changedInt(size)
                    // Remember slot for the row shape: it returns the stored value, or
                    // ComposerEmpty.marker on first use. The rememberedValue/updateRememberedValue
                    // pairs below run in a fixed sequence, so inserting or reordering one shifts
                    // every later slot.
                    var remembered = composer.rememberedValue()
                    val empty = ComposerEmpty.marker
                    if (invalid || remembered === empty) {
                        // Only the first and last rows of a multi-row list keep rounded corners
                        if (itemList.size != 1) {
                            // Example with three rows: index 0 copies the captured shape with the
                            // third and fourth corner arguments set to size 0. Index 2 sets the
                            // first and second to size 0, and index 1 uses
                            // ContestModelCompanion.shape. A single-row list keeps the captured
                            // shape unchanged.
                            if (index == 0) {
                                val corner = ShapeFactory.cornerSize(0)
                                itemShape = ShapeType.copy(shape, null, null, ShapeFactory.cornerSize(0), corner, 3)
                            } else if (index == itemList.size - 1) {
                                itemShape = ShapeType.copy(shape, ShapeFactory.cornerSize(0), ShapeFactory.cornerSize(0), null, null, 12)
                            } else {
                                itemShape = ContestModelCompanion.shape
                            }
                        }
                        // Stored even when it is still the captured shape, so the next pass finds
                        // a value instead of ComposerEmpty.marker.
                        composer.updateRememberedValue(itemShape)
                        remembered = itemShape
                    }
                    // The remembered value is cast to ItemBackground, so every shape stored above
                    // must also be an ItemBackground or this cast throws.
                    val background = remembered as ItemBackground
                    val wallet = item as Wallet
                    composer.startGroup(-899040393)
                    // The row modifier is derived from the item scope, not from the shape; the
                    // shape is applied only through the background call below.
                    val modifier = androidx.compose.foundation.lazy.a_2.d(scope, ModifierCompanion.empty)
                    val colorsLocal = ThemeTextStyles.localColors
                    val surfaceColor = (composer.consume(colorsLocal) as ThemeColors).surface
                    // A different status or a changed wallet rebuilds the click action, so it
                    // never keeps an old status or wallet.
                    val invalidClick = composer.changedInstance(status) or composer.changed(wallet)
                    var onClick = composer.rememberedValue()
                    if (invalidClick || onClick === empty) {
                        onClick = ReceiverAction(2, status, wallet)
                        composer.updateRememberedValue(onClick)
                    }
                    // The border flag is index > 0, so row 0 gets no divider border. The
                    // remembered click action is handed to the shaped background call.
                    TraderScreens.AccountItemRow(
                        wallet,
                        ButtonKt.withBorder(
                            Surface2.shapedBackground(modifier, surfaceColor, background, false, onClick as () -> Unit, 12),
                            (composer.consume(colorsLocal) as ThemeColors).divider,
                            index > 0
                        ),
                        composer,
                        0
                    )
                    // The first endGroup closes the inner content group and the second closes the
                    // group opened before the shape cache.
                    composer.endGroup(false)
                    composer.endGroup(false)
                } else {
                    // On a skipped pass nothing is drawn and the remembered slots keep their
                    // values.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val shape = this.captured as ShapeType
                var itemShape: Any? = shape
                val scope = scopeArg as ListItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as UiComposer
                val changed = (flagsArg as Number).toInt()
                // Same flag handling and shape cache as branch 0. This branch differs in its row
                // content and in an extra remembered alpha.
                val handler = this.callback as LinkClickHandler
                val scopeDirty: Int
                if ((changed and 6) == 0) {
                    scopeDirty = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    scopeDirty = changed
                }
                val dirty = if ((changed and 0x30) == 0) scopeDirty or (if (composer.changedInt(index)) 32 else 16) else scopeDirty
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index]
                    // Keeps the scope and index bits (mask 0x7e) so they can be shifted into flags
                    // for the later alpha check.
                    val itemFlags = dirty and 0x7e
                    composer.startGroup(-230900016)
                    val itemList = this.itemList
                    val size = itemList.size
                    val indexChanged = (((dirty and 0x70) xor 0x30) > 32 && composer.changedInt(index)) || (dirty and 0x30) == 32
                    val invalid = composer.changedInt(size) or indexChanged
                    var remembered = composer.rememberedValue()
                    val empty = ComposerEmpty.marker
                    if (invalid || remembered === empty) {
                        if (itemList.size != 1) {
                            if (index == 0) {
                                val corner = ShapeFactory.cornerSize(0)
                                itemShape = ShapeType.copy(shape, null, null, ShapeFactory.cornerSize(0), corner, 3)
                            } else if (index == itemList.size - 1) {
                                itemShape = ShapeType.copy(shape, ShapeFactory.cornerSize(0), ShapeFactory.cornerSize(0), null, null, 12)
                            } else {
                                itemShape = ContestModelCompanion.shape
                            }
                        }
                        composer.updateRememberedValue(itemShape)
                        remembered = itemShape
                    }
                    val background = remembered as ItemBackground
                    // Shifts the index bits left by 3 into mask 0x380: an unchanged index (16)
                    // becomes 128 and a changed one (32) becomes 256. Bits 0xe carry the scope
                    // state.
                    val flags = (dirty and 0xe) or ((itemFlags shl 3) and 0x380)
                    val link = item as SocialLink
                    composer.startGroup(1518088591)
                    val modifier = androidx.compose.foundation.lazy.a_2.d(scope, ModifierCompanion.empty)
                    val colorsLocal = ThemeTextStyles.localColors
                    val surfaceColor = (composer.consume(colorsLocal) as ThemeColors).surface
                    val invalidClick = composer.changedInstance(handler) or composer.changed(link)
                    var onClick = composer.rememberedValue()
                    if (invalidClick || onClick === empty) {
                        onClick = ReceiverAction(7, handler, link)
                        composer.updateRememberedValue(onClick)
                    }
                    val withBackground = Surface2.shapedBackground(modifier, surfaceColor, background, false, onClick as () -> Unit, 12)
                    val thickness = 1f
                    val dividerColor = (composer.consume(colorsLocal) as ThemeColors).divider
                    // Recompute alpha only when the shifted bits say changed. With 256, (flags and
                    // 0x180) == 256 forces it. With 128, (128 xor 384) = 256 is not above 256 and
                    // the equality fails, so the cached value stays. With neither bit set,
                    // changedInt(index) decides.
                    val alphaInvalid = !((((flags and 0x380) xor 0x180) <= 256 || !composer.changedInt(index)) && (flags and 0x180) != 256)
                    var alpha = composer.rememberedValue()
                    if (alphaInvalid || alpha === empty) {
                        // Row 0 gets alpha 0 and every other row 1; the value goes to applyGlow
                        // together with thickness 1 and the divider color.
                        alpha = if (index == 0) 0.0f else 1.0f
                        composer.updateRememberedValue(alpha)
                    }
                    val rowModifier = ComposeBlocks.applyGlow(withBackground, thickness, dividerColor, (alpha as Number).toFloat(), 16)
                    // Only iconUrl and name of the link are passed; the click action is already
                    // attached inside rowModifier.
                    AuthHelpers.showForwardContent(link.iconUrl, link.name, rowModifier, composer, 0)
                    composer.endGroup(false)
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val shape = this.captured as ShapeType
                var itemShape: Any? = shape
                val scope = scopeArg as ListItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as UiComposer
                val changed = (flagsArg as Number).toInt()
                // Same flag handling and shape cache as branches 0 and 1.
                val intents = this.callback as SignalsIntents
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index]
                    composer.startGroup(-230900016)
                    val itemList = this.itemList
                    val size = itemList.size
                    val invalid = ((((dirty and 0x70) xor 0x30) > 32 && composer.changedInt(index)) || (dirty and 0x30) == 32) or composer.changedInt(size)
                    var remembered = composer.rememberedValue()
                    val empty = ComposerEmpty.marker
                    if (invalid || remembered === empty) {
                        if (itemList.size != 1) {
                            if (index == 0) {
                                val corner = ShapeFactory.cornerSize(0)
                                itemShape = ShapeType.copy(shape, null, null, ShapeFactory.cornerSize(0), corner, 3)
                            } else if (index == itemList.size - 1) {
                                itemShape = ShapeType.copy(shape, ShapeFactory.cornerSize(0), ShapeFactory.cornerSize(0), null, null, 12)
                            } else {
                                itemShape = ContestModelCompanion.shape
                            }
                        }
                        composer.updateRememberedValue(itemShape)
                        remembered = itemShape
                    }
                    val background = remembered as ItemBackground
                    val signal = item as Signal
                    composer.startGroup(-1695965671)
                    // Unlike branches 0 and 1, this modifier starts from ModifierCompanion.empty
                    // with a 1.0 argument and is not derived from the item scope.
                    val fillWidth = androidx.compose.foundation.layout.d_2.c(ModifierCompanion.empty, 1.0f)
                    val colorsLocal = ThemeTextStyles.localColors
                    // No click is given to the background here; the border appears on every row
                    // except the first. The click is added afterwards on top of the bordered
                    // modifier.
                    val bordered = ButtonKt.withBorder(
                        Surface2.shapedBackground(fillWidth, (composer.consume(colorsLocal) as ThemeColors).surface, background, false, null, 28),
                        (composer.consume(colorsLocal) as ThemeColors).divider,
                        index != 0
                    )
                    // Either a different intents instance or a changed signal rebuilds the action.
                    val invalidClick = composer.changedInstance(intents) or composer.changed(signal)
                    var onClick = composer.rememberedValue()
                    if (invalidClick || onClick === empty) {
                        // The action binds intents and the signal, and stays cached until either
                        // of them changes.
                        onClick = SwitchLambda(6, intents, signal)
                        composer.updateRememberedValue(onClick)
                    }
                    SessionItems.SessionItem(
                        signal,
                        androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.a_2.d(bordered, false, null, null, onClick as () -> Unit, 7),
                            16f,
                            12f
                        ),
                        composer,
                        0
                    )
                    composer.endGroup(false)
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val scope = scopeArg as ListItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as UiComposer
                val changed = (flagsArg as Number).toInt()
                // This branch has no shape capture: captured holds the selected id and callback
                // holds the selection function.
                val onSelect = this.callback as Function1<*, *>
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // items must be an ArrayList, or this cast throws. No shape is remembered
                    // here, so it is rebuilt on every pass that runs.
                    val matcher = (items as ArrayList<*>)[index] as TextMatcher
                    composer.startGroup(-1556574082)
                    val colorsLocal = ThemeTextStyles.localColors
                    val surfaceColor = (composer.consume(colorsLocal) as ThemeColors).surface
                    val size = (this.itemList as ArrayList<*>).size
                    val itemShape: ShapeType
                    // Radius 16 in every case. Zero or one row gives a fully rounded shape. The
                    // first of several gets roundedShapeOf(16, 16, 0, 0), the last gets (0, 0, 16,
                    // 16) and middle rows get radius 0. Example: size 2 sends index 0 to the first
                    // case and index 1 to the last.
                    if (size <= 1) {
                        itemShape = CornerShapes.roundedShape(16)
                    } else if (index == 0) {
                        val radius = 16f
                        itemShape = CornerShapes.roundedShapeOf(radius, radius, 0.0f, 0.0f, 12)
                    } else if (index == size - 1) {
                        val radius = 16f
                        itemShape = CornerShapes.roundedShapeOf(0.0f, 0.0f, radius, radius, 3)
                    } else {
                        itemShape = CornerShapes.roundedShape(0)
                    }
                    val modifier = ButtonKt.withBorder(
                        Surface2.shapedBackground(ModifierCompanion.empty, surfaceColor, itemShape, false, null, 28),
                        (composer.consume(colorsLocal) as ThemeColors).divider,
                        index != 0
                    )
                    // Every row whose matcher id equals the captured String is drawn as selected;
                    // captured must be a String or the cast throws.
                    val selected = matcher.id == (this.captured as String)
                    // Either a new selection function or a changed matcher rebuilds the action.
                    val invalidClick = composer.changed(onSelect) or composer.changed(matcher)
                    var onClick = composer.rememberedValue()
                    if (invalidClick || onClick === ComposerEmpty.marker) {
                        onClick = SwitchLambda(13, onSelect, matcher)
                        composer.updateRememberedValue(onClick)
                    }
                    WidgetContentKt.ClickableQuoteRow(matcher, selected, onClick as () -> Unit, modifier, composer, 0)
                    // This branch opens only one group, so a single endGroup closes it.
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val shape = this.captured as ShapeType
                var itemShape: Any? = shape
                val scope = scopeArg as ListItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as UiComposer
                val changed = (flagsArg as Number).toInt()
                val intents = this.callback as SettingsIntents
                // itemList must be an ArrayList. The cast runs before the skip check, so it
                // applies even on passes that end up skipping.
                val itemList = this.itemList as ArrayList<*>
                val scopeDirty: Int
                if ((changed and 6) == 0) {
                    scopeDirty = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    scopeDirty = changed
                }
                val dirty = if ((changed and 0x30) == 0) scopeDirty or (if (composer.changedInt(index)) 32 else 16) else scopeDirty
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = (items as ArrayList<*>)[index]
                    val itemFlags = dirty and 0x7e
                    composer.startGroup(-230900016)
                    val size = itemList.size
                    val indexChanged = (((dirty and 0x70) xor 0x30) > 32 && composer.changedInt(index)) || (dirty and 0x30) == 32
                    val invalid = composer.changedInt(size) or indexChanged
                    var remembered = composer.rememberedValue()
                    val empty = ComposerEmpty.marker
                    if (invalid || remembered === empty) {
                        if (itemList.size != 1) {
                            if (index == 0) {
                                val corner = ShapeFactory.cornerSize(0)
                                itemShape = ShapeType.copy(shape, null, null, ShapeFactory.cornerSize(0), corner, 3)
                            } else if (index == itemList.size - 1) {
                                itemShape = ShapeType.copy(shape, ShapeFactory.cornerSize(0), ShapeFactory.cornerSize(0), null, null, 12)
                            } else {
                                itemShape = ContestModelCompanion.shape
                            }
                        }
                        composer.updateRememberedValue(itemShape)
                        remembered = itemShape
                    }
                    val background = remembered as ItemBackground
                    val flags = (dirty and 0xe) or ((itemFlags shl 3) and 0x380)
                    val toggle = item as SettingToggle
                    composer.startGroup(-345446833)
                    val title = UploadScreens.resolveText(toggle.name, composer)
                    val description = toggle.description
                    // The description lookup runs inside its own group, opened and closed around
                    // that single call.
                    composer.startGroup(-345351850)
                    var subtitle: String? = UploadScreens.resolveText(description, composer)
                    composer.endGroup(false)
                    // A null resolved description becomes "", so the row always receives a
                    // non-null subtitle.
                    if (subtitle == null) {
                        subtitle = ""
                    }
                    val toggled = toggle.isToggled
                    val fadeInSpec = AnimationSpecs.springSpec(0.0f, 400.0f, null, 5)
                    // Packs an offset of (1, 1) as the placement visibility threshold
                    val offsetUnit = 1L
                    // The packed argument is (1 shl 32) or 1 = 4294967297, with the high and low
                    // 32 bits each equal to 1.
                    val placementSpec = SpecialEffectsUtil.createOffsetAnimation((offsetUnit shl 32) or (offsetUnit and 0xffffffffL), 0.0f, 400.0f, 1)
                    val fadeOutSpec = AnimationSpecs.springSpec(0.0f, 400.0f, null, 5)
                    // The item-animation element carrying the fade-in, placement and fade-out
                    // specs is built first. The 1.0 call and the 16 call wrap it, and
                    // shapedBackground then builds on that chain.
                    val modifier = androidx.compose.foundation.layout.a_2.o(
                        16f,
                        0.0f,
                        2,
                        androidx.compose.foundation.layout.d_2.c(LazyLayoutAnimateItemElement(fadeInSpec, placementSpec, fadeOutSpec), 1.0f)
                    )
                    val colorsLocal = ThemeTextStyles.localColors
                    val withBackground = Surface2.shapedBackground(modifier, (composer.consume(colorsLocal) as ThemeColors).surface, background, false, null, 28)
                    val dividerColor = (composer.consume(colorsLocal) as ThemeColors).divider
                    // Same shifted-index test as the alpha in branch 1: a changed index (256)
                    // recomputes the flag and an unchanged one (128) reuses it.
                    val borderInvalid = (((flags and 0x380) xor 0x180) > 256 && composer.changedInt(index)) || (flags and 0x180) == 256
                    var showBorder = composer.rememberedValue()
                    if (borderInvalid || showBorder === empty) {
                        // The border flag is cached as a Boolean: false for row 0 and true for
                        // every other row.
                        showBorder = index != 0
                        composer.updateRememberedValue(showBorder)
                    }
                    val rowModifier = ButtonKt.withBorder(withBackground, dividerColor, showBorder as Boolean)
                    // Either a new intents instance or a changed toggle rebuilds the action.
                    val invalidClick = composer.changed(intents) or composer.changed(toggle)
                    var onClick = composer.rememberedValue()
                    if (invalidClick || onClick === empty) {
                        onClick = SwitchLambda(14, intents, toggle)
                        composer.updateRememberedValue(onClick)
                    }
                    // The toggled state is read from the toggle item itself rather than from
                    // remembered state, so it follows the item on every pass that runs.
                    StreamUtils.TitledWeightedRow(0, composer, title, subtitle, onClick as () -> Unit, rowModifier, toggled)
                    composer.endGroup(false)
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val shape = this.captured as ShapeType
                var itemShape: Any? = shape
                val scope = scopeArg as ListItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as UiComposer
                val changed = (flagsArg as Number).toInt()
                // The holder's value is read on each running pass as the list of selected keys.
                val stateHolder = this.callback as MutableState2
                val scopeDirty: Int
                if ((changed and 6) == 0) {
                    scopeDirty = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    scopeDirty = changed
                }
                val dirty = if ((changed and 0x30) == 0) scopeDirty or (if (composer.changedInt(index)) 32 else 16) else scopeDirty
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index]
                    val itemFlags = dirty and 0x7e
                    composer.startGroup(-230900016)
                    val itemList = this.itemList
                    val size = itemList.size
                    val indexChanged = (((dirty and 0x70) xor 0x30) > 32 && composer.changedInt(index)) || (dirty and 0x30) == 32
                    val invalid = composer.changedInt(size) or indexChanged
                    var remembered = composer.rememberedValue()
                    val empty = ComposerEmpty.marker
                    if (invalid || remembered === empty) {
                        if (itemList.size != 1) {
                            if (index == 0) {
                                val corner = ShapeFactory.cornerSize(0)
                                itemShape = ShapeType.copy(shape, null, null, ShapeFactory.cornerSize(0), corner, 3)
                            } else if (index == itemList.size - 1) {
                                itemShape = ShapeType.copy(shape, ShapeFactory.cornerSize(0), ShapeFactory.cornerSize(0), null, null, 12)
                            } else {
                                itemShape = ContestModelCompanion.shape
                            }
                        }
                        composer.updateRememberedValue(itemShape)
                        remembered = itemShape
                    }
                    val background = remembered as ItemBackground
                    val flags = (dirty and 0xe) or ((itemFlags shl 3) and 0x380)
                    val property = item as ChartProperty
                    composer.startGroup(2037562474)
                    val title = UploadScreens.resolveText(property.name, composer)
                    // stateHolder.value must be a List. Membership is tested with a new Key
                    // wrapping property.key, so the result depends on how Key defines equality.
                    val selectedKeys = stateHolder.value as List<*>
                    val key = property.key
                    val contains = selectedKeys.contains(Key(key))
                    val fadeInSpec = AnimationSpecs.springSpec(0.0f, 400.0f, null, 5)
                    // Packs an offset of (1, 1) as the placement visibility threshold
                    val offsetUnit = 1L
                    val placementSpec = SpecialEffectsUtil.createOffsetAnimation((offsetUnit shl 32) or (offsetUnit and 0xffffffffL), 0.0f, 400.0f, 1)
                    val fadeOutSpec = AnimationSpecs.springSpec(0.0f, 400.0f, null, 5)
                    val modifier = androidx.compose.foundation.layout.a_2.o(
                        16f,
                        0.0f,
                        2,
                        androidx.compose.foundation.layout.d_2.c(LazyLayoutAnimateItemElement(fadeInSpec, placementSpec, fadeOutSpec), 1.0f)
                    )
                    val colorsLocal = ThemeTextStyles.localColors
                    val withBackground = Surface2.shapedBackground(modifier, (composer.consume(colorsLocal) as ThemeColors).surface, background, false, null, 28)
                    val dividerColor = (composer.consume(colorsLocal) as ThemeColors).divider
                    val borderInvalid: Boolean
                    // The same test as in branch 4, written as an if: either shifted index bit
                    // 256, or a changed index when neither bit is set, forces a recompute.
                    if ((((flags and 0x380) xor 0x180) <= 256 || !composer.changedInt(index)) && (flags and 0x180) != 256) {
                        borderInvalid = false
                    } else {
                        borderInvalid = true
                    }
                    var showBorder = composer.rememberedValue()
                    if (borderInvalid || showBorder === empty) {
                        showBorder = index != 0
                        composer.updateRememberedValue(showBorder)
                    }
                    val rowModifier = ButtonKt.withBorder(withBackground, dividerColor, showBorder as Boolean)
                    // Either a changed state holder or a changed property rebuilds the action.
                    val invalidClick = composer.changed(stateHolder) or composer.changed(property)
                    var onClick = composer.rememberedValue()
                    if (invalidClick || onClick === empty) {
                        // Here the item comes first and the callback second, the reverse of the
                        // other branches.
                        onClick = SwitchLambda(26, property, stateHolder)
                        composer.updateRememberedValue(onClick)
                    }
                    // contains sets the switch state; the remembered action receives the property
                    // and the state holder.
                    ChartComposables.SwitchRow(0, composer, title, onClick as () -> Unit, rowModifier, contains)
                    composer.endGroup(false)
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val scope = scopeArg as ListItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as UiComposer
                val changed = (flagsArg as Number).toInt()
                // Reached for kind 6 from the first constructor and for any kind above 5 from the
                // second.
                val onSelect = this.callback as Function1<*, *>
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // No shape is remembered here; the shape depends only on whether the index is
                    // the last index of itemList.
                    val analytics = items[index] as Analytics
                    composer.startGroup(728332421)
                    val marker = this.captured as Marker
                    val padding = 16f
                    val base = ModifierCompanion.empty
                    // The value 16 is used both as the padding argument and as the last two corner
                    // radii of the final row.
                    val padded = androidx.compose.foundation.layout.a_2.o(padding, 0.0f, 2, base)
                    val surfaceColor = (composer.consume(ThemeTextStyles.localColors) as ThemeColors).surface
                    // Example: with three rows only index 2 gets roundedShapeOf(0, 0, 16, 16). An
                    // empty itemList has lastIndex -1, so no index matches it.
                    val itemList = this.itemList
                    // Only the last row rounds its bottom corners
                    val itemShape: ItemBackground = if (index == CollectionIndexKt.lastIndex(itemList)) CornerShapes.roundedShapeOf(0.0f, 0.0f, padding, padding, 3) else ContestModelCompanion.shape
                    val invalidClick = composer.changed(onSelect) or composer.changed(analytics)
                    var onClick = composer.rememberedValue()
                    if (invalidClick || onClick === ComposerEmpty.marker) {
                        onClick = SwitchLambda(29, onSelect, analytics)
                        composer.updateRememberedValue(onClick)
                    }
                    // The shaped, clickable modifier passes through a_2.a with the item scope
                    // before it reaches AnalyticsSection, together with the captured Marker.
                    DetailScreensKt.AnalyticsSection(
                        analytics,
                        marker,
                        androidx.compose.foundation.lazy.a_2.a(
                            scope,
                            Surface2.shapedBackground(padded, surfaceColor, itemShape, false, onClick as () -> Unit, 12)
                        ),
                        composer,
                        0
                    )
                    // Every row except the last is followed by a separator item. size - 1 here and
                    // lastIndex above give the same value for a list.
                    if (index != itemList.size - 1) {
                        // The two paths open groups with different keys, so the composer can tell
                        // a row with a separator from one without. The single endGroup below
                        // closes whichever group was opened.
                        composer.startGroup(728832140)
                        ButtonKt.WeightedItem(
                            androidx.compose.foundation.layout.a_2.q(base, padding, 0.0f, 0.0f, 0.0f, 14),
                            0L,
                            0.0f,
                            null,
                            composer,
                            6,
                            14
                        )
                    } else {
                        composer.startGroup(726000631)
                    }
                    // The first endGroup closes the path-specific group and the second closes the
                    // group opened before the Marker is read.
                    composer.endGroup(false)
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
