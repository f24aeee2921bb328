// Part of the host stand-in: holds the block type that runs against a bundle.
package gw.transaction;

import gw.pl.persistence.core.Bundle;

public class Transaction {
  public interface BlockRunnable {
    void run(Bundle bundle) throws Exception;
  }
}
