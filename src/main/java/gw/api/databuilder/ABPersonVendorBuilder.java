/*
 * Concrete builder for ABPersonVendor entities that reuses the person defaults without adding
 * setters.
 */
package gw.api.databuilder;

import gw.ab.addressbook.entity.ABPersonVendor;

public class ABPersonVendorBuilder extends ABPersonVendorBuilderBase<ABPersonVendor, ABPersonVendorBuilder> {
  public ABPersonVendorBuilder() {
    super(ABPersonVendor.TYPE.get());
  }
}
