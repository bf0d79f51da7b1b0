/*
 * Produces a reflective Java Type for one parameter of a callable, given an a1_2 that holds the
 * callable (a) and the parameter index (b). Id 0 hands the descriptor from parameterContext.a() to
 * g2_2.d. Any other id runs computeJavaType, which handles an inherited-receiver case first and
 * otherwise reads the types from the callable's member.
 */
package app.lambdas

import java.lang.reflect.Type
import app.lambdas.a1_2
import app.lambdas.g2_2
import app.lambdas.z0_2

class JavaTypeResolver(val parameterContext: a1_2, val id: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (id) {
            0 -> g2_2.d(parameterContext.a())
            else -> computeJavaType(parameterContext)
        }
    }
}

@Suppress("UNCHECKED_CAST")
private fun computeJavaType(parameterContext: a1_2): Any? {
    val descriptor = parameterContext.a()
    val index = parameterContext.b
    val callable = parameterContext.a
    if (descriptor is y80.v_2) {
        val callableDescriptor = callable.h()
        val receiver =
            if (callableDescriptor.l0() != null) (callableDescriptor.p_4() as v80.e_2).R0() else null
        // An inherited declaration whose receiver matches this parameter takes its type from the
        // declaring class through g2_2.j, and a null result is an error.
        if (receiver == descriptor && callable.h().j() == 2) {
            return g2_2.j(callable.h().p_4() as v80.e_2)
                ?: throw gb0.d0_2("Cannot determine receiver Java type of inherited declaration: $descriptor")
        }
    }

    val member = callable.c()
    val javaType: Any?
    if (member is q80.c0_2) {
        val types: List<Type> =
            if (callable.j()) {
                // Shift the slice by the end of the first parameter's range
                val base = member.e(index + 1)
                // For example, if member.e(0) is 0..1 then offset is 2, and a range of 3..4 from
                // member.e(index + 1) slices list positions 1..2.
                val offset = member.e(0).last + 1
                (member.b.b() as List<Type>).slice(IntRange(base.first - offset, base.last - offset))
            } else {
                val rngOfParameters = member.e(index)
                (member.b.b() as List<Type>).slice(rngOfParameters)
            }
        val typeArray = types.toTypedArray()
        // A single type is returned as it is, several are wrapped together in z0_2, and none
        // throws d80.a_2.
        javaType = if (typeArray.isEmpty()) {
            throw d80.a_2(
                "Expected at least 1 type for compound type"
            )
        } else if (typeArray.size != 1) {
            z0_2(typeArray)
        } else {
            typeArray.first()
        }
    } else if (member is q80.b0_2) {
        // This member kind stores a collection of classes per parameter index, which goes through
        // the same zero/one/many rule.
        val classes = (member.d.get(index) as Collection<Class<*>>).toTypedArray()
        val types = arrayOf<Type>(*classes)
        javaType = if (types.isEmpty()) {
            throw d80.a_2(
                "Expected at least 1 type for compound type"
            )
        } else if (types.size != 1) {
            z0_2(types)
        } else {
            types.first()
        }
    } else {
        // Otherwise the index reads member.b() directly, so an index past its end throws.
        javaType = member.b()[index] as Type
    }

    return javaType
}
