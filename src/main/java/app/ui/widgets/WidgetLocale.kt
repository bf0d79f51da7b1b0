package app.ui.widgets

import android.content.Context
import com.garmetor.common.app.component.AppComponent
import java.util.Locale
import kotlinx.coroutines.flow.firstOrNull

/**
 * The context in the app's own language: the locale the app's locale model holds now. Without the
 * app component or a locale, the given context is returned unchanged.
 */
suspend fun Context.withAppLocale(): Context {
    val locale = ServiceLocator.find(this, AppComponent::class.java)?.appLocaleModel()?.locale?.firstOrNull()
    return if (locale == null) this else LocaleUtils.createLocaleContext(this, locale)
}

/** The first locale of the context's configuration. */
fun appLocale(context: Context): Locale = LocaleUtils.getLocale(context)
