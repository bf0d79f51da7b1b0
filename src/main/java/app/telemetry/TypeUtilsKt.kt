/*
 * Extension helpers that walk the argument trees of w_2 values through B() and y(). One asks
 * whether a given B() value occurs anywhere inside a type, and another gathers reachable
 * parameters into an ordered set. The rest pick or test upper bounds, build projections, merge
 * annotations, and replace arguments with f0_2 built from each parameter. Both walkers skip an
 * argument whose c() is true or whose matching parameter is in checkedTypeParameters.
 */
package app.telemetry

import oa0.a0_2
import oa0.f0_2
import oa0.l0_2
import oa0.w_2
import oa0.x0_2
import oa0.y0_2

/**
 * Checks the receiver itself first, then recurses into each argument. Arguments are matched to
 * parameters by index, so when B().i() is not a v80.i_2, or has fewer parameters, the set cannot
 * exclude that argument.
 */
internal fun w_2.containsTypeConstructor(containedType: l0_2?, checkedTypeParameters: Set<v80.q0_2?>?): Boolean {
    if (this.B() == containedType) return true
    val parameters = (this.B().i() as? v80.i_2)?.v()
    return this.y().withIndex().any { (index, arg) ->
        val parameter = parameters?.getOrNull(index) as v80.q0_2?
        if ((parameter != null && checkedTypeParameters != null && checkedTypeParameters.contains(parameter)) || arg.c()) {
            return@any false
        }
        arg.b().containsTypeConstructor(containedType, checkedTypeParameters)
    }
}

internal fun createTypeProjection(type: w_2, projectionKind: y0_2, typeParameterDescriptor: v80.q0_2?): f0_2 {
    // Example: a descriptor whose R() is OUT, given projectionKind OUT, yields INVARIANT; a null
    // descriptor or a different R() keeps the requested kind.
    return f0_2(type, if (typeParameterDescriptor?.R() == projectionKind) y0_2.INVARIANT else projectionKind)
}

/**
 * A parameter is added only when its B() differs from that of type; when they are equal, the walk
 * goes through its upper bounds instead. Arguments already in the set, or whose B() equals that of
 * type, are not entered, and the LinkedHashSet keeps first-seen order without duplicates.
 */
internal fun w_2.collectTypeParameters(
    type: w_2,
    typeParameters: LinkedHashSet<v80.h_2>,
    checkedTypeParameters: Set<v80.q0_2?>?
) {
    val typeParameterDescriptor = B().i()
    when {
        typeParameterDescriptor is v80.q0_2 -> {
            if (B() != type.B()) {
                typeParameters.add(typeParameterDescriptor)
            } else {
                for (upperBound in typeParameterDescriptor.upperBounds) {
                    upperBound.collectTypeParameters(type, typeParameters, checkedTypeParameters)
                }
            }
        }
        else -> {
            val parameters = (B().i() as? v80.i_2)?.v()
            for ((index, projection) in y().withIndex()) {
                val parameter = parameters?.getOrNull(index) as v80.q0_2?
                if ((parameter != null && checkedTypeParameters != null && checkedTypeParameters.contains(parameter)) || projection.c()) {
                    continue
                }

                if (!typeParameters.contains(projection.b().B().i()) && projection.b().B() != type.B()) projection.b().collectTypeParameters(type, typeParameters, checkedTypeParameters)
            }
        }
    }
}

internal fun v80.q0_2.findUpperBound(): w_2 {
    // Prefers the first bound that is a v80.e_2 of a kind other than INTERFACE or
    // ANNOTATION_CLASS, and falls back to the first bound. An empty upperBounds makes first()
    // throw NoSuchElementException.
    return upperBounds.firstOrNull { upperBound ->
        val classDescriptor = upperBound.B().i() as? v80.e_2
        val kind = classDescriptor?.j()
        classDescriptor != null && kind != v80.f_2.INTERFACE && kind != v80.f_2.ANNOTATION_CLASS
    } ?: upperBounds.first()
}

internal fun v80.q0_2.hasMatchingUpperBound(
    containedType: l0_2?,
    checkedTypeParameters: Set<v80.q0_2?>?
): Boolean {
    return upperBounds.any {
        // A null containedType drops the second condition, so any bound containing t().B()
        // matches.
        it.containsTypeConstructor(t().B(), checkedTypeParameters) && (containedType == null || it.B() == containedType)
    }
}

// Returns the five bits of value that start at the given shift.
fun bitSegment(value: Int, shift: Int): Int {
    // Example: value 416 with shift 5 gives 13; shr keeps the sign, but the mask still limits the
    // result to 0..31.
    return (value shr shift) and 0x1f
}

internal fun w_2.withAnnotations(otherAnnotations: w80.h_2): w_2 {
    return when {
        // Returns the receiver itself when neither side has annotations.
        annotations.isEmpty() && otherAnnotations.isEmpty() -> this
        else -> S().j0(oa0.c_2.p(A(), otherAnnotations))
    }
}

internal fun w_2.toStarProjected(): x0_2 {
    val unwrapped = S()
    // For oa0.q_2, bounds b and c get the same treatment. A type whose B() has no parameters, or
    // whose B().i() is null, is kept as it is.
    val unwrappedType = when (unwrapped) {
        is oa0.q_2 -> {
            var lowerBound: a0_2 = unwrapped.b
            if (lowerBound.B().parameters.isNotEmpty() && lowerBound.B().i() != null) {
                lowerBound = oa0.c_2.o(lowerBound, lowerBound.B().parameters.map { f0_2(it) }, null, 2)
            }
            var upperBound: a0_2 = unwrapped.c
            if (upperBound.B().parameters.isNotEmpty() && upperBound.B().i() != null) {
                upperBound = oa0.c_2.o(upperBound, upperBound.B().parameters.map { f0_2(it) }, null, 2)
            }
            oa0.c_2.e(lowerBound, upperBound)
        }
        is a0_2 -> {
            if (unwrapped.B().parameters.isNotEmpty() && unwrapped.B().i() != null) {
                oa0.c_2.o(unwrapped, unwrapped.B().parameters.map { f0_2(it) }, null, 2)
            } else {
                unwrapped
            }
        }
    }

    return oa0.c_2.D(unwrappedType, oa0.c_2.f(unwrapped))
}
