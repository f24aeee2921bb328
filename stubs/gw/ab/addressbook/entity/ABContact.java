// Part of the host stand-in: the ABContact entity.
package gw.ab.addressbook.entity;

import com.guidewire.commons.entity.type.EntityType;
import com.guidewire.commons.entity.type.Prop;

import gw.pl.persistence.core.entity.Versionable;

public interface ABContact extends Versionable {
  EntityType TYPE = new EntityType(ABContact.class);
  Prop ABCONTACTSPECIALISTSERVICES_PROP = new Prop.Array("ABContactSpecialistServices");
  Prop CATEGORYSCORES_PROP = new Prop.Array("CategoryScores");
  Prop CONTACTADDRESSES_PROP = new Prop.Array("ContactAddresses");
  Prop CREATESTATUS_PROP = new Prop("CreateStatus");
  Prop EMAILADDRESS1_PROP = new Prop("EmailAddress1");
  Prop EMAILADDRESS2_PROP = new Prop("EmailAddress2");
  Prop FAXPHONE_PROP = new Prop("FaxPhone");
  Prop FAXPHONECOUNTRY_PROP = new Prop("FaxPhoneCountry");
  Prop FAXPHONEEXTENSION_PROP = new Prop("FaxPhoneExtension");
  Prop HOMEPHONE_PROP = new Prop("HomePhone");
  Prop HOMEPHONECOUNTRY_PROP = new Prop("HomePhoneCountry");
  Prop HOMEPHONEEXTENSION_PROP = new Prop("HomePhoneExtension");
  Prop NAME_PROP = new Prop("Name");
  Prop NOTES_PROP = new Prop("Notes");
  Prop PENDINGCONTACTCHANGES_PROP = new Prop.Array("PendingContactChanges");
  Prop PREFERRED_PROP = new Prop("Preferred");
  Prop PREFERREDCURRENCY_PROP = new Prop("PreferredCurrency");
  Prop PRIMARYADDRESS_PROP = new Prop("PrimaryAddress");
  Prop PRIMARYPHONE_PROP = new Prop("PrimaryPhone");
  Prop SCORE_PROP = new Prop("Score");
  Prop TAGS_PROP = new Prop.Array("Tags");
  Prop TAXID_PROP = new Prop("TaxID");
  Prop TAXSTATUS_PROP = new Prop("TaxStatus");
  Prop VENDORAVAILABILITY_PROP = new Prop("VendorAvailability");
  Prop VENDORNUMBER_PROP = new Prop("VendorNumber");
  Prop VENDORTYPE_PROP = new Prop("VendorType");
  Prop VENDORUNAVAILABLEMESSAGE_PROP = new Prop("VendorUnavailableMessage");
  Prop WITHHOLDINGRATE_PROP = new Prop("WithholdingRate");
  Prop WORKPHONE_PROP = new Prop("WorkPhone");
  Prop WORKPHONECOUNTRY_PROP = new Prop("WorkPhoneCountry");
  Prop WORKPHONEEXTENSION_PROP = new Prop("WorkPhoneExtension");
}
