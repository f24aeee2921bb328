// Part of the host stand-in: the host's builder of users.
package com.guidewire.pl.domain.community;

import gw.api.databuilder.CredentialBuilder;
import gw.api.databuilder.DataBuilder;
import gw.api.databuilder.UserContactBuilder;
import gw.api.databuilder.ValueGenerator;
import gw.pl.community.entity.Group;
import gw.pl.community.entity.Organization;
import gw.pl.community.entity.User;

public class UserBaseBuilder<T extends User, B extends UserBaseBuilder<T, B>> extends DataBuilder<T, B> {
  public UserBaseBuilder() {
    super(User.TYPE.get());
  }

  /**
   * Appends the group to the user's groups.
   */
  public B withGroup(Group group) {
    addArrayElement(User.GROUPS_PROP.get(), group);
    return self();
  }

  public B withGroup(ValueGenerator<? extends Group> group) {
    addArrayElement(User.GROUPS_PROP.get(), group);
    return self();
  }

  public B withOrganization(Organization organization) {
    set(User.ORGANIZATION_PROP.get(), organization);
    return self();
  }

  public B withContact(UserContactBuilder contact) {
    set(User.CONTACT_PROP.get(), contact);
    return self();
  }

  public B withCredential(CredentialBuilder credential) {
    set(User.CREDENTIAL_PROP.get(), credential);
    return self();
  }
}
