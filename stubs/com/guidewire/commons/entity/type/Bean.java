// Part of the host stand-in: the one bean class behind every entity, a proxy over a map of its values.
package com.guidewire.commons.entity.type;

import com.guidewire.pl.system.bundle.EntityBundleImpl;
import com.guidewire.pl.system.entity.EntitySource;

import gw.pl.persistence.core.Key;
import gw.pl.persistence.core.entity.KeyableBean;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A getter or setter reads or writes the property of its name; names are kept in upper case, so
 * they match ignoring case. A committed reference is held as its key and resolved on each read:
 * in the bean's bundle first, then through the bean's entity source.
 */
public class Bean implements InvocationHandler {
  private final EntityType _type;
  private final Key _id;
  private final EntityBundleImpl _bundle;
  private final EntitySource _source;
  private Map<String, Object> _values;

  private Bean(EntityType type, Key id, Map<String, Object> values, EntityBundleImpl bundle, EntitySource source) {
    _type = type;
    _id = id;
    _values = values;
    _bundle = bundle;
    _source = source;
  }

  /**
   * A bean of that type over a copy of the values; the bundle is null for a bean loaded outside one.
   */
  public static KeyableBean newBean(EntityType type, Key id, Map<String, Object> values, EntityBundleImpl bundle, EntitySource source) {
    Class<?> beanInterface = type.getBeanInterface();
    return (KeyableBean) Proxy.newProxyInstance(beanInterface.getClassLoader(), new Class<?>[]{beanInterface},
        new Bean(type, id, copy(values), bundle, source));
  }

  public static Bean of(Object bean) {
    return (Bean) Proxy.getInvocationHandler(bean);
  }

  public Object invoke(Object proxy, Method method, Object[] args) {
    String name = method.getName();
    switch (name) {
      case "equals":
        return proxy == args[0];
      case "hashCode":
        return System.identityHashCode(proxy);
      case "toString":
        return _type + "(" + _id.getValue() + ")";
      case "getIntrinsicType":
        return _type;
      default:
        break;
    }
    if (name.startsWith("set")) {
      set(name.substring(3), args[0]);
      return null;
    }
    Object value = get(name.substring(3));
    Class<?> returnType = method.getReturnType();
    // A primitive getter gives Java's default for an unset value.
    return value == null && returnType.isPrimitive() ? Array.get(Array.newInstance(returnType, 1), 0) : value;
  }

  public Object get(String name) {
    return name.equalsIgnoreCase(KeyableBean.ID_PROP.getName()) ? _id : resolve(_values.get(name.toUpperCase()));
  }

  public void set(String name, Object value) {
    _values.put(name.toUpperCase(), value);
  }

  @SuppressWarnings("unchecked")
  public void add(String name, Object element) {
    ((List<Object>) _values.computeIfAbsent(name.toUpperCase(), n -> new ArrayList<>())).add(element);
  }

  /**
   * The values as a commit writes them.
   */
  public Map<String, Object> snapshot() {
    return copy(_values);
  }

  /**
   * Takes back committed values, dropping every change made since.
   */
  public void reset(Map<String, Object> committed) {
    _values = copy(committed);
  }

  /**
   * Copies values with each bean replaced by its key, arrays included.
   */
  private static Map<String, Object> copy(Map<String, Object> values) {
    Map<String, Object> copy = new HashMap<>();
    values.forEach((name, value) -> copy.put(name, value instanceof List<?> list ? new ArrayList<>(list.stream().map(Bean::keyOf).toList()) : keyOf(value)));
    return copy;
  }

  private static Object keyOf(Object value) {
    return value instanceof KeyableBean bean ? bean.getID() : value;
  }

  private Object resolve(Object value) {
    if (value instanceof List<?> list) {
      return list.stream().map(this::resolve).toList();
    }
    if (!(value instanceof Key key)) {
      return value;
    }
    KeyableBean held = _bundle == null ? null : _bundle.bean(key);
    return held != null ? held : _source.loadBean(key);
  }
}
