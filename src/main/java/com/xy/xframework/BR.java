package com.xy.xframework;

/**
 * Variable ids of the data-binding layouts, as the data-binding compiler makes them.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
