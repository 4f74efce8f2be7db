/*
 * Robolectric tests that drive MainActivity's home screen end to end against a local AppServer
 * listening on base_url's port. The Geocoder is shadowed to return a chosen address, and the last
 * known location is set on the shadow LocationManager, which the location client reads on each
 * start. Addresses posted as AddressEvent are collected through EventBus. A test sets permission
 * and fix first, then starts the activity, then waits for asynchronous server answers by polling
 * while idling the main looper.
 */
package com.bradetro.sosota;

import static android.Manifest.permission.*;
import static android.content.pm.PackageManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.location.*;
import android.net.Uri;
import android.net.wifi.*;
import android.os.*;
import android.view.View;
import android.widget.*;

import com.baidu.mapapi.map.*;
import com.bradetro.sosota.event.AddressEvent;
import com.bradetro.sosota.server.AppServer;
import com.bradetro.sosota.ui.activity.ScreenActivity;
import com.bradetro.sosota.ui.customerview.mypicker.DatePickerDialog;
import com.bradetro.sosota.utils.SPUtils;

import org.greenrobot.eventbus.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.util.*;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeFragmentTest.FoundAddress.class)
public class HomeFragmentTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by onAddress in arrival order; located clears it before each start.
     */
    final List<String> addresses = new ArrayList<>();
    AppServer server;
    ActivityController<MainActivity> controller;

    @Implements(Geocoder.class)
    public static class FoundAddress {
        /**
         * Static, so it is shared by every test. It stays null until located sets it, and the
         * location client then finds no address.
         */
        static List<Address> found;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return found;
        }
    }

    @Before
    public void setUp() throws Exception {
        // The two listed cities are province-plus-city keys. The tests expect the 0 city to come
        // out free and the 1 city charged, while any unlisted city is charged.
        server = new AppServer(Uri.parse(app.getString(R.string.base_url)).getPort(), Map.of("广东省深圳市", "0", "上海市上海市", "1"));
        // Registered so that AddressEvents posted by the screen reach onAddress.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Subscribe
    public void onAddress(AddressEvent event) {
        addresses.add(event.address);
    }

    MainActivity start() {
        // setup runs create, start, postCreate, resume and visible. The following idle runs
        // main-looper tasks posted meanwhile, such as the location client's delivery.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    void grant() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
    }

    void fixAt(double latitude) {
        Location fix = new Location("gps");
        fix.setLatitude(latitude);
        // Longitude stays at 114, so fixes differ only along a meridian: 0.01 degrees is about 1.1
        // km, and 0.0002 degrees about 22 m.
        fix.setLongitude(114);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    void located(String province, String city) {
        grant();
        fixAt(22.5);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea(province);
        address.setLocality(city);
        // The address line the screen reports is the city followed by 1号, which the assertions
        // match.
        address.setAddressLine(0, city + "1号");
        FoundAddress.found = List.of(address);
        addresses.clear();
        start();
        // Returns once the screen has posted an address, which marks the end of the location round
        // trip.
        waitFor(() -> !addresses.isEmpty());
    }

    void relocate(double latitude) {
        fixAt(latitude);
        // Cycling the lifecycle stops and restarts the location client, and each start reads the
        // new fix.
        controller.pause().stop().restart().resume();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) {
        // Polls up to 250 times at 20 ms, about five seconds of real time, idling the looper each
        // round so posted LiveData values are delivered. On timeout it returns quietly and leaves
        // the next assertion to fail.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            SystemClock.sleep(20);
            idle();
        }
    }

    View view(int id) {
        return controller.get().findViewById(id);
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    Intent opened(Class<?> screen) {
        // Takes the next started activity off the queue, so each call consumes one. It asserts the
        // class and returns the intent for further checks.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    void assertLabels(Calendar day) {
        // A Calendar month index m and day d give (m+1)月d日, which both the start and end labels
        // must show.
        String label = (day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DATE) + "日";
        assertEquals(label + label, text(view(R.id.tv_start_time)) + text(view(R.id.tv_end_time)));
    }

    @Test
    public void startShowsTodayAPickedDayAndAddsFriendsOrQueriesPathsForItOnlyWhenPaid() {
        grant();
        // Permission is granted but no fix is set, so the screen starts without a position.
        start();
        Calendar day = Calendar.getInstance();
        assertLabels(day);
        click(view(R.id.ll_select_data));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(day.get(Calendar.DATE), picker.getDatePicker().getDayOfMonth());
        // One day ahead lies past the maximum, so the picker stays on today. Moving 41 days back
        // from there lands 40 days before today and is accepted.
        for (int days : new int[]{1, -41}) {
            day.add(Calendar.DATE, days);
            picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
            assertEquals((days < 0 ? day : Calendar.getInstance()).get(Calendar.DATE), picker.getDatePicker().getDayOfMonth());
        }
        // The positive button passes the shown date on, so both labels now show that earlier day.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertLabels(day);
        click(view(R.id.iv_query_path));
        // Without VIP the path query opens Pay instead of MyPath.
        opened(ScreenActivity.Pay.class);
        click(view(R.id.rl_add_friend));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView phone = dialog.findViewById(R.id.et_phone);
        View confirm = dialog.findViewById(R.id.tv_comfirm);
        // Both an empty field and 12345678901 get the same wrong-number toast, while 13800000000
        // passes the check below.
        for (String wrong : new String[]{"", "12345678901"}) {
            phone.setText(wrong);
            click(confirm);
            assertEquals("您输入的手机号码不正确", ShadowToast.getTextOfLatestToast());
        }
        phone.setText("13800000000");
        click(confirm);
        // A valid number still leads to Pay while the user is not VIP.
        opened(ScreenActivity.Pay.class);
        // With VIP set and the user's own number entered, confirming opens MyPath instead of
        // sending a request.
        SPUtils.setParam("is_vip", true);
        SPUtils.setParam("user_name", "13800000000");
        click(confirm);
        opened(ScreenActivity.MyPath.class);
        phone.setText("13900000000");
        click(confirm);
        // A different number goes to the server. The toast shows the message of the server's
        // answer through MainActivity's observer.
        waitFor(() -> "已收到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("13900000000"), server.friendRequests);
        assertFalse(dialog.isShowing());
        click(view(R.id.iv_query_path));
        // %tF formats yyyy-MM-dd, the same shape as JumpUtils' date extra for the picked day.
        assertEquals(String.format("%tF", day), opened(ScreenActivity.MyPath.class).getStringExtra("date"));
    }

    @Test
    public void refusalLeadsToSettingsGrantLocatesWhichFollowsTheLifecycle() {
        // The first round denies and the second grants. Each round starts a new activity and taps
        // tv_ok on the latest dialog to trigger the permission request.
        for (int result : new int[]{PERMISSION_DENIED, PERMISSION_GRANTED}) {
            MainActivity activity = start();
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (result == PERMISSION_GRANTED) {
                grant();
            }
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result, result});
            idle();
            // The location client runs only after a grant.
            assertEquals(result == PERMISSION_GRANTED, App.getIntance().locationService.isStart());
        }
        shadowOf(app).clearNextStartedActivities();
        // The second shown dialog is the one offered after the refusal. Its positive button opens
        // the settings page whose data is the package URI.
        click(((AlertDialog) ShadowDialog.getShownDialogs().get(1)).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("package:" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        // No fix was set in this test, so the client delivered no position and the screen reports
        // the failure.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("定位失败，无法获取任何有效定位依据"));
        // Stopping the activity stops the client, and restarting it starts the client again.
        controller.pause().stop();
        assertFalse(App.getIntance().locationService.isStart());
        controller.restart().resume();
        assertTrue(App.getIntance().locationService.isStart());
        click(view(R.id.iv_location));
        assertTrue(ShadowToast.showedToast("请先定位"));
    }

    @Test
    public void fixInAFreeCityIsShownAndUploadedAfterTenMinutesAndThirtyMetresAndButtonsOpenScreens() {
        // Shenzhen is listed as free on the server.
        located("广东省", "深圳市");
        BaiduMap map = ((MapView) view(R.id.bmapView)).getMap();
        // The map centres on the fix's latitude.
        assertEquals(22.5, map.getMapStatus().target.latitude, 0);
        assertEquals(1, map.getOverlays().size());
        assertEquals(List.of("深圳市1号"), addresses);
        // A free city clears the toll flag, shows the help prompt and hides the path card.
        assertFalse(APPConfig.isToll());
        assertEquals(app.getString(R.string.tv_dialog_help), text(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_prompt)));
        assertEquals(View.GONE, view(R.id.card_path).getVisibility());
        click(view(R.id.iv_sos));
        assertEquals("深圳市1号", opened(ScreenActivity.Sos.class).getStringExtra("address"));
        click(view(R.id.iv_friend));
        opened(ScreenActivity.Friend.class);
        // savetime is read back to see whether an upload was recorded.
        long saved = (long) SPUtils.getParam("savetime", 0L);
        // About 1.1 km away but within ten minutes of the first upload, so savetime must not
        // change.
        relocate(22.51);
        assertEquals(saved, SPUtils.getParam("savetime", 0L));
        // Resetting savetime to 0 makes the last upload look old enough.
        SPUtils.setParam("savetime", 0L);
        // Only about 22 m from the uploaded point at 22.5, under thirty metres, so no upload is
        // recorded.
        relocate(22.5002);
        assertEquals(0L, SPUtils.getParam("savetime", 0L));
        // About 1.1 km from 22.5 with an old savetime, so a second location is uploaded carrying
        // lat 22.51.
        relocate(22.51);
        waitFor(() -> server.locations.size() > 1);
        assertEquals("22.51", server.locations.get(1).get("lat"));
    }

    @Test
    public void cityIsChargedUnlessTheServerListsItFreeOrTheWifiIsListed() {
        // Four rounds: Shanghai, listed as charged; Nanjing, not listed; the server stopped so the
        // check fails; and the server still stopped but a listed free Wi-Fi name, which alone
        // makes the city free.
        for (int i = 0; i < 4; i++) {
            if (i == 2) {
                server.stop();
            } else if (i == 3) {
                WifiInfo wifi = ShadowWifiInfo.newInstance();
                // The quotes match how Android reports SSIDs, which NetworkUtil passes on
                // unchanged.
                shadowOf(wifi).setSSID("\"vivo-free\"");
                shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
            }
            located("上海市", i == 1 ? "南京市" : "上海市");
            assertEquals(i != 3, APPConfig.isToll());
            assertEquals(i != 3 ? View.VISIBLE : View.GONE, view(R.id.card_path).getVisibility());
        }
    }
}
