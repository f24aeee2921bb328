// Part of the host stand-in: the ABCompanyVendor entity.
package gw.ab.addressbook.entity;

import com.guidewire.commons.entity.type.EntityType;

public interface ABCompanyVendor extends ABCompany {
  EntityType TYPE = new EntityType(ABCompanyVendor.class);
}
