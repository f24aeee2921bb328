// Part of the host stand-in: the TaxFilingStatusType typelist.
package gw.pl.contact.typekey;

import gw.entity.TypeKey;

public class TaxFilingStatusType extends TypeKey<TaxFilingStatusType> {
  private static final Codes<TaxFilingStatusType> CODES = new Codes<>(TaxFilingStatusType::new, "single", "joint");

  private TaxFilingStatusType(String code) {
    super(code);
  }

  public static TaxFilingStatusType getTypeKey(String code) {
    return CODES.get(code);
  }
}
