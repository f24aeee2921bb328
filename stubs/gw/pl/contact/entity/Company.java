// Part of the host stand-in: the Company entity.
package gw.pl.contact.entity;

import com.guidewire.commons.entity.type.EntityType;
import com.guidewire.commons.entity.type.Prop;

import gw.pl.persistence.core.entity.Versionable;

public interface Company extends Versionable {
  EntityType TYPE = new EntityType(Company.class);
  Prop NAME_PROP = new Prop("Name");
}
