/*
 * Named item that also exposes a minimum, maximum and step value.
 */
package app.ralvovo.model;

public interface CountedItem extends NamedItem {

    int getMinValue();

    int getMaxValue();

    int getStepValue();
}
