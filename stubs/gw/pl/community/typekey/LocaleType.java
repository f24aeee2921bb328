// Part of the host stand-in: the LocaleType typelist.
package gw.pl.community.typekey;

import gw.entity.TypeKey;

public class LocaleType extends TypeKey<LocaleType> {
  private static final Codes<LocaleType> CODES = new Codes<>(LocaleType::new, "en_US", "en_GB", "en_AU", "en_NZ", "fr_FR");

  private LocaleType(String code) {
    super(code);
  }

  public static LocaleType getTypeKey(String code) {
    return CODES.get(code);
  }
}
