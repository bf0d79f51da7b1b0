/*
 * Renders the form's field models as Compose UI: checkbox cards, a date selector, an attachment
 * selector, text and password inputs, annotated hint text and a numbered step title. Field
 * composables work out error state with hasError and the field's error and hint, then report edits
 * through the callback they receive, so the caller owns every field value. Shared helpers
 * (drawFieldText, drawAnnotatedText, drawChecklist, drawIconButton, drawCaption) draw the text
 * beside or below fields. Dialog, visibility, generated-password and copy-feedback state lives in
 * remember inside each composable and is lost when it leaves composition. The password path runs
 * drawCardField into drawPasswordSection, and the attachment path runs drawPasswordField through
 * drawContextualField.
 */
package ui.state2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import attachments.LocalAttachmentLoader
import com.litefinance.cabinet.R
import datepicker.showDateField
import fields.SelectField
import fields.TextFieldLayout
import filepicker.AttachmentSourceSheet
import app.form3.DateFormatter
import filepicker.LocalDateFormatter
import form.Alignment as FormAlignment
import app.form3.CheckboxField
import app.form3.Counterparty
import app.form3.DatePickerField
import app.form3.DateValue
import app.form3.ErrorRule
import app.form3.FileField
import app.form3.InputField
import form.InputKind
import app.form3.NumericRule
import app.form3.PasswordField
import app.form3.PasswordGenerator
import form.PasswordMode
import app.form3.RequiredRule
import app.form3.Span
import form.Text as FormText
import app.form3.TextSource
import java.security.SecureRandom
import java.time.LocalDate
import kotlinx.coroutines.launch
import overlay.LocalSheetController
import sheets.SheetSpec
import app.ui.theme.FontFamilies
import app.ui.theme.ThemeTextStyles
import utils.cardBackground
import utils.randomKey
import utils.supportingText
import validation.hasError
import validation.requiredRules
import widgets.BodyText
import widgets.FixedSpacer
import widgets.FixedWidthSpacer
import widgets.FormCheckbox
import widgets.StepProgressBar
import widgets.TitleWithSubtitle
import widgets.ToggleIconButton

/**
 * Draws a checkbox card with the hint above it for a Leading position or below it for Trailing. An
 * empty hint is skipped in either position, and any other position shows no hint at all.
 */
@Composable
fun drawItemWithAffix(field: CheckboxField, onClick: () -> Unit, modifier: Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Center) {
        val hint = field.hint
        if (hint.position == FormAlignment.Leading && hint.value.length != 0) {
            drawAnnotatedText(hint)
            FixedSpacer(8.dp)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .cardBackground(ThemeTextStyles.localTextStyle.current.surface, RoundedCornerShape(16.dp))
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The box's error flag comes from hasError alone, so it can be in error state even
            // when no message text is found below.
            FormCheckbox(field.checked, Modifier, true, hasError(field), onClick)
            BodyText(field.label, Modifier, FontFamilies.typography.current.bodyMedium)
        }
        val error = field.error
        // An explicit error text wins over the first error rule of an invalid field
        val errorText = if (error is TextSource) {
            error.text
        } else if (hasError(field)) {
            // firstOrNull means an invalid field with no ErrorRule shows no text, and with several
            // ErrorRules only the first in list order is shown.
            field.rules.filterIsInstance<ErrorRule>().firstOrNull()?.message
        } else {
            null
        }
        if (errorText != null) {
            Text(
                text = errorText,
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                color = ThemeTextStyles.localTextStyle.current.error,
                style = FontFamilies.typography.current.caption
            )
        }
        if (hint.position == FormAlignment.Trailing && hint.value.length != 0) {
            FixedSpacer(8.dp)
            drawAnnotatedText(hint)
        }
    }
}

/**
 * Shows the label and the current selection in a clickable SelectField. A click opens the date
 * dialog, and only the last callback passed to showDateField reports a date, so browsing and
 * dismissing leave the field unchanged.
 */
@Composable
fun drawDateField(field: DatePickerField, onDateChange: (LocalDate) -> Unit, modifier: Modifier) {
    val selection = field.selection
    // Keyed on selection, so when the caller supplies a new selection the flag is recreated as
    // false and the dialog closes.
    val isOpen = remember(selection) { mutableStateOf(false) }
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = field.label,
            modifier = Modifier.padding(start = 16.dp),
            color = ThemeTextStyles.localTextStyle.current.textPrimary,
            style = FontFamilies.typography.current.body
        )
        SelectField(
            { DateValueText(selection) },
            Modifier.clickable { isOpen.value = true },
            hasError(field),
            { DateFieldIcon() }
        )
        // Error text replaces the hint when field.error is a TextSource.
        drawFieldText(field.error, field.hint)
    }
    if (isOpen.value) {
        // Picker starts from the chosen date, or today when nothing is chosen yet
        val selectedDate = remember(isOpen.value, selection) {
            mutableStateOf(if (selection is DateValue) selection.date else LocalDate.now())
        }
        showDateField(
            selectedDate.value,
            { selectedDate.value = it },
            { isOpen.value = false },
            {
                // Reads the draft state, so the reported date is the last one the dialog sent
                // through the second callback.
                onDateChange(selectedDate.value)
                isOpen.value = false
            }
        )
    }
}

/**
 * Draws an attachment field. A click shows a sheet offering photo, image and document sources
 * through the picker from LocalDateFormatter, and drawContextualField passes the results to
 * onValueChange.
 */
@Composable
fun drawPasswordField(field: FileField, onValueChange: (String) -> Unit, modifier: Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Center) {
        val picker = LocalDateFormatter.current
        val sheetController = LocalSheetController.current
        // Identifies this field's requests to the shared picker
        val requestKey = remember { randomKey() }
        // Rebuilt only when the picker changes. requestKey stays stable while this composable
        // remains, so the sheet's three actions and the listener in drawContextualField always use
        // the same key.
        val sourceSheet = remember(picker) {
            SheetSpec(true) {
                AttachmentSourceSheet(
                    { picker.takePhoto(requestKey) },
                    { picker.pickImage(requestKey) },
                    { picker.pickDocument(requestKey, field) }
                )
            }
        }
        // Emits no layout, only the effect that listens for results of requests made with
        // requestKey.
        drawContextualField(picker, requestKey, onValueChange)
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                text = field.label,
                modifier = Modifier.padding(start = 16.dp),
                color = ThemeTextStyles.localTextStyle.current.textPrimary,
                style = FontFamilies.typography.current.body
            )
            val interactionSource = remember { MutableInteractionSource() }
            SelectField(
                { FileFieldValue(field) },
                Modifier.clickable(interactionSource, ripple(bounded = false, radius = 36.dp)) {
                    sheetController.show(sourceSheet)
                },
                hasError(field),
                { FileFieldAction(field, onValueChange) }
            )
            drawFieldText(field.error, field.hint)
        }
    }
}

/**
 * A TextSource value is shown as an error in the error colour. Any other Counterparty falls back
 * to the hint in the secondary colour. Only the hint's plain value is used here; its spans and
 * links are ignored.
 */
@Composable
fun drawFieldText(value: Counterparty, text: FormText) {
    if (value is TextSource) {
        Text(
            text = value.text,
            modifier = Modifier.fillMaxWidth(),
            color = ThemeTextStyles.localTextStyle.current.error,
            style = FontFamilies.typography.current.footnote
        )
    } else {
        Text(
            text = text.value,
            modifier = Modifier.fillMaxWidth(),
            color = ThemeTextStyles.localTextStyle.current.textSecondary,
            style = FontFamilies.typography.current.footnote
        )
    }
}

/**
 * With a Span, the title is the numberedTitle string formatted with step and stepCount, followed
 * by a progress bar. With null, the title is empty and no bar is drawn. onClick and onLongClick
 * are composed in TitleWithSubtitle's navigation icon and actions slots.
 */
@Composable
fun drawNumberedTitle(
    title: Span?,
    modifier: Modifier,
    onClick: @Composable () -> Unit,
    onLongClick: @Composable () -> Unit
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // For example, step 2 and stepCount 5 format the string with 2 and 5, and StepProgressBar
        // receives 5 then 2.
        val text = if (title == null) null else stringResource(R.string.numberedTitle, title.step, title.stepCount)
        TitleWithSubtitle(text ?: "", navigationIcon = onClick, actions = onLongClick)
        if (title != null) {
            StepProgressBar(
                title.stepCount,
                title.step,
                Modifier.padding(horizontal = 16.dp, vertical = 7.dp).fillMaxWidth()
            )
        }
    }
}

/**
 * Builds an AnnotatedString from the text's value, its style spans and its URL links, then draws
 * it inset 16 dp horizontally in the caption style.
 */
@Composable
fun drawAnnotatedText(text: FormText, modifier: Modifier = Modifier) {
    val linkStyles = TextLinkStyles(
        SpanStyle(color = ThemeTextStyles.localTextStyle.current.accent, textDecoration = TextDecoration.Underline)
    )
    val annotated = remember(text, linkStyles) {
        buildAnnotatedString {
            val value = text.value
            append(value)
            // Span styles follow android.graphics.Typeface: 1 bold, 2 italic, 3 bold italic
            for (span in text.spans) {
                // Any other style number, including 0, adds an empty SpanStyle, which leaves the
                // range unchanged.
                val style = when (span.styleSpan.style) {
                    1 -> SpanStyle(fontWeight = FontWeight.Bold)
                    2 -> SpanStyle(fontStyle = FontStyle.Italic)
                    3 -> SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
                    else -> SpanStyle()
                }
                // Both ends are clamped to the text. For a value of length 10, a span of 8 to 15
                // becomes 8 to 10, and a start of -2 becomes 0.
                addStyle(style, span.start.coerceIn(0, value.length), span.end.coerceIn(0, value.length))
            }
            for (link in text.links) {
                // Each link becomes a Url annotation drawn with accent colour and underline. A tap
                // opens it through Compose's URI handler, and its ends are clamped the same way as
                // the spans.
                addLink(
                    LinkAnnotation.Url(link.url, linkStyles),
                    link.start.coerceIn(0, value.length),
                    link.end.coerceIn(0, value.length)
                )
            }
        }
    }
    Text(
        text = annotated,
        modifier = modifier.padding(horizontal = 16.dp),
        color = ThemeTextStyles.localTextStyle.current.textPrimary,
        style = FontFamilies.typography.current.caption
    )
}

/**
 * Draws a single-line text input whose keyboard, text direction and clear button depend on the
 * field's kind. A rule checklist is drawn below when showHint is set.
 */
@Composable
fun drawTextInputField(field: InputField, onValueChange: (String) -> Unit, modifier: Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Center) {
        val kind = field.kind
        // Every keystroke passes through field.format before reaching onValueChange, so the caller
        // always receives the formatted string. The field key makes a new field instance get a
        // lambda calling its own format.
        val onChange: (String) -> Unit = remember(onValueChange, field) {
            { value -> onValueChange(field.format(value)) }
        }
        // Phone gets the phone keyboard. Every other kind gets the number keyboard when any rule
        // is a NumericRule or the kind is PurseNumber, otherwise text; for example, Login with a
        // NumericRule gets Number.
        val keyboardOptions = when (kind) {
            InputKind.Phone -> KeyboardOptions(keyboardType = KeyboardType.Phone)
            else -> {
                val numeric = field.rules.any { it is NumericRule } || kind == InputKind.PurseNumber
                KeyboardOptions.Default.copy(keyboardType = if (numeric) KeyboardType.Number else KeyboardType.Text)
            }
        }
        // Account identifiers are always typed left to right
        val layoutDirection = if (
            kind == InputKind.Email || kind == InputKind.Login || kind == InputKind.Phone || kind == InputKind.PurseNumber
        ) LayoutDirection.Ltr else null
        // The clear button is hidden only for the LowDorvaRel kind.
        TextFieldLayout(
            value = field.value,
            onValueChange = onChange,
            label = field.label,
            supportingText = supportingText(field),
            maxLength = field.maxLength,
            isError = hasError(field),
            keyboardOptions = keyboardOptions,
            containerColor = ThemeTextStyles.localTextStyle.current.surface,
            layoutDirection = layoutDirection,
            showClearButton = kind != InputKind.LowDorvaRel
        )
        // The checklist re-checks each required rule against the current value on every change.
        if (field.showHint) {
            FixedSpacer(8.dp)
            drawChecklist(field.value, requiredRules(field))
        }
    }
}

/**
 * The whole row is one clickable with the button role. The icon has a null description, so the
 * text is what accessibility services read. The text takes the remaining width and wraps beside
 * the fixed 24 dp icon.
 */
@Composable
fun drawIconButton(description: String, iconRes: Int, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(role = Role.Button, onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = ThemeTextStyles.localTextStyle.current.accent
        )
        Text(
            text = description,
            modifier = Modifier.weight(1.0f),
            color = ThemeTextStyles.localTextStyle.current.accent,
            style = FontFamilies.typography.current.body
        )
    }
}

/**
 * Draws a password input with a visibility toggle and an optional rule checklist. For
 * PasswordMode.New, with a generator and a SecureRandom available, it adds the generator section.
 * It tracks which password was generated so the copy actions appear only while the field holds
 * exactly that value.
 */
@Composable
fun drawCardField(field: PasswordField, onValueChange: (String) -> Unit, modifier: Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Center) {
        val passwordVisible = remember { mutableStateOf(false) }
        val generatedPassword = remember { mutableStateOf<String?>(null) }
        val generateError = remember { mutableStateOf(false) }
        // Only its changes matter. drawPasswordSection uses it as a LaunchedEffect key, so every
        // increment resets the copy feedback.
        val copyResetKey = remember { mutableIntStateOf(0) }
        // Without a SecureRandom the generator section is not offered
        val random = remember { runCatching { SecureRandom() }.getOrNull() }
        val generator = field.generator
        val value = field.value
        // After generating a value, isGenerated is true while the field still equals it. Any typed
        // edit clears generatedPassword through onChange, so retyping the same string by hand
        // keeps it false.
        val isGenerated = generatedPassword.value != null && value == generatedPassword.value
        val passwordError = field.passwordError
        val error = field.error
        // Supporting text priority is passwordError, then error, then the hint's value.
        val supporting = if (passwordError is TextSource) {
            passwordError.text
        } else if (error is TextSource) {
            error.text
        } else {
            field.hint.value
        }
        // The password is masked until the toggle sets passwordVisible.
        val visualTransformation = remember(passwordVisible.value) {
            if (!passwordVisible.value) PasswordVisualTransformation() else VisualTransformation.None
        }
        // A manual edit clears the generate error, forgets the generated password and bumps
        // copyResetKey, hiding the copy block and resetting copy feedback.
        val onChange: (String) -> Unit = remember(onValueChange) {
            { newValue ->
                onValueChange(newValue)
                generateError.value = false
                generatedPassword.value = null
                copyResetKey.intValue++
            }
        }
        TextFieldLayout(
            value = value,
            onValueChange = onChange,
            label = field.label,
            supportingText = supporting,
            maxLength = field.maxLength,
            trailingIcon = { PasswordVisibilityToggle(passwordVisible) },
            isError = hasError(field),
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            containerColor = ThemeTextStyles.localTextStyle.current.surface,
            showClearButton = false
        )
        if (field.showHint) {
            FixedSpacer(8.dp)
            drawChecklist(value, requiredRules(field))
        }
        // All three conditions are needed: a SecureRandom, a non-null generator and
        // PasswordMode.New.
        if (random != null && generator != null && field.mode == PasswordMode.New) {
            FixedSpacer(8.dp)
            // A generated password is also made visible, so the user sees what was put in the
            // field.
            val onGenerated: (String) -> Unit = remember(onValueChange) {
                { password ->
                    onValueChange(password)
                    generatedPassword.value = password
                    passwordVisible.value = true
                    generateError.value = false
                    copyResetKey.intValue++
                }
            }
            val onGenerateError: () -> Unit = remember { { generateError.value = true } }
            // Arguments land in parameters named visible, copied and length. isGenerated controls
            // the copy block, generateError shows the generation error caption, and copyResetKey
            // keys the copy reset effect.
            drawPasswordSection(
                generator,
                random,
                value,
                isGenerated,
                generateError.value,
                copyResetKey.intValue,
                onGenerated,
                onGenerateError
            )
        }
    }
}

/**
 * Full-width caption line in the given colour, used for hints and errors under the password
 * buttons.
 */
@Composable
fun drawCaption(text: String, color: Color) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = color,
        style = FontFamilies.typography.current.caption
    )
}

/**
 * Offers a generate button and, when visible is true, a copy button and a save hint. Generation
 * calls handler.generate with the given random; a null result calls onGenerate, and any other
 * result goes to onPasswordChange. Copying runs in a coroutine and moves copyState from Idle to
 * Copied or Error.
 */
@Composable
fun drawPasswordSection(
    handler: PasswordGenerator,
    random: SecureRandom,
    password: String,
    visible: Boolean,
    copied: Boolean,
    length: Int,
    onPasswordChange: (String) -> Unit,
    onGenerate: () -> Unit,
) {
    val clipboard = LocalClipboardManager.current
    val scope = rememberCoroutineScope()
    val copyState = remember { mutableStateOf(CopyState.Idle) }
    // Counts successful copies only; its changes restart the reset effect below.
    val copyCount = remember { mutableIntStateOf(0) }
    // A new password clears the copy feedback
    LaunchedEffect(length) { copyState.value = CopyState.Idle }
    // LaunchedEffect cancels the earlier run whenever the key changes, so each successful copy
    // starts a fresh resetCopyFeedback. It also runs once at first composition, with the count at
    // 0.
    LaunchedEffect(copyCount.intValue) { resetCopyFeedback(copyCount, copyState) }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        val generateTitle = stringResource(R.string.registration_passwordField_generateButton_title)
        // Remembered on handler, random and onPasswordChange, so a click always uses the current
        // ones.
        val onGenerateClick: () -> Unit = remember(handler, random, onPasswordChange) {
            {
                val generated = handler.generate(random)
                if (generated == null) onGenerate() else onPasswordChange(generated)
            }
        }
        drawIconButton(generateTitle, R.drawable.ic_refresher_24, onGenerateClick)
        // The copied flag carries the generation error here, so this caption appears after
        // handler.generate returned null.
        if (copied) {
            drawCaption(
                stringResource(R.string.registration_passwordField_generateError_message),
                ThemeTextStyles.localTextStyle.current.error
            )
        }
        if (visible) {
            val isCopied = copyState.value == CopyState.Copied
            val copyTitle = stringResource(
                if (isCopied) R.string.registration_passwordField_copiedButton_title
                else R.string.registration_passwordField_copyButton_title
            )
            val copyIcon = if (isCopied) R.drawable.ic_checkmark_24 else R.drawable.ic_copy_24
            // Keyed on password, so a copy always places the value currently shown in the field on
            // the clipboard.
            val onCopyClick: () -> Unit = remember(scope, clipboard, password) {
                {
                    scope.launch {
                        // Any exception from the clipboard sets Error without raising copyCount,
                        // so the reset effect does not restart for a failed copy.
                        try {
                            clipboard.setText(AnnotatedString(password))
                            copyState.value = CopyState.Copied
                            copyCount.intValue++
                        } catch (e: Exception) {
                            copyState.value = CopyState.Error
                        }
                    }
                }
            }
            drawIconButton(copyTitle, copyIcon, onCopyClick)
            if (copyState.value == CopyState.Error) {
                drawCaption(
                    stringResource(R.string.registration_passwordField_copyError_message),
                    ThemeTextStyles.localTextStyle.current.error
                )
            }
            drawCaption(
                stringResource(R.string.registration_passwordField_saveHint_message),
                ThemeTextStyles.localTextStyle.current.textSecondary
            )
        }
    }
}

/**
 * Emits no UI. It runs handlePickedFiles in a LaunchedEffect keyed on the picker and request key,
 * so a new picker or key cancels the old run and starts a new one. The context, loader and
 * onValueChange captured at launch stay in use until one of those keys changes.
 */
@Composable
fun drawContextualField(field: DateFormatter, requestKey: String, onValueChange: (String) -> Unit) {
    val loader = LocalAttachmentLoader.current
    val context = LocalContext.current
    // Delivers files picked for this request key back to the field
    LaunchedEffect(field, requestKey) {
        handlePickedFiles(field, requestKey, onValueChange, context, loader)
    }
}

/**
 * Draws one row per rule, in list order. Each rule's validate result on text picks a solid or
 * empty icon and the success or secondary colour. The remember keys rerun validate only when text
 * or the rule changes, and an empty list draws an empty column.
 */
@Composable
fun drawChecklist(text: String, items: ArrayList<RequiredRule>) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for (rule in items) {
            val checked = remember(text, rule) { rule.validate(text) }
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(
                        if (checked) R.drawable.ic_checklist_circle_solid_16 else R.drawable.ic_checklist_circle_empty_16
                    ),
                    contentDescription = rule.text(),
                    tint = if (checked) ThemeTextStyles.localTextStyle.current.success
                    else ThemeTextStyles.localTextStyle.current.textSecondary
                )
                FixedWidthSpacer(8.dp)
                Text(
                    text = rule.text(),
                    color = if (checked) ThemeTextStyles.localTextStyle.current.success
                    else ThemeTextStyles.localTextStyle.current.textSecondary,
                    style = FontFamilies.typography.current.caption
                )
            }
        }
    }
}

/**
 * Draws a card with the label taking the remaining width and a toggle button at its end. Any
 * non-empty hint is drawn below, whatever its position.
 */
@Composable
fun drawActionRow(field: CheckboxField, onClick: () -> Unit, modifier: Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Center) {
        val hint = field.hint
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .cardBackground(ThemeTextStyles.localTextStyle.current.surface, RoundedCornerShape(16.dp))
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BodyText(field.label, Modifier.weight(1.0f), FontFamilies.typography.current.bodyMedium)
            ToggleIconButton(field.checked, onClick, Modifier, true)
        }
        if (hint.value.length != 0) {
            FixedSpacer(8.dp)
            drawAnnotatedText(hint)
        }
    }
}
