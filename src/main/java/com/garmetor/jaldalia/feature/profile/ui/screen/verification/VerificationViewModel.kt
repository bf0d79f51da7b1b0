package com.garmetor.jaldalia.feature.profile.ui.screen.verification

import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.common.feature.form.domain.FormGenerator
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.jaldalia.feature.profile.domain.ProfileModel
import com.garmetor.jaldalia.feature.profile.domain.entity.VerificationType

/**
 * The when is exhaustive, so a new VerificationType fails to compile until it is given a form
 * generator.
 */
private fun ProfileModel.selectForm(stage: VerificationType): FormGenerator<Unit, *> {
    return when (stage) {
        VerificationType.Identity -> identityVerificationFormGenerator
        VerificationType.Address -> addressVerificationFormGenerator
        VerificationType.PoliticalExposure -> politicalExposureFormGenerator
    }
}

/**
 * Identity and Address share the Unknown attribute id. The result is null when the form has no
 * field with that id.
 */
private fun Form.selectHint(type: VerificationType): FormField.Hint? {
    val id = FormField.Id(
        when (type) {
            VerificationType.Identity, VerificationType.Address -> FormField.Attribute.Unknown
            VerificationType.PoliticalExposure -> FormField.Attribute.PoliticalExposure
        }.value
    )

    return field(id)?.hint
}

/**
 * A new UploadType instance is built on each call.
 */
private fun VerificationType.toUploadType(): UploadType {
    return when(this) {
        VerificationType.Identity -> UploadType.Identity()
        VerificationType.Address -> UploadType.Address()
        VerificationType.PoliticalExposure -> UploadType.PoliticalExposure()
    }
}
