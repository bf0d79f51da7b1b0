/*
 * Provides one shared three-argument function reference to the Pair constructor. invoke casts its
 * first two arguments to Form and pairs them in that order. The third argument is cast to
 * Continuation but not otherwise used. An argument of any other type raises ClassCastException.
 */
package form;

import continuation.Continuation;

import app.form3.Form;

import functions.ComposableContent;

import kotlin.Pair;

import reflect.FunctionReference;

public final class PairFactory extends FunctionReference implements ComposableContent {
    public static final PairFactory instance = new PairFactory(3, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    @Override // functions.ComposableContent
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Form form = (Form) obj;
        Form form2 = (Form) obj2;
        Continuation continuation = (Continuation) obj3;
        return new Pair<>(form, form2);
    }

    public PairFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
