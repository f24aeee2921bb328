// Part of the host stand-in: the VendorType typelist.
package gw.pl.contact.typekey;

import gw.entity.TypeKey;

public class VendorType extends TypeKey<VendorType> {
  private static final Codes<VendorType> CODES = new Codes<>(VendorType::new, "autoglass", "fireinspector");

  private VendorType(String code) {
    super(code);
  }

  public static VendorType getTypeKey(String code) {
    return CODES.get(code);
  }
}
