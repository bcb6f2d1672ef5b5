/*
 * Runs Volley requests over HttpURLConnection. createRequestConnection merges headers, applies the
 * optional URL rewriter, opens an instrumented connection, and writes the method and body.
 * executeRequest then reads the status, and parseResponse wraps the headers and body stream in an
 * HttpResponse. On a 401 whose classification asks for a token refresh, the stack either
 * broadcasts an intent or refreshes directly, chosen by a build flag, and still returns the
 * response to Volley. Requests use whatever context setContext last stored, which is null before
 * the first call; setContext also loads the SSL context for HTTPS.
 */
package com.vallelia.jio.jiosdk.http;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.vallelia.jio.jiosdk.BuildConfig;
import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.util.HttpUtil;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.HttpStatus;
import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.message.BasicStatusLine;
import org.apache.http.protocol.HTTP;

import com.android.volley.Header;
import com.android.volley.Request;

public class JioHurlStack extends BaseHttpStack {

    /**
     * An interface for transforming URLs before use.
     */
    public interface UrlRewriter {
        /**
         * Returns a URL to use instead of the provided one, or null to indicate
         * this URL should not be used at all.
         */
        String rewriteUrl(String originalUrl);
    }

    /**
     * Null means request URLs are used unchanged.
     */
    private final UrlRewriter urlRewriter;

    private Context context;
    /**
     * Null until setContext loads it, or when loading fails. HTTPS then uses the default socket
     * factory.
     */
    private SSLContext sslContext;

    public JioHurlStack() {
        this(null);
    }

    /**
     * @param urlRewriter Rewriter to use for request URLs
     */
    public JioHurlStack(UrlRewriter urlRewriter) {
        this(urlRewriter, null);
    }

    /**
     * @param urlRewriter       Rewriter to use for request URLs
     * @param sslSocketFactory not used; HTTPS uses the context set in {@link #setContext(Context)}
     */
    public JioHurlStack(UrlRewriter urlRewriter, SSLSocketFactory sslSocketFactory) {
        this.urlRewriter = urlRewriter;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request,
                              Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        HttpURLConnection connection = createRequestConnection(request, additionalHeaders);

        // This call sends the request if it has not gone yet and waits for the status line. Only
        // 401 is classified here, and no REFRESH_TOKEN preference is checked.
        int responseCode = connection.getResponseCode();
        if (responseCode ==  HttpStatus.SC_UNAUTHORIZED) {
            JioConstant.UnauthorizedAction statusCode = JioUtils
                    .checkUnauthorizedAction(context, connection);
            if ((statusCode == JioConstant.UnauthorizedAction.RefreshTokenEnum ||
                    statusCode == JioConstant.UnauthorizedAction.SwitchUrlEnum)) {
                if (BuildConfig.IS_LORLANIA_SDK_BUILD) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("lorlania_refresh_token_expired"));
                } else {
                    JioDriveAPI.refreshToken(context);
                }
            }
        }

        // Handled and unhandled statuses alike go to parseResponse, so Volley still sees the
        // original 401 and this request is not repeated after a refresh.
        return parseResponse(request, connection);
    }

    public void setContext(Context context) {
        this.context = context;
        try {
            // This runs on every setContext call. If loading throws, the previously loaded SSL
            // context is kept.
            sslContext = JioUtils.initCertificate(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public HttpURLConnection createRequestConnection(Request request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // Header precedence: request headers first, additionalHeaders overwrite them, and the
        // default headers overwrite both. For example, a request's own X-Api-Key is replaced by
        // the default value.
        String url = request.getUrl();
        HashMap<String, String> map = new HashMap<String, String>();
        map.putAll(request.getHeaders());
        map.putAll(additionalHeaders);
        Map<String, String> defaultHeaderForRequest = HttpUtil.getDefaultHeader(context);
        for (Map.Entry<String, String> entry : defaultHeaderForRequest.entrySet()) {
            map.remove(entry.getKey());
        }
        map.putAll(defaultHeaderForRequest);
        // The match is a substring test on the URL before rewriting. Any excluded fragment drops
        // X-Api-Key, even one set by the request itself.
        for (String  excludedUrl : JioConstant.URL_API_KEY_EXCLUSIONS) {
            if (url.contains(excludedUrl)) {
                map.remove("X-Api-Key");
            }
        }

        if (urlRewriter != null) {
            String rewritten = urlRewriter.rewriteUrl(url);
            // A null rewrite aborts with IOException before any connection is opened.
            if (rewritten == null) {
                throw new IOException("URL blocked by rewriter: " + url);
            }
            url = rewritten;
        }
        URL parsedUrl = new URL(url);
        HttpURLConnection connection = createConnection(parsedUrl, request);
        // Headers must be added before applyRequestMethod. Once it opens the output stream for a
        // body, HttpURLConnection no longer accepts new request properties.
        for (String headerName : map.keySet()) {
            connection.addRequestProperty(headerName, map.get(headerName));
        }
        applyRequestMethod(connection, request);
        return connection;
    }

    public HttpResponse parseResponse(Request request,
                              HttpURLConnection connection) throws IOException, AuthFailureError {
        // Initialize HttpResponse with data from the HttpURLConnection.
        ProtocolVersion protocolVersion = getProtocolVersion();
        StatusLine responseStatus = new BasicStatusLine(protocolVersion, connection.getResponseCode(), connection.getResponseMessage());
        int status = connection.getResponseCode();
        // HEAD requests and 1xx, 204 and 304 replies get an HttpResponse with no content. For
        // example, a GET answered with 204 returns headers only.
        if (!hasResponseBody(request.getMethod(), status)) {
            return new HttpResponse(status,
                    convertHeaders(connection.getHeaderFields()));
        }
        return new HttpResponse(status,
                convertHeaders(connection.getHeaderFields()),
                connection.getContentLength(),
                getResponseStream(connection));
    }

    /**
     * getInputStream throws for error statuses, so their body comes from the error stream. That
     * stream can be null when the server sent no body.
     */
    private static InputStream getResponseStream(HttpURLConnection connection) {
        try {
            return connection.getInputStream();
        } catch (IOException ioe) {
            return connection.getErrorStream();
        }

    }

    /**
     * Converts the connection's header map to a list of headers, skipping the status line entry.
     */
    public static List<Header> convertHeaders(Map<String, List<String>> headers) {
        // Each value of a multi-valued header becomes its own Header, so the list can grow past
        // this initial capacity.
        List<Header> formatHeaders = new ArrayList<>(headers.size());
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (entry.getKey() == null) continue;
            for (String value : entry.getValue()) {
                formatHeaders.add(new Header(entry.getKey(), value));
            }
        }
        return formatHeaders;
    }

    @NonNull
    public ProtocolVersion getProtocolVersion() {
        // The protocol is always reported as HTTP/2.0, whatever the connection actually used.
        return new ProtocolVersion("HTTP", 2, 0);
    }

    /**
     * Opens an instrumented {@link HttpURLConnection} for the given URL.
     */
    public HttpURLConnection openConnection(URL url) throws IOException {
        return (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
    }

    /**
     * Create an {@link HttpURLConnection} for the specified {@code url}.
     */
    private HttpURLConnection createConnection(URL url, Request request) throws IOException {
        HttpURLConnection connection = openConnection(url);

        // The same timeout serves for connecting and for each read. The read limit applies per
        // read, not to the whole response.
        int timeoutMs = request.getTimeoutMs();
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        connection.setUseCaches(false);
        connection.setDoInput(true);

        // Use the SSL context loaded in setContext, if any, for HTTPS
        if (sslContext != null && "https".equals(url.getProtocol())) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(sslContext.getSocketFactory());
        }


        return connection;
    }

    @SuppressWarnings("deprecation")
    public static void applyRequestMethod(HttpURLConnection connection, Request request)
            throws IOException, AuthFailureError {
        // The cases are Volley's Request.Method codes: -1 deprecated GET-or-POST, 0 GET, 1 POST, 2
        // PUT, 3 DELETE, 4 HEAD, 5 OPTIONS, 6 TRACE, 7 PATCH.
        switch (request.getMethod()) {
            case -1:
                // Deprecated GET-or-POST: sent as POST only when there is a body.
                byte[] postBody = request.getPostBody();
                if (postBody != null) {
                    // Prepare output. There is no need to set Content-Length explicitly,
                    // since this is handled by HttpURLConnection using the size of the prepared
                    // output stream.
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    connection.addRequestProperty(HTTP.CONTENT_TYPE,
                            request.getPostBodyContentType());
                    DataOutputStream out = new DataOutputStream(connection.getOutputStream());
                    out.write(postBody);
                    out.close();
                }
                break;
            case 0:
                // Not necessary to set the request method because connection defaults to GET but
                // being explicit here.
                connection.setRequestMethod("GET");
                break;
            case 3:
                connection.setRequestMethod("DELETE");
                break;
            case 1:
                connection.setRequestMethod("POST");
                // A null body leaves the method set but writes nothing, and sends no Content-Type.
                writeBody(connection, request);
                break;
            case 2:
                connection.setRequestMethod("PUT");
                writeBody(connection, request);
                break;
            case 4:
                connection.setRequestMethod("HEAD");
                break;
            case 5:
                connection.setRequestMethod("OPTIONS");
                break;
            case 6:
                connection.setRequestMethod("TRACE");
                break;
            case 7:
                connection.setRequestMethod("PATCH");
                writeBody(connection, request);
                break;
            default:
                // Any code outside Volley's method constants is rejected before anything is sent.
                throw new IllegalStateException("Unknown method type.");
        }
    }


    private static boolean hasResponseBody(int requestMethod, int responseCode) {
        // 4 is Volley's HEAD code; a HEAD reply never has a body.
        return requestMethod != 4
                && !(HttpStatus.SC_CONTINUE <= responseCode && responseCode < HttpStatus.SC_OK)
                && responseCode != HttpStatus.SC_NO_CONTENT
                && responseCode != HttpStatus.SC_NOT_MODIFIED;
    }

    /**
     * Initializes an {@link OutputStream} to write a request body through, if there is one.
     */
    private static void writeBody(HttpURLConnection connection, Request request)
            throws IOException, AuthFailureError {
        byte[] body = request.getBody();
        if (body != null) {
            // Output must be enabled before getOutputStream, which also commits the request
            // headers.
            connection.setDoOutput(true);
            connection.addRequestProperty(HTTP.CONTENT_TYPE, request.getBodyContentType());
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            out.write(body);
            out.close();
        }
    }
}
