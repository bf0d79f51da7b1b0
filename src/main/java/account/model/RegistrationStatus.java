/*
 * Immutable value that combines four flags (EU, trader, verified and real trading mode) and
 * exposes the EU flag through EuAware. Equality compares all four fields. hashCode folds the
 * fields in the same order, so equal instances always hash equally.
 */
package account.model;

import app.compose.util.ComposeUtils;
import glance.GlanceUtils;

public final class RegistrationStatus implements EuAware {
  public final boolean isEu;

  public final boolean isTrader;

  public final boolean isVerified;

  public final boolean isInRealTradingMode;

  public RegistrationStatus(boolean isEu, boolean isTrader, boolean isVerified,
      boolean isInRealTradingMode) {
      this.isEu = isEu;
      this.isTrader = isTrader;
      this.isVerified = isVerified;
      this.isInRealTradingMode = isInRealTradingMode;
  }

  @Override
  public final boolean isEu() {
    return isEu;
}

@Override
  public final boolean equals(Object otherValue) {
    if (this == otherValue) return true;
    if (!(otherValue instanceof RegistrationStatus)) return false;
    RegistrationStatus other = (RegistrationStatus) otherValue;
    if (isEu != other.isEu) return false;
    if (isTrader != other.isTrader) return false;
    if (isVerified != other.isVerified) return false;
    if (isInRealTradingMode != other.isInRealTradingMode) return false;
    return true;
}

@Override
  public final int hashCode() {
    // Each flag adds Boolean's hash constant and is multiplied by 31 at each step. For example,
    // all four true gives ((1231*31+1231)*31+1231)*31+1231 = 37895104, which still fits in an int.
    int result = isEu ? 1231 : 1237;
    result = (31 * result) + (isTrader ? 1231 : 1237);
    result = (31 * result) + (isVerified ? 1231 : 1237);
    result = (31 * result) + (isInRealTradingMode ? 1231 : 1237);
    return result;
}

@Override
  public final String toString() {
    // The first helper call builds the text up to "isVerified=". The second appends the last two
    // flag values and the closing parenthesis.
    return GlanceUtils.appendBooleans(ComposeUtils.concatBooleans("Registered(isEu=", isEu, ", isTrader=", isTrader, ", isVerified="), isVerified, ", isInRealTradingMode=", isInRealTradingMode, ")");
}
}
