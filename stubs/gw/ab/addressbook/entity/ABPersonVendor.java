// Part of the host stand-in: the ABPersonVendor entity.
package gw.ab.addressbook.entity;

import com.guidewire.commons.entity.type.EntityType;

public interface ABPersonVendor extends ABPerson {
  EntityType TYPE = new EntityType(ABPersonVendor.class);
}
