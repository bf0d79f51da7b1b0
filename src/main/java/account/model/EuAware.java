/*
 * Interface for values that expose an EU flag through isEu.
 */
package account.model;

public interface EuAware {
  boolean isEu();
}
