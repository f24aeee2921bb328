/*
 * Builds ABContactAddress entities, each linking one address to one contact. Each property has two
 * overloads: one takes an existing entity, and the other takes a builder or generator, which set
 * records in place of a finished entity.
 */
package gw.api.databuilder;

import gw.ab.addressbook.entity.ABContact;
import gw.ab.addressbook.entity.ABContactAddress;
import gw.ab.contact.entity.AddressCoreExt;
import gw.pl.contact.entity.Address;

public class ABContactAddressBuilder extends DataBuilder<ABContactAddress, ABContactAddressBuilder> {
  public ABContactAddressBuilder() {
    super(ABContactAddress.TYPE.get());
  }

  public ABContactAddressBuilder withAddress(Address address) {
    set(ABContactAddress.ADDRESS_PROP.get(), address);
    return this;
  }

  public ABContactAddressBuilder withAddress(ValueGenerator<? extends AddressCoreExt> addressBuilder) {
    set(ABContactAddress.ADDRESS_PROP.get(), addressBuilder);
    return this;
  }

  public ABContactAddressBuilder onContact(ABContact contact) {
    set(ABContactAddress.CONTACT_PROP.get(), contact);
    return this;
  }

  /**
   * Accepts a raw ABContactBuilder, so a builder of any contact subtype can supply the contact.
   */
  public ABContactAddressBuilder onContact(ABContactBuilder contactBuilder) {
    set(ABContactAddress.CONTACT_PROP.get(), contactBuilder);
    return this;
  }
}
