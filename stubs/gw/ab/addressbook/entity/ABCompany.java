// Part of the host stand-in: the ABCompany entity.
package gw.ab.addressbook.entity;

import com.guidewire.commons.entity.type.EntityType;

public interface ABCompany extends ABContact {
  EntityType TYPE = new EntityType(ABCompany.class);
}
