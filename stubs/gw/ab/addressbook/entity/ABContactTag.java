// Part of the host stand-in: the ABContactTag entity.
package gw.ab.addressbook.entity;

import com.guidewire.commons.entity.type.EntityType;
import com.guidewire.commons.entity.type.Prop;

import gw.pl.persistence.core.entity.Versionable;

public interface ABContactTag extends Versionable {
  EntityType TYPE = new EntityType(ABContactTag.class);
  Prop TYPE_PROP = new Prop("Type");
}
