/*
 * Drives the PIN-code screens against a PinApiServer that is started on a free port before each
 * test and stopped after it, with ApiClient pointed at it through a system property. Browsing goes
 * state, district, office list, office details; a PIN lookup leads back to its state and district;
 * and search types terms into PinSearchActivity, which searches from a Timer. AsyncTask work
 * normally runs inline on the test thread. Two tests swap the executor to hold or delay requests,
 * and check that leaving a screen or starting a new term discards answers that arrive late.
 */
package com.easy.apps.collection.find_my_lost_phone.codes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.easy.apps.collection.find_my_lost_phone.Activity.Main_Activity;
import com.easy.apps.collection.find_my_lost_phone.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import pinapi.PinApiServer;
import pincode.ApiClient;

/** The PIN screens against the stand-in PIN-code server, started here on a free port. */
@RunWith(RobolectricTestRunner.class)
public class PinCodeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the next line reads the chosen one back into
        // the URL.
        server = PinApiServer.start(0, Paths.get(PinApiServer.DEFAULT_DATA));
        System.setProperty(ApiClient.BASE_URL_SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // The screens' AsyncTasks run their request at once; their results still come through
        // the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() {
        // Cleared so that later tests do not keep pointing at a stopped server.
        System.clearProperty(ApiClient.BASE_URL_SETTING);
        server.stop(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The one screen started since the last call, set up. */
    private <T extends Activity> T next(Class<T> screen) {
        // Idles first, so the click that started the screen has been handled.
        idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        // A second start queued behind the first fails the test, so each click must start exactly
        // one screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        T activity = Robolectric.buildActivity(screen, opened).setup().get();
        idle();
        return activity;
    }

    private static void tapRow(Activity screen, int list, String text) {
        shadowOf((ListView) screen.findViewById(list)).clickFirstItemContainingText(text);
    }

    /** The list row's text view with the given id, of the first row. */
    private static TextView rowText(PostOfficeActivity screen, int id) {
        // getChildAt(0) is the first row on screen, so it exists only after the list has data and
        // has been laid out.
        return (TextView) ((ListView) screen.findViewById(R.id.listView)).getChildAt(0).findViewById(id);
    }

    @Test
    public void stateThenDistrictThenOfficeShowsTheOfficesDetails() {
        Main_Activity home = Robolectric.buildActivity(Main_Activity.class).setup().get();
        home.findViewById(R.id.rel_stdpin).performClick();
        CodesActivity codes = next(CodesActivity.class);
        codes.findViewById(R.id.rel_pin).performClick();

        PinMainActivity states = next(PinMainActivity.class);
        tapRow(states, R.id.listView, "Kerala (KL)");
        DistrictActivity districts = next(DistrictActivity.class);
        // The district screen keeps the state key in lower case as its base URL: "kerala" for
        // Kerala (KL).
        assertEquals("kerala", districts.baseUrl);
        tapRow(districts, R.id.listView, "Thrissur");

        // Thrissur has four offices on two pages of three; paging stops at the last page.
        PlaceActivity offices = next(PlaceActivity.class);
        assertEquals(4, offices.postOffices.size());
        assertEquals("yes", offices.lastPage);
        tapRow(offices, R.id.listView, "Ollur S.O - 680306");

        PostOfficeActivity office = next(PostOfficeActivity.class);
        assertEquals("Ollur S.O", rowText(office, R.id.textViewName).getText().toString());
        assertEquals("680306", rowText(office, R.id.textViewPincode).getText().toString());
        assertEquals("Thrissur", rowText(office, R.id.textViewDistrict).getText().toString());
        assertEquals("Kerala", rowText(office, R.id.textViewState).getText().toString());
    }

    @Test
    public void officesFoundByPincodeLeadToTheirStateAndDistrict() {
        Intent byPin = new Intent(app, PostOfficeActivity.class)
                .putExtra("key", "110001").putExtra("name", "110001").putExtra("type", "pin");
        PostOfficeActivity offices = Robolectric.buildActivity(PostOfficeActivity.class, byPin).setup().get();
        idle();
        assertEquals(3, offices.postOffices.size());

        // The state and district fields of an office row are clickable, and each opens its own
        // list.
        rowText(offices, R.id.textViewState).performClick();
        DistrictActivity state = next(DistrictActivity.class);
        assertEquals("delhi", state.baseUrl);
        assertEquals("Delhi", ((TextView) state.findViewById(R.id.counter_text)).getText().toString());

        rowText(offices, R.id.textViewDistrict).performClick();
        PlaceActivity district = next(PlaceActivity.class);
        // The district key joins state and district with "/", and the space in New Delhi becomes
        // an underscore.
        assertEquals("delhi/New_Delhi", district.districtKey);
        assertEquals(4, district.postOffices.size());
    }

    /** Types a term; the screen searches on a Timer thread a second after the last keystroke. */
    private static void type(PinSearchActivity screen, String term) throws InterruptedException {
        screen.searchInput.setText(term);
        // The Timer fires on its own thread in real time, so idling alone would not wait for it.
        // This sleeps in 100 ms steps, for up to about five seconds, until the main looper has
        // something queued, then idles to run it.
        for (int wait = 0; wait < 50 && shadowOf(Looper.getMainLooper()).isIdle(); wait++) Thread.sleep(100);
        idle();
    }

    @Test
    public void searchPostOfficeListsEachTermsOfficesAndOpensOne() throws Exception {
        Main_Activity home = Robolectric.buildActivity(Main_Activity.class).setup().get();
        home.findViewById(R.id.rel_stdpin).performClick();
        next(CodesActivity.class).findViewById(R.id.rel_pin_search).performClick();
        PinSearchActivity found = next(PinSearchActivity.class);

        type(found, "ollur");
        assertEquals(1, found.results.size());
        assertEquals("Ollur S.O - 680306", found.results.get(0).title);
        assertEquals(View.GONE, found.findViewById(R.id.progressBar).getVisibility());
        // Seven sub-offices on three pages: a new term pages from its start again.
        type(found, "s.o");
        // Moving to the last row and idling brings in the further pages; 7 is the count across all
        // three.
        found.listView.setSelection(found.results.size() - 1);
        idle();
        assertEquals(7, found.results.size());

        tapRow(found, R.id.listViewSearch, "Ollur S.O");
        PostOfficeActivity office = next(PostOfficeActivity.class);
        // The office query is state/district/office, with the space in the office name replaced by
        // an underscore.
        assertEquals("kerala/Thrissur/Ollur_S.O", office.query);
        assertEquals("Ollur S.O", rowText(office, R.id.textViewName).getText().toString());
    }

    /** Leaves the states and districts lists while their requests still run. */
    @Test
    public void leavingAListWhileItLoadsDropsItsLoadAndDialog() {
        var loads = new java.util.ArrayList<Runnable>();
        // Collects each AsyncTask's background work without running it, so both screens are still
        // loading when they are destroyed.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        var states = Robolectric.buildActivity(PinMainActivity.class).setup();
        var statesDialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        var districts = Robolectric.buildActivity(DistrictActivity.class, new Intent(app, DistrictActivity.class)
                .putExtra("key", "kerala").putExtra("name", "Kerala")).setup();
        var districtsDialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        states.pause().stop().destroy();
        districts.pause().stop().destroy();
        assertEquals(false, statesDialog.isShowing());
        assertEquals(false, districtsDialog.isShowing());

        // The held loads run only after both screens are gone, and their results must not fill the
        // lists.
        loads.forEach(Runnable::run);
        idle();
        assertEquals(0, states.get().states.size());
        assertEquals(0, districts.get().districts.size());
    }

    @Test
    public void searchSendsATermWithAnAmpersandWhole() throws Exception {
        PinSearchActivity found = Robolectric.buildActivity(PinSearchActivity.class,
                new Intent(app, PinSearchActivity.class).putExtra("search_term", "")).setup().get();
        type(found, "ollur");
        assertEquals(1, found.results.size());
        // No office is named so; the part before "&" alone would find Ollur S.O again.
        type(found, "ollur & thrissur");
        // Zero results shows that the whole term, ampersand included, reached the server as one
        // value.
        assertEquals(0, found.results.size());
    }

    @Test
    public void aNewTermDropsTheAnswerStillOutForTheTermBefore() throws Exception {
        // A stand-in in front of the server that holds requests until it is opened.
        CountDownLatch held = new CountDownLatch(1);
        // The PinApiServer URL is kept, so the gate can forward to it after the property is
        // repointed.
        String to = System.getProperty(ApiClient.BASE_URL_SETTING);
        HttpServer gate = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Each request waits on the latch, then fetches the same path from the server and relays
        // its body with status 200; once the latch is open, later requests pass straight through.
        // substring(1) drops the leading slash, because the base URL already ends in one.
        gate.createContext("/", x -> {
            try { held.await(); } catch (InterruptedException e) { throw new IOException(e); }
            byte[] body = new URL(to + x.getRequestURI().toString().substring(1)).openStream().readAllBytes();
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        gate.start();
        System.setProperty(ApiClient.BASE_URL_SETTING, "http://127.0.0.1:" + gate.getAddress().getPort() + "/");
        // One worker thread runs the screen's requests in order, off the test thread, so the held
        // "ollur" request blocks the "s.o" one queued behind it.
        ExecutorService serial = Executors.newSingleThreadExecutor();
        ShadowPausedAsyncTask.overrideExecutor(serial::execute);
        PinSearchActivity found = Robolectric.buildActivity(PinSearchActivity.class,
                new Intent(app, PinSearchActivity.class).putExtra("search_term", "ollur")).setup().get();
        idle();
        // The "ollur" request is still out when the new term starts over.
        type(found, "s.o");
        // Opening the gate and then waiting for the worker to finish lets both answers arrive, old
        // one first, before the looper delivers them.
        held.countDown();
        serial.shutdown();
        serial.awaitTermination(10, TimeUnit.SECONDS);
        // Requests go back to running inline, so the later page loads need no worker.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        idle();
        found.listView.setSelection(found.results.size() - 1);
        idle();
        gate.stop(0);
        assertEquals(7, found.results.size());
        // The first result is a Connaught Place office from the "s.o" search, not Ollur, so the
        // late ollur answer was dropped instead of being shown or merged in.
        assertEquals("Connaught Place S.O - 110001", found.results.get(0).title);
        assertEquals("yes", found.lastPage);
    }
}
