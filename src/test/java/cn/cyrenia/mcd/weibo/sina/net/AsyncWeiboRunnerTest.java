/*
 * Covers three pieces. AsyncWeiboRunner sends GET and POST requests to a local HttpServer and
 * reports back on another thread. ErrorCodeConstants maps codes to messages.
 * Utility$MySSLSocketFactory wraps sockets with certificate and host-name checks. The listener
 * records a body in got[0] or an error text in got[1] and releases the latch that request waits
 * on, so requests run one at a time. The SSL test creates a self-signed key with the JDK keytool
 * and swaps the JVM trust store through system properties, clearing them afterwards.
 */
package cn.cyrenia.mcd.weibo.sina.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import cn.cyrenia.mcd.weibo.qq.constants.ErrorCodeConstants;

/** The weibo request runner, the QQ error codes, the SSL factory. */
@RunWith(RobolectricTestRunner.class)
public class AsyncWeiboRunnerTest {

	/**
	 * Slot 0 holds the last response and slot 1 the last error text. Neither is reset by request,
	 * so the test clears slot 0 by hand before expecting a failure.
	 */
	private final String[] got = new String[2];
	private CountDownLatch answered;
	private Thread answeredOn;

	private final AsyncWeiboRunner.RequestListener listener = new AsyncWeiboRunner.RequestListener() {
		public void onComplete(String response) {
			got[0] = response;
			answeredOn = Thread.currentThread();
			answered.countDown();
		}

		public void onError(IOException e) {
			got[1] = e.toString();
			answeredOn = Thread.currentThread();
			answered.countDown();
		}
	};

	/** Requests from this thread, which request leaves at once; the listener answers on another. */
	private void request(String url, String method) throws InterruptedException {
		WeiboParameters params = new WeiboParameters();
		params.add("status", "你好 & hi");
		params.add("count", "2");
		// A fresh latch is made for each request, and whichever callback fires counts it down
		// once.
		answered = new CountDownLatch(1);
		new AsyncWeiboRunner(new Weibo()).request(RuntimeEnvironment.getApplication(), url, params, method, listener);
		assertTrue(answered.await(10, TimeUnit.SECONDS));
		assertNotSame(Thread.currentThread(), answeredOn);
	}

	@Test
	public void getAndPostReachTheListenerAndAClosedPortTheErrorCallback() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Echoes the method, the raw query and the body back as the response, so one string shows
		// where the parameters travelled.
		server.createContext("/", x -> {
			InputStream in = x.getRequestBody();
			byte[] body = (x.getRequestMethod() + " " + x.getRequestURI().getRawQuery() + " "
					+ new String(in.readAllBytes(), "UTF-8")).getBytes("UTF-8");
			x.sendResponseHeaders(200, body.length);
			x.getResponseBody().write(body);
			x.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/statuses";
		// UTF-8 percent-encoding of the two parameters, with the space as + and & escaped as %26:
		// the form expected in the GET query and in the POST body.
		String encoded = "status=%E4%BD%A0%E5%A5%BD+%26+hi&count=2";
		try {
			request(url, "GET");
			// GET carries the parameters in the query and sends an empty body, hence the trailing
			// space; POST sends no query, which getRawQuery reports as null.
			assertEquals("GET " + encoded + " ", got[0]);
			request(url, "POST");
			assertEquals("POST null " + encoded, got[0]);
			assertNull(got[1]);
		} finally {
			server.stop(0);
		}
		// Once the server has stopped, connections to its port are refused, so only onError should
		// fire; the earlier success is cleared first so it cannot mask this.
		got[0] = null;
		request(url, "GET");
		assertNull(got[0]);
		assertTrue(got[1], got[1].contains("ConnectException"));
	}

	@Test
	public void errmsgAnswersKnownCodesAndNullOtherwise() {
		assertEquals("鉴权失败", ErrorCodeConstants.getErrmsg("3"));
		assertNull(ErrorCodeConstants.getErrmsg("99"));
	}

	/** Wraps a plain connection to the server for the host name given; the socket, or null when refused. */
	private static SSLSocket wrap(Utility$MySSLSocketFactory factory, SSLServerSocket server, String host)
			throws Exception {
		Thread serve = new Thread(() -> {
			// Accepts one connection, starts the handshake from the server side and waits for a
			// byte. An IOException is expected when the client refuses the certificate.
			try (Socket s = server.accept()) {
				((SSLSocket) s).startHandshake();
				s.getInputStream().read();
			} catch (IOException expected) {
			}
		});
		serve.start();
		Socket plain = new Socket("127.0.0.1", server.getLocalPort());
		try {
			// Layers TLS over the already connected plain socket with autoClose true. A refused
			// handshake therefore closes the plain socket too, which the catch asserts.
			SSLSocket wrapped = (SSLSocket) factory.createSocket(plain, host, server.getLocalPort(), true);
			assertTrue(wrapped.isConnected());
			wrapped.close();
			return wrapped;
		} catch (SSLException refused) {
			assertTrue(plain.isClosed());
			return null;
		} finally {
			serve.join(5000);
		}
	}

	@Test
	public void sslFactoryRefusesASelfSignedServerAndAnotherHostsCertificate() throws Exception {
		// The factory gets an empty key store. Trust then follows the JVM trust store, which the
		// test changes below.
		KeyStore empty = KeyStore.getInstance(KeyStore.getDefaultType());
		empty.load(null, null);
		Utility$MySSLSocketFactory factory = new Utility$MySSLSocketFactory(empty);
		Socket loose = factory.createSocket();
		assertTrue(loose instanceof SSLSocket);
		assertFalse(loose.isConnected());

		File store = File.createTempFile("selfsigned", ".p12");
		try (SSLServerSocket server = selfSignedServer(store)) {
			assertNull("self-signed server trusted", wrap(factory, server, "localhost"));
			// The server's certificate, for localhost, trusted as a CA's would be.
			System.setProperty("javax.net.ssl.trustStore", store.getPath());
			System.setProperty("javax.net.ssl.trustStorePassword", "secret");
			// A new factory is built after the properties are set, so it picks up the changed
			// trust store.
			Utility$MySSLSocketFactory trusting = new Utility$MySSLSocketFactory(empty);
			assertNotNull(wrap(trusting, server, "localhost"));
			assertNull("certificate of localhost taken for another host", wrap(trusting, server, "www.vendor.example"));
		} finally {
			System.clearProperty("javax.net.ssl.trustStore");
			System.clearProperty("javax.net.ssl.trustStorePassword");
			store.delete();
		}
	}

	/**
	 * Creates a fresh PKCS12 store holding an RSA key for CN=localhost through the JDK keytool. It
	 * returns a TLS server socket on a free port that presents that key.
	 */
	private static SSLServerSocket selfSignedServer(File store) throws Exception {
		// createTempFile leaves an empty file behind, which keytool would try to open as an
		// existing store, so the file is removed first.
		store.delete();
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
				"-alias", "s", "-keyalg", "RSA", "-dname", "CN=localhost", "-validity", "2", "-storetype",
				"PKCS12", "-keystore", store.getPath(), "-storepass", "secret", "-keypass", "secret")
				.inheritIO().start();
		assertEquals(0, keytool.waitFor());
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(store)) {
			keys.load(in, "secret".toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, "secret".toCharArray());
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(kmf.getKeyManagers(), null, null);
		return (SSLServerSocket) context.getServerSocketFactory().createServerSocket(0);
	}
}
