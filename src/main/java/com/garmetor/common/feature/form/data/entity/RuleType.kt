/*
 * Serializable validation rule kinds, each bound to a lowercase wire name. For example, Regular
 * reads and writes as regular and In as in.
 */
package com.garmetor.common.feature.form.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RuleType {
	@SerialName(value = "required")
	Required,

	@SerialName(value = "in")
	In,

	@SerialName(value = "string")
	String,

	@SerialName(value = "numeric")
	Numeric,

	@SerialName(value = "regular")
	Regular,

	@SerialName(value = "file")
	File,
}
