/*
 * Only the phone-number change upload is force-required; every other credential edit upload
 * returns false.
 */
package com.garmetor.common.feature.profile.ui.screen.credential.editconfirmation.mapper

import com.garmetor.common.feature.filepicker.entity.UploadType

val UploadType.CredentialEdit.forceRequired: Boolean
    get() = this is UploadType.CredentialEdit.ChangePhoneNumber
