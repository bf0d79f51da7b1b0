/*
 * Resolves the JVM names of special built-in members a function overrides, tests whether text has
 * a span overlapping it, and decides whether a class's superclass chain reaches a callable's
 * owning type. getBuiltinSignatureValue relies on getBuiltinOverride to find the overridden
 * built-in, then reads either a property or a function name table. isOverriddenInSupertype walks
 * superclasses nearest first and, for each non-Java one, runs a breadth-first search over its
 * supertypes to the owner's type constructor, then substitutes type arguments back along the path
 * it found.
 */
package app.util3;

import app.ui2.TypeMapper;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class OverrideSignatureUtils {
    /**
     * Returns null unless the descriptor is a special built-in with a found override whose
     * unwrapped owner has an entry in the matching name table. Property owners go through a second
     * override search, and function owners through their computed signature.
     */
    public static final String getBuiltinSignatureValue(declarations.FunctionDescriptor functionDescriptor) {
        declarations.CallableDescriptor builtin;
        if (builtins.SpecialBuiltins.isBuiltIn(functionDescriptor)) {
            builtin = getBuiltinOverride(functionDescriptor);
        } else {
            builtin = null;
        }
        if (builtin != null) {
            // The kind of the unwrapped descriptor chooses the name table, and any other kind
            // falls through to null.
            declarations.CallableDescriptor owner = resolve.DescriptorUtils.unwrap(builtin);
            if (owner != null) {
                if (owner instanceof declarations.PropertyDescriptor) {
                    builtins.SpecialBuiltins.isBuiltIn(owner);
                    declarations.CallableDescriptor overridden = resolve.DescriptorUtils.firstOverridden(
                            resolve.DescriptorUtils.unwrap(owner), special.OverridePredicates.PROPERTY_MATCH);
                    if (overridden != null) {
                        // This table is keyed by fully qualified name, so an overridden property
                        // with no entry gives null.
                        names.JvmNames jvmName = (names.JvmNames) ((Map) special.SpecialPropertyNames.FQ_NAME_TO_JVM_NAME)
                                .get(resolve.DescriptorUtils.getFqName(overridden));
                        if (jvmName != null) {
                            return jvmName.asString();
                        }
                    }
                } else if (owner instanceof functions.SimpleFunctionDescriptor) {
                    int signatureCount = special.BuiltinSignatures.SIGNATURE_COUNT;
                    functions.SimpleFunctionDescriptor classDesc2 = (functions.SimpleFunctionDescriptor) owner;
                    LinkedHashMap map2 = special.SpecialFunctionNames.SIGNATURE_TO_JVM_NAME;
                    String fqName2 = TypeMapper.computeSignature(classDesc2);
                    names.JvmNames jvmName2;
                    // A null signature skips the map lookup and also ends in null.
                    if (fqName2 == null) {
                        jvmName2 = null;
                    } else {
                        jvmName2 = (names.JvmNames) map2.get(fqName2);
                    }
                    if (jvmName2 != null) {
                        return jvmName2.asString();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Only descriptors named in the special function or property name sets are searched, and
     * anything that is neither a property, an accessor nor a simple function returns null.
     */
    public static final declarations.CallableDescriptor getBuiltinOverride(declarations.CallableDescriptor descriptor) {
        // The function set is checked against the descriptor's own name, but the property set
        // against the unwrapped descriptor's name.
        if (special.SpecialFunctionNames.SHORT_NAMES.contains(descriptor.getName())
                || special.SpecialPropertyNames.SHORT_NAMES.contains(resolve.DescriptorUtils.unwrap(descriptor).getName())) {
            if (descriptor instanceof declarations.PropertyDescriptor
                    || descriptor instanceof declarations.PropertyAccessorDescriptor) {
                return resolve.DescriptorUtils.firstOverridden(descriptor, special.OverridePredicates.PROPERTY_OVERRIDE_MATCH);
            }
            if (descriptor instanceof functions.SimpleFunctionDescriptor) {
                return resolve.DescriptorUtils.firstOverridden(descriptor, special.OverridePredicates.FUNCTION_OVERRIDE_MATCH);
            }
        }
        return null;
    }

    /**
     * Returns true at the first range holding TextSpanData that intersects the span from 0 to the
     * text length; a null range list, or no such range, gives false.
     */
    public static final boolean hasMatchingPattern(app.text3.ModifierOwner modifierOwner) {
        int length = modifierOwner.text.length();
        List list = modifierOwner.ranges;
        if (list != null) {
            int size = ((Collection) list).size();
            for (int index = 0; index < size; index++) {
                richtext.SpanRange range = (richtext.SpanRange) list.get(index);
                if (range.item instanceof app.text3.TextSpanData
                        && richtext.RangeChecks.intersects(0, length, range.start, range.end)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final boolean isOverriddenInSupertype(declarations.ClassDescriptor classDescriptor,
            declarations.CallableDescriptor callable) {
        // The callable must be declared directly in a class, or this cast throws
        // ClassCastException.
        types.KotlinType superType = ((declarations.ClassDescriptor) callable.getContainingDeclaration()).getDefaultType();
        // Superclasses are visited nearest first until getSuperClass returns null.
        for (declarations.ClassDescriptor current = hierarchy.SuperClasses.getSuperClass(classDescriptor); current != null;
                current = hierarchy.SuperClasses.getSuperClass(current)) {
            // Java classes are skipped entirely and never decide the result.
            if (!(current instanceof javaclasses.JavaClassDescriptor)) {
                types.SimpleType currentType = current.getDefaultType();
                types.UnwrappedType substituted = null;
                // A null type stops the search with an exception instead of searching on with it.
                if (currentType == null) {
                    checker.TypeCheckerErrors.nullArgument(0);
                    throw null;
                }
                if (superType == null) {
                    checker.TypeCheckerErrors.nullArgument(1);
                    throw null;
                }
                // Breadth-first search from the current class type up to the owner's type constructor.
                ArrayDeque deque = new ArrayDeque<>();
                // The root node has no parent, and each queued node links back to the node it was
                // reached from; those links form the path walked in the substitution step below.
                deque.add(new checker.SubtypePathNode(currentType, null));
                types.TypeConstructor superConstructor = superType.getConstructor();
                while (!deque.isEmpty()) {
                    checker.SubtypePathNode node = (checker.SubtypePathNode) deque.poll();
                    types.KotlinType type = node.type;
                    types.TypeConstructor constructor = type.getConstructor();
                    if (constructor == null) {
                        checker.TypeCheckerErrors.nullResult(3);
                        throw null;
                    }
                    if (superConstructor == null) {
                        checker.TypeCheckerErrors.nullResult(4);
                        throw null;
                    }
                    // On a mismatch, every direct supertype is queued and the node is dropped. The
                    // loop ends at the first match, or when the queue empties, which leaves
                    // substituted null.
                    if (!constructor.equals(superConstructor)) {
                        for (types.KotlinType supertype : (Collection<types.KotlinType>) constructor.getSupertypes()) {
                            deque.add(new checker.SubtypePathNode(supertype, node));
                        }
                        continue;
                    }
                    // Nullability starts from the matched type and turns true if any type along
                    // the path is marked nullable.
                    boolean nullable = type.isMarkedNullable();
                    // Substitute the found type back along the path that led to it.
                    for (checker.SubtypePathNode step = node.previous; step != null; step = step.previous) {
                        types.KotlinType stepType = step.type;
                        Iterable arguments = (Iterable) stepType.getArguments();
                        boolean isCollection = arguments instanceof Collection;
                        types.SubstitutionFactory factory = types.SubstitutionFactories.DEFAULT;
                        done: {
                            allInvariant: {
                                // An empty argument list, or one whose projections are all
                                // invariant, takes the plain substitution after this block.
                                if (!isCollection || !((Collection) arguments).isEmpty()) {
                                    Iterator iterator = arguments.iterator();
                                    types.Variance kind;
                                    types.Variance invariant;
                                    do {
                                        if (!iterator.hasNext()) {
                                            break allInvariant;
                                        }
                                        kind = ((types.TypeProjection) iterator.next()).getProjectionKind();
                                        invariant = types.Variance.INVARIANT;
                                    } while (kind == invariant);
                                    // A non-invariant projection, such as an out-projected
                                    // argument, needs captured substitution, and the approximated
                                    // upper bound then replaces the type. At this point invariant
                                    // still holds Variance.INVARIANT.
                                    type = (types.KotlinType) TypeApproximator.approximate(types.TypeSubstitutor
                                            .create(support.SubstitutionCapture.capture(
                                                    factory.create(stepType.getConstructor(), stepType.getArguments())))
                                            .safeSubstitute(type, invariant)).upperBound;
                                    break done;
                                }
                            }
                            type = types.TypeSubstitutor.create(factory.create(stepType.getConstructor(), stepType.getArguments()))
                                    .safeSubstitute(type, types.Variance.INVARIANT);
                        }
                        if (!nullable && !stepType.isMarkedNullable()) {
                            nullable = false;
                        } else {
                            nullable = true;
                        }
                    }
                    types.TypeConstructor substitutedConstructor = type.getConstructor();
                    if (substitutedConstructor == null) {
                        checker.TypeCheckerErrors.nullResult(3);
                        throw null;
                    }
                    // After substitution, the constructor must still be the owner's; any other
                    // constructor raises an AssertionError.
                    if (!substitutedConstructor.equals(superConstructor)) {
                        throw new AssertionError("Type constructors should be equals!\nsubstitutedSuperType: "
                                + checker.TypeCheckerErrors.render(substitutedConstructor) + ", \n\nsupertype: "
                                + checker.TypeCheckerErrors.render(superConstructor) + " \n"
                                + substitutedConstructor.equals(superConstructor));
                    }
                    substituted = types.TypeUtils.makeNullableAsSpecified(type, nullable);
                    break;
                }
                // The first superclass whose search reached the owner decides: true when it is not
                // built-in, and false when it is, without checking classes further up.
                if (substituted != null) {
                    return !builtins.SpecialBuiltins.isBuiltIn(current);
                }
            }
        }
        // If no non-Java superclass reaches the owner's type, the result is false.
        return false;
    }
}
