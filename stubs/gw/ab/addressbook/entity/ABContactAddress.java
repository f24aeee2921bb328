// Part of the host stand-in: the ABContactAddress entity.
package gw.ab.addressbook.entity;

import com.guidewire.commons.entity.type.EntityType;
import com.guidewire.commons.entity.type.Prop;

import gw.pl.persistence.core.entity.Versionable;

public interface ABContactAddress extends Versionable {
  EntityType TYPE = new EntityType(ABContactAddress.class);
  Prop ADDRESS_PROP = new Prop("Address");
  Prop CONTACT_PROP = new Prop("Contact");
}
