// Part of the host stand-in: the ReviewSummary entity.
package gw.ab.addressbook.entity;

import com.guidewire.commons.entity.type.EntityType;
import com.guidewire.commons.entity.type.Prop;

import gw.pl.persistence.core.entity.Versionable;

/**
 * Property names only; the real entity also has accessors.
 */
public interface ReviewSummary extends Versionable {
  EntityType TYPE = new EntityType(ReviewSummary.class);
  Prop ABCONTACT_PROP = new Prop("ABContact");
  Prop CATEGORYSCORES_PROP = new Prop.Array("CategoryScores");
  Prop CLAIMNUMBER_PROP = new Prop("ClaimNumber");
  Prop NAME_PROP = new Prop("Name");
  Prop REVIEWTYPE_PROP = new Prop("ReviewType");
  Prop SCORE_PROP = new Prop("Score");
  Prop TALLIED_PROP = new Prop("Tallied");
}
