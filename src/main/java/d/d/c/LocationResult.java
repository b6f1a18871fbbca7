package d.d.c;

import android.location.Address;
import android.location.Location;

/** A device location and, when the geocoder knew it, its address. */
public class LocationResult {

    private final Location location;
    private final Address address;

    public LocationResult(Location location, Address address) {
        this.location = location;
        this.address = address;
    }

    public Location getLocation() {
        return location;
    }

    public Address getAddress() {
        return address;
    }

    /** The locality of the address (or its sub-admin area); null without an address. */
    public String getCityName() {
        if (address == null) {
            return null;
        }
        return address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
    }
}
