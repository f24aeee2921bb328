// Part of the host stand-in: the Address entity.
package gw.pl.contact.entity;

import com.guidewire.commons.entity.type.EntityType;
import com.guidewire.commons.entity.type.Prop;

import gw.ab.contact.entity.AddressCoreExt;
import gw.pl.persistence.core.entity.Versionable;

/**
 * Property names only; the real entity also has an accessor for each.
 */
public interface Address extends Versionable {
  EntityType TYPE = new EntityType(AddressCoreExt.class);
  Prop ADDRESSLINE1_PROP = new Prop("AddressLine1");
  Prop ADDRESSLINE2_PROP = new Prop("AddressLine2");
  Prop CITY_PROP = new Prop("City");
  Prop STATE_PROP = new Prop("State");
  Prop POSTALCODE_PROP = new Prop("PostalCode");
  Prop COUNTRY_PROP = new Prop("Country");
}
