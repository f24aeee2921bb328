// Part of the host stand-in: gives the type of a Java class.
package gw.lang.reflect;

public class TypeSystem {
  public static IType get(Class<?> javaClass) {
    return new JavaType(javaClass);
  }

  /**
   * A plain Java class as a type; equal for the same class. The stand-in keeps no type info for it.
   */
  private record JavaType(Class<?> javaClass) implements IType {
    public ITypeInfo getTypeInfo() {
      throw new UnsupportedOperationException("No type info for Java class " + javaClass.getName());
    }
  }
}
