/*
 * Holds one public array of thirteen attribute id integers. Positions are array indexes, so
 * inserting or reordering entries shifts the index of every later value.
 */
package app.ui.attrs;

public abstract class AttrIds {

    public static final int[] attrIds =
            new int[] {
                    16843071,
                    16843072,
                    2130968731,
                    2130968732,
                    2130968733,
                    2130968735,
                    2130968736,
                    2130968737,
                    2130968913,
                    2130968914,
                    2130968916,
                    2130968917,
                    2130968919,
            };
}
