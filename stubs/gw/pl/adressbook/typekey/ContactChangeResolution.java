// Part of the host stand-in: the ContactChangeResolution typelist.
package gw.pl.adressbook.typekey;

import gw.entity.TypeKey;

public class ContactChangeResolution extends TypeKey<ContactChangeResolution> {
  private static final Codes<ContactChangeResolution> CODES = new Codes<>(ContactChangeResolution::new, "approved", "rejected");

  private ContactChangeResolution(String code) {
    super(code);
  }

  public static ContactChangeResolution getTypeKey(String code) {
    return CODES.get(code);
  }
}
