/*
 * Checks that the message builders put each setter's value on the matching property, and that the
 * message-history builder derives its send-phase timestamps from a creation time. Each test builds
 * a bean through TestBeans.build, which commits it in a new bundle and reloads it, so every assert
 * reads committed values. The values helper lists several properties, named with spaces between
 * them, in the order given.
 */
package gw.api.databuilder;

import static gw.api.databuilder.TestBeans.build;
import static gw.api.databuilder.TestBeans.id;
import static gw.api.databuilder.TestBeans.value;
import static gw.api.databuilder.TestBeans.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gw.ab.addressbook.entity.ABPerson;
import gw.ab.messaging.entity.MessageCoreExt;
import gw.ab.messaging.entity.MessageHistoryCoreExt;
import gw.pl.contact.entity.Company;
import gw.pl.messaging.entity.MessageHistory;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.stream.LongStream;

import org.junit.Test;

public class MessageBuildersTest {
  /**
   * Compares the seven send-phase timestamps, in the listed order, with the creation time plus
   * fixed millisecond offsets. For a creation time of 1,000,000 ms, BeforeSendLockTime must be
   * 1,050,000 and AfterSendTime must be 1,060,060.
   */
  private static void assertSendTimes(MessageHistoryCoreExt history, long createTime) {
    assertEquals(LongStream.of(50000L, 55002L, 55004L, 55005L, 59020L, 60000L, 60060L).mapToObj(offset -> new Date(createTime + offset)).toList(),
        values(history, "BeforeSendLockTime BeforeSendLockedTime BeforeSendTime SendLockTime SendLockedTime SendTime AfterSendTime"));
  }

  @Test
  public void messageSettersLandOnTheirProperties() {
    ABPerson person = build(new ABPersonBuilder());
    MessageCoreExt message = build(new MessageBuilder().isLateBound(true).withKeyMap("k").withMessageCode("m").withAckCode("a")
        .withOptionalInt(5).withOptionalMoney(new BigDecimal("1.50")).withOptionalString("s").withABContact(person));
    assertEquals(List.of(true, "k", "m", "a", 5, new BigDecimal("1.50"), "s"),
        values(message, "LateBound KeyMap MessageCode AckCode OptionalInt OptionalMoney OptionalString"));
    assertEquals(id(person), id(message, MessageCoreExt.ABCONTACT_PROP));
  }

  @Test
  public void historyStatusDecidesWhichTimesAreSetFromTheCreationTime() {
    Date created = new Date(1_000_000L);
    // Statuses 2, 3, 4, 11 and 12 each get the full series of send times from the given creation
    // time.
    for (int status : new int[]{2, 3, 4, 11, 12}) {
      assertSendTimes(build(new MessageHistoryBuilder().withStatus(status).withCreateTime(created)), created.getTime());
    }
    MessageHistoryCoreExt acked = build(new MessageHistoryBuilder().withStatus(10).withCreateTime(created));
    assertSendTimes(acked, created.getTime());
    // Status 10 gets the same series, plus an acked time 120,000 ms (two minutes) after creation.
    assertEquals(new Date(created.getTime() + 120000L), value(acked, MessageHistory.ACKEDTIME_PROP));
    Date sent = new Date(5_000_000L);
    // Status 1 keeps the send time it was given and leaves the before-send times unset, so it is
    // not among the statuses that derive the series.
    MessageHistoryCoreExt other = build(new MessageHistoryBuilder().withStatus(1).withSendTime(sent));
    assertEquals(sent, value(other, MessageHistory.SENDTIME_PROP));
    assertNull(value(other, MessageHistory.BEFORESENDTIME_PROP));
  }

  @Test
  public void historyWithoutCreationTimeTakesSendTimeLessOneSecondElseNowLessTwo() {
    Date sent = new Date(5_000_000L);
    // With no creation time, a send time of 5,000,000 ms gives a creation time of 4,999,000, and
    // the offsets are checked from there.
    assertSendTimes(build(new MessageHistoryBuilder().withStatus(2).withSendTime(sent)), sent.getTime() - 1000L);
    long before = System.currentTimeMillis();
    MessageHistoryCoreExt history = build(new MessageHistoryBuilder().withStatus(2));
    // With neither time given, the creation time is recovered by taking the 50,000 ms offset off
    // BeforeSendLockTime. It must sit two seconds before a moment bracketed by clock reads taken
    // before and after the build.
    long createTime = ((Date) value(history, MessageHistory.BEFORESENDLOCKTIME_PROP)).getTime() - 50000L;
    assertTrue(createTime >= before - 2000L && createTime <= System.currentTimeMillis() - 2000L);
  }

  @Test
  public void companyBuilderSetsTheName() {
    assertEquals("Acme", value(build(new CompanyBuilder().withName("Acme")), Company.NAME_PROP));
  }
}
