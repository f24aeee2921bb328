// Part of the host stand-in: the SecurityZone entity.
package gw.pl.security.entity;

import com.guidewire.commons.entity.type.EntityType;

import gw.pl.persistence.core.entity.Versionable;

public interface SecurityZone extends Versionable {
  EntityType TYPE = new EntityType(SecurityZone.class);
}
