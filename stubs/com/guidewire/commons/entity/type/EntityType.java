// Part of the host stand-in: the type of one entity, made from the interface that its beans implement.
package com.guidewire.commons.entity.type;

import com.guidewire.commons.entity.BundleProvider;
import com.guidewire.pl.system.bundle.EntityBundleImpl;
import com.guidewire.pl.system.dependency.PLDependencies;

import gw.entity.IEntityType;
import gw.lang.reflect.IConstructorInfo;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.ITypeInfo;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.core.Key;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The type is its own type info and its own constructor: new beans are made in a bundle.
 */
public class EntityType implements IEntityType, ITypeInfo, IConstructorInfo, IConstructorInfo.Handler {
  /**
   * One id sequence for every type.
   */
  private static final AtomicLong IDS = new AtomicLong();
  private static final IType[] BUNDLE_PARAMETER = {TypeSystem.get(BundleProvider.class)};

  private final Class<?> _beanInterface;
  private Map<String, IPropertyInfo> _properties;

  /**
   * An application extension (a CoreExt interface) is the same entity as its platform one, so a
   * platform entity's type is made from its extension's interface.
   */
  public EntityType(Class<?> beanInterface) {
    _beanInterface = beanInterface;
  }

  /**
   * A TYPE constant stands for its type, so TYPE.get() gives it.
   */
  public EntityType get() {
    return this;
  }

  public String getName() {
    return _beanInterface.getSimpleName().replace("CoreExt", "");
  }

  public Class<?> getBeanInterface() {
    return _beanInterface;
  }

  public ITypeInfo getTypeInfo() {
    return this;
  }

  public IPropertyInfo getProperty(String name) {
    return properties().get(name.toUpperCase());
  }

  public IConstructorInfo getConstructor(IType[] parameterTypes) {
    return Arrays.equals(parameterTypes, BUNDLE_PARAMETER) ? this : null;
  }

  public Handler getConstructor() {
    return this;
  }

  /**
   * Makes a bean with a new id in the bundle that the one argument provides.
   */
  public Object newInstance(Object... args) {
    EntityBundleImpl bundle = (EntityBundleImpl) ((BundleProvider) args[0]).getBundle();
    return bundle.add(Bean.newBean(this, new Key(this, IDS.incrementAndGet()), new HashMap<>(), bundle,
        PLDependencies.getCommonDependencies().getEntitySource()));
  }

  @Override
  public String toString() {
    return getName();
  }

  /**
   * The Prop constants of the interface, inherited ones included, by upper-case name.
   */
  private synchronized Map<String, IPropertyInfo> properties() {
    if (_properties == null) {
      _properties = new HashMap<>();
      for (Field field : _beanInterface.getFields()) {
        if (Prop.class.isAssignableFrom(field.getType())) {
          try {
            Prop property = (Prop) field.get(null);
            _properties.put(property.getName().toUpperCase(), property);
          } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
          }
        }
      }
    }
    return _properties;
  }
}
