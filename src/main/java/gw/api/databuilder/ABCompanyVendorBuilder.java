/*
 * Concrete builder for ABCompanyVendor entities that reuses the company defaults without adding
 * setters.
 */
package gw.api.databuilder;

import gw.ab.addressbook.entity.ABCompanyVendor;

public class ABCompanyVendorBuilder extends ABCompanyVendorBuilderBase<ABCompanyVendor, ABCompanyVendorBuilder> {
  public ABCompanyVendorBuilder() {
    super(ABCompanyVendor.TYPE.get());
  }
}
