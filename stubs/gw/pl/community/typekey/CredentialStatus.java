// Part of the host stand-in: the CredentialStatus typelist.
package gw.pl.community.typekey;

import gw.entity.TypeKey;

public class CredentialStatus extends TypeKey<CredentialStatus> {
  private static final Codes<CredentialStatus> CODES = new Codes<>(CredentialStatus::new, "active", "locked");
  public static final CredentialStatus TC_ACTIVE = getTypeKey("active");

  private CredentialStatus(String code) {
    super(code);
  }

  public static CredentialStatus getTypeKey(String code) {
    return CODES.get(code);
  }
}
