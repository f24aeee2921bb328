// Part of the host stand-in: the Message entity.
package gw.pl.messaging.entity;

import com.guidewire.commons.entity.type.EntityType;

import gw.ab.messaging.entity.MessageCoreExt;
import gw.pl.persistence.core.entity.Versionable;

public interface Message extends Versionable {
  EntityType TYPE = new EntityType(MessageCoreExt.class);
}
