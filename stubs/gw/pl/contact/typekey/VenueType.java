// Part of the host stand-in: the VenueType typelist.
package gw.pl.contact.typekey;

import gw.entity.TypeKey;

public class VenueType extends TypeKey<VenueType> {
  private static final Codes<VenueType> CODES = new Codes<>(VenueType::new, "county", "fed");
  public static final VenueType TC_COUNTY = getTypeKey("county");
  public static final VenueType TC_FED = getTypeKey("fed");

  private VenueType(String code) {
    super(code);
  }

  public static VenueType getTypeKey(String code) {
    return CODES.get(code);
  }
}
