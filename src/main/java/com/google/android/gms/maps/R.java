package com.google.android.gms.maps;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int ambientEnabled = 2130968629;
        public static final int cameraBearing = 2130968737;
        public static final int cameraMaxZoomPreference = 2130968738;
        public static final int cameraMinZoomPreference = 2130968739;
        public static final int cameraTargetLat = 2130968740;
        public static final int cameraTargetLng = 2130968741;
        public static final int cameraTilt = 2130968742;
        public static final int cameraZoom = 2130968743;
        public static final int latLngBoundsNorthEastLatitude = 2130969280;
        public static final int latLngBoundsNorthEastLongitude = 2130969281;
        public static final int latLngBoundsSouthWestLatitude = 2130969282;
        public static final int latLngBoundsSouthWestLongitude = 2130969283;
        public static final int liteMode = 2130969379;
        public static final int mapType = 2130969406;
        public static final int uiCompass = 2130969973;
        public static final int uiMapToolbar = 2130969974;
        public static final int uiRotateGestures = 2130969975;
        public static final int uiScrollGestures = 2130969976;
        public static final int uiScrollGesturesDuringRotateOrZoom = 2130969977;
        public static final int uiTiltGestures = 2130969978;
        public static final int uiZoomControls = 2130969979;
        public static final int uiZoomGestures = 2130969980;
        public static final int useViewLifecycle = 2130969987;
        public static final int zOrderOnTop = 2130970019;

        private attr() {
        }
    }

    public static final class id {

        public static final int hybrid = 2131362123;
        public static final int none = 2131362287;
        public static final int normal = 2131362288;
        public static final int satellite = 2131362390;
        public static final int terrain = 2131362478;

        private id() {
        }
    }

    public static final class styleable {
        public static final int MapAttrs_ambientEnabled = 0;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraMaxZoomPreference = 2;
        public static final int MapAttrs_cameraMinZoomPreference = 3;
        public static final int MapAttrs_cameraTargetLat = 4;
        public static final int MapAttrs_cameraTargetLng = 5;
        public static final int MapAttrs_cameraTilt = 6;
        public static final int MapAttrs_cameraZoom = 7;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 8;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 9;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 10;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 11;
        public static final int MapAttrs_liteMode = 12;
        public static final int MapAttrs_mapType = 13;
        public static final int MapAttrs_uiCompass = 14;
        public static final int MapAttrs_uiMapToolbar = 15;
        public static final int MapAttrs_uiRotateGestures = 16;
        public static final int MapAttrs_uiScrollGestures = 17;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 18;
        public static final int MapAttrs_uiTiltGestures = 19;
        public static final int MapAttrs_uiZoomControls = 20;
        public static final int MapAttrs_uiZoomGestures = 21;
        public static final int MapAttrs_useViewLifecycle = 22;
        public static final int MapAttrs_zOrderOnTop = 23;

        public static final int[] MapAttrs = {
                0x7f040035,
                0x7f0400a1,
                0x7f0400a2,
                0x7f0400a3,
                0x7f0400a4,
                0x7f0400a5,
                0x7f0400a6,
                0x7f0400a7,
                0x7f0402c0,
                0x7f0402c1,
                0x7f0402c2,
                0x7f0402c3,
                0x7f040323,
                0x7f04033e,
                0x7f040575,
                0x7f040576,
                0x7f040577,
                0x7f040578,
                0x7f040579,
                0x7f04057a,
                0x7f04057b,
                0x7f04057c,
                0x7f040583,
                0x7f0405a3
        };

        private styleable() {
        }
    }
}
