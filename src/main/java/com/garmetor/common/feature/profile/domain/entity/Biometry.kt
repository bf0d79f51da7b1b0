/*
 * Turns two biometric flags into one Biometry value, and availability is checked before the active
 * flag.
 */
package com.garmetor.common.feature.profile.domain.entity

import com.garmetor.common.feature.profile.domain.entity.Biometry

internal fun biometry(
    isActive: Boolean,
    isAvailable: Boolean,
): Biometry {
    // This check comes first, so isAvailable false with isActive true still gives NotAvailable;
    // only available biometry can be Active or Inactive.
    return if (isAvailable.not()) {
        Biometry.NotAvailable
    } else if (isActive) {
        Biometry.Active
    } else {
        Biometry.Inactive
    }
}

enum class Biometry {
    Active,
    Inactive,
    NotAvailable,
}
