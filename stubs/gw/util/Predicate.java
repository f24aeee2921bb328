// Part of the host stand-in: a test of one value.
package gw.util;

public interface Predicate<T> {
  boolean evaluate(T value);
}
