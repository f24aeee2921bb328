// Part of the host stand-in: the Country typelist.
package gw.pl.geodata.zone.typekey;

import gw.entity.TypeKey;

public class Country extends TypeKey<Country> {
  private static final Codes<Country> CODES = new Codes<>(Country::new, "US", "GB");

  private Country(String code) {
    super(code);
  }

  public static Country getTypeKey(String code) {
    return CODES.get(code);
  }
}
