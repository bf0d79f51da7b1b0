/*
 * Compares how a function's parameters map before and after substitution, and clamps a value into
 * bounds read from a packed Long. hasMismatchedParamTypes sends each parameter pair through
 * resolveSubstitutedType and reports whether exactly one side of a pair maps to q90.j_2.
 */
package app.util3

import app.ui2.df_2

fun hasMismatchedParamTypes(firstSubstituted: v80.b_2, firstOriginal: v80.b_2): Boolean {
    if (firstOriginal is j90.f_2 && firstSubstituted is v80.t_2) {
        firstOriginal.f0().size
        firstSubstituted.f0().size
        val origParams = firstOriginal.i1_3().f0()
        val substParams = firstSubstituted.b_7().f0()
        // zip stops at the shorter list, so unmatched trailing parameters are ignored; with no
        // pairs the result is false.
        for (pair in origParams.zip(substParams)) {
            val origParam = pair.first as y80.q0_2
            val substParam = pair.second as y80.q0_2
            val origIsPrimitive = resolveSubstitutedType(firstOriginal as v80.t_2, origParam) is q90.j_2
            val substIsPrimitive = resolveSubstitutedType(firstSubstituted, substParam) is q90.j_2
            if (origIsPrimitive != substIsPrimitive) return true
        }
    }
    return false
}

fun clampPackedSize(
    packed: Long,
    stabilize: Boolean,
    lastKnownGeneration: Int,
    value: Float,
): Long {
    // The cap is Int.MAX_VALUE unless k4.a_2.d(packed) holds and either stabilize is set or
    // lastKnownGeneration is 2, 4 or 5; only then is it k4.a_2.h(packed).
    val upperBound =
        if ((!stabilize && lastKnownGeneration != 2 && lastKnownGeneration != 4 && lastKnownGeneration != 5) || !k4.a_2.d(packed))
            Int.MAX_VALUE
        else
            k4.a_2.h(packed)
    // If the lower bound k4.a_2.j(packed) equals the cap, the cap is used as is; otherwise
    // r1.w0_2.r(value) is clamped into range, e.g. lower 10, cap 50 and 70 give 50.
    return zc.x8_2.b(
        0,
        if (k4.a_2.j(packed) != upperBound) r1.w0_2.r(value).coerceIn(k4.a_2.j(packed), upperBound) else upperBound,
        0, k4.a_2.g(packed)
    )
}

// Maps the parameter's type, switching to the boxed form for remove(Int) overriding an Object-parameter
// method and for single-parameter methods whose parameter is of the owner's own class.
fun resolveSubstitutedType(substituted: v80.t_2, substitutedParam: y80.q0_2): q90.k_2 {
    if (substituted != null) {
        if (!(substituted as y80.m_2).name.b().let { it != "remove" } &&
            substituted.f0().size == 1 &&
            !(ea0.e_2.i(substituted).p_4() is j90.c_2) &&
            !s80.i_2.z(substituted)
        ) {
            val subParamRaw = (substituted.b_7().f0().first() as y80.r0_2).c()
            val subParamType = df_2.e(subParamRaw) as? q90.j_2
            if (subParamType?.i == fa0.c_2.INT) {
                val super2 = h90.e_2.a(substituted)
                // Without such a super, or when its parameter isn't Object, control falls through
                // to the single-parameter check below.
                if (super2 != null) {
                    val superFirstParam = (super2.b_7().f0().first() as y80.r0_2).c()
                    val super2Type = df_2.e(superFirstParam)
                    if (aa0.f_2.g(super2.p_4()) == s80.o_2.K.a &&
                        super2Type is q90.i_2 && super2Type.i == "java/lang/Object"
                    ) {
                        return df_2.e(oa0.v0_2.g((substitutedParam as y80.r0_2).c()))
                    }
                }
            }
        }
    }
    if (substituted.f0().size != 1) return df_2.e((substitutedParam as y80.r0_2).c())
    val owner = substituted.p_4() as? v80.e_2 ?: return df_2.e((substitutedParam as y80.r0_2).c())
    val paramClassifier = (substituted.f0().first() as y80.r0_2).c().B().i()
    val paramClass = paramClassifier as? v80.e_2
    // Any failed check keeps the plain mapping; only matching ea0.e_2.g results for owner and
    // parameter class lead to the oa0.v0_2.g form.
    if (paramClass == null || s80.i_2.t(owner) == null || !ea0.e_2.g(owner).equals(ea0.e_2.g(paramClass))) {
        return df_2.e((substitutedParam as y80.r0_2).c())
    }
    return df_2.e(oa0.v0_2.g((substitutedParam as y80.r0_2).c()))
}
