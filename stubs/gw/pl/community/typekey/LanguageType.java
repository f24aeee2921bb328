// Part of the host stand-in: the LanguageType typelist.
package gw.pl.community.typekey;

import gw.entity.TypeKey;

public class LanguageType extends TypeKey<LanguageType> {
  private static final Codes<LanguageType> CODES = new Codes<>(LanguageType::new, "en", "fr");

  private LanguageType(String code) {
    super(code);
  }

  public static LanguageType getTypeKey(String code) {
    return CODES.get(code);
  }
}
