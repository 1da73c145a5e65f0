package com.seldano.tupianbianjichuli;

/**
 * Ids of the binding variables: _all stands for every property, activity is activity_main_tab's.
 */
public class BR {
  public static final int _all = 0;

  public static final int activity = 1;
}
