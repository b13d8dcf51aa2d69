package jp.co.bramefen.ditch.boyfriend;

/**
 * Collects specified Manifest variables into one static class to access
 * from Java source of this project.
 */
public final class Manifest {

	// Permissions
	/**
	 * This class contains permission strings.
	 */
	public static final class permission {

		/** The application's C2D_MESSAGE permission name. */
		public static final String C2D_MESSAGE = "jp.co.bramefen.ditch.boyfriend.permission.C2D_MESSAGE";
	}
}
