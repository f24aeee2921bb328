// Part of the host stand-in: the ABContact typelist.
package gw.ab.addressbook.typekey;

import com.guidewire.commons.metadata.MetadataDependencies;

import gw.entity.IEntityType;
import gw.entity.TypeKey;

public class ABContact extends TypeKey<ABContact> {
  private static final Codes<ABContact> CODES = new Codes<>(ABContact::new, "ABContact", "ABPerson", "ABCompany", "ABPlace", "ABLegalVenue", "ABCompanyVendor", "ABPersonVendor", "ABUserContact");
  public static final ABContact TC_ABUSERCONTACT = getTypeKey("ABUserContact");

  private ABContact(String code) {
    super(code);
  }

  public static ABContact getTypeKey(String code) {
    return CODES.get(code);
  }

  /**
   * The entity type of the contact subtype that this key names.
   */
  public IEntityType getEntityIntrinsicType() {
    return MetadataDependencies.getIntrinsicTypeFactory().getEntityIntrinsicType(getCode());
  }
}
