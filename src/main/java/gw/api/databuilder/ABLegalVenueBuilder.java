/*
 * Builds ABLegalVenue entities on the place builder base and adds a venue type. The county and
 * federal shortcuts pass fixed typelist constants to withVenueType.
 */
package gw.api.databuilder;

import gw.ab.addressbook.entity.ABLegalVenue;
import gw.pl.contact.typekey.VenueType;

public class ABLegalVenueBuilder extends ABPlaceBuilderBase<ABLegalVenue, ABLegalVenueBuilder> {
  public ABLegalVenueBuilder() {
    super(ABLegalVenue.TYPE.get());
  }

  public ABLegalVenueBuilder asCountyVenue() {
    return withVenueType(VenueType.TC_COUNTY.get());
  }

  public ABLegalVenueBuilder asFedVenue() {
    return withVenueType(VenueType.TC_FED.get());
  }

  public ABLegalVenueBuilder withVenueType(VenueType venueType) {
    set(ABLegalVenue.VENUETYPE_PROP.get(), venueType);
    return self();
  }
}
