// Part of the host stand-in: what a type holds, its properties and constructors.
package gw.lang.reflect;

public interface ITypeInfo {
  /**
   * Matches the name ignoring case; null when the type has no such property.
   */
  IPropertyInfo getProperty(String name);

  /**
   * The constructor taking these parameter types, or null.
   */
  IConstructorInfo getConstructor(IType[] parameterTypes);
}
