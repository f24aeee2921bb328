// Part of the host stand-in: a bundle holding the beans made in it; commit writes them to the store.
package com.guidewire.pl.system.bundle;

import com.guidewire.commons.entity.type.Bean;
import com.guidewire.pl.system.bundle.validation.BundleValidationOption;
import com.guidewire.pl.system.database.DatabaseDependencies;
import com.guidewire.pl.system.transaction.CommitOptions;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.core.entity.KeyableBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.function.Function;

public class EntityBundleImpl implements Bundle {
  /**
   * The commit rules, registered by tests and the example. A pre-update rule may change the bean; a
   * validation rule gives an error text or null, and an error fails the commit with nothing written;
   * a message rule is told of each bean written, standing in for message generation.
   */
  public static final List<Consumer<KeyableBean>> PRE_UPDATE_RULES = new CopyOnWriteArrayList<>();
  public static final List<Function<KeyableBean, String>> VALIDATION_RULES = new CopyOnWriteArrayList<>();
  public static final List<Consumer<KeyableBean>> MESSAGE_RULES = new CopyOnWriteArrayList<>();

  private final Map<Key, KeyableBean> _beans = new LinkedHashMap<>();
  private CommitOptions _commitOptions = new CommitOptions();

  public Bundle getBundle() {
    return this;
  }

  public CommitOptions getCommitOptions() {
    return _commitOptions;
  }

  public void setCommitOptions(CommitOptions commitOptions) {
    _commitOptions = commitOptions;
  }

  public KeyableBean add(KeyableBean bean) {
    _beans.put(bean.getID(), bean);
    return bean;
  }

  /**
   * The bundle's bean of that key, or null.
   */
  public KeyableBean bean(Key key) {
    return _beans.get(key);
  }

  /**
   * Writes each new or changed bean, running the rule lists that the commit options leave on.
   */
  public void commit() {
    synchronized (EntityBundleImpl.class) {
      List<KeyableBean> changed = _beans.values().stream()
          .filter(bean -> !Bean.of(bean).snapshot().equals(DatabaseDependencies.committed(bean.getID()))).toList();
      if (!_commitOptions.ignorePreUpdateRules()) {
        changed.forEach(bean -> PRE_UPDATE_RULES.forEach(rule -> rule.accept(bean)));
      }
      if (_commitOptions.getValidationOption() != BundleValidationOption.DONT_VALIDATE) {
        for (KeyableBean bean : changed) {
          for (Function<KeyableBean, String> rule : VALIDATION_RULES) {
            String error = rule.apply(bean);
            if (error != null) {
              throw new IllegalStateException("Validation of " + bean + " failed: " + error);
            }
          }
        }
      }
      changed.forEach(DatabaseDependencies::write);
      if (!_commitOptions.ignoreMessageGeneration()) {
        changed.forEach(bean -> MESSAGE_RULES.forEach(rule -> rule.accept(bean)));
      }
    }
  }

  /**
   * Each committed bean takes back its last committed values.
   */
  public void refresh() {
    for (KeyableBean bean : _beans.values()) {
      Map<String, Object> committed = DatabaseDependencies.committed(bean.getID());
      if (committed != null) {
        Bean.of(bean).reset(committed);
      }
    }
  }
}
