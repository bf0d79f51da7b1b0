/*
 * Describes one registration step by its id, stage, progress and whether it can be skipped. The
 * defaults describe the phone stage with indeterminate progress and no skipping. The default id is
 * built from the phone stage's id string.
 */
package com.garmetor.common.feature.registration.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
public data class RegistrationStep(
    public val id: Id = Id(value = Stage.Phone.id),
    public val stage: Stage = Stage.Phone,
    public val progress: Progress = Progress.Indeterminate,
    public val skipable: Boolean = false,
) {
    /**
     * Computed once at construction from stage: true for Phone and PhoneVerification, false for
     * every other stage.
     */
    public val phoneVerificationRequired: Boolean =
        stage == Stage.Phone || stage == Stage.PhoneVerification

    @JvmInline
    public value class Id(public val value: String)

    @Immutable
    public sealed interface Progress {

        @Immutable
        public data object Indeterminate : Progress

        @Immutable
        public data class Determinate(
            val current: Int,
            val total: Int,
        ) : Progress
    }

    public enum class Stage(public val id: String) {
        Phone("phone"),
        PhoneVerification("phone-verification"),
        SumSub("identity-confirmation"),
        PersonalDetails("detailed-personal"),
        Submit("registration-completion"),
        Registered("registered"),
        Generic("generic"),
        Resume("step"),
    }
}
