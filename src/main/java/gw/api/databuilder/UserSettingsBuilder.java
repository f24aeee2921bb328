/*
 * Builds UserSettingsCoreExt test data from the UserSettings entity type, adding no defaults of
 * its own.
 */
package gw.api.databuilder;

import gw.ab.community.entity.UserSettingsCoreExt;
import gw.pl.community.entity.UserSettings;

/**
 * Builds {@link gw.ab.community.entity.UserSettingsCoreExt} test data.
 *
 */
public class UserSettingsBuilder extends DataBuilder<UserSettingsCoreExt, UserSettingsBuilder> {

  public UserSettingsBuilder() {
    super(UserSettings.TYPE.get());
  }
}
