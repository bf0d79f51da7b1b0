/*
 * Builds the notification settings list from a loaded form. Checkbox fields become on/off
 * categories grouped by id prefix, and the LowDorvaRel field becomes a percentage value entry.
 */
package com.garmetor.common.feature.profile.data.mapper

import com.garmetor.common.feature.form.data.mapper.fieldValue
import com.garmetor.common.feature.form.domain.entity.Checkbox
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory
import com.garmetor.core.translations.R
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.append
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef

@Suppress("unused")
fun Form.mapNotificationCategories(): List<NotificationCategory> {

  // Groups use the text before the first underscore of each checkbox id, or the whole id if it has
  // no underscore. A group is enabled if any of its checkboxes is checked, so ids a_x (unchecked)
  // and a_y (checked) give group "a", enabled. That group becomes a Toggle only when "a" equals
  // one of the four Id keys.
  val toggleCategories = fields
    .asSequence()
    .filterIsInstance<Checkbox>()
    .groupBy { checkbox -> checkbox.id.value.substringBefore("_") }
    .map { (categoryId, checkboxes) ->
      NotificationCategory.Toggle(
        id = toNotificationCategoryId(categoryId) ?: return@map null,
        enabled = checkboxes.any { checkbox -> checkbox.value.isChecked },
      )
    }

  val valueCategory = NotificationCategory.Value(
    id = NotificationCategory.Id.LowMargin,
    value = parseLowMarginValue(form = this),
  )

  // The LowMargin value entry is added only when the form has a LowDorvaRel field. Nulls from
  // unknown prefixes are dropped here.
  return toggleCategories
    .plus(valueCategory.takeIf { this.fields.any { field -> field.attribute == FormField.Attribute.LowDorvaRel } })
    .filterNotNull()
    .toList()
}

/**
 * Appends " %" to the field value, so value 30 shows as "30 %". With no value, the zero-percent
 * string resource is used instead.
 */
private fun parseLowMarginValue(
  form: Form,
): TextRef {
  return form
    .fieldValue(attribute = FormField.Attribute.LowDorvaRel)
    ?.let { level -> strRef(level) }
    ?.let { levelValue -> levelValue.append(strRef(value = " %")) }
    ?: resRef(id = R.string.notifications_margin_zeroPercent)
}

/**
 * Any prefix other than the four keys gives null, and the caller drops that group.
 */
private fun toNotificationCategoryId(value: String): NotificationCategory.Id? {
  return when (value) {
    NotificationCategory.Id.Push.key -> NotificationCategory.Id.Push
    NotificationCategory.Id.Email.key -> NotificationCategory.Id.Email
    NotificationCategory.Id.Sms.key -> NotificationCategory.Id.Sms
    NotificationCategory.Id.LowMargin.key -> NotificationCategory.Id.LowMargin
    else -> null
  }
}
