// Part of the host stand-in: the PrimaryPhoneType typelist.
package gw.pl.contact.typekey;

import gw.entity.TypeKey;

public class PrimaryPhoneType extends TypeKey<PrimaryPhoneType> {
  private static final Codes<PrimaryPhoneType> CODES = new Codes<>(PrimaryPhoneType::new, "work", "home", "mobile");

  private PrimaryPhoneType(String code) {
    super(code);
  }

  public static PrimaryPhoneType getTypeKey(String code) {
    return CODES.get(code);
  }
}
