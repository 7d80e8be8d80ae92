/*
 * Guides the user toward the nearest point on the outline of a land polygon, which arrives as a
 * JSON extra, by showing a rotating compass dial, a needle, coordinates, bearing and distance.
 * onCreate parses the polygon and intit binds the views and checks for an orientation sensor;
 * onResume registers the GPS and sensor listeners and onPause removes them. Each GPS fix picks the
 * nearest outline point and updates targetAngle and the distance readout. Each sensor reading
 * rotates the dial and turns the needle by the heading minus targetAngle. Once within the set
 * radius, a dialog appears and its OK button closes the screen.
 */
package com.jalbenex.arcs.ui.activities.demo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jalbenex.arcs.R;
import com.jalbenex.arcs.common.Constants;
import com.jalbenex.arcs.model.LandLatLng;
import com.jalbenex.arcs.utils.GpsUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Navigation_Compass extends AppCompatActivity implements GpsStatus.Listener, LocationListener, SensorEventListener {

    Toolbar toolbar;

    boolean data_save_flag;
    private SensorManager mSensorManager;
    private LocationManager locationManager;
    private boolean locationAsked;
    /**
     * Last angle the dial was sent to; the next rotation starts from it, so consecutive readings
     * animate from the previous target rather than from zero.
     */
    private float currentDegree_compass = 0f;
    private float currentDegree_needle = 0f;
    Handler ha;
    Button btn_continue;
    private double startlat, startlong, dest_lat, dest_lon, curr_Lat, curr_Lon;
    /**
     * Bearing in the range 0 to 360 toward the nearest outline point. onLocationChanged writes it
     * and onSensorChanged reads it, and it stays 0 until the first fix, so until then the needle
     * moves with the dial.
     */
    private float targetAngle = 0f;
    ImageView image_compass, image_needle;
    TextView tv_distancevalue, tv_bearvalue, tv_deslatvalue, tv_destlonvalue, tv_latvalue, tv_lonvalue;
    boolean runFlag;
    int counter = 0;
    /**
     * loc_flag leaves 0 once the first fix has been stored as the start; alertdialogue is 1 while
     * the "Point Reached" dialog has been shown for the current stay inside the radius.
     */
    int loc_flag = 0, alertdialogue = 0;
    ProgressBar progress_loader;
    double currlat1, currlon1, lastLat, lastLon, totDist, currAlt, currSpeed, currAcc;
    TextView tv_details;

    String degree_sign = "\u00b0";

    /**
     * Polygon vertices in the order given by the intent; GpsUtil.findNearestPoint treats
     * consecutive entries, plus last back to first, as edges.
     */
    private ArrayList<LatLng> polygonPointsList = new ArrayList<>();
    ImageView imageViewCompass, imageViewCompassNeedle;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_compass);
        // Expects a "polygonGson" extra holding a JSON array of LandLatLng objects.
        String polygonGson = getIntent().getStringExtra("polygonGson");
        List<LandLatLng> polygonPoints = new Gson().fromJson(polygonGson, new TypeToken<List<LandLatLng>>() {
        }.getType());
        polygonPoints.forEach(landLatLng -> {
            polygonPointsList.add(new LatLng(landLatLng.getLat(), landLatLng.getLng()));
        });
        // intit must run first because it binds the destination text views that the next two lines
        // set; they show "NA" until the first GPS fix.
        intit();
        tv_deslatvalue.setText("NA");
        tv_destlonvalue.setText("NA");

    }

    public void intit() {
        btn_continue = findViewById(R.id.btn_continue);
        btn_continue.setVisibility(View.GONE);
        tv_distancevalue = findViewById(R.id.tv_distancevalue);
        tv_bearvalue = findViewById(R.id.tv_bearvalue);
        tv_lonvalue = findViewById(R.id.tv_lonvalue);
        tv_destlonvalue = findViewById(R.id.tv_destlonvalue);
        tv_deslatvalue = findViewById(R.id.tv_deslatvalue);
        tv_latvalue = findViewById(R.id.tv_latvalue);
        imageViewCompassNeedle = findViewById(R.id.imageViewCompassNeedle);
        imageViewCompass = findViewById(R.id.imageViewCompass);
        tv_details = findViewById(R.id.tv_details);

        progress_loader = findViewById(R.id.progress_loader);

        findViewById(R.id.toolbar).setOnClickListener(v -> onBackPressed());


        btn_continue.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
            }
        });

        image_compass = findViewById(R.id.imageViewCompass);
        image_needle = findViewById(R.id.imageViewCompassNeedle);

        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        // Without an orientation sensor the screen cannot work, so a dialog that cannot be
        // dismissed is shown and its OK button finishes the activity.
        if (mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION) == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("OOPS!!");
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.setMessage("No Compass present in device!! Please try and see if Magnetic Compass is present!!");

            builder.setPositiveButton("Ok", (dialog, which) -> finish());

            builder.setCancelable(false);
            builder.show();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // get the angle around the z-axis rotated
        float degree = Math.round((event.values.clone())[0]);
        // The dial turns by the negated heading so its north mark keeps pointing north as the
        // device turns.
        rotate_compass(degree);
        // Needle angle is heading minus bearing. For example, a heading of 30 and a bearing of 90
        // give -60, which rotate_needle turns into a rotation of 60 degrees. The remainder keeps
        // the sign of its input, so values fall between -359 and 359.
        rotate_needle((degree - targetAngle) % 360);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // not in use
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This removes the sensor and location listeners that onResume registers.
        mSensorManager.unregisterListener(this);
        if (locationManager != null) locationManager.removeUpdates(this);
    }

    /**
     * Animates about the image centre from the previous angle to -degree. fillAfter keeps the
     * final angle after the animation ends, and the stored angle becomes the start of the next
     * call.
     */
    public void rotate_compass(float degree) {
        RotateAnimation ra = new RotateAnimation(
                currentDegree_compass,
                -degree,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);

        ra.setInterpolator(new LinearInterpolator());
        // Each reading starts a new 5-second animation that replaces the running one, so the dial
        // eases toward the latest heading instead of jumping.
        ra.setDuration(5000);
        ra.setFillAfter(true);

        image_compass.startAnimation(ra);
        currentDegree_compass = -degree;

    }

    /**
     * Same scheme as rotate_compass, applied to the needle image with its own stored angle.
     */
    public void rotate_needle(float degree) {
        RotateAnimation ra = new RotateAnimation(
                currentDegree_needle,
                -degree,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);

        ra.setInterpolator(new LinearInterpolator());
        ra.setDuration(5000);
        ra.setFillAfter(true);

        image_needle.startAnimation(ra);
        currentDegree_needle = -degree;

    }

    /**
     * Runs on every GPS fix. It records the position, finds the nearest outline point, shows both
     * as coordinates, and sets targetAngle and the distance readout.
     */
    public void onLocationChanged(Location loc) {

        curr_Lat = loc.getLatitude();

        curr_Lon = loc.getLongitude();
        currlat1 = loc.getLatitude();
        currlon1 = loc.getLongitude();
        currAcc = loc.getAccuracy();
        currAlt = loc.getAltitude();
        currSpeed = loc.getSpeed();

        // Stores the first fix as the start only once; after that, loc_flag is 2 and later fixes
        // leave startlat and startlong unchanged.
        if (loc_flag == 0) {
            startlat = curr_Lat;
            startlong = curr_Lon;
            loc_flag = 2;
        }

        LatLng latLng = new LatLng(curr_Lat, curr_Lon);
        // Destination is the nearest point on any polygon edge, not just the nearest vertex, and
        // it is recalculated on every fix.
        LatLng nearestPoint = GpsUtil.findNearestPoint(latLng, polygonPointsList);
        dest_lat = nearestPoint.latitude;
        dest_lon = nearestPoint.longitude;

        DecimalFormat df = new DecimalFormat("##.######");

        tv_deslatvalue.setText("" + df.format(dest_lat));
        tv_destlonvalue.setText("" + df.format(dest_lon));
        tv_latvalue.setText("" + df.format(curr_Lat));
        tv_lonvalue.setText("" + df.format(curr_Lon));

        Location locationA = new Location("starting point");

        locationA.setLatitude(curr_Lat);
        locationA.setLongitude(curr_Lon);

        Location locationB = new Location("ending point");

        locationB.setLatitude(dest_lat);
        locationB.setLongitude(dest_lon);

        float bearing = locationA.bearingTo(locationB);
        // bearingTo returns -180 to 180 east of true north; adding 360 and taking the remainder
        // maps -90 to 270 and keeps 45 as 45.
        bearing = (bearing + 360) % 360;
        targetAngle = bearing;
        tv_bearvalue.setText(targetAngle + "" + degree_sign);

        // Distance is measured from the current position to the nearest outline point. Once a fix
        // has arrived, the loader and waiting text are hidden.
        getDist(curr_Lat, curr_Lon, dest_lat, dest_lon);
        tv_details.setVisibility(View.GONE);
        progress_loader.setVisibility(View.GONE);

    }


    /**
     * The dialog cannot be cancelled; OK opens the system location settings, from which the user
     * returns to this screen.
     */
    public void onProviderDisabled(String arg0) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("Enable either GPS or any other location service to find current location.Please click OK to go to location services settings to let you do so.").setPositiveButton("OK", (dialog, id) -> {
            Intent callGPSSettingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(callGPSSettingIntent);
            dialog.dismiss();
        });
        builder.setCancelable(false);
        builder.show();
    }

    public void onProviderEnabled(String arg0) {
    }

    public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
    }

    public void onGpsStatusChanged(int event) {
    }

    @Override
    protected void onResume() {
        super.onResume();

        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // The request is made when fine permission, which GPS needs, is missing, and only once
        // per screen, so a refusal is not asked again. Nothing is registered in this pass.
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) ||
                (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            if (!locationAsked) ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            locationAsked = true;
            return;
        }
        // A minimum time and distance of 0 deliver every GPS fix. Both listeners register only
        // when permission is present.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);

        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_FASTEST);
    }

    /**
     * Uses the spherical law of cosines. The central angle in degrees is converted to statute
     * miles at 60 × 1.1515 miles per degree, then unit 'K' gives kilometres, 'N' nautical miles
     * and 'M' metres; any other character leaves miles.
     */
    public double distance(double lat1, double lon1, double lat2, double lon2, char unit) {
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;
        if (unit == 'K') {
            dist = dist * 1.609344;

        } else if (unit == 'N') {
            dist = dist * 0.8684;
        } else if (unit == 'M') {
            dist = dist * 1609.344;
        }

        return dist;

    }

    /**
     * Shows the distance in metres, coloured green inside Constants.DISTANCE_RADIUS_AWAY and red
     * outside. DecimalFormat "#.##" keeps at most two decimals and drops trailing zeros, so 5.0
     * shows as "5".
     */
    private void getDist(double slat, double slong, double currlat, double currlong) {
        Location locationA = new Location("point A");

        locationA.setLatitude(slat);
        locationA.setLongitude(slong);

        Location locationB = new Location("point B");

        locationB.setLatitude(currlat);
        locationB.setLongitude(currlong);

        double distance = locationA.distanceTo(locationB);
        DecimalFormat df = new DecimalFormat("#.##");
        tv_distancevalue.setText(df.format(distance) + " Mts");

        if (distance < Constants.DISTANCE_RADIUS_AWAY) {
            tv_distancevalue.setTextColor(Color.GREEN);

            // Shows the dialog only once per entry into the radius; fixes that stay inside do not
            // stack more dialogs.
            if (alertdialogue == 0) {
                alertdialogue = 1;

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(Navigation_Compass.this);
                alertDialog.setTitle("Point Reached");
                alertDialog.setMessage("You are within 50 meters of your desired land. You can survey the land.");
                alertDialog.setPositiveButton("OK",
                        (dialog, which) -> {
                                finish();
                        });
                alertDialog.show();
            }

        } else {
            // Leaving the radius resets the flag, so coming back inside shows the dialog again.
            alertdialogue = 0;
            tv_distancevalue.setTextColor(Color.RED);
        }


    }

    private static double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private static double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }
}
