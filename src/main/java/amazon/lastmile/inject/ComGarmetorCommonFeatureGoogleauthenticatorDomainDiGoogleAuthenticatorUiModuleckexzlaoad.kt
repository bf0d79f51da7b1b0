package amazon.lastmile.inject

import com.garmetor.common.feature.googleauthenticator.domain.di.GoogleAuthenticatorUiModuleckexzlaoad
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = GoogleAuthenticatorUiModuleckexzlaoad::class)
internal interface ComGarmetorCommonFeatureGoogleauthenticatorDomainDiGoogleAuthenticatorUiModuleckexzlaoad :
    GoogleAuthenticatorUiModuleckexzlaoad
