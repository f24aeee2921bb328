// Part of the host stand-in: the ReviewCategory typelist.
package gw.pl.contact.typekey;

import gw.entity.TypeKey;

public class ReviewCategory extends TypeKey<ReviewCategory> {
  private static final Codes<ReviewCategory> CODES = new Codes<>(ReviewCategory::new, "general", "quality");
  public static final ReviewCategory TC_GENERAL = getTypeKey("general");

  private ReviewCategory(String code) {
    super(code);
  }

  public static ReviewCategory getTypeKey(String code) {
    return CODES.get(code);
  }
}
