// Part of the host stand-in: a list of keys.
package com.guidewire.pl.system.entity;

import gw.lang.reflect.IType;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.core.entity.KeyableBean;

import java.util.ArrayList;
import java.util.Collection;

public class KeyList extends ArrayList<Key> {
  /**
   * The beans' keys, each typed with the type given.
   */
  public static KeyList fromBeanCollection(Collection<? extends KeyableBean> beans, IType type) {
    KeyList keys = new KeyList();
    for (KeyableBean bean : beans) {
      keys.add(new Key(type, bean.getID().getValue()));
    }
    return keys;
  }
}
