package com.evvanor.base.tools.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationUtilTest {

    private HttpServer geocoder;

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        if (geocoder != null) geocoder.stop(0);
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

    /** The geocoder's fixed host is reached through an HTTP proxy setting that points at a server in this test. */
    private List<String> serve(String... bodies) throws Exception {
        List<String> requests = new ArrayList<>();
        geocoder = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        geocoder.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            byte[] body = bodies[requests.size() - 1].getBytes(Charset.forName("GBK"));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        geocoder.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(geocoder.getAddress().getPort()));
        return requests;
    }

    @Test
    public void getAddressSendsLongitudeFirstAndReturnsTheFirstDistrictOrNull() throws Exception {
        List<String> requests = serve(
                "{\"detail\":{\"results\":[{\"dtype\":\"CITY\",\"name\":\"北京市\"},{\"dtype\":\"AD\",\"name\":\"海淀区\"},{\"dtype\":\"AD\",\"name\":\"朝阳区\"}]}}",
                "{\"info\":{\"error\":1}}");

        assertEquals("海淀区", LocationUtil.getAddress(39.9, 116.3));
        assertTrue(requests.get(0), requests.get(0).contains("lnglat=116.3,39.9"));
        assertNull(LocationUtil.getAddress(39.9, 116.3));
    }
}
