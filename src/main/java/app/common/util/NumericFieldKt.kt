/*
 * Provides Compose building blocks for money and amount entry: a dropdown choice sheet, a
 * clickable picker, numeric and labeled text fields, clear and warning icons, plus plain helpers
 * that clean numeric text held in a TextFieldValue. Each composable follows the Compose
 * restart-group protocol: it folds the caller's changed ints and its own composer comparisons into
 * dirty masks, skips when every slot reports unchanged, resolves omitted parameters from the
 * defaults mask, delegates to InputFields, TabLayouts or DropDownMenus, and registers a restart
 * scope with the resolved arguments. For numeric text, characters are filtered first, then
 * adjustCursorOffset repairs the cursor, clampToRange applies bounds, and excess fraction digits
 * are cut last. isMinusSign and isDecimalSeparator accept the ASCII symbol or the default locale's
 * symbol.
 */
package app.common.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import app.field.TrailingIcon
import app.flow6.DrawableResources
import app.state.ComposeBlock
import app.state.ScreenContentLambda
import app.strings.StringResources
import app.ui.common.PickerTrailingContent
import app.ui.compose.ContentLambda
import app.ui.compose2.ComposeLambda
import app.ui.compose2.DropDownMenus
import app.ui.content.StateToggleAction
import app.ui.theme.ThemeTextStyles
import app.ui.theme.ThemeTypographyLocals
import app.ui2.LayoutUtils
import com.garmetor.common.feature.finances.data.entity.ErrorHolder
import com.litefinance.cabinet.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormatSymbols

/**
 * Created once at file level with a fixed key and no tracking of captured values, so every
 * PickerContainer passes the same trailing-content instance to InputFields.pickerField.
 */
val DefaultAnimationSpec = composableLambdaInstance(-1926659851, false, PickerTrailingContent(22))

/**
 * Shows the choices in DropDownMenus.ExpandableDropDown, whose item content is built by
 * ScreenContentLambda from choices, itemText, onSelect and selected; expanded and onClose go
 * straight to the dropdown, so opening and closing are controlled entirely by the caller.
 */
fun ChoiceSheet(
    expanded: Boolean,
    choices: List<Any?>,
    selected: Any?,
    onSelect: Function1<Any?, Unit>,
    itemText: Function1<Any?, String>,
    onClose: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    // This group must be closed by the endRestartGroup call at the end; the key identifies this
    // call site in the slot table.
    composer.startRestartGroup(1005933102)
    // Each parameter owns a three-bit slot in changed, starting at bit 1: 2 means same, 4
    // different, 6 static, 8 unstable. When the caller left the slot at 0 (uncertain), the
    // composer comparison fills it, e.g. expanded flipping from false to true yields 4.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(expanded)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        // 0x40 is the unstable value in the second slot; for unstable arguments only identity is
        // compared, otherwise equality decides.
        val choicesChanged =
            if ((changed and 0x40) == 0) composer.changed(choices) else composer.changedInstance(choices)
        dirty = dirty or (if (choicesChanged) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        val selectedChanged =
            if ((changed and 0x200) == 0) composer.changed(selected) else composer.changedInstance(selected)
        dirty = dirty or (if (selectedChanged) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // Lambdas are compared by instance, so a callback recreated on every composition always
        // reports different (2048) and forces the body to run.
        dirty = dirty or (if (composer.changedInstance(onSelect)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(itemText)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClose)) 131072 else 65536)
    }
    // The mask keeps bit 0 and the low bit of each of the six slots; 74898 is all six reading
    // same. Any slot reporting different (for example 4 instead of 2) breaks the match and the
    // dropdown is recomposed.
    if (composer.shouldExecute((dirty and 0x12493) != 74898, dirty and 1)) {
        // expanded's slot (dirty and 0xe) is passed unchanged, and shifting right by 12 moves
        // onClose's slot from bits 16 to 18 down to bits 4 to 6, the callee's second slot,
        // matching onClose as its second argument. 0x30000 marks the content lambda's slot as
        // static, and 28 (bits 2, 3 and 4) tells the callee to use defaults for its third, fourth
        // and fifth parameters, which are the null, 0L and null passed here.
        DropDownMenus.ExpandableDropDown(
            expanded,
            onClose,
            null,
            0L,
            null,
            composableLambda(composer, -1519410820, true, ScreenContentLambda(choices, itemText, onSelect, selected)),
            composer,
            0x30000 or (dirty and 0xe) or ((dirty shr 12) and 0x70),
            28
        )
    } else {
        // Skipping keeps the previously emitted dropdown as it is; nothing inside the group is
        // re-executed.
        composer.skipToGroupEnd()
    }
    // endRestartGroup returns a scope only when something read inside the group can invalidate it;
    // ComposeBlock then re-invokes this function with the same arguments and changed flags.
    composer.endRestartGroup()?.updateScope(
        ComposeBlock(expanded, choices, selected, onSelect, itemText, onClose, changed)
    )
}

/**
 * Emits a layout node whose click toggles a remembered expanded flag, and inside it
 * InputFields.pickerField with content built by ComposeLambda from onSelect, selected, choices,
 * placeholderProvider, the expanded state and the dirty mask. The caller's modifier is
 * materialized onto the node rather than passed to the field.
 */
fun PickerContainer(
    choices: List<Any?>,
    selected: Any?,
    onSelect: Function1<Any?, Unit>,
    placeholderProvider: Function1<Any?, String>,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-562444655)
    // The flags are computed from composer comparisons without consulting the caller's slots;
    // choices fills the first slot (4 or 2), selected the second (32 or 16) and
    // placeholderProvider the fourth (2048 or 1024), while the remaining slots come only from
    // changed.
    val dirty = changed or (if (composer.changed(choices)) 4 else 2) or (if (composer.changed(selected)) 32 else 16) or
        (if (composer.changedInstance(placeholderProvider)) 2048 else 1024)
    // 0x2493 checks bit 0 and the low bit of the first five slots; 9362 means all five read same
    // and the body is skipped.
    if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        // The expanded state is recreated whenever the selection changes.
        val selectedChanged = (dirty and 0x70) == 32
        // Composer.Empty is returned on the first composition, which is why the state is also
        // created when nothing changed.
        var expandedState = composer.rememberedValue()
        if (selectedChanged || expandedState === Composer.Empty) {
            expandedState = mutableStateOf(false)
            composer.updateRememberedValue(expandedState)
        }
        val isExpanded = expandedState as MutableState<Boolean>
        val measurePolicy = i1.v_2.a(i1.j_2.g(8), o2.c_2.m, composer, 6)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materializeModifier(modifier)
        val factory = ComposeUiNode.Constructor
        // A new ComposeUiNode is created only while inserting; on later passes the existing node
        // is reused. The node must be closed by endNode before the restart group ends.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        // Updater.set applies each property only when its value differs from the one stored for
        // this node, so unchanged measure policies and locals cost nothing.
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insertion or when the remembered hash differs from the
        // current one, keeping unchanged nodes untouched.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            a1.a_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        // The toggle is remembered per state object, so a new action is created exactly when the
        // expanded state itself is recreated and never captures a discarded state.
        val stateChanged = composer.changed(isExpanded)
        var toggle = composer.rememberedValue()
        if (stateChanged || toggle === Composer.Empty) {
            toggle = StateToggleAction(isExpanded, 13)
            composer.updateRememberedValue(toggle)
        }
        // The cast relies on the remembered value having been built as a StateToggleAction in this
        // same slot; clicking anywhere on the field runs it.
        val clickableModifier = Modifier.clickable(onClick = toggle as Function0<Unit>)
        // The content lambda is tracked, so changes in its captured values recompose only the
        // lambda; DefaultAnimationSpec is the shared file-level instance, and the two trailing
        // ints are fixed flags for the callee.
        InputFields.pickerField(
            composableLambda(
                composer,
                -1976932068,
                true,
                ComposeLambda(onSelect, selected, choices, placeholderProvider, isExpanded, dirty, 2)
            ),
            clickableModifier,
            false,
            DefaultAnimationSpec,
            composer,
            196614,
            28
        )
        // Closes the node opened by startReusableNode; the field above becomes its only child.
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    // ContentLambda receives the original arguments and changed so a restart rebuilds the same
    // picker; the last constructor argument is passed as 4.
    composer.endRestartGroup()?.updateScope(
        ContentLambda(choices, selected, onSelect, placeholderProvider, modifier, changed, 4)
    )
}

/**
 * Renders TabLayouts.numericValueField for a TextFieldValue with fixed keyboard options and
 * actions built around onFocusChanged. When defaults are resolved, label becomes null if bit 0x20
 * of defaults is set, textSize comes from the theme's textPrimary if bit 0x40 is set, and
 * fractionWidth and enabled are set to 0f and true whatever the caller passed.
 */
fun NumericTextField(
    value: TextFieldValue,
    onValueChange: Function1<TextFieldValue, Unit>,
    onFocusChanged: Function1<Any?, Unit>,
    modifier: Modifier,
    label: String?,
    textSize: Long,
    fractionWidth: Float,
    enabled: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(-129990721)
    // value's slot is always compared here; the caller's bits in changed are kept as they are and
    // merged in.
    val dirty0 = changed or (if (composer.changed(value)) 4 else 2)
    val dirty1 = (if ((changed and 0x30) == 0) dirty0 or (if (composer.changedInstance(onValueChange)) 32 else 16) else dirty0) or
        (if (composer.changed(modifier)) 2048 else 1024)
    // 0x6000 fills one slot as static without any comparison.
    var dirty2 = dirty1 or 0x6000
    val labelDefault = defaults and 0x20
    if (labelDefault != 0) {
        dirty2 = 0x36000 or dirty1
    } else if ((changed and 0x30000) == 0) {
        dirty2 = dirty2 or (if (composer.changed(label)) 131072 else 65536)
    }
    // When textSize is defaulted, the slot is marked same (524288) now and cleared again once the
    // theme value is read, because that value can change without the caller knowing.
    val colorFlag = if ((defaults and 0x40) == 0 && composer.changed(textSize)) 1048576 else 524288
    // 0x36c00000 marks the three highest slots as static, so new values in those slots alone never
    // make the body rerun.
    var dirty = dirty2 or colorFlag or 0x36c00000
    var currentLabel = label
    var currentTextSize = textSize
    var currentFractionWidth = fractionWidth
    var currentEnabled = enabled
    // 0x12492493 checks bit 0 and the low bit of all ten slots; 306783378 is the pattern where
    // every slot reads same.
    if (composer.shouldExecute((dirty and 0x12492493) != 306783378, dirty and 1)) {
        composer.startDefaults()
        // Bit 0 of changed set while the composer still holds valid defaults means defaults were
        // already resolved on an earlier pass; the defaults group is skipped and the received
        // values are used as they stand.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            if ((defaults and 0x40) != 0) {
                dirty = dirty and 0x380000.inv()
            }
        } else {
            // Only reached on a first or invalidated pass, which is the only time omitted
            // parameters get their default values.
            if (labelDefault != 0) {
                currentLabel = null
            }
            if ((defaults and 0x40) != 0) {
                // The theme text style is read as a composition local, so this group depends on
                // the theme for textSize whenever it is defaulted.
                currentTextSize = composer.consume(ThemeTextStyles.localTextStyle).textPrimary
                dirty = dirty and 0x380000.inv()
            }
            // These two assignments run on every defaults pass regardless of the defaults mask.
            currentFractionWidth = 0f
            currentEnabled = true
        }
        composer.endDefaults()
        // The packed flags relocate slots to the callee's positions: dirty shr 3 with mask 0x380
        // moves the modifier slot from bits 10 to 12 to bits 7 to 9, so a different modifier
        // (2048) arrives as 256, the callee's third slot, matching modifier as its third argument.
        TabLayouts.numericValueField(
            value, onValueChange, modifier, false, currentLabel, null,
            r1.z0_2(0, 3, 119), r1.y0_2(null, onFocusChanged, null, 47),
            null, 0, 1, 44, currentTextSize, currentFractionWidth, null, currentEnabled, composer,
            (dirty and 0xe) or 0x6000000 or (dirty and 0x70) or ((dirty shr 3) and 0x380) or 0xc00 or
                ((dirty shl 3) and 0x380000),
            ((dirty shr 6) and 0xe000) or 0xdb0d80,
            3248
        )
    } else {
        composer.skipToGroupEnd()
    }
    // The scope stores the resolved values instead of the raw parameters, so a restart reuses the
    // defaults chosen on this pass.
    composer.endRestartGroup()?.updateScope(
        NumericTextFieldScope(
            value,
            onValueChange,
            onFocusChanged,
            modifier,
            currentLabel,
            currentTextSize,
            currentFractionWidth,
            currentEnabled,
            changed,
            defaults
        )
    )
}

/**
 * String-based counterpart of NumericTextField that passes value, callbacks and sizing to
 * TabLayouts.numericStringField. Unlike NumericTextField it consults the caller's slots before
 * comparing and resolves each omitted parameter (modifier, label, textSize, fractionWidth,
 * maxWidth, enabled) only when its own defaults bit is set.
 */
fun NumericInputField(
    value: String,
    onValueChange: Function1<String, Unit>,
    onFocusChanged: Function1<Any?, Unit>,
    modifier: Modifier?,
    label: String?,
    textSize: Long,
    fractionWidth: Float,
    maxWidth: Int?,
    enabled: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    composer.startRestartGroup(2010906994)
    // A slot already filled by the caller (nonzero under mask 6) is trusted and no comparison is
    // made.
    var dirty0 = if ((changed and 6) == 0) (if (composer.changed(value)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty0 = dirty0 or (if (composer.changedInstance(onValueChange)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty0 = dirty0 or (if (composer.changedInstance(onFocusChanged)) 256 else 128)
    }
    // Bit 3 of defaults means modifier was omitted; its slot is then marked static (0xc00) because
    // the default, the empty Modifier, never changes.
    val modifierDefault = defaults and 8
    if (modifierDefault != 0) {
        dirty0 = dirty0 or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty0 = dirty0 or (if (composer.changed(modifier)) 2048 else 1024)
    }
    // 0x6000 fills one slot as static without any comparison.
    var dirty = dirty0 or 0x6000
    val labelDefault = defaults and 0x20
    if (labelDefault != 0) {
        dirty = 0x36000 or dirty0
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changed(label)) 131072 else 65536)
    }
    // textSize is compared only when the caller did not fill its slot, and never when it is
    // defaulted, since its value is unknown until the theme is read.
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if ((defaults and 0x40) == 0 && composer.changed(textSize)) 1048576 else 524288)
    }
    val widthDefault = defaults and 0x80
    if (widthDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changed(fractionWidth)) 8388608 else 4194304)
    }
    val maxWidthDefault = defaults and 0x100
    if (maxWidthDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changed(maxWidth)) 67108864 else 33554432)
    }
    val enabledDefault = defaults and 0x200
    if (enabledDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changed(enabled)) 536870912 else 268435456)
    }
    var currentModifier = modifier
    var currentLabel = label
    var currentTextSize = textSize
    var currentFractionWidth = fractionWidth
    var currentMaxWidth = maxWidth
    var currentEnabled = enabled
    if (composer.shouldExecute((dirty and 0x12492493) != 306783378, dirty and 1)) {
        composer.startDefaults()
        // On a restart with valid defaults, the values carried by the restart scope are used and
        // none of the defaults below are recomputed.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            // The textSize slot is cleared even when skipping, because a defaulted text size came
            // from the theme and cannot be vouched for by the caller.
            if ((defaults and 0x40) != 0) {
                dirty = dirty and 0x380000.inv()
            }
        } else {
            if (modifierDefault != 0) {
                // The Modifier companion is the empty modifier chain, so a defaulted modifier adds
                // no behavior.
                currentModifier = Modifier
            }
            if (labelDefault != 0) {
                currentLabel = null
            }
            if ((defaults and 0x40) != 0) {
                currentTextSize = composer.consume(ThemeTextStyles.localTextStyle).textPrimary
                dirty = dirty and 0x380000.inv()
            }
            if (widthDefault != 0) {
                currentFractionWidth = 0f
            }
            if (maxWidthDefault != 0) {
                currentMaxWidth = null
            }
            if (enabledDefault != 0) {
                currentEnabled = true
            }
        }
        composer.endDefaults()
        // Both objects are rebuilt on every execution of the body; onFocusChanged reaches the
        // field only as an argument of the second one.
        val keyboardOptions = r1.z0_2(0, 3, 119)
        val keyboardActions = r1.y0_2(null, onFocusChanged, null, 47)
        // The shifted copies are used below to move three-bit slots to the callee's positions
        // without recomputing the comparisons.
        val shifted3 = dirty shr 3
        val shifted6 = dirty shr 6
        // In the second flags int, each mask picks one slot from dirty shr 6; for example
        // textSize's slot moves from bits 19 to 21 down to bits 13 to 15, and enabled's slot from
        // bits 28 to 30 down to bits 22 to 24.
        TabLayouts.numericStringField(
            value,
            onValueChange,
            currentModifier,
            false,
            currentLabel,
            null,
            keyboardOptions,
            keyboardActions,
            null,
            0,
            1,
            44,
            currentTextSize,
            currentFractionWidth,
            currentMaxWidth,
            currentEnabled,
            composer,
            0x6000000 or (dirty and 0xe) or (dirty and 0x70) or (shifted3 and 0x380) or (shifted3 and 0x1c00) or
                ((dirty shl 3) and 0x380000),
            (0xe000 and shifted6) or 0xd80 or (0x70000 and shifted6) or (0x380000 and shifted6) or
                (shifted6 and 0x1c00000)
        )
    } else {
        composer.skipToGroupEnd()
    }
    // As in NumericTextField, resolved values go into the restart scope so a restart keeps this
    // pass's defaults.
    composer.endRestartGroup()?.updateScope(
        NumericInputFieldScope(
            value,
            onValueChange,
            onFocusChanged,
            currentModifier,
            currentLabel,
            currentTextSize,
            currentFractionWidth,
            currentMaxWidth,
            currentEnabled,
            changed,
            defaults
        )
    )
}

/**
 * Wraps InputFields.valueInputField for a TextFieldValue, with trailing content from
 * TrailingIconContent built from clearable, enabled, value, isError, onClear, trailingIcon and
 * singleLine. Its change flags span three ints, each covering ten parameters in order, while the
 * single defaults mask numbers all parameters. On a defaults pass the caller's interactionSource
 * is replaced by a remembered one and minLines becomes 1 whatever was passed; omitted colors come
 * from the theme, and an omitted onClear becomes a remembered ResetValueAction built around
 * onValueChange.
 */
fun LabeledInputField(
    value: TextFieldValue,
    onValueChange: Function1<TextFieldValue, Unit>,
    modifier: Modifier?,
    enabled: Boolean,
    isError: Boolean,
    label: String?,
    placeholder: String?,
    supportingText: String?,
    maxWidth: Int?,
    trailingIcon: TrailingIcon?,
    singleLine: Boolean,
    visualTransformation: VisualTransformation?,
    keyboardOptions: r1.z0_2?,
    keyboardActions: r1.y0_2?,
    interactionSource: MutableInteractionSource?,
    minLines: Int,
    maxLines: Int,
    textColor: Long,
    containerColor: Long,
    labelColor: Long,
    clearable: Boolean,
    onClear: Function0<Unit>?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    changed2: Int,
    defaults: Int
) {
    // The three changed ints must stay in step with the restart scope, which passes them back
    // unchanged.
    composer.startRestartGroup(-356840718)
    var dirty0 = if ((changed and 6) == 0) (if (composer.changed(value)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty0 = dirty0 or (if (composer.changedInstance(onValueChange)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    // Bit 2 of defaults marks an omitted modifier; its slot becomes static (0x180) since the empty
    // Modifier default never changes.
    if (modifierDefault != 0) {
        dirty0 = dirty0 or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty0 = dirty0 or (if (composer.changed(modifier)) 256 else 128)
    }
    // 0xc00 marks one slot as static without comparing it.
    var dirty = dirty0 or 0xc00
    val enabledDefault = defaults and 0x10
    if (enabledDefault != 0) {
        dirty = dirty0 or 0x6c00
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(enabled)) 16384 else 8192)
    }
    val isErrorDefault = defaults and 0x20
    if (isErrorDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changed(isError)) 131072 else 65536)
    }
    val labelDefault = defaults and 0x40
    if (labelDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changed(label)) 1048576 else 524288)
    }
    val placeholderDefault = defaults and 0x80
    if (placeholderDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changed(placeholder)) 8388608 else 4194304)
    }
    val supportingTextDefault = defaults and 0x100
    if (supportingTextDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changed(supportingText)) 67108864 else 33554432)
    }
    val maxWidthDefault = defaults and 0x200
    if (maxWidthDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changed(maxWidth)) 536870912 else 268435456)
    }
    // In the second group the first slot is always marked static (6) without a comparison.
    var trailingFlags = changed1 or 6
    val trailingIconDefault = defaults and 0x800
    if (trailingIconDefault != 0) {
        trailingFlags = changed1 or 0x36
    } else if ((changed1 and 0x30) == 0) {
        trailingFlags = trailingFlags or (if (composer.changedInstance(trailingIcon)) 32 else 16)
    }
    // 0xd80 marks two slots of the second group as static without comparing them.
    var optionFlags = trailingFlags or 0xd80
    val singleLineDefault = defaults and 0x4000
    if (singleLineDefault != 0) {
        optionFlags = trailingFlags or 0x6d80
    } else if ((changed1 and 0x6000) == 0) {
        optionFlags = optionFlags or (if (composer.changed(singleLine)) 16384 else 8192)
    }
    val visualTransformationDefault = defaults and 0x8000
    if (visualTransformationDefault != 0) {
        optionFlags = optionFlags or 0x30000
    } else if ((changed1 and 0x30000) == 0) {
        optionFlags = optionFlags or (if (composer.changed(visualTransformation)) 131072 else 65536)
    }
    val keyboardOptionsDefault = defaults and 0x10000
    if (keyboardOptionsDefault != 0) {
        optionFlags = optionFlags or 0x180000
    } else if ((changed1 and 0x180000) == 0) {
        optionFlags = optionFlags or (if (composer.changed(keyboardOptions)) 1048576 else 524288)
    }
    val keyboardActionsDefault = defaults and 0x20000
    if (keyboardActionsDefault != 0) {
        optionFlags = optionFlags or 0xc00000
    } else if ((changed1 and 0xc00000) == 0) {
        optionFlags = optionFlags or (if (composer.changed(keyboardActions)) 8388608 else 4194304)
    }
    // The two top slots of the second group are fixed as static, so their values never cause a
    // rerun by themselves.
    val dirty1 = optionFlags or 0x36000000
    val maxLinesDefault = defaults and 0x100000
    // maxLines opens the third group: a defaulted maxLines is static (6), otherwise the caller's
    // slot is trusted or a comparison fills it.
    val lineFlags = (if (maxLinesDefault != 0) {
        changed2 or 6
    } else if ((changed2 and 6) == 0) {
        changed2 or (if (composer.changed(maxLines)) 4 else 2)
    } else {
        changed2
    }) or (if ((defaults and 0x200000) == 0 && composer.changed(textColor)) 32 else 16)
    val containerColorDefault = defaults and 0x400000
    val containerFlags = if (containerColorDefault != 0) {
        lineFlags or 0x180
    } else {
        lineFlags or (if (composer.changed(containerColor)) 256 else 128)
    }
    val colorFlags = containerFlags or (if ((defaults and 0x800000) == 0 && composer.changed(labelColor)) 2048 else 1024)
    var clearFlags = colorFlags or 0x6000
    val clearableDefault = defaults and 0x2000000
    if (clearableDefault != 0) {
        clearFlags = 0x36000 or colorFlags
    } else if ((changed2 and 0x30000) == 0) {
        clearFlags = clearFlags or (if (composer.changed(clearable)) 131072 else 65536)
    }
    // onClear is compared by instance only when the caller supplied it; the defaulted action is
    // remembered, so its slot is cleared after creation.
    var dirty2 = clearFlags or (if ((defaults and 0x4000000) == 0 && composer.changedInstance(onClear)) 1048576 else 524288)
    var currentModifier = modifier
    var currentEnabled = enabled
    var currentIsError = isError
    var currentLabel = label
    var currentPlaceholder = placeholder
    var currentSupportingText = supportingText
    var currentMaxWidth = maxWidth
    var currentTrailingIcon = trailingIcon
    var currentSingleLine = singleLine
    var currentVisualTransformation = visualTransformation
    var currentKeyboardOptions = keyboardOptions
    var currentKeyboardActions = keyboardActions
    var currentInteractionSource = interactionSource
    var currentMinLines = minLines
    var currentMaxLines = maxLines
    var currentTextColor = textColor
    var currentContainerColor = containerColor
    var currentLabelColor = labelColor
    var currentClearable = clearable
    var currentOnClear = onClear
    // Skipping requires every slot in all three groups to read same; the third group has only
    // seven slots, hence the shorter mask 0x92493 and pattern 599186.
    if (composer.shouldExecute(
            (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 ||
                (dirty2 and 0x92493) != 599186,
            dirty and 1
        )
    ) {
        composer.startDefaults()
        // When defaults are skipped, the slots of values derived here (theme colors and the
        // remembered onClear) are still cleared, so the callee treats them as uncertain rather
        // than trusting the caller's report.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            // 0x70 is the textColor slot, 0x1c00 the labelColor slot and 0x380000 the onClear slot
            // of the third group.
            if ((defaults and 0x200000) != 0) {
                dirty2 = dirty2 and 0x70.inv()
            }
            if ((defaults and 0x800000) != 0) {
                dirty2 = dirty2 and 0x1c00.inv()
            }
            if ((defaults and 0x4000000) != 0) {
                dirty2 = dirty2 and 0x380000.inv()
            }
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier
            }
            if (enabledDefault != 0) {
                currentEnabled = true
            }
            if (isErrorDefault != 0) {
                currentIsError = false
            }
            if (labelDefault != 0) {
                currentLabel = null
            }
            if (placeholderDefault != 0) {
                currentPlaceholder = null
            }
            if (supportingTextDefault != 0) {
                currentSupportingText = null
            }
            if (maxWidthDefault != 0) {
                currentMaxWidth = null
            }
            if (trailingIconDefault != 0) {
                currentTrailingIcon = null
            }
            if (singleLineDefault != 0) {
                currentSingleLine = false
            }
            if (visualTransformationDefault != 0) {
                currentVisualTransformation = VisualTransformation.None
            }
            if (keyboardOptionsDefault != 0) {
                currentKeyboardOptions = r1.z0_2.e
            }
            if (keyboardActionsDefault != 0) {
                currentKeyboardActions = r1.y0_2.d
            }
            // The remembered slot holds the interaction source between passes; when it is empty
            // the call below supplies the instance, which is then kept for later compositions.
            val rememberedSource = composer.rememberedValue()
            currentInteractionSource = (if (rememberedSource === Composer.Empty) {
                b8.u_2.h(composer)
            } else {
                rememberedSource
            }) as MutableInteractionSource
            if (maxLinesDefault != 0) {
                // Int.MAX_VALUE leaves the line count unbounded when maxLines is omitted.
                currentMaxLines = Int.MAX_VALUE
            }
            if ((defaults and 0x200000) != 0) {
                currentTextColor = composer.consume(ThemeTextStyles.localTextStyle).textPrimary
                dirty2 = dirty2 and 0x70.inv()
            }
            if (containerColorDefault != 0) {
                currentContainerColor = v2.r_2.f
            }
            if ((defaults and 0x800000) != 0) {
                currentLabelColor = composer.consume(ThemeTextStyles.localTextStyle).textSecondary
                dirty2 = dirty2 and 0x1c00.inv()
            }
            if (clearableDefault != 0) {
                currentClearable = true
            }
            // The clear action is rebuilt when onValueChange's slot reads different (32), so it
            // never calls a callback that has since been replaced.
            if ((defaults and 0x4000000) != 0) {
                val onValueChangeChanged = (dirty and 0x70) == 32
                var clearAction = composer.rememberedValue()
                if (onValueChangeChanged || clearAction === Composer.Empty) {
                    clearAction = ResetValueAction(0, onValueChange)
                    composer.updateRememberedValue(clearAction)
                }
                currentOnClear = clearAction as Function0<Unit>
                dirty2 = dirty2 and 0x380000.inv()
            }
            // minLines is set on every defaults pass, not only when its defaults bit is set.
            currentMinLines = 1
        }
        composer.endDefaults()
        // The trailing content is a tracked composable lambda, so changes to the captured clear,
        // error and icon values recompose just this lambda.
        val trailingContent = composableLambda(
            composer,
            1270473954,
            true,
            TrailingIconContent(
                currentClearable,
                currentEnabled,
                value,
                currentIsError,
                currentOnClear,
                currentTrailingIcon,
                currentSingleLine,
                0
            )
        )
        // Shifting by 6 moves each third-group slot two positions up, e.g. textColor's slot at
        // bits 4 to 6 (32) becomes bits 10 to 12 (2048), where the callee's flags expect it.
        val shiftedFlags = dirty2 shl 6
        // dirty and 0x7ffffffe drops bit 0 so the callee does not inherit this function's restart
        // flag; the first group is otherwise passed as is, and the second gains a static slot
        // (0x30).
        InputFields.valueInputField(
            value,
            onValueChange,
            currentModifier,
            currentEnabled,
            currentIsError,
            currentLabel,
            currentPlaceholder,
            currentSupportingText,
            currentMaxWidth,
            trailingContent,
            null,
            currentSingleLine,
            currentVisualTransformation,
            currentKeyboardOptions,
            currentKeyboardActions,
            currentInteractionSource,
            currentMinLines,
            currentMaxLines,
            0.0f,
            0.0f,
            currentTextColor,
            currentContainerColor,
            currentLabelColor,
            null,
            composer,
            dirty and 0x7ffffffe,
            (dirty1 and 0x380) or ((dirty1 and 0xe) or 0x30) or (dirty1 and 0x1c00) or (dirty1 and 0xe000) or
                (dirty1 and 0x70000) or (dirty1 and 0x380000) or (dirty1 and 0x1c00000) or (dirty1 and 0xe000000) or
                (dirty1 and 0x70000000),
            (dirty2 and 0xe) or (shiftedFlags and 0x1c00) or (shiftedFlags and 0xe000) or (shiftedFlags and 0x70000) or
                0x180000,
            6291456
        )
    } else {
        composer.skipToGroupEnd()
    }
    // The scope receives resolved values, including the remembered interaction source and clear
    // action, so a restart reproduces this pass.
    composer.endRestartGroup()?.updateScope(
        ContentScope3(
            value,
            onValueChange,
            currentModifier,
            currentEnabled,
            currentIsError,
            currentLabel,
            currentPlaceholder,
            currentSupportingText,
            currentMaxWidth,
            currentTrailingIcon,
            currentSingleLine,
            currentVisualTransformation,
            currentKeyboardOptions,
            currentKeyboardActions,
            currentInteractionSource,
            currentMinLines,
            currentMaxLines,
            currentTextColor,
            currentContainerColor,
            currentLabelColor,
            currentClearable,
            currentOnClear,
            changed,
            changed1,
            changed2,
            defaults
        )
    )
}

/**
 * Same structure as LabeledInputField but for a String value, adding leadingIcon and textAlignment
 * and rendering through InputFields.stringInputField. On a defaults pass keyboardActions,
 * labelColor and onClear are replaced whatever the caller passed: keyboardActions by a fixed
 * default, labelColor by the theme's textSecondary and onClear by a remembered ResetValueAction
 * built around onValueChange.
 */
fun LabeledInputFieldWithHint(
    value: String,
    onValueChange: Function1<String, Unit>,
    modifier: Modifier?,
    enabled: Boolean,
    isError: Boolean,
    label: String?,
    placeholder: String?,
    supportingText: String?,
    maxWidth: Int?,
    trailingIcon: TrailingIcon?,
    leadingIcon: Function2<Composer, Int, Unit>?,
    singleLine: Boolean,
    visualTransformation: VisualTransformation?,
    keyboardOptions: r1.z0_2?,
    keyboardActions: r1.y0_2?,
    interactionSource: MutableInteractionSource?,
    minLines: Int,
    maxLines: Int,
    textColor: Long,
    containerColor: Long,
    labelColor: Long,
    textAlignment: k4.m_2?,
    clearable: Boolean,
    onClear: Function0<Unit>?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    changed2: Int,
    defaults: Int
) {
    composer.startRestartGroup(-1134072609)
    var dirty0 = if ((changed and 6) == 0) (if (composer.changed(value)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty0 = dirty0 or (if (composer.changedInstance(onValueChange)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    if (modifierDefault != 0) {
        dirty0 = dirty0 or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty0 = dirty0 or (if (composer.changed(modifier)) 256 else 128)
    }
    var dirty = dirty0 or 0xc00
    val enabledDefault = defaults and 0x10
    if (enabledDefault != 0) {
        dirty = dirty0 or 0x6c00
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(enabled)) 16384 else 8192)
    }
    val isErrorDefault = defaults and 0x20
    if (isErrorDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changed(isError)) 131072 else 65536)
    }
    val labelDefault = defaults and 0x40
    if (labelDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changed(label)) 1048576 else 524288)
    }
    val placeholderDefault = defaults and 0x80
    if (placeholderDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changed(placeholder)) 8388608 else 4194304)
    }
    val supportingTextDefault = defaults and 0x100
    if (supportingTextDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changed(supportingText)) 67108864 else 33554432)
    }
    val maxWidthDefault = defaults and 0x200
    if (maxWidthDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changed(maxWidth)) 536870912 else 268435456)
    }
    var trailingFlags = changed1 or 6
    val trailingIconDefault = defaults and 0x800
    if (trailingIconDefault != 0) {
        trailingFlags = changed1 or 0x36
    } else if ((changed1 and 0x30) == 0) {
        trailingFlags = trailingFlags or (if (composer.changedInstance(trailingIcon)) 32 else 16)
    }
    // leadingIcon is a composable lambda, so it is compared by instance, and an omitted one counts
    // as static.
    val leadingIconDefault = defaults and 0x1000
    val leadingFlags = if (leadingIconDefault != 0) {
        trailingFlags or 0x180
    } else if ((changed1 and 0x180) == 0) {
        trailingFlags or (if (composer.changedInstance(leadingIcon)) 256 else 128)
    } else {
        trailingFlags
    }
    var optionFlags = leadingFlags or 0xc00
    val singleLineDefault = defaults and 0x4000
    if (singleLineDefault != 0) {
        optionFlags = leadingFlags or 0x6c00
    } else if ((changed1 and 0x6000) == 0) {
        optionFlags = optionFlags or (if (composer.changed(singleLine)) 16384 else 8192)
    }
    val visualTransformationDefault = defaults and 0x8000
    if (visualTransformationDefault != 0) {
        optionFlags = optionFlags or 0x30000
    } else if ((changed1 and 0x30000) == 0) {
        optionFlags = optionFlags or (if (composer.changed(visualTransformation)) 131072 else 65536)
    }
    val keyboardOptionsDefault = defaults and 0x10000
    if (keyboardOptionsDefault != 0) {
        optionFlags = optionFlags or 0x180000
    } else if ((changed1 and 0x180000) == 0) {
        optionFlags = optionFlags or (if (composer.changed(keyboardOptions)) 1048576 else 524288)
    }
    // 0x36c00000 marks the three top slots of the second group as static, covering keyboardActions
    // among others, without comparing them.
    val dirty1 = optionFlags or 0x36c00000
    val maxLinesDefault = defaults and 0x100000
    var dirty2 = if (maxLinesDefault != 0) {
        changed2 or 6
    } else if ((changed2 and 6) == 0) {
        changed2 or (if (composer.changed(maxLines)) 4 else 2)
    } else {
        changed2
    }
    if ((changed2 and 0x30) == 0) {
        dirty2 = dirty2 or (if ((defaults and 0x200000) == 0 && composer.changed(textColor)) 32 else 16)
    }
    val containerColorDefault = defaults and 0x400000
    if (containerColorDefault != 0) {
        dirty2 = dirty2 or 0x180
    } else if ((changed2 and 0x180) == 0) {
        dirty2 = dirty2 or (if (composer.changed(containerColor)) 256 else 128)
    }
    // 0x400 puts same into labelColor's slot without comparing it, since its value is always taken
    // from the theme on a defaults pass.
    if ((changed2 and 0xc00) == 0) {
        dirty2 = dirty2 or 0x400
    }
    val textAlignmentDefault = defaults and 0x1000000
    if (textAlignmentDefault != 0) {
        dirty2 = dirty2 or 0x6000
    } else if ((changed2 and 0x6000) == 0) {
        // textAlignment is compared through its ordinal, with -1 for null, so two equal entries
        // always count as unchanged.
        dirty2 = dirty2 or (if (composer.changed(textAlignment?.ordinal ?: -1)) 16384 else 8192)
    }
    val clearableDefault = defaults and 0x2000000
    if (clearableDefault != 0) {
        dirty2 = dirty2 or 0x30000
    } else if ((changed2 and 0x30000) == 0) {
        dirty2 = dirty2 or (if (composer.changed(clearable)) 131072 else 65536)
    }
    // 0x80000 marks onClear's slot as same without comparing it, because the used action is always
    // the remembered one.
    if ((changed2 and 0x180000) == 0) {
        dirty2 = dirty2 or 0x80000
    }
    var currentModifier = modifier
    var currentEnabled = enabled
    var currentIsError = isError
    var currentLabel = label
    var currentPlaceholder = placeholder
    var currentSupportingText = supportingText
    var currentMaxWidth = maxWidth
    var currentTrailingIcon = trailingIcon
    var currentLeadingIcon = leadingIcon
    var currentSingleLine = singleLine
    var currentVisualTransformation = visualTransformation
    var currentKeyboardOptions = keyboardOptions
    var currentKeyboardActions = keyboardActions
    var currentInteractionSource = interactionSource
    var currentMinLines = minLines
    var currentMaxLines = maxLines
    var currentTextColor = textColor
    var currentContainerColor = containerColor
    var currentLabelColor = labelColor
    var currentTextAlignment = textAlignment
    var currentClearable = clearable
    var currentOnClear = onClear
    if (composer.shouldExecute(
            (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 ||
                (dirty2 and 0x92493) != 599186,
            dirty and 1
        )
    ) {
        composer.startDefaults()
        val colorFlags: Int
        // Restart with valid defaults: the scope's values are reused and only the flag clean-up
        // below runs.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            // 0x381c00 clears the labelColor slot (bits 10 to 12) and the onClear slot (bits 19 to
            // 21) on every pass, while textColor's slot (0x70) is cleared only when it was
            // defaulted.
            colorFlags = (if ((defaults and 0x200000) != 0) dirty2 and 0x70.inv() else dirty2) and 0x381c00.inv()
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier
            }
            if (enabledDefault != 0) {
                currentEnabled = true
            }
            if (isErrorDefault != 0) {
                currentIsError = false
            }
            if (labelDefault != 0) {
                currentLabel = null
            }
            if (placeholderDefault != 0) {
                currentPlaceholder = null
            }
            if (supportingTextDefault != 0) {
                currentSupportingText = null
            }
            if (maxWidthDefault != 0) {
                currentMaxWidth = null
            }
            if (trailingIconDefault != 0) {
                currentTrailingIcon = null
            }
            if (leadingIconDefault != 0) {
                currentLeadingIcon = null
            }
            if (singleLineDefault != 0) {
                currentSingleLine = false
            }
            if (visualTransformationDefault != 0) {
                currentVisualTransformation = VisualTransformation.None
            }
            if (keyboardOptionsDefault != 0) {
                currentKeyboardOptions = r1.z0_2.e
            }
            // Replaced unconditionally, so a caller's keyboardActions never reaches the field on a
            // pass that resolves defaults.
            currentKeyboardActions = r1.y0_2.d
            val rememberedSource = composer.rememberedValue()
            currentInteractionSource = (if (rememberedSource === Composer.Empty) {
                b8.u_2.h(composer)
            } else {
                rememberedSource
            }) as MutableInteractionSource
            if (maxLinesDefault != 0) {
                currentMaxLines = Int.MAX_VALUE
            }
            if ((defaults and 0x200000) != 0) {
                currentTextColor = composer.consume(ThemeTextStyles.localTextStyle).textPrimary
                dirty2 = dirty2 and 0x70.inv()
            }
            if (containerColorDefault != 0) {
                currentContainerColor = v2.r_2.f
            }
            // Read from the theme unconditionally, regardless of whether labelColor was passed.
            currentLabelColor = composer.consume(ThemeTextStyles.localTextStyle).textSecondary
            if (textAlignmentDefault != 0) {
                currentTextAlignment = null
            }
            if (clearableDefault != 0) {
                currentClearable = true
            }
            // As in LabeledInputField, the action is rebuilt when onValueChange's slot reads
            // different (32); here it is used even when onClear was supplied.
            val onValueChangeChanged = (dirty and 0x70) == 32
            var clearAction = composer.rememberedValue()
            if (onValueChangeChanged || clearAction === Composer.Empty) {
                clearAction = ResetValueAction(1, onValueChange)
                composer.updateRememberedValue(clearAction)
            }
            currentOnClear = clearAction as Function0<Unit>
            colorFlags = dirty2 and 0x381c00.inv()
            currentMinLines = 1
        }
        composer.endDefaults()
        val trailingContent = composableLambda(
            composer,
            -2129185073,
            true,
            TrailingIconContent(
                currentClearable,
                currentEnabled,
                value,
                currentIsError,
                currentOnClear,
                currentTrailingIcon,
                currentSingleLine,
                1
            )
        )
        // The cleaned colorFlags, not dirty2, are shifted, so the cleared color and onClear slots
        // reach the callee as uncertain.
        val shiftedFlags = colorFlags shl 6
        // Unlike valueInputField, no defaults mask is passed, so every argument given here is used
        // as is by the callee.
        InputFields.stringInputField(
            value,
            onValueChange,
            currentModifier,
            currentEnabled,
            currentIsError,
            currentLabel,
            currentPlaceholder,
            currentSupportingText,
            currentMaxWidth,
            trailingContent,
            currentLeadingIcon,
            currentSingleLine,
            currentVisualTransformation,
            currentKeyboardOptions,
            currentKeyboardActions,
            currentInteractionSource,
            currentMinLines,
            currentMaxLines,
            0.0f,
            0.0f,
            currentTextColor,
            currentContainerColor,
            currentLabelColor,
            currentTextAlignment,
            composer,
            dirty and 0x7ffffffe,
            (dirty1 and 0xe) or 0x30 or (dirty1 and 0x380) or (dirty1 and 0x1c00) or (dirty1 and 0xe000) or
                (dirty1 and 0x70000) or (dirty1 and 0x380000) or (dirty1 and 0x1c00000) or (dirty1 and 0xe000000) or
                (dirty1 and 0x70000000),
            (shiftedFlags and 0x1c00) or (colorFlags and 0xe) or (shiftedFlags and 0xe000) or (shiftedFlags and 0x380000)
        )
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope(
        ContentScope2(
            value,
            onValueChange,
            currentModifier,
            currentEnabled,
            currentIsError,
            currentLabel,
            currentPlaceholder,
            currentSupportingText,
            currentMaxWidth,
            currentTrailingIcon,
            currentLeadingIcon,
            currentSingleLine,
            currentVisualTransformation,
            currentKeyboardOptions,
            currentKeyboardActions,
            currentInteractionSource,
            currentMinLines,
            currentMaxLines,
            currentTextColor,
            currentContainerColor,
            currentLabelColor,
            currentTextAlignment,
            currentClearable,
            currentOnClear,
            changed,
            changed1,
            changed2,
            defaults
        )
    )
}

/**
 * Draws the clear drawable at the given size with the theme's iconTint, clickable with onClick, on
 * top of the modifier returned by LayoutUtils.rtlAwareModifier. Skips when neither size nor
 * onClick changed.
 */
fun ClearIconButton(size: Float, onClick: Function0<Unit>, composer: Composer, changed: Int) {
    composer.startRestartGroup(-288916708)
    val dirty = (if (composer.changed(size)) 4 else 2) or changed or (if (composer.changedInstance(onClick)) 32 else 16)
    // 0x13 checks bit 0 and the low bit of the two slots; 18 means both read same.
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val iconModifier = androidx.compose.foundation.layout.d_2.l(LayoutUtils.rtlAwareModifier(composer), size)
            .clickable(onClick = onClick)
        // 48 marks the second slot, the literal content description, as static, so only the
        // painter's slot is left to the callee to check.
        z1.z1_2.a(
            DrawableResources.painter(R.drawable.ic_clear_button_24, 0, composer),
            "clear icon",
            iconModifier,
            composer.consume(ThemeTextStyles.localTextStyle).iconTint,
            composer,
            48,
            0
        )
    } else {
        composer.skipToGroupEnd()
    }
    // The last constructor argument distinguishes this call from WarningIconButton's, which passes
    // 1.
    composer.endRestartGroup()?.updateScope(ComponentHolder(size, onClick, changed, 0))
}

/**
 * Draws the warning drawable at the given size with the theme's errorTint; clicks run an
 * ErrorHolder(23) remembered once for this call site, while the onClick parameter only reaches the
 * restart scope when the body is skipped.
 */
fun WarningIconButton(size: Float, onClick: Function0<Unit>, composer: Composer, changed: Int) {
    composer.startRestartGroup(866273306)
    // onClick's slot is fixed as static (0x30), so a new onClick never causes a rerun.
    val dirty = (if (composer.changed(size)) 4 else 2) or changed or 0x30
    val currentOnClick: Function0<Unit>
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        // Created only on the first composition and kept afterwards; no input makes it rebuild.
        var remembered = composer.rememberedValue()
        if (remembered === Composer.Empty) {
            remembered = ErrorHolder(23)
            composer.updateRememberedValue(remembered)
        }
        currentOnClick = remembered as Function0<Unit>
        val iconModifier = androidx.compose.foundation.layout.d_2.l(Modifier, size)
            .clickable(onClick = currentOnClick)
        z1.z1_2.a(
            DrawableResources.painter(R.drawable.ic_warning_error_24, 0, composer),
            "error icon",
            iconModifier,
            composer.consume(ThemeTextStyles.localTextStyle).errorTint,
            composer,
            48,
            0
        )
    } else {
        composer.skipToGroupEnd()
        // When skipped, the passed onClick goes to the restart scope; when executed, the
        // remembered action does.
        currentOnClick = onClick
    }
    composer.endRestartGroup()?.updateScope(ComponentHolder(size, currentOnClick, changed, 1))
}

/**
 * Cleans a decimal entry: keeps digits, one leading minus, one separator and meaningful zeros,
 * repairs the cursor, prefixes a bare separator with 0, clamps against min and max, and finally
 * cuts fraction digits beyond maxFractionDigits. Example with maxFractionDigits 1 and no bounds:
 * "007.50" loses both leading zeros, giving "7.50", no separator starts the text, clamping leaves
 * it alone, and the two fraction digits exceed the limit by one, so the result is "7.5".
 */
fun limitIntegerAndFraction(
    value: TextFieldValue,
    maxFractionDigits: Int,
    min: BigDecimal?,
    max: BigDecimal?
): TextFieldValue {
    // A composition covering only the first character is left untouched.
    val composition = value.composition
    // Returning early leaves such input, typically mid-entry from an input method, completely
    // unfiltered.
    if (composition != null && composition.start == 0 && composition.end == 1) {
        return value
    }
    val str = value.text
    val builder = StringBuilder()
    var signAllowed = true
    var hasContent = false
    var hasSeparator = false
    // Keeps digits, one leading minus sign and one decimal separator; a leading zero
    // survives only at the end or right before a separator.
    str.asIterable().forEachIndexed { index, c ->
        if (Character.isDigit(c)) {
            // A zero counts as content only when it is kept; "-05" therefore drops the zero and
            // becomes "-5", while "0" alone or "0." keeps it.
            if (c == '0' && !hasContent) {
                val next = str.getOrNull(index + 1)
                // Either separator form counts, so "0," is kept under a locale using a comma as
                // its separator.
                if (next == null || isDecimalSeparator(next)) {
                    builder.append(c)
                    hasContent = true
                }
            } else {
                builder.append(c)
                hasContent = true
                // After the first non-zero digit a minus sign is no longer accepted, so "5-3"
                // becomes "53".
                signAllowed = false
            }
        } else if (isMinusSign(c) && signAllowed) {
            builder.append(c)
            signAllowed = false
        } else if (isDecimalSeparator(c) && !hasSeparator) {
            builder.append(c)
            hasContent = true
            hasSeparator = true
            signAllowed = false
        }
    }
    // The cursor is recomputed against this text because characters were only removed, which is
    // what adjustCursorOffset expects.
    val sanitizedText = builder.toString()
    val textFieldValue = value.copy(text = sanitizedText, selection = adjustCursorOffset(value, sanitizedText))
    var selection = textFieldValue.selection
    var str2Replace = textFieldValue.text
    // The separator may sit first or right after a minus sign: ".5" becomes "0.5" and "-.5"
    // becomes "-0.5".
    val first = textFieldValue.text.firstOrNull()
    var separator: Char? = if (first != null && isMinusSign(first)) {
        str2Replace.getOrNull(1)
    } else {
        str2Replace.firstOrNull()
    }
    if (separator == null || !isDecimalSeparator(separator)) {
        separator = null
    }
    // A separator at the start gets a leading zero.
    if (separator != null) {
        // replace rewrites every occurrence, but after filtering the separator appears at most
        // once.
        str2Replace = str2Replace.replace(separator.toString(), "0$separator", false)
    }
    if (separator != null) {
        // The inserted zero sits before the cursor, so a collapsed cursor at 1 in ".|5" moves to 2
        // in "0.|5"; a selection collapses to start plus one.
        val cursor = selection.start + 1
        selection = TextRange(cursor, cursor)
    }
    // Clamping happens before fraction trimming, so a clamped bound such as "10.125" is itself
    // trimmed, to "10.12" when two fraction digits are allowed.
    var textFieldValueA = clampToRange(textFieldValue.copy(text = str2Replace, selection = selection), min, max)
    val str5 = textFieldValueA.text
    // Either separator form is searched, while clampToRange only parses '.', so text with a locale
    // comma skips clamping but is still trimmed here.
    val fractionSeparator = str5.firstOrNull { isDecimalSeparator(it) }
    if (fractionSeparator != null) {
        val fractionLength = str5.substringAfter(fractionSeparator, "").length
        if (fractionLength > maxFractionDigits) {
            // dropLast removes characters from the end only, and the selection is left as it was;
            // a value of exactly maxFractionDigits digits is untouched.
            textFieldValueA = textFieldValueA.copy(
                text = str5.dropLast((fractionLength - maxFractionDigits).coerceAtLeast(0))
            )
        }
    }
    return textFieldValueA
}

/**
 * Calls limitIntegerAndFraction with max always null; bit 1 of defaults forces 2 fraction digits,
 * and bit 2 removes the zero lower bound. With defaults 1, "-3" is clamped to min 0 and returns
 * "0" with the cursor at the end.
 */
fun limitIntegerDigits(
    value: TextFieldValue,
    maxFractionDigits: Int,
    defaults: Int
): TextFieldValue {
    val zero = BigDecimal.ZERO
    return limitIntegerAndFraction(
        value,
        if ((defaults and 1) != 0) 2 else maxFractionDigits,
        if ((defaults and 2) != 0) null else zero,
        null
    )
}

/**
 * Integer-only variant of limitIntegerAndFraction: separators are discarded, so "1.5" becomes "15"
 * and "0012" becomes "12". The bounds are rounded to whole numbers HALF_UP before clamping, so max
 * 9.5 clamps to 10 and min 2.4 to 2.
 */
fun sanitizeNumericText(
    value: TextFieldValue,
    min: BigDecimal?,
    max: BigDecimal?
): TextFieldValue {
    val composition = value.composition
    if (composition != null && composition.start == 0 && composition.end == 1) {
        return value
    }
    val str = value.text
    val builder = StringBuilder()
    var signAllowed = true
    var hasContent = false
    // Keeps digits and one leading minus sign; a leading zero survives only at the end.
    str.asIterable().forEachIndexed { index, c ->
        if (Character.isDigit(c)) {
            if (c == '0' && !hasContent) {
                // A zero is kept only as the last character, so "0" survives but "05" becomes "5".
                if (str.getOrNull(index + 1) == null) {
                    builder.append(c)
                    hasContent = true
                }
            } else {
                builder.append(c)
                hasContent = true
                signAllowed = false
            }
        } else if (isMinusSign(c) && signAllowed) {
            builder.append(c)
            signAllowed = false
        }
    }
    val sanitizedText = builder.toString()
    // Unlike the decimal variant there is no separator to prefix and no fraction to trim, so
    // clamping gives the final result.
    return clampToRange(
        value.copy(text = sanitizedText, selection = adjustCursorOffset(value, sanitizedText)),
        min?.setScale(0, RoundingMode.HALF_UP),
        max?.setScale(0, RoundingMode.HALF_UP)
    )
}

/**
 * DecimalFormatSymbols.getInstance() reads the default locale on each call, so a locale change
 * takes effect on the next character checked.
 */
fun isMinusSign(c: Char): Boolean {
    if (c != '-' && c != DecimalFormatSymbols.getInstance().minusSign) {
        return false
    }
    return true
}

/**
 * Accepts '.' as well as the default locale's separator, so both "1.5" and "1,5" pass the filter
 * under a comma locale.
 */
fun isDecimalSeparator(c: Char): Boolean {
    if (c != '.' && c != DecimalFormatSymbols.getInstance().decimalSeparator) {
        return false
    }
    return true
}

/**
 * Returns the input untouched when its text does not parse as a BigDecimal ("-" or "1,5") or lies
 * within the bounds. Out of range, it returns a fresh value holding the bound's plain string with
 * the cursor at its end and any composition dropped; max is checked first, so if min exceeds max,
 * a value above max still gets max.
 */
fun clampToRange(
    value: TextFieldValue,
    min: BigDecimal?,
    max: BigDecimal?
): TextFieldValue {
    // Any parse failure, not only a NumberFormatException, is treated as no number.
    val bigIntegerOrNull = try {
        BigDecimal(value.text)
    } catch (th: Throwable) {
        null
    }
    if (bigIntegerOrNull != null) {
        // compareTo ignores scale, so "10.0" against max 10 counts as equal and is not replaced.
        if (max != null && bigIntegerOrNull.compareTo(max) > 0) {
            val str2 = max.toPlainString()
            return TextFieldValue(str2, TextRange(str2.length, str2.length))
        }
        // Below-range input such as "-3" with min 0 becomes "0"; min.toPlainString keeps its
        // scale, so min 0.00 yields "0.00".
        if (min != null && bigIntegerOrNull.compareTo(min) < 0) {
            val str3 = min.toPlainString()
            return TextFieldValue(str3, TextRange(str3.length, str3.length))
        }
    }
    return value
}

// Moves a collapsed cursor back by the number of characters removed before it.
fun adjustCursorOffset(value: TextFieldValue, str: String): TextRange {
    val selection = value.selection
    // Only a collapsed cursor is moved; a range selection is returned unchanged even if the text
    // shrank.
    if (selection.collapsed) {
        var removed = 0
        for (i in 0 until selection.start) {
            val original = value.text[i]
            // Each mismatch between an original character and the sanitized character at the
            // shifted index counts as one removal; for "a12" with the cursor at 3 and sanitized
            // "12", only 'a' mismatches, so the cursor moves to 2. The loop stops once the
            // sanitized text runs out.
            val current = str.getOrNull(i - removed) ?: break
            if (original != current) {
                removed++
            }
        }
        val cursor = selection.start - removed
        return TextRange(cursor, cursor)
    }
    return selection
}

/**
 * Looks up the R.plurals.lots string through StringResources.pluralString, using the integer part
 * of bigDecimal as the quantity and remembering it until bigDecimal changes. Negative amounts give
 * negative quantities, and an integer part beyond the Int range keeps only its low 32 bits.
 */
fun lotsCountText(bigDecimal: BigDecimal, composer: Composer): String {
    // changed is called on every pass to keep the slot order stable, even when the value is then
    // ignored.
    val changed = composer.changed(bigDecimal)
    var lastDigit = composer.rememberedValue()
    if (changed || lastDigit === Composer.Empty) {
        // The plural form is chosen by the integer part of the amount, so 1.50 gives 1 and 21 gives 21.
        lastDigit = bigDecimal.toBigInteger().toInt()
        composer.updateRememberedValue(lastDigit)
    }
    return StringResources.pluralString(R.plurals.lots, (lastDigit as Number).toInt(), composer)
}

/**
 * Returns a remembered StyledText of str with the theme's body style and textHint color, rebuilt
 * when str, the style or the color changes.
 */
fun rememberFieldState(str: String, composer: Composer, changed: Int): StyledText {
    val textStyle = composer.consume(ThemeTypographyLocals.localTypography).body
    val color = composer.consume(ThemeTextStyles.localTextStyle).textHint
    // (changed and 0xe) xor 6 is above 4 only for an uncertain (0) or unstable (8) slot, so str is
    // compared only then; a slot of 4 counts as changed without comparing. The non-short-circuit
    // or makes both theme comparisons always run, keeping the composer's slot sequence the same on
    // every pass.
    val invalid = ((((changed and 0xe) xor 6) > 4 && composer.changed(str)) || (changed and 6) == 4) or
        composer.changed(textStyle) or composer.changed(color)
    var styledText = composer.rememberedValue()
    if (invalid || styledText === Composer.Empty) {
        styledText = StyledText(str, textStyle, color)
        composer.updateRememberedValue(styledText)
    }
    return styledText as StyledText
}

/**
 * Any unparsable text, such as "-" or a locale comma like "1,5", yields BigDecimal.ZERO rather
 * than an error, so callers cannot tell it apart from a typed zero.
 */
fun parseDecimalOrZero(value: TextFieldValue): BigDecimal {
    val bDVar = try {
        BigDecimal(value.text)
    } catch (th: Throwable) {
        null
    }
    return bDVar ?: BigDecimal.ZERO
}

/**
 * toPlainString never uses exponent notation, so BigDecimal 1E+3 becomes "1000" with the cursor at
 * 4, the end of the text.
 */
fun toTextFieldValue(bigDecimal: BigDecimal): TextFieldValue {
    val str = bigDecimal.toPlainString()
    val length = bigDecimal.toPlainString().length
    return TextFieldValue(str, TextRange(length, length))
}
