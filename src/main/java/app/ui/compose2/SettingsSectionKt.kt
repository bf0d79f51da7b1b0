/*
 * Lays out a settings entry: SettingsItem turns a title and optional subtitle into a
 * LabelledTextLambda slot and passes it, with optional label and widget slots, to SettingsColumn,
 * which builds a container holding three box children for body, default and problem content under
 * SettingsColumnMeasurePolicy. Both functions take changed and defaults bitmasks, fill a dirty
 * mask with one slot per parameter, resolve omitted arguments and assign a restart object holding
 * the resolved arguments to scope.d. SettingsItem converts its own slots into the flags
 * SettingsColumn expects.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.d_2
import nodes.KeyHashSetter
import slots.ContentTextGroup

/**
 * Horizontal measure passed to d_2.g for the SettingsColumn container; SectionSpacing is
 * initialised from it, so both hold the same 44.
 */
val SectionPadding = 44.0f

val SectionSpacing = SectionPadding

/**
 * Resolves title, modifier, modifier2 (kept as currentSubtitle), label and widget, then renders
 * SettingsColumn with the title content as its body slot. defaults bit 2 marks modifier as
 * omitted, 4 modifier2, 8 label and 0x10 widget; title has no such bit and is always used as
 * given.
 */
fun SettingsItem(title: String, modifier: o2.p_2?, modifier2: String?, label: Function2<c2.n_2, Int, Unit>?, widget: Function2<c2.n_2, Int, Unit>?, composer: c2.n_2, changed: Int, defaults: Int) {
    composer.f0(-230578062)
    var dirty: Int
    // Each parameter owns a slot in dirty: title 4 or 2, modifier 32 or 16, modifier2 256 or 128,
    // label 2048 or 1024, widget 16384 or 8192; a slot already set in changed is kept, and an
    // omitted parameter sets both bits of its slot.
    if ((changed and 6) == 0) {
        dirty = (if (composer.g(title)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierDefault = defaults and 2
    var currentModifier: o2.p_2?
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
        currentModifier = modifier
    } else if ((changed and 0x30) == 0) {
        currentModifier = modifier
        dirty = dirty or if (composer.g(modifier)) 32 else 16
    } else {
        currentModifier = modifier
    }
    val subtitleDefault = defaults and 4
    var currentSubtitle: String?
    if (subtitleDefault != 0) {
        dirty = dirty or 0x180
        currentSubtitle = modifier2
    } else if ((changed and 0x180) == 0) {
        currentSubtitle = modifier2
        dirty = dirty or if (composer.g(modifier2)) 256 else 128
    } else {
        currentSubtitle = modifier2
    }
    val labelDefault = defaults and 8
    val givenLabel: Function2<c2.n_2, Int, Unit>?
    if (labelDefault != 0) {
        dirty = dirty or 0xc00
        givenLabel = label
    } else if ((changed and 0xc00) == 0) {
        givenLabel = label
        dirty = dirty or if (composer.i(label)) 2048 else 1024
    } else {
        givenLabel = label
    }
    val widgetDefault = defaults and 0x10
    val givenWidget: Function2<c2.n_2, Int, Unit>?
    if (widgetDefault != 0) {
        dirty = dirty or 0x6000
        givenWidget = widget
    } else if ((changed and 0x6000) == 0) {
        givenWidget = widget
        dirty = dirty or if (composer.i(widget)) 16384 else 8192
    } else {
        givenWidget = widget
    }
    // The composer.T test below gets false only when bit 0 is clear and each slot shows its lower
    // value: with changed = 0, defaults = 0 and every check false, dirty = 2|16|128|1024|8192 =
    // 9362, which equals dirty and 0x2493. An omitted slot such as 0x30 masks to 16, so it counts
    // the same.
    var currentLabel: Function2<c2.n_2, Int, Unit>?
    var currentWidget: Function2<c2.n_2, Int, Unit>?
    if (composer.T(dirty and 1, (dirty and 0x2493) != 9362)) {
        // Defaults are applied only on this path: modifier becomes o2.m_2.a, the subtitle null,
        // and label or widget null unless supplied; on the other path the passed values are kept.
        if (modifierDefault != 0) {
            currentModifier = o2.m_2.a
        }
        currentLabel = null
        if (subtitleDefault != 0) {
            currentSubtitle = null
        }
        currentWidget = null
        if (labelDefault == 0) {
            currentLabel = givenLabel
        }
        if (widgetDefault == 0) {
            currentWidget = givenWidget
        }
        // The title and resolved subtitle become LabelledTextLambda(title, currentSubtitle, 0)
        // under key 43650509, which SettingsColumn receives as its body.
        val titleContent = k2.c_2.e(43650509, true, LabelledTextLambda(title, currentSubtitle, 0), composer)
        val shifted = dirty shr 3
        // dirty shr 3 moves each slot down one position: modifier 0x30 to 0x6, label 0xc00 to
        // 0x180, widget 0x6000 to 0xc00, while the subtitle slot is dropped and the body slot set
        // to 0x30. Example: dirty = 32|2048|16384 gives shifted 4|256|2048, so the flags are
        // 4|0x30|256|2048. defaults 0 is passed because every argument is already resolved.
        SettingsColumn(currentModifier, titleContent, currentLabel, currentWidget, composer, (shifted and 0x1c00) or ((shifted and 0xe) or 0x30 or (shifted and 0x380)), 0)
    } else {
        // On this path composer.W runs and the given label and widget go unchanged into the
        // restart object.
        composer.W()
        currentLabel = givenLabel
        currentWidget = givenWidget
    }
    val scope = composer.u()
    // When composer.u() is not null, its d field receives a ContentLambdaTwo with the resolved
    // arguments, the original changed and defaults, and 2; this runs on both paths.
    if (scope != null) {
        scope.d = ContentLambdaTwo(title, currentModifier, currentSubtitle, currentLabel, currentWidget, changed, defaults, 2)
    }
}

/**
 * Builds a container from header with three boxes, in the order body, default, problem. defaults
 * bit 1 marks header as omitted, 2 body, 4 default and 8 problem; their slots in changed are 0x6,
 * 0x30, 0x180 and 0xc00.
 */
fun SettingsColumn(header: o2.p_2?, body: Function2<c2.n_2, Int, Unit>?, default: Function2<c2.n_2, Int, Unit>?, problem: Function2<c2.n_2, Int, Unit>?, composer: c2.n_2, changed: Int, defaults: Int) {
    composer.f0(-1554377817)
    val headerDefault = defaults and 1
    var dirty: Int
    var currentHeader: o2.p_2?
    if (headerDefault != 0) {
        dirty = changed or 6
        currentHeader = header
    } else if ((changed and 6) == 0) {
        currentHeader = header
        dirty = (if (composer.g(header)) 4 else 2) or changed
    } else {
        currentHeader = header
        dirty = changed
    }
    val bodyDefault = defaults and 2
    var currentBody: Function2<c2.n_2, Int, Unit>?
    if (bodyDefault != 0) {
        dirty = dirty or 0x30
        currentBody = body
    } else if ((changed and 0x30) == 0) {
        currentBody = body
        dirty = dirty or if (composer.i(body)) 32 else 16
    } else {
        currentBody = body
    }
    val defaultDefault = defaults and 4
    var currentDefault: Function2<c2.n_2, Int, Unit>?
    if (defaultDefault != 0) {
        dirty = dirty or 0x180
        currentDefault = default
    } else if ((changed and 0x180) == 0) {
        currentDefault = default
        dirty = dirty or if (composer.i(default)) 256 else 128
    } else {
        currentDefault = default
    }
    val problemDefault = defaults and 8
    var currentProblem: Function2<c2.n_2, Int, Unit>?
    if (problemDefault != 0) {
        dirty = dirty or 0xc00
        currentProblem = problem
    } else if ((changed and 0xc00) == 0) {
        currentProblem = problem
        dirty = dirty or if (composer.i(problem)) 2048 else 1024
    } else {
        currentProblem = problem
    }
    // Same rule as in SettingsItem with four slots: mask 0x493 against 1170 (0x492), so the
    // argument is false only when bit 0 is clear and every slot shows its lower value.
    if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
        val modifier = o2.m_2.a
        if (headerDefault != 0) {
            currentHeader = modifier
        }
        // An omitted body falls back to DefaultContent rather than null, so the body box always
        // has content; an omitted default or problem becomes null.
        if (bodyDefault != 0) {
            currentBody = DefaultContent
        }
        if (defaultDefault != 0) {
            currentDefault = null
        }
        if (problemDefault != 0) {
            currentProblem = null
        }
        // header is the base of the container modifier, wrapped by d_2.g with SectionPadding and
        // then by d_2.c with 1.0f.
        val containerModifier = d_2.c(d_2.g(SectionPadding, 0.0f, 2, currentHeader), 1.0f)
        // SettingsColumnMeasurePolicy is passed to composer.o0 only when composer.O() returned
        // c2.j_2.a by identity; it is referenced rather than constructed, so every pass uses the
        // same instance.
        var remembered = composer.O()
        if (remembered === c2.j_2.a) {
            remembered = SettingsColumnMeasurePolicy
            composer.o0(remembered)
        }
        val measurePolicy = remembered as l3.l0_2
        val containerKeyHash = composer.P
        val containerLocals = composer.m()
        val containerMaterialized = o2.a_2.c(composer, containerModifier)
        val constructor = n3.j_2.b
        // The container and its three boxes each go through the same order: h0,
        // composer.l(constructor) or composer.r0 depending on composer.O, measure policy, locals,
        // key hash when composer.O is true or the value differs, then modifier.
        composer.h0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.r0()
        }
        val setMeasurePolicy = n3.j_2.f
        c2.b_2.B(composer, measurePolicy, setMeasurePolicy)
        val setLocals = n3.j_2.e
        c2.b_2.B(composer, containerLocals, setLocals)
        val setKeyHash = n3.j_2.g
        if (composer.O || composer.O() != containerKeyHash) {
            KeyHashSetter.update(containerKeyHash, composer, containerKeyHash, setKeyHash)
        }
        val setModifier = n3.j_2.d
        c2.b_2.B(composer, containerMaterialized, setModifier)
        val topStart = o2.c_2.a
        // Each box uses i1.p_2.d(o2.c_2.a, false) and the bare o2.m_2.a modifier, so only the
        // container carries header and SectionPadding.
        val bodyPolicy = i1.p_2.d(topStart, false)
        val bodyKeyHash = composer.P
        val bodyLocals = composer.m()
        val bodyMaterialized = o2.a_2.c(composer, modifier)
        composer.h0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, bodyPolicy, setMeasurePolicy)
        c2.b_2.B(composer, bodyLocals, setLocals)
        if (composer.O || composer.O() != bodyKeyHash) {
            KeyHashSetter.update(bodyKeyHash, composer, bodyKeyHash, setKeyHash)
        }
        c2.b_2.B(composer, bodyMaterialized, setModifier)
        // Renders the body slot and closes its box node
        ContentTextGroup.invokeContent(dirty shr 3 and 0xe, currentBody, composer, true)
        val defaultPolicy = i1.p_2.d(topStart, false)
        val defaultKeyHash = composer.P
        val defaultLocals = composer.m()
        val defaultMaterialized = o2.a_2.c(composer, modifier)
        composer.h0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, defaultPolicy, setMeasurePolicy)
        c2.b_2.B(composer, defaultLocals, setLocals)
        if (composer.O || composer.O() != defaultKeyHash) {
            KeyHashSetter.update(defaultKeyHash, composer, defaultKeyHash, setKeyHash)
        }
        c2.b_2.B(composer, defaultMaterialized, setModifier)
        // The default and problem boxes are always emitted; a null slot runs only d0 and q(false),
        // so the container has a box there either way. Unlike the body box, these are followed by
        // their own q(true).
        if (currentDefault == null) {
            composer.d0(471000062)
            composer.q(false)
        } else {
            composer.d0(707930211)
            // dirty shr 6 and 0xe brings the default slot down to bits 1–3: 256 becomes 4 and 128
            // becomes 2; the problem slot uses shr 9 in the same way.
            ContentTextGroup.invokeContent(dirty shr 6 and 0xe, currentDefault, composer, false)
        }
        composer.q(true)
        val problemPolicy = i1.p_2.d(topStart, false)
        val problemKeyHash = composer.P
        val problemLocals = composer.m()
        val problemMaterialized = o2.a_2.c(composer, modifier)
        composer.h0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, problemPolicy, setMeasurePolicy)
        c2.b_2.B(composer, problemLocals, setLocals)
        if (composer.O || composer.O() != problemKeyHash) {
            KeyHashSetter.update(problemKeyHash, composer, problemKeyHash, setKeyHash)
        }
        c2.b_2.B(composer, problemMaterialized, setModifier)
        if (currentProblem == null) {
            composer.d0(1232882365)
            composer.q(false)
        } else {
            composer.d0(1286696388)
            ContentTextGroup.invokeContent(dirty shr 9 and 0xe, currentProblem, composer, false)
        }
        composer.q(true)
        // With the body's invokeContent taking true and the two q(true) after the default and
        // problem boxes, this fourth closing balances the four h0 calls.
        composer.q(true)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        // Assigns a Presenter with the resolved header, body, default and problem plus the
        // original changed and defaults, on both paths.
        scope.d = Presenter(currentHeader, currentBody, currentDefault, currentProblem, changed, defaults)
    }
}
