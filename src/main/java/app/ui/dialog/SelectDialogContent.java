/*
 * Builds composable content with a boolean switch, in three kinds that lay out the same screen and
 * differ only in group keys and the kinds of helper lambdas they pass. When the flag is false it
 * shows a settings item titled by the unknownSelect_title string, with a confirm slot over
 * onConfirm and a field slot over the second state. When true it shows a settings column of a
 * search field, a dismiss panel and a second search field. Both states and the confirm action come
 * from the constructor and are shared with every lambda built here.
 */
package app.ui.dialog;

import app.animation.ComposeScope;
import app.function.QuadFunction;
import app.res.StringResources;
import app.search.ButtonLambda;
import androidx.compose.runtime.Composer;
import app.task.MutableState2;
import app.ui.compose2.SearchFieldContent;
import app.ui.compose2.SettingsSectionKt;
import app.ui.content.ComposeContentLambda;
import com.litefinance.cabinet.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectDialogContent implements QuadFunction {
    public final int kind;
    public final MutableState2 firstState;
    public final MutableState2 secondState;
    public final Function0 onConfirm;

    public SelectDialogContent(MutableState2 mutableState2, MutableState2 mutableState22, Function0 function0, int i) {
        this.kind = i;
        this.firstState = mutableState2;
        this.secondState = mutableState22;
        this.onConfirm = function0;
    }

    @Override // app.function.QuadFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                ComposeScope composeScope = (ComposeScope) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                Composer composer = (Composer) obj3;
                ((Integer) obj4).getClass();
                if (!booleanValue) {
                    // Each branch opens its own replace group with a distinct key and closes it
                    // with end(false), so the composer keeps the item layout and the column layout
                    // apart when the flag flips.
                    composer.startReplaceGroup(313004079);
                    // Each slot lambda is remembered under its own fixed key, so it keeps its
                    // identity across recompositions; the title string is resolved through the
                    // composer.
                    SettingsSectionKt.SettingsItem(StringResources.stringResource(R.string.unknownSelect_title, composer), null, null, ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-692358526, true, new ComposeContentLambda(this.onConfirm, 8), composer, 0)), ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(541705761, true, new SearchFieldContent(this.secondState, 3), composer, 0)), composer, 27648, 6);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(312015892);
                    // SelectDialogItems receives the states in swapped order, so its dismiss panel
                    // sets this.secondState to false and stores a fresh FieldValue in
                    // this.firstState.
                    SettingsSectionKt.SettingsColumn(null, ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1215321659, true, new SearchFieldContent(this.firstState, 1), composer, 0)), ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1740127770, true, new SelectDialogItems(this.secondState, this.firstState, 0), composer, 0)), ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2030033415, true, new SearchFieldContent(this.firstState, 2), composer, 0)), composer, 3504, 1);
                    composer.end(false);
                }
                return Unit.INSTANCE;
            case 1:
                ComposeScope composeScope2 = (ComposeScope) obj;
                boolean booleanValue2 = ((Boolean) obj2).booleanValue();
                Composer composer2 = (Composer) obj3;
                ((Integer) obj4).getClass();
                if (!booleanValue2) {
                    composer2.startReplaceGroup(-1173202938);
                    // Kind 1 matches kind 0 but fills the confirm slot with ButtonLambda kind 0
                    // instead of ComposeContentLambda, and uses field lambda kinds 6, 4 and 5.
                    SettingsSectionKt.SettingsItem(StringResources.stringResource(R.string.unknownSelect_title, composer2), null, null, ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1780543668, true, new ButtonLambda(this.onConfirm, 0), composer2, 0)), ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1681493067, true, new SearchFieldContent(this.secondState, 6), composer2, 0)), composer2, 27648, 6);
                    composer2.end(false);
                } else {
                    composer2.startReplaceGroup(-1174202564);
                    SettingsSectionKt.SettingsColumn(null, ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1259294885, true, new SearchFieldContent(this.firstState, 4), composer2, 0)), ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(323057180, true, new SelectDialogItems(this.secondState, this.firstState, 1), composer2, 0)), ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1905409245, true, new SearchFieldContent(this.firstState, 5), composer2, 0)), composer2, 3504, 1);
                    composer2.end(false);
                }
                return Unit.INSTANCE;

        }
        // Any kind other than 0 or 1 follows the same layout, using ButtonLambda kind 1 and field
        // lambda kinds 9, 7 and 8.
        ComposeScope composeScope3 = (ComposeScope) obj;
        boolean booleanValue3 = ((Boolean) obj2).booleanValue();
        Composer composer3 = (Composer) obj3;
        ((Integer) obj4).getClass();
        if (!booleanValue3) {
            composer3.startReplaceGroup(2011809514);
            SettingsSectionKt.SettingsItem(StringResources.stringResource(R.string.unknownSelect_title, composer3), null, null, ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1389263344, true, new ButtonLambda(this.onConfirm, 1), composer3, 0)), ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1414464593, true, new SearchFieldContent(this.secondState, 9), composer3, 0)), composer3, 27648, 6);
            composer3.end(false);
        } else {
            composer3.startReplaceGroup(2010809888);
            SettingsSectionKt.SettingsColumn(null, ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1024758921, true, new SearchFieldContent(this.firstState, 7), composer3, 0)), ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(413293944, true, new SelectDialogItems(this.secondState, this.firstState, 2), composer3, 0)), ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1851346809, true, new SearchFieldContent(this.firstState, 8), composer3, 0)), composer3, 3504, 1);
            composer3.end(false);
        }
        return Unit.INSTANCE;
    }
}
