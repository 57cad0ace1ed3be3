/*
 * Tests LocationUtil against Robolectric's location manager and against a geocoder answered inside
 * the test. getAddress reaches a fixed HTTPS host, so serve makes a certificate for that host and
 * installs a TLS factory that trusts it as the JVM default. It also points the https proxy
 * properties at a loopback socket, and a daemon thread there answers one tunnel per body. tearDown
 * puts the properties and the TLS default back and closes the socket, so no later test in the JVM
 * goes through them.
 */
package com.evvanor.base.tools.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * With Conscrypt off, Robolectric leaves the JDK providers in place, so the context serve asks of
 * SunJSSE by name handles the TLS.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LocationUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Captured when the test object is built, before serve can replace the default, so tearDown
     * can restore it.
     */
    private final SSLSocketFactory defaultTls = HttpsURLConnection.getDefaultSSLSocketFactory();
    private ServerSocket proxy;

    @After
    public void tearDown() throws IOException {
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultTls);
        if (proxy != null) proxy.close();
    }

    @Test
    public void getLocationsReturnsTheBestProvidersLastFixOrNull() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        assertNull(LocationUtil.getLocations(app));

        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.3);
        for (String provider : manager.getAllProviders()) {
            shadowOf(manager).simulateLocation(provider, fix);
        }
        Location found = LocationUtil.getLocations(app);
        assertEquals(39.9, found.getLatitude(), 0);
        assertEquals(116.3, found.getLongitude(), 0);
    }

    /**
     * The geocoder's fixed host is reached through an HTTPS proxy setting that points at a socket in this test. Each
     * tunnel is answered here over TLS, with a certificate made for that host and trusted by this test alone.
     */
    private List<String> serve(String... bodies) throws Exception {
        File store = new File(folder.getRoot(), "geocoder.p12");
        // Runs the JDK's keytool to make an RSA key pair whose certificate names the geocoder host
        // in both CN and SAN, so the client's hostname check passes.
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-keystore", store.getPath(), "-storepass", "geocoder", "-keyalg", "RSA",
                "-dname", "CN=ugc.map.soso.com", "-ext", "SAN=dns:ugc.map.soso.com").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, "geocoder".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "geocoder".toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Trust is built from the same keystore, so the self-signed certificate is its own trust
        // anchor.
        trust.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(keyManagers.getKeyManagers(), trust.getTrustManagers(), null);
        // HttpsURLConnection reads this default when a connection is created, so serve must run
        // before getAddress is called.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());

        // Two entries per tunnel: the plain CONNECT line, then the request line sent inside TLS.
        List<String> requests = new ArrayList<>();
        proxy = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        Thread geocoder = new Thread(() -> {
            for (String body : bodies) {
                try (Socket tunnel = proxy.accept()) {
                    // The CONNECT head is read fully before the reply, so the client's TLS
                    // handshake starts on clean bytes.
                    requests.add(head(tunnel.getInputStream()));
                    tunnel.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("US-ASCII"));
                    // This overload makes a server-mode TLS socket over the open tunnel. Null
                    // means no bytes were read ahead, and false leaves closing the tunnel to the
                    // try block.
                    Socket secure = tls.getSocketFactory().createSocket(tunnel, null, false);
                    requests.add(head(secure.getInputStream()));
                    // The body is sent as GBK, so the Chinese district assert holds only if
                    // getAddress decodes it the same way. Content-Length counts these bytes, not
                    // the characters.
                    byte[] bytes = body.getBytes(Charset.forName("GBK"));
                    OutputStream out = secure.getOutputStream();
                    out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes("US-ASCII"));
                    out.write(bytes);
                    out.flush();
                    secure.close();
                } catch (IOException e) {
                    return;
                }
            }
        });
        geocoder.setDaemon(true);
        geocoder.start();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
        return requests;
    }

    /** The request line of an HTTP head, read up to its blank line. */
    private static String head(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        // Reads one byte at a time so nothing past the blank line is taken from the stream, where
        // the TLS handshake follows the CONNECT head.
        while (head.indexOf("\r\n\r\n") < 0) {
            int b = in.read();
            if (b < 0) throw new EOFException(head.toString());
            head.append((char) b);
        }
        return head.substring(0, head.indexOf("\r\n"));
    }

    /**
     * The first reply lists a CITY entry and then two AD entries, and only the first AD name may
     * come back. The second reply has no detail and must give null. The request line must carry
     * longitude before latitude, 116.3 then 39.9.
     */
    @Test
    public void getAddressSendsLongitudeFirstAndReturnsTheFirstDistrictOrNull() throws Exception {
        List<String> requests = serve(
                "{\"detail\":{\"results\":[{\"dtype\":\"CITY\",\"name\":\"北京市\"},{\"dtype\":\"AD\",\"name\":\"海淀区\"},{\"dtype\":\"AD\",\"name\":\"朝阳区\"}]}}",
                "{\"info\":{\"error\":1}}");

        assertEquals("海淀区", LocationUtil.getAddress(39.9, 116.3));
        assertEquals("CONNECT ugc.map.soso.com:443 HTTP/1.1", requests.get(0));
        assertTrue(requests.get(1), requests.get(1).contains("lnglat=116.3,39.9"));
        assertNull(LocationUtil.getAddress(39.9, 116.3));
    }
}
