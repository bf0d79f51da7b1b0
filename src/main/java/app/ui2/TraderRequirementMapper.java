/*
 * Maps each requirement status subtype to the string resource that describes it, and declares the
 * state hooks that subclasses implement. The type checks run in a fixed order, and a type outside
 * the four known ones throws NoWhenBranchMatchedException.
 */
package app.ui2;

import app.account5.CompletionStatus;
import app.account5.MinBalance;
import app.account5.ProfileVerificationStatus;
import app.account5.SurveyStatus;
import app.account5.UsernameStatus;
import com.litefinance.cabinet.R;

import kotlin.NoWhenBranchMatchedException;

public abstract class TraderRequirementMapper {


	/**
	 * Returns the resource id for verified profile, nickname, minimum balance or questionnaire,
	 * chosen by the runtime type of the status.
	 */
	public static final int getRequirementDescriptionRes(CompletionStatus $this$requirementDescriptionRes) {
		int resId;
		if($this$requirementDescriptionRes instanceof ProfileVerificationStatus) {
			resId = R.string.activate_trader_requirement_verifiedProfile_description;
		} else if($this$requirementDescriptionRes instanceof UsernameStatus) {
			resId = R.string.activate_trader_requirement_nickname_description;
		} else if($this$requirementDescriptionRes instanceof MinBalance) {
			resId = R.string.activate_trader_requirement_minimumBalance_description;
		} else {
			// A null status also fails every instanceof check and reaches this throw.
			if (!($this$requirementDescriptionRes instanceof SurveyStatus)) {
				throw new NoWhenBranchMatchedException();
			}

			resId = R.string.activate_trader_requirement_questionnaire_description;
		}

		return resId;
	}

	/**
	 * Empty by default, unlike the abstract hooks below, so subclasses need not override it.
	 */
	public void setHighlighted(boolean highlighted) {}

	public abstract void setValue(int value);

	public abstract boolean isActive();

	public abstract void setActive(boolean active);

	public abstract void reset();

	public abstract void setFlags(int flags);
}
