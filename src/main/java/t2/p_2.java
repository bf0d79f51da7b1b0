/*
 * Focus requester, as its error messages call it. The list a holds nodes that r_2 passes in from
 * its p0 hook and out from its r0 hook. a(function) searches below each entry for u_2 targets and
 * runs function on them, and it throws if the list is empty or if called on sentinel b or c. The
 * static b(...) runs a with the m_2 that returns D0(7) for each target.
 */
package t2;

import kotlin.jvm.functions.Function1;

public final class p_2 {
    /**
     * a compares this with b and c by identity and throws on either; d is not checked there.
     */
    public static final p_2 b = new p_2();
    public static final p_2 c = new p_2();
    public static final p_2 d = new p_2();
    public final e2.e_2 a = new e2.e_2(new q_2[16]);

    /**
     * m_2 variant 3 falls through to its default branch, so each target reached returns
     * target.D0(7).
     */
    public static void b(p_2 requester) {
        requester.a(new m_2(1, 3));
    }

    /**
     * Returns true if some target's test returned true. Success stops only the search under the
     * current entry of a, so later entries are still searched and function can run once per entry.
     */
    public final boolean a(Function1 function) {
        if (this == b) {
            throw new IllegalStateException("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
        }
        if (this == c) {
            throw new IllegalStateException("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
        }
        e2.e_2 nodes = this.a;
        int size = nodes.c;
        if (size == 0) {
            throw new IllegalStateException("\n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
        }
        Object[] content = nodes.a;
        boolean found = false;
        for (int index = 0; index < size; index++) {
            o2.o_2 node = (o2.o_2) (q_2) content[index];
            if (!node.a.n) {
                k3.a_2.b("visitChildren called on an unattached node");
            }
            e2.e_2 branches = new e2.e_2(new o2.o_2[16]);
            o2.o_2 root = node.a;
            o2.o_2 firstChild = root.f;
            if (firstChild == null) {
                n3.f_2.b(branches, root);
            } else {
                branches.c(firstChild);
            }
            search: while (true) {
                int count = branches.c;
                if (count == 0) {
                    break;
                }
                count--;
                o2.o_2 current = (o2.o_2) branches.l(count);
                // A stack entry without bit 0x400 in d is expanded through n3.f_2.b, and its chain
                // is skipped; with the bit, the chain is walked through f to the first node whose
                // c has it, and the break below then ends that chain.
                if ((current.d & 0x400) == 0) {
                    n3.f_2.b(branches, current);
                    continue;
                }
                for (; current != null; current = current.f) {
                    if ((current.c & 0x400) != 0) {
                        e2.e_2 pending = null;
                        while (current != null) {
                            if (current instanceof u_2) {
                                u_2 target = (u_2) current;
                                // A u_2 whose A0().a is true is tested by function directly;
                                // otherwise f_2.i(target, 7, function) decides.
                                if (target.A0().a ? ((Boolean) function.invoke(target)).booleanValue() : f_2.i(target, 7, function)) {
                                    found = true;
                                    break search;
                                }
                            } else if ((current.c & 0x400) != 0 && current instanceof n3.n_2) {
                                o2.o_2 delegate = ((n3.n_2) current).p;
                                int matches = 0;
                                for (; delegate != null; delegate = delegate.f) {
                                    if ((delegate.c & 0x400) != 0) {
                                        // Example: if delegates D1 and D2 both carry the bit, D1
                                        // first becomes current; at D2 pending is made, D1 and D2
                                        // are pushed, current becomes null and matches ends at 2.
                                        if (++matches == 1) {
                                            current = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new e2.e_2(new o2.o_2[16]);
                                            }
                                            if (current != null) {
                                                pending.c(current);
                                                current = null;
                                            }
                                            pending.c(delegate);
                                        }
                                    }
                                }
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            // Reached with zero or several matches, or for a node that is neither
                            // u_2 nor delegating; the walk ends when n3.f_2.e(pending) gives null.
                            current = n3.f_2.e(pending);
                        }
                        break;
                    }
                }
            }
        }
        return found;
    }
}
