/*
 * Holds a place search result: a status code with its message, and a list of Place items, each
 * with a title, an address and a Location point.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * The map service's place search answer: a status (0 is success) with its message, and the places
 * found, each with its name, address and point.
 */
public class SearchPlaceBean {
    private int status;
    private String message;
    private List<Place> data;

    /**
     * An unassigned status also reads 0, the int default, so a check on 0 alone cannot tell the
     * two apart.
     */
    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Place> getData() {
        return data;
    }

    public static class Place {
        private String title;
        private String address;
        private Location location;

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public Location getLocation() {
            return location;
        }
    }

    public static class Location {
        /**
         * Both coordinates read 0.0 when never assigned.
         */
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
