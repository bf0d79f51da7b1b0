/*
 * Applies list transforms chosen by kind. Each one takes a List and returns what a helper produces
 * from it. Every kind except 8 has one shape: copy each item whose exact runtime class is not the
 * target class into a fresh ArrayList, then pass that copy and the target's INSTANCE to
 * s70.d0_2.Y. Kind 8 instead searches backward for the last AuthPending and passes a count to
 * s70.d0_2.i0, with two fallbacks. Several kinds share a target, and the default branch covers
 * kind 24 and every unlisted value.
 */
package app.list.filter;

import app.rooms.RoomInfo;
import app.rooms.RoomRequest;
import app.registration2.BasicRegistration2;
import app.registration2.RegistrationForm;
import app.registration2.RegistrationResult;
import app.registration2.RegistrationStatus;
import app.registration2.RegistrationSuccess;
import app.compose3.ComposeItem;
import authflow.AuthCancel;
import authflow.AuthDone;
import authflow.AuthError;
import authflow.AuthPending;
import authflow.AuthRetry;
import authflow.AuthStart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.functions.Function1;

// Most kinds remove every element of one type and append that type's single instance at the end;
// kind 8 drops everything up to the last AuthPending, or only the first element if that leaves nothing.
public final class ListFilter implements Function1 {
    /**
     * Selects the branch of invoke. It is fixed at construction, so one instance always applies
     * the same transform.
     */
    public final int kind;

    public ListFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a) {
        int kind = this.kind;
        // Any kind outside 0 to 23, including a negative one, reaches the default branch with
        // target ComposeItem.
        switch (kind) {
            // Target ContestModelCompanion. The test uses == on getClass(), so an item whose class
            // is a subclass is kept rather than removed. A null item throws NullPointerException
            // at getClass(), and a null list throws at iterator().
            case 0: {
                Iterable iterable = (List) a;
                ArrayList list = new ArrayList();
                Iterator iterator = iterable.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object item = iterator.next();
                    Class itemClass = item.getClass();
                    boolean compare = (itemClass == ContestModelCompanion.class);
                    if (!compare) {
                        list.add(item);
                    }
                }
                // Y receives the filtered copy and never the input list; the loop itself only
                // reads the input.
                List next = s70.d0_2.Y(list, ContestModelCompanion.INSTANCE);
                return next;
            }
            // Target Presenter. Only items whose class is exactly Presenter are left out of list2,
            // and the order of the remaining items is preserved.
            case 1: {
                Iterable iterable0 = (List) a;
                ArrayList list2 = new ArrayList();
                Iterator iterator0 = iterable0.iterator();
                while (true) {
                    if (!iterator0.hasNext()) {
                        break;
                    }
                    Object item = iterator0.next();
                    Class itemClass = item.getClass();
                    boolean compare = (itemClass == Presenter.class);
                    if (!compare) {
                        list2.add(item);
                    }
                }
                List next = s70.d0_2.Y(list2, Presenter.INSTANCE);
                return next;
            }
            // Target HomeState. For an input [h, x, h] where h is a HomeState and x is not, list3
            // ends as [x] before Y receives it together with HomeState.INSTANCE.
            case 2: {
                Iterable iterable1 = (List) a;
                ArrayList list3 = new ArrayList();
                Iterator iterator1 = iterable1.iterator();
                while (true) {
                    if (!iterator1.hasNext()) {
                        break;
                    }
                    Object item = iterator1.next();
                    Class itemClass = item.getClass();
                    boolean compare = (itemClass == HomeState.class);
                    if (!compare) {
                        list3.add(item);
                    }
                }
                List next = s70.d0_2.Y(list3, HomeState.INSTANCE);
                return next;
            }
            // Target Attachment. For an empty input, list4 stays empty and Y is still called with
            // Attachment.INSTANCE.
            case 3: {
                Iterable iterable2 = (List) a;
                ArrayList list4 = new ArrayList();
                Iterator iterator2 = iterable2.iterator();
                while (true) {
                    if (!iterator2.hasNext()) {
                        break;
                    }
                    Object item = iterator2.next();
                    Class itemClass = item.getClass();
                    boolean compare = (itemClass == Attachment.class);
                    if (!compare) {
                        list4.add(item);
                    }
                }
                List next = s70.d0_2.Y(list4, Attachment.INSTANCE);
                return next;
            }
            // Target ResultItem. If no item has that class, list5 is a same-order copy of the
            // whole input.
            case 4: {
                Iterable iterable3 = (List) a;
                ArrayList list5 = new ArrayList();
                Iterator iterator3 = iterable3.iterator();
                while (true) {
                    if (!iterator3.hasNext()) {
                        break;
                    }
                    Object item = iterator3.next();
                    Class itemClass = item.getClass();
                    boolean compare = (itemClass == ResultItem.class);
                    if (!compare) {
                        list5.add(item);
                    }
                }
                List next = s70.d0_2.Y(list5, ResultItem.INSTANCE);
                return next;
            }
            // Target PairState. Every copy of the class is dropped, not just the first one met.
            case 5: {
                Iterable iterable4 = (List) a;
                ArrayList list6 = new ArrayList();
                Iterator iterator4 = iterable4.iterator();
                while (true) {
                    if (!iterator4.hasNext()) {
                        break;
                    }
                    Object item = iterator4.next();
                    Class itemClass = item.getClass();
                    boolean compare = (itemClass == PairState.class);
                    if (!compare) {
                        list6.add(item);
                    }
                }
                List next = s70.d0_2.Y(list6, PairState.INSTANCE);
                return next;
            }
            // Target RoomInfo from app.rooms. For [r, r, x] with both r being RoomInfo, list7 ends
            // as [x].
            case 6: {
                Iterable iterable5 = (List) a;
                ArrayList list7 = new ArrayList();
                Iterator iterator5 = iterable5.iterator();
                while (true) {
                    if (!iterator5.hasNext()) {
                        break;
                    }
                    Object item = iterator5.next();
                    Class itemClass = item.getClass();
                    boolean compare = (itemClass == RoomInfo.class);
                    if (!compare) {
                        list7.add(item);
                    }
                }
                List next = s70.d0_2.Y(list7, RoomInfo.INSTANCE);
                return next;
            }
            // Target RoomRequest. This differs from kind 6 only in the class being compared and
            // the INSTANCE handed to Y.
            case 7: {
                Iterable iterable6 = (List) a;
                ArrayList list8 = new ArrayList();
                Iterator iterator6 = iterable6.iterator();
                while (true) {
                    if (!iterator6.hasNext()) {
                        break;
                    }
                    Object item = iterator6.next();
                    Class itemClass = item.getClass();
                    boolean compare = (itemClass == RoomRequest.class);
                    if (!compare) {
                        list8.add(item);
                    }
                }
                List next = s70.d0_2.Y(list8, RoomRequest.INSTANCE);
                return next;
            }
            // Kind 8 is the only branch that uses instanceof rather than exact class equality. A
            // subclass of AuthPending therefore counts as a match here, and null items are passed
            // over without an exception.
            case 8: {
                List list9 = (List) a;
                boolean empty = list9.isEmpty();
                List dropList = null;
                if (!empty) {
                    // The iterator starts after the last element, so previous() walks from the end
                    // toward the start. The first AuthPending it meets is therefore the last one
                    // in the list.
                    ListIterator listIterator = list9.listIterator(list9.size());
                    while (listIterator.hasPrevious()) {
                        if (listIterator.previous() instanceof AuthPending) {
                            // After previous() returns the element at index i, nextIndex() equals
                            // i, so i0 gets i + 1. For [x, p, y] with p an AuthPending, i is 1 and
                            // the count passed is 2; for [x, y, p] it is 3.
                            dropList = s70.d0_2.i0(list9, listIterator.nextIndex() + 1);
                            break;
                        }
                    }
                }
                // Reached when the input is empty or holds no AuthPending, and s70.f0_2.a then
                // becomes the interim result.
                if (dropList == null) {
                    dropList = s70.f0_2.a;
                }
                // An empty interim result is discarded so the final fallback runs, whether it came
                // from the search or from s70.f0_2.a.
                if (dropList.isEmpty()) {
                    dropList = null;
                }
                if (dropList == null) {
                    // The final fallback passes a count of 1 to i0 on the original list. An empty
                    // input always ends on this path.
                    dropList = s70.d0_2.i0(list9, 1);
                }
                return dropList;
            }
            // Target AuthStart. Only the exact class is removed, and every other authflow state in
            // the list is copied through unchanged.
            case 9: {
                Iterable iterable7 = (List) a;
                ArrayList list10 = new ArrayList();
                Iterator iterator7 = iterable7.iterator();
                while (true) {
                    if (!iterator7.hasNext()) {
                        break;
                    }
                    Object item = iterator7.next();
                    Class itemClass = item.getClass();
                    boolean compare = (itemClass == AuthStart.class);
                    if (!compare) {
                        list10.add(item);
                    }
                }
                List next = s70.d0_2.Y(list10, AuthStart.INSTANCE);
                return next;
            }
            // Target AuthPending. Kind 15 performs the same filtering with the same target, so the
            // two kinds give the same result for the same input.
            case 10: {
                Iterable iterable8 = (List) a;
                ArrayList list11 = new ArrayList();
                Iterator iterator8 = iterable8.iterator();
                while (true) {
                    if (!iterator8.hasNext()) {
                        break;
                    }
                    Object item = iterator8.next();
                    Class itemClass = item.getClass();
                    boolean compare = (itemClass == AuthPending.class);
                    if (!compare) {
                        list11.add(item);
                    }
                }
                List next = s70.d0_2.Y(list11, AuthPending.INSTANCE);
                return next;
            }
            // Target AuthDone. Kinds 12, 16 and 18 perform the same filtering with the same
            // target.
            case 11: {
                Iterable iterable9 = (List) a;
                ArrayList list12 = new ArrayList();
                Iterator iterator9 = iterable9.iterator();
                while (true) {
                    if (!iterator9.hasNext()) {
                        break;
                    }
                    Object item = iterator9.next();
                    Class itemClass = item.getClass();
                    boolean compare = (itemClass == AuthDone.class);
                    if (!compare) {
                        list12.add(item);
                    }
                }
                List next = s70.d0_2.Y(list12, AuthDone.INSTANCE);
                return next;
            }
            // Target AuthDone, the same as kind 11. For [d, e] with d an AuthDone and e an
            // AuthError, list13 ends as [e].
            case 12: {
                Iterable iterable10 = (List) a;
                ArrayList list13 = new ArrayList();
                Iterator iterator10 = iterable10.iterator();
                while (true) {
                    if (!iterator10.hasNext()) {
                        break;
                    }
                    Object item = iterator10.next();
                    Class itemClass = item.getClass();
                    boolean compare = (itemClass == AuthDone.class);
                    if (!compare) {
                        list13.add(item);
                    }
                }
                List next = s70.d0_2.Y(list13, AuthDone.INSTANCE);
                return next;
            }
            // Target AuthError. An AuthError item is removed only when its runtime class is
            // exactly AuthError.
            case 13: {
                Iterable iterable11 = (List) a;
                ArrayList list14 = new ArrayList();
                Iterator iterator11 = iterable11.iterator();
                while (true) {
                    if (!iterator11.hasNext()) {
                        break;
                    }
                    Object item = iterator11.next();
                    Class itemClass = item.getClass();
                    boolean compare = (itemClass == AuthError.class);
                    if (!compare) {
                        list14.add(item);
                    }
                }
                List next = s70.d0_2.Y(list14, AuthError.INSTANCE);
                return next;
            }
            // Target AuthCancel. For a list holding only AuthCancel items, list15 ends empty
            // before Y is called.
            case 14: {
                Iterable iterable12 = (List) a;
                ArrayList list15 = new ArrayList();
                Iterator iterator12 = iterable12.iterator();
                while (true) {
                    if (!iterator12.hasNext()) {
                        break;
                    }
                    Object item = iterator12.next();
                    Class itemClass = item.getClass();
                    boolean compare = (itemClass == AuthCancel.class);
                    if (!compare) {
                        list15.add(item);
                    }
                }
                List next = s70.d0_2.Y(list15, AuthCancel.INSTANCE);
                return next;
            }
            // Target AuthPending, the same as kind 10. Unlike kind 8, this branch removes every
            // AuthPending instead of searching for the last one.
            case 15: {
                Iterable iterable13 = (List) a;
                ArrayList list16 = new ArrayList();
                Iterator iterator13 = iterable13.iterator();
                while (true) {
                    if (!iterator13.hasNext()) {
                        break;
                    }
                    Object item = iterator13.next();
                    Class itemClass = item.getClass();
                    boolean compare = (itemClass == AuthPending.class);
                    if (!compare) {
                        list16.add(item);
                    }
                }
                List next = s70.d0_2.Y(list16, AuthPending.INSTANCE);
                return next;
            }
            // Target AuthDone, the same as kinds 11, 12 and 18.
            case 16: {
                Iterable iterable14 = (List) a;
                ArrayList list17 = new ArrayList();
                Iterator iterator14 = iterable14.iterator();
                while (true) {
                    if (!iterator14.hasNext()) {
                        break;
                    }
                    Object item = iterator14.next();
                    Class itemClass = item.getClass();
                    boolean compare = (itemClass == AuthDone.class);
                    if (!compare) {
                        list17.add(item);
                    }
                }
                List next = s70.d0_2.Y(list17, AuthDone.INSTANCE);
                return next;
            }
            // Target AuthRetry. Items of any other class, AuthDone and AuthPending included, are
            // copied into list18 in their original order.
            case 17: {
                Iterable iterable15 = (List) a;
                ArrayList list18 = new ArrayList();
                Iterator iterator15 = iterable15.iterator();
                while (true) {
                    if (!iterator15.hasNext()) {
                        break;
                    }
                    Object item = iterator15.next();
                    Class itemClass = item.getClass();
                    boolean compare = (itemClass == AuthRetry.class);
                    if (!compare) {
                        list18.add(item);
                    }
                }
                List next = s70.d0_2.Y(list18, AuthRetry.INSTANCE);
                return next;
            }
            // Target AuthDone, the same as kinds 11, 12 and 16.
            case 18: {
                Iterable iterable16 = (List) a;
                ArrayList list19 = new ArrayList();
                Iterator iterator16 = iterable16.iterator();
                while (true) {
                    if (!iterator16.hasNext()) {
                        break;
                    }
                    Object item = iterator16.next();
                    Class itemClass = item.getClass();
                    boolean compare = (itemClass == AuthDone.class);
                    if (!compare) {
                        list19.add(item);
                    }
                }
                List next = s70.d0_2.Y(list19, AuthDone.INSTANCE);
                return next;
            }
            // Target RegistrationForm from app.registration2. For [f, s] with f a RegistrationForm
            // and s a RegistrationStatus, list20 ends as [s].
            case 19: {
                Iterable iterable17 = (List) a;
                ArrayList list20 = new ArrayList();
                Iterator iterator17 = iterable17.iterator();
                while (true) {
                    if (!iterator17.hasNext()) {
                        break;
                    }
                    Object item = iterator17.next();
                    Class itemClass = item.getClass();
                    boolean compare = (itemClass == RegistrationForm.class);
                    if (!compare) {
                        list20.add(item);
                    }
                }
                List next = s70.d0_2.Y(list20, RegistrationForm.INSTANCE);
                return next;
            }
            // Target RegistrationStatus. A RegistrationForm or RegistrationResult in the list is
            // kept, because only exact class equality removes an item.
            case 20: {
                Iterable iterable18 = (List) a;
                ArrayList list21 = new ArrayList();
                Iterator iterator18 = iterable18.iterator();
                while (true) {
                    if (!iterator18.hasNext()) {
                        break;
                    }
                    Object item = iterator18.next();
                    Class itemClass = item.getClass();
                    boolean compare = (itemClass == RegistrationStatus.class);
                    if (!compare) {
                        list21.add(item);
                    }
                }
                List next = s70.d0_2.Y(list21, RegistrationStatus.INSTANCE);
                return next;
            }
            // Target RegistrationResult. When the input holds no RegistrationResult, Y gets a full
            // same-order copy.
            case 21: {
                Iterable iterable19 = (List) a;
                ArrayList list22 = new ArrayList();
                Iterator iterator19 = iterable19.iterator();
                while (true) {
                    if (!iterator19.hasNext()) {
                        break;
                    }
                    Object item = iterator19.next();
                    Class itemClass = item.getClass();
                    boolean compare = (itemClass == RegistrationResult.class);
                    if (!compare) {
                        list22.add(item);
                    }
                }
                List next = s70.d0_2.Y(list22, RegistrationResult.INSTANCE);
                return next;
            }
            // Target BasicRegistration2. Every item of that exact class is removed wherever it
            // appears in the list.
            case 22: {
                Iterable iterable20 = (List) a;
                ArrayList list23 = new ArrayList();
                Iterator iterator20 = iterable20.iterator();
                while (true) {
                    if (!iterator20.hasNext()) {
                        break;
                    }
                    Object item = iterator20.next();
                    Class itemClass = item.getClass();
                    boolean compare = (itemClass == BasicRegistration2.class);
                    if (!compare) {
                        list23.add(item);
                    }
                }
                List next = s70.d0_2.Y(list23, BasicRegistration2.INSTANCE);
                return next;
            }
            // Target RegistrationSuccess. The copy is built in a single forward pass, so the cost
            // grows linearly with the input size.
            case 23: {
                Iterable iterable21 = (List) a;
                ArrayList list24 = new ArrayList();
                Iterator iterator21 = iterable21.iterator();
                while (true) {
                    if (!iterator21.hasNext()) {
                        break;
                    }
                    Object item = iterator21.next();
                    Class itemClass = item.getClass();
                    boolean compare = (itemClass == RegistrationSuccess.class);
                    if (!compare) {
                        list24.add(item);
                    }
                }
                List next = s70.d0_2.Y(list24, RegistrationSuccess.INSTANCE);
                return next;
            }
            // Target ComposeItem. This branch serves kind 24 and every value the cases above do
            // not list.
            default: {
                Iterable iterable22 = (List) a;
                ArrayList list25 = new ArrayList();
                Iterator iterator22 = iterable22.iterator();
                while (true) {
                    if (!iterator22.hasNext()) {
                        break;
                    }
                    Object item = iterator22.next();
                    Class itemClass = item.getClass();
                    boolean compare = (itemClass == ComposeItem.class);
                    if (!compare) {
                        list25.add(item);
                    }
                }
                List next = s70.d0_2.Y(list25, ComposeItem.INSTANCE);
                return next;
            }
        }
    }
}
