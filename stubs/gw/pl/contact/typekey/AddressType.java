// Part of the host stand-in: the AddressType typelist.
package gw.pl.contact.typekey;

import gw.entity.TypeKey;

public class AddressType extends TypeKey<AddressType> {
  private static final Codes<AddressType> CODES = new Codes<>(AddressType::new, "home", "business");

  private AddressType(String code) {
    super(code);
  }

  public static AddressType getTypeKey(String code) {
    return CODES.get(code);
  }
}
