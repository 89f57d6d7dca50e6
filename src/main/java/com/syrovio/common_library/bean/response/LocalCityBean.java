package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

/**
 * A reverse geocoder's answer: status 0 means found, and result.addressComponent names the place.
 */
public class LocalCityBean extends BaseBean {

    /**
     * A missing status parses as 0, the found value, so also check result and addressComponent for
     * null.
     */
    private int status;
    /**
     * Read only after status is 0; otherwise it may be null.
     */
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * The place found for the location.
     */
    public static class ResultBean {
        private AddressComponentBean addressComponent;

        public AddressComponentBean getAddressComponent() {
            return addressComponent;
        }
    }

    /**
     * The administrative names of the place.
     */
    public static class AddressComponentBean {
        private String province;
        private String city;
        private String district;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }
    }
}
