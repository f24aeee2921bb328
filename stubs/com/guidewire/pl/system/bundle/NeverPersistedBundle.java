// Part of the host stand-in: a bundle whose commit always fails and writes nothing.
package com.guidewire.pl.system.bundle;

public class NeverPersistedBundle extends EntityBundleImpl {
  @Override
  public void commit() {
    throw new IllegalStateException("A never persisted bundle cannot be committed");
  }
}
