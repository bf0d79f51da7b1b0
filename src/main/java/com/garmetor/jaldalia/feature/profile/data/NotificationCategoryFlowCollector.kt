/*
 * Maps each form it receives to its notification categories with mapNotificationCategories and
 * emits that list downstream at once. Nothing is buffered, so one form yields exactly one list.
 */
package com.garmetor.jaldalia.feature.profile.data

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.profile.data.mapper.mapNotificationCategories
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory

import kotlinx.coroutines.flow.FlowCollector

internal class NotificationCategoryFlowCollector(
    private val downstream: FlowCollector<List<NotificationCategory>>,
) : FlowCollector<Form> {
    override suspend fun emit(value: Form) = downstream.emit(value.mapNotificationCategories())
}
