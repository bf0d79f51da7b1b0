/*
 * Holds a set of the CopyingMe and History tab kinds, built once when the class loads.
 */
package app.ralvovo;

import app.collections.ArrayUtils;
import app.tabs.TabStateKind;

import java.util.Set;

public abstract class CopyingTabSets {

    public static final Set EXCLUDED_TABS = ArrayUtils.toSet(
            new TabStateKind[]{TabStateKind.CopyingMe, TabStateKind.History}
    );
}
