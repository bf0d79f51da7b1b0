/*
 * Lays out an author profile screen with Jetpack Compose: a card with avatar, name, subscriber
 * count, an optional row of three statistic tiles, an optional expandable description and action
 * buttons, plus a post item, a bottom-sheet top bar, a gradient footer and a host that obtains a
 * PostViewModel. AuthorCard drives most of the flow, calling StatsRow (which calls InfoRow three
 * times), AboutSection and DetailsSection, and reshapes its packed change bits for each callee.
 * Most functions merge the caller's `changed` with per-parameter bits into `dirty`, test `dirty`
 * before running their body, and finish by storing into the scope's d field a lambda built from
 * their own arguments. Button labels come from the seven cached lambdas declared first.
 */
package app.authorprofile

import app.deposit.TextContentLambda
import app.ui7.ContentLambda
import app.chart.model.PulseAuthorProfile
import authorscreen.ScreenLambda
import buttonlabels.ButtonLabelLambda
import app.chart.ChartIcons
import com.litefinance.cabinet.R
import app.ui.compose2.ButtonKt
import components.ComposeLambda
import app.ui.compose2.Magnitude
import app.util3.ModalBottomSheet
import app.ui.compose2.ShirtSize
import components.Spacers
import app.ui.compose2.SwitchedComposeLambda
import designsystem.AppTheme
import designsystem.ProfileScreenHost
import app.util3.UnitUtils
import app.flow6.DrawableResources
import effects.HistoryEffect
import app.di6.DependencyFactory4
import app.flow.FlowAnimations
import app.flow.FlowCache
import footer.ClickContentLambda
import cache.model.UserId
import modifiers.BackgroundModifiers
import money.format.MoneyFormatting
import numberformat.NumberFormatter
import app.chartui.PostUi
import postsection.PageComposeLambda
import app.instrument.detail.DetailScreensKt
import resources.StringResources
import stats.TradeComposeLambda
import theme.ColorLocals
import theme.TypographyLocals
import app.ui.content.ComposeContentLambda
import app.ui.compose5.DispatchLambda
import viewmodels.ViewModelRegistryLocal

/**
 * Held at file level so every call passes the same instance; this one is the third argument of
 * ProfileScreenHost.ProfileContent in UserViewModelContent.
 */
@JvmField
val cachedLambda1 = k2.b_2(ScreenLambda(3), false, -1398074900)

/**
 * Label content of the PrimaryButton shown to the current user in DetailsSection, wired to
 * onPrimaryClick.
 */
@JvmField
val cachedLambda2 = k2.b_2(ButtonLabelLambda(10), false, 1653541109)

/**
 * Label content of the SecondaryButton shown to the current user in DetailsSection, wired to
 * onSecondaryClick.
 */
@JvmField
val cachedLambda3 = k2.b_2(ButtonLabelLambda(11), false, -1673493821)

/**
 * Label content of the follow button when the profile is already followed; used with the secondary
 * button style.
 */
@JvmField
val cachedLambda4 = k2.b_2(ButtonLabelLambda(12), false, -1730544737)

/**
 * Label content of the follow button when the profile is not followed yet; used with the primary
 * button style.
 */
@JvmField
val cachedLambda5 = k2.b_2(ButtonLabelLambda(13), false, 603702824)

/**
 * Label content of the extra button, shown only to other users whose profile has hasExtraAction
 * set.
 */
@JvmField
val cachedLambda6 = k2.b_2(ButtonLabelLambda(14), false, -158117880)

/**
 * Content of the single TextButton inside FooterRow.
 */
@JvmField
val cachedLambda7 = k2.b_2(ButtonLabelLambda(15), false, 239272744)

/**
 * "About" block: a title and the author's description, shown in full once expanded.
 *
 * @param text The author's description.
 */
fun AboutSection(text: String, composer: c2.n_2, changed: Int) {
    composer.f0(-1211830529)
    // The text takes the lowest three-bit slot: 4 when composer.g(text) is true, 2 otherwise, ORed
    // onto the caller's bits.
    val dirty = changed or (if (composer.g(text)) 4 else 2)
    // The second argument is false only when the low two bits are exactly 2, e.g. changed = 0 and
    // g false gives dirty = 2; with g true dirty = 4, 4 and 3 = 0, so it is true.
    if (composer.T(dirty and 1, (dirty and 3) != 2)) {
        var expandedState = composer.O()
        // A read value equal to the sentinel c2.j_2.a means nothing is stored yet; only then is a
        // new state holding false created and written back with o0, so the description starts
        // collapsed.
        if (expandedState === c2.j_2.a) {
            expandedState = c2.b_2.v(false)
            composer.o0(expandedState)
        }
        // This same state object is handed to CacheEntry below, so the collapsed branch shares the
        // flag that selects between the two branches.
        val expanded = expandedState as c2.z0_2<Boolean>
        val colorsLocal = ColorLocals.LocalColors
        val textColor = composer.k(colorsLocal).textPrimary
        val accentColor = composer.k(colorsLocal).accent
        val typographyLocal = TypographyLocals.LocalTypography
        val bodyStyle = composer.k(typographyLocal).bodyMedium
        // Only the collapsed branch uses the measurer; it is obtained on every pass so the call
        // order stays the same whichever branch runs.
        val textMeasurer = UnitUtils.rememberTextMeasurer(composer)
        val emptyModifier = o2.m_2.a
        val fullWidth = androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0f)
        val measurePolicy = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materialized = o2.a_2.c(composer, fullWidth)
        val nodeFactory = n3.j_2.b
        // The column follows a fixed write sequence: l(nodeFactory) when composer.O is true, r0
        // otherwise, then measure policy, local map, key hash (only on the first branch or when
        // the read value differs from compositeKeyHash) and finally the materialized modifier.
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, measurePolicy, n3.j_2.f)
        c2.b_2.B(composer, localMap, n3.j_2.e)
        val setKeyHash = n3.j_2.g
        if (composer.O || composer.O() != compositeKeyHash) {
            a1.a_2.w(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
        }
        c2.b_2.B(composer, materialized, n3.j_2.d)
        // The title uses the secondary text color and bodySmall, unlike the description, which
        // uses the primary color and bodyMedium.
        val title = StringResources.stringResource(R.string.instrumentDetails_authorScreen_aboutComponent_title, composer)
        val titleStyle = composer.k(typographyLocal).bodySmall
        z1.a6_2.b(title, null, composer.k(colorsLocal).textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
            titleStyle, composer, 0, 0, 65530)
        Spacers.GapSpacer(6f, null, composer, 6)
        // Expanded: the whole text is drawn, and dirty and 0xe forwards only the text's slot bits
        // to that call.
        if (expanded.value) {
            composer.d0(546814512)
            z1.a6_2.b(text, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer,
                dirty and 0xe, 0, 65530)
            composer.q(false)
        } else {
            composer.d0(546952183)
            // Measures the text to show a collapsed preview with a "more" link
            i1.c_2.a(
                androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0f), null, false,
                k2.c_2.e(1028314255, true,
                    CacheEntry(text, textColor, accentColor, bodyStyle, textMeasurer, expanded), composer),
                composer, 3078, 6
            )
            composer.q(false)
        }
        composer.q(true)
    } else {
        composer.W()
    }
    // Runs whether the body ran or was skipped; the captured value is the original changed, not
    // dirty, together with tag 21.
    val scope = composer.u()
    if (scope != null) {
        scope.d = TextContentLambda(text, changed, 21)
    }
}

/**
 * A post of the author, with its actions handled by the view model.
 *
 * @param post The post to show.
 * @param viewModel Handles the post's actions.
 */
fun TradeActions(post: PostUi, viewModel: ProfileViewModel, composer: c2.n_2, changed: Int) {
    composer.f0(-378728771)
    // post takes the 4/2 slot and viewModel the 32/16 slot, ORed onto the caller's bits.
    val dirty = changed or (if (composer.g(post)) 4 else 2) or (if (composer.g(viewModel)) 32 else 16)
    // 0x13 is 16 + 2 + 1, so the second argument is false only for 18, e.g. changed = 0 with both
    // checks false.
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        // viewModelBits equals 32 and postBits equals 4 only when their checks reported true, so
        // these two values decide below whether each stored callback must be rebuilt.
        val viewModelBits = dirty and 0x70
        val postBits = dirty and 0xe
        var onPostClick = composer.O()
        val empty = c2.j_2.a
        // Each callback is rebuilt when either slot reports 32/4 or nothing is stored yet; the int
        // tag tells the callbacks apart: 2 post, 3 author, 4 comments, 5 share, 6 menu, 7 media, 0
        // link, 1 tag.
        if (viewModelBits == 32 || postBits == 4 || onPostClick === empty) {
            onPostClick = AccountRowLambda(viewModel, post, 2)
            composer.o0(onPostClick)
        }
        var onAuthorClick = composer.O()
        if (viewModelBits == 32 || postBits == 4 || onAuthorClick === empty) {
            onAuthorClick = AccountRowLambda(viewModel, post, 3)
            composer.o0(onAuthorClick)
        }
        // React, reply, repost and translate are read straight from the view model on each pass
        // and are not stored in slots like the other callbacks.
        val reactAction = viewModel.reactAction
        val replyAction = viewModel.replyAction
        val repostAction = viewModel.repostAction
        var onCommentsClick = composer.O()
        if (viewModelBits == 32 || postBits == 4 || onCommentsClick === empty) {
            onCommentsClick = AccountRowLambda(viewModel, post, 4)
            composer.o0(onCommentsClick)
        }
        var onShareClick = composer.O()
        if (viewModelBits == 32 || postBits == 4 || onShareClick === empty) {
            onShareClick = AccountRowLambda(viewModel, post, 5)
            composer.o0(onShareClick)
        }
        var onMenuClick = composer.O()
        if (viewModelBits == 32 || postBits == 4 || onMenuClick === empty) {
            onMenuClick = AccountRowLambda(viewModel, post, 6)
            composer.o0(onMenuClick)
        }
        var onMediaClick = composer.O()
        // Same condition as the other callbacks, with the two slot tests in swapped order.
        if (postBits == 4 || viewModelBits == 32 || onMediaClick === empty) {
            onMediaClick = AccountRowLambda(viewModel, post, 7)
            composer.o0(onMediaClick)
        }
        var onDismiss = composer.O()
        // DependencyFactory4(14) captures neither post nor viewModel, so it is created once, when
        // the sentinel is read, and never rebuilt on changes.
        if (onDismiss === empty) {
            onDismiss = DependencyFactory4(14)
            composer.o0(onDismiss)
        }
        val translateAction = viewModel.translateAction
        var onLinkClick = composer.O()
        if (viewModelBits == 32 || postBits == 4 || onLinkClick === empty) {
            onLinkClick = AccountRowLambda(viewModel, post, 0)
            composer.o0(onLinkClick)
        }
        var onTagClick = composer.O()
        if (viewModelBits == 32 || postBits == 4 || onTagClick === empty) {
            onTagClick = AccountRowLambda(viewModel, post, 1)
            composer.o0(onTagClick)
        }
        // Stored values come back untyped, so each is cast to () -> Unit, and a stored value of
        // another type would raise ClassCastException here; postBits is passed as the first flags
        // int, and 6 and 16384 are the others.
        DetailScreensKt.PostItem(
            post,
            onPostClick as () -> Unit,
            onAuthorClick as () -> Unit,
            reactAction,
            replyAction,
            repostAction,
            onCommentsClick as () -> Unit,
            onShareClick as () -> Unit,
            onMenuClick as () -> Unit,
            onMediaClick as () -> Unit,
            onDismiss as () -> Unit,
            translateAction,
            onLinkClick as () -> Unit,
            onTagClick as () -> Unit,
            null,
            composer,
            postBits,
            6,
            16384
        )
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        // Captures the original changed with tag 26.
        scope.d = PageComposeLambda(post, viewModel, changed, 26)
    }
}

/**
 * Hosts the author screen and starts its effect; the view model is looked up when bit 2 of [defaults] is set.
 */
fun UserViewModelContent(authorId: Long, viewModel: PostViewModel?, composer: c2.n_2, defaults: Int) {
    // Unlike the other functions, there is no dirty mask here: every call takes the same path
    // apart from the view model lookup.
    val empty = c2.j_2.a
    var model = viewModel
    // When bit 2 of defaults is clear, the passed viewModel is used as is, including null.
    if ((defaults and 2) != 0) {
        val args = arrayOf<Any>(UserId(authorId))
        val registry = composer.k(ViewModelRegistryLocal.LocalViewModelRegistry)
        // The lookup key is the animation name read from LocalFlowAnimation, and the author's id
        // goes in only as a UserId creation argument.
        val key = FlowAnimations.animationName(composer.k(FlowAnimations.LocalFlowAnimation))
        val registryChanged = composer.g(registry)
        var cached = composer.O()
        // A new lookup happens when composer.g(registry) is true or nothing is stored yet;
        // otherwise the stored PostViewModel is reused.
        if (registryChanged || cached === empty) {
            // args is spread, so getOrCreate receives UserId(authorId) as its single trailing
            // argument.
            cached = registry.getOrCreate(key, PostViewModel::class, false, *args)
            composer.o0(cached)
        }
        model = cached as PostViewModel
    }
    val flowCache = composer.k(FlowCache.LocalFlowCache)
    // The second argument is true when LocalIsEmbedded is false, i.e. when the screen is not
    // embedded.
    ProfileScreenHost.ProfileContent(model, !composer.k(ChartIcons.LocalIsEmbedded), cachedLambda1, composer, 384)
    // The effect is rebuilt when composer.i reports a change for the model or the flow cache, or
    // when nothing is stored yet.
    val effectChanged = composer.i(model) or composer.i(flowCache)
    var effect = composer.O()
    if (effectChanged || effect === empty) {
        effect = HistoryEffect(model, flowCache, null, 20)
        composer.o0(effect)
    }
    // The model and the stored HistoryEffect are both passed to c2.b_2.f; the cast makes the
    // effect fit its Function2 parameter.
    c2.b_2.f(composer, model, effect as Function2<Any?, Any?, Any?>)
}

/**
 * Top bar of the author screen with a navigation slot and an actions slot.
 *
 * @param profile The author shown on the screen.
 */
fun BottomSheetContent(
    profile: PulseAuthorProfile,
    onBackClick: () -> Unit,
    onMenuClick: () -> Unit,
    onShareClick: () -> Unit,
    composer: c2.n_2,
    changed: Int
) {
    composer.f0(-632933104)
    // Slots: profile 4/2, onBackClick 32/16, onMenuClick 256/128, onShareClick 2048/1024, the
    // callbacks checked with composer.i and profile with composer.g.
    val dirty = (if (composer.g(profile)) 4 else 2) or changed or (if (composer.i(onBackClick)) 32 else 16) or
        (if (composer.i(onMenuClick)) 256 else 128) or (if (composer.i(onShareClick)) 2048 else 1024)
    // 0x493 is 1024 + 128 + 16 + 2 + 1; the second argument is false only for 1170, when all four
    // checks are false and bit 0 is clear.
    if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
        val background = composer.k(ColorLocals.LocalColors).background
        val shape = v2.k0_2.a
        // The background uses the theme background color with shape v2.k0_2.a; the third argument
        // wraps ComposeContentLambda around onBackClick and the fourth wraps DispatchLambda around
        // profile, onShareClick and onMenuClick.
        ModalBottomSheet.Content(
            androidx.compose.foundation.a_2.b(o2.m_2.a, background, shape),
            null,
            k2.c_2.e(-441874986, true, ComposeContentLambda(onBackClick, 23), composer),
            k2.c_2.e(-1710545065, true, DispatchLambda(12, profile, onShareClick, onMenuClick), composer),
            composer,
            3456,
            2
        )
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        // Captures the original arguments and changed with tag 0.
        scope.d = AppContainer(profile, onBackClick, onMenuClick, onShareClick, changed, 0)
    }
}

/**
 * Full-width footer on a gradient background with a single button on a rounded card.
 *
 * @param onClick Called when the button is pressed.
 * @param modifier Modifier for the footer.
 */
fun FooterRow(changed: Int, composer: c2.n_2, onClick: () -> Unit, modifier: o2.p_2) {
    // Parameters come in an unusual order (changed, composer, onClick, modifier); onClick takes
    // the 4/2 slot and modifier the 32/16 slot.
    composer.f0(-1496703898)
    val dirty = (if (composer.i(onClick)) 4 else 2) or changed or (if (composer.g(modifier)) 32 else 16)
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        val fullWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
        val colorsLocal = ColorLocals.LocalColors
        // The theme's gradient stops become an array, and the resulting brush is the background of
        // the full-width modifier.
        val stops = composer.k(colorsLocal).gradientStops.toTypedArray()
        val withGradient = androidx.compose.foundation.a_2.a(fullWidth, yc.t_2.u(stops, 0.0f, 14))
        // 16f serves twice: as the outer padding here and as the card's corner radius at the shape
        // below.
        val spacing = 16f
        val padded = androidx.compose.foundation.layout.a_2.m(withGradient, spacing)
        val topStart = o2.c_2.a
        val outerPolicy = i1.p_2.d(topStart, false)
        val outerKeyHash = composer.P
        val outerLocalMap = composer.m()
        val outerMaterialized = o2.a_2.c(composer, padded)
        val nodeFactory = n3.j_2.b
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        val setMeasurePolicy = n3.j_2.f
        c2.b_2.B(composer, outerPolicy, setMeasurePolicy)
        val setLocalMap = n3.j_2.e
        c2.b_2.B(composer, outerLocalMap, setLocalMap)
        val setKeyHash = n3.j_2.g
        if (composer.O || composer.O() != outerKeyHash) {
            a1.a_2.w(outerKeyHash, composer, outerKeyHash, setKeyHash)
        }
        val setModifier = n3.j_2.d
        c2.b_2.B(composer, outerMaterialized, setModifier)
        val shape = q1.e_2.a(spacing)
        val surface = composer.k(colorsLocal).surface
        val emptyModifier = o2.m_2.a
        val card = BackgroundModifiers.background(emptyModifier, surface, shape, false, null, 28)
        // The inner card is a second node built with the same sequence, reusing the setters and
        // nodeFactory taken for the outer box.
        val innerPolicy = i1.p_2.d(topStart, false)
        val innerKeyHash = composer.P
        val innerLocalMap = composer.m()
        val innerMaterialized = o2.a_2.c(composer, card)
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, innerPolicy, setMeasurePolicy)
        c2.b_2.B(composer, innerLocalMap, setLocalMap)
        if (composer.O || composer.O() != innerKeyHash) {
            a1.a_2.w(innerKeyHash, composer, innerKeyHash, setKeyHash)
        }
        c2.b_2.B(composer, innerMaterialized, setModifier)
        // dirty and 0xe places onClick's slot bits at the bottom of the first flags int, ORed with
        // the fixed 0x6000030.
        ButtonKt.TextButton(
            onClick,
            androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0f),
            false,
            null,
            null,
            null,
            null,
            cachedLambda7,
            composer,
            (dirty and 0xe) or 0x6000030,
            252
        )
        // Two q(true) calls, matching the two h0 calls above: inner card first, then outer box.
        composer.q(true)
        composer.q(true)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        // Captures onClick, modifier and the original changed with tag 8.
        scope.d = ClickContentLambda(onClick, modifier, changed, 8)
    }
}

/**
 * Information tile with icon, label, and value.
 *
 * @param icon Icon resource ID.
 * @param label Label text.
 * @param value Value text.
 * @param modifier Modifier for the tile.
 * @param isPositive Whether the value is positive (for styling). Null for neutral; it is also null when bit 16 of
 * [defaults] is set.
 */
fun InfoRow(
    icon: Int,
    label: String,
    value: String,
    modifier: o2.p_2,
    isPositive: Boolean?,
    composer: c2.n_2,
    changed: Int,
    defaults: Int
) {
    composer.f0(992611331)
    // Slots: icon 4/2 (checked with composer.e as an Int), label 32/16, value 256/128, modifier
    // 2048/1024.
    val dirtyBase = changed or (if (composer.e(icon)) 4 else 2) or (if (composer.g(label)) 32 else 16) or
        (if (composer.g(value)) 256 else 128) or (if (composer.g(modifier)) 2048 else 1024)
    // Bit 16 of defaults marks isPositive as defaulted.
    val positiveDefault = defaults and 0x10
    val dirty: Int
    var positive: Boolean?
    if (positiveDefault != 0) {
        // With the default bit set, the isPositive slot gets 0x6000 (16384 | 8192) without any
        // check; otherwise it gets 16384 or 8192 from composer.g.
        dirty = dirtyBase or 0x6000
        positive = isPositive
    } else {
        positive = isPositive
        dirty = dirtyBase or (if (composer.g(isPositive)) 16384 else 8192)
    }
    // 0x2493 is 8192 + 1024 + 128 + 16 + 2 + 1; e.g. changed = 0, every check false and defaults =
    // 16 gives dirty = 1170 | 24576 = 25746, and 25746 and 0x2493 = 9362, so the second argument
    // is false.
    if (composer.T(dirty and 1, (dirty and 0x2493) != 9362)) {
        // Inside the body a defaulted isPositive is forced to null, so the neutral color wins even
        // if the caller passed a value.
        if (positiveDefault != 0) {
            positive = null
        }
        // The tile is surfaceVariant with 16f corners and 12f inner padding; the icon box below
        // reuses 12f as its corner radius.
        val tile = BackgroundModifiers.background(modifier, AppTheme.colors(composer).surfaceVariant, q1.e_2.a(16f),
            false, null, 28)
        val tilePadding = 12f
        val paddedTile = androidx.compose.foundation.layout.a_2.m(tile, tilePadding)
        val start = o2.c_2.m
        val columnPolicy = i1.v_2.a(i1.j_2.c, start, composer, 48)
        val columnKeyHash = composer.P
        val columnLocalMap = composer.m()
        val columnMaterialized = o2.a_2.c(composer, paddedTile)
        val nodeFactory = n3.j_2.b
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        val setMeasurePolicy = n3.j_2.f
        c2.b_2.B(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = n3.j_2.e
        c2.b_2.B(composer, columnLocalMap, setLocalMap)
        val setKeyHash = n3.j_2.g
        if (composer.O || composer.O() != columnKeyHash) {
            a1.a_2.w(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        val setModifier = n3.j_2.d
        c2.b_2.B(composer, columnMaterialized, setModifier)
        val iconBackground = AppTheme.colors(composer).surface
        val iconShape = q1.e_2.a(tilePadding)
        val iconBox = BackgroundModifiers.background(o2.m_2.a, iconBackground, iconShape, false, null, 28)
        // 8f pads the icon box and is reused as the gap between icon box and label.
        val iconPadding = 8f
        val paddedIconBox = androidx.compose.foundation.layout.a_2.m(iconBox, iconPadding)
        val boxPolicy = i1.p_2.d(o2.c_2.a, false)
        val boxKeyHash = composer.P
        val boxLocalMap = composer.m()
        val boxMaterialized = o2.a_2.c(composer, paddedIconBox)
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, boxPolicy, setMeasurePolicy)
        c2.b_2.B(composer, boxLocalMap, setLocalMap)
        if (composer.O || composer.O() != boxKeyHash) {
            a1.a_2.w(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        c2.b_2.B(composer, boxMaterialized, setModifier)
        // dirty and 0xe hands the icon's slot bits to the painter lookup; the tint is the accent
        // color.
        z1.z1_2.a(DrawableResources.painter(icon, dirty and 0xe, composer), null, null,
            AppTheme.colors(composer).accent, composer, 48, 4)
        composer.q(true)
        Spacers.GapSpacer(iconPadding, null, composer, 6)
        val labelStyle = AppTheme.typography(composer).labelMedium
        // (dirty shr 3) and 0xe moves the label slot down to the lowest position, e.g. 32 becomes
        // 4.
        z1.a6_2.b(label, null, AppTheme.colors(composer).textSecondary, 0L, null, 0L, null, null, 0L, 2, false, 1, 0,
            labelStyle, composer, (dirty shr 3) and 0xe, 3120, 55290)
        Spacers.GapSpacer(2f, null, composer, 6)
        val valueStyle = AppTheme.typography(composer).bodySmall
        // true picks the positive color, false the negative and null the primary text color; each
        // branch is wrapped in its own group key.
        val valueColor = when (positive) {
            true -> {
                composer.d0(-1483867364)
                val color = AppTheme.colors(composer).positive
                composer.q(false)
                color
            }
            false -> {
                composer.d0(-1483865796)
                val color = AppTheme.colors(composer).negative
                composer.q(false)
                color
            }
            null -> {
                composer.d0(-1483864261)
                val color = AppTheme.colors(composer).textPrimary
                composer.q(false)
                color
            }
        }
        // (dirty shr 6) and 0xe moves the value slot down, e.g. 256 becomes 4.
        z1.a6_2.b(value, null, valueColor, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, valueStyle, composer,
            (dirty shr 6) and 0xe, 3120, 55290)
        composer.q(true)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        // Captures positive, which is null when the body ran with the default bit set and equals
        // isPositive otherwise, plus the original changed and defaults.
        scope.d = SwitchedComposeLambda(icon, label, value, modifier, positive, changed, defaults)
    }
}

/**
 * Row with statistics (in control, trades, profitability).
 *
 * @param profile The author whose statistics are shown.
 */
fun StatsRow(profile: PulseAuthorProfile, composer: c2.n_2, changed: Int) {
    composer.f0(-885156638)
    // Only profile has a slot here, 4 or 2.
    val dirty = (if (composer.g(profile)) 4 else 2) or changed
    if (composer.T(dirty and 1, (dirty and 3) != 2)) {
        val emptyModifier = o2.m_2.a
        val fullWidth = androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0f)
        // Tiles sit in a row spaced 8f apart, vertically aligned by o2.c_2.j.
        val rowPolicy = i1.h1_2.a(i1.j_2.g(8f), o2.c_2.j, composer, 6)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materialized = o2.a_2.c(composer, fullWidth)
        val nodeFactory = n3.j_2.b
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, rowPolicy, n3.j_2.f)
        c2.b_2.B(composer, localMap, n3.j_2.e)
        val setKeyHash = n3.j_2.g
        if (composer.O || composer.O() != compositeKeyHash) {
            a1.a_2.w(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
        }
        c2.b_2.B(composer, materialized, n3.j_2.d)
        val rowScope = i1.k1_2.a
        // Each tile gets its own modifier from rowScope.b with 1.0f, the same value for all three.
        val inControlWeight = rowScope.b(emptyModifier, 1.0f)
        // The in-control tile passes null and defaults 16, so its value always uses the neutral
        // color.
        InfoRow(
            R.drawable.ic_users_bulk_24,
            StringResources.stringResource(R.string.inControl, composer),
            MoneyFormatting.formatMoney(profile.inControlAmount, false, null, null, composer, 106),
            inControlWeight,
            null,
            composer,
            0,
            16
        )
        val tradesWeight = rowScope.b(emptyModifier, 1.0f)
        // The trade count is shown as its plain toString() form, also neutral.
        InfoRow(
            R.drawable.ic_briefcase_bulk_24,
            StringResources.stringResource(R.string.trades, composer),
            profile.tradesCount.toString(),
            tradesWeight,
            null,
            composer,
            0,
            16
        )
        val profitabilityWeight = rowScope.b(emptyModifier, 1.0f)
        // Defaults is 0 here, so the sign check takes effect: signum() >= 0 treats zero as
        // positive; e.g. a negative profitability gives false and the negative color.
        InfoRow(
            R.drawable.ic_chart_bar_bulk_24,
            StringResources.stringResource(R.string.profitability, composer),
            NumberFormatter.formatNumber(profile.profitability, false, true, 0, null, 13),
            profitabilityWeight,
            profile.profitability.signum() >= 0,
            composer,
            0,
            0
        )
        composer.q(true)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        // Captures profile and the original changed with tag 3.
        scope.d = TradeComposeLambda(profile, changed, 3)
    }
}

/**
 * Action buttons of the author card; the set of buttons depends on the profile's flags.
 *
 * @param profile The author the actions apply to.
 * @param onFollowClick Follow button action, shown when [PulseAuthorProfile.isCurrentUser] is false.
 * @param onPrimaryClick First button action, shown when [PulseAuthorProfile.isCurrentUser] is true.
 * @param onSecondaryClick Second button action, shown when [PulseAuthorProfile.isCurrentUser] is true.
 * @param onExtraClick Additional button action, shown when [PulseAuthorProfile.hasExtraAction] is true.
 */
fun DetailsSection(
    profile: PulseAuthorProfile,
    onFollowClick: () -> Unit,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onExtraClick: () -> Unit,
    composer: c2.n_2,
    changed: Int
) {
    composer.f0(112787315)
    // profile is always checked, but each callback slot is checked only when the caller's bits for
    // it are zero; AuthorCard always sets those bits, so from there the callback slots are taken
    // as passed.
    var dirty = (if (composer.g(profile)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.i(onFollowClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.i(onPrimaryClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.i(onSecondaryClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.i(onExtraClick)) 16384 else 8192)
    }
    // Same test as InfoRow over five slots: false only when dirty and 0x2493 equals 9362.
    if (composer.T(dirty and 1, (dirty and 0x2493) != 9362)) {
        val emptyModifier = o2.m_2.a
        val fullWidth = androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0f)
        val columnPolicy = i1.v_2.a(i1.j_2.g(8f), o2.c_2.m, composer, 6)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materialized = o2.a_2.c(composer, fullWidth)
        val nodeFactory = n3.j_2.b
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, columnPolicy, n3.j_2.f)
        c2.b_2.B(composer, localMap, n3.j_2.e)
        val setKeyHash = n3.j_2.g
        if (composer.O || composer.O() != compositeKeyHash) {
            a1.a_2.w(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
        }
        c2.b_2.B(composer, materialized, n3.j_2.d)
        // The current user gets a full-width Medium primary and secondary pair and never sees the
        // follow or extra buttons.
        if (profile.isCurrentUser) {
            composer.d0(-841025969)
            val buttonModifier = androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0f)
            val size = Magnitude.Medium
            // (dirty shr 6) and 0xe brings onPrimaryClick's slot (256/128) to 4/2; the
            // SecondaryButton below uses shr 9 for the 2048/1024 slot.
            ButtonKt.PrimaryButton(onPrimaryClick, buttonModifier, false, false, size, null, null, null,
                cachedLambda2, composer, ((dirty shr 6) and 0xe) or 0x6006030, 236)
            ButtonKt.SecondaryButton(onSecondaryClick, androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0f),
                false, false, size, null, null, null, cachedLambda3, composer,
                ((dirty shr 9) and 0xe) or 0x6006030, 236)
            composer.q(false)
        } else {
            composer.d0(-840475564)
            // Both branches call onFollowClick; following picks the secondary style with
            // cachedLambda4, otherwise the primary style with cachedLambda5, and shr 3 brings the
            // 32/16 slot down.
            if (profile.isFollowing) {
                composer.d0(-840451973)
                ButtonKt.SecondaryButton(onFollowClick, androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0f),
                    false, false, Magnitude.Medium, null, null, null, cachedLambda4, composer,
                    ((dirty shr 3) and 0xe) or 0x6006030, 236)
                composer.q(false)
            } else {
                composer.d0(-840071944)
                ButtonKt.PrimaryButton(onFollowClick, androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0f),
                    false, false, Magnitude.Medium, null, null, null, cachedLambda5, composer,
                    ((dirty shr 3) and 0xe) or 0x6006030, 236)
                composer.q(false)
            }
            if (profile.hasExtraAction) {
                composer.d0(-839747560)
                // shr 12 brings onExtraClick's 16384/8192 slot down to 4/2.
                ButtonKt.SecondaryButton(onExtraClick, androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0f),
                    false, false, Magnitude.Medium, null, null, null, cachedLambda6, composer,
                    ((dirty shr 12) and 0xe) or 0x6006030, 236)
            } else {
                // The else branch opens a group with nothing inside, so the q(false) after it
                // closes a group on either path.
                composer.d0(-855562427)
            }
            // The first q(false) closes the extra-button group, the second closes the group opened
            // for the non-current-user branch.
            composer.q(false)
            composer.q(false)
        }
        composer.q(true)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        // Captures all callbacks and the original changed with tag 13.
        scope.d = ComposeLambda(profile, onFollowClick, onPrimaryClick, onSecondaryClick, onExtraClick, changed, 13)
    }
}

/**
 * Author card: avatar, name, subscribers, optional statistics and description, and the action buttons.
 *
 * @param profile The author to show.
 * @param onNameClick Called when the author's name is clicked.
 */
fun AuthorCard(
    profile: PulseAuthorProfile,
    onNameClick: () -> Unit,
    onFollowClick: () -> Unit,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onExtraClick: () -> Unit,
    composer: c2.n_2,
    changed: Int
) {
    composer.f0(-295747575)
    // Six slots: profile 4/2, onNameClick 32/16, onFollowClick 256/128, onPrimaryClick 2048/1024,
    // onSecondaryClick 16384/8192, onExtraClick 131072/65536.
    val dirty = changed or (if (composer.g(profile)) 4 else 2) or (if (composer.i(onNameClick)) 32 else 16) or
        (if (composer.i(onFollowClick)) 256 else 128) or (if (composer.i(onPrimaryClick)) 2048 else 1024) or
        (if (composer.i(onSecondaryClick)) 16384 else 8192) or (if (composer.i(onExtraClick)) 131072 else 65536)
    // 0x12493 covers bit 0 and the low bit of each slot's pair; the second argument is false only
    // for 74898, every check false with bit 0 clear.
    if (composer.T(dirty and 1, (dirty and 0x12493) != 74898)) {
        val emptyModifier = o2.m_2.a
        val fullWidth = androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0f)
        val colorsLocal = ColorLocals.LocalColors
        val surface = composer.k(colorsLocal).surface
        val spacing = 16f
        // The background with 16f corners is applied before the 16f padding, so the padding falls
        // inside the colored card.
        val card = androidx.compose.foundation.layout.a_2.m(
            BackgroundModifiers.background(fullWidth, surface, q1.e_2.a(spacing), false, null, 28), spacing
        )
        val centered = o2.c_2.n
        val columnPolicy = i1.v_2.a(i1.j_2.c, centered, composer, 48)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materialized = o2.a_2.c(composer, card)
        val nodeFactory = n3.j_2.b
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, columnPolicy, n3.j_2.f)
        c2.b_2.B(composer, localMap, n3.j_2.e)
        val setKeyHash = n3.j_2.g
        if (composer.O || composer.O() != compositeKeyHash) {
            a1.a_2.w(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
        }
        c2.b_2.B(composer, materialized, n3.j_2.d)
        val avatarUrl = profile.avatarUrl
        val about = profile.about
        ButtonKt.Avatar(avatarUrl, profile.initials, ShirtSize.XXL, null, null, null, composer, 384, 56)
        Spacers.GapSpacer(12f, null, composer, 6)
        // Only the name is clickable; it uses the modifier built from onNameClick.
        val nameModifier = androidx.compose.foundation.a_2.d(emptyModifier, false, null, null, onNameClick, 7)
        val name = profile.name
        val typographyLocal = TypographyLocals.LocalTypography
        val nameStyle = composer.k(typographyLocal).titleMedium
        z1.a6_2.b(name, nameModifier, composer.k(colorsLocal).textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0,
            0, nameStyle, composer, 0, 0, 65528)
        Spacers.GapSpacer(4f, null, composer, 6)
        val subscribersCount = profile.subscribersCount
        // The count both picks the plural form and fills its placeholder.
        val subscribers = StringResources.pluralStringResource(R.plurals.subscribers, subscribersCount,
            arrayOf<Any>(subscribersCount), composer)
        val subscribersStyle = composer.k(typographyLocal).bodySmall
        z1.a6_2.b(subscribers, null, composer.k(colorsLocal).textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0,
            0, subscribersStyle, composer, 0, 0, 65530)
        if (profile.showStatistics) {
            composer.d0(338510915)
            Spacers.GapSpacer(spacing, null, composer, 6)
            // dirty and 0xe passes on only the profile's slot.
            StatsRow(profile, composer, dirty and 0xe)
        } else {
            composer.d0(330491587)
        }
        composer.q(false)
        // A blank description, e.g. "   ", hides the section and its gap; AboutSection gets
        // changed 0, so it checks the text itself.
        if (!about.isBlank()) {
            composer.d0(338611200)
            Spacers.GapSpacer(spacing, null, composer, 6)
            AboutSection(about, composer, 0)
        } else {
            composer.d0(330491587)
        }
        composer.q(false)
        // The divider is framed by 16f gaps on both sides, whatever optional sections were shown.
        Spacers.GapSpacer(spacing, null, composer, 6)
        ButtonKt.Divider(null, 0L, 0.0f, null, composer, 0, 15)
        Spacers.GapSpacer(spacing, null, composer, 6)
        // Shifting by 3 drops onNameClick's slot, so onFollowClick moves 256 to 32, onPrimaryClick
        // 2048 to 256, onSecondaryClick 16384 to 2048 and onExtraClick 131072 to 16384, matching
        // DetailsSection's layout; profile keeps its bits via dirty and 0xe.
        val shifted = dirty shr 3
        DetailsSection(
            profile, onFollowClick, onPrimaryClick, onSecondaryClick, onExtraClick, composer,
            (dirty and 0xe) or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or
                (shifted and 0xe000)
        )
        composer.q(true)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        // Captures all six callbacks, profile and the original changed, with no tag argument.
        scope.d = ContentLambda(profile, onNameClick, onFollowClick, onPrimaryClick, onSecondaryClick, onExtraClick,
            changed)
    }
}

/**
 * Builds the first [length] characters of [text] (trailing whitespace trimmed) followed by an ellipsis in
 * [textColor], then [moreText] in [moreColor].
 */
fun truncatedAnnotatedText(length: Int, textColor: Long, moreColor: Long, text: String, moreText: String): y3.g_2 {
    // Requires 0 <= length <= text.length, since substring throws otherwise; e.g. "Hello world"
    // with length 6 gives "Hello " trimmed to "Hello", then "… " and moreText.
    val builder = y3.d_2()
    val index = builder.g(
        y3.e0_2(textColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534)
    )
    // The index from g is handed to f in finally, so f runs for the first style even if substring
    // throws.
    try {
        builder.c(text.substring(0, length).trimEnd())
        // The ellipsis is followed by one space, which separates it from moreText.
        builder.c("\u2026 ")
    } finally {
        builder.f(index)
    }
    // The second style covers only moreText, in moreColor.
    val index2 = builder.g(
        y3.e0_2(moreColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534)
    )
    try {
        builder.c(moreText)
    } finally {
        builder.f(index2)
    }
    // The result is the y3.g_2 produced by builder.h() from both styled spans.
    return builder.h()
}
