/*
 * Builds messages typed as MessageCoreExt on the message base builder. Each setter writes one
 * extension property, such as the late-bound flag, key map, message and ack codes, the optional
 * int, money and string fields, or a linked ABContact, and returns this so calls can be chained.
 */
package gw.api.databuilder;

import gw.ab.addressbook.entity.ABContact;
import gw.ab.messaging.entity.MessageCoreExt;
import gw.pl.messaging.entity.Message;

import java.math.BigDecimal;

public class MessageBuilder extends MessageBaseBuilder<MessageCoreExt, MessageBuilder> {
  public MessageBuilder() {
    // The base receives Message's entity type, while the builder is parameterized on
    // MessageCoreExt, whose properties the setters below write.
    super(Message.TYPE.get());
  }

  /**
   * The name reads like a query, but like the with-methods it only sets the property and returns
   * this.
   */
  public MessageBuilder isLateBound(Boolean lateBound) {
    set( MessageCoreExt.LATEBOUND_PROP.get() , lateBound);
    return this;
  }

  public MessageBuilder withKeyMap(String keyMap) {
    set( MessageCoreExt.KEYMAP_PROP.get() , keyMap);
    return this;
  }
  
  public MessageBuilder withMessageCode(String messageCode){
    set( MessageCoreExt.MESSAGECODE_PROP.get(), messageCode);
    return this;
  }
  
  public MessageBuilder withAckCode(String ackCode){
    set( MessageCoreExt.ACKCODE_PROP.get(), ackCode);
    return this;
  }

  public MessageBuilder withOptionalInt(Integer optionalInt) {
    set( MessageCoreExt.OPTIONALINT_PROP.get() , optionalInt);
    return this;
  }

   public MessageBuilder withOptionalMoney(BigDecimal optionalMoney) {
    set( MessageCoreExt.OPTIONALMONEY_PROP.get() , optionalMoney);
    return this;
  }
  public MessageBuilder withOptionalString(String optionalString) {
    set( MessageCoreExt.OPTIONALSTRING_PROP.get() , optionalString);
    return this;
  }

  /**
   * Links the message to an existing ABContact entity; no builder overload is offered here.
   */
  public MessageBuilder withABContact(ABContact abContact) {
    set( MessageCoreExt.ABCONTACT_PROP.get() , abContact);
    return this;
  }
}
