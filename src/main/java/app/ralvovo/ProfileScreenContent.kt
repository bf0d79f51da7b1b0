/*
 * Renders two parts of the profile screen; kind picks which one when the TriFunction is invoked
 * with a scope, a Composer and an Int of changed flags. Kind 0 emits a layout node and places
 * inside it a top bar titled from R.string.myProfile and a body drawn by
 * ButtonKt.renderContentState from state.profileState. Any other kind shows the state's sheet
 * through SheetHost, with an optional header and a dismiss handler taken from callbacks. Both
 * paths return Unit, and when the flags show nothing to redraw they skip their group instead of
 * drawing.
 */
package app.ralvovo

import app.StringResources
import app.animation.SpecialEffectsUtil
import app.dispatch.ComposeLambda
import app.functions.TriFunction
import app.input.KeyboardController
import app.layout.core.Arrangement
import app.layout.core.BoxLayout
import app.layout.modifier.Alignment
import app.layout.modifier.ComposedModifierFactory
import app.node.NodeSetters
import app.platform.PlatformLocals
import app.scope.TabScope
import app.sheet.SheetCallbacks
import app.sheet.SheetHeader
import app.sheet.SheetHost
import app.task.ComposeUtils
import app.task.Composer
import app.ui2.ClickableModifiers
import app.ui.compose2.ButtonKt
import app.ui.compose2.ToolbarState
import app.ui.compose2.TopBarKt
import app.ui.compose4.ComposeLambda as ComposeLambda4
import app.ui.lambda.ComposableLambdaImpl
import app.ui.lambda.ComposableLambdaKt
import app.menu.ErrorResult
import com.litefinance.cabinet.R
import kotlin.Unit

/**
 * The constructor values are captured once: kind selects the branch in invoke, state supplies what
 * is shown, and callbacks supplies the handlers passed to the nested lambdas.
 */
class ProfileScreenContent(
    private val state: HomeState,
    private val callbacks: AccessibilityStateHolder,
    private val modifier: ToolbarState,
    private val kind: Int,
) : TriFunction {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p0 as androidx.compose.foundation.layout.c_2
                val composer = p1 as Composer
                var intValue = p2 as Int
                // When neither bit of mask 6 is set, the caller gave no answer on whether scope
                // changed, so it is asked here. 4 is ORed in when composer.changed(scope) is true,
                // and 2 otherwise; for example, flags 0 with an unchanged scope become 2.
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (composer.changed(scope)) 4 else 2)
                }
                // With flags 2 from the example above, 2 and 19 is 2, so the second argument is
                // true. It is false only when the masked bits equal 18 exactly.
                if (composer.shouldExecute(intValue and 1, (intValue and 19) != 18)) {
                    val fillModifier = ClickableModifiers.modifierFor(androidx.compose.foundation.layout.d_2.c)
                    val measurePolicy = BoxLayout.measurePolicy(Arrangement.top, Alignment.start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val nodeModifier = ComposedModifierFactory.materialize(composer, fillModifier)
                    val nodeFactory = NodeSetters.nodeFactory
                    // Node setup must keep this order: start the reusable node, create it when
                    // inserting or reuse the existing one, then apply the setters. The end(true)
                    // at the bottom closes the node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeUtils.update(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The composite key hash is pushed only when the node is new or the remembered
                    // hash differs, so an unchanged hash costs no update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        SpecialEffectsUtil.setupElement(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeUtils.update(composer, nodeModifier, NodeSetters.setModifier)
                    val title = StringResources.stringResource(R.string.myProfile, composer)
                    val currentState = state
                    // Each branch opens and closes its own replace group with a distinct key, so
                    // the composer can tell which branch ran. An ErrorResult profile gets a null
                    // actions slot; any other result gets the card lambda built from state and
                    // callbacks.
                    val actions: ComposableLambdaImpl? = if (currentState.profileState is ErrorResult) {
                        composer.startReplaceGroup(1182408098)
                        composer.end(false)
                        null
                    } else {
                        composer.startReplaceGroup(1182454102)
                        val lambda = ComposableLambdaKt.composableLambda(
                            -1123196716,
                            true,
                            CardStatus(currentState, callbacks, 1),
                            composer
                        )
                        composer.end(false)
                        lambda
                    }
                    // The fourth argument fills a slot with a lambda built over callbacks, and the
                    // actions value from above fills the slot after it.
                    TopBarKt.TopBar(
                        title, null, null, ComposableLambdaKt.composableLambda(
                            1560483679,
                            true,
                            ComposeLambda4(
                                11,
                                callbacks
                            ),
                            composer
                        ), actions, composer, 3072, 6
                    )
                    // The body receives profileState together with a lambda that carries modifier,
                    // state, callbacks and scope, and that lambda draws the content.
                    ButtonKt.renderContentState(
                        currentState.profileState, null, null, ComposableLambdaKt.composableLambda(
                            -439992735, true, ComposeLambda(
                                modifier,
                                currentState,
                                callbacks,
                                scope,
                                18
                            ),
                            composer
                        ), composer, 3072, 6
                    )
                    // Closes the layout node opened by startReusableNode.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // The TabScope is only cast, which throws if another type is passed, and it is not
                // used further.
                p0 as TabScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 17) != 16)) {
                    val currentState = state
                    // Both paths open exactly one group and share the end(false) below, so that
                    // call has to stay outside the if.
                    if (currentState.sheet != null) {
                        composer.startReplaceGroup(1538386690)
                        // The keyboard is hidden on every composition pass while a sheet is
                        // present; a null controller is skipped.
                        val controller = composer.consume(PlatformLocals.keyboardController) as KeyboardController?
                        controller?.hide()
                        val sheet = currentState.sheet
                        // The header slot follows the same pattern as actions above: a null
                        // sheetHeader gives a null slot in its own keyed group, and otherwise a
                        // lambda over the state.
                        val header: ComposableLambdaImpl? = if (currentState.sheetHeader == null) {
                            composer.startReplaceGroup(1538586298)
                            composer.end(false)
                            null
                        } else {
                            composer.startReplaceGroup(1538586299)
                            val lambda = ComposableLambdaKt.composableLambda(
                                1600663617,
                                true,
                                ComposeLambda4(10, currentState),
                                composer
                            )
                            composer.end(false)
                            lambda
                        }
                        val sheetHeader = SheetHeader(header)
                        val sheetCallbacks = SheetCallbacks(callbacks.onSheetDismiss)
                        // Dismissing the sheet is routed to callbacks.onSheetDismiss, and the
                        // divider is drawn after the sheet.
                        SheetHost.show(sheet, modifier, null, sheetHeader, sheetCallbacks, null, composer, 0, 36)
                        ButtonKt.divider(null, 0.0f, 0.0f, 0L, composer, 0, 31)
                    } else {
                        composer.startReplaceGroup(1534039436)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

}
