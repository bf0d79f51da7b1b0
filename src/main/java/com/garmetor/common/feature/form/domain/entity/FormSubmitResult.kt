package com.garmetor.common.feature.form.domain.entity

/**
 * Marker interface for any possible form submit result
 */
interface FormSubmitResult
