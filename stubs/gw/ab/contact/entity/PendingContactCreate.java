// Part of the host stand-in: the PendingContactCreate entity.
package gw.ab.contact.entity;

import com.guidewire.commons.entity.type.EntityType;

public interface PendingContactCreate extends PendingContactChange {
  EntityType TYPE = new EntityType(PendingContactCreate.class);
}
