/*
 * Holds the setters shared by the address-book contact builders, covering phones, tax data, vendor
 * fields and array members. The constructor gives each contact a unique-key name, US phone country
 * codes for work, home and fax, and a single claim-party tag; subclass constructors run afterwards
 * and may replace these. Scalar fields go through set. Addresses, category scores, tags,
 * specialist services and pending changes go through addArrayElement, often wrapped in a small
 * builder for the join entity. Each setter of the outer builder returns self(), so calls chain
 * with the concrete builder type B.
 */
package gw.api.databuilder;

import gw.ab.addressbook.entity.ABContact;
import gw.ab.addressbook.entity.ABContactCategoryScore;
import gw.ab.addressbook.entity.ABContactSpecialistService;
import gw.ab.addressbook.entity.ABContactTag;
import gw.ab.addressbook.typekey.VendorAvailabilityType;
import gw.ab.contact.entity.AddressCoreExt;
import gw.ab.contact.entity.PendingContactChange;
import gw.entity.IEntityType;
import gw.lang.reflect.IPropertyInfo;
import gw.pl.contact.entity.Address;
import gw.pl.contact.typekey.ContactCreationApprovalStatus;
import gw.pl.contact.typekey.ContactTagType;
import gw.pl.contact.typekey.PrimaryPhoneType;
import gw.pl.contact.typekey.TaxStatus;
import gw.pl.contact.typekey.VendorType;
import gw.pl.currency.typekey.Currency;
import gw.pl.geodata.phone.typekey.PhoneCountryCode;
import gw.pl.vendormanagement.entity.SpecialistService;

import java.math.BigDecimal;
import java.util.List;

public abstract class ABContactBuilder<T extends ABContact, B extends ABContactBuilder<T, B>> extends DataBuilder<T, B> {
  private List<SpecialistService> _services;

  protected ABContactBuilder(IEntityType type) {
    super(type);
    // A fresh unique key per builder keeps contact names distinct; the company and person
    // constructors overwrite it afterwards.
    withName(UniqueKeyGenerator.get().nextKey());
    withWorkPhoneCountry(PhoneCountryCode.TC_US.get());
    withHomePhoneCountry(PhoneCountryCode.TC_US.get());
    withFaxPhoneCountry(PhoneCountryCode.TC_US.get());
    withTags(new ContactTagType[]{ContactTagType.TC_CLAIMPARTY.get()});
  }

  public B withEmailAddress1(String email) {
    set(ABContact.EMAILADDRESS1_PROP.get(), email);
    return self();
  }

  public B withEmailAddress2(String email) {
    set(ABContact.EMAILADDRESS2_PROP.get(), email);
    return self();
  }

  public B withFaxPhone(String fax) {
    set(ABContact.FAXPHONE_PROP.get(), fax);
    return self();
  }

  public B withFaxPhoneCountry(PhoneCountryCode faxCountry) {
    set(ABContact.FAXPHONECOUNTRY_PROP.get(), faxCountry);
    return self();
  }

  public B withFaxPhoneExtension(String faxExtension) {
    set(ABContact.FAXPHONEEXTENSION_PROP.get(), faxExtension);
    return self();
  }

  public B withPrimaryPhoneType(PrimaryPhoneType primaryPhoneType) {
    set(ABContact.PRIMARYPHONE_PROP.get(), primaryPhoneType);
    return self();
  }

  public B withHomePhone(String phone) {
    set(ABContact.HOMEPHONE_PROP.get(), phone);
    return self();
  }

  public B withHomePhoneCountry(PhoneCountryCode homePhoneCountry) {
    set(ABContact.HOMEPHONECOUNTRY_PROP.get(), homePhoneCountry);
    return self();
  }

  public B withHomePhoneExtension(String homePhoneExtension) {
    set(ABContact.HOMEPHONEEXTENSION_PROP.get(), homePhoneExtension);
    return self();
  }

  public B withWorkPhone(String phone) {
    set(ABContact.WORKPHONE_PROP.get(), phone);
    return self();
  }

  public B withWorkPhoneCountry(PhoneCountryCode workPhoneCountry) {
    set(ABContact.WORKPHONECOUNTRY_PROP.get(), workPhoneCountry);
    return self();
  }

  public B withWorkPhoneExtension(String workPhoneExtension) {
    set(ABContact.WORKPHONEEXTENSION_PROP.get(), workPhoneExtension);
    return self();
  }

  /**
   * Plain setter. The company and person bases add a no-argument overload that derives a
   * locale-shaped value and ends up here.
   */
  public B withTaxID(String taxId) {
    set(ABContact.TAXID_PROP.get(), taxId);
    return self();
  }

  /**
   * Each call adds another contact-address entry backed by a new AddressBuilder, so repeated calls
   * give the contact several addresses.
   */
  public B withAddress() {
    withAddress(new AddressBuilder());
    return self();
  }

  public B withAddress(ValueGenerator<? extends AddressCoreExt> addressBuilder) {
    // Wraps the address in an ABContactAddressBuilder because the contact reaches its addresses
    // through ABContactAddress entries, not directly.
    addArrayElement(ABContact.CONTACTADDRESSES_PROP.get(), new ABContactAddressBuilder().withAddress(addressBuilder));
    return self();
  }

  public B withAddress(Address address) {
    addArrayElement(ABContact.CONTACTADDRESSES_PROP.get(), new ABContactAddressBuilder().withAddress(address));
    return self();
  }

  /**
   * Sets the single primary-address property instead of adding a contact-address entry; the
   * no-argument form supplies a new AddressBuilder.
   */
  public B withPrimaryAddress() {
    withPrimaryAddress(new AddressBuilder());
    return self();
  }

  public B withPrimaryAddress(Address primaryAddress) {
    set(ABContact.PRIMARYADDRESS_PROP.get(), primaryAddress);
    return self();
  }

  public B withPrimaryAddress(ValueGenerator<? extends AddressCoreExt> addressBuilder) {
    set(ABContact.PRIMARYADDRESS_PROP.get(), addressBuilder);
    return self();
  }

  /**
   * Takes an already built score entity and appends it to the category-score array;
   * ABContactCategoryScoreBuilder can produce one.
   */
  public B withABContactCategoryScore(ABContactCategoryScore abContactCategoryScore) {
    addArrayElement(ABContact.CATEGORYSCORES_PROP.get(), abContactCategoryScore);
    return self();
  }

  public B withNotes(String notes) {
    set(ABContact.NOTES_PROP.get(), notes);
    return self();
  }

  public B withName(String name) {
    set(ABContact.NAME_PROP.get(), name);
    return self();
  }

  /**
   * Looks the vendor type up by the code string "autoglass" rather than by a TC_ constant;
   * asFireInspectorVendor does the same with "fireinspector".
   */
  public B asAutoglassVendor() {
    return withVendorType(VendorType.getTypeKey("autoglass"));
  }

  public B asFireInspectorVendor() {
    return withVendorType(VendorType.getTypeKey("fireinspector"));
  }

  public B withVendorType(VendorType vendorType) {
    set(ABContact.VENDORTYPE_PROP.get(), vendorType);
    return self();
  }

  public B withVendorNumber(String vendorNumber) {
    set(ABContact.VENDORNUMBER_PROP.get(), vendorNumber);
    return self();
  }

  public B asPreferredVendor() {
    return withPreferred(true);
  }

  public B asUnpreferredVendor() {
    return withPreferred(false);
  }

  public B withPreferred(boolean preferred) {
    set(ABContact.PREFERRED_PROP.get(), preferred);
    return self();
  }

  public B withVendorAvailability(VendorAvailabilityType vendorAvailability) {
    set(ABContact.VENDORAVAILABILITY_PROP.get(), vendorAvailability);
    return self();
  }

  public B withVendorUnavailableMessage(String vendorUnavailableMessage) {
    set(ABContact.VENDORUNAVAILABLEMESSAGE_PROP.get(), vendorUnavailableMessage);
    return self();
  }

  public B withPreferredCurrency(Currency currency) {
    set(ABContact.PREFERREDCURRENCY_PROP.get(), currency);
    return self();
  }

  public B withScore(Integer score) {
    set(ABContact.SCORE_PROP.get(), score);
    return self();
  }

  public B withTaxStatus(TaxStatus taxStatus) {
    set(ABContact.TAXSTATUS_PROP.get(), taxStatus);
    return self();
  }

  /**
   * Removes the populator registered earlier for the tags property, then adds one
   * ABContactTagBuilder per type, so the given tags take the place of the constructor's
   * claim-party default instead of joining it. An empty array adds no tag builders, and a null
   * array throws NullPointerException in the loop.
   */
  public B withTags(ContactTagType[] tagTypes) {
    IPropertyInfo tagsProperty = ABContact.TAGS_PROP.get();
    removePopulator(tagsProperty);

    for (ContactTagType tagType : tagTypes) {
      ABContactTagBuilder tagBuilder = new ABContactTagBuilder().withType(tagType);
      addArrayElement(tagsProperty, tagBuilder);
    }
    return self();
  }

  /**
   * Adds one specialist-service entry per list element, in list order, through the single-service
   * overload. An empty list adds nothing, and a null list throws NullPointerException.
   */
  public B withSpecialistServices(List<SpecialistService> services) {
    for (SpecialistService service : services) {
      withSpecialistService(service);
    }
    return self();
  }

  /**
   * Both overloads wrap the service in an ABContactSpecialistServiceBuilder, because the contact
   * holds services through ABContactSpecialistService entries.
   */
  public B withSpecialistService(ValueGenerator<? extends SpecialistService> serviceBuilder) {
    addArrayElement(ABContact.ABCONTACTSPECIALISTSERVICES_PROP.get(), new ABContactSpecialistServiceBuilder().withSpecialistService(serviceBuilder));
    return self();
  }

  public B withSpecialistService(SpecialistService service) {
    addArrayElement(ABContact.ABCONTACTSPECIALISTSERVICES_PROP.get(), new ABContactSpecialistServiceBuilder().withSpecialistService(service));
    return self();
  }

  /**
   * Passes the existing change through wrapBean before adding it, whereas the generator overload
   * below adds its argument unchanged.
   */
  public B withPendingChange(PendingContactChange pendingContactChange) {
    addArrayElement(ABContact.PENDINGCONTACTCHANGES_PROP.get(), wrapBean(pendingContactChange));
    return self();
  }

  public B withCreateStatus(ContactCreationApprovalStatus status) {
    set(ABContact.CREATESTATUS_PROP.get(), status);
    return self();
  }

  public B withPendingChange(ValueGenerator<? extends PendingContactChange> pendingContactChangeBuilder) {
    addArrayElement(ABContact.PENDINGCONTACTCHANGES_PROP.get(), pendingContactChangeBuilder);
    return self();
  }

  public B withWithholdingRate(BigDecimal withholdingRate) {
    set(ABContact.WITHHOLDINGRATE_PROP.get(), withholdingRate);
    return self();
  }

  /**
   * Declared as an inner class, so its self type is written as ABContactBuilder<T,
   * B>.ABContactTagBuilder; it builds one ABContactTag with the type given to withType.
   */
  private class ABContactTagBuilder extends DataBuilder<ABContactTag, ABContactBuilder<T, B>.ABContactTagBuilder> {
    protected ABContactTagBuilder() {
      super(ABContactTag.TYPE.get());
    }

    public ABContactBuilder<T, B>.ABContactTagBuilder withType(ContactTagType tagType) {
      set(ABContactTag.TYPE_PROP.get(), tagType);
      return self();
    }
  }

  /**
   * Builds the ABContactSpecialistService join entry. It is private, so only the
   * withSpecialistService overloads create it, and its setters return this because the class is
   * its own builder type.
   */
  private static class ABContactSpecialistServiceBuilder extends DataBuilder<ABContactSpecialistService, ABContactSpecialistServiceBuilder> {
    private ABContactSpecialistServiceBuilder() {
      super(ABContactSpecialistService.TYPE.get());
    }

    public ABContactSpecialistServiceBuilder withSpecialistService(SpecialistService service) {
      set(ABContactSpecialistService.SPECIALISTSERVICE_PROP.get(), service);
      return this;
    }

    public ABContactSpecialistServiceBuilder withSpecialistService(ValueGenerator<? extends SpecialistService> serviceBuilder) {
      set(ABContactSpecialistService.SPECIALISTSERVICE_PROP.get(), serviceBuilder);
      return this;
    }
  }
}
