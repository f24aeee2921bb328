// Part of the host stand-in: the PhoneCountryCode typelist.
package gw.pl.geodata.phone.typekey;

import gw.entity.TypeKey;

/**
 * The real typelist has a code for each country; this stub has two.
 */
public class PhoneCountryCode extends TypeKey<PhoneCountryCode> {
  private static final Codes<PhoneCountryCode> CODES = new Codes<>(PhoneCountryCode::new, "US", "GB");
  public static final PhoneCountryCode TC_US = getTypeKey("US");

  private PhoneCountryCode(String code) {
    super(code);
  }

  public static PhoneCountryCode getTypeKey(String code) {
    return CODES.get(code);
  }
}
