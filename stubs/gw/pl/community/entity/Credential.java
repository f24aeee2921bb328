// Part of the host stand-in: the Credential entity.
package gw.pl.community.entity;

import com.guidewire.commons.entity.type.EntityType;
import com.guidewire.commons.entity.type.Prop;

import gw.pl.persistence.core.entity.Versionable;

public interface Credential extends Versionable {
  EntityType TYPE = new EntityType(Credential.class);
  Prop USERNAME_PROP = new Prop("UserName");
  Prop STATUS_PROP = new Prop("Status");
}
