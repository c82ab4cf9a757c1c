package stubserver;

/** The stub server's endpoints for place detail, photos and photo upload. */
final class DetailApi {
    private DetailApi() {
    }

    static void register() {
    }
}
