/*
 * Composes the transaction filter screen from a ViewState and a set of intent handlers, with kind
 * choosing between two bodies. Kind 0 emits an outer column node, a header titled with the filter
 * string, a scrollable column of currency, status, type and period sections when state.filter is
 * set, an apply button and an element driven by state.count. The header receives a second instance
 * of this class with kind 1, built from the same state and handlers, which draws the reset action
 * only while state.filterChanged is true. Each startNode is matched by an endGroup(true) and each
 * conditional startGroup by an endGroup(false), so group nesting balances on every path.
 */
package app.ui.filter

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import app.actions.ActionLambda
import app.compose.lambda.ComposableLambdas
import app.compose.layout.Arrangements
import app.compose.layout.ColumnPolicies
import app.compose.layout.ColumnScopeHolder
import app.compose.node.NodeSetters
import app.compose.node.ValueRef
import app.compose.runtime.ComposeOps
import app.task.ComposerEmpty
import app.compose.runtime.UiComposer
import app.compose.ui.Alignments
import app.compose.ui.ModifierCompanion
import app.compose.ui.ModifierMaterializer
import app.compose.util.ComposeHelpers
import app.content.ContentLambda
import app.layout.LayoutModifiers
import app.scroll.ScrollModifiers
import app.ui.compose5.ComposeLambdaDispatcher
import app.ui.res.StringResources
import app.ui.compose2.ButtonKt
import app.ui.compose2.SettingsSectionKt
import app.uikit.SpacerKt
import com.litefinance.cabinet.R

/**
 * state, handlers and kind are vals fixed at construction, so new state values need a new
 * instance.
 */
class FilterContentLambda(
    val state: ViewState,
    val handlers: FilterIntentFactories,
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * p1 must be the UiComposer and p2 the Int of changed flags, or the casts throw
     * ClassCastException; both bodies return Unit, and any kind other than 0 runs the reset-action
     * body.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val composer = p1 as UiComposer
            val changed = p2 as Int
            // shouldRun receives bit 0 of changed and whether the two low bits differ from 2; when
            // it returns false the whole body is replaced by skipGroup, so nothing below is
            // emitted or updated on that pass.
            if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                val fillModifier: FillElement = d_2.c
                val arrangement = Arrangements.top
                val alignment = Alignments.start
                // The same top arrangement and start alignment are reused for the inner sections
                // column, so both columns share that placement.
                val policy = ColumnPolicies.measurePolicy(arrangement, alignment, composer, 0)
                val keyHash = composer.keyHash
                val localMap = composer.localMap()
                val modifier = ModifierMaterializer.materialize(composer, fillModifier)
                val factory = NodeSetters.factory
                // Emits the outer column's layout node and applies its settings
                composer.startNode()
                // A new node is created only while inserting; on later passes the existing node is
                // reused and only the setters below update it.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.reuseNode()
                }
                val setPolicy = NodeSetters.setPolicy
                ComposeOps.set(composer, policy, setPolicy)
                val setLocalMap = NodeSetters.setLocalMap
                ComposeOps.set(composer, localMap, setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is written only on insertion or when the remembered value differs
                // from composer.keyHash, so an unchanged hash causes no node update.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                ComposeOps.set(composer, modifier, setModifier)
                val companion = ModifierCompanion.instance
                // The same 16f value feeds the header modifier, the sections column modifier and
                // the apply button modifier.
                val padding = 16f
                val titleModifier = a_2.q(companion, 0.0f, 0.0f, padding, 0.0f, 11)
                // The second remembered lambda is this class with kind 1, so the reset action
                // inside the header reads the same state and handlers as this body.
                SettingsSectionKt.SettingsItem(
                    StringResources.string(R.string.filter, composer),
                    titleModifier,
                    null,
                    ComposableLambdas.rememberLambda(583485915, true, ComposeLambdaDispatcher(14, handlers), composer),
                    ComposableLambdas.rememberLambda(851030812, true, FilterContentLambda(state, handlers, 1), composer),
                    composer,
                    27696,
                    4
                )
                val filter = state.filter
                val form = state.form
                val empty = ComposerEmpty.marker
                // With no filter, none of the four sections are composed, but the header, the
                // apply button and the count element below still are.
                if (filter != null) {
                    composer.startGroup(431794124)
                    val sectionsModifier = ScrollModifiers.scrollable(
                        a_2.m(d_2.c(LayoutModifiers.weighted(ColumnScopeHolder.instance, companion), 1.0f), padding),
                        ScrollModifiers.rememberState(composer)
                    )
                    val innerPolicy = ColumnPolicies.measurePolicy(arrangement, alignment, composer, 0)
                    val innerKeyHash = composer.keyHash
                    val innerLocalMap = composer.localMap()
                    val innerModifier = ModifierMaterializer.materialize(composer, sectionsModifier)
                    // Emits the scrollable column holding the filter sections
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.reuseNode()
                    }
                    ComposeOps.set(composer, innerPolicy, setPolicy)
                    ComposeOps.set(composer, innerLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                        ComposeHelpers.applyKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    ComposeOps.set(composer, innerModifier, setModifier)
                    val selectedCurrency = filter.currency
                    // A null form yields empty lists for all three choice sections while the
                    // selected values still come from filter; for example form = null with
                    // filter.currency set passes emptyList() together with that currency.
                    val currencies = form?.currencies
                    FilterComposablesKt.CurrencyFilterSection(
                        currencies ?: emptyList(),
                        selectedCurrency,
                        handlers.onCurrencySelected,
                        handlers.onCurrencyListOpen,
                        null,
                        composer,
                        0
                    )
                    // A 24f spacer follows every section, including the period section.
                    SpacerKt.FixedSpacer(24f, null, composer, 6)
                    val selectedStatus = filter.status
                    val statuses = form?.statuses
                    FilterComposablesKt.TransactionStatusSection(
                        selectedStatus,
                        statuses ?: emptyList(),
                        handlers.onStatusSelected,
                        null,
                        composer,
                        0
                    )
                    SpacerKt.FixedSpacer(24f, null, composer, 6)
                    val selectedType = filter.type
                    val types = form?.types
                    FilterComposablesKt.TransactionTypeSection(
                        selectedType,
                        types ?: emptyList(),
                        handlers.onTypeSelected,
                        null,
                        composer,
                        0
                    )
                    SpacerKt.FixedSpacer(24f, null, composer, 6)
                    val period = filter.period
                    // The period callback is remembered: a new ActionLambda over handlers is made
                    // only when handlers is a different instance than last time or nothing is
                    // stored yet (the empty marker, compared by identity), so PeriodFilterSection
                    // gets the same callback object across unchanged passes.
                    val handlersChanged = composer.changedInstance(handlers)
                    var onPeriod = composer.rememberedValue()
                    if (handlersChanged || onPeriod === empty) {
                        onPeriod = ActionLambda(27, handlers)
                        composer.updateRememberedValue(onPeriod)
                    }
                    FilterComposablesKt.PeriodFilterSection(
                        period,
                        onPeriod as Function1<Any?, Any?>,
                        handlers.onPeriodClick,
                        null,
                        composer,
                        0
                    )
                    SpacerKt.FixedSpacer(24f, null, composer, 6)
                    // Closes the sections column node opened inside this branch.
                    composer.endGroup(true)
                } else {
                    // Each branch opens a group with its own key, and the endGroup(false) after
                    // the if/else closes whichever one was opened.
                    composer.startGroup(427581038)
                }
                composer.endGroup(false)
                val paddedForButton = a_2.o(padding, 0.0f, 2, d_2.c(companion, 1.0f))
                // The apply button is composed whether or not filter is null and receives
                // handlers.onApply.
                ButtonKt.PrimaryButton(
                    handlers.onApply,
                    paddedForButton,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    FilterComposablesKt.sharedLambdaFourth,
                    composer,
                    100663344,
                    252
                )
                // The ValueRef is created only when the composer returns the empty marker, on the
                // first pass, and the same object is reused after that.
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = ValueRef()
                    composer.updateRememberedValue(remembered)
                }
                val countRef = remembered as ValueRef
                val count = state.count
                // Keeps the last known count while the badge animates out
                countRef.value = count ?: countRef.value
                // visible follows state.count alone: count 5 sets countRef.value to 5 with visible
                // true; a later null leaves countRef.value at 5 with visible false, and a later 7
                // replaces it.
                val visible = count != null
                androidx.compose.animation.b_2.d(
                    visible,
                    null,
                    null,
                    null,
                    null,
                    ComposableLambdas.rememberLambda(-158076036, true, ContentLambda(29, countRef, state), composer),
                    composer,
                    1572870,
                    30
                )
                // Matches the outer column's startNode.
                composer.endGroup(true)
            } else {
                composer.skipGroup()
            }
            Unit
        }
        else -> {
            val composer = p1 as UiComposer
            val changed = p2 as Int
            if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                // The reset action is composed only while filterChanged is true; otherwise an
                // empty group with a different key takes its place, and the shared endGroup(false)
                // closes either.
                if (state.filterChanged) {
                    composer.startGroup(-132977247)
                    ButtonKt.styledButton(
                        handlers.onReset,
                        null,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        FilterComposablesKt.sharedLambdaFirst,
                        composer,
                        100663296,
                        254
                    )
                } else {
                    composer.startGroup(-136773786)
                }
                composer.endGroup(false)
            } else {
                composer.skipGroup()
            }
            Unit
        }
    }
}
