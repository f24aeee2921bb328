// Part of the host stand-in: the VendorAvailabilityType typelist.
package gw.ab.addressbook.typekey;

import gw.entity.TypeKey;

public class VendorAvailabilityType extends TypeKey<VendorAvailabilityType> {
  private static final Codes<VendorAvailabilityType> CODES = new Codes<>(VendorAvailabilityType::new, "available", "unavailable");

  private VendorAvailabilityType(String code) {
    super(code);
  }

  public static VendorAvailabilityType getTypeKey(String code) {
    return CODES.get(code);
  }
}
