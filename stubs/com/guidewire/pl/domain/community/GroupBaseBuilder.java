// Part of the host stand-in: the host's builder of groups.
package com.guidewire.pl.domain.community;

import gw.api.databuilder.DataBuilder;
import gw.api.databuilder.UniqueKeyGenerator;
import gw.api.databuilder.ValueGenerator;
import gw.pl.community.entity.Group;
import gw.pl.community.entity.Organization;
import gw.pl.community.entity.User;
import gw.pl.community.typekey.GroupType;
import gw.pl.security.entity.SecurityZone;

/**
 * A group has a unique name and the default group type unless told otherwise.
 */
public abstract class GroupBaseBuilder<T extends Group, B extends GroupBaseBuilder<T, B>> extends DataBuilder<T, B> {
  public GroupBaseBuilder() {
    super(Group.TYPE.get());
    set(Group.NAME_PROP.get(), UniqueKeyGenerator.get().nextKey());
    set(Group.GROUPTYPE_PROP.get(), getDefaultGroupType());
  }

  protected abstract GroupType getDefaultGroupType();

  /**
   * Appends the user to the group's users.
   */
  public B withUser(User user) {
    addArrayElement(Group.USERS_PROP.get(), user);
    return self();
  }

  public B withParentGroup(Group parent) {
    set(Group.PARENTGROUP_PROP.get(), parent);
    return self();
  }

  public B withParentGroup(ValueGenerator<? extends Group> parent) {
    set(Group.PARENTGROUP_PROP.get(), parent);
    return self();
  }

  public B withOrganization(Organization organization) {
    set(Group.ORGANIZATION_PROP.get(), organization);
    return self();
  }

  public B withSupervisor(ValueGenerator<? extends User> supervisor) {
    set(Group.SUPERVISOR_PROP.get(), supervisor);
    return self();
  }

  public B withSecurityZone(ValueGenerator<? extends SecurityZone> securityZone) {
    set(Group.SECURITYZONE_PROP.get(), securityZone);
    return self();
  }
}
