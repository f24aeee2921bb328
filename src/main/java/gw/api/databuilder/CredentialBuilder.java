/*
 * Builds a Credential named "user" plus the next shared unique key, optionally with active status.
 */
package gw.api.databuilder;

import gw.pl.community.entity.Credential;
import gw.pl.community.typekey.CredentialStatus;

/**
 * Builds a user's credential with a unique user name.
 */
public class CredentialBuilder extends DataBuilder<Credential, CredentialBuilder> {
  /**
   * Each builder draws its own key, e.g. user7 then user8.
   */
  public CredentialBuilder() {
    super(Credential.TYPE.get());
    set(Credential.USERNAME_PROP.get(), "user" + UniqueKeyGenerator.get().nextKey());
  }

  public CredentialBuilder withActiveStatus() {
    set(Credential.STATUS_PROP.get(), CredentialStatus.TC_ACTIVE.get());
    return this;
  }
}
