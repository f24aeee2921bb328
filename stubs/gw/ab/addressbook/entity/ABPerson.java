// Part of the host stand-in: the ABPerson entity.
package gw.ab.addressbook.entity;

import com.guidewire.commons.entity.type.EntityType;
import com.guidewire.commons.entity.type.Prop;

/**
 * Lists property names only; the real entity interface also has a getter and setter for each, such
 * as getFirstName.
 */
public interface ABPerson extends ABContact {
  EntityType TYPE = new EntityType(ABPerson.class);
  Prop CELLPHONE_PROP = new Prop("CellPhone");
  Prop CELLPHONECOUNTRY_PROP = new Prop("CellPhoneCountry");
  Prop CELLPHONEEXTENSION_PROP = new Prop("CellPhoneExtension");
  Prop DATEOFBIRTH_PROP = new Prop("DateOfBirth");
  Prop FIRSTNAME_PROP = new Prop("FirstName");
  Prop FORMERNAME_PROP = new Prop("FormerName");
  Prop GENDER_PROP = new Prop("Gender");
  Prop LASTNAME_PROP = new Prop("LastName");
  Prop LICENSENUMBER_PROP = new Prop("LicenseNumber");
  Prop LICENSESTATE_PROP = new Prop("LicenseState");
  Prop MARITALSTATUS_PROP = new Prop("MaritalStatus");
  Prop MIDDLENAME_PROP = new Prop("MiddleName");
  Prop NUMDEPENDENTS_PROP = new Prop("NumDependents");
  Prop NUMDEPENDENTSU18_PROP = new Prop("NumDependentsU18");
  Prop NUMDEPENDENTSU25_PROP = new Prop("NumDependentsU25");
  Prop OCCUPATION_PROP = new Prop("Occupation");
  Prop PREFIX_PROP = new Prop("Prefix");
  Prop SUFFIX_PROP = new Prop("Suffix");
  Prop TAXFILINGSTATUS_PROP = new Prop("TaxFilingStatus");
}
