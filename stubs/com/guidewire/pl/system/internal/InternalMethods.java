// Part of the host stand-in: reaches members that the host keeps internal.
package com.guidewire.pl.system.internal;

import com.guidewire.pl.system.bundle.EntityBundleImpl;

import gw.pl.messaging.entity.MessageHistory;
import gw.pl.persistence.core.Bundle;

public class InternalMethods {
  public static EntityBundleImpl internal(Bundle bundle) {
    return (EntityBundleImpl) bundle;
  }

  /**
   * The stand-in's message history declares its time setters itself.
   */
  public static MessageHistory internal(MessageHistory messageHistory) {
    return messageHistory;
  }
}
