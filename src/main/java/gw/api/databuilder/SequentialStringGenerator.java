package gw.api.databuilder;

import gw.pl.persistence.core.Bundle;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Gives the prefix followed by 1, 2, ..., one more each time it is created.
 */
public class SequentialStringGenerator implements ValueGenerator<String> {
  private final String _prefix;
  private final AtomicInteger _count = new AtomicInteger();

  public SequentialStringGenerator(String prefix) {
    _prefix = prefix;
  }

  public String create(Bundle bundle) {
    return _prefix + _count.incrementAndGet();
  }
}
