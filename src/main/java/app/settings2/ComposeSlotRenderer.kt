/*
 * Picks one of thirty composable blocks through a single three-argument invoke: kinds 0 to 28 each
 * have their own branch, and any other kind falls to a ButtonColors branch. p1 is the block's
 * receiver or item, p2 is cast to n_2 and passed to every call in the branch, and i is an Int of
 * packed flag bits. Most kinds test those bits through composer.T and either emit content (fixed
 * spacers, a skeleton card, button labels, styled text, a message card) or call W instead. Kinds 8
 * and 28 return text, the fallback returns a ButtonColors copy, and every other kind returns Unit;
 * nothing is kept between calls.
 */
package app.settings2

import app.assets.AssetDefaults
import app.cards.RalvoVoScreensKt
import app.common.ContentMappers
import app.common.TitleResources
import app.copy.config.MainTab
import app.menu.ErrorResult
import app.menu.UiMessage
import app.design.BackgroundModifiers
import app.design.TextResources
import app.form3.Form
import app.media.MediaScope
import app.media.MediaSource
import app.options.TitledOption
import app.panels.ContentPanel
import app.requests.Requests
import app.skeleton.SkeletonItems
import app.strings.StringResources
import app.ui.compose2.ButtonColors
import app.ui.compose2.ButtonKt
import app.ui.compose2.ButtonScope
import app.ui.compose2.ComposeComponentsKt
import app.ui.compose2.ContentComposables
import app.ui.theme.ThemeColorLocals
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextStyles
import app.ui.theme.ThemeTypography
import app.ui.widgets.ServiceLocator
import app.ui.widgets.StatsDefaults
import app.task.n_2
import com.litefinance.cabinet.R
import e80.l
import k1.d_2
import app.graphics.paint.r_2
import app.screen3.a6_2

/** Composable content blocks; [kind] selects which one is rendered. */
class ComposeSlotRenderer(val kind: Int) : l<Any?, Any?, Any?, Any?> {

    /**
     * Each branch casts p1, p2 and i to the types it expects, so a mismatched argument, or null
     * for i, fails with an exception. Because the return type also differs by kind (Unit, text or
     * ButtonColors), a caller has to pair the kind given at construction with both the matching
     * arguments and the matching use of the result.
     */
    override fun invoke(p1: Any?, p2: Any?, i: Any?): Any? {
        when (this.kind) {
            // Kind 0 emits an 8-unit FixedSpacer; kinds 4, 6 and 12 follow the same shape with 16,
            // 24 and 24.
            0 -> {
                val item = p1 as d_2
                val composer = p2 as n_2
                val changed = i as Int
                // T gets bit 1 of changed and whether changed and 17 differs from 16. For changed
                // = 16, 16 and 17 = 16, so the second argument is false; for changed = 0 the
                // masked value is 0, which differs from 16, so it is true. The spacer is emitted
                // only when T returns true; otherwise W is called and nothing is drawn.
                if (composer.T(changed and 1, changed and 17 != 16)) {
                    ComposeComponentsKt.FixedSpacer(8, null, composer, 6)
                } else {
                    composer.W()
                }
                return Unit
            }

            // Kind 1 uses the same T gate as kind 0 but calls UniformPaddedRow with 0.0F, the
            // composer, 0 and 1.
            1 -> {
                val item2 = p1 as d_2
                val composer2 = p2 as n_2
                val changed = i as Int
                if (composer2.T(changed and 1, changed and 17 != 16)) {
                    ButtonKt.UniformPaddedRow(0.0F, composer2, 0, 1)
                } else {
                    composer2.W()
                }
                return Unit
            }

            2 -> {
                val item3 = p1 as ContentComposables
                val composer3 = p2 as n_2
                var updatedI: Int = i as Int
                // The item test runs only when bits 2 and 4 are both clear. For i = 0, 0 and 6 = 0
                // so the test runs; for i = 18, 18 and 6 = 2 so updatedI is kept as given.
                if (updatedI and 6 == 0) {
                    // Bit 8 picks g(item3) when clear and i(item3) when set. A true result ORs in
                    // 4 and a false one ORs in 2, so from i = 0 a true result gives updatedI = 4.
                    val itemChanged =
                        if (updatedI and 8 == 0) composer3.g(item3) else composer3.i(item3)
                    updatedI = updatedI or (if (itemChanged) 4 else 2)
                }
                // Mask 19 adds bit 2 to the 1 and 16 of kind 0, since the step above may have set
                // it. With updatedI = 18, 18 and 19 = 18, so the second argument is false; with
                // updatedI = 4 the masked value is 4 and the argument is true.
                if (composer3.T(updatedI and 1, updatedI and 19 != 18)) {
                    val caption = StringResources.stringResource(R.string.attention, composer3)
                    // (updatedI shl 3) and 112 moves bits 2, 4 and 8 of updatedI to 16, 32 and 64
                    // and drops all other bits. For updatedI = 4 the value passed to drawCaption
                    // is 32; for 6 it is 48.
                    item3.drawCaption(caption, composer3, (updatedI shl 3) and 112)
                } else {
                    composer3.W()
                }
                return Unit
            }

            // Unlike the other Unit kinds, kind 3 has no T check and always emits three things in
            // order: a 6f vertical space, a content panel, and a second 6f space. The same
            // spacerDp on both sides gives the panel equal gaps above and below.
            3 -> {
                val item4 = p1 as MediaScope
                val composer4 = p2 as n_2
                val changedTwo = i as Int
                val spacerDp = 6f
                ServiceLocator.verticalSpace(spacerDp, 6, composer4, null)
                // The request is built from a MediaSource over AssetDefaults.main with 1 as second
                // argument. It is mapped together with StatsDefaults.preset before
                // ContentPanel.show receives it.
                val request = Requests.build(MediaSource(AssetDefaults.main), 1)
                ContentPanel.show(ContentMappers.map(request, StatsDefaults.preset), composer4, 0)
                ServiceLocator.verticalSpace(spacerDp, 6, composer4, null)
                return Unit
            }

            4 -> {
                val item5 = p1 as d_2
                val composer5 = p2 as n_2
                val changed = i as Int
                if (composer5.T(changed and 1, changed and 17 != 16)) {
                    // Same gate as kind 0, with a 16-unit spacer.
                    ComposeComponentsKt.FixedSpacer(16, null, composer5, 6)
                } else {
                    composer5.W()
                }
                return Unit
            }

            5 -> {
                val item6 = p1 as d_2
                val composer6 = p2 as n_2
                val changed = i as Int
                if (composer6.T(changed and 1, changed and 17 != 16)) {
                    // Column of five placeholder rows on a rounded card background
                    val modifierRoot = o2.m_2.a
                    val size = androidx.compose.foundation.layout.d_2.c(modifierRoot, 1.0f)
                    // Card colour comes from ThemeColorLocals.colors through k and is cast to
                    // ThemeColors; any other value type behind that key fails the cast.
                    val cardColor = (composer6.k(ThemeColorLocals.colors) as ThemeColors).cardBackground
                    // spacing (16f) feeds q1.e_2.a, whose result is handed to background. The same
                    // value is reused as the first argument of every row's a_2.n call, so changing
                    // it affects both.
                    val spacing = 16f
                    val backgroundSized = BackgroundModifiers.background(
                        size, cardColor, q1.e_2.a(spacing),
                        false, null, 28
                    )
                    // The column node is built inline in a fixed sequence: the measure policy is
                    // computed, then P and m() are read, then the modifier chain is derived from
                    // backgroundSized, then h0 is called before the node step.
                    val measurePolicy = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer6, 0)
                    val compoundKeyHash = composer6.P
                    val localMap = composer6.m()
                    val modifierChain = o2.a_2.c(composer6, backgroundSized)
                    val nodeFactory = n3.j_2.b
                    composer6.h0()
                    // O chooses between l(nodeFactory) and r0(). The B calls below run after this
                    // choice in both cases.
                    if (composer6.O) {
                        composer6.l(nodeFactory)
                    } else {
                        composer6.r0()
                    }
                    c2.b_2.B(composer6, measurePolicy, n3.j_2.f)
                    c2.b_2.B(composer6, localMap, n3.j_2.e)
                    val setCompoundHash = n3.j_2.g
                    // The compound hash is written only when O is true or O() differs from the
                    // value read from P earlier. When neither holds, the write is skipped.
                    if (composer6.O || composer6.O() != compoundKeyHash) {
                        a1.a_2.w(compoundKeyHash, composer6, compoundKeyHash, setCompoundHash)
                    }
                    c2.b_2.B(composer6, modifierChain, n3.j_2.d)
                    // The row loop sits between d0 with this key and q(false), with q(true)
                    // following; the three calls stay in that order around the loop.
                    composer6.d0(-425895043)
                    // Emits exactly five skeleton rows, for k = 0 to 4.
                    for (k in 0 until 5) {
                        val fillMod = androidx.compose.foundation.layout.d_2.c(modifierRoot, 1.0f)
                        // The theme colours are read again on every pass. Here the skeleton field
                        // feeds the placeholder, not cardBackground.
                        val paletteOne = composer6.k(ThemeColorLocals.colors) as ThemeColors
                        // k != 0 is false only on the first pass, so row 0 gets placeholder(...,
                        // false) and rows 1 to 4 get true.
                        val placeholderMod = ButtonKt.placeholder(fillMod, paletteOne.skeleton, k != 0)
                        val paddedMod = androidx.compose.foundation.layout.a_2.n(placeholderMod, spacing, 12)
                        SkeletonItems.row(paddedMod, composer6, 0)
                    }
                    composer6.q(false)
                    composer6.q(true)
                } else {
                    composer6.W()
                }
                return Unit
            }

            // Kinds 6 and 12 produce the same 24-unit spacer under the same gate.
            6 -> {
                val item7 = p1 as d_2
                val composer7 = p2 as n_2
                val changed = i as Int
                if (composer7.T(changed and 1, changed and 17 != 16)) {
                    ComposeComponentsKt.FixedSpacer(24, null, composer7, 6)
                } else {
                    composer7.W()
                }
                return Unit
            }

            7 -> {
                val item8 = p1 as ButtonScope
                val composer8 = p2 as n_2
                val changedTen = i as Int
                if (composer8.T(changedTen and 1, changedTen and 17 != 16)) {
                    // The tryAgain text goes to a6_2.b with every other slot zero, null or false,
                    // ending in 131070. Kinds 10, 11, 13, 14, 19 to 22 and 24 instead pass a
                    // colour and a text style and end in 65530.
                    val label = StringResources.stringResource(R.string.tryAgain, composer8)
                    a6_2.b(
                        label,
                        null,
                        0L,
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
                        null,
                        composer8,
                        0,
                        0,
                        131070
                    )
                } else {
                    composer8.W()
                }
                return Unit
            }

            8 -> {
                val item9 = p1 as TitledOption
                val composer9 = p2 as n_2
                val changed12 = i as Int
                // Kind 8 has no T check. The title for item9 comes from TitleResources.titleRes
                // and is resolved between d0 with this key and q(false), and that string is
                // returned instead of Unit.
                composer9.d0(1153149595)
                val resString = StringResources.stringResource(TitleResources.titleRes(item9), composer9)
                composer9.q(false)
                return resString
            }

            9 -> {
                val item10 = p1 as ButtonScope
                val composer10 = p2 as n_2
                var changedEleven = i as Int
                // Same flag update as kind 2, but only g(item10) is consulted, with no bit-8
                // branch. Kinds 15, 18, 25, 26 and 27 repeat this exact pattern with other
                // strings.
                if (changedEleven and 6 == 0) {
                    changedEleven = changedEleven or (if (composer10.g(item10)) 4 else 2)
                }
                if (composer10.T(changedEleven and 1, changedEleven and 19 != 18)) {
                    val finishLabel =
                        StringResources.stringResource(R.string.analyticsArticle_button_goToInstrument, composer10)
                    // changedEleven and 14 keeps bits 2, 4 and 8 unshifted, so changedEleven = 4
                    // passes 4 and 7 passes 6. The trailing 6 is a constant.
                    ButtonKt.ButtonLabel(item10, finishLabel, null, null, composer10, changedEleven and 14, 6)
                } else {
                    composer10.W()
                }
                return Unit
            }

            10 -> {
                val item11 = p1 as ButtonScope
                val composer11 = p2 as n_2
                val changedTwelve = i as Int
                if (composer11.T(changedTwelve and 1, changedTwelve and 17 != 16)) {
                    // Kinds 10 and 13 pair accentText with buttonBold; 14 pairs primaryText with
                    // buttonBold; 21 pairs accentText with buttonRegular. Kinds 11, 19, 20, 22 and
                    // 24 use primaryText with buttonRegular.
                    val doneLabel = StringResources.stringResource(R.string.contestDetails_requestButton, composer11)
                    val typographyTwo = composer11.k(ThemeTypography.styles) as ThemeTextStyles
                    val paletteThree = composer11.k(ThemeColorLocals.colors) as ThemeColors
                    a6_2.b(
                        doneLabel, null,
                        paletteThree.accentText, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0,
                        typographyTwo.buttonBold, composer11, 0, 0, 65530
                    )
                } else {
                    composer11.W()
                }
                return Unit
            }

            11 -> {
                val item12 = p1 as ButtonScope
                val composer12 = p2 as n_2
                val changedOne = i as Int
                if (composer12.T(changedOne and 1, changedOne and 17 != 16)) {
                    // Kinds 11 and 24 render the same R.string.all text with the same colour and
                    // style.
                    val restoreMessage = StringResources.stringResource(R.string.all, composer12)
                    val paletteFour = composer12.k(ThemeColorLocals.colors) as ThemeColors
                    val typographyThree = composer12.k(ThemeTypography.styles) as ThemeTextStyles
                    a6_2.b(
                        restoreMessage, null,
                        paletteFour.primaryText, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, typographyThree.buttonRegular, composer12, 0, 0, 65530
                    )
                } else {
                    composer12.W()
                }
                return Unit
            }

            12 -> {
                val item13 = p1 as d_2
                val composer13 = p2 as n_2
                val changed = i as Int
                if (composer13.T(changed and 1, changed and 17 != 16)) {
                    ComposeComponentsKt.FixedSpacer(24, null, composer13, 6)
                } else {
                    composer13.W()
                }
                return Unit
            }

            13 -> {
                val item14 = p1 as ButtonScope
                val composer14 = p2 as n_2
                val changedNine = i as Int
                if (composer14.T(changedNine and 1, changedNine and 17 != 16)) {
                    // Same styling as kind 10; only the string resource differs.
                    val nextLabel = StringResources.stringResource(R.string.continue_action, composer14)
                    val paletteFive = composer14.k(ThemeColorLocals.colors) as ThemeColors
                    val typographyFour = composer14.k(ThemeTypography.styles) as ThemeTextStyles
                    a6_2.b(
                        nextLabel, null,
                        paletteFive.accentText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        typographyFour.buttonBold, composer14, 0, 0, 65530
                    )
                } else {
                    composer14.W()
                }
                return Unit
            }

            14 -> {
                val item15 = p1 as ButtonScope
                val composer15 = p2 as n_2
                val changedFourteen = i as Int
                if (composer15.T(changedFourteen and 1, changedFourteen and 17 != 16)) {
                    // Primary text colour with the bold style, the only kind with that pairing.
                    val openParticipationMessage =
                        StringResources.stringResource(R.string.participationRequest_success_openAccountDetail, composer15)
                    val paletteSix = composer15.k(ThemeColorLocals.colors) as ThemeColors
                    val typographyFive = composer15.k(ThemeTypography.styles) as ThemeTextStyles
                    a6_2.b(
                        openParticipationMessage, null, paletteSix.primaryText, 0L, null,
                        0L, null, null, 0L, 0, false, 0, 0, typographyFive.buttonBold, composer15, 0, 0, 65530
                    )
                } else {
                    composer15.W()
                }
                return Unit
            }

            15 -> {
                val item16 = p1 as ButtonScope
                val composer16 = p2 as n_2
                var changedSixteen = i as Int
                if (changedSixteen and 6 == 0) {
                    changedSixteen = changedSixteen or (if (composer16.g(item16)) 4 else 2)
                }
                if (composer16.T(changedSixteen and 1, changedSixteen and 19 != 18)) {
                    val resetAction = StringResources.stringResource(R.string.reset, composer16)
                    ButtonKt.ButtonLabel(item16, resetAction, null, null, composer16, changedSixteen and 14, 6)
                } else {
                    composer16.W()
                }
                return Unit
            }

            16 -> {
                val item17 = p1 as Form
                val composer17 = p2 as n_2
                val changed = i as Int
                // Kind 16 emits nothing. Its only effect is calling W when T returns false; when T
                // returns true the branch returns Unit at once.
                if (!composer17.T(changed and 1, changed and 17 != 16)) {
                    composer17.W()
                }
                return Unit
            }

            17 -> {
                val item18 = p1 as Form
                val composer18 = p2 as n_2
                val changedSeventeen = i as Int
                // Behaves exactly like kind 16, with a Form receiver that is cast but not read.
                if (!composer18.T(changedSeventeen and 1, changedSeventeen and 17 != 16)) {
                    composer18.W()
                }
                return Unit
            }

            18 -> {
                val item19 = p1 as ButtonScope
                val composer19 = p2 as n_2
                var updatedChange = i as Int
                if (updatedChange and 6 == 0) {
                    updatedChange =
                        updatedChange or (if (composer19.g(item19)) 4 else 2)
                }
                if (composer19.T(updatedChange and 1, updatedChange and 19 != 18)) {
                    val applyAction = StringResources.stringResource(R.string.apply, composer19)
                    ButtonKt.ButtonLabel(item19, applyAction, null, null, composer19, updatedChange and 14, 6)
                } else {
                    composer19.W()
                }
                return Unit
            }

            19 -> {
                val item20 = p1 as ButtonScope
                val composer20 = p2 as n_2
                val changedEighteen = i as Int
                if (composer20.T(changedEighteen and 1, changedEighteen and 17 != 16)) {
                    // Kinds 19 and 22 render the same close text with primaryText and
                    // buttonRegular.
                    val exitMessage = StringResources.stringResource(R.string.close, composer20)
                    val typographySix = composer20.k(ThemeTypography.styles) as ThemeTextStyles
                    val paletteSeven = composer20.k(ThemeColorLocals.colors) as ThemeColors
                    a6_2.b(
                        exitMessage, null, paletteSeven.primaryText, 0L, null,
                        0L, null, null, 0L, 0, false, 0, 0, typographySix.buttonRegular, composer20, 0, 0, 65530
                    )
                } else {
                    composer20.W()
                }
                return Unit
            }

            20 -> {
                val item21 = p1 as ButtonScope
                val composer21 = p2 as n_2
                val changedForce = i as Int
                if (composer21.T(changedForce and 1, changedForce and 17 != 16)) {
                    val continueCopyingMessage =
                        StringResources.stringResource(R.string.trader_copyingMeTab_copierDetails_continueCopying, composer21)
                    val typographySeven = composer21.k(ThemeTypography.styles) as ThemeTextStyles
                    val paletteEight = composer21.k(ThemeColorLocals.colors) as ThemeColors
                    a6_2.b(
                        continueCopyingMessage, null, paletteEight.primaryText, 0L, null,
                        0L, null, null, 0L, 0, false, 0, 0, typographySeven.buttonRegular, composer21, 0, 0, 65530
                    )
                } else {
                    composer21.W()
                }
                return Unit
            }

            21 -> {
                val item22 = p1 as ButtonScope
                val composer22 = p2 as n_2
                val changedTwenty = i as Int
                if (composer22.T(changedTwenty and 1, changedTwenty and 17 != 16)) {
                    // Accent colour with the regular style, unlike kinds 10 and 13, which pair
                    // accent with bold.
                    val pauseLabel = StringResources.stringResource(R.string.traders_pauseRalvoVo, composer22)
                    val typographyEight = composer22.k(ThemeTypography.styles) as ThemeTextStyles
                    val paletteNine = composer22.k(ThemeColorLocals.colors) as ThemeColors
                    a6_2.b(
                        pauseLabel, null, paletteNine.accentText, 0L, null,
                        0L, null, null, 0L, 0, false, 0, 0, typographyEight.buttonRegular, composer22, 0, 0, 65530
                    )
                } else {
                    composer22.W()
                }
                return Unit
            }

            22 -> {
                val item23 = p1 as ButtonScope
                val composer23 = p2 as n_2
                val changedNineteen = i as Int
                if (composer23.T(changedNineteen and 1, changedNineteen and 17 != 16)) {
                    val clearMessage = StringResources.stringResource(R.string.close, composer23)
                    val typographyNine = composer23.k(ThemeTypography.styles) as ThemeTextStyles
                    val paletteTen = composer23.k(ThemeColorLocals.colors) as ThemeColors
                    a6_2.b(
                        clearMessage, null,
                        paletteTen.primaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        typographyNine.buttonRegular, composer23, 0, 0, 65530
                    )
                } else {
                    composer23.W()
                }
                return Unit
            }

            23 -> {
                val item24 = p1 as ErrorResult
                val composer24 = p2 as n_2
                var updatedStates = i as Int
                // item24 is tested with g exactly as in kind 9, setting 4 or 2 before the mask-19
                // check.
                if (updatedStates and 6 == 0) {
                    updatedStates =
                        updatedStates or (if (composer24.g(item24)) 4 else 2)
                }
                if (composer24.T(updatedStates and 1, updatedStates and 19 != 18)) {
                    // c2.b_2.A receives item24.model.uiMessage, and its value is read once per
                    // run. The cast to UiMessage? admits null, so MessageCard can be called with
                    // no message.
                    val messageState = c2.b_2.A(item24.model.uiMessage, composer24)
                    // The card modifier fills the width (fraction 1.0F); a_2.m then applies 16 to
                    // it before it is passed on.
                    val fillSize = androidx.compose.foundation.layout.d_2.c(o2.m_2.a, 1.0F)
                    val paddingStart = androidx.compose.foundation.layout.a_2.m(fillSize, 16)
                    RalvoVoScreensKt.MessageCard(messageState.value as UiMessage?, paddingStart, composer24, 48)
                } else {
                    composer24.W()
                }
                return Unit
            }

            24 -> {
                val item25 = p1 as ButtonScope
                val composer25 = p2 as n_2
                val changedEight = i as Int
                if (composer25.T(changedEight and 1, changedEight and 17 != 16)) {
                    val latestLabel = StringResources.stringResource(R.string.all, composer25)
                    val stylesSix = composer25.k(ThemeTypography.styles) as ThemeTextStyles
                    val primaryColor = composer25.k(ThemeColorLocals.colors) as ThemeColors
                    a6_2.b(
                        latestLabel, null,
                        primaryColor.primaryText, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, stylesSix.buttonRegular, composer25, 0, 0, 65530
                    )
                } else {
                    composer25.W()
                }
                return Unit
            }

            25 -> {
                val item26 = p1 as ButtonScope
                val composer26 = p2 as n_2
                var updatedFlag = i as Int
                if (updatedFlag and 6 == 0) {
                    updatedFlag =
                        updatedFlag or (if (composer26.g(item26)) 4 else 2)
                }
                // Same as kind 9 with the adjust string; kinds 26 and 27 below differ only in
                // using stop and copy.
                if (composer26.T(updatedFlag and 1, updatedFlag and 19 != 18)) {
                    val adjustLabel = StringResources.stringResource(R.string.adjust, composer26)
                    ButtonKt.ButtonLabel(item26, adjustLabel, null, null, composer26, updatedFlag and 14, 6)
                } else {
                    composer26.W()
                }
                return Unit
            }

            26 -> {
                val item27 = p1 as ButtonScope
                val composer27 = p2 as n_2
                var updatedNested = i as Int
                if (updatedNested and 6 == 0) {
                    updatedNested =
                        updatedNested or (if (composer27.g(item27)) 4 else 2)
                }
                if (composer27.T(updatedNested and 1, updatedNested and 19 != 18)) {
                    val stopLabel = StringResources.stringResource(R.string.stop, composer27)
                    ButtonKt.ButtonLabel(item27, stopLabel, null, null, composer27, updatedNested and 14, 6)
                } else {
                    composer27.W()
                }
                return Unit
            }

            27 -> {
                val item28 = p1 as ButtonScope
                val composer28 = p2 as n_2
                var updatedValue = i as Int
                if (updatedValue and 6 == 0) {
                    updatedValue =
                        updatedValue or (if (composer28.g(item28)) 4 else 2)
                }
                if (composer28.T(updatedValue and 1, updatedValue and 19 != 18)) {
                    val copyLabel = StringResources.stringResource(R.string.copy, composer28)
                    ButtonKt.ButtonLabel(item28, copyLabel, null, null, composer28, updatedValue and 14, 6)
                } else {
                    composer28.W()
                }
                return Unit
            }

            28 -> {
                val item29 = p1 as MainTab
                val composer29 = p2 as n_2
                val changedSeven = i as Int
                // Like kind 8, but the text comes from TextResources.resolve of item29.title
                // inside a d0/q(false) pair with its own key, and it is returned.
                composer29.d0(1393072683)
                val tabTitle = TextResources.resolve(item29.title, composer29)
                composer29.q(false)
                return tabTitle
            }

            else -> {
                // Reached for any kind outside 0 to 28, negatives included, so p1 must then be
                // ButtonColors.
                val buttonColorsTwo = p1 as ButtonColors
                val composer30 = p2 as n_2
                val changedSix = i as Int
                composer30.d0(-12002408)
                val colorsSeven = composer30.k(ThemeColorLocals.colors) as ThemeColors
                val disabledColor = composer30.k(ThemeColorLocals.colors) as ThemeColors
                // disabledTextColor is derived by r_2.b from buttonContent and 0.4F. colorsSeven
                // and disabledColor are both read from the same ThemeColorLocals.colors key.
                val disabledTextColor = r_2.b(disabledColor.buttonContent, 0.4F)
                // The returned copy places buttonContent and disabledTextColor into two slots,
                // passes 0L for the other three colour slots shown, and ends with 475.
                val updatedColors = ButtonColors.copy(
                    buttonColorsTwo, 0L,
                    0L, colorsSeven.buttonContent, 0L, disabledTextColor, 475
                )
                // q(false) follows the copy and closes the d0 pair opened at the start of this
                // branch, as kinds 8 and 28 do.
                composer30.q(false)
                return updatedColors
            }
        }
    }
}
