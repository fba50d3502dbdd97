/*
 * Stand-in for the app's backend server, for tests and local runs: an error answer. The SDK reads
 * errors only from the headers incentivio-code, incentivio-message and trace-id (never the body).
 */
package stub.backend;

final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int status;
    final String code;

    ApiError(int status, String code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }

    static ApiError badRequest(String code, String message) {
        return new ApiError(400, code, message);
    }

    static ApiError notFound(String code, String message) {
        return new ApiError(404, code, message);
    }

    static ApiError forbidden(String message) {
        return new ApiError(403, "access_denied", message);
    }

    /** 401 for a missing bearer token; the app treats the message "unauthorized" as "sign in again". */
    static ApiError unauthorized() {
        return new ApiError(401, "unauthorized", "unauthorized");
    }

    /** 401 for an unknown, revoked or expired bearer token. */
    static ApiError invalidToken() {
        return new ApiError(401, "invalid_token", "invalid_token");
    }
}
