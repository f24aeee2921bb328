// Part of the host stand-in: a block that may throw a checked exception.
package gw.pl.util;

public interface GWRunnable {
  void run() throws Exception;
}
