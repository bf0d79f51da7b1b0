package com.ixrevan.sns.internal.util.root;

import f80.r_2;

import kotlin.jvm.functions.Function0;

public final class c_2$a extends r_2 implements Function0 {

    public static final c_2$a a = new c_2$a();

    public c_2$a() {
        super(0);
    }

    @Override
    public final d_2 invoke() {
        // Runs only once per c_2, from its lazy, and b() is evaluated before a().
        e_2 snsRootChecker = new e_2();
        return new d_2(snsRootChecker.b(), snsRootChecker.a());
    }
}
