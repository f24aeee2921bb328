/*
 * Adds person fields to the contact builder chain: names, license, dependents, occupation, tax
 * filing, birth date, cell phone and name prefix and suffix. Its constructor runs after the
 * contact defaults. It clears the unique-key contact name, sets a locale-shaped person tax ID, and
 * points first and last name at one sequential generator shared by all person builders. Setters
 * record values with set and return self() for chaining.
 */
package gw.api.databuilder;

import com.guidewire.commons.metadata.MetadataDependencies;
import com.guidewire.commons.metadata.i18n.config.GWLocale;

import gw.ab.addressbook.entity.ABPerson;
import gw.entity.IEntityType;
import gw.pl.community.typekey.GenderType;
import gw.pl.contact.typekey.MaritalStatus;
import gw.pl.contact.typekey.NamePrefix;
import gw.pl.contact.typekey.NameSuffix;
import gw.pl.contact.typekey.TaxFilingStatusType;
import gw.pl.geodata.phone.typekey.PhoneCountryCode;
import gw.pl.geodata.zone.typekey.Jurisdiction;

import java.util.Date;

public abstract class ABPersonBuilderBase<T extends ABPerson, B extends ABPersonBuilderBase<T, B>> extends ABContactBuilder<T, B> {
  /**
   * Static, so every person builder in the JVM draws its first and last names from this one
   * generator, constructed with "ab-person".
   */
  private static final SequentialStringGenerator AB_PERSON_BASE_NAMEGEN = new SequentialStringGenerator("ab-person");

  protected ABPersonBuilderBase(IEntityType type) {
    super(type);
    // Clears the unique-key name set by the contact constructor; persons are named through the
    // first and last name properties set below.
    withName(null);
    // Reads the current locale now, so the locale must be in place before the builder is
    // constructed.
    withTaxID();
    set(ABPerson.FIRSTNAME_PROP.get(), AB_PERSON_BASE_NAMEGEN);
    set(ABPerson.LASTNAME_PROP.get(), AB_PERSON_BASE_NAMEGEN);
  }

  public B withFirstName(String firstName) {
    set(ABPerson.FIRSTNAME_PROP.get(), firstName);
    return self();
  }

  public B withFormerName(String formerName) {
    set(ABPerson.FORMERNAME_PROP.get(), formerName);
    return self();
  }

  public B withGender(GenderType gender) {
    set(ABPerson.GENDER_PROP.get(), gender);
    return self();
  }

  public B withLastName(String lastName) {
    set(ABPerson.LASTNAME_PROP.get(), lastName);
    return self();
  }

  public B withLicenseNumber(String number) {
    set(ABPerson.LICENSENUMBER_PROP.get(), number);
    return self();
  }

  public B withLicenseState(Jurisdiction state) {
    set(ABPerson.LICENSESTATE_PROP.get(), state);
    return self();
  }

  public B withMaritalStatus(MaritalStatus maritalStatus) {
    set(ABPerson.MARITALSTATUS_PROP.get(), maritalStatus);
    return self();
  }

  public B withMiddleName(String middleName) {
    set(ABPerson.MIDDLENAME_PROP.get(), middleName);
    return self();
  }

  public B withNumDependents(Integer num) {
    set(ABPerson.NUMDEPENDENTS_PROP.get(), num);
    return self();
  }

  public B withNumDependentsU18(Integer num) {
    set(ABPerson.NUMDEPENDENTSU18_PROP.get(), num);
    return self();
  }

  public B withNumDependentsU25(Integer num) {
    set(ABPerson.NUMDEPENDENTSU25_PROP.get(), num);
    return self();
  }

  public B withOccupation(String occupation) {
    set(ABPerson.OCCUPATION_PROP.get(), occupation);
    return self();
  }

  public B withTaxFilingStatus(TaxFilingStatusType taxFilingStatus) {
    set(ABPerson.TAXFILINGSTATUS_PROP.get(), taxFilingStatus);
    return self();
  }

  public B withCellPhone(String cellPhone) {
    set(ABPerson.CELLPHONE_PROP.get(), cellPhone);
    return self();
  }

  public B withCellPhoneCountry(PhoneCountryCode cellPhoneCountry) {
    set(ABPerson.CELLPHONECOUNTRY_PROP.get(), cellPhoneCountry);
    return self();
  }

  public B withCellPhoneExtension(String cellPhoneExtension) {
    set(ABPerson.CELLPHONEEXTENSION_PROP.get(), cellPhoneExtension);
    return self();
  }

  /**
   * Same locale switch as the company builder, but en_US splits the nine padded digits 3-2-4:
   * x=12345 pads to 000012345 and gives 000-01-2345. If x has more than nine digits, no padding is
   * added and only its first nine digits are kept.
   */
  public B withTaxID() {
    final GWLocale locale = MetadataDependencies.getCurrentLocaleProvider().getCurrentLocale();
    int x = UniqueKeyGenerator.get().nextInteger();

    if (locale.getTypecode().equals("en_US")) {
      String s = "";
      while (9 - Integer.toString(x).length() > s.length()) {
        s = s + "0";
      }
      s = s + x;
      return withTaxID(s.subSequence(0, 3) + "-" + s.subSequence(3, 5) + "-" + s.subSequence(5, 9));
    } else if (locale.getTypecode().equals("en_GB")) {
      String s = "";
      while (6 - Integer.toString(x).length() > s.length()) {
        s = s + "0";
      }
      return withTaxID("GB" + s + x);
    } else if (locale.getTypecode().equals("en_AU") || locale.getTypecode().equals("en_NZ")) {
      String s = "";
      while (9 - Integer.toString(x).length() > s.length()) {
        s = s + "0";
      }
      return withTaxID(s + x);
    } else {
      return withTaxID("");
    }
  }

  public B withDateOfBirth(Date dob) {
    set(ABPerson.DATEOFBIRTH_PROP.get(), dob);
    return self();
  }

  public B withPrefix(NamePrefix prefix) {
    set(ABPerson.PREFIX_PROP.get(), prefix);
    return self();
  }

  public B withSuffix(NameSuffix suffix) {
    set(ABPerson.SUFFIX_PROP.get(), suffix);
    return self();
  }
}
