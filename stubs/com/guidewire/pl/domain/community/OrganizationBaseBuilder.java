// Part of the host stand-in: the host's builder of organizations.
package com.guidewire.pl.domain.community;

import gw.api.databuilder.DataBuilder;
import gw.api.databuilder.UniqueKeyGenerator;
import gw.pl.community.entity.Organization;

public class OrganizationBaseBuilder<T extends Organization, B extends OrganizationBaseBuilder<T, B>> extends DataBuilder<T, B> {
  /**
   * An organization has a unique name.
   */
  public OrganizationBaseBuilder() {
    super(Organization.TYPE.get());
    set(Organization.NAME_PROP.get(), UniqueKeyGenerator.get().nextKey());
  }
}
