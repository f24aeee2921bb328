// Part of the host stand-in: the ABContactCategoryScore entity.
package gw.ab.addressbook.entity;

import com.guidewire.commons.entity.type.EntityType;
import com.guidewire.commons.entity.type.Prop;

import gw.pl.persistence.core.entity.Versionable;

public interface ABContactCategoryScore extends Versionable {
  EntityType TYPE = new EntityType(ABContactCategoryScore.class);
  Prop REVIEWCATEGORY_PROP = new Prop("ReviewCategory");
  Prop SCORE_PROP = new Prop("Score");
}
