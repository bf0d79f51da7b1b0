/*
 * Marker subtype of FormHandler that adds no methods of its own.
 */
package app.ralvovo.model;

import app.form3.FormHandler;

public interface Stepped extends FormHandler {
}
