// Part of the host stand-in: the GenderType typelist.
package gw.pl.community.typekey;

import gw.entity.TypeKey;

public class GenderType extends TypeKey<GenderType> {
  private static final Codes<GenderType> CODES = new Codes<>(GenderType::new, "F", "M");

  private GenderType(String code) {
    super(code);
  }

  public static GenderType getTypeKey(String code) {
    return CODES.get(code);
  }
}
