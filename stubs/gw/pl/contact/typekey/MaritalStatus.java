// Part of the host stand-in: the MaritalStatus typelist.
package gw.pl.contact.typekey;

import gw.entity.TypeKey;

public class MaritalStatus extends TypeKey<MaritalStatus> {
  private static final Codes<MaritalStatus> CODES = new Codes<>(MaritalStatus::new, "married", "single");

  private MaritalStatus(String code) {
    super(code);
  }

  public static MaritalStatus getTypeKey(String code) {
    return CODES.get(code);
  }
}
