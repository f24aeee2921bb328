// Part of the host stand-in: the ABPlace entity.
package gw.ab.addressbook.entity;

import com.guidewire.commons.entity.type.EntityType;

public interface ABPlace extends ABContact {
  EntityType TYPE = new EntityType(ABPlace.class);
}
