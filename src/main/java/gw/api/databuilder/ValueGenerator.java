package gw.api.databuilder;

import gw.pl.persistence.core.Bundle;

/**
 * Makes, or gives, a value in a bundle; builders are value generators, so a builder can stand as
 * the value of another builder's property.
 */
public interface ValueGenerator<T> {
  T create(Bundle bundle);
}
