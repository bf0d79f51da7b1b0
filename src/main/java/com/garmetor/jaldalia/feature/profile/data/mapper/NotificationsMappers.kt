/*
 * Turns a settings form into a list of notification categories. Checkbox fields are grouped by the
 * part of their id before the first underscore, and each recognised group becomes one on/off
 * toggle. A low-margin value entry is added last, but only when the form has a field with the
 * LowDorvaRel attribute. Its text is that field's value followed by " %", or a translated
 * zero-percent string when the field has no value.
 */
package com.garmetor.jaldalia.feature.profile.data.mapper

import com.garmetor.common.feature.form.data.mapper.fieldValue
import com.garmetor.common.feature.form.domain.entity.Checkbox
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.core.translations.R
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.append
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef

internal fun Form.mapNotificationCategories(): List<NotificationCategory> {
    val toggleMap = fields
        .filterIsInstance<Checkbox>()
        .groupBy { it.id.substringBefore("_") }

    // Groups whose key matches no known category id are dropped.
    val toggleCategories = toggleMap.mapNotNull { (key, fields) ->
        val id = key.toNotificationCategoryId() ?: return@mapNotNull null
        // A group is on if at least one of its checkboxes is checked, so one checked box out of
        // three gives isOn = true.
        val isOn = fields.any { it.value }
        NotificationCategory.Toggle(id = id, isOn = isOn)
    }

    val lowMarginCategory = NotificationCategory.Value(
        NotificationCategory.Id.LowMargin,
        parseLowMarginValue(),
    ).takeIf {
        fields.any { it.attribute == FormField.Attribute.LowDorvaRel }
    }

    // Toggles keep the grouping order and the value entry, when present, comes last.
    return (toggleCategories + lowMarginCategory).filterNotNull().toList()
}

private fun Form.parseLowMarginValue(): TextRef {
    return fieldValue(FormField.Attribute.LowDorvaRel)
        ?.let { strRef(it).append(strRef(" %")) }
        ?: resRef(R.string.notifications_margin_zeroPercent)
}

private fun String.toNotificationCategoryId(): NotificationCategory.Id? {
    return when (this) {
        NotificationCategory.Id.Push.key -> NotificationCategory.Id.Push
        NotificationCategory.Id.Email.key -> NotificationCategory.Id.Email
        NotificationCategory.Id.Sms.key -> NotificationCategory.Id.Sms
        // A checkbox group whose prefix equals the LowMargin key produces a Toggle with this id,
        // in addition to any Value entry.
        NotificationCategory.Id.LowMargin.key -> NotificationCategory.Id.LowMargin
        else -> null
    }
}
