// Part of the host stand-in: the User entity, as the application extends it.
package gw.ab.community.entity;

import com.guidewire.commons.entity.type.Prop;

import gw.pl.community.entity.User;

public interface UserCoreExt extends User {
  Prop USERSETTINGS_PROP = new Prop("UserSettings");
}
