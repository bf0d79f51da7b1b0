/*
 * Serializable response that maps the groups and form keys onto the form feature's FormGroupModel
 * and FormField lists.
 */
package com.garmetor.common.feature.profile.data.entity

import com.garmetor.common.feature.form.data.entity.FormGroupModel
import com.garmetor.common.feature.form.data.entity.FormField
import kotlinx.serialization.Serializable

@Serializable
data class NotificationsResponse(
    val groups: List<FormGroupModel>,
    val form: List<FormField>
)
