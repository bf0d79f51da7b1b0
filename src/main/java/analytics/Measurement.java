package analytics;

/** A measurement with a key, a label and a time. */
public final class Measurement {

  /** Key of the measurement. */
  public final String key;
  /** Label associated with the measurement. */
  public final String label;
  /** Time of the measurement. */
  public final long timestamp;

  public boolean followedByLog;

  public final boolean isTracked;

  public final long trackedDataAmount;

  /**
   * Construct a measurement using a key, label, and time.
   */
  public Measurement(long timestamp, String key, String label) {
    // Untracked by default: isTracked is false and trackedDataAmount is 0.
    this(key, label, timestamp, false, 0L);
  }

  public Measurement(
      String key,
      String label,
      long timestamp,
      boolean isTracked,
      long trackedDataAmount) {
    this.key = key;
    this.label = label;
    this.timestamp = timestamp;
    // followedByLog is the only mutable field and always starts out false.
    this.followedByLog = false;
    this.isTracked = isTracked;
    this.trackedDataAmount = trackedDataAmount;
  }
}
