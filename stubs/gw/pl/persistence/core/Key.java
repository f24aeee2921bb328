// Part of the host stand-in: the key of a bean; ids come from one sequence, so keys with equal ids are equal.
package gw.pl.persistence.core;

import gw.lang.reflect.IType;

public class Key {
  private final IType _type;
  private final long _value;

  public Key(IType type, long value) {
    _type = type;
    _value = value;
  }

  public long getValue() {
    return _value;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Key && ((Key) o)._value == _value;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(_value);
  }

  @Override
  public String toString() {
    return _type + ":" + _value;
  }
}
