// Part of the host stand-in: the ContactTagType typelist.
package gw.pl.contact.typekey;

import gw.entity.TypeKey;

public class ContactTagType extends TypeKey<ContactTagType> {
  private static final Codes<ContactTagType> CODES = new Codes<>(ContactTagType::new, "claimparty", "vendor");
  public static final ContactTagType TC_CLAIMPARTY = getTypeKey("claimparty");

  private ContactTagType(String code) {
    super(code);
  }

  public static ContactTagType getTypeKey(String code) {
    return CODES.get(code);
  }
}
