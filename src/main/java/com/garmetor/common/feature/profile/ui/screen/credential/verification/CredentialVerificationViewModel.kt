package com.garmetor.common.feature.profile.ui.screen.credential.verification

import com.garmetor.common.feature.profile.domain.entity.CredentialVerificationType

/**
 * Exhaustive when: a new type won't compile until it is mapped here.
 */
private val CredentialVerificationType.infoRequestValue: String
    get() = when (this) {
        CredentialVerificationType.Email -> "email"
        CredentialVerificationType.PhoneNumber -> "phone"
    }
