/*
 * Builds a person with one address and an autoglass vendor company in one new bundle, commits them
 * together, then reloads each and prints a few fields. Every field is read through the entity's
 * property info and its accessor, by the value helper at the bottom, and all reads go through the
 * reloaded beans.
 */
import gw.ab.addressbook.entity.ABCompanyVendor;
import gw.ab.addressbook.entity.ABContact;
import gw.ab.addressbook.entity.ABContactAddress;
import gw.ab.addressbook.entity.ABPerson;
import gw.api.databuilder.ABCompanyVendorBuilder;
import gw.api.databuilder.ABPersonBuilder;
import gw.api.databuilder.AddressBuilder;
import gw.api.testdata.TestDataUtil;
import gw.lang.reflect.IPropertyInfo;
import gw.pl.contact.entity.Address;
import gw.pl.geodata.zone.typekey.Country;
import gw.pl.geodata.zone.typekey.State;
import gw.pl.persistence.core.Bundle;

import java.util.List;

/**
 * Does the host's part: in one new bundle, builds a person with an address and an autoglass vendor
 * company, commits, loads both back and prints them.
 */
public class AddressBookExample {
  public static void main(String[] args) {
    Bundle bundle = TestDataUtil.createBundle();
    AddressBuilder addressBuilder = new AddressBuilder().withAddressLine1("12 Harbor Road").withCity("Riverton")
        .withState(State.getTypeKey("NY")).withPostalCode("10001").withCountry(Country.getTypeKey("US"));
    ABPerson person = new ABPersonBuilder().withAddress(addressBuilder).create(bundle);
    // Both builders create into the same bundle, so the single commit below stores the person, its
    // address and the company at once.
    ABCompanyVendor company = new ABCompanyVendorBuilder().asAutoglassVendor().create(bundle);
    bundle.commit();

    ABPerson reloadedPerson = TestDataUtil.reload(person);
    // The contact's addresses come back as a list of link rows; the first row's Address property
    // holds the address itself, and an empty list would throw here.
    Object addressRow = ((List<?>) value(reloadedPerson, ABContact.CONTACTADDRESSES_PROP.get())).get(0);
    Object address = value(addressRow, ABContactAddress.ADDRESS_PROP.get());
    System.out.println("Person " + value(reloadedPerson, ABPerson.FIRSTNAME_PROP.get()) + " " + value(reloadedPerson, ABPerson.LASTNAME_PROP.get())
        + ", tax ID " + value(reloadedPerson, ABContact.TAXID_PROP.get()) + ", city " + value(address, Address.CITY_PROP.get()));

    ABCompanyVendor reloadedCompany = TestDataUtil.reload(company);
    System.out.println("Company " + value(reloadedCompany, ABContact.NAME_PROP.get()) + ", tax ID " + value(reloadedCompany, ABContact.TAXID_PROP.get())
        + ", vendor type " + value(reloadedCompany, ABContact.VENDORTYPE_PROP.get()));
  }

  /**
   * Reads any property of any bean through its reflective accessor; the untyped result is only
   * used in string concatenation.
   */
  private static Object value(Object bean, IPropertyInfo property) {
    return property.getAccessor().getValue(bean);
  }
}
