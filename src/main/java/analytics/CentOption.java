package analytics;

import android.accounts.AccountManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class CentOption extends HostedService {
  /** Number of minutes difference in the current time zone compared to UTC. */
  public long offsetMinutes;

  /** Readable string representation of locale in the format of (language code)-(country code). */
  public String localeTag;

  public AccountManager accountManager;

  public Boolean available;

  public long lastUpdated;

  /** {@inheritDoc} */
  @Override
  public final boolean refresh() {
    Calendar calendar = Calendar.getInstance();
    // The zone and DST offsets are in milliseconds and are truncated to minutes. For example,
    // UTC+5:30 gives 19,800,000 ms, which is 330; zones west of UTC give negative values.
    this.offsetMinutes =
        TimeUnit.MINUTES.convert(
            calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET),
            TimeUnit.MILLISECONDS);

    Locale locale = Locale.getDefault();
    // Lowercasing uses the English locale so the result does not depend on default-locale casing
    // rules. For example, "en-us"; an empty country gives "en-".
    this.localeTag = locale.getLanguage().toLowerCase(Locale.ENGLISH) + "-" +
        locale.getCountry().toLowerCase(Locale.ENGLISH);

    // Returns false regardless of the values computed.
    return false;
  }

  /** Returns the number of minutes difference in the current time zone compared to UTC. */
  public final long getOffsetMinutes() {
    checkInitialized();
    return offsetMinutes;
  }

  /**
   * Returns a readable string representation of locale in the format of (language
   * code)-(country code).
   */
  public final String getLocaleTag() {
    checkInitialized();
    return localeTag;
  }

  public CentOption(AnalyticsHost host) {
    super(host);
  }
}
