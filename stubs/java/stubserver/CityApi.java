package stubserver;

/** The stub server's endpoints for cities, districts, landmarks, weather and counts per category. */
final class CityApi {
    private CityApi() {
    }

    static void register() {
    }
}
