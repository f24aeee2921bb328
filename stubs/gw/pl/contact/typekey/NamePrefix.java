// Part of the host stand-in: the NamePrefix typelist.
package gw.pl.contact.typekey;

import gw.entity.TypeKey;

public class NamePrefix extends TypeKey<NamePrefix> {
  private static final Codes<NamePrefix> CODES = new Codes<>(NamePrefix::new, "mr", "ms");

  private NamePrefix(String code) {
    super(code);
  }

  public static NamePrefix getTypeKey(String code) {
    return CODES.get(code);
  }
}
