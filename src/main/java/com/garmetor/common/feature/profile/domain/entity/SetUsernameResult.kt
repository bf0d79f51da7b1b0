/*
 * A FormSubmitResult singleton with no fields; its type alone is the result.
 */
package com.garmetor.common.feature.profile.domain.entity

import com.garmetor.common.feature.form.domain.entity.FormSubmitResult

data object SetUsernameResult : FormSubmitResult
