/*
 * Type for items that report a name as a string.
 */
package app.ralvovo.model;

public interface NamedItem {

    String getName();
}
