/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package miteno.onocard.classic;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "miteno.onocard.classic.permission.C2D_MESSAGE";
  }
}
