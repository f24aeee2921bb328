/*
 * Builds AddressCoreExt addresses on the shared address base builder and adds setters for the
 * address type and link ID. A static factory gives a builder preset with a complete sample US
 * address.
 */
package gw.api.databuilder;

import com.guidewire.pl.domain.contact.AddressBaseBuilder;

import gw.ab.contact.entity.AddressCoreExt;
import gw.pl.contact.typekey.AddressType;
import gw.pl.geodata.zone.typekey.Country;
import gw.pl.geodata.zone.typekey.State;

public class AddressBuilder extends AddressBaseBuilder<AddressCoreExt, AddressBuilder> {

  /**
   * Fills every main field with a fixed sample: two address lines, city, state CA, a postal code
   * and country US. Callers can chain more with-calls on the returned builder to override any of
   * them.
   */
  public static AddressBuilder guidewire() {
    return new AddressBuilder()
        .withAddressLine1("100 Example Street")
        .withAddressLine2("Suite 200")
        .withCity("Exampleville")
        .withState(State.getTypeKey("CA"))
        .withPostalCode("90000")
        .withCountry(Country.getTypeKey("US"));
  }

  public AddressBuilder withAddressType(AddressType addressType) {
    set(AddressCoreExt.ADDRESSTYPE_PROP.get(), addressType);
    return this;
  }

  public AddressBuilder withLinkID( String linkID ) {
    set( AddressCoreExt.LINKID_PROP.get(), linkID);
    return this;
  }
}
