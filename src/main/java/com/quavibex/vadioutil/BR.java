package com.quavibex.vadioutil;

/** Ids of the bindable properties: 0 stands for all of them; every layout's variable uses 1. */
public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
