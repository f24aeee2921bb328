// Part of the host stand-in: the MessageHistory entity.
package gw.pl.messaging.entity;

import com.guidewire.commons.entity.type.EntityType;
import com.guidewire.commons.entity.type.Prop;

import gw.ab.messaging.entity.MessageHistoryCoreExt;
import gw.pl.persistence.core.entity.Versionable;

import java.util.Date;

/**
 * Declares only setters for these times; the real entity also has a getter for each.
 */
public interface MessageHistory extends Versionable {
  EntityType TYPE = new EntityType(MessageHistoryCoreExt.class);
  Prop ACKEDTIME_PROP = new Prop("AckedTime");
  Prop BEFORESENDLOCKTIME_PROP = new Prop("BeforeSendLockTime");
  Prop BEFORESENDLOCKEDTIME_PROP = new Prop("BeforeSendLockedTime");
  Prop BEFORESENDTIME_PROP = new Prop("BeforeSendTime");
  Prop SENDLOCKTIME_PROP = new Prop("SendLockTime");
  Prop SENDLOCKEDTIME_PROP = new Prop("SendLockedTime");
  Prop SENDTIME_PROP = new Prop("SendTime");
  Prop AFTERSENDTIME_PROP = new Prop("AfterSendTime");

  void setAckedTime(Date time);
  void setBeforeSendLockTime(Date time);
  void setBeforeSendLockedTime(Date time);
  void setBeforeSendTime(Date time);
  void setSendLockTime(Date time);
  void setSendLockedTime(Date time);
  void setSendTime(Date time);
  void setAfterSendTime(Date time);
}
