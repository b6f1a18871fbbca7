package app.http;

/**
 * The answer to an HttpRequest: the status code and the body read as text (null without a body).
 */
public final class HttpResponse {
    public final int code;
    public final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
