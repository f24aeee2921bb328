// Part of the host stand-in: the MessageHistory entity, as the application extends it.
package gw.ab.messaging.entity;

import com.guidewire.commons.entity.type.Prop;

import gw.pl.messaging.entity.MessageHistory;

import java.util.Date;

/**
 * Only three getters are declared here; the real entity also has accessors for the other
 * properties listed below.
 */
public interface MessageHistoryCoreExt extends MessageHistory {
  Prop ACKCODE_PROP = new Prop("AckCode");
  Prop ACKCOUNT_PROP = new Prop("AckCount");
  Prop CREATIONTIME_PROP = new Prop("CreationTime");
  Prop DESTINATIONID_PROP = new Prop("DestinationID");
  Prop DUPLICATECOUNT_PROP = new Prop("DuplicateCount");
  Prop ERRORDESCRIPTION_PROP = new Prop("ErrorDescription");
  Prop EVENTNAME_PROP = new Prop("EventName");
  Prop EVENTROOTKEY_PROP = new Prop("EventRootKey");
  Prop KEYMAP_PROP = new Prop("KeyMap");
  Prop LATEBOUND_PROP = new Prop("LateBound");
  Prop MESSAGECODE_PROP = new Prop("MessageCode");
  Prop OPTIONALINT_PROP = new Prop("OptionalInt");
  Prop OPTIONALMONEY_PROP = new Prop("OptionalMoney");
  Prop OPTIONALSTRING_PROP = new Prop("OptionalString");
  Prop ORIGMSGID_PROP = new Prop("OrigMsgID");
  Prop PAYLOAD_PROP = new Prop("PayLoad");
  Prop RETRYCOUNT_PROP = new Prop("RetryCount");
  Prop SENDERREFID_PROP = new Prop("SenderRefID");
  Prop SENDORDER_PROP = new Prop("SendOrder");
  Prop STATUS_PROP = new Prop("Status");

  Date getCreationTime();
  Date getSendTime();
  int getStatus();
}
