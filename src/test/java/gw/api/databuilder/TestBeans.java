package gw.api.databuilder;

import com.guidewire.commons.entity.type.Prop;

import gw.api.testdata.TestDataUtil;
import gw.lang.reflect.ITypeInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.entity.KeyableBean;

import java.util.List;
import java.util.stream.Stream;

/**
 * Builds beans as a test does, and reads their committed values.
 */
public class TestBeans {
  /**
   * Creates the bean in a new bundle, commits it and loads it back from the database.
   */
  @SuppressWarnings("unchecked")
  public static <T> T build(ValueGenerator<T> builder) {
    Bundle bundle = TestDataUtil.createBundle();
    T bean = builder.create(bundle);
    bundle.commit();
    return (T) TestDataUtil.reloadFromDatabase((KeyableBean) bean);
  }

  public static Object value(Object bean, Prop property) {
    return property.get().getAccessor().getValue(bean);
  }

  /**
   * The values of the properties named, separated by spaces, found through the bean's type info.
   */
  public static List<Object> values(Object bean, String propertyNames) {
    ITypeInfo typeInfo = ((KeyableBean) bean).getIntrinsicType().getTypeInfo();
    return Stream.of(propertyNames.split(" ")).map(name -> typeInfo.getProperty(name).getAccessor().getValue(bean)).toList();
  }

  public static List<?> elements(Object bean, Prop property) {
    Object elements = value(bean, property);
    return elements == null ? List.of() : (List<?>) elements;
  }

  public static Object id(Object bean) {
    return ((KeyableBean) bean).getID();
  }

  /**
   * The id of the bean that the property refers to.
   */
  public static Object id(Object bean, Prop property) {
    return id(value(bean, property));
  }

  /**
   * The ids of the array's elements, in order.
   */
  public static List<Object> ids(Object bean, Prop property) {
    return elements(bean, property).stream().map(TestBeans::id).toList();
  }
}
