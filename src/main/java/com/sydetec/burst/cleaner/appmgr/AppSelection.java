/*
 * Keeps a static set of selected package names that every caller shares.
 */
package com.sydetec.burst.cleaner.appmgr;

import java.util.HashSet;
import java.util.Set;

public class AppSelection {

  private static Set<String> selectedPackages = new HashSet<>();

  /**
   * Selecting a name twice changes nothing, because the set holds each name once.
   */
  public static void select(String packageName) {
    AppSelection.selectedPackages.add(packageName);
  }

  public static boolean isSelected(String packageName) {
    return AppSelection.selectedPackages.contains(packageName);
  }

  public static void deselect(String packageName) {
    if (AppSelection.selectedPackages.contains(packageName)) {
      AppSelection.selectedPackages.remove(packageName);
    }
  }

}
