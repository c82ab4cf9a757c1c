package stubserver;

/** The stub server's endpoints for the member centre, registration, customer-service and web-app pages. */
final class MemberApi {
    private MemberApi() {
    }

    static void register() {
    }
}
