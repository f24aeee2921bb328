package gw.api.databuilder.populator;

/**
 * One step of a builder's chain, run on the bean being built.
 */
public interface BeanPopulator<T> {
  void execute(T bean);
}
