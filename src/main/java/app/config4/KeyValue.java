/*
 * Read-only pairing of a string key with an untyped value.
 */
package app.config4;

public interface KeyValue {

  String getKey();

  Object getValue();
}
