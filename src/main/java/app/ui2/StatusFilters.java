/*
 * Builds UiText values and sorts load statuses into phases. emptyFilter, singleFilter and filterOf
 * make plain string or resource texts, and combineFilters joins two texts into one CompoundRes.
 * toStatus places each known status type in one of two phases.
 */
package app.ui2;

import java.util.Arrays;
import java.util.Collection;

import kotlin.NoWhenBranchMatchedException;

import account.ContentLoadStatus;
import account.EmptyStatus;
import account.ErrorStatus;
import account.LoadStates;
import account.LoadingStatus;
import app.compose.lambdas.Phase;
import resource2.CompoundRes;
import resource2.LinkedRes;
import resource2.QtyRes;
import resource2.Res;
import resource2.StrRes;
import resource2.UiText;
import collections.ArrayUtils;
import collections.CollectionUtils;
import collections.EmptyList;

public abstract class StatusFilters {
    public static final StrRes emptyFilter() {
        return new StrRes("");
    }

    public static final Phase toStatus(ContentLoadStatus status) {
        // Loading and LoadStates map to Application, while error and empty map to Status. Any
        // other ContentLoadStatus subtype throws, so a new subtype needs a branch here.
        if (status instanceof LoadingStatus || (status instanceof LoadStates)) {
            return Phase.Application;
        }
        if ((status instanceof ErrorStatus) || (status instanceof EmptyStatus)) {
            return Phase.Status;
        }
        throw new NoWhenBranchMatchedException();
    }

    public static final Res singleFilter(int resId) {
        return new Res(resId, EmptyList.INSTANCE);
    }

    public static final Res filterOf(int resId, Object... args) {
        // The arguments are copied, so later changes to the caller's array do not reach the Res.
        return new Res(resId, ArrayUtils.asList(Arrays.copyOf(args, args.length)));
    }

    public static final CompoundRes combineFilters(UiText first, UiText second) {
        // Res, QtyRes, StrRes and LinkedRes all become a two-element compound, and an unknown
        // UiText subtype throws NoWhenBranchMatchedException.
        if (first instanceof Res) {
            return new CompoundRes(Arrays.asList(new UiText[]{first, second}));
        }
        if (first instanceof QtyRes) {
            return new CompoundRes(Arrays.asList(new UiText[]{first, second}));
        }
        if (first instanceof StrRes) {
            return new CompoundRes(Arrays.asList(new UiText[]{first, second}));
        }
        // A compound first is flattened by appending second to its refs, so combining a, b and
        // then c yields refs [a, b, c]. A compound second is not flattened and is nested as one
        // element.
        if (first instanceof CompoundRes) {
            return new CompoundRes(CollectionUtils.plus((Collection) ((CompoundRes) first).refs, second));
        }
        if (first instanceof LinkedRes) {
            return new CompoundRes(Arrays.asList(new UiText[]{first, second}));
        }
        throw new NoWhenBranchMatchedException();
    }
}
