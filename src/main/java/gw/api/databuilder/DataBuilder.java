package gw.api.databuilder;

import com.guidewire.commons.entity.BundleProvider;
import com.guidewire.pl.system.bundle.EntityBundleImpl;

import gw.api.databuilder.populator.BeanPopulator;
import gw.entity.IArrayPropertyInfo;
import gw.lang.reflect.IMethodInfo;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.core.Bundle;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * Base of every builder: a chain of populators that create(bundle) applies to a new bean of the
 * builder's type. B is the concrete builder type, so chained calls keep their subclass methods.
 */
public abstract class DataBuilder<T, B extends DataBuilder<T, B>> implements ValueGenerator<T> {
  /**
   * The order of the populators that set and addArrayElement add; among equal orders the chain
   * keeps the order given.
   */
  private static final int PROPERTY_ORDER = 0;

  private final IType _type;
  private final List<Populator> _populators = new ArrayList<>();

  protected DataBuilder(IType type) {
    _type = type;
  }

  /**
   * Makes the bean in the bundle and runs the chain on it. A value that is a ValueGenerator is
   * created in the same bundle when its populator runs.
   */
  @SuppressWarnings("unchecked")
  public T create(Bundle bundle) {
    T bean = (T) _type.getTypeInfo().getConstructor(new IType[]{TypeSystem.get(BundleProvider.class)}).getConstructor().newInstance(bundle);
    _populators.stream().sorted(Comparator.comparingInt(Populator::order)).forEach(populator -> populator.action().accept(bean, bundle));
    return bean;
  }

  /**
   * Makes the bean in a new bundle, commits it and returns it.
   */
  public T commit() {
    Bundle bundle = new EntityBundleImpl();
    T bean = create(bundle);
    bundle.commit();
    return bean;
  }

  /**
   * Sets the property, replacing any earlier populator of it.
   */
  protected void set(IPropertyInfo property, Object value) {
    removePopulator(property);
    _populators.add(new Populator(PROPERTY_ORDER, property,
        (bean, bundle) -> property.getAccessor().setValue(bean, valueIn(bundle, value))));
  }

  /**
   * Adds one more element to the array property, through its add method.
   */
  protected void addArrayElement(IPropertyInfo property, Object value) {
    IMethodInfo addMethod = ((IArrayPropertyInfo) property).getArrayAddMethod();
    _populators.add(new Populator(PROPERTY_ORDER, property,
        (bean, bundle) -> addMethod.getCallHandler().handleCall(bean, new Object[]{valueIn(bundle, value)})));
  }

  /**
   * Drops every populator of the property.
   */
  protected void removePopulator(IPropertyInfo property) {
    _populators.removeIf(populator -> property.equals(populator.property()));
  }

  /**
   * Runs the populator at its order, after every populator of a lower order.
   */
  @SuppressWarnings("unchecked")
  protected void addPopulator(int order, BeanPopulator<T> populator) {
    _populators.add(new Populator(order, null, (bean, bundle) -> populator.execute((T) bean)));
  }

  @SuppressWarnings("unchecked")
  protected B self() {
    return (B) this;
  }

  /**
   * A generator that gives the bean itself.
   */
  public static <T> ValueGenerator<T> wrapBean(T bean) {
    return bundle -> bean;
  }

  private static Object valueIn(Bundle bundle, Object value) {
    return value instanceof ValueGenerator ? ((ValueGenerator<?>) value).create(bundle) : value;
  }

  /**
   * One step of the chain; property is null for one added by addPopulator.
   */
  private record Populator(int order, IPropertyInfo property, BiConsumer<Object, Bundle> action) {
  }
}
