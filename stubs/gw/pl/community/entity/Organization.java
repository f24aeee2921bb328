// Part of the host stand-in: the Organization entity.
package gw.pl.community.entity;

import com.guidewire.commons.entity.type.EntityType;
import com.guidewire.commons.entity.type.Prop;

import gw.ab.community.entity.OrganizationCoreExt;
import gw.pl.persistence.core.entity.Versionable;

/**
 * Property name only; the real entity also has accessors.
 */
public interface Organization extends Versionable {
  EntityType TYPE = new EntityType(OrganizationCoreExt.class);
  Prop NAME_PROP = new Prop("Name");
}
