package dalrotor.takepicture.tomoney.hardill.upload;

/**
 * Upload progress: UploadService hears through UploadListener how far an upload has come.
 */
public class CountingInputStreamEntity {

	public interface UploadListener {
		/**
		 * Called with how much of the upload is done, as a percent.
		 */
		void onChange(int percent);
	}
}
