package gw.api.databuilder;

import gw.ab.contact.entity.PendingContactChange;
import gw.lang.reflect.IType;
import gw.pl.adressbook.typekey.ContactChangeResolution;

/**
 * Generic over T and B so subclasses' with methods return their own builder type through the
 * unchecked (B) casts.
 */
public class PendingContactChangeBuilder<T extends PendingContactChange, B extends PendingContactChangeBuilder<T, B>> extends DataBuilder<PendingContactChange, PendingContactChangeBuilder<T, B>> {

  /**
   * Preset for a change raised from a claim by user "su". It returns an update builder, not a
   * plain change builder.
   */
  public static PendingContactUpdateBuilder PendingChangeClaim() {
    return new PendingContactUpdateBuilder()
      .withUserName("su")
      .withUserDisplayName("Superuser")
      .withAppRootEntityType("Claim")
      .withAppRootEntityID("100")
      .withAppRootEntityDisplayName("Claim");
  }

   /**
    * Lets subclasses pass their own entity type, such as the create or update subtype.
    */
   protected PendingContactChangeBuilder(IType type) {
    super(type);
  }
  
  public PendingContactChangeBuilder() {
    this(PendingContactChange.TYPE.get());
  }

  /**
   * The application that initiated the pending change.
   */
  public B withApplication (String appName) {
    set(PendingContactChange.APPLICATION_PROP.get(), appName);
    // The unchecked cast holds when this object is a B, which subclasses ensure by passing their
    // own class as B.
    return (B)this;
  }

  /**
   * This is the user name within the context of the application that created the pending change.
   * For example if the change was created from within ContactManager, this would be the id of
   * the logged in user trying to perform the pending change.
   */
  public B withUserName (String username) {
    set(PendingContactChange.APPUSERNAME_PROP.get(), username);
    return (B)this;
  }

  /**
   * This is the user's display name within the context of the application that created the pending change.
   * For example if the change was created from within ContactManager, this would be the displayname of
   * the logged in user trying to perform the pending change.
   */
  public B withUserDisplayName (String userDisplayName) {
    set(PendingContactChange.APPUSERDISPLAYNAME_PROP.get(), userDisplayName);
    return (B)this;
  }

  /**
   * The Entity Type of the root entity within the application that is creating the pending change.
   */
  public B withAppRootEntityType (String type) {
    set(PendingContactChange.APPROOTENTITYTYPE_PROP.get(), type);
    return (B)this;
  }

  /**
   * The ID of the root entity within the application that is creating this pending change.
   */
  public B withAppRootEntityID (String id) {
    set(PendingContactChange.APPROOTENTITYID_PROP.get(), id);
    return (B)this;
  }

  /**
   * The display name of the root entity within the application that is creating this pending change.
   */
  public B withAppRootEntityDisplayName (String name) {
    set(PendingContactChange.APPROOTENTITYDISPLAYNAME_PROP.get(), name);
    return (B)this;
  }

  /**
   * The publicID of the ABContact that is going to be updated once this pending change is resolved.
   */
  public B withClientAppPublicID (String publicID) {
    set(PendingContactChange.CLIENTAPPPUBLICID_PROP.get(), publicID);
    return (B)this;
  }

  /**
   * The resolution of the pending change.
   * @param res the resolution typekey
   */
  public B withResolution (ContactChangeResolution res) {
    set(PendingContactChange.RESOLUTION_PROP.get(), res);
    return (B)this;
  }

  /**
   * This is an optional field that is used to store any text that the user may have entered during
   * a resolution of the pending change.
   */
  public B withReason (String reason) {
    set(PendingContactChange.RESOLUTIONREASONTEXT_PROP.get(), reason);
    return (B) this;
  }
}
