/*
 * Tests the shared DataBuilder rules: commit stores the bean from a new bundle, set replaces an
 * earlier populator of the same property while equal-order populators keep their given order, and
 * a rejected setter call leaves earlier values in place.
 */
package gw.api.databuilder;

import static gw.api.databuilder.TestBeans.build;
import static gw.api.databuilder.TestBeans.value;
import static gw.api.databuilder.TestBeans.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import gw.ab.addressbook.entity.ABPerson;
import gw.ab.addressbook.entity.ABPersonVendor;
import gw.ab.addressbook.entity.ABPlace;
import gw.ab.contact.entity.PendingContactUpdate;
import gw.api.testdata.TestDataUtil;
import gw.xml.XmlElement;

import java.util.List;

import org.junit.Test;

public class DataBuilderTest {
  @Test
  public void commitMakesTheBeanInANewBundleAndCommitsIt() {
    ABPlace place = new ABPlaceBuilder().commit();
    // A bean version of 1 when read from the database shows one commit stored it.
    assertEquals(Integer.valueOf(1), TestDataUtil.reloadFromDatabase(place).getBeanVersion());
  }

  @Test
  public void setReplacesAnEarlierPopulatorAndPopulatorsOfEqualOrderRunInTheOrderGiven() {
    // A person's last name replaces the name sequence, so the person takes one value of it; a
    // vendor takes the next two, first name then last name.
    String first = (String) value(build(new ABPersonBuilder()), ABPerson.FIRSTNAME_PROP);
    // If the person's first name is ab-person5, next is 6 and the vendor must get ab-person6 then
    // ab-person7.
    int next = Integer.parseInt(first.substring("ab-person".length())) + 1;
    ABPersonVendor vendor = build(new ABPersonVendorBuilder());
    assertEquals(List.of("ab-person" + next, "ab-person" + (next + 1)), values(vendor, "FirstName LastName"));
  }

  @Test
  public void nullChangeXmlElementThrowsBeforeAnythingIsSet() {
    PendingContactUpdateBuilder builder = new PendingContactUpdateBuilder().withChangeXML("<kept/>");
    // A null XmlElement must throw at the setter call, not later at build time.
    assertThrows(NullPointerException.class, () -> builder.withChangeXML((XmlElement) null));
    // The string given earlier must still stand after the failed call.
    assertEquals("<kept/>", value(build(builder), PendingContactUpdate.CHANGEXML_PROP));
  }
}
