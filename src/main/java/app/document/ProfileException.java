/*
 * Extends Throwable directly, so catch (Exception e) blocks do not catch it.
 */
package app.document;

public abstract class ProfileException extends Throwable {
}
