package com.norbevia.app;

/**
 * Ids of the bindable properties; the values match InnerBrLookup in DataBinderMapperImpl.
 */
public class BR {
  /**
   * Id 0 stands for all properties, so notifying it refreshes every binding.
   */
  public static final int _all = 0;

  public static final int buttonsCollapsed = 1;
}
