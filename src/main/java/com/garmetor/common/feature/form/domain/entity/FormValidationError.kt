/*
 * Unchecked exception for failed form validation, carrying no message or cause.
 */
package com.garmetor.common.feature.form.domain.entity

class FormValidationError : RuntimeException()
