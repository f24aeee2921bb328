/*
 * Tests the address-book contact builders: the defaults of the person, company, place and
 * user-contact builders, the venue and vendor presets, and that each with-setter writes its own
 * property. Values are read back by property info, or by space-separated property names through
 * the values helper, so one assertEquals compares many properties in order. Generated names and
 * tax IDs are checked by pattern, because their numbers come from shared counters and differ from
 * run to run.
 */
package gw.api.databuilder;

import static gw.api.databuilder.TestBeans.build;
import static gw.api.databuilder.TestBeans.elements;
import static gw.api.databuilder.TestBeans.value;
import static gw.api.databuilder.TestBeans.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gw.ab.addressbook.entity.ABCompany;
import gw.ab.addressbook.entity.ABCompanyVendor;
import gw.ab.addressbook.entity.ABContact;
import gw.ab.addressbook.entity.ABContactTag;
import gw.ab.addressbook.entity.ABLegalVenue;
import gw.ab.addressbook.entity.ABPerson;
import gw.ab.addressbook.entity.ABPersonVendor;
import gw.ab.addressbook.entity.ABPlace;
import gw.ab.addressbook.entity.ABUserContact;
import gw.ab.addressbook.typekey.VendorAvailabilityType;
import gw.pl.community.typekey.GenderType;
import gw.pl.contact.typekey.ContactTagType;
import gw.pl.contact.typekey.MaritalStatus;
import gw.pl.contact.typekey.NamePrefix;
import gw.pl.contact.typekey.NameSuffix;
import gw.pl.contact.typekey.PrimaryPhoneType;
import gw.pl.contact.typekey.TaxFilingStatusType;
import gw.pl.contact.typekey.TaxStatus;
import gw.pl.contact.typekey.VendorType;
import gw.pl.contact.typekey.VenueType;
import gw.pl.currency.typekey.Currency;
import gw.pl.geodata.phone.typekey.PhoneCountryCode;
import gw.pl.geodata.zone.typekey.Jurisdiction;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class ContactBuildersTest {
  @Test
  public void personHasSequenceFirstNameUniqueLastNameNoNameUsTaxIdPhonesAndClaimPartyTag() {
    ABPerson person = build(new ABPersonBuilder());
    // The default last name must be digits only, while Name stays null.
    assertTrue(value(person, ABPerson.LASTNAME_PROP).toString().matches("\\d+"));
    assertNull(value(person, ABContact.NAME_PROP));
    // The tax ID must be three, two and four digits joined by dashes; all four phone-country
    // properties must default to US.
    assertTrue(value(person, ABContact.TAXID_PROP).toString().matches("\\d{3}-\\d{2}-\\d{4}"));
    assertEquals(Collections.nCopies(4, PhoneCountryCode.TC_US.get()), values(person, "WorkPhoneCountry HomePhoneCountry FaxPhoneCountry CellPhoneCountry"));
    // A plain person already carries exactly one tag, of type claim party.
    List<?> tags = elements(person, ABContact.TAGS_PROP);
    assertEquals(1, tags.size());
    assertEquals(ContactTagType.TC_CLAIMPARTY.get(), value(tags.get(0), ABContactTag.TYPE_PROP));
  }

  @Test
  public void everyWithSetterOfPersonAndContactLandsOnItsProperty() {
    PhoneCountryCode gb = PhoneCountryCode.getTypeKey("GB");
    // 86400000 milliseconds is one day after the epoch, an exact date that is compared by equality
    // below.
    Date dateOfBirth = new Date(86400000L);
    // Each text setter is given its property's name, so the names check the values.
    ABPerson person = build(new ABPersonBuilder().withFirstName("FirstName").withLastName("LastName").withMiddleName("MiddleName")
        .withFormerName("FormerName").withLicenseNumber("LicenseNumber").withOccupation("Occupation").withCellPhone("CellPhone")
        .withCellPhoneExtension("CellPhoneExtension").withTaxID("TaxID").withEmailAddress1("EmailAddress1")
        .withEmailAddress2("EmailAddress2").withFaxPhone("FaxPhone").withFaxPhoneExtension("FaxPhoneExtension").withHomePhone("HomePhone")
        .withHomePhoneExtension("HomePhoneExtension").withWorkPhone("WorkPhone").withWorkPhoneExtension("WorkPhoneExtension")
        .withNotes("Notes").withName("Name").withVendorNumber("VendorNumber").withVendorUnavailableMessage("VendorUnavailableMessage")
        .withGender(GenderType.getTypeKey("F")).withLicenseState(Jurisdiction.getTypeKey("CA"))
        .withMaritalStatus(MaritalStatus.getTypeKey("married")).withNumDependents(3).withNumDependentsU18(2).withNumDependentsU25(1)
        .withTaxFilingStatus(TaxFilingStatusType.getTypeKey("joint")).withCellPhoneCountry(gb).withDateOfBirth(dateOfBirth)
        .withPrefix(NamePrefix.getTypeKey("ms")).withSuffix(NameSuffix.getTypeKey("jr")).withFaxPhoneCountry(gb)
        .withPrimaryPhoneType(PrimaryPhoneType.getTypeKey("mobile")).withHomePhoneCountry(gb).withWorkPhoneCountry(gb)
        .withVendorType(VendorType.getTypeKey("autoglass")).withPreferred(true)
        .withVendorAvailability(VendorAvailabilityType.getTypeKey("unavailable")).withPreferredCurrency(Currency.getTypeKey("eur"))
        .withScore(77).withTaxStatus(TaxStatus.getTypeKey("confirmed")).withWithholdingRate(BigDecimal.ONE));
    // The same string names the properties to read and, split on spaces, gives the expected
    // values, so its order must match the setters one to one.
    String names = "FirstName LastName MiddleName FormerName LicenseNumber Occupation CellPhone CellPhoneExtension TaxID EmailAddress1 "
        + "EmailAddress2 FaxPhone FaxPhoneExtension HomePhone HomePhoneExtension WorkPhone WorkPhoneExtension Notes Name VendorNumber "
        + "VendorUnavailableMessage";
    assertEquals(List.of(names.split(" ")), values(person, names));
    // Typed and numeric setters are checked as one ordered list; gb appears at each of the four
    // positions where a phone-country name falls in the string below, and PrimaryPhone is the
    // property that withPrimaryPhoneType sets.
    assertEquals(List.of(GenderType.getTypeKey("F"), Jurisdiction.getTypeKey("CA"), MaritalStatus.getTypeKey("married"), 3, 2, 1,
        TaxFilingStatusType.getTypeKey("joint"), gb, dateOfBirth, NamePrefix.getTypeKey("ms"), NameSuffix.getTypeKey("jr"), gb,
        PrimaryPhoneType.getTypeKey("mobile"), gb, gb, VendorType.getTypeKey("autoglass"), true,
        VendorAvailabilityType.getTypeKey("unavailable"), Currency.getTypeKey("eur"), 77, TaxStatus.getTypeKey("confirmed"), BigDecimal.ONE),
        values(person, "Gender LicenseState MaritalStatus NumDependents NumDependentsU18 NumDependentsU25 TaxFilingStatus CellPhoneCountry "
            + "DateOfBirth Prefix Suffix FaxPhoneCountry PrimaryPhone HomePhoneCountry WorkPhoneCountry VendorType Preferred "
            + "VendorAvailability PreferredCurrency Score TaxStatus WithholdingRate"));
  }

  @Test
  public void companyIsNamedAndHasUsCompanyTaxId() {
    ABCompany company = build(new ABCompanyBuilder());
    // A company's name is "ABCompany" and a number, and its tax ID has two digits, a dash and
    // seven digits.
    assertTrue(value(company, ABContact.NAME_PROP).toString().matches("ABCompany \\d+"));
    assertTrue(value(company, ABContact.TAXID_PROP).toString().matches("\\d{2}-\\d{7}"));
  }

  @Test
  public void placeIsNamed() {
    ABPlace place = build(new ABPlaceBuilder());
    assertTrue(value(place, ABContact.NAME_PROP).toString().matches("ABPlace \\d+"));
  }

  @Test
  public void legalVenueTakesCountyOrFederalVenueType() {
    // Each venue preset must set its own VenueType key: county for asCountyVenue, TC_FED for
    // asFedVenue.
    assertEquals(VenueType.TC_COUNTY.get(), value(build(new ABLegalVenueBuilder().asCountyVenue()), ABLegalVenue.VENUETYPE_PROP));
    assertEquals(VenueType.TC_FED.get(), value(build(new ABLegalVenueBuilder().asFedVenue()), ABLegalVenue.VENUETYPE_PROP));
  }

  @Test
  public void vendorBuildersSetVendorTypePreferenceNumberAndAvailability() {
    VendorAvailabilityType available = VendorAvailabilityType.getTypeKey("available");
    // The company and the person use opposite preference presets, so the expected true and false
    // show each preset sets its own value.
    ABCompanyVendor company = build(new ABCompanyVendorBuilder().asAutoglassVendor().asPreferredVendor()
        .withVendorNumber("C-1").withVendorAvailability(available));
    ABPersonVendor person = build(new ABPersonVendorBuilder().asFireInspectorVendor().asUnpreferredVendor()
        .withVendorNumber("P-1").withVendorAvailability(available));
    String names = "VendorType Preferred VendorNumber VendorAvailability";
    assertEquals(List.of(VendorType.getTypeKey("autoglass"), true, "C-1", available), values(company, names));
    assertEquals(List.of(VendorType.getTypeKey("fireinspector"), false, "P-1", available), values(person, names));
  }

  @Test
  public void userContactIsAnAbUserContactWithPlaceholderLastNameAndEmployeeNumber() {
    // The bean is typed as ABPerson but must really be an ABUserContact, with the fixed
    // placeholder last name next to the given employee number.
    ABPerson contact = build(new ABUserContactBuilder().withEmployeeNumber("E-7"));
    assertTrue(contact instanceof ABUserContact);
    assertEquals("LastNameIsRequired", value(contact, ABPerson.LASTNAME_PROP));
    assertEquals("E-7", value(contact, ABUserContact.EMPLOYEENUMBER_PROP));
  }
}
