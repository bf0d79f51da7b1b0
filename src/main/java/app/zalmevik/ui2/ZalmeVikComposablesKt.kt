/*
 * Renders the pieces of a trader and partner screen: a trader card with avatar and colored
 * profit/loss, a partner commission card, referral and partner section cards, a copiers list,
 * per-tab empty-state text, a count badge, and two pagers over PartnerCardType. Every function
 * follows one shape: composer.f0 with a fixed key, a dirty bitmask built from per-argument checks,
 * composer.T choosing between emitting content and composer.W, then a lambda handed to the scope
 * from composer.u() that calls the same function again with changed or 1. Layout nodes are emitted
 * by a fixed h0, l-or-r0, B sequence closed by composer.q(true).
 */
package app.zalmevik.ui2

import app.ui2.jb_2
import app.ui2.ob_2
import androidx.compose.foundation.layout.FillElement
import app.task.n_2
import cards.SectionCard
import com.litefinance.cabinet.R
import components.Avatar
import components.AvatarSize
import components.HorizontalSpacer
import components.TabClickLambdas
import components.Tabs
import components.VerticalSpacer
import components.WeightSpacer
import formatting.formattedAmount
import headers.HeaderLambdas
import i1.d1_2
import i1.h1_2
import i1.k1_2
import i1.v_2
import media.ImageUrl
import model.ListKind
import model.PartnerData
import model.PartnersState
import model.ReferralData
import currency2.Money
import app.pager.e0_2
import o2.m_2
import o2.p_2
import overlay.OverlayLambdas
import pages.PageContentLambdas
import paging.PageCountLambdas
import partner.PartnerCardType
import resources.localizedString
import sections.SectionLambdas
import shared.SharedLambdas
import tabcontent.TabPagerContent
import app.util3.AppColors
import theme.AppTypography
import theme.LocalAppColors
import theme.LocalAppTypography
import app.graphics.paint.r_2
import app.text3.o0_2
import app.screen3.a6_2
import app.util3.b8_2
import app.util3.s8_2

@JvmField
val firstStaticContent: k2.b_2 = k2.b_2(SharedLambdas(18), false, -39058990)

@JvmField
val secondStaticContent: k2.b_2 = k2.b_2(SharedLambdas(19), false, -1942053801)

@JvmField
val thirdStaticContent: k2.b_2 = k2.b_2(SharedLambdas(20), false, 2133527420)

/**
 * Draws one trader row: avatar, then a column with label and subtitle, then the profit/loss at the
 * end. changed carries per-argument slot bits from the caller; defaults marks omitted optional
 * arguments, 0x40 for copyingBy and 0x80 for isDisabled.
 */
fun TraderCardContent(
    avatarUrl: String?,
    avatarInitials: String,
    label: String,
    traderName: String,
    profitLoss: Money,
    modifier: p_2,
    copyingBy: String?,
    isDisabled: Boolean?,
    composer: n_2,
    changed: Int,
    defaults: Int,
) {
    composer.f0(2039205942)
    // Each argument owns a three-bit slot in dirty, starting at bit 1: the higher flag (4, 32,
    // 256, ...) when composer.g returns true, the lower (2, 16, 128, ...) otherwise. avatarUrl is
    // checked wrapped in ImageUrl, or as null. These six slots are computed even when changed
    // already fills them.
    var dirty = changed or
        (if (composer.g(if (avatarUrl != null) ImageUrl(avatarUrl) else null)) 4 else 2) or
        (if (composer.g(avatarInitials)) 32 else 16) or
        (if (composer.g(label)) 256 else 128) or
        (if (composer.g(traderName)) 2048 else 1024) or
        (if (composer.g(profitLoss)) 16384 else 8192) or
        (if (composer.g(modifier)) 131072 else 65536)
    // copyingBy's slot is bits 19-20: 0x180000 outright when omitted, otherwise checked only if
    // changed leaves those bits empty, giving 1048576 or 524288.
    val copyingByDefault = defaults and 0x40
    var copyingByValue = copyingBy
    if (copyingByDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.g(copyingBy)) 1048576 else 524288)
    }
    // isDisabled's slot is bits 22-23: 0xc00000 when omitted, otherwise always checked with
    // composer.g, whatever changed holds.
    val isDisabledDefault = defaults and 0x80
    var isDisabledValue = isDisabled
    if (isDisabledDefault != 0) {
        dirty = dirty or 0xc00000
    } else {
        dirty = dirty or (if (composer.g(isDisabled)) 8388608 else 4194304)
    }
    // The condition is false only when the masked dirty equals 0x492492: bit 0 clear and every
    // slot holding its lower flag. Example: changed is 0 and all eight checks return false, so
    // dirty is 2+16+128+1024+8192+65536+524288+4194304 = 4793490 and composer.T gets false.
    if (composer.T(dirty and 1, (dirty and 0x492493) != 4793490)) {
        // Omitted optional arguments resolve to null only inside this branch; the restart lambda
        // captures these resolved values.
        if (copyingByDefault != 0) {
            copyingByValue = null
        }
        if (isDisabledDefault != 0) {
            isDisabledValue = null
        }
        // Only an explicit true dims; null and false both give 1.0. The factor is combined with
        // the label, subtitle and profit colors through r_2.b.
        val contentAlpha = if (isDisabledValue == true) 0.4f else 1.0f
        // The value 12 is used both as the second padding argument and as the gap after the
        // avatar.
        val spacing = 12f
        val paddedModifier = androidx.compose.foundation.layout.a_2.n(modifier, 16f, spacing)
        val verticalAlignment = o2.c_2.k
        val rowMeasurePolicy = h1_2.a(i1.j_2.a, verticalAlignment, composer, 48)
        val rowKeyHash = composer.P
        val rowLocals = composer.m()
        val rowModifier = o2.a_2.c(composer, paddedModifier)
        val nodeFactory = n3.j_2.b
        // Emit the row layout node
        composer.h0()
        // composer.O chooses between creating the node from nodeFactory with l and calling r0; the
        // same flag also forces the key-hash write below.
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        val setMeasurePolicy = n3.j_2.f
        c2.b_2.B(composer, rowMeasurePolicy, setMeasurePolicy)
        val setLocals = n3.j_2.e
        c2.b_2.B(composer, rowLocals, setLocals)
        val setKeyHash = n3.j_2.g
        // The key hash is written when composer.O is true or when composer.O() returns a value
        // different from rowKeyHash.
        if (composer.O || composer.O() != rowKeyHash) {
            a1.a_2.w(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        val setModifier = n3.j_2.d
        c2.b_2.B(composer, rowModifier, setModifier)
        val avatarSize = AvatarSize.L
        // The overlay lambda captures the resolved isDisabledValue, so an omitted isDisabled
        // reaches OverlayLambdas as null.
        val avatarOverlay = k2.c_2.e(571399910, true, OverlayLambdas(11, isDisabledValue), composer)
        val modifierCompanion = m_2.a
        // The flags forward the avatarUrl and avatarInitials slots unchanged (dirty and 0xe, dirty
        // and 0x70), since those are Avatar's first two arguments in the same order.
        Avatar(avatarUrl, avatarInitials, avatarSize, modifierCompanion, avatarOverlay, null, composer,
            (dirty and 0xe) or 0x6d80 or (dirty and 0x70), 32)
        HorizontalSpacer(spacing, null, composer, 6)
        val horizontalAlignment = o2.c_2.m
        val columnMeasurePolicy = v_2.a(i1.j_2.c, horizontalAlignment, composer, 48)
        val columnKeyHash = composer.P
        val columnLocals = composer.m()
        val columnModifier = o2.a_2.c(composer, modifierCompanion)
        // Emit the column layout node
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, columnMeasurePolicy, setMeasurePolicy)
        c2.b_2.B(composer, columnLocals, setLocals)
        if (composer.O || composer.O() != columnKeyHash) {
            a1.a_2.w(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        c2.b_2.B(composer, columnModifier, setModifier)
        val titleStyle = b8_2.b(composer).h
        // (dirty shr 6) and 0xe moves the label slot from bits 7-9 to bits 1-3, matching label's
        // place as the first argument of a6_2.b.
        a6_2.b(label, null, r_2.b(b8_2.a(composer).q, contentAlpha), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
            titleStyle, composer, (dirty shr 6) and 0xe, 0, 65530)
        VerticalSpacer(4f, null, composer, 6)
        val subtitle: String
        // With copyingBy the subtitle is plain text, e.g. traderName "A" and copyingBy "B" give "A
        // - B"; without it traderName is formatted into the string resource. Each branch opens its
        // own d0 key and closes with q(false); keep those paired when adding branches.
        if (copyingByValue != null) {
            composer.d0(-363517279)
            composer.q(false)
            subtitle = "$traderName - $copyingByValue"
        } else {
            composer.d0(-363515239)
            subtitle = localizedString(R.string.traders_copyingMeTab_traderCard_copyingBy, arrayOf<Any>(traderName), composer)
            composer.q(false)
        }
        val subtitleStyle = b8_2.b(composer).j
        a6_2.b(subtitle, null, r_2.b(b8_2.a(composer).r, contentAlpha), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
            subtitleStyle, composer, 0, 0, 65530)
        // Closes the column; the row stays open for the spacer and the profit text until the last
        // q(true).
        composer.q(true)
        val rowScope = k1_2.a
        WeightSpacer(rowScope, null, composer, 6)
        val profitModifier = rowScope.a(modifierCompanion, o2.c_2.j)
        val profitText: String
        // Only amounts for which isPositive is true get a "+" prefix; zero and negative amounts
        // use formattedAmount's text as is.
        if (profitLoss.isPositive()) {
            composer.d0(-332384318)
            profitText = "+" + formattedAmount(profitLoss, true, null, null, composer, 108)
            composer.q(false)
        } else {
            composer.d0(-332381124)
            profitText = formattedAmount(profitLoss, true, null, null, composer, 108)
            composer.q(false)
        }
        val profitStyle = b8_2.b(composer).h
        val profitColor: Long
        // Three colors: positive uses x, negative w, and anything else, such as zero, falls back
        // to r, the subtitle's color; all are combined with contentAlpha.
        if (profitLoss.isPositive()) {
            composer.d0(-332374523)
            profitColor = r_2.b(b8_2.a(composer).x, contentAlpha)
            composer.q(false)
        } else if (profitLoss.isNegative()) {
            composer.d0(-332371643)
            profitColor = r_2.b(b8_2.a(composer).w, contentAlpha)
            composer.q(false)
        } else {
            composer.d0(-332369435)
            profitColor = r_2.b(b8_2.a(composer).r, contentAlpha)
            composer.q(false)
        }
        a6_2.b(profitText, profitModifier, profitColor, 0L, null, 0L, null, j4.k_2(5), 0L, 0, false, 0, 0, profitStyle,
            composer, 0, 0, 65016)
        composer.q(true)
    } else {
        // Only composer.W runs here; copyingByValue and isDisabledValue keep the passed arguments
        // for the restart lambda.
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        // Calls TraderCardContent again with the same arguments and changed or 1; defaults is
        // passed unchanged, so omitted arguments are resolved to null again on that call.
        scope.d = { restartComposer: n_2, _: Int ->
            TraderCardContent(avatarUrl, avatarInitials, label, traderName, profitLoss, modifier, copyingByValue,
                isDisabledValue, restartComposer, changed or 1, defaults)
        }
    }
}

/**
 * Shows a full-width SectionCard whose header lambda gets onInviteClick and whose body lambda gets
 * data and onCopyClick.
 */
fun ReferralContent(onInviteClick: () -> Unit, data: ReferralData, onCopyClick: (Int) -> Unit, composer: n_2, changed: Int) {
    composer.f0(-1789329982)
    var dirty: Int
    // A slot is checked only when changed leaves it empty: bits 1-2 for onInviteClick, 4-5 for
    // data, 7-8 for onCopyClick. Lambdas go through composer.i, data through composer.g.
    if ((changed and 6) == 0) {
        dirty = (if (composer.i(onInviteClick)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(data)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.i(onCopyClick)) 256 else 128)
    }
    // 0x93 masks bit 0 and the three slots' lower flags; the condition is false only for 2+16+128
    // = 146, every slot unchanged and bit 0 clear.
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        val fullWidthModifier = androidx.compose.foundation.layout.d_2.c(m_2.a, 1.0f)
        SectionCard(
            k2.c_2.e(-1686823618, true, HeaderLambdas(onInviteClick, 15), composer),
            k2.c_2.e(-1443286755, true, SectionLambdas(25, data, onCopyClick), composer),
            fullWidthModifier, composer, 438, 0
        )
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = { restartComposer: n_2, _: Int ->
            ReferralContent(onInviteClick, data, onCopyClick, restartComposer, changed or 1)
        }
    }
}

/**
 * Hands s8_2.a the modifier and a content lambda built from copiers and onSettingsClick.
 */
fun CopiersList(copiers: ArrayList<*>, onSettingsClick: (Int) -> Unit, modifier: p_2, composer: n_2, changed: Int) {
    composer.f0(-1313481451)
    val dirty = changed or (if (composer.g(copiers)) 4 else 2) or (if (composer.i(onSettingsClick)) 32 else 16)
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        // invalid is true when the copiers slot equals 4 or the onSettingsClick slot equals 32,
        // that is, when composer.g or composer.i returned true for them.
        val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
        var content = composer.O()
        // The cached lambda is rebuilt and stored with composer.o0 only when invalid or when the
        // slot holds the c2.j_2.a sentinel (an identity check); otherwise the stored instance is
        // reused.
        if (invalid || content === c2.j_2.a) {
            content = CopyingMeListContent(copiers, onSettingsClick, 0)
            composer.o0(content)
        }
        s8_2.a(modifier, null, null, false, null, null, null, false, null, content as Function1<*, *>, composer, 6, 510)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = { restartComposer: n_2, _: Int ->
            CopiersList(copiers, onSettingsClick, modifier, restartComposer, changed or 1)
        }
    }
}

/**
 * Same flow as ReferralContent: the header lambda receives onCreatePartnerLink with the partner
 * data, the body receives the data with onCopyClick.
 */
fun PartnerScreen(partnerDataResponse: PartnerData, onCreatePartnerLink: () -> Unit, onCopyClick: (Int) -> Unit, composer: n_2, changed: Int) {
    composer.f0(602642503)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.g(partnerDataResponse)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.i(onCreatePartnerLink)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.i(onCopyClick)) 256 else 128)
    }
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        val fullWidthModifier = androidx.compose.foundation.layout.d_2.c(m_2.a, 1.0f)
        SectionCard(
            k2.c_2.e(705148867, true, SectionLambdas(26, onCreatePartnerLink, partnerDataResponse), composer),
            k2.c_2.e(948685730, true, SectionLambdas(27, partnerDataResponse, onCopyClick), composer),
            fullWidthModifier, composer, 438, 0
        )
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = { restartComposer: n_2, _: Int ->
            PartnerScreen(partnerDataResponse, onCreatePartnerLink, onCopyClick, restartComposer, changed or 1)
        }
    }
}

/**
 * Shows one line of empty-state text for the current tab inside a column.
 */
fun EmptyTabState(currentTab: ListKind, modifier: p_2, partnerCardType: PartnerCardType?, composer: n_2, changed: Int, defaults: Int) {
    composer.f0(2134381864)
    // Only partnerCardType is optional (defaults bit 4). Its slot, bits 7-8, is 0x180 when
    // omitted, else computed from its ordinal with -1 for null, unless changed already fills it;
    // the first two slots come only from changed.
    val partnerCardTypeDefault = defaults and 4
    val dirty: Int
    if (partnerCardTypeDefault != 0) {
        dirty = changed or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = (if (composer.e(partnerCardType?.ordinal ?: -1)) 256 else 128) or changed
    } else {
        dirty = changed
    }
    val resolvedPartnerCardType: PartnerCardType?
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        // An omitted partnerCardType becomes PartnerCardType.Referrals, not null.
        if (partnerCardTypeDefault != 0) {
            resolvedPartnerCardType = PartnerCardType.Referrals
        } else {
            resolvedPartnerCardType = partnerCardType
        }
        val columnMeasurePolicy = v_2.a(i1.j_2.e, o2.c_2.m, composer, 6)
        val columnKeyHash = composer.P
        val columnLocals = composer.m()
        val columnModifier = o2.a_2.c(composer, modifier)
        val nodeFactory = n3.j_2.b
        // Emit the column layout node
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, columnMeasurePolicy, n3.j_2.f)
        c2.b_2.B(composer, columnLocals, n3.j_2.e)
        val setKeyHash = n3.j_2.g
        if (composer.O || composer.O() != columnKeyHash) {
            a1.a_2.w(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        c2.b_2.B(composer, columnModifier, n3.j_2.d)
        val fullWidthModifier = androidx.compose.foundation.layout.d_2.c(m_2.a, 1.0f)
        // Chosen by ListKind ordinal: 0 history, 1 partners, 2 copiers; any other ordinal throws
        // NoWhenBranchMatchedException. For ordinal 1, Referrals selects the referral message and
        // any other value, including an explicit null, the partner message. Example: ordinal 1
        // with partnerCardType omitted resolves to Referrals and shows the referral message.
        val messageRes = when (currentTab.ordinal) {
            0 -> R.string.traders_copyingMeTab_historyList_empty
            1 -> if (resolvedPartnerCardType == PartnerCardType.Referrals) {
                R.string.traders_copyingMeTab_referralFromPartnerList_empty
            } else {
                R.string.traders_copyingMeTab_partnerList_empty
            }
            2 -> R.string.traders_copyingMeTab_copiersList_empty
            else -> throw NoWhenBranchMatchedException()
        }
        val message = localizedString(messageRes, composer)
        // Color and style come from LocalAppColors and LocalAppTypography, cast directly to
        // AppColors and AppTypography.
        val textColor = (composer.k(LocalAppColors) as AppColors).textTertiary
        val textStyle = (composer.k(LocalAppTypography) as AppTypography).body
        a6_2.b(message, fullWidthModifier, textColor, 0L, null, 0L, null, j4.k_2(3), 0L, 0, false, 0, 0, textStyle,
            composer, 48, 0, 65016)
        composer.q(true)
    } else {
        composer.W()
        // Here the restart lambda gets the raw argument; defaults still carries bit 4, so an
        // omitted value becomes Referrals on the next call.
        resolvedPartnerCardType = partnerCardType
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = { restartComposer: n_2, _: Int ->
            EmptyTabState(currentTab, modifier, resolvedPartnerCardType, restartComposer, changed or 1, defaults)
        }
    }
}

/**
 * Draws count as text in a box filled with backgroundSecondary and a shape built from 12f.
 * modifier is optional (defaults bit 4) and falls back to m_2.a.
 */
fun CountBadge(count: Int, textStyle: o0_2, modifier: p_2, composer: n_2, changed: Int, defaults: Int) {
    composer.f0(-1330081978)
    // The count and textStyle slots are always computed; modifier's only when it is not omitted
    // and changed leaves bits 7-8 empty.
    var dirty = (if (composer.e(count)) 4 else 2) or changed or (if (composer.g(textStyle)) 32 else 16)
    val modifierDefault = defaults and 4
    var resolvedModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(modifier)) 256 else 128)
    }
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        val modifierCompanion = m_2.a
        if (modifierDefault != 0) {
            resolvedModifier = modifierCompanion
        }
        val colorsLocal = LocalAppColors
        val backgroundModifier = androidx.compose.foundation.a_2.b(
            resolvedModifier,
            (composer.k(colorsLocal) as AppColors).backgroundSecondary,
            q1.e_2.a(12f)
        )
        val boxMeasurePolicy = i1.p_2.d(o2.c_2.e, false)
        val boxKeyHash = composer.P
        val boxLocals = composer.m()
        val boxModifier = o2.a_2.c(composer, backgroundModifier)
        val nodeFactory = n3.j_2.b
        // Emit the box layout node
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, boxMeasurePolicy, n3.j_2.f)
        c2.b_2.B(composer, boxLocals, n3.j_2.e)
        val setKeyHash = n3.j_2.g
        if (composer.O || composer.O() != boxKeyHash) {
            a1.a_2.w(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        c2.b_2.B(composer, boxModifier, n3.j_2.d)
        val textModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, 4f, 2f)
        // count is shown via toString with no formatting. (dirty shl 15) and 0x380000 moves the
        // textStyle slot from bits 4-6 to bits 19-21 of the second flags argument.
        a6_2.b(count.toString(), textModifier, (composer.k(colorsLocal) as AppColors).textPrimary, 0L, null, 0L, null,
            j4.k_2(3), 0L, 0, false, 0, 0, textStyle, composer, 48, (dirty shl 15) and 0x380000, 65016)
        composer.q(true)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = { restartComposer: n_2, _: Int ->
            CountBadge(count, textStyle, resolvedModifier, restartComposer, changed or 1, defaults)
        }
    }
}

/**
 * Draws a partner row: bordered avatar, then name over a caption built from partnerId and
 * partnerCommission. All six arguments are always checked, partnerCommission as an Int through
 * composer.e.
 */
fun CommissionCard(
    avatarUrl: String?,
    avatarInitials: String,
    partnerName: String,
    partnerCommission: Int,
    partnerId: String,
    modifier: p_2,
    composer: n_2,
    changed: Int,
) {
    composer.f0(1006134258)
    val dirty = changed or
        (if (composer.g(if (avatarUrl != null) ImageUrl(avatarUrl) else null)) 4 else 2) or
        (if (composer.g(avatarInitials)) 32 else 16) or
        (if (composer.g(partnerName)) 256 else 128) or
        (if (composer.e(partnerCommission)) 2048 else 1024) or
        (if (composer.g(partnerId)) 16384 else 8192) or
        (if (composer.g(modifier)) 131072 else 65536)
    // Six slots: the condition is false only when the masked value is 0x12492 = 74898, every slot
    // unchanged and bit 0 clear.
    if (composer.T(dirty and 1, (dirty and 0x12493) != 74898)) {
        val spacing = 12f
        val paddedModifier = androidx.compose.foundation.layout.a_2.n(modifier, 16f, spacing)
        val verticalAlignment = o2.c_2.k
        val rowMeasurePolicy = h1_2.a(i1.j_2.a, verticalAlignment, composer, 48)
        val rowKeyHash = composer.P
        val rowLocals = composer.m()
        val rowModifier = o2.a_2.c(composer, paddedModifier)
        val nodeFactory = n3.j_2.b
        // Emit the row layout node
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        val setMeasurePolicy = n3.j_2.f
        c2.b_2.B(composer, rowMeasurePolicy, setMeasurePolicy)
        val setLocals = n3.j_2.e
        c2.b_2.B(composer, rowLocals, setLocals)
        val setKeyHash = n3.j_2.g
        if (composer.O || composer.O() != rowKeyHash) {
            a1.a_2.w(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        val setModifier = n3.j_2.d
        c2.b_2.B(composer, rowModifier, setModifier)
        val colorsLocal = LocalAppColors
        val borderColor = (composer.k(colorsLocal) as AppColors).border
        val avatarShape = q1.e_2.a(spacing)
        val modifierCompanion = m_2.a
        // The avatar border takes width 1, AppColors.border and a shape built from the same
        // spacing value, 12.
        val avatarModifier = jb_2.a(modifierCompanion, 1f, borderColor, avatarShape)
        Avatar(avatarUrl, avatarInitials, AvatarSize.L, avatarModifier, null, null, composer,
            (dirty and 0xe) or 0x180 or (dirty and 0x70), 48)
        HorizontalSpacer(spacing, null, composer, 6)
        val horizontalAlignment = o2.c_2.m
        val columnMeasurePolicy = v_2.a(i1.j_2.c, horizontalAlignment, composer, 48)
        val columnKeyHash = composer.P
        val columnLocals = composer.m()
        val columnModifier = o2.a_2.c(composer, modifierCompanion)
        // Emit the column layout node
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, columnMeasurePolicy, setMeasurePolicy)
        c2.b_2.B(composer, columnLocals, setLocals)
        if (composer.O || composer.O() != columnKeyHash) {
            a1.a_2.w(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        c2.b_2.B(composer, columnModifier, setModifier)
        // partnerName uses a6_2.b's own defaults for color and style, unlike the caption; its slot
        // is shifted from bits 7-9 to 1-3.
        a6_2.b(partnerName, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
            (dirty shr 6) and 0xe, 0, 131070)
        VerticalSpacer(4f, null, composer, 6)
        // The resource receives partnerId first and partnerCommission second, so its format
        // arguments must follow that order.
        val commissionText = localizedString(
            R.string.traders_copyingMeTab_partnerCard_commissionCopying,
            arrayOf<Any>(partnerId, partnerCommission),
            composer
        )
        val captionStyle = (composer.k(LocalAppTypography) as AppTypography).caption
        a6_2.b(commissionText, null, (composer.k(colorsLocal) as AppColors).textSecondary, 0L, null, 0L, null, null, 0L,
            0, false, 0, 0, captionStyle, composer, 0, 0, 65530)
        // The first q(true) closes the column and the second the row; they must stay paired with
        // the two h0 calls.
        composer.q(true)
        composer.q(true)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = { restartComposer: n_2, _: Int ->
            CommissionCard(avatarUrl, avatarInitials, partnerName, partnerCommission, partnerId, modifier,
                restartComposer, changed or 1)
        }
    }
}

/**
 * Puts a pager of PartnerCardType pages in a full-width SectionCard: the header lambda gets
 * onSettingsClick, and TabPagerContent gets kind, the callbacks, pagerState and partners.
 */
fun TabPager(
    onSettingsClick: () -> Unit,
    onCopyClick: (Int) -> Unit,
    kind: PartnerCardType,
    partners: PartnersState,
    onCreatePartnerLink: (Int) -> Unit,
    onInviteClick: (Int) -> Unit,
    composer: n_2,
    changed: Int,
) {
    composer.f0(-1560920692)
    var dirty: Int
    // Six slots, each checked only when changed leaves it empty; kind is compared by ordinal
    // through composer.e.
    if ((changed and 6) == 0) {
        dirty = (if (composer.i(onSettingsClick)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.i(onCopyClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.e(kind.ordinal)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(partners)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.i(onCreatePartnerLink)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.i(onInviteClick)) 131072 else 65536)
    }
    if (composer.T(dirty and 1, (dirty and 0x12493) != 74898)) {
        // The start page is kind's index in PartnerCardType.entries; since kind is an entry, it is
        // never -1.
        val initialPage = PartnerCardType.entries.indexOf(kind)
        // The page-count lambda is created only when the slot holds c2.j_2.a and is reused
        // afterwards.
        var pageCount = composer.O()
        val emptySlot = c2.j_2.a
        if (pageCount === emptySlot) {
            pageCount = PageCountLambdas(5)
            composer.o0(pageCount)
        }
        val pagerState = e0_2.b(initialPage, pageCount as Function0<*>, composer, 384, 2)
        // The scroll effect is rebuilt when composer.g returns true for pagerState or when kind's
        // slot equals 256, meaning composer.e returned true for its ordinal.
        val scrollInvalid = composer.g(pagerState) or ((dirty and 0x380) == 256)
        var scrollEffect = composer.O()
        if (scrollInvalid || scrollEffect === emptySlot) {
            scrollEffect = ScrollToPageEffect(pagerState, kind, null, 0)
            composer.o0(scrollEffect)
        }
        // Scroll the pager whenever the selected kind changes
        c2.b_2.f(composer, kind, scrollEffect as Function2<*, *, *>)
        val fullWidthModifier = androidx.compose.foundation.layout.d_2.c(m_2.a, 1.0f)
        SectionCard(
            k2.c_2.e(47102352, true, HeaderLambdas(onSettingsClick, 16), composer),
            k2.c_2.e(216353937, true,
                TabPagerContent(kind, onCopyClick, pagerState, partners, onInviteClick, onCreatePartnerLink), composer),
            fullWidthModifier, composer, 438, 0
        )
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = { restartComposer: n_2, _: Int ->
            TabPager(onSettingsClick, onCopyClick, kind, partners, onCreatePartnerLink, onInviteClick, restartComposer,
                changed or 1)
        }
    }
}

/**
 * Draws Tabs over all PartnerCardType entries above a pager whose pages come from
 * PageContentLambdas. The selected tab and the pager scroll both key on partnerCardType;
 * onTabClick is only wrapped and handed to Tabs.
 */
fun TabsHeader(
    onTabClick: (PartnerCardType) -> Unit,
    partnerCardType: PartnerCardType,
    partners: PartnersState,
    onCopyClick: (Int) -> Unit,
    onCreatePartnerLink: (Int) -> Unit,
    composer: n_2,
    changed: Int,
) {
    composer.f0(-1753935862)
    // All five slots are always computed whatever changed holds; the condition is false only when
    // the 0x2493 mask gives 9362 = 2+16+128+1024+8192.
    val dirty = changed or
        (if (composer.i(onTabClick)) 4 else 2) or
        (if (composer.e(partnerCardType.ordinal)) 32 else 16) or
        (if (composer.g(partners)) 256 else 128) or
        (if (composer.i(onCopyClick)) 2048 else 1024) or
        (if (composer.i(onCreatePartnerLink)) 16384 else 8192)
    if (composer.T(dirty and 1, (dirty and 0x2493) != 9362)) {
        val entries = PartnerCardType.entries
        val initialPage = entries.indexOf(partnerCardType)
        var pageCount = composer.O()
        val emptySlot = c2.j_2.a
        if (pageCount === emptySlot) {
            pageCount = PageCountLambdas(6)
            composer.o0(pageCount)
        }
        val pagerState = e0_2.b(initialPage, pageCount as Function0<*>, composer, 384, 2)
        // typeChanged is true when composer.e returned true for the ordinal; it forces a new
        // selection predicate and a new scroll effect.
        val typeChanged = (dirty and 0x70) == 32
        var isSelected = composer.O()
        if (typeChanged || isSelected === emptySlot) {
            isSelected = SelectedTabLambdas(partnerCardType, 1)
            composer.o0(isSelected)
        }
        val selectedPredicate = isSelected as Function1<*, *>
        // tabLabel and TabBadgeLambdas(partners, 1) are created fresh on each run, while the
        // predicate and click handler are cached in slots.
        val tabLabel = SharedLambdas(22)
        // The click wrapper is rebuilt only when composer.i returned true for onTabClick, so its
        // slot equals 4.
        val tabClickChanged = (dirty and 0xe) == 4
        var tabClick = composer.O()
        if (tabClickChanged || tabClick === emptySlot) {
            tabClick = TabClickLambdas(7, onTabClick)
            composer.o0(tabClick)
        }
        Tabs(entries, selectedPredicate, tabLabel, tabClick as Function1<*, *>, null, TabBadgeLambdas(partners, 1), null,
            null, composer, 0, 208)
        val scrollInvalid = composer.g(pagerState) or typeChanged
        var scrollEffect = composer.O()
        if (scrollInvalid || scrollEffect === emptySlot) {
            scrollEffect = ScrollToPageEffect(pagerState, partnerCardType, null, 1)
            composer.o0(scrollEffect)
        }
        // Scroll the pager whenever the selected card type changes
        c2.b_2.f(composer, partnerCardType, scrollEffect as Function2<*, *, *>)
        val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
        val pageAlignment = o2.c_2.j
        val pagePadding = 16f
        // pagePadding 16 is passed four times to d1_2 and once more on its own; the page lambda
        // captures partners, onCopyClick, partnerCardType and onCreatePartnerLink.
        ob_2.a(pagerState, fillMaxSize, d1_2(pagePadding, pagePadding, pagePadding, pagePadding), null, 0, pagePadding,
            pageAlignment, null, false, null, null, null, null,
            k2.c_2.e(-1712923863, true,
                PageContentLambdas(partners, onCopyClick, partnerCardType, onCreatePartnerLink, 4), composer),
            composer, 102433200, 24576, 16024)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        // Calls TabsHeader again with the same arguments and changed or 1.
        scope.d = { restartComposer: n_2, _: Int ->
            TabsHeader(onTabClick, partnerCardType, partners, onCopyClick, onCreatePartnerLink, restartComposer,
                changed or 1)
        }
    }
}
