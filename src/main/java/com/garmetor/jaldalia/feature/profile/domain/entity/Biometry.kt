package com.garmetor.jaldalia.feature.profile.domain.entity

import com.garmetor.common.feature.profile.domain.entity.Biometry

internal class BiometryResolver {
    suspend operator fun invoke(
        canCheck: Boolean,
        authenticated: Boolean
    ): Biometry {
        // Device support decides first, so a device that cannot check gets NotAvailable even when
        // authenticated is true.
        return if (!canCheck) {
            Biometry.NotAvailable
        } else {
            if (authenticated)
                Biometry.Active
            else
                Biometry.Inactive
        }
    }
}
