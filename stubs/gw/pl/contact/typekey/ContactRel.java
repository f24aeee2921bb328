// Part of the host stand-in: the ContactRel typelist.
package gw.pl.contact.typekey;

import gw.entity.TypeKey;

public class ContactRel extends TypeKey<ContactRel> {
  private static final Codes<ContactRel> CODES = new Codes<>(ContactRel::new, "employer", "guardian");

  private ContactRel(String code) {
    super(code);
  }

  public static ContactRel getTypeKey(String code) {
    return CODES.get(code);
  }
}
