/*
 * Defines the sealed base shared by all settings: a typed key, a display name, an optional
 * description and a category. Keys are inline wrappers around a string that tell selector keys
 * from toggle keys, while categories carry an optional section title and footer text.
 */
package com.garmetor.common.feature.settings.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.core.translations.R
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.emptyTextRef
import ru.evlarex.resources.resRef

@Immutable
sealed class Settings {
  abstract val key: Key
  abstract val name: TextRef
  abstract val description: TextRef?
  abstract val category: Category

  interface Key {
    @JvmInline value class Selector(override val value: String) : Key

    @JvmInline value class Toggle(override val value: String) : Key

    val value: String
  }

  enum class Category(
    val title: TextRef = emptyTextRef(),
    val description: TextRef = emptyTextRef(),
  ) {
    /**
     * Uses the empty defaults for both title and description.
     */
    General,
    Trading(
        title = resRef(R.string.tradingCopying_trading_header),
        description = resRef(R.string.tradingCopying_trading_footer),
    ),
    Copying(
        title = resRef(R.string.tradingCopying_copying_header),
        description = resRef(R.string.tradingCopying_copying_footer),
    ),
    TradingAndCopying(
        title = resRef(R.string.profile_timeZoneSettings_ralvoVo_header),
        description = resRef(R.string.profile_timeZoneSettings_ralvoVo_footer),
    )
  }
}
