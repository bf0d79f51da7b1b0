/*
 * Serializable password generator settings; length and charsets are optional and null when absent.
 */
package com.garmetor.common.feature.form.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class PasswordGeneratorResponse(val length: Int? = null, val charsets: List<String>? = null)
