/*
 * Helpers that turn quote values into widget output: a color for a price change, percent and price
 * strings formatted for the locale, and the display state chosen from a snapshot and a loading
 * flag.
 */
package app.widget.quotes2;

import androidx.glance.unit.ColorProvider;
import app.state6.ViewState;
import app.ui.widgets.WidgetTheme;

import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

import kotlin.ranges.RangesKt;

public abstract class QuotesFormatter {
  // Missing or zero change gets the neutral color.
  public static final ColorProvider trendColor(BigDecimal change) {
    if (change != null && change.signum() != 0) {
      if (change.signum() > 0) {
        return WidgetTheme.colors.positive;
      }
      return WidgetTheme.colors.negative;
    }
    return WidgetTheme.colors.textSecondary;
  }

  public static final String formatPercent(BigDecimal value, Locale locale) {
    String sign;
    // A missing value shows as an em dash instead of a number.
    if (value == null) {
      return "—";
    }
    NumberFormat formatter = NumberFormat.getNumberInstance(locale);
    formatter.setMinimumFractionDigits(2);
    formatter.setMaximumFractionDigits(2);
    String formattedValue = formatter.format(value);
    // The value is taken as a percent already and is not scaled, so in Locale.US 1.5 gives
    // "+1.50%"; a negative value keeps the formatter's own minus sign, and zero gets no sign.
    if (value.signum() > 0) {
      sign = "+";
    } else {
      sign = "";
    }
    return sign + formattedValue + "%";
  }

  public static final String formatPrice(BigDecimal price, int digits, Locale locale) {
    int clamped;
    // Digits outside 0 to 8 are clamped, so 12 gives 8 fraction digits and -1 gives none.
    clamped = RangesKt.coerceIn(digits, 0, 8);
    NumberFormat formatter = NumberFormat.getNumberInstance(locale);
    formatter.setMinimumFractionDigits(clamped);
    formatter.setMaximumFractionDigits(clamped);
    // Rounded HALF_UP before formatting, so 1.23456 at 3 digits shows 1.235. A null price throws.
    return formatter.format(price.setScale(clamped, RoundingMode.HALF_UP));
  }

  public static final QuotesState resolveState(QuotesSnapshot snapshot, boolean isLoading) {
    // LoggedOut wins even when items are present.
    if (snapshot.getStatus() == ViewState.LoggedOut) {
      return QuotesState.LoggedOut;
    } else if (snapshot.getItems().isEmpty() ^ true) {
      return QuotesState.Content;
    } else {
      // With no items: no update yet (updatedAtEpochMs <= 0) gives Loading if isLoading, else
      // NoConnection. Error also gives NoConnection. Anything else is Empty.
      if (snapshot.getUpdatedAtEpochMs() <= 0 && isLoading) {
        return QuotesState.Loading;
      } else if (snapshot.getUpdatedAtEpochMs() <= 0
              || snapshot.getStatus() == ViewState.Error) {
        return QuotesState.NoConnection;
      } else {
        return QuotesState.Empty;
      }
    }
  }
}
