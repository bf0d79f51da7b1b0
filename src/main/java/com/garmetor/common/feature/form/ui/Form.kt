/*
 * Renders a dynamic form as a single lazy column: a header item, the fields, then a footer item,
 * with a fade between loading states. FormState and CustomFormState wrap the ready content in
 * AnimatedContent and LceContent, read the current Form from the delegate's form flow, and pass it
 * down. Each field is drawn by the private FormField dispatcher, which turns a raw UI change into
 * a typed FormField.Value and reports it through onFieldChange, normally delegate::onFieldChange.
 * When form.groups is non-empty, fields are split into labelled sticky sections. Otherwise, or in
 * CustomForm, they appear flat in form.fields order.
 */
package com.garmetor.common.feature.form.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.form.domain.entity.Checkbox
import com.garmetor.common.feature.form.domain.entity.DatePicker
import com.garmetor.common.feature.form.domain.entity.File
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Password
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.common.feature.form.ui.component.CheckboxField
import com.garmetor.common.feature.form.ui.component.DateField
import com.garmetor.common.feature.form.ui.component.FileField
import com.garmetor.common.feature.form.ui.component.InputField
import com.garmetor.common.feature.form.ui.component.PasswordField
import com.garmetor.common.feature.form.ui.component.ToggleField
import com.garmetor.common.feature.form.ui.component.dropdown.SelectorField
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

/**
 * The default footer pads the submit button with the same values as the fields, so it lines up
 * with them.
 */
@Composable
fun FormState(
    state: ContentLoadState,
    delegate: FormDelegate,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(),
    header: @Composable (Form) -> Unit = { EmptyFormContent(it) },
    footer: @Composable (Form) -> Unit = { FormSubmitButton(delegate, Modifier.fillMaxWidth().padding(values)) },
) {
    // The content lambda renders from fieldsState, not the outer state, so during a fade the
    // outgoing content keeps drawing the state it was created for.
    AnimatedContent(
        targetState = state,
        modifier = modifier,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
    ) { fieldsState ->
        LceContent(fieldsState) {
            FormReadyState(
                delegate = delegate,
                values = values,
                header = header,
                footer = footer,
            )
        }
    }
}

/**
 * Same as FormState, except that each field for which useCustomFieldDelegate returns true is drawn
 * by customFieldContent instead of the built-in field dispatcher.
 */
@Composable
fun CustomFormState(
    state: ContentLoadState,
    delegate: FormDelegate,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(),
    header: @Composable (Form) -> Unit = { EmptyFormContent(it) },
    footer: @Composable (Form) -> Unit = { FormSubmitButton(delegate, Modifier.fillMaxWidth().padding(values)) },
    useCustomFieldDelegate: (Form, FormField) -> Boolean,
    customFieldContent: @Composable (FormField, PaddingValues) -> Unit
) {
    AnimatedContent(
        targetState = state,
        modifier = modifier,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
    ) { fieldsState ->
        LceContent(fieldsState) {
            // Reading the flow here means each newly emitted Form recomposes the field list with
            // the latest values.
            val form by delegate.form.collectAsState()
            // The outer modifier already went to AnimatedContent, so the list gets a fresh
            // Modifier.
            CustomForm(
                form = form,
                values = values,
                onFieldChange = delegate::onFieldChange,
                useCustomFieldDelegate = useCustomFieldDelegate,
                header = header,
                footer = footer,
                customFieldContent = customFieldContent,
                modifier = Modifier
            )
        }
    }
}

/**
 * Collects the delegate's current form and renders it with the standard layout, routing every
 * field change back to the delegate.
 */
@Composable
fun FormReadyState(
    delegate: FormDelegate,
    values: PaddingValues,
    header: @Composable (Form) -> Unit,
    footer: @Composable (Form) -> Unit,
    modifier: Modifier = Modifier,
) {
    val form by delegate.form.collectAsState()
    Form(
        form = form,
        values = values,
        onFieldChange = delegate::onFieldChange,
        header = header,
        footer = footer,
        modifier = modifier,
    )
}

/**
 * With groups, the default Center arrangement adds no gap between items, so rows of one group
 * touch and their shaped corners read as a single card. Without groups, fields are spaced 16dp
 * apart.
 */
@Composable
fun Form(
    form: Form,
    values: PaddingValues,
    onFieldChange: (FormField.Id, FormField.Value) -> Unit,
    header: @Composable (Form) -> Unit,
    footer: @Composable (Form) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    verticalArrangement: Arrangement.Vertical = if (form.groups.isNotEmpty()) Arrangement.Center else Arrangement.spacedBy(
        16.dp
    ),
) {
    val isGrouped = form.groups.isNotEmpty()
    // Computed even when there are no groups; in that case the result is only the empty-label
    // entry, which is unused because the flat branch is taken.
    val grouped = rememberGroupedFields(form = form)

    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
    ) {
        // Header and footer are single unkeyed items that receive the whole form, so they can
        // reflect its current values.
        item { header(form) }

        when (isGrouped) {
            true -> groupedFields(groups = grouped, fieldPadding = values, onFieldChange = onFieldChange)
            false -> fields(fields = form.fields, fieldPadding = values, onFieldChange = onFieldChange)
        }

        item { footer(form) }
    }
}

/**
 * Always lays fields out flat in form.fields order and never consults form.groups. It also applies
 * no contentPadding or vertical arrangement.
 */
@Composable
fun CustomForm(
    form: Form,
    values: PaddingValues,
    onFieldChange: (FormField.Id, FormField.Value) -> Unit,
    useCustomFieldDelegate: (Form, FormField) -> Boolean,
    header: @Composable (Form) -> Unit,
    footer: @Composable (Form) -> Unit,
    customFieldContent: @Composable (FormField, PaddingValues) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
    ) {
        item { header(form) }
        // The per-field predicate is narrowed to a single argument by capturing form, so
        // customFields needs no access to the form.
        customFields(
            fields = form.fields,
            fieldPadding = values,
            onFieldChange = onFieldChange,
            useCustomFieldDelegate = { field ->
                useCustomFieldDelegate(form, field)
            },
            customFieldContent = { field, fieldPadding ->
                customFieldContent(field, fieldPadding)
            })
        item { footer(form) }
    }
}

/**
 * Maps each field type to its component and converts that component's raw callback into the
 * matching FormField.Value. A field of any type not listed here renders nothing.
 */
@Composable
private fun FormField(
    field: FormField,
    onFieldChange: (FormField.Id, FormField.Value) -> Unit,
    modifier: Modifier = Modifier,
) {
    when (field) {
        is Input -> InputField(
            input = field,
            onChange = { value -> onFieldChange(field.id, Input.InputValue(value)) },
            modifier = modifier,
        )

        is Password -> PasswordField(
            password = field,
            onValueChange = { value -> onFieldChange(field.id, Password.PasswordValue(value)) },
            modifier = modifier,
        )

        is Selector -> SelectorField(
            field = field,
            onOptionSelected = { id -> onFieldChange(field.id, id) },
            onOptionRemoved = { onFieldChange(field.id, Selector.Option.NotSelected) },
            modifier = modifier,
        )

        is DatePicker -> DateField(
            picker = field,
            onSelectDate = { value -> onFieldChange(field.id, value) },
            modifier = modifier,
        )

        is File -> FileField(
            file = field,
            onFileSelect = { value -> onFieldChange(field.id, value) },
            modifier = modifier,
        )

        is Checkbox -> {
            // The new value is the negation of the checkbox as rendered, so a tap always flips the
            // current state rather than setting a fixed value.
            val onSelected = {
                onFieldChange(field.id, Checkbox.CheckboxValue(!field.value.isChecked))
            }
            // isToggle only picks the widget: both variants report the same CheckboxValue.
            if (field.isToggle) {
                ToggleField(
                    checkbox = field,
                    onCheckedChange = onSelected,
                    modifier = modifier,
                )
            } else {
                CheckboxField(
                    checkbox = field,
                    onChange = onSelected,
                    modifier = modifier,
                )
            }
        }
    }
}

/**
 * Calls delegate.submitForm on click, with no validation of its own.
 */
@Composable
fun FormSubmitButton(
    delegate: FormDelegate,
    modifier: Modifier = Modifier,
) {
    PrimaryButton(
        onClick = delegate::submitForm,
        modifier = modifier,
    ) {
        ContinueButtonContent(this)
    }
}

/**
 * Keys rows by field.id.value, so a field keeps its composition state when fields move. Lazy list
 * keys must be unique, so two fields with the same id value would conflict.
 */
private fun LazyListScope.fields(
    fields: List<FormField>,
    fieldPadding: PaddingValues,
    onFieldChange: (FormField.Id, FormField.Value) -> Unit,
) {
    items(
        count = fields.size,
        key = { fields[it].id.value },
    ) { index ->
        val field = fields[index]
        FormField(
            field = field,
            onFieldChange = onFieldChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(fieldPadding)
        )
    }
}

/**
 * Padding is handed to customFieldContent rather than applied around it, so custom content decides
 * its own width and insets.
 */
private fun LazyListScope.customFields(
    fields: List<FormField>,
    fieldPadding: PaddingValues,
    onFieldChange: (FormField.Id, FormField.Value) -> Unit,
    useCustomFieldDelegate: (FormField) -> Boolean,
    customFieldContent: @Composable (FormField, PaddingValues) -> Unit
) {
    items(
        count = fields.size,
        key = { fields[it].id.value },
    ) { index ->
        val field = fields[index]
        // The decision is made per row on each composition, so a field can switch between custom
        // and built-in rendering when the form changes.
        if (useCustomFieldDelegate(field)) {
            customFieldContent(field, fieldPadding)
        } else {
            FormField(
                field = field,
                onFieldChange = onFieldChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(fieldPadding)
            )
        }
    }
}

/**
 * stickyHeader needs the experimental opt-in. Each group contributes a pinned label, its field
 * rows, and a trailing placeholder item.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.groupedFields(
    groups: List<Pair<String, List<FormField>>>,
    fieldPadding: PaddingValues,
    onFieldChange: (FormField.Id, FormField.Value) -> Unit,
) {
    // The ungrouped entry has an empty label, so its sticky header is a padded, blank strip.
    groups.forEach { (label, fields) ->
        stickyHeader {
            Text(
                text = label,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.surfaceBackground)
                    .padding(fieldPadding)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.subhead2,
            )
        }
        val shape = RoundedCornerShape(16.dp)
        // Keys share one key space with every other group, so a field id must not appear in two
        // groups.
        itemsIndexed(fields, key = { _, field -> field.id.value }) { index, field ->
            FormField(
                field = field,
                onFieldChange = onFieldChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(fieldPadding)
                    .surface(
                        color = AppTheme.colors.surfaceLayer1,
                        // Only the outer corners of a group are rounded
                        shape = when {
                            // Example with three fields: index 0 keeps only its top corners, index
                            // 1 is a plain rectangle, and index 2 keeps only its bottom corners. A
                            // group of one keeps all four corners.
                            fields.size == 1 -> shape
                            index == 0 -> shape.copy(bottomStart = CornerSize(0), bottomEnd = CornerSize(0))
                            // Checked after index == 0, so a group of exactly two gets a
                            // top-rounded row and then a bottom-rounded row.
                            index == fields.lastIndex -> shape.copy(
                                topStart = CornerSize(0),
                                topEnd = CornerSize(0)
                            )

                            else -> RectangleShape
                        },
                    )
                    .dividerTop(
                        color = AppTheme.colors.borderRegular,
                        enabled = index != 0,
                    ),
            )
        }
        // Comes after every group, including an empty ungrouped one, which then shows only a blank
        // header and this placeholder.
        item { LazyItemPlaceholder(this) }
    }
}

// Fields that belong to no group are collected under an empty label
@Composable
private fun rememberGroupedFields(form: Form): List<Pair<String, List<FormField>>> {
    // Recomputed only when the field list or the group list changes. Group entries whose ids match
    // no field are dropped, and a group left with no fields is dropped entirely. Two groups with
    // the same label stay two sections.
    return remember(form.fields, form.groups) {
        // Ids listed in groups that match no field stay in this list; they only ever filter
        // form.fields, so they have no effect.
        val groupedIds = form.groups.flatMap { it.fields }
        // Fields inside a group follow the order of the group's id list, not form.fields. Example:
        // fields 1, 2, 3 with groups A = [2, 1] and B = [9] give A = [field 2, field 1], with
        // field 3 left ungrouped.
        val groupedFields = form.groups
            .map { group -> group.label to group.fields.mapNotNull { id -> form.fields.find { it.id == id } } }
            .filter { it.second.isNotEmpty() }
        // A field is ungrouped when no group names its id, even if that group was dropped for
        // having no matching fields.
        val ungroupedFields = form.fields.filter { it.id !in groupedIds }

        // The list keeps insertion order, so groups render in the order of form.groups and the
        // ungrouped entry always comes last. It is added even when empty, so it still gets a
        // header and a trailing placeholder.
        groupedFields + ("" to ungroupedFields)
    }
}
