/*
 * Converts server form descriptions (FormResponse, lists of FormField and FormFieldRule) into the
 * app's Form model, and turns field values back into strings. buildFormModel runs each raw field
 * through toFormItem, indexes the results by label, then resolves each field's relations against
 * that index. Relation values are converted to the same value kind the target field holds.
 * toFormItem picks a field class per InputType and attaches hint Text from buildHintText and
 * validators from toValidationRule, filtered to the class each field accepts. valueToString and
 * toValueMap serialize values back, writing dates as dd.MM.yyyy; parseDate reads both ISO dates
 * and that pattern.
 */
package app.enummap

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.text.style.URLSpan
import app.form2.InputType
import app.form2.RuleType
import app.politics.PoliticalExposureLists
import app.ui2.ActionRunner
import app.ui2.fromHtml
import com.garmetor.common.feature.form.data.entity.FormField
import com.garmetor.common.feature.form.data.entity.FormFieldRule
import com.garmetor.common.feature.form.data.entity.FormGroupModel
import com.garmetor.common.feature.form.data.entity.FormHint
import com.garmetor.common.feature.form.data.entity.FormHintType
import com.garmetor.common.feature.form.data.entity.FormResponse
import app.form3.Alignment
import app.form3.Attribute
import app.form3.CheckboxField
import app.form3.CheckboxValue
import app.form3.DatePickerField
import app.form3.DateValue
import app.form3.EmptyFileSource
import app.form3.FieldGroup
import app.form3.FieldId2
import app.form3.FileField
import app.form3.Form
import app.form3.FormField2
import app.form3.FormOption
import app.form3.FormValue
import app.form3.InputField
import app.form3.InputValue
import app.form3.ItemKind
import app.form3.Link
import app.form3.NotSelected
import app.form3.Option
import app.form3.OptionId
import app.form3.PasswordField
import app.form3.PasswordGenerator
import app.form3.PasswordValue
import app.form3.RangeText
import app.form3.Referral
import app.form3.Relation
import app.form3.RequiredValidation
import app.form3.SelectorField
import app.form3.SelectorPlaceholder
import app.form3.Span
import app.form3.Text
import app.form3.TextSource
import app.form3.TransferStateDefaults
import app.form3.Validator
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Holds no mutable state; dateFormatter is its only property and is read by valueToString when
 * writing dates.
 */
object FormMapper {

    // ---- Date format ----
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")

    /**
     * Возвращает строковое представление значения поля по атрибуту.
     * Если поля нет или значение null — вернёт null.
     */
    fun getValueAsString(form: Form, attribute: Attribute): String? {
        val field = form.getField(attribute.key) ?: return null
        val v = field.value ?: return null
        // Goes through valueToString, so a checkbox yields "1" or "0" and an unselected selector
        // yields the literal "null".
        return valueToString(v)
    }

    fun buildFormModel(
        title: String? = null,
        desc: String? = null,
        rawFields: List<FormField>?,
        groups: List<FormGroupModel> = emptyList()
    ): Form {
        // A null rawFields list produces a form with no fields and no relations.
        val fields = (rawFields ?: emptyList()).map(::toFormItem)
        // Keyed by getLabel(); if two fields share a key, associateBy keeps the last one.
        val fieldsMap = fields.associateBy { FieldId2(it.getLabel()) }
        val relations = (rawFields ?: emptyList())
            .map { f ->
                f to (f.relations ?: emptyList()).mapNotNull { r ->
                    val target = fieldsMap[FieldId2(r.field ?: "")] ?: return@mapNotNull null
                    // Lookup key comes from r.field, with null treated as ""; relations whose
                    // target is not in fieldsMap are dropped by mapNotNull.
                    val id = target.getLabel()
                    val rv = r.values ?: emptyList()
                    // Relation values take the target field's current value kind. For a checkbox
                    // target, values "1" and "0" become CheckboxValue(true) and
                    // CheckboxValue(false). A FormOption target gets an empty list.
                    val list = when (target.value) {
                        is CheckboxValue -> rv.map { CheckboxValue(it.asString() == "1") }
                        is DateValue,
                        is NotSelected -> rv.map { s ->
                            val value = s.asString()
                            // parseDate returns null on bad input, and that value becomes
                            // NotSelected, so the converted list stays as long as rv.
                            val d = parseDate(value)
                            if (d != null) DateValue(d) else NotSelected
                        }
                        is InputValue -> rv.map { InputValue(it.asString()) }
                        is PasswordValue -> rv.map { PasswordValue(it.asString()) }
                        is OptionId,
                        is SelectorPlaceholder -> rv.map { OptionId(it.asString()) }
                        is FormOption -> emptyList()
                    }
                    // The relation stores the target's label and the converted values; the list is
                    // keyed later by the source field's attribute.
                    Relation(id, list)
                }
            }
        // Fields are built with the same toFormItem mapping and key as fieldsMap. Groups with a
        // null type are dropped, and a null group label becomes "". A source field with a null
        // attribute puts its relations under an empty key.
        return Form(
            title = title,
            description = desc,
            fields = (rawFields ?: emptyList()).map(::toFormItem).associateBy { FieldId2(it.getLabel()) },
            groups = groups.mapNotNull { g -> g.type?.let { FieldGroup(it, g.label ?: "", g.values.map { FieldId2(it) }) } },
            relations = relations.associate { FieldId2(it.first.attribute.orEmpty()) to it.second },
        )
    }

    /**
     * Exhaustive over FormValue. SelectorPlaceholder and NotSelected both give the non-blank
     * string "null", and FormOption gives "".
     */
    fun valueToString(value: FormValue): String = when (value) {
        is CheckboxValue -> if (value.isChecked) "1" else "0"
        is InputValue -> value.text
        is OptionId -> value.value
        is PasswordValue -> value.text
        is SelectorPlaceholder -> "null"
        is DateValue -> value.date.format(dateFormatter)
        is NotSelected -> "null"
        is FormOption -> ""
    }

    fun fromResponse(data: FormResponse): Form {
        // Passes no groups, so the built form's group list is always empty.
        return buildFormModel(data.title, data.description, data.form)
    }

    /**
     * Joins every hint into one string, each ending in a newline, and moves the offsets of each
     * hint's style and URL spans by where that hint starts in the combined text.
     */
    fun buildHintText(contents: List<FormHint>, alignment: Alignment): Text {
        val spans: MutableList<Span> = ArrayList()
        val links: MutableList<Link> = ArrayList()
        val sb = StringBuilder()
        for (hint in contents) {
            // joinToString uses its default ", " separator, so several content pieces become one
            // HTML string separated by commas.
            val spanned = fromHtml(hint.content.joinToString { it })
            // Trailing newlines from the HTML conversion are cut, so plain can be shorter than
            // spanned.
            val plain = spanned.toString().trimEnd('\n')

            val start = sb.length
            sb.append(plain)
            sb.append('\n')
            // end is relative to this hint's own text. Span bounds are clamped into 0..end so they
            // never reach into the cut newlines. Example: plain "abc" starting at offset 10 with a
            // span from 0 to 4 gives 10..13.
            val end = plain.length

            spanned.getSpans(0, spanned.length, StyleSpan::class.java).forEach { s ->
                val a = spanned.getSpanStart(s).coerceIn(0, end)
                val b = spanned.getSpanEnd(s).coerceIn(0, end)
                spans.add(Span(span = s, start = start + a, end = start + b))
            }
            spanned.getSpans(0, spanned.length, URLSpan::class.java).forEach { u ->
                val url = u.url
                val a = spanned.getSpanStart(u).coerceIn(0, end)
                val b = spanned.getSpanEnd(u).coerceIn(0, end)
                links.add(Link(url, start = start + a, end = start + b))
            }

            // Tooltip hints are bold and Link hints italic across their whole text, and both get
            // an extra blank line; Text and Breadcrumbs add nothing more.
            when (hint.type) {
                FormHintType.Text -> {}
                FormHintType.Breadcrumbs -> {}
                FormHintType.Tooltip -> {
                    spans.add(Span(span = StyleSpan(Typeface.BOLD), start = start, end = plain.length + start))
                    sb.append('\n')
                }
                FormHintType.Link -> {
                    spans.add(Span(span = StyleSpan(Typeface.ITALIC), start = start, end = plain.length + start))
                    sb.append('\n')
                }
            }
        }
        // Non-empty input always ends the content with a newline.
        return Text(content = sb.toString(), spans = spans, links = links, alignment = alignment)
    }

    private fun hintOf(hint: List<FormHint>?, alignment: Alignment): Text {
        // A null hint list gives a default Text() instead of building an empty one.
        return hint?.let { buildHintText(it, alignment) } ?: Text()
    }

    private fun validatorsOf(rules: List<FormFieldRule>?, type: InputType): List<TextSource> {
        // Rule and input-type pairs that toValidationRule does not support return null and are
        // dropped here.
        return (rules ?: emptyList()).mapNotNull { rule -> rule.toValidationRule(type) }
    }

    fun toFormItem(ff: FormField): FormField2 {
        // A null or unknown attribute key maps to Attribute.Unknown, while id keeps the raw key or
        // falls back to ActionRunner.defaultText().
        val attribute = Attribute.entries.find { it.key == ff.attribute } ?: Attribute.Unknown
        val id = ff.attribute ?: ActionRunner.defaultText()
        val type = ff.type
        val label = ff.label ?: ""
        val text = ff.value?.asString().orEmpty()
        val hint = hintOf(ff.hint, Alignment.Trailing)
        // Only CheckboxField receives required; it is true only when addition.isToggle is exactly
        // true.
        val required = ff.addition?.isToggle == true
        val disabled = false
        // When showValidationRules is absent, state is false.
        val state = ff.showValidationRules ?: false
        val updated = TransferStateDefaults
        val transferred = TransferStateDefaults

        return when (type) {
            // Only rule results that are Validator instances are kept; any other rule objects for
            // this field are dropped.
            InputType.Text -> InputField(attribute = attribute, id = id, label = label, text = text, hint = hint, validators = validatorsOf(ff.rules, type).filterIsInstance<Validator>(), disabled = disabled, state = state, updated = updated, transferred = transferred)

            InputType.Number -> TODO()
            InputType.RadioGroup -> TODO()
            InputType.CheckboxGroup -> TODO()
            // The date is parsed from the raw value; a missing or unparsable value gives
            // NotSelected.
            InputType.DatePicker -> DatePickerField(attribute = attribute, id = id, label = label, date = ff.value?.asString()?.let { parseDate(it) }?.let { DateValue(it) } ?: NotSelected, hint = hint, validators = validatorsOf(ff.rules, type).filterIsInstance<app.form3.DateFormat>(), disabled = disabled, state = state, updated = updated, transferred = transferred)
            // The hint is aligned Leading for attributes in PoliticalExposureLists.exposureOnly
            // and Trailing otherwise; a null value means unchecked.
            InputType.Checkbox -> CheckboxField(attribute = attribute, id = id, label = label, isChecked = ff.value?.asBoolean() ?: false, hint = hintOf(ff.hint, if (attribute in PoliticalExposureLists.exposureOnly) Alignment.Leading else Alignment.Trailing), validators = validatorsOf(ff.rules, type).filterIsInstance<app.form3.RequiredRule>(), required = required, disabled = disabled, state = state, updated = updated, transferred = transferred)
            // The field starts with EmptyFileSource and uses the same hint alignment rule as the
            // checkbox.
            InputType.File -> FileField(attribute = attribute, id = id, label = label, source = EmptyFileSource, hint = hintOf(ff.hint, if (attribute in PoliticalExposureLists.exposureOnly) Alignment.Leading else Alignment.Trailing), validators = validatorsOf(ff.rules, type).filterIsInstance<app.form3.LabelSource>(), disabled = disabled, state = state, updated = updated, transferred = transferred)
            InputType.Select -> {
                // An explicit value always wins. Without one, only the listed attributes pick
                // their first option, and all others show the placeholder.
                val selected = if (ff.value != null) OptionId(ff.value.asString())
                else {
                    val autoSelect = attribute in listOf(Attribute.Type, Attribute.Symbol, Attribute.Trader, Attribute.Period, Attribute.Day, Attribute.Month, Attribute.Year, Attribute.Profit, Attribute.Currency
                    )

                    when {
                        !autoSelect -> SelectorPlaceholder
                        // Reads the first cell of the first row. For rows like ["usd","US Dollar"]
                        // this gives OptionId("usd"), and an empty first row falls back to the
                        // placeholder.
                        ff.values != null -> ff.values.getOrNull(0)?.getOrNull(0)?.asString()?.let { OptionId(it) } ?: SelectorPlaceholder
                        else -> SelectorPlaceholder
                    }
                }
                // Rows with fewer than two cells are skipped, and Country rows with an empty value
                // cell are skipped too. Cell 0 becomes the value and cell 1 the label.
                val values = ff.values.orEmpty().filter {
                    it.size >= 2 && (attribute != Attribute.Country || !it[0].asString().isEmpty())
                }.map { Option(value = it[0].asString(), label = it[1].asString()) }

                // Custom values from addition pass the same row filter as the main options.
                val customValues = ff.addition?.customValues.orEmpty().filter {
                    it.size >= 2 && (attribute != Attribute.Country || !it[0].asString().isEmpty())
                }.map { Option(value = it[0].asString(), label = it[1].asString()) }

                // Stays null, not empty, when addition or its referrals are absent.
                val referrals = ff.addition?.referrals?.map {
                    Referral(id = it.id, uid = it.uid, fullName = it.fullName, username = it.username, avatarName = it.avatarName, avatarUrl = it.avatarUrl, email = it.email, partnerPersonalData = it.partnerPersonalData)
                }

                // The main options go to currencies and custom ones to _currencies; values is
                // always empty and the hint serves as the placeholder.
                SelectorField<RangeText>(
                    attribute = attribute, id = id, label = label, selected = selected, placeholder = hint, validators = validatorsOf(ff.rules, type).filterIsInstance<RangeText>(), disabled = disabled, state = state, updated = updated, transferred = transferred, values = emptyList(), currencies = values,_currencies = customValues, _referrals = referrals, isAddable = false
                )
            }

            // ItemKind.New is used only when passwordType is exactly "new". A generator is built
            // only when both length and charsets are present.
            InputType.Password -> PasswordField(
                attribute = attribute, id = id, label = label, text = text, hint = hint, validators = validatorsOf(ff.rules, type).filterIsInstance<Validator>(), disabled = disabled, state = state, updated = updated, transferred = transferred, type = if (ff.passwordType == "new") ItemKind.New else ItemKind.Other, passwordGenerator = ff.generator?.let { gen ->
                    if (gen.length != null && gen.charsets != null) PasswordGenerator(length = gen.length, charset = gen.charsets) else null
                }
            )
        }
    }

    /**
     * Maps a rule type and an input type to a rule object, or to null when the pair is not
     * handled; a missing message becomes "".
     */
    fun FormFieldRule.toValidationRule(inputType: InputType): TextSource? {
        val type: RuleType? = this.type
        val message = this.message ?: ""
        return when (type) {
            // Required takes a different rule class for each input kind, and group and date inputs
            // get none.
            RuleType.Required -> when (inputType) {
                InputType.Text,
                InputType.Number,
                InputType.Password -> app.form3.RequiredValidation(text = message)

                InputType.Checkbox -> app.form3.RequiredRule(text = message)
                InputType.File -> app.form3.RequiredRule2(text = message)
                InputType.Select -> app.form3.RequiredHint(text = message)
                InputType.RadioGroup,
                InputType.CheckboxGroup,
                InputType.DatePicker -> null
            }
            RuleType.Range -> when (inputType) {
                InputType.Number,
                InputType.Text,
                InputType.Password -> {
                    // A missing min defaults to 0 and a missing max to Int.MAX_VALUE; min 3 with
                    // no max gives 3..Int.MAX_VALUE.
                    val min = this.min?.toInt() ?: 0
                    val max = this.max?.toInt() ?: Int.MAX_VALUE
                    app.form3.CharactersRange(text = message, range = min..max)
                }
                InputType.Select -> {
                    // On selectors, Range lists the allowed values, and the rule is null when
                    // range is absent.
                    this.range?.let { r ->
                        app.form3.ValuesRange(text = message, range = r.map { it.asString() })
                    }
                }
                else -> null
            }
            RuleType.MaxLength -> {
                if (inputType in listOf(InputType.Number, InputType.Text, InputType.Password)) {
                    val min = this.min?.toInt() ?: 0
                    val max = this.max?.toInt()
                    // Unlike Range, MaxLength needs a max; max 50 with no min gives 0..50.
                    if (max != null) app.form3.CharactersRange(text = message, range = min..max) else null
                } else null
            }
            RuleType.Numeric -> when (inputType) {
                InputType.Number,
                InputType.Text,
                InputType.Password -> app.form3.NumericRule(text = message)
                else -> null
            }
            RuleType.Accept -> when (inputType) {
                // A null extensions list becomes an empty allowed list.
                InputType.File -> app.form3.AllowedExtensionsRule(text = message, values = this.extensions ?: emptyList())
                else -> null
            }
            RuleType.Pattern -> {
                if (inputType in listOf(InputType.Number, InputType.Text, InputType.Password)) {
                    // Strip the "/.../" delimiters, leading '#' and anything after the next '#'
                    val pattern = (this.pattern ?: "").trim('/').trimStart('#').substringBefore('#')
                    // Example: "/#^\d+$#i/" trims to "#^\d+$#i", then "^\d+$#i", then "^\d+$".
                    // Regex throws here if the remaining pattern is invalid. The match is inverted
                    // only when not is true.
                    app.form3.RegularExpressionRule(regularExpression = Regex(pattern), invert = this.not == true, text = message)
                } else null
            }
            null -> null
        }
    }

    // ---- Date ----
    fun parseDate(s: String): LocalDate? {
        // Blank or empty input returns null before any parsing.
        if (s.isBlank()) return null
        return try {
            // ISO yyyy-MM-dd is tried first, and only a DateTimeParseException leads on to the
            // dd.MM.yyyy pattern.
            LocalDate.parse(s)
        } catch (e: DateTimeParseException) {
            try {
                // Same pattern as dateFormatter, so strings written by valueToString parse back to
                // the same date.
                LocalDate.parse(s, DateTimeFormatter.ofPattern("dd.MM.yyyy"))
            } catch (e: Throwable) {
                null
            }
        } catch (e: Throwable) {
            // Any other failure also yields null, so parseDate never throws.
            null
        }
    }

    /**
     * Keeps a field when it carries a RequiredValidation or its string is non-blank. Unselected
     * selectors and dates serialize to "null", which is non-blank, so they stay in the map.
     */
    fun Form.toValueMap(): Map<String, String> {
        return visibleFields.filter {
            it.getOptions().any { it is RequiredValidation } || valueToString(it.value).isNotBlank()
        }.associate { field -> field.getLabel() to valueToString(field.value) }
    }
}
