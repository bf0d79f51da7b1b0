/*
 * Declares callbacks for beginning and ending a batch, committing text, deleting surrounding text,
 * finishing composition, resetting, updating the selection, and applying a state along with three
 * callbacks. It holds no state and fixes no call order.
 */
package app.common.model;

import app.animation.DispatchLambda;
import app.feature.screen.TextFieldActionLambda;
import app.state.snapshot.ConsumerAction;
import app.text3.TextRange;

public interface EditCommandHandler {
    void onApplyState(ChartData editing, ResponseCallback beginBatch, DispatchLambda endBatch,
                      TextFieldActionLambda commitText);

    void onBeginBatch();

    void onCommitText(ChartData text, ChartData newCursorPosition);

    void onDeleteSurrounding(u2.b_2 request);

    void onEndBatch();

    void onFinishComposing();

    void onReset();

    void onUpdateSelection(ChartData text, AccountKind selection,
                           TextRange compositionStart, ConsumerAction compositionEnd, u2.b_2 at,
                           u2.b_2 otherwise);
}
