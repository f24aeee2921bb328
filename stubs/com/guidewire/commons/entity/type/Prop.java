// Part of the host stand-in: a property of the entities, named by an X_PROP constant of an entity interface.
package com.guidewire.commons.entity.type;

import gw.entity.IArrayPropertyInfo;
import gw.lang.reflect.IMethodInfo;
import gw.lang.reflect.IPropertyInfo;

public class Prop implements IPropertyInfo, IPropertyInfo.Accessor {
  private final String _name;

  public Prop(String name) {
    _name = name;
  }

  /**
   * A constant stands for its property, so X_PROP.get() gives it.
   */
  public Prop get() {
    return this;
  }

  public String getName() {
    return _name;
  }

  public Accessor getAccessor() {
    return this;
  }

  public Object getValue(Object bean) {
    return Bean.of(bean).get(_name);
  }

  public void setValue(Object bean, Object value) {
    Bean.of(bean).set(_name, value);
  }

  @Override
  public String toString() {
    return _name;
  }

  /**
   * An array property: its add method appends one element, and its value lists them in order.
   */
  public static class Array extends Prop implements IArrayPropertyInfo, IMethodInfo, IMethodInfo.CallHandler {
    public Array(String name) {
      super(name);
    }

    public IMethodInfo getArrayAddMethod() {
      return this;
    }

    public CallHandler getCallHandler() {
      return this;
    }

    public Object handleCall(Object target, Object[] args) {
      Bean.of(target).add(getName(), args[0]);
      return null;
    }
  }
}
