package app.widget.quotes2;

import androidx.glance.unit.ColorProvider;
import app.state6.ViewState;
import app.ui.widgets.WidgetTheme;

import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Collection;
import java.util.Locale;

import kotlin.ranges.RangesKt;

public abstract class QuotesFormatter {
  // Missing or zero change gets the neutral color.
  public static final ColorProvider trendColor(BigDecimal data) {
    // signum ignores scale, so 0.00 also gets the neutral color.
    if (data != null && data.signum() != 0) {
      if (data.signum() > 0) {
        return WidgetTheme.colors.positive;
      }
      return WidgetTheme.colors.negative;
    }
    return WidgetTheme.colors.textSecondary;
  }

  /**
   * Null prints an em dash. Output always has two decimals in the locale's format. The sign check
   * uses the unrounded value, so 0.001 prints "+0.00%".
   */
  public static final String formatPercent(BigDecimal value, Locale locale) {
    String str;
    if (value == null) {
      return "—";
    }
    NumberFormat formatter = NumberFormat.getNumberInstance(locale);
    formatter.setMinimumFractionDigits(2);
    formatter.setMaximumFractionDigits(2);
    String formattedValue = formatter.format(value);
    if (value.signum() > 0) {
      str = "+";
    } else {
      str = "";
    }
    return str + formattedValue + "%";
  }

  public static final String formatPrice(BigDecimal data, int i, Locale locale) {
    int clamped;
    // Digits are kept within 0..8, so -1 gives 0 and 12 gives 8.
    clamped = RangesKt.coerceIn(i, 0, 8);
    NumberFormat formatter = NumberFormat.getNumberInstance(locale);
    formatter.setMinimumFractionDigits(clamped);
    formatter.setMaximumFractionDigits(clamped);
    // Rounded HALF_UP before formatting, so 1.23456 at 3 digits shows 1.235. A null data throws.
    return formatter.format(data.setScale(clamped, RoundingMode.HALF_UP));
  }

  /**
   * LoggedOut is checked first, and any item yields Content, even when status is Error.
   */
  public static final QuotesState resolveState(QuotesSnapshot quotesSnapshot, boolean z) {
    if (quotesSnapshot.getStatus() == ViewState.LoggedOut) {
      return QuotesState.LoggedOut;
    } else if (((Collection) quotesSnapshot.getItems()).isEmpty() ^ true) {
      return QuotesState.Content;
    } else {
      // With no items: no update yet (updatedAtEpochMs <= 0) gives Loading if z, else
      // NoConnection. Error also gives NoConnection. Anything else is Empty.
      if (quotesSnapshot.getUpdatedAtEpochMs() <= 0 && z) {
        return QuotesState.Loading;
      } else if (quotesSnapshot.getUpdatedAtEpochMs() <= 0
              || quotesSnapshot.getStatus() == ViewState.Error) {
        return QuotesState.NoConnection;
      } else {
        return QuotesState.Empty;
      }
    }
  }
}
