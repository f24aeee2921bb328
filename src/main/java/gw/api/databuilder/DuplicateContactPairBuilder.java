/*
 * Builds DuplicateContactPair records that link a contact to a suspected duplicate and to the
 * batch run that found them. The constructor fills every field with a default: two person
 * builders, a non-exact match and a new batch run builder. Each reference has two overloads, one
 * taking a builder and one taking an existing entity, so tests can swap in stored contacts or
 * runs.
 */
package gw.api.databuilder;

import gw.ab.addressbook.entity.ABContact;
import gw.ab.contact.entity.DuplicateContactBatchRun;
import gw.ab.contact.entity.DuplicateContactPair;

public class DuplicateContactPairBuilder extends DataBuilder<DuplicateContactPair, DuplicateContactPairBuilder> {

  public DuplicateContactPairBuilder() {
    super(DuplicateContactPair.TYPE.get());
    // Each side gets its own person builder with its own address builder, so the pair refers to
    // two separate contacts that share one cell phone number.
    withContact(new ABPersonBuilder().withPrimaryAddress(new AddressBuilder()).withCellPhone("555-555-5555"));
    withDuplicateContact(new ABPersonBuilder().withPrimaryAddress(new AddressBuilder()).withCellPhone("555-555-5555"));
    // The default is a non-exact match; call withExact(true) for an exact pair.
    withExact(false);
    withBatchRun(new DuplicateContactBatchRunBuilder());
  }

  /**
   * Builder overloads pass the builder object itself to set, while the entity overloads pass an
   * already existing record.
   */
  public DuplicateContactPairBuilder withContact(ABContactBuilder contact) {
    set(DuplicateContactPair.CONTACT_PROP.get(), contact);
    return self();
  }

  public DuplicateContactPairBuilder withContact(ABContact contact) {
    set(DuplicateContactPair.CONTACT_PROP.get(), contact);
    return self();
  }

  public DuplicateContactPairBuilder withDuplicateContact(ABContactBuilder contact) {
    set(DuplicateContactPair.DUPLICATECONTACT_PROP.get(), contact);
    return self();
  }

  public DuplicateContactPairBuilder withDuplicateContact(ABContact contact) {
    set(DuplicateContactPair.DUPLICATECONTACT_PROP.get(), contact);
    return self();
  }

  public DuplicateContactPairBuilder withBatchRun(DuplicateContactBatchRunBuilder batchRun) {
    set(DuplicateContactPair.BATCHRUN_PROP.get(), batchRun);
    return self();
  }

  public DuplicateContactPairBuilder withBatchRun(DuplicateContactBatchRun batchRun) {
    set(DuplicateContactPair.BATCHRUN_PROP.get(), batchRun);
    return self();
  }

  public DuplicateContactPairBuilder withExact(boolean isExact) {
    set(DuplicateContactPair.EXACT_PROP.get(), isExact);
    return self();
  }

}
