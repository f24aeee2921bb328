/*
 * Builds OrganizationCoreExt organizations on the shared organization base builder. The root group
 * is supplied as a GroupBuilder, which is passed straight to the property setter rather than as a
 * stored group.
 */
package gw.api.databuilder;

import com.guidewire.pl.domain.community.OrganizationBaseBuilder;

import gw.ab.community.entity.OrganizationCoreExt;

public class OrganizationBuilder extends OrganizationBaseBuilder<OrganizationCoreExt, OrganizationBuilder> {

  public OrganizationBuilder withRootGroup(GroupBuilder groupBuilder) {
    set(OrganizationCoreExt.ROOTGROUP_PROP.get(), groupBuilder);
    return this;
  }

}
