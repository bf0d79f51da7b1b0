/*
 * Renders a form held by a FormViewModel as a lazily built vertical list of field rows, either
 * flat or split into titled sections taken from the form's groups. Each row is drawn by
 * FormFieldItem, which picks a composable by the field's type and turns every edit or click into a
 * call of the shared onFieldChange callback with that field's id. The animated wrappers collect
 * the view model's state, fade whenever a ScreenState value changes and, by default, put a submit
 * button in the footer that calls submitForm.
 */
package app.details

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.form3.CheckboxField
import app.form3.DatePickerField
import app.form.FieldId
import app.form3.FileField
import app.form3.Form
import app.form.FormField
import app.form3.InputField
import app.form3.PasswordField
import app.form3.SelectorField
import app.form.fields.AttachedFileItem
import app.form.fields.CheckboxFieldItem
import app.form.fields.DatePickerFieldItem
import app.form.fields.FilePickerItem
import app.form.fields.InputFieldItem
import app.form.fields.PasswordFieldItem
import app.form.selector.SelectorFieldItem
import app.screen.ScreenState
import app.ui.components.AppButton

/**
 * Emits the header, then each field followed by a divider (the last field included), then actions,
 * then the footer; the padding is applied to each field row only, not to header, actions or
 * footer.
 */
@Composable
fun FormList(
    form: Form,
    padding: PaddingValues,
    onFieldChange: (FieldId, FormField.Value) -> Unit,
    actions: @Composable () -> Unit,
    header: @Composable LazyItemScope.() -> Unit,
    footer: @Composable LazyItemScope.() -> Unit,
    divider: @Composable () -> Unit,
    modifier: Modifier,
) {
    LazyColumn(modifier = d_2.c(modifier, 1.0f)) {
        item { header() }
        // No key lambda is given, so rows are matched by position when the field list changes.
        items(form.fields) { field ->
            FormFieldItem(field = field, onFieldChange = onFieldChange, modifier = Modifier.padding(padding))
            divider()
        }
        item { actions() }
        item { footer() }
    }
}

@Composable
fun AnimatedFormList(
    state: ScreenState,
    viewModel: FormViewModel,
    modifier: Modifier = Modifier,
    padding: PaddingValues,
    header: @Composable LazyItemScope.() -> Unit = {},
    footer: @Composable LazyItemScope.() -> Unit = { SubmitButton(viewModel, Modifier.padding(padding)) },
    actions: @Composable () -> Unit,
    divider: @Composable () -> Unit,
) {
    // The content lambda never reads the state it is handed, so a new state only fades out one
    // copy of the same form list and fades in another.
    AnimatedContent(
        targetState = state,
        modifier = modifier,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
    ) {
        FormList(
            form = viewModel.state.collectAsState().value,
            padding = padding,
            onFieldChange = viewModel::onFieldChange,
            actions = actions,
            header = header,
            footer = footer,
            divider = divider,
            modifier = Modifier,
        )
    }
}

/**
 * With no groups the default arrangement spaces items 16dp apart; with groups, items sit flush at
 * the top.
 */
@Composable
fun FormSections(
    form: Form,
    padding: PaddingValues,
    onFieldChange: (FieldId, FormField.Value) -> Unit,
    header: @Composable LazyItemScope.() -> Unit,
    footer: @Composable LazyItemScope.() -> Unit,
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    verticalArrangement: Arrangement.Vertical =
        if (form.groups.isNotEmpty()) Arrangement.Top else Arrangement.spacedBy(16.dp),
) {
    val hasGroups = form.groups.isNotEmpty()
    // Rebuilt only when the field or group list changes. For example, groups A = [1, 3] and B =
    // [9] with fields 1, 2, 3 give ("A", [1, 3]) and ("", [2]); B is dropped because id 9 matches
    // no field. Grouped fields follow the group's order, and a field listed in two groups shows up
    // in both.
    val sections = remember(form.fields, form.groups) {
        val groupedIds = form.groups.flatMap { it.fieldIds }
        form.groups
            .map { group ->
                group.title to group.fieldIds.mapNotNull { fieldId -> form.fields.firstOrNull { it.id == fieldId } }
            }
            .filter { it.second.isNotEmpty() }
            // Fields that belong to no group end up in an untitled section.
            .plus("" to form.fields.filter { it.id !in groupedIds })
    }
    LazyColumn(
        modifier = d_2.c(modifier, 1.0f),
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
    ) {
        item { header() }
        sections.forEach { (title, fields) ->
            if (hasGroups && title.isNotEmpty()) {
                item { Text(text = title, modifier = Modifier.padding(padding)) }
            }
            items(fields) { field ->
                FormFieldItem(field = field, onFieldChange = onFieldChange, modifier = Modifier.padding(padding))
            }
        }
        item { footer() }
    }
}

@Composable
fun FormFieldItem(
    field: FormField,
    onFieldChange: (FieldId, FormField.Value) -> Unit,
    modifier: Modifier,
) {
    // Every branch routes its callback through the field's own id, so the view model can tell
    // which field changed.
    when (field) {
        is InputField -> InputFieldItem(
            field = field,
            onValueChange = { onFieldChange(field.id, it) },
            modifier = modifier,
        )
        is PasswordField -> PasswordFieldItem(
            field = field,
            onValueChange = { onFieldChange(field.id, it) },
            modifier = modifier,
        )
        is SelectorField -> SelectorFieldItem(
            field = field,
            onValueChange = { onFieldChange(field.id, it) },
            onClick = { onFieldChange(field.id, FormField.Value.Click) },
            modifier = modifier,
        )
        is CheckboxField -> CheckboxFieldItem(
            field = field,
            onValueChange = { onFieldChange(field.id, it) },
            modifier = modifier,
        )
        is DatePickerField -> DatePickerFieldItem(
            field = field,
            onValueChange = { onFieldChange(field.id, it) },
            modifier = modifier,
        )
        is FileField -> if (field.hasFile) {
            AttachedFileItem(
                field = field,
                onClick = { onFieldChange(field.id, FormField.Value.Empty) },
                modifier = modifier,
            )
        } else {
            FilePickerItem(
                field = field,
                onClick = { onFieldChange(field.id, FormField.Value.Click) },
                modifier = modifier,
            )
        }
    }
}

@Composable
fun FormContent(
    viewModel: FormViewModel,
    padding: PaddingValues,
    header: @Composable LazyItemScope.() -> Unit,
    footer: @Composable LazyItemScope.() -> Unit,
    modifier: Modifier,
) {
    // Collected here, so each new form value recomposes the sections built from it.
    val form = viewModel.state.collectAsState().value
    FormSections(
        form = form,
        padding = padding,
        onFieldChange = viewModel::onFieldChange,
        header = header,
        footer = footer,
        modifier = modifier,
    )
}

@Composable
fun AnimatedFormContent(
    state: ScreenState,
    viewModel: FormViewModel,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(),
    header: @Composable LazyItemScope.() -> Unit = {},
    footer: @Composable LazyItemScope.() -> Unit = { SubmitButton(viewModel, Modifier.padding(padding)) },
) {
    AnimatedContent(
        targetState = state,
        modifier = modifier,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
    ) {
        // As above, the content ignores the animated state and shows the current form each time.
        FormContent(
            viewModel = viewModel,
            padding = padding,
            header = header,
            footer = footer,
            modifier = Modifier,
        )
    }
}

/**
 * Shows a fixed "Submit" label and hands the click straight to the view model's submitForm.
 */
@Composable
fun SubmitButton(
    viewModel: FormViewModel,
    modifier: Modifier,
) {
    AppButton(onClick = viewModel::submitForm, modifier = modifier) {
        Text(text = "Submit")
    }
}
