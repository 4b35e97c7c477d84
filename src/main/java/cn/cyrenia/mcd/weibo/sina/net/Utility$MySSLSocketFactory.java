/*
 * TLS socket factory for the Apache HTTP client that builds its sockets from its own SSLContext,
 * set up with the platform's default trust managers. Construction passes the given truststore to
 * the parent and then starts sslContext, which must happen before any createSocket call. The
 * layered createSocket handshakes and checks the host name before it returns the socket, and it
 * closes the socket if either step fails. The no-argument createSocket returns an unconnected
 * socket made from the same context.
 */
package cn.cyrenia.mcd.weibo.sina.net;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class Utility$MySSLSocketFactory extends
        SSLSocketFactory {
    /**
     * Field initializers run just after super(truststore), so the context already exists when the
     * constructor body calls init on it.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");

    public Utility$MySSLSocketFactory(KeyStore truststore)
            throws NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, UnrecoverableKeyException {
        super(truststore);

        TrustManagerFactory tmf = TrustManagerFactory
                .getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trust anchors, so the
        // truststore argument reaches only the parent class, not sslContext.
        tmf.init((KeyStore) null);
        TrustManager[] tms = tmf.getTrustManagers();
        // A null key-manager array means no client certificate is offered, and a null SecureRandom
        // leaves the choice of random source to the provider.
        sslContext.init(null, tms, null);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port,
                               boolean autoClose) throws IOException {
        // Wraps an already-connected socket in TLS; autoClose controls whether closing the TLS
        // socket closes it. The handshake runs here, and the peer's certificate must name the
        // host, as in the parent factory.
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port,
                autoClose);
        try {
            sslSocket.startHandshake();
            getHostnameVerifier().verify(host, sslSocket);
        } catch (IOException e) {
            // Closing here keeps a half-open TLS socket from staying alive after a failed
            // handshake or host check; the same exception is then thrown again to the caller.
            sslSocket.close();
            throw e;
        }
        return sslSocket;
    }

    @Override
    public Socket createSocket() throws IOException {
        // The socket is created unconnected and gets no handshake or host check here; the caller
        // must connect it.
        return sslContext.getSocketFactory().createSocket();
    }
}
