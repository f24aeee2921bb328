// Part of the host stand-in: one property of a type, read and written through its accessor.
package gw.lang.reflect;

public interface IPropertyInfo {
  String getName();

  Accessor getAccessor();

  interface Accessor {
    Object getValue(Object bean);

    void setValue(Object bean, Object value);
  }
}
