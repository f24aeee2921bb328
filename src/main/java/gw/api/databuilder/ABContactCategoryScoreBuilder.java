/*
 * Builds a single ABContactCategoryScore that pairs a review category with an integer score. The
 * result can be handed to ABContactBuilder.withABContactCategoryScore, which appends it to a
 * contact's category scores; no defaults are set here.
 */
package gw.api.databuilder;

import gw.ab.addressbook.entity.ABContactCategoryScore;
import gw.pl.contact.typekey.ReviewCategory;

public class ABContactCategoryScoreBuilder extends DataBuilder<ABContactCategoryScore, ABContactCategoryScoreBuilder> {
  public ABContactCategoryScoreBuilder() {
    super(ABContactCategoryScore.TYPE.get());
  }

  public ABContactCategoryScoreBuilder withReviewCategory(ReviewCategory reviewCategory) {
    set(ABContactCategoryScore.REVIEWCATEGORY_PROP.get(), reviewCategory);
    return self();
  }

  public ABContactCategoryScoreBuilder withScore(Integer score) {
    set(ABContactCategoryScore.SCORE_PROP.get(), score);
    return self();
  }
}
