/*
 * Holds a form as immutable data: fields keyed by id, groups, and relations that control when
 * fields are visible. Each change goes through copy and returns a new Form, so the old instance
 * keeps its values. visibleFields is computed once when a Form is built, from isVisible and the
 * values present at that moment.
 */
package app.form3

data class Form(
	val title: String?,
	val description: String?,
	val fieldsById: Map<FieldId, FormField2>,
	val groups: List<Group>,
	val relations: Map<FieldId, List<Relation>>,
) : FormHandler {
	// Fields whose relations are all satisfied by the current values.
	val visibleFields: List<FormField2> =
		s70.d0_2.n0(fieldsById.filter { isVisible(it.key.value) }.values.toList())

	constructor() : this(null, null, emptyMap(), listOf<Group>(), emptyMap())

	fun updateField(id: String, transform: (FormField2) -> FormField2): Form {
		val key = FieldId(id)
		// An unknown id returns this same instance, so updates never add new fields.
		val field = fieldsById[key] ?: return this
		return copy(fieldsById = fieldsById + (FieldId(id) to transform(field)))
	}

	fun setFieldValue(id: String, newValue: FormValue): Form {
		val key = FieldId(id)
		val field = fieldsById[key] ?: return this
		val updatedField = field.withValue(newValue)
		return copy(fieldsById = fieldsById + (FieldId(id) to updatedField))
	}

	// Clears every field's value and puts its state back to the initial one.
	fun reset(): Form {
		return copy(
			fieldsById = fieldsById.mapValues {
				// This when is used as an expression, so it must cover every FormField2 subtype; a
				// new field type needs a branch here to compile.
				when (val field = it.value) {
					is CheckboxField -> field.copy(checked = false, state = InitialState)
					is InputField -> field.copy(value = null, state = InitialState, hintState = InitialState)
					is PasswordField -> field.copy(value = null, state = InitialState, hintState = InitialState)
					is SelectorField -> field.copy(value = null, state = InitialState)
					is DatePickerField -> field.copy(value = null, state = InitialState)
					is FileField -> field.copy(value = null, state = InitialState)
				}
			}
		)
	}

    fun getField(id: String): FormField2? {
        val key = FieldId(id)
        return fieldsById[key]
    }

	// A field is visible when every related field is visible and holds one of the expected values.
	fun isVisible(id: String): Boolean {
		val key = FieldId(id)
		val relations = relations[key] ?: emptyList()
		if (relations.isEmpty()) return true

		return relations.all { relation ->
			val field = getField(relation.fieldId.value)

			// This return is non-local: it leaves isVisible at once with false, not just the
			// lambda.
			if (field == null) return false

			val value = field.value ?: return false

			// Checks the chain: if A depends on B and B depends on C, A is visible only when C's
			// relations also hold.
			isVisible(relation.fieldId.value) &&
				relation.values.contains(value)
		}
	}
}
