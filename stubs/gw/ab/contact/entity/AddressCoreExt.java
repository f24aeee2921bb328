// Part of the host stand-in: the Address entity, as the application extends it.
package gw.ab.contact.entity;

import com.guidewire.commons.entity.type.Prop;

import gw.pl.contact.entity.Address;

public interface AddressCoreExt extends Address {
  Prop ADDRESSTYPE_PROP = new Prop("AddressType");
  Prop LINKID_PROP = new Prop("LinkID");
}
