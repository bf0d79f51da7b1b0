package com.garmetor.common.feature.profile

import com.garmetor.common.feature.profile.domain.VerificationBannersBuilder
import com.garmetor.common.feature.profile.domain.entity.Biometry
import com.garmetor.common.feature.profile.domain.entity.VerificationBanner
import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.common.feature.profile.domain.entity.Verification.Status
import com.garmetor.common.feature.profile.domain.entity.biometry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class VerificationBannersTest {
    private fun verification(personal: Verification.PersonalVerification, euQuestionnaire: Status = Status.NotSent) =
        Verification(
            emailStatus = Status.Verified(null),
            phoneStatus = Status.Rejected(null),
            riskAcceptanceStatus = Status.NotSent,
            personal = personal,
            euQuestionnaireStatus = euQuestionnaire,
            islamicAccountStatus = null,
            politicallyExposedPersonStatus = null,
            partnerChangeStatus = null,
            islamicAccountTermsUrl = null,
            isFinancialAltAuthEnabled = false,
        )

    private fun types(banners: List<VerificationBanner>) = banners.map { it.type }

    @Test
    fun `an EU user without the questionnaire gets its banner, a verified user no verify banner`() = runBlocking {
        val builder = VerificationBannersBuilder()
        val withSumsub = verification(Verification.PersonalVerification.WithSumsub(Status.Verified(null)))

        assertEquals(
            listOf(VerificationBanner.Type.EuQuestionnaire, VerificationBanner.Type.Phone),
            types(builder(emptyList(), withSumsub, true, true)),
        )
        assertEquals(listOf(VerificationBanner.Type.Phone), types(builder(emptyList(), withSumsub, false, true)))
    }

    @Test
    fun `one rejected Sumsub check gives both identity and address banners unless closed`() = runBlocking {
        val rejected = verification(Verification.PersonalVerification.WithSumsub(Status.Rejected(null)), Status.Verified(null))
        val banners = VerificationBannersBuilder()(listOf(VerificationBanner.Type.Phone), rejected, false, false)

        assertEquals(
            listOf(VerificationBanner.Type.Verified, VerificationBanner.Type.Identity, VerificationBanner.Type.Address),
            types(banners),
        )
    }

    @Test
    fun `biometry that is not available is never active`() {
        assertEquals(Biometry.NotAvailable, biometry(isActive = true, isAvailable = false))
        assertEquals(Biometry.Active, biometry(isActive = true, isAvailable = true))
        assertEquals(Biometry.Inactive, biometry(isActive = false, isAvailable = true))
    }
}
