/*
 * Concrete ABPerson builder that swaps the base's sequential last name for a unique key and sets
 * US as the cell phone country.
 */
package gw.api.databuilder;

import gw.ab.addressbook.entity.ABPerson;
import gw.pl.geodata.phone.typekey.PhoneCountryCode;

public class ABPersonBuilder extends ABPersonBuilderBase<ABPerson, ABPersonBuilder> {
  public ABPersonBuilder() {
    super(ABPerson.TYPE.get());
    withLastName(UniqueKeyGenerator.get().nextKey());
    withCellPhoneCountry(PhoneCountryCode.TC_US.get());
  }
}
