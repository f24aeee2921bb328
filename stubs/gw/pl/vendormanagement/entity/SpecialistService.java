// Part of the host stand-in: the SpecialistService entity.
package gw.pl.vendormanagement.entity;

import com.guidewire.commons.entity.type.EntityType;

import gw.pl.persistence.core.entity.Versionable;

public interface SpecialistService extends Versionable {
  EntityType TYPE = new EntityType(SpecialistService.class);
}
