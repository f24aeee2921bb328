// Part of the host stand-in: the PendingContactUpdate entity.
package gw.ab.contact.entity;

import com.guidewire.commons.entity.type.EntityType;
import com.guidewire.commons.entity.type.Prop;

public interface PendingContactUpdate extends PendingContactChange {
  EntityType TYPE = new EntityType(PendingContactUpdate.class);
  Prop CHANGEXML_PROP = new Prop("ChangeXML");
}
