/*
 * Narrows the person builder base to ABPersonVendor entity types without adding any setters or
 * defaults.
 */
package gw.api.databuilder;

import gw.ab.addressbook.entity.ABPersonVendor;
import gw.entity.IEntityType;

public class ABPersonVendorBuilderBase<T extends ABPersonVendor, B extends ABPersonVendorBuilderBase<T, B>> extends ABPersonBuilderBase<T, B> {
  protected ABPersonVendorBuilderBase(IEntityType type) {
    super(type);
  }
}
