/*
 * Holds binding variable id constants; only _all, with id 0, exists.
 */
package com.belsatro;

public class BR {
  public static final int _all = 0;
}
