/*
 * Holds the app's C2D_MESSAGE permission name as a string constant for code to reference.
 */
package tn.com.hitechart.toledo;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="tn.com.hitechart.toledo.permission.C2D_MESSAGE";
  }
}
