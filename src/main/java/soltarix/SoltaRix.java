/*
 * Interface that combines an item comparison, an indexed swap of two component holders, and a
 * character cursor reporting its index, current char and a peeked char.
 */
package soltarix;

import components.ComponentHolder;
import options.BaseOption;

public interface SoltaRix {
    int compareItems(BaseOption baseOption, BaseOption baseOption2);

    int currentIndex();

    void swapItems(ComponentHolder componentHolder, ComponentHolder componentHolder2, int i);

    char currentChar();

    char peekChar();
}
