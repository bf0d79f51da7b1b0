/*
 * Supplies the LocaleApiProviderImpl from the graph wherever LocaleApiProvider is requested, so
 * locale data code sees only that interface.
 */
package amazon.lastmile.inject

import com.garmetor.common.app.data.locale.LocaleApiProvider
import com.garmetor.common.app.data.locale.network.LocaleApiProviderImpl

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = LocaleApiProviderImpl::class)
interface ComGarmetorCommonAppDataLocaleNetworkLocaleApiProviderImpl {
    /**
     * The cast returns the argument itself, so both types share one provider object.
     */
    @Provides
    fun provideLocaleApiProviderImplLocaleApiProvider(localeApiProviderImpl: LocaleApiProviderImpl):
        LocaleApiProvider = localeApiProviderImpl as LocaleApiProvider
}
