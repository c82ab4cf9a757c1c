package stubserver;

/** The stub server's endpoints for the place list and map (Ajax_Json_Guide.aspx). */
final class PlaceApi {
    private PlaceApi() {
    }

    static void register() {
    }
}
