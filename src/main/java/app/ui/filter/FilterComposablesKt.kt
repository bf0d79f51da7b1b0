package app.ui.filter

import app.ui2.jb_2
import app.ui2.ng_2
import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui.compose2.i4_2
import app.ui.compose2.s2_2
import app.ui.compose2.v0_2
import app.ui.compose2.v1_2
import app.task.z0_2
import com.litefinance.cabinet.R
import i1.h1_2
import app.camera.e0_2
import `j$`.time.LocalDate
import `j$`.time.format.DateTimeFormatter
import java.util.Arrays
import java.util.Locale
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import app.finance.c0_2
import app.screen3.a6_2
import app.screen3.o5_2
import app.screen3.z1_2
import app.util3.j8_2

@JvmField
public val sharedLambdaFirst: k2.b_2 = k2.b_2(om.c_2(6), false, -255115905)
@JvmField
public val sharedLambdaSecond: k2.b_2 = k2.b_2(om.c_2(7), false, -331801145)
@JvmField
public val sharedLambdaThird: k2.b_2 = k2.b_2(e0_2(19), false, 800531851)
@JvmField
public val sharedLambdaFourth: k2.b_2 = k2.b_2(om.d_2(5), false, 1275779117)

public fun CurrencyFilterSection(items: List<*>, selected: String, onClick: Function0<*>, onTrailingClick: Function0<*>, modifier: o2.p_2, composer: c2.n_2, changed: Int) {
    composer.f0(1976153464)
    val dirty = changed or (if (composer.g(items)) 4 else 2) or (if (composer.g(selected)) 32 else 16) or
            (if (composer.i(onClick)) 256 else 128) or (if (composer.i(onTrailingClick)) 2048 else 1024) or 0x6000
    val appliedModifier: o2.p_2
    // Skips the body when none of the inputs changed.
    if (composer.T(dirty and 1, (dirty and 0x2493) != 9362)) {
        val measurePolicy = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
        val keyHash = composer.P
        val localMap = composer.m()
        val baseModifier = o2.m_2.a
        val materialized = o2.a_2.c(composer, baseModifier)
        val nodeFactory = n3.j_2.b
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, measurePolicy, n3.j_2.f)
        c2.b_2.B(composer, localMap, n3.j_2.e)
        val setKeyHash = n3.j_2.g
        if (composer.O || composer.O() != keyHash) {
            a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
        }
        c2.b_2.B(composer, materialized, n3.j_2.d)
        val titleModifier = androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, baseModifier)
        val title = v20.a_2.c(R.string.currency, composer)
        val titleStyle = (composer.k(j60.f_2.b) as j60.c_2).g
        val colorsLocal = j60.b_2.a
        a6_2.b(title, titleModifier, (composer.k(colorsLocal) as j60.a_2).r, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 65528)
        s2_2.x(8f, null, composer, 6)
        val fieldModifier = androidx.compose.foundation.layout.d_2.g(56f, 0.0f, 2, baseModifier)
        val background = (composer.k(colorsLocal) as j60.a_2).c
        s2_2.p(k2.c_2.e(1281356187, true, c_2(0, items, selected), composer), onClick, fieldModifier,
            k2.c_2.e(-1622526600, true, b60.e_2(selected, onTrailingClick, 2), composer), background, composer,
            ((dirty shr 3) and 0x70) or 0xd86, 0)
        composer.q(true)
        appliedModifier = baseModifier
    } else {
        composer.W()
        appliedModifier = modifier
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = ay.b_2(items, selected, onClick, onTrailingClick, appliedModifier, changed, 27)
    }
}

public fun DateFilterField(changed: Int, composer: c2.n_2, date: LocalDate?, onDateSelected: Function1<*, *>, modifier: o2.p_2) {
    composer.f0(1469917049)
    val dirty = changed or (if (composer.i(date)) 4 else 2) or (if (composer.i(onDateSelected)) 32 else 16) or
            (if (composer.g(modifier)) 256 else 128)
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        val dateChanged = composer.g(date)
        var rememberedPicker = composer.O()
        val empty = c2.j_2.a
        if (dateChanged || rememberedPicker == empty) {
            rememberedPicker = c2.b_2.v(false)
            composer.o0(rememberedPicker)
        }
        val showPicker = rememberedPicker as z0_2
        val radius = 16f
        val clipped = ng_2.a(modifier, q1.e_2.a(radius))
        val colorsLocal = j60.b_2.a
        val bordered = jb_2.a(clipped, 1f, (composer.k(colorsLocal) as j60.a_2).B, q1.e_2.a(radius))
        val pickerChanged = composer.g(showPicker)
        var openAction = composer.O()
        if (pickerChanged || openAction == empty) {
            openAction = a20.d_2(showPicker, 26)
            composer.o0(openAction)
        }
        val rowModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.d(bordered, false, null, null, openAction as Function0<*>, 7), radius)
        val alignment = o2.c_2.k
        val measurePolicy = h1_2.a(i1.j_2.a, alignment, composer, 48)
        val keyHash = composer.P
        val localMap = composer.m()
        val materialized = o2.a_2.c(composer, rowModifier)
        val nodeFactory = n3.j_2.b
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, measurePolicy, n3.j_2.f)
        c2.b_2.B(composer, localMap, n3.j_2.e)
        val setKeyHash = n3.j_2.g
        if (composer.O || composer.O() != keyHash) {
            a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
        }
        c2.b_2.B(composer, materialized, n3.j_2.d)
        if (!(1.0f > 0.0)) {
            j1.a_2.a("invalid weight; must be greater than zero")
        }
        val element = LayoutWeightElement(1.0f, true)
        val formatted: String? = if (date != null) {
            date.format(DateTimeFormatter.ofPattern("dd.MM.yy").withLocale(Locale.getDefault()))
        } else {
            null
        }
        val text = formatted ?: ""
        val textStyle = (composer.k(j60.f_2.b) as j60.c_2).h
        a6_2.b(text, element, (composer.k(colorsLocal) as j60.a_2).s, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65528)
        s2_2.b(8f, null, composer, 6)
        z1_2.a(pp.f_2.a(R.drawable.ic_calendar_24, 0, composer), null, null, (composer.k(colorsLocal) as j60.a_2).s, composer, 48, 4)
        composer.q(true)
        if (showPicker.value as Boolean) {
            composer.d0(-1186833281)
            val stateChanged = composer.h(showPicker.value as Boolean) or composer.g(date)
            var rememberedDate = composer.O()
            if (stateChanged || rememberedDate == empty) {
                rememberedDate = c2.b_2.v(date ?: LocalDate.now())
                composer.o0(rememberedDate)
            }
            val pickedDate = rememberedDate as z0_2
            val value = pickedDate.value as LocalDate
            val pickedChanged = composer.g(pickedDate)
            var pickAction = composer.O()
            if (pickedChanged || pickAction == empty) {
                pickAction = a20.n_2(pickedDate, 10)
                composer.o0(pickAction)
            }
            val onPick = pickAction as Function1<*, *>
            val dismissChanged = composer.g(showPicker)
            var dismissAction = composer.O()
            if (dismissChanged || dismissAction == empty) {
                dismissAction = mm.d_2(showPicker, 3)
                composer.o0(dismissAction)
            }
            val onDismiss = dismissAction as Function0<*>
            val callbackChanged = (dirty and 0x70) == 32
            val confirmChanged = composer.g(pickedDate) or callbackChanged or composer.g(showPicker)
            var confirmAction = composer.O()
            if (confirmChanged || confirmAction == empty) {
                confirmAction = o1.e_2(onDateSelected, pickedDate, showPicker)
                composer.o0(confirmAction)
            }
            c60.a_2.b(value, onPick, onDismiss, confirmAction as Function0<*>, composer, 0)
        } else {
            composer.d0(-1198165207)
        }
        composer.q(false)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = c60.b_2(date, onDateSelected, modifier, changed)
    }
}

public fun ToggleRow(label: String, checked: Boolean, modifier: o2.p_2, composer: c2.n_2, changed: Int) {
    composer.f0(1913689887)
    val dirty = changed or (if (composer.g(label)) 4 else 2) or (if (composer.h(checked)) 32 else 16) or 0x180
    val appliedModifier: o2.p_2
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        val spacing = 12f
        val baseModifier = o2.m_2.a
        val paddedModifier = androidx.compose.foundation.layout.a_2.n(baseModifier, 16f, spacing)
        val alignment = o2.c_2.k
        val measurePolicy = h1_2.a(i1.j_2.a, alignment, composer, 48)
        val keyHash = composer.P
        val localMap = composer.m()
        val materialized = o2.a_2.c(composer, paddedModifier)
        val nodeFactory = n3.j_2.b
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, measurePolicy, n3.j_2.f)
        c2.b_2.B(composer, localMap, n3.j_2.e)
        val setKeyHash = n3.j_2.g
        if (composer.O || composer.O() != keyHash) {
            a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
        }
        c2.b_2.B(composer, materialized, n3.j_2.d)
        s2_2.l(checked, null, null, false, composer, 0x30 or ((dirty shr 3) and 0xe), 28)
        s2_2.b(spacing, null, composer, 6)
        if (!(1.0f > 0.0)) {
            j1.a_2.a("invalid weight; must be greater than zero")
        }
        val element = LayoutWeightElement(1.0f, true)
        val textStyle = (composer.k(j60.f_2.b) as j60.c_2).h
        val textColor = (composer.k(j60.b_2.a) as j60.a_2).q
        appliedModifier = baseModifier
        a6_2.b(label, element, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, dirty and 0xe, 0, 65528)
        composer.q(true)
    } else {
        composer.W()
        appliedModifier = modifier
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = i4_2(label, checked, appliedModifier, changed, 10)
    }
}

public fun FilterChip(roundTop: Boolean, roundBottom: Boolean, modifier: o2.p_2, cornerRadius: Float, content: k2.b_2, onClick: Function0<*>, composer: c2.n_2, changed: Int) {
    composer.f0(1849553520)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.h(roundTop)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(roundBottom)) 32 else 16)
    }
    var fullDirty = (if ((changed and 0x180) == 0) dirty or (if (composer.g(modifier)) 256 else 128) else dirty) or 0xc00
    if ((changed and 0x6000) == 0) {
        fullDirty = fullDirty or (if (composer.i(content)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        fullDirty = fullDirty or (if (composer.i(onClick)) 131072 else 65536)
    }
    var radius = cornerRadius
    if (composer.T(fullDirty and 1, (0x12493 and fullDirty) != 74898)) {
        radius = 16f
        // Only the outer edges of a chip group are rounded.
        val topRadius: Float = if (roundTop) radius else 0f
        val bottomRadius: Float = if (roundBottom) radius else 0f
        val background = (composer.k(j60.b_2.a) as j60.a_2).c
        o5_2.c(onClick, modifier, false, q1.e_2.b(topRadius, topRadius, bottomRadius, bottomRadius), background, 0L, 0.0f, null,
            k2.c_2.e(-1671038085, true, v1_2(content, 6, 0.toByte()), composer), composer,
            ((fullDirty shr 15) and 0xe) or ((fullDirty shr 3) and 0x70), 996)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = h_2(roundTop, roundBottom, modifier, radius, content, onClick, changed)
    }
}

public fun PeriodFilterSection(period: rl.a0_2, onPeriodSelected: Function1<*, *>, onCustomPeriodClick: Function0<*>, modifier: o2.p_2, composer: c2.n_2, changed: Int) {
    composer.f0(1729287793)
    val dirty = changed or (if (composer.i(period)) 4 else 2) or (if (composer.i(onPeriodSelected)) 32 else 16) or
            (if (composer.i(onCustomPeriodClick)) 256 else 128) or 0xc00
    val appliedModifier: o2.p_2
    if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
        val measurePolicy = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
        val keyHash = composer.P
        val localMap = composer.m()
        val baseModifier = o2.m_2.a
        val materialized = o2.a_2.c(composer, baseModifier)
        val nodeFactory = n3.j_2.b
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, measurePolicy, n3.j_2.f)
        c2.b_2.B(composer, localMap, n3.j_2.e)
        val setKeyHash = n3.j_2.g
        if (composer.O || composer.O() != keyHash) {
            a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
        }
        c2.b_2.B(composer, materialized, n3.j_2.d)
        val titleModifier = androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, baseModifier)
        val title = v20.a_2.c(R.string.displayPeriod, composer)
        val titleStyle = (composer.k(j60.f_2.b) as j60.c_2).g
        val colorsLocal = j60.b_2.a
        a6_2.b(title, titleModifier, (composer.k(colorsLocal) as j60.a_2).r, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 65528)
        s2_2.x(8f, null, composer, 6)
        val firstModifier = v0_2.h0(androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f), (composer.k(colorsLocal) as j60.a_2).B, false)
        val firstContent = k2.c_2.e(900081640, true, d_2(period, 2), composer)
        val callbackBits = dirty and 0x70
        val firstChanged = callbackBits == 32
        var firstAction = composer.O()
        val empty = c2.j_2.a
        if (firstChanged || firstAction == empty) {
            firstAction = d60.x_2(13, onPeriodSelected)
            composer.o0(firstAction)
        }
        FilterChip(true, false, firstModifier, 0.0f, firstContent, firstAction as Function0<*>, composer, 24630)
        val secondModifier = v0_2.h0(androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f), (composer.k(colorsLocal) as j60.a_2).B, true)
        val secondContent = k2.c_2.e(-2100471137, true, d_2(period, 3), composer)
        val secondChanged = callbackBits == 32
        var secondAction = composer.O()
        if (secondChanged || secondAction == empty) {
            secondAction = d60.x_2(14, onPeriodSelected)
            composer.o0(secondAction)
        }
        FilterChip(false, false, secondModifier, 0.0f, secondContent, secondAction as Function0<*>, composer, 24630)
        val thirdModifier = v0_2.h0(androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f), (composer.k(colorsLocal) as j60.a_2).B, true)
        val thirdContent = k2.c_2.e(435136288, true, d_2(period, 0), composer)
        val thirdChanged = callbackBits == 32
        var thirdAction = composer.O()
        if (thirdChanged || thirdAction == empty) {
            thirdAction = d60.x_2(11, onPeriodSelected)
            composer.o0(thirdAction)
        }
        FilterChip(false, false, thirdModifier, 0.0f, thirdContent, thirdAction as Function0<*>, composer, 24630)
        val fourthModifier = v0_2.h0(androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f), (composer.k(colorsLocal) as j60.a_2).B, true)
        val fourthContent = k2.c_2.e(-1324223583, true, d_2(period, 1), composer)
        val fourthChanged = callbackBits == 32
        var fourthAction = composer.O()
        if (fourthChanged || fourthAction == empty) {
            fourthAction = d60.x_2(12, onPeriodSelected)
            composer.o0(fourthAction)
        }
        FilterChip(false, false, fourthModifier, 0.0f, fourthContent, fourthAction as Function0<*>, composer, 24630)
        FilterChip(false, true, v0_2.h0(androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f), (composer.k(colorsLocal) as j60.a_2).B, true),
            0.0f, k2.c_2.e(1211383842, true, ln.b_2(14, period, onPeriodSelected), composer), onCustomPeriodClick, composer,
            ((dirty shl 9) and 0x70000) or 0x6036)
        composer.q(true)
        appliedModifier = baseModifier
    } else {
        composer.W()
        appliedModifier = modifier
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = a60.c_2(period, onPeriodSelected, onCustomPeriodClick, appliedModifier, changed, 26)
    }
}

public fun TransactionStatusSection(selected: String, options: List<*>, onSelect: Function1<*, *>, modifier: o2.p_2, composer: c2.n_2, changed: Int) {
    composer.f0(-1062641782)
    val dirty = changed or (if (composer.g(selected)) 4 else 2) or (if (composer.g(options)) 32 else 16) or
            (if (composer.i(onSelect)) 256 else 128) or 0xc00
    val appliedModifier: o2.p_2
    if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
        val measurePolicy = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
        val keyHash = composer.P
        val localMap = composer.m()
        val baseModifier = o2.m_2.a
        val materialized = o2.a_2.c(composer, baseModifier)
        val nodeFactory = n3.j_2.b
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, measurePolicy, n3.j_2.f)
        c2.b_2.B(composer, localMap, n3.j_2.e)
        val setKeyHash = n3.j_2.g
        if (composer.O || composer.O() != keyHash) {
            a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
        }
        c2.b_2.B(composer, materialized, n3.j_2.d)
        val titleModifier = androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, baseModifier)
        val title = v20.a_2.c(R.string.transactionStatus, composer)
        val titleStyle = (composer.k(j60.f_2.b) as j60.c_2).g
        a6_2.b(title, titleModifier, (composer.k(j60.b_2.a) as j60.a_2).r, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0,
            65528)
        s2_2.x(8f, null, composer, 6)
        composer.d0(347703819)
        var index = 0
        for (item in options) {
            val nextIndex = index + 1
            if (index < 0) {
                s70.v_2.l()
                throw NullPointerException()
            }
            val option = item as c0_2
            val chipModifier = v0_2.h0(androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f), (composer.k(j60.b_2.a) as j60.a_2).B, index > 0)
            val isFirst = index == 0
            val isLast = index == s70.v_2.f(options)
            val content = k2.c_2.e(1275030175, true, e_2(option, selected, 1), composer)
            val actionChanged = ((dirty and 0x380) == 256) or composer.g(option)
            var action = composer.O()
            if (actionChanged || action == c2.j_2.a) {
                action = f_2(onSelect, option, 1)
                composer.o0(action)
            }
            FilterChip(isFirst, isLast, chipModifier, 0.0f, content, action as Function0<*>, composer, 24576)
            index = nextIndex
        }
        composer.q(false)
        composer.q(true)
        appliedModifier = baseModifier
    } else {
        composer.W()
        appliedModifier = modifier
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = g_2(selected, options, onSelect, appliedModifier, changed, 1)
    }
}

public fun TransactionTypeSection(selected: String, options: List<*>, onSelect: Function1<*, *>, modifier: o2.p_2, composer: c2.n_2, changed: Int) {
    composer.f0(1943487540)
    val dirty = changed or (if (composer.g(selected)) 4 else 2) or (if (composer.g(options)) 32 else 16) or
            (if (composer.i(onSelect)) 256 else 128) or 0xc00
    val appliedModifier: o2.p_2
    if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
        val measurePolicy = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
        val keyHash = composer.P
        val localMap = composer.m()
        val baseModifier = o2.m_2.a
        val materialized = o2.a_2.c(composer, baseModifier)
        val nodeFactory = n3.j_2.b
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, measurePolicy, n3.j_2.f)
        c2.b_2.B(composer, localMap, n3.j_2.e)
        val setKeyHash = n3.j_2.g
        if (composer.O || composer.O() != keyHash) {
            a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
        }
        c2.b_2.B(composer, materialized, n3.j_2.d)
        val titleModifier = androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, baseModifier)
        val title = v20.a_2.c(R.string.transactionType, composer)
        val titleStyle = (composer.k(j60.f_2.b) as j60.c_2).g
        a6_2.b(title, titleModifier, (composer.k(j60.b_2.a) as j60.a_2).r, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0,
            65528)
        s2_2.x(8f, null, composer, 6)
        composer.d0(-820466271)
        var index = 0
        for (item in options) {
            val nextIndex = index + 1
            if (index < 0) {
                s70.v_2.l()
                throw NullPointerException()
            }
            val option = item as c0_2
            val chipModifier = v0_2.h0(androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f), (composer.k(j60.b_2.a) as j60.a_2).B, index > 0)
            val isFirst = index == 0
            val isLast = index == s70.v_2.f(options)
            val content = k2.c_2.e(2065948863, true, e_2(option, selected, 0), composer)
            val actionChanged = ((dirty and 0x380) == 256) or composer.g(option)
            var action = composer.O()
            if (actionChanged || action == c2.j_2.a) {
                action = f_2(onSelect, option, 0)
                composer.o0(action)
            }
            FilterChip(isFirst, isLast, chipModifier, 0.0f, content, action as Function0<*>, composer, 24576)
            index = nextIndex
        }
        composer.q(false)
        composer.q(true)
        appliedModifier = baseModifier
    } else {
        composer.W()
        appliedModifier = modifier
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = g_2(selected, options, onSelect, appliedModifier, changed, 0)
    }
}

public fun FilterScreen(viewModel: z_2?, composer: c2.n_2, defaultMask: Int) {
    val empty = c2.j_2.a
    var screenModel = viewModel
    // Creates the view model when the caller did not pass one.
    if ((defaultMask and 1) != 0) {
        val params = arrayOfNulls<Any>(0)
        val scope = composer.k(lv.j_2.a) as lv.i_2
        val key = hv.g_2.a(composer.k(hv.g_2.a) as hv.e_2)
        val scopeChanged = composer.g(scope)
        var remembered = composer.O()
        if (scopeChanged || remembered == empty) {
            remembered = scope.b(key, z_2::class, false, Arrays.copyOf(params, 0)) as z_2
            composer.o0(remembered)
        }
        screenModel = remembered as z_2
    }
    val navigator = composer.k(hv.b_2.a) as hv.a_2
    j8_2.b(screenModel, !(composer.k(dv.a_2.e) as Boolean), sharedLambdaThird, composer, 384)
    val effectChanged = composer.i(screenModel) or composer.i(navigator)
    var effect = composer.O()
    if (effectChanged || effect == empty) {
        effect = mz.e_2(screenModel, navigator, null, 5)
        composer.o0(effect)
    }
    c2.b_2.f(composer, screenModel, effect as Function2<*, *, *>)
}
