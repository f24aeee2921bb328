// Part of the host stand-in: a constructor of a type.
package gw.lang.reflect;

public interface IConstructorInfo {
  Handler getConstructor();

  interface Handler {
    Object newInstance(Object... args);
  }
}
