/*
 * Tests the builders for the parts around a contact: addresses and their link rows, tags,
 * specialist services, contact-to-contact links, category scores and review summaries. Several
 * tests mix beans that already exist with builders created during the build. They check that
 * array-style setters append one row each while single-value setters replace. Rows are read back
 * in order through the elements helper, so index-based assertions depend on the order of the
 * setter calls.
 */
package gw.api.databuilder;

import static gw.api.databuilder.TestBeans.build;
import static gw.api.databuilder.TestBeans.elements;
import static gw.api.databuilder.TestBeans.id;
import static gw.api.databuilder.TestBeans.value;
import static gw.api.databuilder.TestBeans.values;
import static org.junit.Assert.assertEquals;

import gw.ab.addressbook.entity.ABContact;
import gw.ab.addressbook.entity.ABContactAddress;
import gw.ab.addressbook.entity.ABContactCategoryScore;
import gw.ab.addressbook.entity.ABContactContact;
import gw.ab.addressbook.entity.ABContactSpecialistService;
import gw.ab.addressbook.entity.ABContactTag;
import gw.ab.addressbook.entity.ABPerson;
import gw.ab.addressbook.entity.ReviewSummary;
import gw.ab.addressbook.entity.ReviewSummaryCategoryScore;
import gw.ab.contact.entity.AddressCoreExt;
import gw.api.databuilder.ReviewSummaryBuilder.ReviewSummaryCategoryScoreBuilder;
import gw.api.testdata.TestDataUtil;
import gw.pl.contact.entity.Address;
import gw.pl.contact.typekey.AddressType;
import gw.pl.contact.typekey.ContactRel;
import gw.pl.contact.typekey.ContactTagType;
import gw.pl.contact.typekey.ReviewCategory;
import gw.pl.geodata.zone.typekey.Country;
import gw.pl.geodata.zone.typekey.State;
import gw.pl.persistence.core.Bundle;
import gw.pl.vendormanagement.entity.SpecialistService;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ContactPartsTest {
  @Test
  public void addressPresetTypeAndLinkId() {
    // The preset fills both address lines, city, state, postal code and country; the two
    // with-setters add the type and link ID on top of it.
    AddressCoreExt address = build(AddressBuilder.guidewire().withAddressType(AddressType.getTypeKey("business")).withLinkID("L-1"));
    assertEquals(List.of("100 Example Street", "Suite 200", "Exampleville", State.getTypeKey("CA"), "90000", Country.getTypeKey("US"),
        AddressType.getTypeKey("business"), "L-1"), values(address, "AddressLine1 AddressLine2 City State PostalCode Country AddressType LinkID"));
  }

  @Test
  public void eachWithAddressAppendsARowWhileWithPrimaryAddressAddsNone() {
    AddressCoreExt existing = build(new AddressBuilder().withCity("Existing"));
    // withAddress with no argument, with a builder and with an existing bean each add one
    // contact-address row, three in all; withPrimaryAddress sets the primary address and adds no
    // row.
    ABPerson person = build(new ABPersonBuilder().withAddress().withAddress(new AddressBuilder().withCity("Second"))
        .withAddress(existing).withPrimaryAddress(new AddressBuilder().withCity("Primary")));
    List<?> rows = elements(person, ABContact.CONTACTADDRESSES_PROP);
    assertEquals(3, rows.size());
    // Row 1 comes from the second withAddress call, so rows keep call order; row 2 must point at
    // the existing bean's id.
    assertEquals("Second", value(value(rows.get(1), ABContactAddress.ADDRESS_PROP), Address.CITY_PROP));
    assertEquals(id(existing), id(rows.get(2), ABContactAddress.ADDRESS_PROP));
    assertEquals("Primary", value(value(person, ABContact.PRIMARYADDRESS_PROP), Address.CITY_PROP));
  }

  @Test
  public void contactAddressRowTakesItsContactFromABeanOrABuilder() {
    ABPerson person = build(new ABPersonBuilder());
    ABContactAddress onBean = build(new ABContactAddressBuilder().onContact(person).withAddress(new AddressBuilder()));
    // A builder given to onContact is created during the build and has no id beforehand, so it is
    // recognised by its last name.
    ABContactAddress onBuilder = build(new ABContactAddressBuilder().onContact(new ABPersonBuilder().withLastName("Built")));
    assertEquals(id(person), id(onBean, ABContactAddress.CONTACT_PROP));
    assertEquals("Built", value(value(onBuilder, ABContactAddress.CONTACT_PROP), ABPerson.LASTNAME_PROP));
  }

  @Test
  public void withTagsReplacesTheTagsAndSpecialistServicesAppendOneRowEach() {
    // The specialist services are made in their own bundle and committed first, so the person's
    // rows refer to stored beans.
    Bundle bundle = TestDataUtil.createBundle();
    SpecialistService first = (SpecialistService) TestDataUtil.createEntity(bundle, "SpecialistService", Map.of());
    SpecialistService second = (SpecialistService) TestDataUtil.createEntity(bundle, "SpecialistService", Map.of());
    bundle.commit();
    ContactTagType vendor = ContactTagType.getTypeKey("vendor");
    // The duplicate vendor tag must be kept and the default claim party tag dropped: two tags, not
    // three.
    ABPerson tagged = build(new ABPersonBuilder().withTags(new ContactTagType[]{vendor, vendor})
        .withSpecialistService(first).withSpecialistServices(List.of(second, first)));
    // An empty array must leave no tags at all, removing the default one as well.
    ABPerson untagged = build(new ABPersonBuilder().withTags(new ContactTagType[0]));
    List<?> tags = elements(tagged, ABContact.TAGS_PROP);
    assertEquals(2, tags.size());
    assertEquals(vendor, value(tags.get(1), ABContactTag.TYPE_PROP));
    assertEquals(0, elements(untagged, ABContact.TAGS_PROP).size());
    // One row from withSpecialistService, then one per list element in list order, so first
    // appears twice: first, second, first.
    assertEquals(List.of(id(first), id(second), id(first)), elements(tagged, ABContact.ABCONTACTSPECIALISTSERVICES_PROP).stream()
        .map(row -> id(row, ABContactSpecialistService.SPECIALISTSERVICE_PROP)).toList());
  }

  @Test
  public void contactContactLinksSourceToRelated() {
    ABPerson source = build(new ABPersonBuilder());
    ABPerson related = build(new ABPersonBuilder());
    ContactRel employer = ContactRel.getTypeKey("employer");
    // Source and related are both plain persons, so only the id checks below would catch the two
    // setters being swapped.
    ABContactContact link = build(new ABContactContactBuilder().withRelationship(employer).withSourceContact(source).withRelatedContact(related));
    assertEquals(employer, value(link, ABContactContact.REL_PROP));
    assertEquals(id(source), id(link, ABContactContact.SRCABCONTACT_PROP));
    assertEquals(id(related), id(link, ABContactContact.RELABCONTACT_PROP));
  }

  @Test
  public void contactCategoryScoreIsAppendedToTheContact() {
    Bundle bundle = TestDataUtil.createBundle();
    // The score is built with create in a bundle committed before use, then given to the person
    // builder as an existing bean.
    ABContactCategoryScore score = new ABContactCategoryScoreBuilder().withReviewCategory(ReviewCategory.TC_GENERAL.get()).withScore(4).create(bundle);
    bundle.commit();
    ABPerson person = build(new ABPersonBuilder().withABContactCategoryScore(score));
    assertEquals(List.of(ReviewCategory.TC_GENERAL.get(), 4), values(elements(person, ABContact.CATEGORYSCORES_PROP).get(0), "ReviewCategory Score"));
  }

  @Test
  public void reviewSummaryDefaultsOneGeneralScoreAndWithCategoryScoreAddsAnother() {
    ABPerson person = build(new ABPersonBuilder());
    // withCategoryScore must add to the default score rather than replace it: two scores, general
    // first, then the one given with 9.
    ReviewSummary review = build(new ReviewSummaryBuilder().withContact(person)
        .withCategoryScore(new ReviewSummaryCategoryScoreBuilder().withCategory(ReviewCategory.getTypeKey("quality")).withScore(9)));
    List<Object> unique = values(review, "Name ClaimNumber ReviewType Score");
    // Name, ClaimNumber, ReviewType and Score must each be a digit string and no two equal; the
    // message prints the four values if the count is off.
    assertEquals(unique.toString(), 4, unique.stream().map(Object::toString).filter(key -> key.matches("\\d+")).distinct().count());
    assertEquals(true, value(review, ReviewSummary.TALLIED_PROP));
    assertEquals(id(person), id(review, ReviewSummary.ABCONTACT_PROP));
    List<?> scores = elements(review, ReviewSummary.CATEGORYSCORES_PROP);
    assertEquals(2, scores.size());
    assertEquals(ReviewCategory.TC_GENERAL.get(), value(scores.get(0), ReviewSummaryCategoryScore.REVIEWCATEGORY_PROP));
    assertEquals(9, value(scores.get(1), ReviewSummaryCategoryScore.SCORE_PROP));
  }
}
