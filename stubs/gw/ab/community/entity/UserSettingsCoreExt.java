// Part of the host stand-in: the UserSettings entity, as the application extends it.
package gw.ab.community.entity;

import gw.pl.community.entity.UserSettings;

public interface UserSettingsCoreExt extends UserSettings {
}
