/*
 * Builds an ABContactContact that links a source contact to a related contact under a ContactRel
 * relationship. No defaults are set, so callers supply both contacts and the relationship; setters
 * return this, which is the builder's own concrete type.
 */
package gw.api.databuilder;

import gw.ab.addressbook.entity.ABContact;
import gw.ab.addressbook.entity.ABContactContact;
import gw.pl.contact.typekey.ContactRel;

public class ABContactContactBuilder extends DataBuilder<ABContactContact, ABContactContactBuilder> {
  public ABContactContactBuilder() {
    super(ABContactContact.TYPE.get());
  }

  public ABContactContactBuilder withRelationship(ContactRel contactRel) {
    set(ABContactContact.REL_PROP.get(), contactRel);
    return this;
  }

  public ABContactContactBuilder withSourceContact(ABContact contact) {
    set(ABContactContact.SRCABCONTACT_PROP.get(), contact);
    return this;
  }

  public ABContactContactBuilder withRelatedContact(ABContact contact) {
    set(ABContactContact.RELABCONTACT_PROP.get(), contact);
    return this;
  }
}
