/*
 * Decides recursively whether a container qualifies: its name must be in h90.f_2.d, and then
 * either it matches h90.f_2.c through s70.d0_2.y with an empty f0(), or it passes s80.i_2.z and at
 * least one entry of q() qualifies in turn.
 */
package app.util3;

import java.util.Collection;

public abstract class EligibilityChecker {

    public static boolean isEligible(v80.c_2 incomingContainer) {
        String name = incomingContainer.getName();

        if (!h90.f_2.d.contains(name)) {
            return false;
        }

        // This match counts only when f0() is empty; otherwise the check goes on to the nested
        // path.
        if (s70.d0_2.y((Iterable) h90.f_2.c, ea0.e_2.c(incomingContainer))
                && incomingContainer.f0().isEmpty()) {
            return true;
        }

        if (!s80.i_2.z(incomingContainer)) {
            return false;
        }

        Iterable nestedTypes = (Iterable) incomingContainer.q();
        if (((Collection) nestedTypes).isEmpty()) {
            return false;
        }

        // The first qualifying nested entry ends the search, and recursion goes as deep as the
        // nesting.
        for (Object nestedType : nestedTypes) {
            if (isEligible((v80.c_2) nestedType)) {
                return true;
            }
        }

        return false;
    }
}
