// Part of the host stand-in: the Group entity.
package gw.pl.community.entity;

import com.guidewire.commons.entity.type.EntityType;
import com.guidewire.commons.entity.type.Prop;

import gw.ab.community.entity.GroupCoreExt;
import gw.pl.persistence.core.entity.Versionable;

/**
 * Of the real entity's accessors, this stub declares only getOrganization.
 */
public interface Group extends Versionable {
  EntityType TYPE = new EntityType(GroupCoreExt.class);
  Prop NAME_PROP = new Prop("Name");
  Prop GROUPTYPE_PROP = new Prop("GroupType");
  Prop USERS_PROP = new Prop.Array("Users");
  Prop PARENTGROUP_PROP = new Prop("ParentGroup");
  Prop ORGANIZATION_PROP = new Prop("Organization");
  Prop SUPERVISOR_PROP = new Prop("Supervisor");
  Prop SECURITYZONE_PROP = new Prop("SecurityZone");

  Organization getOrganization();
}
