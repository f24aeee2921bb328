/*
 * Checks the builders for pending contact changes, duplicate-contact pairs and batch runs. Each
 * bean is built, committed and reloaded through TestBeans.build. The Claim presets (user su,
 * display name Superuser, root entity Claim 100) are compared by assertClaimPreset as one list of
 * five properties read by name. One test commits a create change in its own bundle first, then
 * passes that committed bean to a person builder together with an update builder. This shows that
 * a contact's pending changes can come from either source and keep the order in which they were
 * added.
 */
package gw.api.databuilder;

import static gw.api.databuilder.TestBeans.build;
import static gw.api.databuilder.TestBeans.elements;
import static gw.api.databuilder.TestBeans.id;
import static gw.api.databuilder.TestBeans.value;
import static gw.api.databuilder.TestBeans.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import gw.ab.addressbook.entity.ABContact;
import gw.ab.addressbook.entity.ABPerson;
import gw.ab.contact.entity.DuplicateContactBatchRun;
import gw.ab.contact.entity.DuplicateContactPair;
import gw.ab.contact.entity.PendingContactChange;
import gw.ab.contact.entity.PendingContactCreate;
import gw.ab.contact.entity.PendingContactUpdate;
import gw.api.testdata.TestDataUtil;
import gw.pl.adressbook.typekey.ContactChangeResolution;
import gw.pl.contact.entity.Address;
import gw.pl.contact.typekey.ContactCreationApprovalStatus;
import gw.pl.persistence.core.Bundle;
import gw.xml.XmlElement;

import java.util.Date;
import java.util.List;

import org.junit.Test;

public class PendingChangesAndDuplicatesTest {
  /**
   * Takes Object because elements read from an array property come back untyped; values casts the
   * bean to KeyableBean to reach its type info.
   */
  private static void assertClaimPreset(Object change) {
    assertEquals(List.of("su", "Superuser", "Claim", "100", "Claim"),
        values(change, "AppUserName AppUserDisplayName AppRootEntityType AppRootEntityID AppRootEntityDisplayName"));
  }

  @Test
  public void pendingChangeClaimIsAnUpdateWithTheClaimPresetResolutionAndReason() {
    // The resolution is looked up by typecode, so the same key can be compared with the value that
    // was committed.
    ContactChangeResolution rejected = ContactChangeResolution.getTypeKey("rejected");
    PendingContactChange change = build(PendingContactChangeBuilder.PendingChangeClaim().withApplication("CM")
        .withClientAppPublicID("ab:1").withResolution(rejected).withReason("duplicate"));
    // PendingChangeClaim yields an update, so the subtype check must pass as well as the preset
    // check.
    assertTrue(change instanceof PendingContactUpdate);
    assertClaimPreset(change);
    assertEquals(List.of("CM", "ab:1", rejected, "duplicate"), values(change, "Application ClientAppPublicID Resolution ResolutionReasonText"));
  }

  @Test
  public void pendingUpdateClaimTakesChangeXmlAsTextOrElement() {
    // The string form is stored as given, while the XmlElement form is serialized with an XML
    // declaration in front.
    PendingContactChange fromText = build(PendingContactUpdateBuilder.PendingUpdateClaim().withChangeXML("<change/>"));
    PendingContactChange fromElement = build(PendingContactUpdateBuilder.PendingUpdateClaim()
        .withChangeXML(new XmlElement("<change><name>Ann</name></change>")));
    assertClaimPreset(fromText);
    assertEquals("<change/>", value(fromText, PendingContactUpdate.CHANGEXML_PROP));
    String xml = (String) value(fromElement, PendingContactUpdate.CHANGEXML_PROP);
    // Because of the declaration, only the start and end of the stored text are compared, and the
    // full text is the failure message.
    assertTrue(xml, xml.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"") && xml.endsWith("<change><name>Ann</name></change>"));
  }

  @Test
  public void contactTakesPendingChangesFromABuilderOrACreateClaimBeanAndItsCreateStatus() {
    Bundle bundle = TestDataUtil.createBundle();
    // The create change is committed before it is handed over, so the person takes an existing
    // bean instead of building a new one.
    PendingContactChange existing = PendingContactCreateBuilder.PendingCreateClaim().create(bundle);
    bundle.commit();
    ContactCreationApprovalStatus pending = ContactCreationApprovalStatus.getTypeKey("pending");
    ABPerson person = build(new ABPersonBuilder().withPendingChange(PendingContactUpdateBuilder.PendingUpdateClaim())
        .withPendingChange(existing).withCreateStatus(pending));
    List<?> changes = elements(person, ABContact.PENDINGCONTACTCHANGES_PROP);
    assertEquals(2, changes.size());
    assertTrue(changes.get(0) instanceof PendingContactUpdate);
    // The second element is the very bean committed above, matched by id, with its Claim presets
    // intact.
    assertEquals(id(existing), id(changes.get(1)));
    assertTrue(changes.get(1) instanceof PendingContactCreate);
    assertClaimPreset(changes.get(1));
    assertEquals(pending, value(person, ABContact.CREATESTATUS_PROP));
  }

  @Test
  public void duplicatePairDefaultsToTwoPersonsInANewRunAndTakesTheRunDateGiven() {
    long before = System.currentTimeMillis();
    // A default pair builder makes two persons and a batch run, with no setters called.
    DuplicateContactPair pair = build(new DuplicateContactPairBuilder());
    Object contact = value(pair, DuplicateContactPair.CONTACT_PROP);
    Object duplicate = value(pair, DuplicateContactPair.DUPLICATECONTACT_PROP);
    // The contact and its duplicate must be distinct beans, each a person with a primary address
    // and a cell phone of 555-555-5555.
    assertNotEquals(id(contact), id(duplicate));
    for (Object person : List.of(contact, duplicate)) {
      assertTrue(person instanceof ABPerson);
      assertTrue(value(person, ABContact.PRIMARYADDRESS_PROP) instanceof Address);
      assertEquals("555-555-5555", value(person, ABPerson.CELLPHONE_PROP));
    }
    // A default pair is not marked exact.
    assertEquals(false, value(pair, DuplicateContactPair.EXACT_PROP));
    Date lastRun = (Date) value(value(pair, DuplicateContactPair.BATCHRUN_PROP), DuplicateContactBatchRun.LASTRUNTIME_PROP);
    // The run time falls between clock reads taken before and after the build, so with no date
    // given it comes from the clock during the build.
    assertTrue(lastRun.getTime() >= before && lastRun.getTime() <= System.currentTimeMillis());
    Date given = new Date(1000L);
    // A run date passed to the builder is stored unchanged as the run's last run time.
    DuplicateContactBatchRun run = build(new DuplicateContactBatchRunBuilder().withLastRunDate(given));
    assertEquals(given, value(run, DuplicateContactBatchRun.LASTRUNTIME_PROP));
  }
}
