/*
 * Wraps a single public, mutable themeId and prints it through toString().
 */
package torritec.com.easestock.VO;

public class UserThemeIdWrapper {
	
	public long themeId;
	
	public UserThemeIdWrapper() { }
	
	public UserThemeIdWrapper(long themeId) {
		this.themeId = themeId;
	}

	@Override
	public String toString() {
		return "UserThemeIdWrapper{themeId=" + themeId + "}";
	}

}
