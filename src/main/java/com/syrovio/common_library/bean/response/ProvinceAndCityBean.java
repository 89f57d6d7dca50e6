package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

import java.util.List;

/**
 * The provinces with their cities.
 */
public class ProvinceAndCityBean extends BaseBean {

    /**
     * Null when the reply has no cities key.
     */
    private List<CitiesBean> cities;

    public List<CitiesBean> getCities() {
        return cities;
    }

    /**
     * One province: its name and the names of its cities.
     */
    public static class CitiesBean {
        private String name;
        /**
         * The city names of this province, under the singular key city as in the JSON.
         */
        private List<String> city;

        public String getName() {
            return name;
        }

        public List<String> getCity() {
            return city;
        }
    }
}
