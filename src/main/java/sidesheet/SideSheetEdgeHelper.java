/*
 * Holds edge-dependent geometry for a side sheet plus static builders of ClassIdImpl names.
 * Instance methods switch on edge to compute drag offsets from the behavior's m, n, o and p fields
 * and to choose which margin to set. The drag callback and margin animator call these methods. The
 * static methods pair a package from ContentLambdaTwo with a short name and keep no state.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.LinkedHashMap;
import java.util.Map;

import collectionutil.CollectionHelpers;
import collectionutil.ResponseCompanion;

import naming.ClassIdImpl;
import naming.ContentLambdaTwo;
import naming.JvmNames;
import naming.QualifiedName;

public final class SideSheetEdgeHelper {
  // 0 = sheet attached to the left edge, anything else = right edge
  public final int edge;
  public final SideSheetBehavior behavior;

  public SideSheetEdgeHelper(SideSheetBehavior behavior, int edge) {
    this.edge = edge;
    this.behavior = behavior;
  }

  public static final ClassIdImpl annotationClassId(String name) {
    QualifiedName basePackage = ContentLambdaTwo.basePackage;
    QualifiedName annotationPackage = ContentLambdaTwo.annotationPackage;
    JvmNames shortName = JvmNames.identifier(name);
    return new ClassIdImpl(annotationPackage, shortName);
  }

  public static final ClassIdImpl baseClassId(String name) {
    QualifiedName basePackage = ContentLambdaTwo.basePackage;
    QualifiedName packageName = ContentLambdaTwo.basePackage;
    JvmNames shortName = JvmNames.identifier(name);
    return new ClassIdImpl(packageName, shortName);
  }

  public static final ClassIdImpl collectionsClassId(String name) {
    QualifiedName basePackage = ContentLambdaTwo.basePackage;
    QualifiedName collectionsPackage = ContentLambdaTwo.collectionsPackage;
    JvmNames shortName = JvmNames.identifier(name);
    return new ClassIdImpl(collectionsPackage, shortName);
  }

  // Builds a map with keys and values swapped; the result is not kept.
  public static final void inverseMap(LinkedHashMap map) {
    Iterable entries = (Iterable) map.entrySet();
    int capacity = ResponseCompanion.mapCapacity(CollectionHelpers.collectionSizeOrDefault(entries, 10));
    // Capacity never drops below 16, whatever the entry count.
    int initialCapacity = capacity < 16 ? 16 : capacity;
    Map inverted = new LinkedHashMap<>(initialCapacity);
    for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
      Object key = entry.getKey();
      inverted.put(entry.getValue(), key);
    }
  }

  public static final ClassIdImpl arrayClassIdFor(JvmNames elementName) {
    QualifiedName basePackage = ContentLambdaTwo.basePackage;
    ClassIdImpl arrayClassId = ContentLambdaTwo.arrayClassId;
    QualifiedName packageName = arrayClassId.packageName;
    // The short name is the element name followed by the array class's own short name, placed in
    // the array class's package.
    JvmNames shortName =
        JvmNames.identifier(elementName.asString().concat(arrayClassId.getShortClassName().asString()));
    return new ClassIdImpl(packageName, shortName);
  }

  public static final ClassIdImpl reflectClassId(String name) {
    QualifiedName basePackage = ContentLambdaTwo.basePackage;
    QualifiedName reflectPackage = ContentLambdaTwo.reflectPackage;
    JvmNames shortName = JvmNames.identifier(name);
    return new ClassIdImpl(reflectPackage, shortName);
  }

  public static final ClassIdImpl unsignedClassId(ClassIdImpl classId) {
    QualifiedName basePackage = ContentLambdaTwo.basePackage;
    QualifiedName packageName = ContentLambdaTwo.basePackage;
    // Prefixes U to the short name in the base package; for example, Int becomes UInt, and the
    // input's package is not kept.
    JvmNames shortName = JvmNames.identifier("U".concat(classId.getShortClassName().asString()));
    return new ClassIdImpl(packageName, shortName);
  }

  /**
   * Left edge: max(0, o+p). Right edge: max(0, n-m-p), for example 740 for n=1080, m=300 and p=40,
   * and 0 when m+p exceeds n.
   */
  public final int getMaxOffset() {
    switch (edge) {
      case 0:
        {
          SideSheetBehavior sheet = behavior;
          return Math.max(0, sheet.o + sheet.p);
        }
      default:
        {
          SideSheetBehavior sheet = behavior;
          return Math.max(0, sheet.n - sheet.m - sheet.p);
        }
    }
  }

  /**
   * Left edge: -m-p, for example -340 for m=300 and p=40. Right edge: n. Unlike getMaxOffset,
   * there is no clamping.
   */
  public final int getMinOffset() {
    switch (edge) {
      case 0:
        {
          SideSheetBehavior sheet = behavior;
          return -sheet.m - sheet.p;
        }
      default:
        return behavior.n;
    }
  }

  /**
   * Left edge adds p to the child's right; right edge subtracts p from the child's left.
   */
  public final int getViewEdgeOffset(View child) {
    switch (edge) {
      case 0:
        return child.getRight() + behavior.p;
      default:
        return child.getLeft() - behavior.p;
    }
  }

  /**
   * Only the left edge yields 1; every other edge yields 0.
   */
  public final int getDirectionSign() {
    switch (edge) {
      case 0:
        return 1;
      default:
        return 0;
    }
  }

  /**
   * Only one margin is written; the other side's margin keeps its value.
   */
  public final void setMarginFromEdge(ViewGroup.MarginLayoutParams marginLayoutParams, int margin) {
    switch (edge) {
      case 0:
        marginLayoutParams.leftMargin = margin;
        return;
      default:
        marginLayoutParams.rightMargin = margin;
        return;
    }
  }
}
