/*
 * Holds static geometry helpers on LatLng values: the nearest point on a polygon outline,
 * haversine distances in metres, nearest and farthest list points, filtering by coordinates, and
 * rounding to four decimals. The list-based findNearestPoint uses PolyUtil.distanceToLine to
 * choose an edge, then the three-argument overload projects onto that edge. The shortest, longest
 * and remaining-point helpers all measure with getDistance and compare coordinates exactly.
 */
package com.jalbenex.arcs.utils;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GpsUtil {

    /**
     * Walks every edge, including the closing edge from the last vertex back to the first through
     * the wrapped index. It keeps the edge with the smallest PolyUtil.distanceToLine, and the
     * first one wins a tie. An empty list returns startLocation, and a one-point list gives an
     * edge from the point to itself, which yields that point.
     */
    public static LatLng findNearestPoint(LatLng startLocation, List<LatLng> polyGonCoordinatesList) {

        if (startLocation == null || polyGonCoordinatesList == null) {
            return startLocation;
        }

        LatLng found = startLocation;
        double distance = -1;

        for (int i = 0; i < polyGonCoordinatesList.size(); i++) {
            LatLng l1 = polyGonCoordinatesList.get(i);
            LatLng l2 = polyGonCoordinatesList.get(i + 1 < polyGonCoordinatesList.size() ? i + 1 : 0);

            double d = PolyUtil.distanceToLine(startLocation, l1, l2);
            if (distance == -1 || d < distance) {
                found = findNearestPoint(startLocation, l1, l2);
                distance = d;
            }
        }

        return found;
    }

    /**
     * Returns the point on the line segment from start to end that lies
     * nearest to p, projecting in plain latitude/longitude space.
     *
     * @param p     The point outside the line to look it's projection.
     * @param start One point on the line.
     * @param end   Another point on the line.
     * @return The nearest point of the segment to <code>p</code>.
     */
    static LatLng findNearestPoint(final LatLng p,
                                   final LatLng start, final LatLng end) {
        // Equal ends would make the denominator of u zero, so the single point is returned
        // instead.
        if (start.equals(end)) {

            return start;
        }

        double s0lat = Math.toRadians(p.latitude);
        double s0lng = Math.toRadians(p.longitude);
        double s1lat = Math.toRadians(start.latitude);
        double s1lng = Math.toRadians(start.longitude);
        double s2lat = Math.toRadians(end.latitude);
        double s2lng = Math.toRadians(end.longitude);

        double s2s1lat = s2lat - s1lat;
        double s2s1lng = s2lng - s1lng;
        // u is the projection of p onto the segment as a fraction of its length. For example,
        // start (0,0), end (0,2) and p (1,1) give u = 2/4 = 0.5 and the point (0,1). Being a
        // ratio, u is the same in radians or degrees, which is why the result can interpolate in
        // degrees.
        double u = ((s0lat - s1lat) * s2s1lat + (s0lng - s1lng) * s2s1lng)
                / (s2s1lat * s2s1lat + s2s1lng * s2s1lng);
        // Projections before start or past end are clamped to the nearer end point.
        if (u <= 0) {
            return start;
        }
        if (u >= 1) {
            return end;
        }

        return new LatLng(start.latitude + (u * (end.latitude - start.latitude)), start.longitude + (u * (end.longitude - start.longitude)));
    }

    /**
     * Returns the list point closest to point1 by getDistance, or null for an empty list. Before
     * any distance is measured, a list point with exactly the same latitude or the same longitude
     * makes point1 itself the result, even if a nearer point was already found.
     */
    public static LatLng shortestPoint(LatLng point1, List<LatLng> latLngList) {

        LatLng nearestPoint = null;

        double dis = -1;

        for (int i = 0; i < latLngList.size(); i++) {
            if (point1.latitude == latLngList.get(i).latitude || point1.longitude == latLngList.get(i).longitude)
                return point1;

            double distance = getDistance(point1, latLngList.get(i));

            if (dis == -1 || distance < dis) {
                nearestPoint = latLngList.get(i);
                dis = distance;
            }

        }
        return nearestPoint;
    }

    /**
     * Haversine distance on a sphere of radius 6371 km, returned in metres. One degree of latitude
     * along a meridian gives a central angle of about 0.017453 and about 111195 m.
     */
    public static double getDistance(double out_lat, double out_long, double in_lat, double in_long) {

        double R = 6371; // Radius of the earth in km
        double dLat = (in_lat - out_lat) * (Math.PI / 180);
        double dLon = (in_long - out_long) * (Math.PI / 180);
        double a =
                Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                        Math.cos((in_lat * Math.PI / 180)) * Math.cos(out_lat * Math.PI / 180) *
                                Math.sin(dLon / 2) * Math.sin(dLon / 2)
                ;
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double d = R * c; // Distance in km
        return d * 1000;


    }
    /**
     * Same haversine calculation as the four-argument overload, taking the coordinates from two
     * LatLng values.
     */
    public static double getDistance(LatLng userlatLng, LatLng stackLatLng) {
        double out_lat = userlatLng.latitude;
        double out_long = userlatLng.longitude;
        double in_lat = stackLatLng.latitude;
        double in_long = stackLatLng.longitude;


        double R = 6371; // Radius of the earth in km
        double dLat = (in_lat - out_lat) * (Math.PI / 180);
        double dLon = (in_long - out_long) * (Math.PI / 180);
        double a =
                Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                        Math.cos((in_lat * Math.PI / 180)) * Math.cos(out_lat * Math.PI / 180) *
                                Math.sin(dLon / 2) * Math.sin(dLon / 2)
                ;
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double d = R * c; // Distance in km
        return d * 1000;


    }
    /**
     * First finds the point farthest from point1. Because the threshold starts at 0, the list
     * needs a point at nonzero distance. It then keeps only points whose latitude and longitude
     * both differ from both point1 and that farthest point, so sharing a single coordinate is
     * enough to drop a point.
     */
    public static List<LatLng> validPoint2List(LatLng point1, List<LatLng> latLngList) {

        LatLng longestPoint = null;

        double distance = 0;

        for (int i = 0; i < latLngList.size(); i++) {
            double i_distance = getDistance(point1, latLngList.get(i));

            if (i_distance > distance) {
                longestPoint = latLngList.get(i);
                distance = i_distance;
            }

        }
        Log.d("longestPointFromPoint1", longestPoint + "");
        List<LatLng> validPointsList = new ArrayList<>();

        for (int i = 0; i < latLngList.size(); i++) {
            if (latLngList.get(i).latitude != point1.latitude && latLngList.get(i).longitude != point1.longitude && latLngList.get(i).latitude != longestPoint.latitude && latLngList.get(i).longitude != longestPoint.longitude) {
                validPointsList.add(latLngList.get(i));
            }
        }
        Log.d("validPoints", validPointsList + "");

        return validPointsList;
    }

    /**
     * Starting at -1 lets even a point at zero distance be chosen. Ties keep the earlier point,
     * and an empty list returns null.
     */
    public static LatLng longestPoint(LatLng point1, List<LatLng> latLngList) {

        LatLng longestPoint = null;

        double distance = -1;

        for (int i = 0; i < latLngList.size(); i++) {
            double i_distance = getDistance(point1, latLngList.get(i));

            if (i_distance > distance) {
                longestPoint = latLngList.get(i);
                distance = i_distance;
            }

        }
        return longestPoint;
    }

    /**
     * Returns the first point whose latitude and longitude both differ from all three given
     * points, or null if no point qualifies.
     */
    public static LatLng getRemainingPoint(LatLng shortestPoint, LatLng point1, LatLng longestPoint, List<LatLng> allCoordsList) {

        for (int i = 0; i < allCoordsList.size(); i++) {
            if (allCoordsList.get(i).latitude != shortestPoint.latitude && allCoordsList.get(i).longitude != shortestPoint.longitude && allCoordsList.get(i).latitude != point1.latitude && allCoordsList.get(i).longitude != point1.longitude && allCoordsList.get(i).latitude != longestPoint.latitude && allCoordsList.get(i).longitude != longestPoint.longitude) {
                return allCoordsList.get(i);
            }
        }
        return null;
    }

    public static double getExactValue(double value) {
        BigDecimal bigDecimal = new BigDecimal(value);
        value = bigDecimal.doubleValue();
        // Formatting with Locale.US keeps '.' as the decimal separator so parseDouble accepts it
        // on any device. For example, 12.345678 becomes "12.3457" and then 12.3457.
        double finalVale = Double.parseDouble(String.format(Locale.US, "%.4f", value));
        double doubleValue = BigDecimal.valueOf(finalVale).doubleValue();
        DecimalFormat df = new DecimalFormat("0.0000");
        Log.d("pritish", "doubleValue= " + df.format(doubleValue));
        return doubleValue;
    }

    static double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    static double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

}
