// Part of the host stand-in: a type of the host's type system.
package gw.lang.reflect;

public interface IType {
  ITypeInfo getTypeInfo();
}
