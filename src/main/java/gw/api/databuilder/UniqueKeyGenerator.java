package gw.api.databuilder;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The one generator shared by all builders; its values never repeat within a run.
 */
public class UniqueKeyGenerator {
  private static final UniqueKeyGenerator INSTANCE = new UniqueKeyGenerator();

  private final AtomicInteger _next = new AtomicInteger();

  public static UniqueKeyGenerator get() {
    return INSTANCE;
  }

  public int nextInteger() {
    return _next.incrementAndGet();
  }

  /**
   * The next integer as text.
   */
  public String nextKey() {
    return Integer.toString(nextInteger());
  }
}
