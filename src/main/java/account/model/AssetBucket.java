/*
 * Enum of three asset groupings: total, invested and available.
 */
package account.model;

public enum AssetBucket {
  Total, Invested, Available;

}
