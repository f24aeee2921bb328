// Part of the host stand-in: the DuplicateContactBatchRun entity.
package gw.ab.contact.entity;

import com.guidewire.commons.entity.type.EntityType;
import com.guidewire.commons.entity.type.Prop;

import gw.pl.persistence.core.entity.Versionable;

public interface DuplicateContactBatchRun extends Versionable {
  EntityType TYPE = new EntityType(DuplicateContactBatchRun.class);
  Prop LASTRUNTIME_PROP = new Prop("LastRunTime");
}
