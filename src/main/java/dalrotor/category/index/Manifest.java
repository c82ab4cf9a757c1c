package dalrotor.category.index;

/**
 * This class provides the required permissions to the broadcast receiver.
 */
public final class Manifest {
	
	/**
	 * The receiver is protected by this permission, so its name must match the one declared in the
	 * manifest.
	 */
	public static final class permission {
        public static final String C2D_MESSAGE = "dalrotor.category.index.permission.C2D_MESSAGE";
    }
}
