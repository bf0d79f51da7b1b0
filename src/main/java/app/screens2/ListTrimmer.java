/*
 * A Function1 on a List whose behaviour is fixed by kind; firstTrimmer and secondTrimmer are
 * shared instances for kinds 0 and 1. Kinds 0 and 1 hand lists of two or more items to
 * s70.d0_2.B(1, list). Kinds 2 and 4 strip items of one exact class and pass the rest, with that
 * class's INSTANCE, to Y. Kind 3 and the default search backwards for a marker type and pass its
 * position to i0.
 */
package app.screens2;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.functions.Function1;

public final class ListTrimmer implements Function1 {
  public static final ListTrimmer firstTrimmer = new ListTrimmer(0);
  public static final ListTrimmer secondTrimmer = new ListTrimmer(1);
  public final int kind;

  public ListTrimmer(int defPrefix) {
    this.kind = defPrefix;
  }

  @Override
  public final Object invoke(Object p1) {
    Object appended;
    switch (this.kind) {
      case 0:
        List tabs = (List) p1;
        // Drops the first entry when more than one is present.
        List selected = null;
        // Lists of zero or one item come back unchanged, and a null from B also leaves the input
        // as the result.
        if (tabs.size() > 1) {
          selected = tabs;
        }
        if (selected != null) {
          List list = s70.d0_2.B(1, selected);
          if (list != null) {
            tabs = list;
          }
        }
        return tabs;
      case 1:
        List tabs2 = (List) p1;
        List list2 = null;
        if (tabs2.size() > 1) {
          list2 = tabs2;
        }
        if (list2 != null) {
          List tabs3 = s70.d0_2.B(1, list2);
          if (tabs3 != null) {
            return tabs3;
          }
        }
        return tabs2;
      case 2:
        Iterable iterable = (Iterable) (List) p1;
        ArrayList arrayList = new ArrayList();
        for (Object item : iterable) {
          if (item.getClass() == CreateAccountScreen.class) {
            continue;
          }
          arrayList.add(item);
        }
        appended = s70.d0_2.Y(arrayList, CreateAccountScreen.INSTANCE);
        // Only this branch leaves the switch; the others return directly.
        break;
      case 3:
        List<AccountKind> allTabs = (List) p1;
        // Keeps everything up to the last InternalTransferOption, or only the first tab.
        List trimmed = s70.f0_2.a;
        if (!allTabs.isEmpty()) {
          // Starting the iterator at size walks from the end, so the last InternalTransferOption
          // wins. After previous() returns item i, nextIndex() is i, so i0 gets i + 1: for [A,
          // InternalTransferOption, B] that is 2.
          ListIterator<AccountKind> listIterator = allTabs.listIterator(allTabs.size());
          while (true) {
            if (!listIterator.hasPrevious()) {
              break;
            }
            if (listIterator.previous() instanceof InternalTransferOption) {
              trimmed = s70.d0_2.i0(allTabs, listIterator.nextIndex() + 1);
              break;
            }
          }
        }
        // Whenever trimmed is empty here, whether still at its initial value or returned empty by
        // i0, it is replaced by i0(allTabs, 1).
        if (trimmed.isEmpty()) {
          trimmed = null;
        }
        if (trimmed == null) {
          trimmed = s70.d0_2.i0(allTabs, 1);
        }
        return trimmed;
      case 4:
        Iterable iterable2 = (Iterable) (List) p1;
        ArrayList arrayList2 = new ArrayList();
        for (Object item2 : iterable2) {
          if (item2.getClass() == ContactListResponseCompanion.class) {
            continue;
          }
          arrayList2.add(item2);
        }
        return s70.d0_2.Y(arrayList2, ContactListResponseCompanion.INSTANCE);
      default:
        List allTabs2 = (List) p1;
        // Keeps everything up to the last RatesResponseCompanion, or only the first entry.
        List trimmed2 = s70.f0_2.a;
        if (!allTabs2.isEmpty()) {
          ListIterator<Marker> listIterator2 = allTabs2.listIterator(allTabs2.size());
          while (true) {
            if (!listIterator2.hasPrevious()) {
              break;
            }
            if (listIterator2.previous() instanceof RatesResponseCompanion) {
              trimmed2 = s70.d0_2.i0(allTabs2, listIterator2.nextIndex() + 1);
              break;
            }
          }
        }
        // Same fallback as kind 3, with RatesResponseCompanion as the marker: an empty trimmed2
        // ends in i0(allTabs2, 1).
        if (trimmed2.isEmpty()) {
          trimmed2 = null;
        }
        if (trimmed2 == null) {
          trimmed2 = s70.d0_2.i0(allTabs2, 1);
        }
        return trimmed2;
    }
    return appended;
  }
}
