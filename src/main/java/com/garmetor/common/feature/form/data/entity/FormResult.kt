/*
 * Marker type for form results, serialized through polymorphic subtype lookup.
 */
package com.garmetor.common.feature.form.data.entity

import kotlinx.serialization.Polymorphic

@Polymorphic
sealed interface FormResult
