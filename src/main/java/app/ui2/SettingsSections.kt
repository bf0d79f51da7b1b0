/*
 * Builds the settings screen as a scrolling column and provides helpers that reduce a Kotlin type
 * or classifier to its JVM class. TradingSection shows a header, then trading, time zone and
 * notification rows only when the current account status is a RegistrationStatus, and always ends
 * with LanguageAndThemeSection. Every row reports taps through the callbacks passed in, so the
 * caller owns navigation. typeJvmErasure and classifierJvmErasure call each other, following type
 * parameter bounds until a class is reached.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.litefinance.cabinet.R
import app.account.LocalAccountStatus
import account.model.RegistrationStatus
import resource2.UiText
import app.ui.components.SettingsDivider
import app.ui.components.dividerBorder
import app.ui.settings.SettingsHeader
import app.ui.theme.LocalThemeColors
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter

/**
 * A rounded card with a language row and a theme row split by a thin inset divider; each row calls
 * its own callback when tapped.
 */
@Composable
fun LanguageAndThemeSection(
    languageDisplay: String?,
    themeDisplay: UiText?,
    onLanguageClick: () -> Unit,
    onThemeClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .cardBackground(LocalThemeColors.current.card, RoundedCornerShape(16.dp))
    ) {
        // When no language is supplied, the row shows an empty value instead of skipping the row.
        SettingsTextRow(
            label = stringResource(R.string.language),
            value = languageDisplay ?: "",
            modifier = Modifier.clickable { onLanguageClick() },
            iconResId = R.drawable.ic_globe_24_bulk
        )
        SettingsDivider(modifier = Modifier.padding(start = 16.dp), thickness = 0.5.dp)
        // The theme is given as UiText, so it is turned into a string through
        // ContestTitleFormatter.format; a null theme shows an empty value.
        SettingsTextRow(
            label = stringResource(R.string.theme),
            value = themeDisplay?.let { ContestTitleFormatter.format(it) } ?: "",
            modifier = Modifier.clickable { onThemeClick() },
            iconResId = R.drawable.ic_theme_24_bulk
        )
    }
}

/**
 * Settings content: trading, time zone and notification entries for registered accounts,
 * followed by the language and theme section.
 */
@Composable
fun TradingSection(
    languageDisplay: String?,
    themeDisplay: UiText?,
    onNotificationsClick: () -> Unit,
    onLanguageClick: () -> Unit,
    onThemeClick: () -> Unit,
    onTradingClick: () -> Unit,
    onTimeZoneClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        SettingsHeader(modifier = Modifier.padding(vertical = 16.dp))
        // For any other account status, the trading, time zone and notification rows are left out
        // and only the header and language and theme section remain.
        if (LocalAccountStatus.current is RegistrationStatus) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .cardBackground(LocalThemeColors.current.card, RoundedCornerShape(16.dp))
            ) {
                val isEu = LocalAccountStatus.current.isEu()
                // EU accounts only trade; others also get copy trading
                SettingsRow(
                    titleRes = if (isEu) R.string.trading else R.string.tradingAndCopying,
                    modifier = Modifier.fillMaxWidth().clickable { onTradingClick() },
                    iconResId = R.drawable.ic_chart_bar_bulk_24
                )
                // The divider border separates this row from the trading row above it inside the
                // same card.
                SettingsRow(
                    titleRes = R.string.profile_timeZoneSettings_title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .dividerBorder(LocalThemeColors.current.divider, true)
                        .clickable { onTimeZoneClick() },
                    iconResId = R.drawable.ic_clock_circle_bulk_24
                )
            }
            // Notifications sits in its own card, which handles the tap itself through the onClick
            // passed to cardBackground rather than a separate clickable.
            SettingsRow(
                titleRes = R.string.notifications,
                modifier = Modifier.cardBackground(
                    LocalThemeColors.current.card,
                    RoundedCornerShape(16.dp),
                    onClick = onNotificationsClick
                ),
                iconResId = R.drawable.ic_bell_24_bulk
            )
        }
        // Shown for every account status, so the screen is never empty below the header.
        LanguageAndThemeSection(
            languageDisplay = languageDisplay,
            themeDisplay = themeDisplay,
            onLanguageClick = onLanguageClick,
            onThemeClick = onThemeClick
        )
    }
}

/**
 * JVM erasure of a classifier: a class is its own erasure, a type parameter is erased
 * to the erasure of its representative upper bound.
 */
fun classifierJvmErasure(classifier: KClassifier): KClass<*> {
    // A class needs no further work, so it is returned as is.
    if (classifier is KClass<*>) {
        return classifier
    }
    if (classifier !is KTypeParameter) {
        // Only classes and type parameters can be erased; any other classifier throws.
        throw gb0.d0_2("Cannot calculate JVM erasure for type: $classifier")
    }
    val bounds = classifier.upperBounds
    // Prefer the first bound that is a class rather than an interface or annotation
    val bound: KType? = bounds.firstOrNull {
        val boundClass = it.classifier as? p80.c0_2<*>
        boundClass != null && boundClass.v() != d90.p_2.INTERFACE && boundClass.v() != d90.p_2.ANNOTATION_CLASS
    } ?: s70.d0_2.G(bounds)
    if (bound != null) {
        // The bound may itself be a type parameter, for example T : U, so this keeps recursing
        // through typeJvmErasure until a class is reached.
        return typeJvmErasure(bound)
    }
    // Used only when no bound could be chosen.
    return Any::class
}

/**
 * Erases a type through its classifier and throws when the type has none.
 */
fun typeJvmErasure(type: KType): KClass<*> {
    val classifier = type.classifier
    if (classifier != null) {
        return classifierJvmErasure(classifier)
    }
    throw gb0.d0_2("Cannot calculate JVM erasure for type: $type")
}
