// Part of the host stand-in: the Organization entity, as the application extends it.
package gw.ab.community.entity;

import com.guidewire.commons.entity.type.Prop;

import gw.pl.community.entity.Organization;

public interface OrganizationCoreExt extends Organization {
  Prop ROOTGROUP_PROP = new Prop("RootGroup");
}
