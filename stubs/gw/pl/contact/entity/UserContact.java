// Part of the host stand-in: the UserContact entity.
package gw.pl.contact.entity;

import com.guidewire.commons.entity.type.EntityType;
import com.guidewire.commons.entity.type.Prop;

import gw.pl.persistence.core.entity.Versionable;

/**
 * Property names only; the real entity also has accessors.
 */
public interface UserContact extends Versionable {
  EntityType TYPE = new EntityType(UserContact.class);
  Prop FIRSTNAME_PROP = new Prop("FirstName");
  Prop LASTNAME_PROP = new Prop("LastName");
  Prop EMAILADDRESS1_PROP = new Prop("EmailAddress1");
}
