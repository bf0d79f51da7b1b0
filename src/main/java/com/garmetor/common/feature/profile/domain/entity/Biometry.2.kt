package com.garmetor.common.feature.profile.domain.entity

enum class Biometry {
    Active,
    Inactive,
    /**
     * NotAvailable differs from Inactive: biometry cannot be enabled at all.
     */
    NotAvailable,
}
