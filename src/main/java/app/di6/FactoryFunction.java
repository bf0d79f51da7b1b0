/*
 * Function1 that builds a challenge screen object: index selects the type, and owner supplies the
 * more-model and the feature manager.
 */
package app.di6;

import app.challenges.AnniversaryChallenge;

import app.challenges.ChallengeData;

import chart.ChartScreen;

import history.RankingViewModel;

import kotlin.jvm.functions.Function1;

public final class FactoryFunction implements Function1 {
  public final int index;

  public final MoreComponent owner;

  public FactoryFunction(MoreComponent owner, int index) {
    this.index = index;
    this.owner = owner;
  }

  @Override
  public final Object invoke(Object argument) {
    // Index 0 casts the argument to AnniversaryChallenge and returns a ChartScreen. Any other
    // index casts it to ChallengeData and returns a RankingViewModel that also gets the feature
    // manager. If the argument has the wrong type, the cast throws ClassCastException.
    switch (index) {
      case 0: {
        AnniversaryChallenge challengeId = (AnniversaryChallenge) argument;
        return new ChartScreen(challengeId, this.owner.moreModel());
      }
      default: {
        ChallengeData challengeId = (ChallengeData) argument;
        MoreComponent component = this.owner;
        return new RankingViewModel(challengeId, component.moreModel(),
            component.dependencies.module.component.getFeatureManager());
      }
    }
  }
}
