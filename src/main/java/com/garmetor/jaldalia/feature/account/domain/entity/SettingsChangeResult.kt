/*
 * Form submit result with no data, declared as a single shared data object.
 */
package com.garmetor.jaldalia.feature.account.domain.entity

import com.garmetor.common.feature.form.domain.entity.FormSubmitResult

data object SettingsChangeResult : FormSubmitResult
