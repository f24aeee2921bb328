/*
 * Builds PendingContactCreate records through the pending change base. A static factory presets
 * the app user and a Claim root entity as sample values.
 */
package gw.api.databuilder;

import gw.ab.contact.entity.PendingContactChange;
import gw.ab.contact.entity.PendingContactCreate;

public class PendingContactCreateBuilder extends PendingContactChangeBuilderBase<PendingContactChange, PendingContactCreateBuilder> {


  public static PendingContactCreateBuilder PendingCreateClaim() {
    return new PendingContactCreateBuilder()
      .withUserName("su")
      .withUserDisplayName("Superuser")
      .withAppRootEntityType("Claim")
      .withAppRootEntityID("100")
      .withAppRootEntityDisplayName("Claim");
  }

  public PendingContactCreateBuilder() {
    // Passes the PendingContactCreate entity type, although the builder's type parameter is the
    // broader PendingContactChange.
    super(PendingContactCreate.TYPE.get());
  }

}
