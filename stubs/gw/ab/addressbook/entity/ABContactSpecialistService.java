// Part of the host stand-in: the ABContactSpecialistService entity.
package gw.ab.addressbook.entity;

import com.guidewire.commons.entity.type.EntityType;
import com.guidewire.commons.entity.type.Prop;

import gw.pl.persistence.core.entity.Versionable;

/**
 * Property names only; the real entity also has accessors.
 */
public interface ABContactSpecialistService extends Versionable {
  EntityType TYPE = new EntityType(ABContactSpecialistService.class);
  Prop SPECIALISTSERVICE_PROP = new Prop("SpecialistService");
}
