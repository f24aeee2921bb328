package gw.api.databuilder;

import gw.lang.reflect.IType;
import gw.pl.messaging.entity.Message;

/**
 * Base of the builders of the host's Message.
 */
public abstract class MessageBaseBuilder<T extends Message, B extends MessageBaseBuilder<T, B>> extends DataBuilder<T, B> {
  protected MessageBaseBuilder(IType type) {
    super(type);
  }
}
