/*
 * Contract for turning one string key into another through resolve.
 */
package app.config4;

public interface KeyResolver {
  public String resolve(String k);
}
