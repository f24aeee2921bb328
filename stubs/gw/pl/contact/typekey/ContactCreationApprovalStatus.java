// Part of the host stand-in: the ContactCreationApprovalStatus typelist.
package gw.pl.contact.typekey;

import gw.entity.TypeKey;

public class ContactCreationApprovalStatus extends TypeKey<ContactCreationApprovalStatus> {
  private static final Codes<ContactCreationApprovalStatus> CODES = new Codes<>(ContactCreationApprovalStatus::new, "approved", "pending");

  private ContactCreationApprovalStatus(String code) {
    super(code);
  }

  public static ContactCreationApprovalStatus getTypeKey(String code) {
    return CODES.get(code);
  }
}
