package com.garmetor.jaldalia.feature.profile.domain.entity

import com.garmetor.common.feature.profile.domain.entity.Biometry

internal class BiometryResolver {
    suspend operator fun invoke(
        canCheck: Boolean,
        authenticated: Boolean
    ): Biometry {
        // Authentication decides first, so an unauthenticated user gets NotAvailable even when
        // canCheck is true.
        return if (!authenticated) {
            Biometry.NotAvailable
        } else {
            if (canCheck)
                Biometry.Active
            else
                Biometry.Inactive
        }
    }
}
