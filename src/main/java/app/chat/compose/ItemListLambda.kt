/*
 * Renders one list of composable rows, and the kind of row depends on key: menu actions, menu
 * options with an optional border, or attached images that each have a close button. The host
 * passes the Composer in p2 and the flags in p3. Each branch either walks items and emits one
 * element per entry, or skips its whole group. Every row gets a ClickLambda built over onSelect
 * and the entry. It is cached in the composer's remembered slot and rebuilt only when onSelect or
 * the entry changes.
 */
package app.chat.compose

import clicks.ClickLambda
import com.litefinance.cabinet.R
import components.Borders
import components.Clickables
import components.Clipping
import functions.ThreeArgFunction
import images.RemoteImages
import lambdas.ComposableLambdas
import layouts.BoxPolicies
import material.IconViews
import menus.MenuAction
import menus.MenuOption
import node.NodeUpdates
import resources.Painters
import rows.RowContentLambda
import app.task.ComposeUtils
import runtime.Composer
import app.task.ComposerEmpty
import scaling.ContentScales
import shapes.RoundedShapes
import support.KeyHashes
import theme.AppColors
import theme.ColorLocals
import debug.tokens.Alignments
import debug.tokens.Modifier
import debug.tokens.ModifierCompanion
import debug.tokens.ModifierMaterializer
import uploads.AttachedImage
import widgets.DropdownItems

/**
 * The value of key fixes the element type that items must hold: 0 needs MenuAction, 1 needs
 * MenuOption, and any other value needs AttachedImage. onSelect is captured into every click
 * handler this class builds.
 */
class ItemListLambda(
    @JvmField val key: Int,
    @JvmField val items: List<*>?,
    @JvmField val onSelect: Function1<*, *>?,
) : ThreeArgFunction {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p2 must be a Composer and p3 an Int, or these casts throw ClassCastException before any
        // branch runs; every path then returns Unit.
        val composer = p2 as Composer
        val flags = p3 as Int
        when (key) {
            0 -> {
                // The second argument is false only when bit 0x10 of flags is set and bit 0x01 is
                // clear. For example, flags 16 gives false and flags 17 gives true. When
                // shouldExecute returns false, the else branch skips the group.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // An empty list emits nothing. A null items value throws at this cast, and an
                    // element of another type throws when the loop reads it.
                    for (action in items as List<MenuAction>) {
                        // Kotlin's `or` does not short-circuit, so both changed calls run on every
                        // pass. The composer then reads the same slots each time, whichever check
                        // turns out true.
                        val invalid = composer.changed(onSelect) or composer.changedInt(action.ordinal)
                        var onClick = composer.rememberedValue()
                        // The EMPTY sentinel marks a slot that has never been written, so the
                        // first composition always builds the handler. Later passes reuse it until
                        // onSelect or the action's ordinal changes.
                        if (invalid || onClick == ComposerEmpty.EMPTY) {
                            onClick = ClickLambda(9, onSelect, action)
                            composer.updateRememberedValue(onClick)
                        }
                        // Each action becomes one dropdown entry. It takes no modifier, and its
                        // row content is a composable lambda wrapping RowContentLambda(24,
                        // action).
                        DropdownItems.item(
                            onClick as Function0<*>,
                            null,
                            false,
                            null,
                            ComposableLambdas.composableLambda(-607868556, true, RowContentLambda(24, action), composer),
                            composer,
                            24576,
                            14
                        )
                    }
                } else {
                    // Skipping keeps the group's earlier output and leaves its remembered handlers
                    // untouched.
                    composer.skipToGroupEnd()
                }
            }

            // Same loop as branch 0, but over MenuOption entries, and a row may carry a border
            // decided by showsDivider.
            1 -> {
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    for (option in items as List<MenuOption>) {
                        val showsDivider = option.showsDivider
                        // The modifier starts as the empty ModifierCompanion chain and is
                        // decorated only for options with showsDivider set.
                        var modifier: Modifier = ModifierCompanion.INSTANCE
                        if (showsDivider) {
                            // Each branch opens a replace group with its own key. The else branch
                            // opens an empty group, so this position always holds exactly one
                            // group. Flipping showsDivider replaces that group instead of
                            // misaligning the slots that follow.
                            composer.startReplaceGroup(-388021020)
                            // The border gets width 1f and takes its colour from the border field
                            // of the AppColors found in localAppColors.
                            modifier = Borders.border(
                                androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 8f, 0.0f, 0.0f, 13),
                                1f,
                                (composer.consume(ColorLocals.localAppColors) as AppColors).border,
                                0.0f,
                                0.0f,
                                12
                            )
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(-387807275)
                            composer.endGroup(false)
                        }
                        // The handler is keyed on option.ordinal, so two options that share an
                        // ordinal at the same position reuse one cached handler.
                        val invalid = composer.changed(onSelect) or composer.changedInt(option.ordinal)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick == ComposerEmpty.EMPTY) {
                            onClick = ClickLambda(13, onSelect, option)
                            composer.updateRememberedValue(onClick)
                        }
                        // This call differs from branch 0 in two ways: it passes the bordered or
                        // plain modifier, and its content wraps RowContentLambda(25, option).
                        DropdownItems.item(
                            onClick as Function0<*>,
                            modifier,
                            false,
                            null,
                            ComposableLambdas.composableLambda(2132075819, true, RowContentLambda(25, option), composer),
                            composer,
                            24576,
                            12
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Each attached image becomes a clipped box that holds the remote image and,
                // nested inside it, a circular close button.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    for (image in items as List<AttachedImage>) {
                        // The uri serves twice: it is the image source, and it is the value
                        // captured by the removal handler below.
                        val uri = image.uri
                        val root = ModifierCompanion.INSTANCE
                        val boxModifier = Clipping.clip(
                            androidx.compose.foundation.layout.d_2.l(root, 92f),
                            RoundedShapes.rounded(16)
                        )
                        val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                        // The key hash, local map and materialized modifier are all read before
                        // the node is started, because setNodeValue writes them into the node
                        // right after it is created or reused.
                        val keyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap()
                        val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                        val create = NodeUpdates.create
                        // Image box layout node
                        composer.startReusableNode()
                        // During insertion a fresh layout node is created from NodeUpdates.create.
                        // On recomposition the existing node at this position is reused.
                        if (composer.inserting) {
                            composer.createNode(create)
                        } else {
                            composer.useNode()
                        }
                        val setMeasurePolicy = NodeUpdates.setMeasurePolicy
                        ComposeUtils.setNodeValue(composer, boxPolicy, setMeasurePolicy)
                        val setLocalMap = NodeUpdates.setLocalMap
                        ComposeUtils.setNodeValue(composer, localMap, setLocalMap)
                        val setKeyHash = NodeUpdates.setKeyHash
                        // The key hash is written only on insertion, or when the remembered value
                        // differs from the current compoundKeyHash. An unchanged node skips that
                        // write.
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            KeyHashes.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        val setModifier = NodeUpdates.setModifier
                        ComposeUtils.setNodeValue(composer, materialized, setModifier)
                        val scale = ContentScales.crop
                        // The remote image loads from uri and is drawn with ContentScales.crop.
                        RemoteImages.image(
                            uri,
                            null,
                            androidx.compose.foundation.layout.d_2.c,
                            null,
                            scale,
                            composer,
                            1573296,
                            952
                        )
                        val topEnd = Alignments.topEnd
                        // The close button's modifier nests b_2.a.b with topEnd inside a_2.m with
                        // 6f, inside d_2.l with 22f, all built on the root companion.
                        val closeModifier = androidx.compose.foundation.layout.d_2.l(
                            androidx.compose.foundation.layout.a_2.m(
                                androidx.compose.foundation.layout.b_2.a.b(root, topEnd),
                                6f
                            ),
                            22f
                        )
                        val colorsLocal = ColorLocals.localAppColors
                        val closeBackground = (composer.consume(colorsLocal) as AppColors).surface
                        val circle = RoundedShapes.CIRCLE
                        // The handler is keyed on uri, not on position. If the list [a, b] loses
                        // a, position 0 now sees uri b, changed reports true, and ClickLambda(18,
                        // onSelect, b) replaces the old handler.
                        val invalid = composer.changed(onSelect) or composer.changed(uri)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick == ComposerEmpty.EMPTY) {
                            onClick = ClickLambda(18, onSelect, uri)
                            composer.updateRememberedValue(onClick)
                        }
                        // The close surface uses the theme's surface colour and a circle shape,
                        // and it fires the cached handler.
                        val closeButton = Clickables.clickableSurface(
                            closeModifier,
                            closeBackground,
                            circle,
                            false,
                            onClick as Function0<*>,
                            12
                        )
                        // The close box is built with Alignments.center. It gets its own key hash
                        // and local map because it is a separate node.
                        val closePolicy = BoxPolicies.boxMeasurePolicy(Alignments.center, false)
                        val closeKeyHash = composer.compoundKeyHash
                        val closeLocalMap = composer.currentCompositionLocalMap()
                        val closeMaterialized = ModifierMaterializer.materialize(composer, closeButton)
                        // Close button box node
                        composer.startReusableNode()
                        // This node is started while the image box is still open, so it becomes a
                        // child of that box.
                        if (composer.inserting) {
                            composer.createNode(create)
                        } else {
                            composer.useNode()
                        }
                        ComposeUtils.setNodeValue(composer, closePolicy, setMeasurePolicy)
                        ComposeUtils.setNodeValue(composer, closeLocalMap, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != closeKeyHash) {
                            KeyHashes.applyKeyHash(closeKeyHash, composer, closeKeyHash, setKeyHash)
                        }
                        ComposeUtils.setNodeValue(composer, closeMaterialized, setModifier)
                        // The close icon is the ic_close_24 drawable, tinted with textPrimary and
                        // described as "Delete image" for accessibility.
                        val painterResource = Painters.painter(R.drawable.ic_close_24, 0, composer)
                        val tint = (composer.consume(colorsLocal) as AppColors).textPrimary
                        IconViews.icon(
                            painterResource,
                            "Delete image",
                            androidx.compose.foundation.layout.d_2.l(root, 14f),
                            tint,
                            composer,
                            432,
                            0
                        )
                        // The first endGroup closes the close-button node and the second closes
                        // the image box. Their order must mirror the two startReusableNode calls
                        // above.
                        composer.endGroup(true)
                        composer.endGroup(true)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
