// Part of the host stand-in: the ABContactContact entity.
package gw.ab.addressbook.entity;

import com.guidewire.commons.entity.type.EntityType;
import com.guidewire.commons.entity.type.Prop;

import gw.pl.persistence.core.entity.Versionable;

/**
 * Property names only; the real entity also has accessors.
 */
public interface ABContactContact extends Versionable {
  EntityType TYPE = new EntityType(ABContactContact.class);
  Prop REL_PROP = new Prop("Rel");
  Prop SRCABCONTACT_PROP = new Prop("SrcABContact");
  Prop RELABCONTACT_PROP = new Prop("RelABContact");
}
