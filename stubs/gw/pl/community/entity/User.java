// Part of the host stand-in: the User entity.
package gw.pl.community.entity;

import com.guidewire.commons.entity.type.EntityType;
import com.guidewire.commons.entity.type.Prop;
import com.guidewire.pl.system.dependency.PLDependencies;

import gw.ab.community.entity.UserCoreExt;
import gw.pl.persistence.core.entity.Versionable;

/**
 * Declares no property accessors, which the real User entity has.
 */
public interface User extends Versionable {
  EntityType TYPE = new EntityType(UserCoreExt.class);
  Prop GROUPS_PROP = new Prop.Array("Groups");
  Prop ORGANIZATION_PROP = new Prop("Organization");
  Prop CONTACT_PROP = new Prop("Contact");
  Prop CREDENTIAL_PROP = new Prop("Credential");

  class util {
    public static User getUnrestrictedUser() {
      return PLDependencies.getCommonDependencies().getUnrestrictedUser();
    }
  }
}
