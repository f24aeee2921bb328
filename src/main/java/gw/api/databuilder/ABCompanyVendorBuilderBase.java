/*
 * Narrows the company builder base to ABCompanyVendor entity types without adding any setters or
 * defaults.
 */
package gw.api.databuilder;

import gw.ab.addressbook.entity.ABCompanyVendor;
import gw.entity.IEntityType;

public class ABCompanyVendorBuilderBase<T extends ABCompanyVendor, B extends ABCompanyVendorBuilderBase<T, B>> extends ABCompanyBuilderBase<T, B> {
  protected ABCompanyVendorBuilderBase(IEntityType type) {
    super(type);
  }
}
