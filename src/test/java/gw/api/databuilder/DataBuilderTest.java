package gw.api.databuilder;

import static gw.api.databuilder.TestBeans.build;
import static gw.api.databuilder.TestBeans.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import gw.ab.addressbook.entity.ABPerson;
import gw.ab.addressbook.entity.ABPersonVendor;
import gw.ab.addressbook.entity.ABPlace;
import gw.ab.contact.entity.PendingContactUpdate;
import gw.api.testdata.TestDataUtil;
import gw.xml.XmlElement;

import org.junit.Test;

public class DataBuilderTest {
  @Test
  public void commitMakesTheBeanInANewBundleAndCommitsIt() {
    ABPlace place = new ABPlaceBuilder().commit();
    assertEquals(Integer.valueOf(1), TestDataUtil.reloadFromDatabase(place).getBeanVersion());
  }

  @Test
  public void populatorsOfEqualOrderRunInTheOrderGiven() {
    ABPersonVendor vendor = build(new ABPersonVendorBuilder());
    int first = Integer.parseInt(value(vendor, ABPerson.FIRSTNAME_PROP).toString().substring("ab-person".length()));
    assertEquals("ab-person" + (first + 1), value(vendor, ABPerson.LASTNAME_PROP));
  }

  @Test
  public void nullChangeXmlElementThrowsBeforeAnythingIsSet() {
    PendingContactUpdateBuilder builder = new PendingContactUpdateBuilder().withChangeXML("<kept/>");
    assertThrows(NullPointerException.class, () -> builder.withChangeXML((XmlElement) null));
    assertEquals("<kept/>", value(build(builder), PendingContactUpdate.CHANGEXML_PROP));
  }
}
