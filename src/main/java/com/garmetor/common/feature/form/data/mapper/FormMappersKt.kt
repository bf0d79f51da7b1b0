/*
 * Turns server form definitions into domain `Form` objects and turns a filled-in `Form` back into
 * request payloads. Going in, `mapDomainFormModel` converts every network field by its
 * `FieldType`, indexes the results by id, and only then resolves relations against that index, so
 * a relation can point only at a field of the same list. Rules and hints are converted per field
 * type, and unsupported rule and type pairs become null and are dropped. Going out,
 * `serializeToString` gives each value one string form, used both for the flat map in
 * `toNetworkModel` and for the text parts of `toMultipartNetworkModel`, which also streams
 * selected files through the content resolver and `transcodeImage`.
 */
package com.garmetor.common.feature.form.data.mapper

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.style.StyleSpan
import com.garmetor.common.data.mappers.transcodeImage
import com.garmetor.common.feature.form.data.entity.FieldType
import com.garmetor.common.feature.form.data.entity.FormField as FormFieldModel
import com.garmetor.common.feature.form.data.entity.FormFieldRule
import com.garmetor.common.feature.form.data.entity.FormGroupModel
import com.garmetor.common.feature.form.data.entity.FormHint
import com.garmetor.common.feature.form.data.entity.FormHintType
import com.garmetor.common.feature.form.data.entity.FormResponse
import com.garmetor.common.feature.form.data.entity.ReferralResponse
import com.garmetor.common.feature.form.data.entity.RuleType
import com.garmetor.common.feature.form.domain.shouldExcludeEmptySelectorKey
import com.garmetor.common.feature.form.domain.shouldHaveDefaultValue
import com.garmetor.common.feature.form.domain.leadingHintFields
import com.garmetor.common.feature.form.domain.entity.Checkbox
import com.garmetor.common.feature.form.domain.entity.DatePicker
import com.garmetor.common.feature.form.domain.entity.FieldGroup
import com.garmetor.common.feature.form.domain.entity.File
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Password
import com.garmetor.common.feature.form.domain.entity.Rule
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.core.data.network.entity.PolymorphicValue
import com.garmetor.core.domain.randomUuid
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Outgoing date format; `toLocalDateOrNull` parses the same pattern, so a date sent in this form
 * reads back to the same `LocalDate`.
 */
private val dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")

fun Form.fieldValue(attribute: FormField.Attribute): String? {
    return field(FormField.Id(attribute.value))?.value?.serializeToString()
}

fun FormResponse.toDomainFormModel(): Form {
    return mapDomainFormModel(title, description, form)
}

fun mapDomainFormModel(
    title: String? = null,
    description: String? = null,
    form: List<FormFieldModel>?,
    groups: List<FormGroupModel> = emptyList(),
): Form {
    // Network and domain models are kept in pairs because relations are read from the network
    // model but can only be resolved once every domain field exists.
    val domainFields = form.orEmpty().map { field -> field to field.toDomainModel() }
    // With duplicate ids `associateBy` keeps the last field; fields without an attribute get a
    // `randomUuid` id instead.
    val fieldsById = domainFields.map { (_, domain) -> domain }.associateBy { field -> field.id }
    // Groups whose type is null are dropped, and the last argument maps each field id to its
    // resolved relations.
    return Form(
        title,
        description,
        fieldsById,
        groups.mapNotNull { group -> group.toDomainModel() },
        domainFields.associate { (field, domain) ->
            domain.id to field.toRelationsDomainModel(fieldsById)
        },
    )
}

/**
 * Every domain value type has exactly one wire string: a checkbox gives "1" or "0", and both "not
 * selected" cases give the literal text "null". That text is not blank, so an unselected selector
 * or date is still sent by the filters below. A file value gives "", so files never pass the
 * non-blank check and reach the request only as file parts.
 */
private fun FormField.Value.serializeToString(): String {
    return when (this) {
        is Checkbox.CheckboxValue -> if (isChecked) "1" else "0"
        is Selector.Option.Id -> value
        is Input.InputValue -> text
        is Password.PasswordValue -> text
        is Selector.Option.NotSelected -> "null"
        is DatePicker.Date -> value.format(dateFormatter)
        is DatePicker.NotSelected -> "null"
        is File.FileValue -> ""
    }
}

/**
 * Keys are field ids, so two fields can't share a key, and each value comes from
 * `serializeToString`.
 */
fun Form.toNetworkModel(): Map<String, String> {
    // Required string fields are sent even when empty, the rest only when filled in
    return fields
        .filter { field ->
            field.rules.any { rule -> rule is Rule.StringRule.Required } ||
                field.value.serializeToString().isNotBlank()
        }
        .associate { field ->
            field.id.value to field.value.serializeToString()
        }
}

/**
 * `textFieldModifier` lets the caller rewrite or extend the text map before it becomes parts; by
 * default it returns the map unchanged.
 */
fun Form.toMultipartNetworkModel(
    context: Context,
    textFieldModifier: (Map<String, String>) -> Map<String, String> = { it },
): MultipartBody {
    // File fields are kept out of the "required" branch, and since their value serializes to "",
    // they never land in the text map.
    val fields = textFieldModifier(
        this.fields
            .filter { field ->
                (field !is File && field.rules.any { rule -> rule is Rule.StringRule.Required }) ||
                    field.value.serializeToString().isNotBlank()
            }
            .associate { field ->
                field.id.value to field.value.serializeToString()
            }
    )
    // Text parts go first, then one part per file field whose value is an actual
    // `File.FileValue.File`; unselected files add nothing. OkHttp's `build()` throws when the
    // builder has no parts, so the form must give at least one text value or file.
    return (fields.map { (key, value) -> MultipartBody.Part.createFormData(key, value) } +
            this.fields
                .filterIsInstance<File>()
                .mapNotNull { field ->
                    (field.value as? File.FileValue.File)?.let { file ->
                        context.createMultipartBodyPart(file.uri, file.extension)
                    }
                })
        .fold(MultipartBody.Builder()) { builder, part -> builder.addPart(part) }
        .build()
}

/**
 * Converts raw relation values into the same value class as the target field's current value, so
 * they can be compared with what the field holds. A selector gives option ids even while
 * unselected, and a date that doesn't parse becomes `DatePicker.NotSelected`. File targets give no
 * values, so a relation on a file field has an empty value list.
 */
private fun setFieldValues(
    values: List<PolymorphicValue>,
    targetValue: FormField.Value,
): List<FormField.Value> {
    return when (targetValue) {
        is Checkbox.CheckboxValue -> values.map { Checkbox.CheckboxValue(it.parseExpectedString() == "1") }
        is Selector.Option.Id, is Selector.Option.NotSelected -> values.map { Selector.Option.Id(it.parseExpectedString()) }
        is DatePicker.Date, is DatePicker.NotSelected ->
            values.map { value ->
                value
                    .parseExpectedString()
                    .toLocalDateOrNull()
                    ?.let { date -> DatePicker.Date(date) }
                    ?: DatePicker.NotSelected
            }

        is Input.InputValue -> values.map { value -> Input.InputValue(value.parseExpectedString()) }
        is Password.PasswordValue -> values.map { value -> Password.PasswordValue(value.parseExpectedString()) }
        is File.FileValue -> emptyList()
    }
}

/**
 * Option rows are laid out as key then label, so the first cell of the first row is the first
 * option's key; an empty list or empty first row gives `NotSelected`.
 */
private fun List<List<PolymorphicValue>>.takeFirstSelectorValue(): Selector.SelectorValue {
    return firstOrNull()?.firstOrNull()?.parseExpectedString()
        ?.let { id -> Selector.Option.Id(id) }
        ?: Selector.Option.NotSelected
}

/**
 * A relation whose target field is missing from `fieldsById` is dropped; a null target name
 * becomes an empty id, which only matches a field whose id is empty.
 */
private fun FormFieldModel.toRelationsDomainModel(
    fieldsById: Map<FormField.Id, FormField>,
): List<FormField.Relation> {
    return relations.orEmpty().mapNotNull { relation ->
        fieldsById[FormField.Id(relation.field.orEmpty())]?.let { field ->
            FormField.Relation(
                fieldId = field.id,
                values = setFieldValues(
                    values = relation.values.orEmpty(),
                    targetValue = field.value,
                ),
            )
        }
    }
}

// Accepts ISO dates as well as the "dd.MM.yyyy" format
private fun String.toLocalDateOrNull(): LocalDate? {
    // A blank string gives null at once. Otherwise ISO format (yyyy-MM-dd) is tried first, then
    // "dd.MM.yyyy". The outer catch turns the second parse's failure, or any other throwable, into
    // null.
    return try {
        if (isBlank()) {
            null
        } else {
            try {
                LocalDate.parse(this)
            } catch (e: DateTimeParseException) {
                LocalDate.parse(this, DateTimeFormatter.ofPattern("dd.MM.yyyy"))
            }
        }
    } catch (e: Throwable) {
        null
    }
}

private fun Context.createMultipartBodyPart(uri: Uri, extension: String): MultipartBody.Part {
    val context = this
    val inputStream = checkNotNull(context.contentResolver.openInputStream(uri)) { "input stream by uri $uri is null" }
    val fileName = "${uri.lastPathSegment ?: "file"}.$extension"
    return transcodeImage(inputStream, maxOutputSizeBytes = Long.MAX_VALUE)
        .toRequestBody("image/*".toMediaTypeOrNull())
        .let { body ->
            MultipartBody.Part.createFormData(name = "file", filename = fileName, body = body)
        }
}

/**
 * Each supported type builds its id from the attribute string, or from `randomUuid()` when the
 * attribute is null. The attribute enum is looked up by value and falls back to `Unknown`. Each
 * type converts all rules with its own type, then keeps only its own rule family. A missing hint
 * becomes an empty text hint, and validation display defaults to off.
 */
private fun FormFieldModel.toDomainModel(): FormField {
    return when (type) {
        FieldType.Input -> {
            val attr = FormField.Attribute.entries.find { attr -> attr.value == attribute } ?: FormField.Attribute.Unknown
            Input(
                id = FormField.Id(attribute ?: randomUuid()),
                label = label.orEmpty(),
                attribute = attr,
                value = Input.InputValue(text = value?.parseExpectedString().orEmpty()),
                hint = hint?.toDomainModel() ?: FormField.Hint.Text(""),
                rules = rules.orEmpty()
                    .mapNotNull { it.toDomainModel(fieldType = type) }
                    .filterIsInstance<Rule.StringRule>(),
                enabled = true,
                readOnly = false,
                rulesValidationEnabled = showValidationRules ?: false,
            )
        }

        FieldType.Password -> {
            val attr = FormField.Attribute.entries.find { attr -> attr.value == attribute } ?: FormField.Attribute.Unknown
            Password(
                id = FormField.Id(attribute ?: randomUuid()),
                label = label.orEmpty(),
                attribute = attr,
                value = Password.PasswordValue(value?.parseExpectedString().orEmpty()),
                hint = hint?.toDomainModel() ?: FormField.Hint.Text(""),
                rules = rules.orEmpty()
                    .mapNotNull { it.toDomainModel(fieldType = type) }
                    .filterIsInstance<Rule.StringRule>(),
                enabled = true,
                readOnly = false,
                rulesValidationEnabled = showValidationRules ?: false,
            )
        }

        FieldType.Select -> {
            val attr = FormField.Attribute.entries.find { attr -> attr.value == attribute } ?: FormField.Attribute.Unknown
            // Option rows need at least two cells; only the first two are used as key and label,
            // and for attributes where `shouldExcludeEmptySelectorKey` holds, rows with an empty
            // key are skipped. Custom values follow the same rules.
            Selector(
                id = FormField.Id(attribute ?: randomUuid()),
                label = label.orEmpty(),
                attribute = attr,
                value = when {
                    // A value sent by the server wins. Otherwise, attributes for which
                    // `shouldHaveDefaultValue` holds start on the first raw option's key. Any
                    // other attribute starts unselected.
                    value != null -> Selector.Option.Id(value.parseExpectedString())
                    shouldHaveDefaultValue(attr) -> values?.takeFirstSelectorValue() ?: Selector.Option.NotSelected
                    else -> Selector.Option.NotSelected
                },
                hint = hint?.toDomainModel() ?: FormField.Hint.Text(""),
                rules = rules.orEmpty()
                    .mapNotNull { it.toDomainModel(fieldType = type) }
                    .filterIsInstance<Rule.SelectorRule>(),
                relations = emptyList(),
                values = values.orEmpty()
                    .filter { it.size >= 2 }
                    .filter { (!shouldExcludeEmptySelectorKey(attr) || it[0].parseExpectedString().isNotEmpty()) }
                    .map { (key, label) ->
                        Selector.Option(
                            id = Selector.Option.Id(key.parseExpectedString()),
                            description = label.parseExpectedString(),
                        )
                    },
                customValues = addition?.customValues.orEmpty()
                    .filter { it.size >= 2 }
                    .filter { (!shouldExcludeEmptySelectorKey(attr) || it[0].parseExpectedString().isNotEmpty()) }
                    .map { (key, label) ->
                        Selector.Option(
                            id = Selector.Option.Id(key.parseExpectedString()),
                            description = label.parseExpectedString(),
                        )
                    },
                referrals = addition?.referrals?.map { referral -> referral.toDomainModel() },
                rulesValidationEnabled = showValidationRules ?: false,
            )
        }

        FieldType.Date -> {
            val attr = FormField.Attribute.entries.find { attr -> attr.value == attribute } ?: FormField.Attribute.Unknown
            // A date value that is missing or can't be parsed starts as `DatePicker.NotSelected`.
            DatePicker(
                id = FormField.Id(attribute ?: randomUuid()),
                label = label.orEmpty(),
                attribute = attr,
                value = value?.parseExpectedString()
                    ?.toLocalDateOrNull()
                    ?.let(DatePicker::Date)
                    ?: DatePicker.NotSelected,
                hint = hint?.toDomainModel() ?: FormField.Hint.Text(""),
                rules = rules.orEmpty()
                    .mapNotNull { it.toDomainModel(fieldType = type) }
                    .filterIsInstance<Rule.DateRule>(),
                enabled = true,
                rulesValidationEnabled = showValidationRules ?: false,
            )
        }

        FieldType.Checkbox -> {
            val attr = FormField.Attribute.entries.find { attr -> attr.value == attribute } ?: FormField.Attribute.Unknown
            // The hint goes before the checkbox only for attributes in `leadingHintFields`. The
            // toggle style is on only when the addition explicitly says true, and a missing value
            // counts as unchecked.
            Checkbox(
                id = FormField.Id(attribute ?: randomUuid()),
                label = label.orEmpty(),
                attribute = attr,
                value = Checkbox.CheckboxValue(value?.asBoolean() ?: false),
                hint = hint?.toDomainModel(
                    position = if (attr in leadingHintFields) FormField.Hint.Position.Leading else FormField.Hint.Position.Trailing
                ) ?: FormField.Hint.Text(""),
                rules = rules.orEmpty()
                    .mapNotNull { it.toDomainModel(fieldType = type) }
                    .filterIsInstance<Rule.CheckboxRule>(),
                enabled = true,
                rulesValidationEnabled = showValidationRules ?: false,
                isToggle = addition?.isToggle == true,
            )
        }

        FieldType.File -> {
            val attr = FormField.Attribute.entries.find { attr -> attr.value == attribute } ?: FormField.Attribute.Unknown
            // A file field always starts unselected, whatever value the server sends.
            File(
                id = FormField.Id(attribute ?: randomUuid()),
                label = label.orEmpty(),
                attribute = attr,
                value = File.FileValue.NotSelected,
                hint = hint?.toDomainModel(
                    position = if (attr in leadingHintFields) FormField.Hint.Position.Leading else FormField.Hint.Position.Trailing
                ) ?: FormField.Hint.Text(""),
                rules = rules.orEmpty()
                    .mapNotNull { it.toDomainModel(fieldType = type) }
                    .filterIsInstance<Rule.FileRule>(),
                enabled = true,
                rulesValidationEnabled = showValidationRules ?: false,
            )
        }

        FieldType.Radio -> TODO()
        FieldType.TextArea -> TODO()
        FieldType.Hidden -> TODO()
    }
}

/**
 * Maps a server rule onto the rule family of the field type it belongs to. A pair that isn't
 * supported returns null, which the field mappers drop with `mapNotNull`.
 */
private fun FormFieldRule.toDomainModel(fieldType: FieldType): Rule? {
    return when (type) {
        RuleType.Required -> {
            when (fieldType) {
                FieldType.Input, FieldType.Password, FieldType.TextArea -> Rule.StringRule.Required(message.orEmpty())
                FieldType.Select -> Rule.SelectorRule.Required(message.orEmpty())
                FieldType.Checkbox -> Rule.CheckboxRule.Required(message.orEmpty())
                FieldType.File -> Rule.FileRule.Required(message.orEmpty())
                else -> null
            }
        }

        // This rule needs a maximum: without `max` the result is null and the rule vanishes. A
        // missing minimum counts as 0, so max 50 with no min gives the range 0..50.
        RuleType.String -> {
            when (fieldType) {
                FieldType.Input, FieldType.Password, FieldType.TextArea ->
                    max?.let { max ->
                        Rule.StringRule.CharactersRange((min?.toInt() ?: 0)..max.toInt(), message.orEmpty())
                    }

                else -> null
            }
        }

        RuleType.Numeric -> {
            when (fieldType) {
                FieldType.Input, FieldType.Password, FieldType.TextArea -> Rule.StringRule.Numeric(message.orEmpty())
                else -> null
            }
        }

        RuleType.Regular -> {
            when (fieldType) {
                // The pattern is wrapped in '/' and '#' delimiters
                FieldType.Input, FieldType.Password, FieldType.TextArea -> Rule.StringRule.RegularExpression(
                    regexp = pattern.orEmpty()
                        .trim('/')
                        .trimStart('#')
                        .trimEnd('#')
                        .toRegex(),
                    not = not ?: false,
                    message = message.orEmpty(),
                )

                else -> null
            }
        }

        // Both ends are optional here: min 3 with no max gives 3..Int.MAX_VALUE. For selectors,
        // the allowed option keys come from `range`, and a null `range` drops the rule.
        RuleType.In -> {
            when (fieldType) {
                FieldType.Input, FieldType.Password, FieldType.TextArea ->
                    Rule.StringRule.CharactersRange(
                        range = (min?.toInt() ?: 0)..(max?.toInt() ?: Int.MAX_VALUE),
                        message = message.orEmpty(),
                    )

                FieldType.Select -> range?.let { range ->
                    Rule.SelectorRule.ValuesRange(
                        range = range.map { it.parseExpectedString() },
                        message = message.orEmpty(),
                    )
                }

                else -> null
            }
        }

        RuleType.File -> {
            when (fieldType) {
                // A missing extension list becomes empty.
                FieldType.File -> Rule.FileRule.AllowedExtensions(
                    message = message.orEmpty(),
                    extensions = extensions.orEmpty(),
                )

                else -> null
            }
        }

        // A rule with no type is ignored.
        null -> null
    }
}

/**
 * Builds one text from all hint entries, each followed by a line break; an entry's content pieces
 * are joined with ", ". Title entries get a bold span and list entries an italic span over their
 * text only, plus a blank line after. A title "A" followed by a text "bc" gives "A\n\nbc\n", with
 * bold from 0 to 1.
 */
private fun List<FormHint>.toDomainModel(
    position: FormField.Hint.Position = FormField.Hint.Position.Trailing,
): FormField.Hint {
    val boundaries = mutableListOf<FormField.Hint.Span>()
    val string: StringBuilder = StringBuilder()
    forEach { formHint ->
        val hint = formHint.content.joinToString { it.parseExpectedString() }
        // The offset is taken before appending, so the span starts at the entry's first character
        // and doesn't cover its line break.
        val index = string.length
        string.append(hint).appendLine()
        when (formHint.type) {
            FormHintType.Title -> {
                boundaries.add(FormField.Hint.Span(span = StyleSpan(Typeface.BOLD), start = index, end = index + hint.length))
                string.appendLine()
            }

            FormHintType.List -> {
                boundaries.add(FormField.Hint.Span(span = StyleSpan(Typeface.ITALIC), start = index, end = index + hint.length))
                string.appendLine()
            }

            FormHintType.Message -> Unit
            FormHintType.Text -> Unit
        }
    }
    return FormField.Hint.Text(string.toString(), boundaries, position)
}

/**
 * A group with no type has no id and is dropped; its `values` are taken as the ids of its member
 * fields.
 */
private fun FormGroupModel.toDomainModel(): FieldGroup? {
    return type?.let { type ->
        FieldGroup(
            id = FieldGroup.Id(type),
            label = label.orEmpty(),
            fields = values.map { value -> FormField.Id(value) },
        )
    }
}

/**
 * The referral id is wrapped as an option id, in the same form as a selector value, so the two can
 * be compared.
 */
private fun ReferralResponse.toDomainModel(): Selector.Referral {
    return Selector.Referral(
        id = Selector.Option.Id(id),
        uid = uid,
        fullName = fullName,
        username = username,
        avatarName = avatarName,
        avatarUrl = avatarUrl,
        email = email,
        partnerPersonalData = partnerPersonalData,
    )
}
