/*
 * Finds the centre of a set of coordinates by turning each point into a unit vector on a sphere,
 * averaging the vectors and converting the mean back to latitude and longitude. This avoids the
 * wrong result from plain averaging across the ±180 longitude line.
 */
package com.jalbenex.arcs.utils;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class PolygonCentroid {


    private static double degToRad = Math.PI/180.0;
    private static double radToDeg = 180.0/Math.PI;
    private List<LatLng> points;

    private int pointsSize;

    public static LatLng center(List<LatLng> arr) {
        // A single point is returned as it is, without the trigonometric round trip.
        if (arr.size() == 1) {
            return arr.get(0);
        }
        else {
            double sumLatitude = 0d;
            double sumLongitude = 0d;
            double sumZ = 0d;
            for (LatLng latLng : arr) {
                double latitude = degToRad * latLng.latitude;
                double longitude = degToRad * latLng.longitude;
                // sumLatitude and sumLongitude hold the x and y vector components, and sumZ the z
                // component.
                sumLatitude += Math.cos(latitude) * Math.cos(longitude);
                sumLongitude += Math.cos(latitude) * Math.sin(longitude);
                sumZ += Math.sin(latitude);
            }
            double avgLatitude = sumLatitude / arr.size();
            double avgLongitude = sumLongitude / arr.size();
            double avgZ = sumZ / arr.size();
            // convert average x, y, z coordinate to latitude and longitude
            double Lon = Math.atan2(avgLongitude, avgLatitude);
            double Hyp = Math.sqrt(avgLatitude * avgLatitude + avgLongitude * avgLongitude);
            double Lat = Math.atan2(avgZ, Hyp);

            return new LatLng(Lat * radToDeg, Lon * radToDeg);
        }
    }
}
