/*
 * Sends one request to a host-and-path address, over plain HTTP or over TLS, and returns the
 * response body decoded as text, or null when anything throws. For a POST whose type is not "REC",
 * the body is first transformed according to the encoding mode read from ConfigStore and then
 * gzip-compressed. The final bytes are also turned into an Authorization header through
 * CryptoUtil. Both senders are static synchronized, so they share the class lock and only one
 * request from this class runs at a time. gzipCompress and readStream are shared helpers for the
 * request and response bodies.
 */
package com.a.a.cache;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.Base64;

import com.talmetec.agent.config.ConfigStore;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

@NBSInstrumented
public final class RequestSender {
    /**
     * Sets the process-wide http.keepAlive property to false only on API levels below FROYO; on
     * later levels it changes nothing. Any exception is only printed.
     */
    private static void configureKeepAlive() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO)
                System.setProperty("http.keepAlive", "false");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    private static byte[] gzipCompress(byte[] data) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        GZIPOutputStream gZIPOutputStream = null;
        try {
            gZIPOutputStream = new GZIPOutputStream(new BufferedOutputStream(byteArrayOutputStream));
            gZIPOutputStream.write(data);
            // finish writes the gzip trailer, and flush pushes the buffered bytes down into the
            // byte array.
            gZIPOutputStream.finish();
            gZIPOutputStream.flush();
        } catch (Exception e) {
            // compression failures yield no data
            return null;
        } finally {
            if (gZIPOutputStream != null) {
                try {
                    gZIPOutputStream.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }
        // Read after the gzip stream is closed; closing a ByteArrayOutputStream keeps its bytes
        // readable.
        byte[] compressed = byteArrayOutputStream.toByteArray();
        try {
            byteArrayOutputStream.close();
        } catch (IOException e) {
            // ignored
        }
        return compressed;
    }

    /**
     * Reads the stream to its end in 1024-byte chunks, closes it, and decodes the bytes with the
     * platform default charset. A null stream, as from getErrorStream when there is no error body,
     * gives null, and so does a read failure.
     */
    private static String readStream(InputStream inputStream) {
        if (inputStream != null) {
            ByteArrayOutputStream byteArrayOutputStream = null;
            try {
                byteArrayOutputStream = new ByteArrayOutputStream(4096);
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                inputStream.close();
                return new String(byteArrayOutputStream.toByteArray());
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (byteArrayOutputStream != null) {
                    try {
                        byteArrayOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    public static synchronized String sendHttp(String address, byte[] body, String method, String requestType) {
        InputStream inputStream = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) NBSInstrumentation.openConnection(new URL("http://"
                    + address).openConnection());
            connection.setDoInput(true);
            connection.setDoOutput("POST".equals(method));
            connection.setConnectTimeout(5000);
            configureKeepAlive();
            String result;
            if ("POST".equals(method)) {
                connection.setRequestMethod("POST");
                // A "REC" POST skips encoding and compression, so its body goes out as given with
                // no Content-Encoding header.
                if (!"REC".equals(requestType)) {
                    // the configured mode decides how the body is encoded before compression
                    switch (ConfigStore.getInstance().getEncMode()) {
                        // Mode 1 replaces the body with CipherUtil's output for the fixed key
                        // string. Mode 2 replaces it with its Base64 form, where NO_WRAP means no
                        // line breaks. Modes 3 and 4 only mark the header and keep the bytes. Any
                        // other mode drops the body.
                        case 1:
                            body = CipherUtil.desEncrypt(body, "YOUR_KEY");
                            connection.setRequestProperty("mEnc", "1");
                            break;
                        case 2:
                            body = Base64.encode(body, Base64.NO_WRAP);
                            connection.setRequestProperty("mEnc", "2");
                            break;
                        case 3:
                            connection.setRequestProperty("mEnc", "3");
                            break;
                        case 4:
                            connection.setRequestProperty("mEnc", "4");
                            break;
                        default:
                            body = null;
                            break;
                    }
                    // Compression runs on whatever the switch left, so the header always claims
                    // gzip on this path; a null body stays null.
                    body = gzipCompress(body);
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    if (ConfigStore.getInstance().getDebug()) {
                        connection.setRequestProperty("mDebug", "1");
                    }
                }
                String authorization;
                // The header is computed from the body after encoding and compression, so it
                // covers exactly the bytes written below. A null body sends no Authorization
                // header.
                if (body != null) {
                    authorization = CryptoUtil.encryptToString(body, "REPLACE_WITH_32_BYTE_SECRET_KEY_".getBytes(),
                            "REPLACE_WITH_32_BYTE_SECRET_IV__".getBytes());
                } else {
                    authorization = null;
                }
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept", "application/json");
                if (authorization != null) {
                    connection.setRequestProperty("Authorization", authorization);
                }
                // All request properties must be set before connect, because HttpURLConnection
                // rejects them afterwards.
                connection.connect();
                try {
                    connection.getOutputStream().write(body);
                    connection.getOutputStream().flush();
                    connection.getOutputStream().close();
                    // Any non-200 status reads the error stream, so a server's error body is
                    // returned as the result just like a success body.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        inputStream = connection.getInputStream();
                    } else {
                        inputStream = connection.getErrorStream();
                    }
                    result = readStream(inputStream);
                } finally {
                    // disconnect runs even when writing or reading throws; the exception then
                    // reaches the outer catch and null is returned.
                    connection.disconnect();
                }
            } else {
                connection.setRequestMethod("GET");
                try {
                    // For GET, getInputStream throws on an error status such as 404. The outer
                    // catch then returns null instead of the error body, unlike the POST branch.
                    inputStream = connection.getInputStream();
                    result = readStream(inputStream);
                } finally {
                    connection.disconnect();
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closes the response stream if readStream did not get to close it, for example after
            // a read failure.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static synchronized String sendHttps(String address, byte[] body, String method, String requestType) {
        InputStream inputStream = null;
        try {
            // The key managers come from a default-type KeyStore with a null password. Passing
            // null trust managers and null randomness to SSLContext.init makes it use the platform
            // defaults for verifying the server.
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(keyStore, null);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagerFactory.getKeyManagers(), null, null);
            HttpsURLConnection connection = (HttpsURLConnection) NBSInstrumentation.openConnection(new URL("https://"
                    + address).openConnection());
            connection.setDoInput(true);
            connection.setDoOutput("POST".equals(method));
            connection.setConnectTimeout(5000);
            configureKeepAlive();
            // The socket factory must be set before connect for the TLS context above to be used.
            connection.setSSLSocketFactory(sslContext.getSocketFactory());
            String result;
            if ("POST".equals(method)) {
                connection.setRequestMethod("POST");
                // As in sendHttp, "REC" posts bypass the mode switch and gzip.
                if (!"REC".equals(requestType)) {
                    // the configured mode decides how the body is encoded before compression
                    switch (ConfigStore.getInstance().getEncMode()) {
                        // Mode handling is the same as in sendHttp: modes 1 and 2 transform the
                        // bytes, modes 3 and 4 only set mEnc, and any other mode clears the body.
                        case 1:
                            body = CipherUtil.desEncrypt(body, "YOUR_KEY");
                            connection.setRequestProperty("mEnc", "1");
                            break;
                        case 2:
                            body = Base64.encode(body, Base64.NO_WRAP);
                            connection.setRequestProperty("mEnc", "2");
                            break;
                        case 3:
                            connection.setRequestProperty("mEnc", "3");
                            break;
                        case 4:
                            connection.setRequestProperty("mEnc", "4");
                            break;
                        default:
                            body = null;
                            break;
                    }
                    body = gzipCompress(body);
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    if (ConfigStore.getInstance().getDebug()) {
                        connection.setRequestProperty("mDebug", "1");
                    }
                }
                String authorization;
                // Computed over the final compressed bytes, as in sendHttp.
                if (body != null) {
                    authorization = CryptoUtil.encryptToString(body, "REPLACE_WITH_32_BYTE_SECRET_KEY_".getBytes(),
                            "REPLACE_WITH_32_BYTE_SECRET_IV__".getBytes());
                } else {
                    authorization = null;
                }
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept", "application/json");
                if (authorization != null) {
                    connection.setRequestProperty("Authorization", authorization);
                }
                connection.connect();
                try {
                    connection.getOutputStream().write(body);
                    connection.getOutputStream().flush();
                    connection.getOutputStream().close();
                    // Non-200 responses still return the error body as text.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        inputStream = connection.getInputStream();
                    } else {
                        inputStream = connection.getErrorStream();
                    }
                    result = readStream(inputStream);
                } finally {
                    connection.disconnect();
                }
            } else {
                connection.setRequestMethod("GET");
                try {
                    // An error status makes this throw, so a failed GET returns null.
                    inputStream = connection.getInputStream();
                    result = readStream(inputStream);
                } finally {
                    connection.disconnect();
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closes the response stream when readStream did not, such as after a read failure.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
