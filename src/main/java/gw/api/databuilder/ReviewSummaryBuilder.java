/*
 * Builds ReviewSummary test entities through a chained builder. The constructor gives every field
 * a default: generated unique keys for name, claim number and review type, a generated integer
 * score, tallied set to true, and one General category score. Each with-method records one
 * property and returns self() so calls can be chained. Category scores are kept as array elements
 * built by the nested builder.
 */
package gw.api.databuilder;

import gw.ab.addressbook.entity.ABContact;
import gw.ab.addressbook.entity.ReviewSummary;
import gw.ab.addressbook.entity.ReviewSummaryCategoryScore;
import gw.pl.contact.typekey.ReviewCategory;

public class ReviewSummaryBuilder extends DataBuilder<ReviewSummary, ReviewSummaryBuilder> {

  public ReviewSummaryBuilder() {
    super(ReviewSummary.TYPE.get());

    // A single generator is shared so that name, claim number and review type each receive a
    // distinct key.
    UniqueKeyGenerator uniqueKeyGenerator = UniqueKeyGenerator.get();
    withName(uniqueKeyGenerator.nextKey());
    withClaimNumber(uniqueKeyGenerator.nextKey());
    withReviewType(uniqueKeyGenerator.nextKey());
    withTallied(true);
    withScore(uniqueKeyGenerator.nextInteger());
    // This default entry stays in place, so a later withCategoryScore call yields at least two
    // category scores.
    withCategoryScore(
        new ReviewSummaryCategoryScoreBuilder().withCategory(ReviewCategory.TC_GENERAL.get())
            .withScore(uniqueKeyGenerator.nextInteger()));
  }

  /**
   * Requires an ABContact bean.
   * @param contact
   * @return this builder
   */
  public ReviewSummaryBuilder withContact(ABContact contact) {
    set(ReviewSummary.ABCONTACT_PROP.get(),  contact);
    return self();
  }

  public ReviewSummaryBuilder withName(String name) {
    set(ReviewSummary.NAME_PROP.get(), name);
    return self();
  }

  public ReviewSummaryBuilder withScore(int score) {
    set(ReviewSummary.SCORE_PROP.get(), score);
    return self();
  }

  public ReviewSummaryBuilder withClaimNumber(String claimNumber) {
    set(ReviewSummary.CLAIMNUMBER_PROP.get(), claimNumber);
    return self();
  }

  public ReviewSummaryBuilder withTallied(boolean isTallied) {
    set(ReviewSummary.TALLIED_PROP.get(), isTallied);
    return self();
  }

  public ReviewSummaryBuilder withReviewType(String reviewType) {
    set(ReviewSummary.REVIEWTYPE_PROP.get(), reviewType);
    return self();
  }

  /**
   * Requires a ReviewSummaryCategoryScore bean.
   * @param categoryScore
   * @return this builder
   */
  public ReviewSummaryBuilder withCategoryScore(ValueGenerator<? extends ReviewSummaryCategoryScore> categoryScore) {
    // The entry is appended rather than set, so every call adds one more category score element.
    addArrayElement(ReviewSummary.CATEGORYSCORES_PROP.get(), categoryScore);
    return self();
  }

  /**
   * This class is used by {@link gw.api.databuilder.ReviewSummaryBuilder}. Use
   * {@link gw.api.databuilder.ReviewSummaryBuilder} to build {@link gw.ab.addressbook.entity.ReviewSummary}
   * entities.
   *
   */


  public static class ReviewSummaryCategoryScoreBuilder extends DataBuilder<ReviewSummaryCategoryScore, ReviewSummaryCategoryScoreBuilder> {

    public ReviewSummaryCategoryScoreBuilder() {
      // No defaults are set here, so score and category stay unset unless their with-methods are
      // called.
      super(ReviewSummaryCategoryScore.TYPE.get());
    }

    public ReviewSummaryCategoryScoreBuilder withScore(int score) {
        set(ReviewSummaryCategoryScore.SCORE_PROP.get(), score);
        return self();
      }

      public ReviewSummaryCategoryScoreBuilder withCategory(ReviewCategory category) {
        set(ReviewSummaryCategoryScore.REVIEWCATEGORY_PROP.get(), category);
        return self();
      }

    }


}
