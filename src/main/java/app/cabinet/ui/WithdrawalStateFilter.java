/*
 * Builds the list update that puts a given withdrawal configuration at the end of a configuration
 * list and drops any withdrawal configuration already there. The kind value is stored, but the
 * switch has only a default branch, so every kind behaves the same.
 */
package app.cabinet.ui;

import collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WithdrawalStateFilter implements Function1 {
    public final int kind;
    public final AccountWithdrawalState state;

    public WithdrawalStateFilter(AccountWithdrawalState withdrawal, int classKind) {
        this.kind = classKind;
        this.state = withdrawal;
    }

    @Override
    public final Object invoke(Object list) {
        switch (kind) {
            default -> {
                // Removes any existing withdrawal entry and appends this one
                final Iterable items = (Iterable) (List) list;
                final ArrayList matching = new ArrayList();
                for (final Object element : items) {
                    // Compares the exact class, so [A, old, B] becomes [A, B, state]; a null
                    // element would throw here.
                    if (element.getClass() != AccountWithdrawalState.class) {
                        matching.add(element);
                    }
                }
                return CollectionUtils.plus(matching, state);
            }
        }
    }
}
