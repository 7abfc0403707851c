/*
 * Declares three int constants named by single letters, and the private constructor stops anyone
 * from creating an instance.
 */
package com.prileno.daygo.onbo;

public final class R$id {
  public static final int a = 0x7f080215;

  public static final int b = 0x7f080272;

  public static final int c = 0x7f08029e;

  private R$id() {
  }
}
