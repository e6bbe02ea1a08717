/*
 * Holds the integer ids for data-binding variable names, numbered 0 through 2.
 */
package com.h3c.genshu;

public class BR {
  public static final int _all = 0;

  public static final int vm = 1;

  public static final int viewModel = 2;
}
