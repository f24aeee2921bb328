// Part of the host stand-in: the host's builder of addresses.
package com.guidewire.pl.domain.contact;

import gw.api.databuilder.DataBuilder;
import gw.pl.contact.entity.Address;
import gw.pl.geodata.zone.typekey.Country;
import gw.pl.geodata.zone.typekey.State;

public class AddressBaseBuilder<T extends Address, B extends AddressBaseBuilder<T, B>> extends DataBuilder<T, B> {
  public AddressBaseBuilder() {
    super(Address.TYPE.get());
  }

  public B withAddressLine1(String addressLine1) {
    set(Address.ADDRESSLINE1_PROP.get(), addressLine1);
    return self();
  }

  public B withAddressLine2(String addressLine2) {
    set(Address.ADDRESSLINE2_PROP.get(), addressLine2);
    return self();
  }

  public B withCity(String city) {
    set(Address.CITY_PROP.get(), city);
    return self();
  }

  public B withState(State state) {
    set(Address.STATE_PROP.get(), state);
    return self();
  }

  public B withPostalCode(String postalCode) {
    set(Address.POSTALCODE_PROP.get(), postalCode);
    return self();
  }

  public B withCountry(Country country) {
    set(Address.COUNTRY_PROP.get(), country);
    return self();
  }
}
