// Part of the host stand-in: the UserSettings entity.
package gw.pl.community.entity;

import com.guidewire.commons.entity.type.EntityType;

import gw.ab.community.entity.UserSettingsCoreExt;
import gw.pl.persistence.core.entity.Versionable;

public interface UserSettings extends Versionable {
  EntityType TYPE = new EntityType(UserSettingsCoreExt.class);
}
