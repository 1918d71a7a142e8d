/*
 * Declares two permission name strings, each containing the app package name, in a nested
 * permission class.
 */
package torritec.com.easestock;

public final class Manifest {
  public static final class permission {
    public static final String mipushReceivePermission="torritec.com.easestock.permission.MIPUSH_RECEIVE";
    public static final String getuiServicePermission="getui.permission.GetuiService.torritec.com.easestock";
  }
}
