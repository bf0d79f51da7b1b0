/*
 * Stores the arguments of one composable call in five untyped slots and replays that call when
 * invoked with a Composer and flags. The key picks which branch of invoke runs and, for the typed
 * constructors, which slot each argument lands in. Most branches cast the slots back and forward
 * them to a view function with fixed flags passed through ComposeUtils.updateChangedFlags; those
 * branches ignore p2. Keys 1 and 2 build their UI here instead, and they read p2 as flags that
 * decide whether the group runs or is skipped. Slot order differs between keys, so a constructor
 * and its invoke branch must agree on where each argument lives.
 */
package app.chat.compose

import buttons.ButtonLabels
import app.flow5.DispatchLambda
import cards.CardData
import cards.CardStyle
import cardui.CardViews
import charts.ChartModel
import chartui.ChartViews
import com.litefinance.cabinet.R
import common.DateFormats
import common.Pickers
import components.ImageViews
import details.InfoStyle
import filters.FilterState
import forms.FormViews
import graphics.Shapes
import groupui.GroupViews
import handlers.ActionLambda
import input.FieldValue
import items.ItemConfig
import items.ItemGroup
import java.time.LocalDateTime
import lambdas.ComposableContent
import layouts.Arrangements
import layouts.ColumnPolicies
import layouts.ColumnScopeInstance
import layouts.InsetPaddings
import lists.ListViews
import material.Texts
import modals.ModalState
import models.ItemModel
import models.WalletDetails
import node.NodeUpdates
import panels.PanelOptions
import panels.PanelState
import panelui.PanelViews
import pickers.PickerStyle
import resources.Painters
import app.task.ComposeUtils
import runtime.Composer
import app.task.ComposerEmpty
import selection.SelectionState
import strings.Strings
import support.KeyHashes
import tags.TagViews
import text.TextAlignment
import theme.AppColors
import theme.AppTypography
import theme.ColorLocals
import theme.TypographyLocals
import debug.tokens.Alignments
import debug.tokens.Modifier
import debug.tokens.ModifierCompanion
import debug.tokens.ModifierMaterializer
import walletui.WalletSection
import wallets.WalletCallbacks
import wallets.WalletMode
import wallets.WalletOptions
import wallets.WalletUiState
import widgets.Buttons
import widgets.Spacers
import widgets.WidgetState

class ScreenContentLambda : Function2<Any?, Any?, Unit> {
    /**
     * Selects the branch of invoke. The typed constructors fix it at 10, 2, 1 or 7, so every other
     * key, including 0, 3 to 6, 8, 9, 11 and any unmatched value, arrives only through the general
     * constructor.
     */
    @JvmField
    val key: Int

    /**
     * The five slots hold arguments whose types depend on key. A mismatched type is accepted here
     * and throws ClassCastException only when invoke casts it back.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val fifth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, ignored: Int, key: Int) {
        // The general constructor stores its five arguments in slot order without reordering,
        // unlike the typed constructors below.
        this.key = key
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Builds the TagViews.tagGroup call. modifier goes to fifth, selectedIndex to third and
     * content to fourth, which is exactly where branch 10 reads them back.
     */
    constructor(
        name: String?,
        items: ArrayList<*>?,
        modifier: Modifier?,
        selectedIndex: Int?,
        content: ComposableContent?,
        ignored: Int
    ) {
        key = 10
        first = name
        second = items
        fifth = modifier
        third = selectedIndex
        fourth = content
    }

    /**
     * Builds the success-screen call for branch 2. time is stored in first, onConfirm in second,
     * modal in third, onDismiss in fourth and modifier in fifth.
     */
    constructor(
        modifier: Modifier?,
        time: LocalDateTime?,
        onConfirm: Function0<*>?,
        modal: ModalState?,
        onDismiss: Function0<*>?
    ) {
        key = 2
        fifth = modifier
        first = time
        second = onConfirm
        third = modal
        fourth = onDismiss
    }

    /**
     * Builds the wallet-section call for branch 1, storing its five arguments in declaration
     * order.
     */
    constructor(
        wallet: WalletDetails?,
        callbacks: WalletCallbacks?,
        state: WalletUiState?,
        mode: WalletMode?,
        options: WalletOptions?
    ) {
        key = 1
        first = wallet
        second = callbacks
        third = state
        fourth = mode
        fifth = options
    }

    /**
     * Builds the ChartViews.chart call. values goes to fourth and modifier to fifth, the reverse
     * of their order in this parameter list, which matches how branch 7 reads them.
     */
    constructor(
        chart: ChartModel?,
        onEvent: Function2<*, *, *>?,
        onBack: Function0<*>?,
        modifier: Modifier?,
        values: Map<*, *>?,
        ignored: Int
    ) {
        key = 7
        first = chart
        second = onEvent
        third = onBack
        fifth = modifier
        fourth = values
    }

    /**
     * p1 carries the Composer in every branch, while p2 is cast to flags only in branches 1 and 2.
     * The EMPTY sentinel is read once up front for the remember checks in those two branches.
     */
    override operator fun invoke(p1: Any?, p2: Any?) {
        val empty = ComposerEmpty.EMPTY
        when (key) {
            // Branch 0 forwards the five slots unchanged to InfoCards.infoCard. The composer is
            // cast as nullable here, so a null p1 is passed on rather than rejected.
            0 -> {
                val title = first as String?
                val subtitle = second as String?
                val caption = third as String?
                val style = fourth as InfoStyle?
                val modifier = fifth as Modifier?
                val composer = p1 as Composer?
                InfoCards.infoCard(
                    title,
                    subtitle,
                    caption,
                    style,
                    modifier,
                    composer,
                    ComposeUtils.updateChangedFlags(24577)
                )
            }

            1 -> {
                // state and options are cast to non-null types before the wallet check, so a null
                // third or fifth slot throws even when wallet is null.
                val wallet = first as WalletDetails?
                val callbacks = second as WalletCallbacks?
                val state = third as WalletUiState
                val mode = fourth as WalletMode?
                val options = fifth as WalletOptions
                val composer = p1 as Composer
                val flags = p2 as Int
                // The second argument is false only when bit 0x02 of flags is set and bit 0x01 is
                // clear. For example, flags 2 gives false and flags 3 gives true.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // Each branch opens its own replace group, and the shared endGroup below
                    // closes whichever one was opened. With no wallet, an empty group keeps the
                    // slot structure aligned.
                    if (wallet != null) {
                        composer.startReplaceGroup(-1453588381)
                        // The dispatch handler DispatchLambda(13, callbacks, wallet) is rebuilt
                        // only when callbacks or wallet changes, or when the slot is still EMPTY.
                        val invalid = composer.changed(callbacks) or composer.changed(wallet)
                        var onAction = composer.rememberedValue()
                        if (invalid || onAction == empty) {
                            onAction = DispatchLambda(13, callbacks, wallet)
                            composer.updateRememberedValue(onAction)
                        }
                        val primaryAction = state.primaryAction
                        // The third argument is null when mode is AddWallet or options.hidesAction
                        // is set, and primaryAction otherwise. For example, AddWallet with a
                        // primaryAction present still passes null.
                        WalletSection.content(
                            wallet,
                            onAction as Function1<*, *>,
                            when {
                                (mode == WalletMode.AddWallet || options.hidesAction) -> null
                                else -> primaryAction
                            },
                            null,
                            composer,
                            0
                        )
                    } else {
                        composer.startReplaceGroup(-1458575351)
                    }
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Branch 2 builds a full screen from two nested column nodes: a lightning image, a
            // title, a message carrying the formatted time, then confirm and dismiss buttons.
            2 -> {
                val modifier = fifth as Modifier?
                val time = first as LocalDateTime?
                val onConfirm = second as Function0<*>?
                val modal = third as ModalState?
                val onDismiss = fourth as Function0<*>?
                val composer = p1 as Composer
                // Branch 2 uses the same flags test as branch 1, so flags 2 skips the whole
                // screen.
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // Modifier order matters here. The incoming modifier first gets insetsPadding,
                    // then a_2.b with the background colour and Shapes.RECTANGLE, then
                    // contentInsetsPadding, and finally d_2.c.
                    val insetModifier = InsetPaddings.insetsPadding(modifier)
                    val colorsLocal = ColorLocals.localAppColors
                    val columnModifier = InsetPaddings.contentInsetsPadding(
                        androidx.compose.foundation.a_2.b(
                            insetModifier,
                            (composer.consume(colorsLocal) as AppColors).background,
                            Shapes.RECTANGLE
                        )
                    ).then(androidx.compose.foundation.layout.d_2.c)
                    // The outer column uses Arrangements.top and Alignments.start.
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                    // One create factory serves both column nodes below.
                    val create = NodeUpdates.create
                    // Outer column layout node
                    composer.startReusableNode()
                    // On insertion a new node is created; on recomposition the node already at
                    // this position is reused.
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeUpdates.setMeasurePolicy
                    ComposeUtils.setNodeValue(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = NodeUpdates.setLocalMap
                    ComposeUtils.setNodeValue(composer, localMap, setLocalMap)
                    val setKeyHash = NodeUpdates.setKeyHash
                    // The key hash is written only on insertion or when the remembered value no
                    // longer matches compoundKeyHash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeUpdates.setModifier
                    ComposeUtils.setNodeValue(composer, materialized, setModifier)
                    // This 16f value is used three times: as the first argument of a_2.o for the
                    // inner column, as the gap after the title, and as the bottom gap after the
                    // dismiss button.
                    val spacing = 16f
                    val root = ModifierCompanion.INSTANCE
                    val contentModifier = androidx.compose.foundation.layout.a_2.o(spacing, 0.0f, 2, root)
                    // The inner column uses Arrangements.center and Alignments.centerHorizontally.
                    val contentPolicy = ColumnPolicies.columnMeasurePolicy(
                        Arrangements.center,
                        Alignments.centerHorizontally,
                        composer,
                        54
                    )
                    val contentKeyHash = composer.compoundKeyHash
                    val contentLocalMap = composer.currentCompositionLocalMap()
                    val contentMaterialized = ModifierMaterializer.materialize(composer, contentModifier)
                    // Centered inner column node
                    composer.startReusableNode()
                    // The inner node starts while the outer column is still open, so it becomes
                    // that column's child.
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.setNodeValue(composer, contentPolicy, setMeasurePolicy)
                    ComposeUtils.setNodeValue(composer, contentLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
                        KeyHashes.applyKeyHash(contentKeyHash, composer, contentKeyHash, setKeyHash)
                    }
                    ComposeUtils.setNodeValue(composer, contentMaterialized, setModifier)
                    val columnScope = ColumnScopeInstance.INSTANCE
                    // Two weightSpacer calls frame the content: one before the image, and one
                    // after the message and before the confirm button.
                    Spacers.weightSpacer(columnScope, null, composer, 6, 1)
                    // The light and dark drawables each sit in a replace group with its own key. A
                    // theme switch therefore replaces this group rather than reusing the other
                    // branch's slots.
                    val lightningPainter = if ((composer.consume(colorsLocal) as AppColors).isLight) {
                        composer.startReplaceGroup(842808324)
                        val painter = Painters.painter(R.drawable.img_lightning_light_1024, 0, composer)
                        composer.endGroup(false)
                        painter
                    } else {
                        composer.startReplaceGroup(842904517)
                        val painter = Painters.painter(R.drawable.img_lightning_dark_1024, 0, composer)
                        composer.endGroup(false)
                        painter
                    }
                    ImageViews.image(lightningPainter, "lightning image", null, null, null, 0.0f, null, composer, 48, 124)
                    Spacers.heightSpacer(32f, null, composer, 6)
                    val titleModifier = androidx.compose.foundation.layout.d_2.c(root, 1.0f)
                    // The title is read from participationRequest_success_title and drawn in
                    // textPrimary with the title style. The message below uses textSecondary and
                    // the body style.
                    val title = Strings.get(R.string.participationRequest_success_title, composer)
                    val titleColor = (composer.consume(colorsLocal) as AppColors).textPrimary
                    val typographyLocal = TypographyLocals.localAppTypography
                    val titleStyle = (composer.consume(typographyLocal) as AppTypography).title
                    Texts.text(
                        title,
                        titleModifier,
                        titleColor,
                        0L,
                        null,
                        0L,
                        null,
                        TextAlignment(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        titleStyle,
                        composer,
                        48,
                        0,
                        65016
                    )
                    Spacers.heightSpacer(spacing, null, composer, 6)
                    val messageModifier = androidx.compose.foundation.layout.d_2.c(root, 1.0f)
                    // The formatted time, produced with DateFormats.defaultPattern, is the only
                    // format argument of contests_banner_success_message.
                    val message = Strings.format(
                        R.string.contests_banner_success_message,
                        arrayOf<Any?>(DateFormats.format(time, DateFormats.defaultPattern(), composer, 14)),
                        composer
                    )
                    val messageColor = (composer.consume(colorsLocal) as AppColors).textSecondary
                    val messageStyle = (composer.consume(typographyLocal) as AppTypography).body
                    Texts.text(
                        message,
                        messageModifier,
                        messageColor,
                        0L,
                        null,
                        0L,
                        null,
                        TextAlignment(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        messageStyle,
                        composer,
                        48,
                        0,
                        65016
                    )
                    Spacers.weightSpacer(columnScope, null, composer, 6, 1)
                    val confirmModifier = androidx.compose.foundation.layout.d_2.c(root, 1.0f)
                    // The confirm handler is ActionLambda(onConfirm, modal, 9) and the dismiss
                    // handler is ActionLambda(onDismiss, modal, 10). Each one is keyed on its own
                    // callback plus modal, so a change to modal rebuilds both.
                    val confirmInvalid = composer.changed(onConfirm) or composer.changed(modal)
                    var confirmClick = composer.rememberedValue()
                    if (confirmInvalid || confirmClick == empty) {
                        confirmClick = ActionLambda(onConfirm, modal, 9)
                        composer.updateRememberedValue(confirmClick)
                    }
                    // The confirm button gets the full-width modifier from d_2.c and
                    // ButtonLabels.primaryLabel as its label content.
                    Buttons.primaryButton(
                        confirmClick as Function0<*>,
                        confirmModifier,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        ButtonLabels.primaryLabel,
                        composer,
                        100663344,
                        252
                    )
                    Spacers.heightSpacer(8f, null, composer, 6)
                    val dismissModifier = androidx.compose.foundation.layout.d_2.c(root, 1.0f)
                    val dismissInvalid = composer.changed(onDismiss) or composer.changed(modal)
                    var dismissClick = composer.rememberedValue()
                    if (dismissInvalid || dismissClick == empty) {
                        dismissClick = ActionLambda(onDismiss, modal, 10)
                        composer.updateRememberedValue(dismissClick)
                    }
                    // The dismiss button mirrors the confirm call, except that it takes
                    // secondaryLabel and the dismiss handler.
                    Buttons.secondaryButton(
                        dismissClick as Function0<*>,
                        dismissModifier,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        ButtonLabels.secondaryLabel,
                        composer,
                        100663344,
                        252
                    )
                    Spacers.heightSpacer(spacing, null, composer, 6)
                    // The first endGroup closes the inner column and the second closes the outer
                    // one. Their order must mirror the two startReusableNode calls.
                    composer.endGroup(true)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Branch 3 forwards the five slots to CardViews.card in slot order.
            3 -> {
                val card = first as CardData?
                val config = second as ItemConfig?
                val style = third as CardStyle?
                val entries = fourth as List<*>?
                val modifier = fifth as Modifier?
                val composer = p1 as Composer?
                CardViews.card(
                    card,
                    config,
                    style,
                    entries,
                    modifier,
                    composer,
                    ComposeUtils.updateChangedFlags(24577)
                )
            }

            // Branch 4 forwards two ItemModel values and their click callbacks to
            // ListViews.comparisonRow.
            4 -> {
                val firstItem = first as ItemModel?
                val secondItem = second as ItemModel?
                val onFirstClick = third as Function0<*>?
                val onSecondClick = fourth as Function0<*>?
                val modifier = fifth as Modifier?
                val composer = p1 as Composer?
                ListViews.comparisonRow(
                    firstItem,
                    secondItem,
                    onFirstClick,
                    onSecondClick,
                    modifier,
                    composer,
                    ComposeUtils.updateChangedFlags(24577)
                )
            }

            // Branch 5 forwards the selection state, entries and callbacks to
            // ListViews.selectionList.
            5 -> {
                val selection = first as SelectionState?
                val entries = second as List<*>?
                val onSelect = third as Function1<*, *>?
                val onClose = fourth as Function0<*>?
                val modifier = fifth as Modifier?
                val composer = p1 as Composer?
                ListViews.selectionList(
                    selection,
                    entries,
                    onSelect,
                    onClose,
                    modifier,
                    composer,
                    ComposeUtils.updateChangedFlags(1)
                )
            }

            // Branch 6 forwards a label, style, entries and a select callback to Pickers.picker.
            6 -> {
                val label = first as String?
                val style = second as PickerStyle?
                val entries = third as List<*>?
                val onSelect = fourth as Function1<*, *>?
                val modifier = fifth as Modifier?
                val composer = p1 as Composer?
                Pickers.picker(
                    label,
                    style,
                    entries,
                    onSelect,
                    modifier,
                    composer,
                    ComposeUtils.updateChangedFlags(1)
                )
            }

            // Branch 7 reads values from fourth and modifier from fifth, then passes them to
            // ChartViews.chart in the order modifier, values.
            7 -> {
                val chart = first as ChartModel?
                val onEvent = second as Function2<*, *, *>?
                val onBack = third as Function0<*>?
                val modifier = fifth as Modifier?
                val values = fourth as Map<*, *>?
                val composer = p1 as Composer?
                ChartViews.chart(
                    chart,
                    onEvent,
                    onBack,
                    modifier,
                    values,
                    composer,
                    ComposeUtils.updateChangedFlags(1)
                )
            }

            // first must be an ArrayList, not just any List; a different List implementation
            // throws at this cast.
            8 -> {
                val entries = first as ArrayList<*>?
                val onSelect = second as Function1<*, *>?
                val onRemove = third as Function1<*, *>?
                val onClear = fourth as Function0<*>?
                val modifier = fifth as Modifier?
                val composer = p1 as Composer?
                ChartViews.filterList(
                    entries,
                    onSelect,
                    onRemove,
                    onClear,
                    modifier,
                    composer,
                    ComposeUtils.updateChangedFlags(1)
                )
            }

            // Branch 9 forwards panel, filter, widget and options state, plus a change callback,
            // to PanelViews.panel.
            9 -> {
                val panel = first as PanelState?
                val filter = second as FilterState?
                val widget = third as WidgetState?
                val options = fourth as PanelOptions?
                val onChange = fifth as Function1<*, *>?
                val composer = p1 as Composer?
                PanelViews.panel(
                    panel,
                    filter,
                    widget,
                    options,
                    onChange,
                    composer,
                    ComposeUtils.updateChangedFlags(1)
                )
            }

            // Branch 10 reads back the slot layout written by the tag-group constructor; entries
            // must again be an ArrayList.
            10 -> {
                val name = first as String?
                val entries = second as ArrayList<*>?
                val modifier = fifth as Modifier?
                val selectedIndex = third as Int?
                val content = fourth as ComposableContent?
                val composer = p1 as Composer?
                TagViews.tagGroup(
                    name,
                    entries,
                    modifier,
                    selectedIndex,
                    content,
                    composer,
                    ComposeUtils.updateChangedFlags(200065)
                )
            }

            // Branch 11 forwards a field value, config, entries and the change and submit
            // callbacks to FormViews.form.
            11 -> {
                val value = first as FieldValue?
                val config = second as ItemConfig?
                val entries = third as List<*>?
                val onChange = fourth as Function1<*, *>?
                val onSubmit = fifth as Function0<*>?
                val composer = p1 as Composer?
                FormViews.form(
                    value,
                    config,
                    entries,
                    onChange,
                    onSubmit,
                    composer,
                    ComposeUtils.updateChangedFlags(1)
                )
            }

            else -> {
                // Any key not matched above, including negative values, ends up in
                // GroupViews.groups with three ItemGroup slots.
                val firstGroup = first as ItemGroup?
                val entries = second as List<*>?
                val secondGroup = third as ItemGroup?
                val thirdGroup = fourth as ItemGroup?
                val modifier = fifth as Modifier?
                val composer = p1 as Composer?
                GroupViews.groups(
                    firstGroup,
                    entries,
                    secondGroup,
                    thirdGroup,
                    modifier,
                    composer,
                    ComposeUtils.updateChangedFlags(24577)
                )
            }
        }
    }
}
