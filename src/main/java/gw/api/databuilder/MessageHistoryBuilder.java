/*
 * Builds MessageHistoryCoreExt records, and its setters cover the status, counts, codes, payload
 * and times. The constructor registers a final populator that derives consistent processing time
 * stamps from the status. It takes the creation time as the base, or derives one from the send
 * time or the current time. It then writes an ack time and a fixed, strictly increasing sequence
 * of lock and send times at set millisecond offsets. Which stamps are written depends only on the
 * status value at populate time.
 */
package gw.api.databuilder;

import com.guidewire.pl.system.internal.InternalMethods;

import gw.ab.messaging.entity.MessageHistoryCoreExt;
import gw.api.databuilder.populator.BeanPopulator;
import gw.api.util.DateUtil;
import gw.pl.messaging.entity.MessageHistory;

import java.math.BigDecimal;
import java.util.Date;

public class MessageHistoryBuilder extends DataBuilder<MessageHistoryCoreExt, MessageHistoryBuilder> {
  public MessageHistoryBuilder() {
    super(MessageHistory.TYPE.get());
    // add a populator at the very end of the chain to set the other fields
    addPopulator(999, new BeanPopulator<MessageHistoryCoreExt>() {
        @Override
        public void execute(MessageHistoryCoreExt bean) {
            Date createDate = bean.getCreationTime();
            Date sendDate = bean.getSendTime();
            // With no creation time, the base is two seconds before now if there is no send time
            // either. Otherwise it is one second before the send time, so a send time S gives a
            // base of S − 1000 ms.
            if (createDate == null) {
              if (sendDate == null) {
                createDate = DateUtil.addSeconds(DateUtil.currentDate(), -2);
              } else {
                createDate = DateUtil.addSeconds(sendDate, -1);
              }
            }
            // All stamps below are computed from this millisecond value. A derived creation time
            // is used only here and is not written back to the bean.
            long createTime = createDate.getTime();
            // offsets below are all relative to the creation time
            switch (bean.getStatus()) {
              // Status 10 gets an ack time 120000 ms after creation, later than every send stamp.
              // With no break, it then also receives all the send-phase stamps.
              case 10: // acked
                InternalMethods.internal(bean).setAckedTime(new Date(createTime + 120000L)); // + 120 seconds
                // falls through to set the send times as well
              case 2:
              case 3:
              case 4:
              case 11:
              case 12:
                // The offsets keep the stamps in order: lock, locked, before-send, send-lock,
                // send-locked, send and after-send. With a creation time of 0 they are 50000,
                // 55002, 55004, 55005, 59020, 60000 and 60060 ms.
                InternalMethods.internal(bean).setBeforeSendLockTime(new Date(createTime + 50000L)); // + 50 seconds
                InternalMethods.internal(bean).setBeforeSendLockedTime(new Date(createTime + 55002L)); // + 55002 ms
                InternalMethods.internal(bean).setBeforeSendTime(new Date(createTime + 55004L)); // + 55004 ms
                InternalMethods.internal(bean).setSendLockTime(new Date(createTime + 55005L)); // + 55005 ms
                InternalMethods.internal(bean).setSendLockedTime(new Date(createTime + 59020L)); // + 59020 ms
                // This replaces any send time set through withSendTime. If the base was derived
                // from that value, a send time S becomes S − 1000 + 60000 = S + 59000 ms.
                InternalMethods.internal(bean).setSendTime(new Date(createTime + 60000L)); // + 60 seconds
                InternalMethods.internal(bean).setAfterSendTime(new Date(createTime + 60060L)); // + 60060 ms
                break;
              default:
                break;
            }
          }
      }
    );
  }

  public MessageHistoryBuilder withEventRootKey(String eventRootKey) {
      set(MessageHistoryCoreExt.EVENTROOTKEY_PROP.get(), eventRootKey);
      return this;
  }

  public MessageHistoryBuilder isLateBound(Boolean lateBound) {
    set( MessageHistoryCoreExt.LATEBOUND_PROP.get() , lateBound);
    return this;
  }

  public MessageHistoryBuilder withPayLoad(String payLoad) {
    set( MessageHistoryCoreExt.PAYLOAD_PROP.get() , payLoad);
    return this;
  }

  public MessageHistoryBuilder withKeyMap(String keyMap) {
    set( MessageHistoryCoreExt.KEYMAP_PROP.get() , keyMap);
    return this;
  }

  public MessageHistoryBuilder withEventName(String eventName) {
    set( MessageHistoryCoreExt.EVENTNAME_PROP.get(), eventName);
    return this;
  }

  public MessageHistoryBuilder withDestinationID(Integer destinationID) {
    set( MessageHistoryCoreExt.DESTINATIONID_PROP.get() , destinationID );
    return this;
  }

  /**
   * For statuses 2–4 and 10–12 the populator overwrites this value. It still matters when no
   * creation time is set, because the base is then derived from it.
   */
  public MessageHistoryBuilder withSendTime(Date sendTime) {
    set( MessageHistoryCoreExt.SENDTIME_PROP.get(), sendTime);
    return this;
  }

  /**
   * The status chosen here decides which time stamps the final populator fills.
   */
  public MessageHistoryBuilder withStatus(Integer status) {
    set( MessageHistoryCoreExt.STATUS_PROP.get() , status);
    return this;
  }

  public MessageHistoryBuilder withAckCount(Integer ackCount) {
    set( MessageHistoryCoreExt.ACKCOUNT_PROP.get() , ackCount);
    return this;
  }

  public MessageHistoryBuilder withDuplicateCount(Integer duplicateCount) {
    set( MessageHistoryCoreExt.DUPLICATECOUNT_PROP.get() , duplicateCount);
    return this;
  }

  public MessageHistoryBuilder withRetryCount(Integer retryCount) {
    set( MessageHistoryCoreExt.RETRYCOUNT_PROP.get() ,retryCount);
    return this;
  }

  public MessageHistoryBuilder withMessageCode(String messageCode) {
    set( MessageHistoryCoreExt.MESSAGECODE_PROP.get(), messageCode);
    return this;
  }

  public MessageHistoryBuilder withAckCode(String ackCode) {
    set( MessageHistoryCoreExt.ACKCODE_PROP.get() , ackCode);
    return this;
  }

  public MessageHistoryBuilder withErrorDescription(String errorDescription) {
    set( MessageHistoryCoreExt.ERRORDESCRIPTION_PROP.get() , errorDescription);
    return this;
  }

  public MessageHistoryBuilder withSendOrder(Integer sendOrder) {
    set( MessageHistoryCoreExt.SENDORDER_PROP.get() , sendOrder);
    return this;
  }

  public MessageHistoryBuilder withOptionalInt(Integer optionalInt) {
    set( MessageHistoryCoreExt.OPTIONALINT_PROP.get() , optionalInt);
    return this;
  }

   public MessageHistoryBuilder withOptionalMoney(BigDecimal optionalMoney) {
    set( MessageHistoryCoreExt.OPTIONALMONEY_PROP.get() , optionalMoney);
    return this;
  }

  public MessageHistoryBuilder withOptionalString(String optionalString) {
    set( MessageHistoryCoreExt.OPTIONALSTRING_PROP.get() , optionalString);
    return this;
  }

  public MessageHistoryBuilder withOSenderRefID(String senderRefID) {
    set( MessageHistoryCoreExt.SENDERREFID_PROP.get(), senderRefID);
    return this;
  }

  /**
   * A creation time set here becomes the base for every offset the populator applies.
   */
  public MessageHistoryBuilder withCreateTime(Date createTime) {
    set( MessageHistoryCoreExt.CREATIONTIME_PROP.get(), createTime);
    return this;
  }
  public MessageHistoryBuilder withOrigMsgID(Long origMsgID) {
    set( MessageHistoryCoreExt.ORIGMSGID_PROP.get(), origMsgID);
    return this;
  }
}
