// Part of the host stand-in: the TaxStatus typelist.
package gw.pl.contact.typekey;

import gw.entity.TypeKey;

public class TaxStatus extends TypeKey<TaxStatus> {
  private static final Codes<TaxStatus> CODES = new Codes<>(TaxStatus::new, "confirmed", "unknown");

  private TaxStatus(String code) {
    super(code);
  }

  public static TaxStatus getTypeKey(String code) {
    return CODES.get(code);
  }
}
