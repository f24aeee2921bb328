// Part of the host stand-in: the DuplicateContactPair entity.
package gw.ab.contact.entity;

import com.guidewire.commons.entity.type.EntityType;
import com.guidewire.commons.entity.type.Prop;

import gw.pl.persistence.core.entity.Versionable;

/**
 * Property names only; the real entity also has accessors.
 */
public interface DuplicateContactPair extends Versionable {
  EntityType TYPE = new EntityType(DuplicateContactPair.class);
  Prop BATCHRUN_PROP = new Prop("BatchRun");
  Prop CONTACT_PROP = new Prop("Contact");
  Prop DUPLICATECONTACT_PROP = new Prop("DuplicateContact");
  Prop EXACT_PROP = new Prop("Exact");
}
