// Part of the host stand-in: the Message entity, as the application extends it.
package gw.ab.messaging.entity;

import com.guidewire.commons.entity.type.Prop;

import gw.pl.messaging.entity.Message;

public interface MessageCoreExt extends Message {
  Prop ABCONTACT_PROP = new Prop("ABContact");
  Prop ACKCODE_PROP = new Prop("AckCode");
  Prop KEYMAP_PROP = new Prop("KeyMap");
  Prop LATEBOUND_PROP = new Prop("LateBound");
  Prop MESSAGECODE_PROP = new Prop("MessageCode");
  Prop OPTIONALINT_PROP = new Prop("OptionalInt");
  Prop OPTIONALMONEY_PROP = new Prop("OptionalMoney");
  Prop OPTIONALSTRING_PROP = new Prop("OptionalString");
}
