// Part of the host stand-in: loads committed beans by key.
package com.guidewire.pl.system.entity;

import gw.pl.persistence.core.Key;
import gw.pl.persistence.core.entity.KeyableBean;

import java.util.List;
import java.util.Objects;

public interface EntitySource {
  /**
   * Null when no bean of that key is committed.
   */
  KeyableBean loadBean(Key key);

  /**
   * Missing keys are skipped.
   */
  default List<KeyableBean> loadBeans(KeyList keys) {
    return keys.stream().map(this::loadBean).filter(Objects::nonNull).toList();
  }
}
