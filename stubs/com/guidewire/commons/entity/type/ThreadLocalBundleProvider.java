// Part of the host stand-in: the thread's current bundle.
package com.guidewire.commons.entity.type;

import gw.pl.persistence.core.Bundle;

public class ThreadLocalBundleProvider {
  private static final ThreadLocal<Bundle> BUNDLE = new ThreadLocal<>();

  public static void set(Bundle bundle) {
    BUNDLE.set(bundle);
  }

  public static void clear() {
    BUNDLE.remove();
  }

  public static Bundle get() {
    return BUNDLE.get();
  }
}
