// Stand-in for the Baidu location SDK's result (not served here): a position (or Double.MIN_VALUE) and an
// address (or null). The Type constants keep the SDK's values.
package com.baidu.location;

import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;
import java.util.function.Function;

public class BDLocation extends Location {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeOffLineLocationFail = 67;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;
    private final Address address;

    BDLocation(Location fix, Address address) {
        super(fix != null ? fix : new Location("none"));
        if (fix == null) {
            setLatitude(Double.MIN_VALUE);
            setLongitude(Double.MIN_VALUE);
        }
        this.address = address;
    }

    private String part(Function<Address, String> field) {
        return address == null ? null : field.apply(address);
    }

    public int getLocType() {
        // Only 61, 62 or 161 come out here, chosen by provider name. The SDK also reports offline,
        // network-error and server-error types.
        if ("none".equals(getProvider())) {
            return TypeCriteriaException;
        }
        return LocationManager.GPS_PROVIDER.equals(getProvider()) ? TypeGpsLocation : TypeNetWorkLocation;
    }

    public String getLocTypeDescription() {
        return getProvider();
    }

    public float getRadius() {
        return getAccuracy();
    }

    public float getDirection() {
        return getBearing();
    }

    /** Unknown to this stand-in, as are the satellites, GPS accuracy, operator, indoor state, city code and town. */
    public int getSatelliteNumber() {
        // Always 0 here, whereas the SDK gives the number of satellites used for a GPS fix.
        return 0;
    }

    public int getGpsAccuracyStatus() {
        return 0;
    }

    public int getOperators() {
        return 0;
    }

    public int getUserIndoorState() {
        return -1;
    }

    public String getAddrStr() {
        return part(a -> a.getAddressLine(0));
    }

    public String getCountry() {
        return part(Address::getCountryName);
    }

    public String getCountryCode() {
        return part(Address::getCountryCode);
    }

    public String getProvince() {
        return part(Address::getAdminArea);
    }

    public String getCity() {
        return part(Address::getLocality);
    }

    public String getDistrict() {
        return part(Address::getSubLocality);
    }

    public String getStreet() {
        return part(Address::getThoroughfare);
    }

    public String getStreetNumber() {
        return part(Address::getSubThoroughfare);
    }

    public String getLocationDescribe() {
        return part(Address::getFeatureName);
    }

    public String getCityCode() {
        return null;
    }

    public String getTown() {
        return null;
    }

    public List<Poi> getPoiList() {
        return null;
    }

    public PoiRegion getPoiRegion() {
        return null;
    }
}
