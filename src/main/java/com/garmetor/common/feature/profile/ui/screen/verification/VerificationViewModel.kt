package com.garmetor.common.feature.profile.ui.screen.verification

import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.common.feature.form.domain.FormGenerator
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.profile.domain.ProfileModel
import com.garmetor.common.feature.profile.domain.entity.VerificationType

internal fun selectForm(profileModel: ProfileModel, stage: VerificationType): FormGenerator<Unit, *> {
    return when (stage) {
        VerificationType.Address -> profileModel.addressVerificationFormGenerator

        VerificationType.Identity -> profileModel.identityVerificationFormGenerator

        VerificationType.PoliticalExposure -> profileModel.politicalExposureFormGenerator
    }
}

/**
 * Address and Identity both look up the Unknown attribute's id. Null when the form has no such
 * field or the field has no hint.
 */
internal fun selectHint(form: Form, type: VerificationType): FormField.Hint? {
    val attribute = when (type) {
        VerificationType.Address -> FormField.Attribute.Unknown
        VerificationType.Identity -> FormField.Attribute.Unknown
        VerificationType.PoliticalExposure -> FormField.Attribute.PoliticalExposure
    }
    return form.field(id = FormField.Id(attribute.value))?.hint
}

/**
 * Every call builds a new UploadType, so the result is never shared between callers.
 */
internal fun VerificationType.toUploadType(): UploadType {
    return when (this) {
        VerificationType.Address -> UploadType.Address()
        VerificationType.Identity -> UploadType.Identity()
        VerificationType.PoliticalExposure -> UploadType.PoliticalExposure()
    }
}
