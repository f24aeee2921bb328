package gw.api.databuilder;

import gw.ab.contact.entity.PendingContactUpdate;
import gw.xml.XmlElement;

/**
 * Builds a pending update. Both withChangeXML overloads set the same property, and a null
 * XmlElement throws NullPointerException before anything is set.
 */
public class PendingContactUpdateBuilder extends PendingContactChangeBuilderBase<PendingContactUpdate, PendingContactUpdateBuilder> {

  /**
   * Same claim and superuser preset as PendingChangeClaim.
   */
  public static PendingContactUpdateBuilder PendingUpdateClaim() {
    return new PendingContactUpdateBuilder()
      .withUserName("su")
      .withUserDisplayName("Superuser")
      .withAppRootEntityType("Claim")
      .withAppRootEntityID("100")
      .withAppRootEntityDisplayName("Claim");
  }

  /**
   * Uses the PendingContactUpdate type, so the change XML property below applies.
   */
  public PendingContactUpdateBuilder() {
    super(PendingContactUpdate.TYPE.get());
  }

  /**
   * Sets the XML text that describes the requested contact change.
   */
  public PendingContactUpdateBuilder withChangeXML (String xmlBody) {
    set(PendingContactUpdate.CHANGEXML_PROP.get(), xmlBody);
    return this;
  }

  /**
   * Sets the change XML from the given element, stored as its UTF string form.
   */
  public PendingContactUpdateBuilder withChangeXML (XmlElement xmlBody) {
    set(PendingContactUpdate.CHANGEXML_PROP.get(), xmlBody.asUTFString());
    return this;
  }

}
