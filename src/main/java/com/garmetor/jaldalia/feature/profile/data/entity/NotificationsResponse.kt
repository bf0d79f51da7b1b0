/*
 * Serializable payload holding form groups and form fields; both lists must be present when
 * decoded.
 */
package com.garmetor.jaldalia.feature.profile.data.entity

import com.garmetor.common.feature.form.data.entity.FormField
import com.garmetor.common.feature.form.data.entity.FormGroupModel
import kotlinx.serialization.Serializable

@Serializable
data class NotificationsResponse(val groups: List<FormGroupModel>, val form: List<FormField>)
