/*
 * Picks, by the kind fixed at construction, one of many small two-argument functions. Most draw a
 * single Compose element: a small secondary-colored label, a section header, a centered spinner,
 * an icon, a theme-dependent image, a divider or a content section. Three kinds return an item's
 * id, and the last kinds turn one state value into the next. Drawing kinds take the composer as
 * the first argument and the changed-flag integer as the second; id kinds read only the second
 * argument, and state kinds read the current state from the first. Arguments of the wrong type for
 * the kind fail with a ClassCastException at the cast.
 */
package app.cards

import app.animation.updateCompositeKeyHash
import app.ui2.PainterImage
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import app.ui.compose2.ErrorState
import app.ui.compose2.IdleState
import app.ui.compose2.LoadingState
import app.ui.compose2.spinner
import app.task.ComposerImpl
import app.task.setNodeValue
import app.task.updateChangedFlags
import com.litefinance.cabinet.R
import app.menu.ContentPayload
import i1.maybeCachedBoxMeasurePolicy
import app.ui.theme.FontFamilies
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextStyles
import app.ui.theme.ThemeTypography
import app.error.presentation.ErrorStateMapper
import n3.ComposeUiNode
import o2.Alignment
import o2.Modifier
import o2.materializeModifier
import app.flow6.painterResource
import app.form3.Option
import app.form3.Referral
import app.ui.compose7.Divider
import app.auth6.ContentSection
import app.compose.lambda.WalletIcon
import settings.navigation.ContentState
import analytics4.LoadableState
import v20.stringResource
import app.screen3.Icon
import app.screen3.Text

/**
 * kind never changes after construction, and invoke branches on it on every call. Values 0 to 28
 * have their own branches, and every other value, negatives included, falls to the branch that
 * resets a LoadableState to IdleState.
 */
class CopierDetailsLambda(val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The leading integer is accepted and dropped, so two instances built with the same kind
     * behave the same whatever that first argument was.
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * Kinds 22, 24 and 25 return an id, and 26 and above return a state. Every other kind draws
     * through the composer and returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val p = p1 as ComposerImpl
                val changed = p2 as Int
                // Skipping depends on the two low bits of changed: shouldExecute gets bit 0 and
                // whether those bits differ from 2. For example, changed = 2 passes (0, false),
                // which lets the composer skip, while changed = 3 passes (1, true) and changed = 0
                // passes (0, true).
                if (p.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = stringResource(R.string.traders_copyingMeTab_copierDetails_endCopying, p)
                    // Typography and colors are read from composition locals through consume, so
                    // the label follows whichever theme is provided above this call.
                    val style = (p.consume(FontFamilies.typography) as ThemeTypography).labelSmall
                    // Kinds 0 to 6 share the same color, the same labelSmall style and the same
                    // trailing Text integers, including 3120 and 55290. Only the string differs
                    // between them, so a styling change must be made in all seven to keep those
                    // labels consistent.
                    Text(
                        text, null, (p.consume(ThemeTextStyles.localTextStyle) as ThemeColors).textSecondary, 0L, null,
                        0L, null, null, 0L, 2, false, 1, 0, style, p, 0, 3120, 55290
                    )
                } else {
                    // When the body is skipped, the composer still has to move past this group's
                    // slots. Without this call, what is composed after this group would read the
                    // wrong slots.
                    p.skipToGroupEnd()
                }
                // Unit is returned so a drawing kind fits the generic Function2 result type.
                return Unit
            }
            1 -> {
                val p = p1 as ComposerImpl
                val changed = p2 as Int
                // The duration label follows kind 0 step for step; only the string resource
                // changes.
                if (p.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = stringResource(R.string.traders_copyingMeTab_copierDetails_duration, p)
                    val style = (p.consume(FontFamilies.typography) as ThemeTypography).labelSmall
                    Text(
                        text, null, (p.consume(ThemeTextStyles.localTextStyle) as ThemeColors).textSecondary, 0L, null,
                        0L, null, null, 0L, 2, false, 1, 0, style, p, 0, 3120, 55290
                    )
                } else {
                    p.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val p = p1 as ComposerImpl
                val changed = p2 as Int
                // The entry-point label uses the same skip rule and styling as the other
                // copier-detail labels.
                if (p.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = stringResource(R.string.traders_copyingMeTab_copierDetails_entryPoint, p)
                    val style = (p.consume(FontFamilies.typography) as ThemeTypography).labelSmall
                    Text(
                        text, null, (p.consume(ThemeTextStyles.localTextStyle) as ThemeColors).textSecondary, 0L, null,
                        0L, null, null, 0L, 2, false, 1, 0, style, p, 0, 3120, 55290
                    )
                } else {
                    p.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val p = p1 as ComposerImpl
                val changed = p2 as Int
                // The exit-point label is built exactly as in kind 0.
                if (p.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = stringResource(R.string.traders_copyingMeTab_copierDetails_exitPoint, p)
                    val style = (p.consume(FontFamilies.typography) as ThemeTypography).labelSmall
                    Text(
                        text, null, (p.consume(ThemeTextStyles.localTextStyle) as ThemeColors).textSecondary, 0L, null,
                        0L, null, null, 0L, 2, false, 1, 0, style, p, 0, 3120, 55290
                    )
                } else {
                    p.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val p = p1 as ComposerImpl
                val changed = p2 as Int
                // The result label is built exactly as in kind 0.
                if (p.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = stringResource(R.string.traders_copyingMeTab_copierDetails_result, p)
                    val style = (p.consume(FontFamilies.typography) as ThemeTypography).labelSmall
                    Text(
                        text, null, (p.consume(ThemeTextStyles.localTextStyle) as ThemeColors).textSecondary, 0L, null,
                        0L, null, null, 0L, 2, false, 1, 0, style, p, 0, 3120, 55290
                    )
                } else {
                    p.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val p = p1 as ComposerImpl
                val changed = p2 as Int
                // The my-profit label keeps the same secondary color and labelSmall style as its
                // siblings.
                if (p.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = stringResource(R.string.traders_copyingMeTab_copierDetails_myProfit, p)
                    val style = (p.consume(FontFamilies.typography) as ThemeTypography).labelSmall
                    Text(
                        text, null, (p.consume(ThemeTextStyles.localTextStyle) as ThemeColors).textSecondary, 0L, null,
                        0L, null, null, 0L, 2, false, 1, 0, style, p, 0, 3120, 55290
                    )
                } else {
                    p.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val p = p1 as ComposerImpl
                val changed = p2 as Int
                // The start-copying label is the last of the seven identical copier-detail labels.
                if (p.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = stringResource(R.string.traders_copyingMeTab_copierDetails_startCopying, p)
                    val style = (p.consume(FontFamilies.typography) as ThemeTypography).labelSmall
                    Text(
                        text, null, (p.consume(ThemeTextStyles.localTextStyle) as ThemeColors).textSecondary, 0L, null,
                        0L, null, null, 0L, 2, false, 1, 0, style, p, 0, 3120, 55290
                    )
                } else {
                    p.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val p = p1 as ComposerImpl
                val changed = p2 as Int
                if (p.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = stringResource(R.string.traderDetails_analytics_frequentInstruments_title, p)
                    // Section headers leave all styling to SectionHeaders and pass no modifier.
                    // The title string is the only thing chosen here, and kinds 8 and 14 follow
                    // the same pattern.
                    SectionHeaders.SectionHeader(text, null, p, 384)
                } else {
                    p.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val p = p1 as ComposerImpl
                val changed = p2 as Int
                if (p.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = stringResource(R.string.instrumentsDistribution, p)
                    SectionHeaders.SectionHeader(text, null, p, 384)
                } else {
                    p.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val p = p1 as ComposerImpl
                val changed = p2 as Int
                if (p.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The box spans the full available width (fraction 1.0) with 16 padding on
                    // every side. The centered alignment then places the spinner in the middle of
                    // that band.
                    val modifier = Modifier.fillMaxWidth(1.0f).padding(16f)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val keyHash = p.compositeKeyHash
                    val localMap = p.currentCompositionLocalMap
                    val nodeModifier = materializeModifier(p, modifier)
                    val factory = ComposeUiNode.Constructor
                    // Box node hosting the progress spinner
                    p.startReusableNode()
                    if (p.inserting) {
                        p.createNode(factory)
                    } else {
                        p.useNode()
                    }
                    // The measure policy and resolved composition locals are written every time
                    // this branch runs, before the modifier is set.
                    setNodeValue(p, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    setNodeValue(p, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is pushed only when inserting or when it differs from
                    // the remembered value, so an unchanged recomposition does no extra update
                    // here.
                    if (p.inserting || p.rememberedValue() != keyHash) {
                        updateCompositeKeyHash(keyHash, p, keyHash, setKeyHash)
                    }
                    setNodeValue(p, nodeModifier, ComposeUiNode.SetModifier)
                    // The spinner is the box's only child. It must be emitted after the node setup
                    // and before end(true), which closes the node group opened above.
                    spinner(null, 0.0f, 0.0f, 0L, p, 0, 15)
                    p.end(true)
                } else {
                    p.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val p = p1 as ComposerImpl
                val changed = p2 as Int
                if (p.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = stringResource(R.string.country, p)
                    val style = (p.consume(FontFamilies.typography) as ThemeTypography).labelSmall
                    Text(
                        text, null, (p.consume(ThemeTextStyles.localTextStyle) as ThemeColors).textSecondary, 0L, null,
                        0L, null, null, 0L, 0, false, 0, 0, style, p, 0, 0, 65530
                    )
                } else {
                    p.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val p = p1 as ComposerImpl
                val changed = p2 as Int
                if (p.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = stringResource(R.string.registrations, p)
                    val style = (p.consume(FontFamilies.typography) as ThemeTypography).labelSmall
                    // The registrations label shares the trailing arguments of kind 10.
                    Text(
                        text, null, (p.consume(ThemeTextStyles.localTextStyle) as ThemeColors).textSecondary, 0L, null,
                        0L, null, null, 0L, 0, false, 0, 0, style, p, 0, 0, 65530
                    )
                } else {
                    p.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val p = p1 as ComposerImpl
                val changed = p2 as Int
                if (p.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = stringResource(R.string.commission, p)
                    val style = (p.consume(FontFamilies.typography) as ThemeTypography).labelSmall
                    // The commission label shares the trailing arguments of kind 10.
                    Text(
                        text, null, (p.consume(ThemeTextStyles.localTextStyle) as ThemeColors).textSecondary, 0L, null,
                        0L, null, null, 0L, 0, false, 0, 0, style, p, 0, 0, 65530
                    )
                } else {
                    p.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val p = p1 as ComposerImpl
                val changed = p2 as Int
                if (p.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = stringResource(R.string.traders_copyPartnersBlock_partnerDetails_commissionPercentage, p)
                    val style = (p.consume(FontFamilies.typography) as ThemeTypography).labelSmall
                    // The commission-percentage label shares the trailing arguments of kind 10.
                    Text(
                        text, null, (p.consume(ThemeTextStyles.localTextStyle) as ThemeColors).textSecondary, 0L, null,
                        0L, null, null, 0L, 0, false, 0, 0, style, p, 0, 0, 65530
                    )
                } else {
                    p.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val p = p1 as ComposerImpl
                val changed = p2 as Int
                if (p.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val text = stringResource(R.string.traders_copyPartnersBlock_partnerDetails_aboveCopying, p)
                    // This header sits above the copying section and is built the same way as
                    // kinds 7 and 8.
                    SectionHeaders.SectionHeader(text, null, p, 384)
                } else {
                    p.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val p = p1 as ComposerImpl
                // This branch has no skip check and never reads p2. updateChangedFlags(1) hands
                // Divider a value with bit 0 set, the same bit the other kinds pass to
                // shouldExecute as their first argument.
                Divider(updateChangedFlags(1), p)
                return Unit
            }
            16 -> {
                val p = p1 as ComposerImpl
                val changed = p2 as Int
                if (p.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // isLight chooses between the light and dark lightning artwork. Each branch
                    // opens its own replace group with a distinct key, so a theme switch replaces
                    // the slots instead of reusing the other branch's painter.
                    val painter = if ((p.consume(ThemeTextStyles.localTextStyle) as ThemeColors).isLight) {
                        p.startReplaceGroup(-1259706437)
                        val lightPainter = painterResource(R.drawable.img_lightning_light_1024, 0, p)
                        p.end(false)
                        lightPainter
                    } else {
                        p.startReplaceGroup(-1259622148)
                        val darkPainter = painterResource(R.drawable.img_lightning_dark_1024, 0, p)
                        p.end(false)
                        darkPainter
                    }
                    // The chosen painter is shown with the fixed content description "lightning
                    // image". The remaining arguments are null or zero apart from 48 and 124.
                    PainterImage(painter, "lightning image", null, null, null, 0.0f, null, p, 48, 124)
                } else {
                    p.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val p = p1 as ComposerImpl
                // ContentSection is called like Divider in kind 15: no skip check, p2 unused, and
                // updateChangedFlags(1) as its flags.
                ContentSection(updateChangedFlags(1), p)
                return Unit
            }
            18 -> {
                val p = p1 as ComposerImpl
                val changed = p2 as Int
                if (p.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The clear-button icon has a null content description and is tinted
                    // iconSecondary. Kind 23 draws the same drawable but adds the description
                    // "clear option".
                    Icon(
                        painterResource(R.drawable.ic_clear_button_24, 0, p),
                        null,
                        null,
                        (p.consume(ThemeTextStyles.localTextStyle) as ThemeColors).iconSecondary,
                        p,
                        48,
                        4
                    )
                } else {
                    p.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val p = p1 as ComposerImpl
                val changed = p2 as Int
                if (p.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The up-and-down chevron is the only icon in these branches tinted
                    // iconPrimary; all the others use iconSecondary.
                    Icon(
                        painterResource(R.drawable.ic_chevron_up_and_down_24, 0, p),
                        null,
                        null,
                        (p.consume(ThemeTextStyles.localTextStyle) as ThemeColors).iconPrimary,
                        p,
                        48,
                        4
                    )
                } else {
                    p.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val p = p1 as ComposerImpl
                val changed = p2 as Int
                if (p.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The arrow-in-circle icon is tinted secondary and has no content description.
                    Icon(
                        painterResource(R.drawable.ic_arrow_down_circle_16, 0, p),
                        null,
                        null,
                        (p.consume(ThemeTextStyles.localTextStyle) as ThemeColors).iconSecondary,
                        p,
                        48,
                        4
                    )
                } else {
                    p.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val p = p1 as ComposerImpl
                val changed = p2 as Int
                if (p.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // WalletIcon gets 0 as its own changed value, so the caller's changed bits are
                    // not forwarded to it.
                    WalletIcon(null, p, 0)
                } else {
                    p.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                // This is an id selector: p1 is never read, and the second argument must be a
                // Referral.
                return (p2 as Referral).id
            }
            23 -> {
                val p = p1 as ComposerImpl
                val changed = p2 as Int
                if (p.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    Icon(
                        painterResource(R.drawable.ic_clear_button_24, 0, p),
                        "clear option",
                        null,
                        (p.consume(ThemeTextStyles.localTextStyle) as ThemeColors).iconSecondary,
                        p,
                        48,
                        4
                    )
                } else {
                    p.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                // The Option id selector reads only p2, just as kind 22 does.
                return (p2 as Option).id
            }
            25 -> {
                // This branch does exactly what kind 24 does, under a separate kind number.
                return (p2 as Option).id
            }
            26 -> {
                // p1 is only cast to check its type. The returned ContentState is built from the
                // payload alone, so nothing from the previous state carries over.
                p1 as ContentState
                val payload = p2 as ContentPayload
                return ContentState(payload)
            }
            27 -> {
                val state = p1 as LoadableState
                val error = p2 as Throwable
                // copy keeps every other field of the state and replaces only status. The new
                // ErrorState carries the message that ErrorStateMapper derives from the throwable.
                return state.copy(status = ErrorState(ErrorStateMapper.toMessage(error)))
            }
            28 -> {
                val state = p1 as LoadableState
                // true switches status to LoadingState. false returns the same instance untouched,
                // so a previous Error or Loading status stays as it was rather than going back to
                // Idle.
                return if (p2 as Boolean) state.copy(status = LoadingState) else state
            }
            else -> {
                // This is the fallback for kind 29 and for any value outside 0 to 28. It resets
                // status to IdleState and keeps the other fields through copy.
                val state = p1 as LoadableState
                return state.copy(status = IdleState)
            }
        }
    }
}
