// Part of the host stand-in: the Currency typelist.
package gw.pl.currency.typekey;

import gw.entity.TypeKey;

public class Currency extends TypeKey<Currency> {
  private static final Codes<Currency> CODES = new Codes<>(Currency::new, "usd", "eur");

  private Currency(String code) {
    super(code);
  }

  public static Currency getTypeKey(String code) {
    return CODES.get(code);
  }
}
