/*
 * Geometry tests for moving focus between rectangles in one of four directions, coded as 17, 33,
 * 66 and 130; any other direction throws IllegalArgumentException. isInBeam,
 * getDistanceInDirection and isPartiallyBeyond each answer one question about a candidate against
 * the source, and isCandidateInDirection combines beam and distance checks to decide whether a
 * candidate beats the current best. The class also copies callable parameters onto a new owner and
 * searches class supertypes for a static scope; these share no state with the focus code.
 */
package app.util3;

import android.graphics.Rect;

import annotated.AnnotatedDecl;
import annotations.AnnotationSet;
import builtins.BuiltInTypes;
import collectionutil.IterableOps;
import collectionutil.ListOps;
import declutil.DeclUtils;
import javascope.StaticClassScope;
import meta.CallableDecl;
import meta.ClassDecl;
import meta.ClassifierDecl;
import meta.DeclKind;
import meta.SourceRef;
import metaimpl.NamedDecl;
import metaimpl.ParameterDecl;
import metaimpl.SourcedDecl;
import naming.DeclName;
import resolveutil.ResolveConstants;
import scopes.MemberScopeRef;
import types.TypeRef;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Pair;

// Directions: 17 left, 33 up, 66 right, 130 down.
public abstract class FocusFinderUtils {
    /**
     * Offset between the two centers across the move: horizontal for up and down, vertical for
     * left and right. Halves use integer division, so a source at left 0, width 100 and a
     * candidate at left 80, width 40 give |50 - 100| = 50.
     */
    public static int getCenterDistanceInDirection(int direction, Rect source, Rect candidate) {
        if (direction != 17) {
            if (direction == 33) {
                return Math.abs((source.width() / 2) + source.left - (candidate.left + (candidate.width() / 2)));
            }
            if (direction != 66) {
                if (direction != 130) {
                    throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                }
                return Math.abs((source.width() / 2) + source.left - (candidate.left + (candidate.width() / 2)));
            }
        }
        return Math.abs((source.height() / 2) + source.top - (candidate.top + (candidate.height() / 2)));
    }

    /**
     * Gap from the source's leading edge to the candidate's near edge, clamped at 0 when they
     * touch or overlap; moving left with source.left 100 and candidate.right 40 gives 60, with
     * candidate.right 120 it gives 0.
     */
    public static int getDistanceInDirection(int direction, Rect source, Rect candidate) {
        int edge;
        int sourceEdge;
        if (direction == 17) {
            edge = source.left;
            sourceEdge = candidate.right;
        } else if (direction == 33) {
            edge = source.top;
            sourceEdge = candidate.bottom;
        } else if (direction != 66) {
            if (direction != 130) {
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            }
            edge = candidate.top;
            sourceEdge = source.bottom;
        } else {
            edge = candidate.left;
            sourceEdge = source.right;
        }
        return Math.max(0, edge - sourceEdge);
    }

    public static boolean isCandidateInDirection(int direction, Rect source, Rect candidate, Rect current) {
        boolean candidateInBeam = isInBeam(direction, source, candidate);
        // A candidate can win only when it lies in the source's beam and the current best does
        // not; every other combination returns false.
        if (!isInBeam(direction, source, current) && candidateInBeam) {
            // If the current best does not start beyond the source's leading edge (for down,
            // current.top above source.bottom), the in-beam candidate wins at once.
            if (direction != 17) {
                if (direction != 33) {
                    if (direction != 66) {
                        if (direction != 130) {
                            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                        }
                        if (source.bottom > current.top) {
                            return true;
                        }
                    } else if (source.right > current.left) {
                        return true;
                    }
                } else if (source.top < current.bottom) {
                    return true;
                }
            } else if (source.left < current.right) {
                return true;
            }
            // Horizontal moves accept the in-beam candidate outright
            if (direction != 17 && direction != 66) {
                // For up and down the candidate still needs a gap smaller than how far the current
                // best's far edge lies past the source, at least 1; moving down with source.bottom
                // 100, current.bottom 200 and candidate.top 120, gap 20 is below 100, so true.
                int distanceInDirection = getDistanceInDirection(direction, source, candidate);
                int edgeFrom;
                int edgeTo;
                if (direction != 17) {
                    if (direction != 33) {
                        if (direction != 66) {
                            if (direction != 130) {
                                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                            }
                            edgeFrom = current.bottom;
                            edgeTo = source.bottom;
                        } else {
                            edgeFrom = current.right;
                            edgeTo = source.right;
                        }
                    } else {
                        edgeFrom = source.top;
                        edgeTo = current.top;
                    }
                } else {
                    edgeFrom = source.left;
                    edgeTo = current.left;
                }
                if (distanceInDirection >= Math.max(1, edgeFrom - edgeTo)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Edges are inclusive: left and right need overlapping vertical spans, up and down overlapping
     * horizontal spans, so spans 0..100 and 100..150 still count as in beam.
     */
    public static boolean isInBeam(int direction, Rect source, Rect candidate) {
        if (direction != 17) {
            if (direction != 33) {
                if (direction == 66) {
                    return candidate.bottom >= source.top && candidate.top <= source.bottom;
                }
                if (direction != 130) {
                    throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                }
            }
            return candidate.right >= source.left && candidate.left <= source.right;
        }
        return candidate.bottom >= source.top && candidate.top <= source.bottom;
    }

    /**
     * True when the candidate reaches further than the source in the move direction: its near edge
     * is past the source's near edge or far edge, and its far edge is past the source's far edge.
     * Moving right from 0..100, a candidate at 50..150 qualifies, one at 0..150 does not.
     */
    public static boolean isPartiallyBeyond(int direction, Rect source, Rect candidate) {
        if (direction != 17) {
            if (direction != 33) {
                if (direction != 66) {
                    if (direction != 130) {
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    }
                    if ((source.top < candidate.top || source.bottom <= candidate.top) && source.bottom < candidate.bottom) {
                        return true;
                    }
                } else if ((source.left < candidate.left || source.right <= candidate.left) && source.right < candidate.right) {
                    return true;
                }
            } else if ((source.bottom > candidate.bottom || source.top >= candidate.bottom) && source.top > candidate.top) {
                return true;
            }
        } else if ((source.right > candidate.right || source.left >= candidate.right) && source.left > candidate.left) {
            return true;
        }
        return false;
    }

    // Copies the old parameters onto a new owner, giving each one the matching new type.
    public static final ArrayList copyParameters(ArrayList newTypes, Collection oldParameters, CallableDecl newOwner) {
        newTypes.size();
        oldParameters.size();
        // ListOps.zip pairs the lists in order, so the n-th new type goes to the n-th old
        // parameter; IterableOps.sizeOrDefault, with 10 as fallback, only sets the result's
        // initial capacity.
        ArrayList pairs = ListOps.zip(newTypes, (Iterable) oldParameters);
        int capacity = IterableOps.sizeOrDefault(pairs, 10);
        ArrayList result = new ArrayList<>(capacity);
        for (Pair pair : (ArrayList<Pair>) pairs) {
            TypeRef newType = (TypeRef) pair.getFirst();
            ParameterDecl oldParameter = (ParameterDecl) pair.getSecond();
            int index = oldParameter.index;
            AnnotationSet annotations = ((AnnotatedDecl) oldParameter).getAnnotations();
            DeclName name = ((NamedDecl) oldParameter).getName();
            boolean declaresDefaultValue = oldParameter.declaresDefaultValue();
            boolean crossinline = oldParameter.crossinline;
            boolean noinline = oldParameter.noinline;
            TypeRef varargElementType;
            // Only former vararg parameters get an element type, recomputed from the new type
            // through the built-ins of newOwner's module so it follows the new type rather than
            // the old one.
            if (oldParameter.varargElementType != null) {
                int resolveInit = ResolveConstants.INIT;
                varargElementType = DeclUtils.moduleOf(newOwner).builtIns().arrayElementType(newType);
            } else {
                varargElementType = null;
            }
            SourceRef source = ((SourcedDecl) oldParameter).source();
            // Index, annotations, name, default-value flag, crossinline, noinline and source carry
            // over; the owner becomes newOwner and the second argument is null.
            result.add(new ParameterDecl(newOwner, null, index, annotations, name, newType, declaresDefaultValue, crossinline, noinline, varargElementType, source));
        }
        return result;
    }

    // Walks up the class and enum-class supertypes until one has a static class scope.
    public static final StaticClassScope findParentStaticScope(ClassDecl classDecl) {
        int resolveInit = ResolveConstants.INIT;
        // Only the first supertype that is a class or enum class is followed; the Any type and
        // other classifier kinds are skipped, and with none left the method returns null.
        Iterator iterator = classDecl.defaultType().typeConstructor().supertypes().iterator();
        StaticClassScope staticClassScope;
        ClassDecl superClass;
        while (true) {
            boolean hasNext = iterator.hasNext();
            staticClassScope = null;
            if (!hasNext) {
                superClass = null;
                break;
            }
            TypeRef supertype = (TypeRef) iterator.next();
            if (BuiltInTypes.isAnyType(supertype)) {
                continue;
            }
            ClassifierDecl classifier = supertype.typeConstructor().declaration();
            int utilsInit = DeclUtils.INIT;
            if (DeclUtils.isKindOf(classifier, DeclKind.CLASS) || DeclUtils.isKindOf(classifier, DeclKind.ENUM_CLASS)) {
                superClass = (ClassDecl) classifier;
                break;
            }
        }
        if (superClass == null) {
            return null;
        }
        MemberScopeRef staticScope = superClass.staticScope();
        if (staticScope instanceof StaticClassScope) {
            staticClassScope = (StaticClassScope) staticScope;
        }
        // A superclass without a StaticClassScope sends the search one level higher; recursion
        // ends at the first scope found or at a class with no class supertype.
        if (staticClassScope == null) {
            return findParentStaticScope(superClass);
        }
        return staticClassScope;
    }
}
