// Part of the host stand-in: the NameSuffix typelist.
package gw.pl.contact.typekey;

import gw.entity.TypeKey;

public class NameSuffix extends TypeKey<NameSuffix> {
  private static final Codes<NameSuffix> CODES = new Codes<>(NameSuffix::new, "jr", "sr");

  private NameSuffix(String code) {
    super(code);
  }

  public static NameSuffix getTypeKey(String code) {
    return CODES.get(code);
  }
}
