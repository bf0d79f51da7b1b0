/*
 * Declares two settings calls: one fetches the language list, and one sends the selected language
 * code under "language". Both also pass the current locale code under "_lang".
 */
package app.locale5

import com.garmetor.common.app.data.locale.network.entity.GetLocaleListResponse

import ed0.c_2
import ed0.e_2
import ed0.f_2
import ed0.o_2
import ed0.t_2

interface LocaleApi {

    @f_2("/v3/settings/language-list")
    fun fetchLocaleList(@t_2("_lang") currentLocaleCode: String): GetLocaleListResponse

    @e_2
    @o_2("/v3/settings/language-set")
    fun setLocale(
        @t_2("_lang") currentLocaleCode: String,
        @c_2("language") selectedLocaleCode: String
    ): cd0.e_2<String>
}
