// Part of the host stand-in: the ABLegalVenue entity.
package gw.ab.addressbook.entity;

import com.guidewire.commons.entity.type.EntityType;
import com.guidewire.commons.entity.type.Prop;

public interface ABLegalVenue extends ABPlace {
  EntityType TYPE = new EntityType(ABLegalVenue.class);
  Prop VENUETYPE_PROP = new Prop("VenueType");
}
