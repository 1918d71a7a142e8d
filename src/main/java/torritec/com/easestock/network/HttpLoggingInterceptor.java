/*
 * Logs each OkHttp exchange at a chosen Level: the request line, its headers and body, then the
 * response status with timing, headers and body. intercept reads the volatile level once per call,
 * logs the request, proceeds down the chain, then logs the response before returning that same
 * response. Request bodies are omitted when content-encoded or multipart. Response bodies are
 * omitted when encoded, octet-stream or not JSON, and are read from a cloned buffer. All output
 * goes through the nested Logger interface, fixed to its default.
 */
package torritec.com.easestock.network;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

/**
 * An OkHttp interceptor which logs request and response information.
 */
public final class HttpLoggingInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private volatile Level level = Level.NONE;
    /**
     * Fixed to Logger.DEFAULT; no constructor or setter replaces it.
     */
    private final Logger logger = Logger.DEFAULT;

    /**
     * Construct a new {@code HttpLoggingInterceptor} with {@link Level#BODY} {@link Level}.
     */
    public HttpLoggingInterceptor() {
        this(Level.BODY);
    }

    /**
     * Construct a new {@code HttpLoggingInterceptor} with the specified {@code level}.
     */
    public HttpLoggingInterceptor(Level level) {
        this.level = level;
    }

    /**
     * Change the level at which this interceptor logs.
     */
    public HttpLoggingInterceptor setLevel(Level level) {
        if (level == null)
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        this.level = level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Copied once so a setLevel during this call cannot mix levels between the request and
        // response logs.
        Level level = this.level;

        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }

        // Levels nest: BODY also logs headers, HEADERS logs headers without bodies, and BASIC logs
        // only the start and status lines.
        boolean logBody = level == Level.BODY;
        boolean logHeaders = logBody || level == Level.HEADERS;

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        Connection connection = chain.connection();
        // chain.connection() is null when no connection is at hand, as for an application
        // interceptor, so the line then shows HTTP/1.1.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        String requestStartMessage =
                "--> " + request.method() + ' ' + request.url() + ' ' + protocol;
        // An unknown length (-1) is printed as is, giving "(-1-byte body)".
        if (!logHeaders && hasRequestBody) {
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
        }
        logger.log(requestStartMessage);

        if (logHeaders) {
            // Body-derived content headers are printed from the body because they may not yet be
            // among request.headers() at this point in the chain.
            if (hasRequestBody) {
                // Log the body's content headers explicitly.
                if (requestBody.contentType() != null) {
                    logger.log("Content-Type: " + requestBody.contentType());
                }
                if (requestBody.contentLength() != -1) {
                    logger.log("Content-Length: " + requestBody.contentLength());
                }
            }

            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                // Skip headers from the request body as they are explicitly logged above.
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                    logger.log(name + ": " + headers.value(i));
                }
            }

            if (!logBody || !hasRequestBody) {
                logger.log("--> END " + request.method());
            } else if (isBodyEncoded(request.headers())) {
                logger.log("--> END " + request.method() + " (encoded body omitted)");
            } else if (requestBody.contentType() != null && requestBody.contentType().toString().startsWith("multipart/form-data")) {
                logger.log("--> END " + request.method() + " (binary stream body omitted)");
            } else {
                // Writes the whole request body into memory just for logging; the real send writes
                // it again later.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);

                Charset charset = UTF8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // charset() falls back to UTF-8 when the media type names none, so plain
                    // "application/json" decodes as UTF-8.
                    charset = contentType.charset(UTF8);
                }

                logger.log("");
                logger.log(buffer.readString(charset));

                logger.log("--> END "
                        + request.method()
                        + " ("
                        + requestBody.contentLength()
                        + "-byte body)");
            }
        }

        // Timing covers only the rest of the chain, the network round trip and later interceptors,
        // not the request logging above.
        long startNs = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        // contentLength() is -1 when the length is not declared, which yields "unknown-length".
        long bodySize = responseBody.contentLength();
        String bodySizeIndicator = bodySize != -1L ? bodySize + "-byte" : "unknown-length";
        logger.log("<-- "
                + response.code()
                + ' '
                + response.message()
                + ' '
                + response.request().url()
                + " ("
                + tookMs
                + "ms"
                + (!logHeaders ? ", " + bodySizeIndicator + " body" : "")
                + ')');

        if (logHeaders) {
            Headers headers = response.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                logger.log(headers.name(i) + ": " + headers.value(i));
            }

            // hasBody is false for responses that carry none, such as replies to HEAD or 204 and
            // 304 statuses.
            if (!logBody || !HttpHeaders.hasBody(response)) {
                logger.log("<-- END HTTP");
            } else if (isBodyEncoded(response.headers())) {
                logger.log("<-- END HTTP (encoded body omitted)");
            } else if (responseBody.contentType() != null
                    && responseBody.contentType().toString().equals("application/octet-stream")) {
                logger.log("--> END HTTP" + request.method() + " (binary stream body omitted)");
            } else if (responseBody.contentType() != null
                    && !responseBody.contentType().toString().startsWith("application/json")) {
                logger.log("--> END HTTP" + request.method() + " (non-json body omitted)");
            } else {
                BufferedSource source = responseBody.source();
                // The full body is held in memory, and the source keeps it buffered for whoever
                // reads the response next.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();

                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    // An unknown charset name makes charset() throw; the response is then returned
                    // without its body being printed.
                    try {
                        charset = contentType.charset(UTF8);
                    } catch (UnsupportedCharsetException e) {
                        logger.log("");
                        logger.log("Couldn't decode the response body; charset is likely malformed.");
                        logger.log("<-- END HTTP");
                        return response;
                    }
                }

                // A declared length of zero skips the text, while an unknown length (-1) still
                // prints whatever was buffered.
                if (bodySize != 0) {
                    logger.log("");
                    // Reading a clone leaves the buffered bytes unread for the real consumer of
                    // the body.
                    logger.log(buffer.clone().readString(charset));
                }

                logger.log("<-- END HTTP (" + buffer.size() + "-byte body)");
            }
        }

        return response;
    }

    /**
     * Any Content-Encoding other than identity counts: "gzip" returns true, while a missing header
     * returns false.
     */
    private boolean isBodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * The logging levels for {@link HttpLoggingInterceptor}
     */
    public enum Level {
        /**
         * No logs.
         */
        NONE,

        /**
         * Logs request and response lines.
         * <p>
         * Example:
         * <pre>{@code
         * --> POST /greeting http/1.1 (3-byte body)
         *
         * <-- 200 OK (22ms, 6-byte body)
         * }</pre>
         */
        BASIC,

        /**
         * Logs request and response lines and their respective headers.
         * <p>
         * Example:
         * <pre>{@code
         * --> POST /greeting http/1.1
         * Host: example.com
         * Content-Type: plain/text
         * Content-Length: 3
         * --> END POST
         *
         * <-- 200 OK (22ms)
         * Content-Type: plain/text
         * Content-Length: 6
         * <-- END HTTP
         * }</pre>
         */
        HEADERS,

        /**
         * Logs request and response lines and their respective headers and bodies (if present).
         */
        BODY
    }

    public interface Logger {
        /**
         * Called once per logical message; a body arrives as one multi-line string, which
         * NetworkLogger splits.
         */
        void log(String message);

        /**
         * The default {@link HttpLoggingInterceptor.Logger}, which writes through {@link NetworkLogger}.
         */
        Logger DEFAULT = new NetworkLogger();
    }
}
