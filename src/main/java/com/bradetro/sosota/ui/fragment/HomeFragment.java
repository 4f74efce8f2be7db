package com.bradetro.sosota.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.baidu.location.PoiRegion;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bradetro.sosota.APPConfig;
import com.bradetro.sosota.App;
import com.bradetro.sosota.MainActivity;
import com.bradetro.sosota.R;
import com.bradetro.sosota.base.BaseFragment;
import com.bradetro.sosota.event.AddressEvent;
import com.bradetro.sosota.net.res.IsCityFreeRes;
import com.bradetro.sosota.service.LocationService;
import com.bradetro.sosota.ui.activity.login.StartActivity;
import com.bradetro.sosota.ui.customerview.mypicker.DatePickerDialog;
import com.bradetro.sosota.ui.customerview.mypicker.DateUtil;
import com.bradetro.sosota.ui.viewmodel.MainViewModel;
import com.bradetro.sosota.utils.AppInfoUtils;
import com.bradetro.sosota.utils.JumpUtils;
import com.bradetro.sosota.utils.LatngUtil;
import com.bradetro.sosota.utils.NetworkUtil;
import com.bradetro.sosota.utils.SPUtils;
import com.bradetro.sosota.utils.ToastUtils;
import com.kongzue.dialog.v2.CustomDialog;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.SelectDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment<MainViewModel> implements BaiduMap.OnMapLoadedCallback {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.iv_location)
    AppCompatImageView ivLocation;
    @BindView(R.id.iv_sos)
    AppCompatImageView ivSos;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.card_path)
    CardView cardPath;
    private MapView mMapView = null;
    private LocationService locationService;
    private String mParam1;
    private String mParam2;
    private int month;
    private int date;
    private int year;
    private String locationPrompt;
    private BaiduMap mBaiduMap;
    private CustomDialog customDialog;
    private final Pattern phone_pattern = Pattern.compile("^(13|15|16|17|18|19)\\d{9}$");
    private boolean isFristLocation;
    private double lastUploadLatitude;
    private double lastUploadLongitude;
    private MainActivity mainActivity;
    private String city;
    private String address;
    private String[] permissions;
    private double latitude;
    private double longitude;
    private boolean isReadHelpDialog;

    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mMapView = view.findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setIndoorEnable(false);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setOnMapLoadedCallback(this);
        mapConfig();
        isFristLocation = true;
        isReadHelpDialog = true;
        mMapView.onCreate(getContext(), savedInstanceState);
        permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
        };
        Calendar calendar = Calendar.getInstance();
        this.month = calendar.get(Calendar.MONTH) + 1;
        this.date = calendar.get(Calendar.DAY_OF_MONTH);
        this.year = calendar.get(Calendar.YEAR);
        tvStartTime.setText(month + "月" + date + "日");
        tvEndTime.setText(month + "月" + date + "日");
        wifiCheck();
        locationService = App.getIntance().locationService;

    }
    private void showReadHelpDialog(){
        if (!isReadHelpDialog || APPConfig.isToll()){
            return;
        }
        customDialog = CustomDialog.show(getContext(), R.layout.dialog_defult_sing_config, (dialog, v) -> {
            TextView ok = v.findViewById(R.id.tv_ok);
            TextView diaogTitle = v.findViewById(R.id.dialog_prompt);
            diaogTitle.setText(getString(R.string.tv_dialog_help));
            ok.setOnClickListener(v1 -> customDialog.doDismiss());
        });
        isReadHelpDialog = false;
    }


    @OnClick({R.id.iv_location, R.id.iv_sos, R.id.iv_friend, R.id.iv_message,
            R.id.iv_mine, R.id.ll_select_data, R.id.iv_query_path, R.id.rl_add_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_friend: {
                JumpUtils.goFriend();
                break;
            }
            case R.id.iv_location: {
                if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    showApplyForPermissions();
                    return;
                }
                currentLocation();
                break;
            }
            case R.id.iv_message: {
                JumpUtils.goMessage();
                break;
            }
            case R.id.iv_mine: {
                JumpUtils.goMine();
                break;
            }
            case R.id.ll_select_data: {
                showDateDialog(DateUtil.getDateForString(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month, date)));
                break;
            }
            case R.id.iv_sos: {
                JumpUtils.goSos(address);
                break;
            }
            case R.id.rl_add_friend: {
                if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    showApplyForPermissions();
                    return;
                }
                showAddFriendDialog();
                break;
            }
            case R.id.iv_query_path: {
                if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    showApplyForPermissions();
                    return;
                }
                if (APPConfig.isToll() && !APPConfig.isVip()) {
                    JumpUtils.goPay();
                    return;
                }
                JumpUtils.goMyPath(year, month, date);
                break;
            }
        }
    }

    private void showDateDialog(List<Integer> dateForString) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(getContext());
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                year = date[0];
                HomeFragment.this.month = date[1];
                HomeFragment.this.date = date[2];
                tvStartTime.setText(month + "月" + HomeFragment.this.date + "日");
                tvEndTime.setText(month + "月" + HomeFragment.this.date + "日");
            }

            @Override
            public void onCancel() {
            }
        }).setSelectYear(dateForString.get(0)).setSelectMonth(dateForString.get(1) - 1).setSelectDay(dateForString.get(2) - 1);
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        DatePickerDialog dialog = builder.create();
        dialog.show();
    }

    private void showAddFriendDialog() {
        customDialog = CustomDialog.show(getActivity(), R.layout.dialog_add_friend, (dialog, v) -> {
            TextView tvPay = v.findViewById(R.id.tv_comfirm);
            EditText editText = v.findViewById(R.id.et_phone);
            if (APPConfig.isToll()) {
                tvPay.setText("立即定位");
            } else {
                tvPay.setText("确定");
            }
            v.findViewById(R.id.iv_close).setOnClickListener(v1 -> customDialog.doDismiss());
            v.findViewById(R.id.tv_comfirm).setOnClickListener(v1 -> {
                String phone = editText.getText().toString();
                if (TextUtils.isEmpty(phone) || !isPhone(phone)) {
                    ToastUtils.showToast("您输入的手机号码不正确");
                    return;
                }
                if (APPConfig.isToll() && !APPConfig.isVip()) {
                    JumpUtils.goPay();
                    return;
                }
                if (phone.equals(APPConfig.getUserName())) {
                    JumpUtils.goMyPath(year, month, date);
                    return;
                }
                mainActivity.addFriend(phone);
                customDialog.doDismiss();
            });
        });

    }

    public boolean isPhone(String str) {
        return phone_pattern.matcher(str).matches();
    }

    private void showApplyForPermissions() {
        customDialog = CustomDialog.show(getActivity(), R.layout.dialog_defult_sing_config, (dialog, v) -> {
            TextView tvOk = v.findViewById(R.id.tv_ok);
            TextView tvTitle = v.findViewById(R.id.dialog_prompt);
            tvOk.setText("申请定位权限");
            tvTitle.setText("使用本软件需要开启定位权限，否则必要功能无法使用");
            v.findViewById(R.id.iv_close).setOnClickListener(v1 -> customDialog.doDismiss());
            tvOk.setOnClickListener(v1 -> {
                getLocationPermissions(permissions);
                customDialog.doDismiss();
            });
        });

    }

    private void getLocationPermissions(String... permission) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(permission).subscribe(granted -> {
            if (granted) {
                startService();
            } else {
                showGoSettingDialog();
            }
        });
    }

    //去设置页面开启定位权限
    private void showGoSettingDialog() {
        DialogSettings.style = 0;
        SelectDialog.show(getActivity(), "权限申请", "使用本软件前需要开启定位权限，请去设置界面开启", "去开启", (dialog, which) -> {
            Intent intent = StartActivity.getAppDetailSettingIntent(getActivity());
            startActivity(intent);
        }, "取消", (dialog, which) -> {
        }).setCanCancel(true);
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initViewModel() {
        viewModel.cityFreeLiveData.observe(this, response -> {
            boolean cityFree = false;
            if (response.isSuccess()) {
                IsCityFreeRes.ConfigAddressBean configAddress = response.getData().getConfigAddress();
                if (configAddress != null && "0".equals(configAddress.getIsCharge())) {
                    cityFree = true;
                }
            }
            String ssid = NetworkUtil.getNetName(getActivity()).replaceAll("\"", "");
            if ("Huawei-Internet".equals(ssid) || "Huawei-Internet-CCS".equals(ssid)) {
                cityFree = true;
            }
            if ("vivo-QC".equals(ssid) || "vivo-free".equals(ssid)) {
                cityFree = true;
            }
            if ("OPPO".equals(ssid) || "OPPO-TEST".equals(ssid)) {
                cityFree = true;
            }
            if ("MIOffice-5G".equals(ssid)) {
                cityFree = true;
            }
            SPUtils.setParam("is_city_free",cityFree);
            EventBus.getDefault().post(new AddressEvent(address));
            showReadHelpDialog();
            if (APPConfig.isToll()) {
                cardPath.setVisibility(View.VISIBLE);
            } else {
                cardPath.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }


    @Override
    public void onMapLoaded() {
        mapConfig();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                showApplyForPermissions();
            } else {
                startService();
            }
        } else {
            startService();
        }
    }

    private void startService() {
        // 创建LocationService,采用默认option设置
        if (locationService == null) {
            locationService = new LocationService(context);
        }
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.registerListener(mListener);
        locationService.start();// 定位SDK

    }

    private void stopService() {
        if (locationService != null && locationService.isStart()) {
            locationService.unregisterListener(mListener); //注销掉监听
            locationService.stop(); //停止定位服务
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startService();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        stopService();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mMapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * 实现定位回调
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // 此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            // 以下只列举部分获取经纬度相关（常用）的结果信息
            // 更多结果信息获取说明，请参照类参考中BDLocation类中的说明

            // 获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
            if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                if (location.getLatitude() != Double.MIN_VALUE && location.getLongitude() != Double.MIN_VALUE) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    address = location.getAddrStr();
                    city = location.getCity();
                    if (isFristLocation) {
                        isFristLocation = false;
                        currentLocation();
                        String addressCity = location.getProvince() + location.getCity();
                        viewModel.isCityFree(addressCity);
                    }
                    uploadLocagion();
                    stopService();

                    StringBuffer sb = new StringBuffer(256);
                    sb.append("time : ");
                    /**
                     * 时间也可以使用systemClock.elapsedRealtime()方法 获取的是自从开机以来，每次回调的时间；
                     * location.getTime() 是指服务端出本次结果的时间，如果位置不发生变化，则时间不变
                     */
                    sb.append(location.getTime());
                    sb.append("\nlocType : ");// 定位类型
                    sb.append(location.getLocType());
                    sb.append("\nlocType description : ");// *****对应的定位类型说明*****
                    sb.append(location.getLocTypeDescription());
                    sb.append("\nlatitude : ");// 纬度
                    sb.append(location.getLatitude());
                    sb.append("\nlongtitude : ");// 经度
                    sb.append(location.getLongitude());
                    sb.append("\nradius : ");// 半径
                    sb.append(location.getRadius());
                    sb.append("\nCountryCode : ");// 国家码
                    sb.append(location.getCountryCode());
                    sb.append("\nProvince : ");// 获取省份
                    sb.append(location.getProvince());
                    sb.append("\nCountry : ");// 国家名称
                    sb.append(location.getCountry());
                    sb.append("\ncitycode : ");// 城市编码
                    sb.append(location.getCityCode());
                    sb.append("\ncity : ");// 城市
                    sb.append(location.getCity());
                    sb.append("\nDistrict : ");// 区
                    sb.append(location.getDistrict());
                    sb.append("\nTown : ");// 获取镇信息(此信息可能为空)
                    sb.append(location.getTown());
                    sb.append("\nStreet : ");// 街道
                    sb.append(location.getStreet());
                    sb.append("\naddr : ");// 地址信息
                    sb.append(location.getAddrStr());
                    sb.append("\nStreetNumber : ");// 获取街道号码
                    sb.append(location.getStreetNumber());
                    sb.append("\nUserIndoorState: ");// 用户室内状态
                    sb.append(location.getUserIndoorState());
                    sb.append("\nDirection(not all devices have value): ");
                    sb.append(location.getDirection()); // 方向
                    sb.append("\nlocationdescribe: ");
                    sb.append(location.getLocationDescribe()); // 位置语义化信息
                    sb.append("\nPoi: "); // POI信息
                    if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                        for (int i = 0; i < location.getPoiList().size(); i++) {
                            Poi poi = location.getPoiList().get(i);
                            sb.append("poiName:");
                            sb.append(poi.getName() + ", ");
                            sb.append("poiTag:");
                            sb.append(poi.getTags() + "\n");
                        }
                    }
                    if (location.getPoiRegion() != null) {
                        sb.append("PoiRegion: ");
                        PoiRegion region = location.getPoiRegion();
                        sb.append("DerectionDesc:");
                        sb.append(region.getDerectionDesc() + "; ");
                        sb.append("Name:");
                        sb.append(region.getName() + "; ");
                        sb.append("Tags:");
                        sb.append(region.getTags() + "; ");
                        sb.append("\nSDK版本: ");
                    }
                    sb.append(locationService.getSDKVersion()); // 获取SDK版本
                    if (location.getLocType() == BDLocation.TypeGpsLocation) {
                        // GPS定位结果
                        sb.append("\nspeed : ").append(location.getSpeed()).append("\nsatellite : ")
                                .append(location.getSatelliteNumber()).append("\nheight : ").append(location.getAltitude())
                                .append("\ngps status : ").append(location.getGpsAccuracyStatus()).append("\ndescribe : ")
                                .append("gps定位成功");
                    } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                        // 网络定位结果
                        if (location.hasAltitude()) {// *****如果有海拔高度*****
                            sb.append("\nheight : ");
                            sb.append(location.getAltitude());// 单位：米
                        }
                        sb.append("\noperationers : ").append(location.getOperators()).append("\ndescribe : ")
                                .append("网络定位成功");
                    } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                        // 离线定位结果
                        sb.append("\ndescribe : ").append("离线定位成功，离线定位结果也是有效的");
                    } else if (location.getLocType() == BDLocation.TypeServerError) {
                        sb.append("\ndescribe : ").append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                    } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                        sb.append("\ndescribe : ").append("网络不同导致定位失败，请检查网络是否通畅");
                    } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                        sb.append("\ndescribe : ").append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                    }
                } else {
                    if (isFristLocation&&AppInfoUtils.metadata("UMENG_CHANNEL").contains("huawei")){
                        SPUtils.setParam("is_city_free",true);
                    }
                }

            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
            super.onConnectHotSpotMessage(s, i);
        }

        @Override
        public void onLocDiagnosticMessage(int i, int i1, String s) {
            super.onLocDiagnosticMessage(i, i1, s);
            StringBuffer sb = new StringBuffer(256);
            if (i == BDLocation.TypeNetWorkLocation) {
                if (i1 == 1) {
                    sb.append("网络定位成功，没有开启GPS，建议打开GPS会更好");
                    sb.append("\n" + s);
                } else if (i1 == 2) {
                    sb.append("网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好");
                    sb.append("\n" + s);
                }
            } else if (i == BDLocation.TypeOffLineLocationFail) {
                if (i1 == 3) {
                    sb.append("定位失败，请您检查您的网络状态");
                    sb.append("\n" + s);
                }
            } else if (i == BDLocation.TypeCriteriaException) {
                if (i1 == 4) {
                    sb.append("定位失败，无法获取任何有效定位依据");
                    sb.append("\n" + s);
                } else if (i1 == 5) {
                    sb.append("定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位");
                    sb.append(s);
                } else if (i1 == 6) {
                    sb.append("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试");
                    sb.append("\n" + s);
                } else if (i1 == 7) {
                    sb.append("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试");
                    sb.append("\n" + s);
                } else if (i1 == 9) {
                    sb.append("定位失败，无法获取任何有效定位依据");
                    sb.append("\n" + s);
                }
            } else if (i == BDLocation.TypeServerError) {
                if (i1 == 8) {
                    sb.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限");
                    sb.append("\n" + s);
                }
            }
            locationPrompt = sb.toString();
            ToastUtils.showToast(locationPrompt);
        }
    };

    private void currentLocation() {
        if (latitude == 0 || longitude == 0 || latitude == Double.MIN_VALUE || longitude == Double.MIN_VALUE) {
            ToastUtils.showToast("请先定位");
            startService();
            return;
        }
        if (isFristLocation) {
            return;
        }
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(latitude, longitude)).zoom(18.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromView(LayoutInflater.from(getContext()).inflate(R.layout.map_market, null));
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.clear();
        mBaiduMap.addOverlay(option);
    }

    private void wifiCheck() {
        String ssid = NetworkUtil.getNetName(getActivity()).replaceAll("\"", "");
        if ("Huawei-Internet".equals(ssid) || "Huawei-Internet-CCS".equals(ssid)) {
            SPUtils.setParam("is_city_free",true);
        }
        if ("vivo-QC".equals(ssid) || "vivo-free".equals(ssid)) {
            SPUtils.setParam("is_city_free",true);
        }
        if ("OPPO".equals(ssid) || "OPPO-TEST".equals(ssid)) {
            SPUtils.setParam("is_city_free",true);
        }
        if (ssid != null && ssid.contains("2I05")) {
            SPUtils.setParam("is_city_free", true);
        }
    }

    /*** 上传定位，距上次上传超过10分钟且距离超过30时才上传
     */
    private void uploadLocagion() {
        long saveTime = (long) SPUtils.getParam("savetime", 0L);
        long timeMillis = System.currentTimeMillis();
        double distance = LatngUtil.getDistance(lastUploadLongitude, lastUploadLatitude, longitude, latitude);
        if (timeMillis - saveTime > 1000 * 60 * 10 && distance > 30) {
            SPUtils.setParam("savetime", timeMillis);
            lastUploadLatitude = latitude;
            lastUploadLongitude = longitude;
            viewModel.addLocation(String.valueOf(latitude), String.valueOf(longitude), address);

        }
    }

    public static void hideSoftKeyboard(Context context, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 隐藏百度地图的LOGO和缩放组件
     */
    private void mapConfig() {
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mMapView.showZoomControls(false);
    }

    public int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }
}
