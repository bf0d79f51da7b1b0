/*
 * Packs the arguments of one of five composable bodies into a single Function2 object, which the
 * composer can later call with a composer and a changed-flags value. Each secondary constructor
 * fixes a kind and stores its arguments in the eight untyped slots. invoke switches on kind, casts
 * the slots back to the types that body expects, and calls the matching screen or section. The two
 * bodies with their own logic read the changed flags to decide whether to skip and remember
 * derived values across recompositions. The tabbed profile body also emits a column node by hand
 * that hosts a toolbar, a pager and page tabs.
 */
package app.profile.ui

import android.content.Context
import android.content.Intent
import app.actions.ActionLambda
import app.content.ContentModel
import app.content.views.ContentViews
import app.context.ContextUtils
import app.coroutines.TaskScope
import app.flow.ValueFlow
import app.functions.CallbackBase
import app.graphics.paint.Palette
import app.graphics.paint.Shapes
import app.layout.Arrangements
import app.layout.ColumnLayout
import app.layout.ColumnScopeImpl
import app.layout.InsetsPadding
import app.layout.LayoutUtils
import app.layout.PaddingSpec
import app.modifier.Alignments
import app.modifier.ModifierMaterializer
import app.modifier.ModifierRoot
import app.modifier.UiModifier
import app.navigation.NavigationLambda
import app.node.UiNodeOps
import app.pager.BasePageState
import app.pager.PageState
import app.pages.PageLambda
import app.pendingfilter.PendingOrderFilters
import app.preferences.DisplaySettings
import app.profile.model.ProfileItem
import app.profile.tabs.TabsLambda
import app.profile.views.ProfileViews
import app.scopes.ScopeExtensions
import app.slots.ContentSlot
import app.support.CompositionHelpers
import app.symbols.SymbolSource
import app.systembars.SystemBarEffects
import app.task.ComposeUtils
import app.task.ComposerCompanion
import app.task.ComposerEmpty
import app.task.ObservedState
import app.task.ProducerBlock
import app.task.UiComposer
import app.toolbar.ScreenToolbar
import app.ui.lambda.ComposableBlock
import app.ui.lambda.ComposableLambdaKt
import app.ui2.BackPressHandler
import app.ui2.Pagers
import app.ui2.SettingsSections
import app.widget.WidgetExtras
import app.trade.PendingOrdersWidgetKt
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrderItem
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrdersSnapshot

/**
 * The meaning of each slot depends on kind. A value written by a constructor must be read from the
 * same slot, as the same type, by the matching branch of invoke, or the cast there throws
 * ClassCastException.
 */
class ContentLambda private constructor(

    // Selects which composable body invoke() runs.
    val kind: Int,

    val first: Any?,

    val second: Any?,

    val third: Any?,

    val fourth: Any?,

    val fifth: Any?,

    val sixth: Any?,

    val seventh: Any?,

    val eighth: Any?,

) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the pending-orders body (kind 1) and stores the arguments in the order given, so
     * context lands in first and intent in eighth.
     */
    constructor(

        context: Context,

        ordersFlow: ValueFlow,

        snapshot: PendingOrdersSnapshot,

        extras: WidgetExtras,

        refreshingFlow: ValueFlow,

        initialSymbols: Map<*, *>,

        symbolSource: SymbolSource,

        intent: Intent,

    ) : this(1, context, ordersFlow, snapshot, extras, refreshingFlow, initialSymbols, symbolSource, intent)

    /**
     * The caller supplies the kind here; the five callbacks fill third to seventh and the modifier
     * fills eighth.
     */
    constructor(

        first: Any?,

        second: Any?,

        third: CallbackBase,

        fourth: CallbackBase,

        fifth: CallbackBase,

        sixth: CallbackBase,

        seventh: CallbackBase,

        modifier: UiModifier,

        changed: Int,

        kind: Int,

    ) : this(kind, first, second, third, fourth, fifth, sixth, seventh, modifier)

    /**
     * Builds the tabbed profile body (kind 4, handled by the else branch) with the slots
     * reordered: pageState in first, pages in second and onBack in third; invoke reads them back
     * from those positions.
     */
    constructor(

        onBack: Function0<*>,

        pageState: BasePageState,

        pages: List<*>,

        scope: TaskScope,

        fifth: Function1<*, *>,

        state: ObservedState,

        seventh: Function1<*, *>,

        eighth: Function1<*, *>,

    ) : this(4, pageState, pages, onBack, scope, fifth, state, seventh, eighth)

    /**
     * Builds the info-row body (kind 3) with title in first and item in second, then the two
     * actions, subtitle, detail, onChange and modifier; branch 3 of invoke reads this exact
     * layout.
     */
    constructor(

        item: ProfileItem,

        title: String,

        subtitle: String,

        detail: String,

        firstAction: Function0<*>,

        secondAction: Function0<*>,

        onChange: Function1<*, *>,

        modifier: UiModifier,

        changed: Int,

    ) : this(3, title, item, firstAction, secondAction, subtitle, detail, onChange, modifier)

    /**
     * Always returns Unit. composerArg must be the composer, and for kinds 1 and 4 changedArg must
     * be an Int, since both are cast without checks.
     */
    @Override

    override fun invoke(composerArg: Any?, changedArg: Any?): Any {

        // rememberedValue returns this sentinel when a slot holds nothing yet; the code below uses
        // it to tell a first composition from a remembered value.
        val empty: ComposerEmpty = ComposerCompanion.empty

        when (this.kind) {

            0 -> {

                val title = first as String

                val settings = second as DisplaySettings

                val firstAction = third as Function0<*>

                val secondAction = fourth as Function0<*>

                val thirdAction = fifth as Function0<*>

                val fourthAction = sixth as Function0<*>

                val fifthAction = seventh as Function0<*>

                val modifier = eighth as UiModifier

                val composer = composerArg as UiComposer

                // Forwards to the section with changed flags recomputed from 1 and makes no skip
                // check of its own.
                SettingsSections.LanguageAndThemeSection(title, settings, firstAction, secondAction, thirdAction, fourthAction, fifthAction, modifier, composer, ComposeUtils.updateChangedFlags(1))

                return Unit

            }

            1 -> {

                val context = first as Context

                val ordersFlow = second as ValueFlow

                val snapshot = third as PendingOrdersSnapshot

                val extras = fourth as WidgetExtras

                val refreshingFlow = fifth as ValueFlow

                val initialSymbols = sixth as Map<*, *>

                val symbolSource = seventh as SymbolSource

                val intent = eighth as Intent

                val composer = composerArg as UiComposer

                val changed = changedArg as Int

                // With changed = 2 the composer gets (0, false) and may skip to the group end;
                // with changed = 1 it gets (1, true) and the body runs.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {

                    ContextUtils.prepare(context)

                    val extraItems = extras.items

                    // The flow starts from the pair of the given snapshot and the extras' items,
                    // so the screen has data before the flow emits; each emission must be a Pair
                    // of a snapshot and a list for the casts below to hold.
                    val ordersState = ComposeUtils.collectAsState(ordersFlow, Pair(snapshot, extraItems), null, composer, 0, 2)

                    val currentSnapshot = (ordersState.value as Pair<*, *>).first as PendingOrdersSnapshot

                    val currentExtras = (ordersState.value as Pair<*, *>).second as List<*>

                    // Stays false until the refreshing flow emits.
                    val refreshingState = ComposeUtils.collectAsState(refreshingFlow, false, null, composer, 48, 2)

                    // Uses or rather than || so both changed calls always run; each call consumes
                    // its own slot, and a short-circuit would shift the slots read on later
                    // compositions.
                    val itemsInvalid = composer.changed(currentSnapshot.orders) or composer.changed(currentExtras)

                    var items = composer.rememberedValue()

                    // Rebuilds the filtered list only when the orders or extras differ from the
                    // last composition, or when nothing is remembered yet; otherwise the previous
                    // list is reused.
                    if (itemsInvalid || items === empty) {

                        // Converts the snapshot to items, then filters them against the extras,
                        // passing an empty set as the third argument.
                        items = PendingOrderFilters.apply(PendingOrderFilters.toItems(currentSnapshot), currentExtras, emptySet<Any?>())

                        composer.updateRememberedValue(items)

                    }

                    val orders = items as List<*>

                    // Recomputed on every run and passed to produceState below alongside the
                    // producer.
                    val orderIds = orders.map { (it as PendingOrderItem).id }

                    // changedInstance compares by identity, so a new list produced by the rebuild
                    // above also replaces the producer.
                    val producerInvalid = composer.changedInstance(symbolSource) or composer.changedInstance(orders)

                    var producer = composer.rememberedValue()

                    if (producerInvalid || producer === empty) {

                        producer = ProducerBlock(symbolSource, orders, null, 6)

                        composer.updateRememberedValue(producer)

                    }

                    // The symbol map handed to the screen starts as initialSymbols and is then
                    // driven by the remembered producer, with the current order ids passed along.
                    PendingOrdersWidgetKt.PendingOrdersScreen(

                        context,

                        currentSnapshot,

                        orders,

                        ComposeUtils.produceState(initialSymbols, orderIds, producer as Function2<*, *, *>, composer).value as Map<*, *>,

                        refreshingState.value as Boolean,

                        intent,

                        composer,

                        0,

                    )

                } else {

                    // Keeps the output of the last composition when the flags allow skipping.
                    composer.skipToGroupEnd()

                }

                return Unit

            }

            2 -> {

                val model = first as ContentModel

                val padding = second as PaddingSpec

                val firstSlot = third as Function2<*, *, *>

                val secondSlot = fourth as Function2<*, *, *>

                val firstContent = fifth as ContentSlot

                val secondContent = sixth as ContentSlot

                val block = seventh as ComposableBlock

                val modifier = eighth as UiModifier

                val composer = composerArg as UiComposer

                // Like kind 0, this forwards directly and leaves any skipping to the callee.
                ContentViews.Content(model, padding, firstSlot, secondSlot, firstContent, secondContent, block, modifier, composer, ComposeUtils.updateChangedFlags(1))

                return Unit

            }

            3 -> {

                // The slots are read in the layout set by the kind-3 constructor, not in slot
                // order.
                val item = second as ProfileItem

                val title = first as String

                val subtitle = fifth as String

                val detail = sixth as String

                val firstAction = third as Function0<*>

                val secondAction = fourth as Function0<*>

                val onChange = seventh as Function1<*, *>

                val modifier = eighth as UiModifier

                val composer = composerArg as UiComposer

                ProfileViews.InfoRow(item, title, subtitle, detail, firstAction, secondAction, onChange, modifier, composer, ComposeUtils.updateChangedFlags(1))

                return Unit

            }

            else -> {

                // Reads the slots as arranged by the kind-4 constructor; pageState was stored as a
                // BasePageState and must also be a PageState here.
                val onBack = third as Function0<*>

                val pageState = first as PageState

                val pages = second as List<*>

                val scope = fourth as TaskScope

                val onFirstTabAction = fifth as Function1<*, *>

                val state = sixth as ObservedState

                val onSecondTabAction = seventh as Function1<*, *>

                val onThirdTabAction = eighth as Function1<*, *>

                val composer = composerArg as UiComposer

                val changed = changedArg as Int

                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {

                    // Registers onBack as the back handler and applies the status and navigation
                    // bar effects before the layout is emitted.
                    BackPressHandler.register(0, composer, onBack, false)

                    SystemBarEffects.statusBars(null, false, composer, 48, 1)

                    SystemBarEffects.navigationBars(6, 0, composer, false)

                    // The background uses the palette colour on a rectangle and is then padded by
                    // the current content window insets.
                    val background = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c, Palette.background, Shapes.rectangle)

                    val padded = InsetsPadding.windowInsetsPadding(background, LayoutUtils.currentInsets(composer).contentInsets)

                    // The column policy stacks children from the top, aligned to the start.
                    val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)

                    // The key hash, local map and materialized modifier are captured before the
                    // node starts, because they describe the node about to be emitted.
                    val keyHash = composer.compoundKeyHash

                    val localValues = composer.currentLocalMap()

                    val materialized = ModifierMaterializer.materialize(composer, padded)

                    val factory = UiNodeOps.constructor

                    // Emits the column layout node that hosts the toolbar, pager and tabs.
                    composer.startReusableNode()

                    // On the first composition a new node is created from factory; on later ones
                    // the existing node is reused and only its properties are updated below.
                    if (composer.inserting) {

                        composer.createNode(factory)

                    } else {

                        composer.useNode()

                    }

                    ComposeUtils.set(composer, measurePolicy, UiNodeOps.setMeasurePolicy)

                    ComposeUtils.set(composer, localValues, UiNodeOps.setLocalMap)

                    val setKeyHash = UiNodeOps.setKeyHash

                    // The key hash is written only on insertion or when the remembered hash
                    // differs, which avoids an update on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {

                        CompositionHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)

                    }

                    ComposeUtils.set(composer, materialized, UiNodeOps.setModifier)

                    // The toolbar gets a navigation slot built from onBack and a tabs slot built
                    // from the three tab actions and state; the integer keys identify each
                    // composable lambda across recompositions.
                    ScreenToolbar.Toolbar(

                        null,

                        null,

                        ComposableLambdaKt.composableLambda(-467954874, true, NavigationLambda(onBack, 5), composer),

                        ComposableLambdaKt.composableLambda(-2111903643, true, TabsLambda(onFirstTabAction, state, onSecondTabAction, onThirdTabAction, 15), composer),

                        composer,

                        3456,

                        3,

                    )

                    val fillWidth = androidx.compose.foundation.layout.d_2.c(ModifierRoot.instance, 1.0f)

                    // The pager fills the remaining height of the column at full width and renders
                    // the entries of pages through PageLambda.
                    Pagers.TabPager(

                        pageState,

                        ScopeExtensions.fillRemaining(ColumnScopeImpl.instance, fillWidth),

                        null,

                        null,

                        0,

                        0.0f,

                        null,

                        null,

                        false,

                        null,

                        null,

                        null,

                        null,

                        ComposableLambdaKt.composableLambda(1668187853, true, PageLambda(1, pages), composer),

                        composer,

                        0,

                        24576,

                        16380,

                    )

                    // Read on every run so the tabs follow the page state's current page.
                    val currentPage = pageState.currentPage()

                    // The selection callback is rebuilt when the scope instance, the page state or
                    // the page list changes; or keeps every check's slot consumed.
                    val selectInvalid = composer.changedInstance(scope) or composer.changed(pageState) or composer.changed(pages)

                    var onPageSelected = composer.rememberedValue()

                    if (selectInvalid || onPageSelected === empty) {

                        onPageSelected = ActionLambda(28, scope, pageState, pages)

                        composer.updateRememberedValue(onPageSelected)

                    }

                    // The tabs report a selected page through the remembered callback, which
                    // captures scope, pageState and pages.
                    ProfileViews.PageTabs(currentPage, 0, composer, pages, onPageSelected as Function1<*, *>, null)

                    // Closes the column node opened by startReusableNode, so the toolbar, pager
                    // and tabs emitted above become its children.
                    composer.end(true)

                } else {

                    composer.skipToGroupEnd()

                }

                return Unit

            }

        }

    }

}
