/*
 * Keeps one WebSocketWidgetInstrumentsRepository reference, set once in the constructor and never
 * reassigned.
 */
package app.belvara;

import app.trading.data.WebSocketWidgetInstrumentsRepository;

public final class SourceHolder {
    public final WebSocketWidgetInstrumentsRepository source;

    public SourceHolder(WebSocketWidgetInstrumentsRepository source) {
        this.source = source;
    }
}
