package org.galtania.vuforia.lib_android;

public final class R {

    public static final class drawable {
        public static final int ic_launcher = 2130837505;
    }

    public static final class id {
        public static final int camera_overlay_layout = 2131099648;
        public static final int loading_indicator = 2131099649;
    }

    public static final class layout {
        public static final int camera_overlay = 2130903040;
    }

    public static final class string {
        public static final int app_name = 2130968576;
        public static final int app_description = 2130968577;
        public static final int button_start = 2130968578;
        public static final int activities_list_title_string = 2130968579;
        public static final int activities_list_empty = 2130968580;
        public static final int button_OK = 2130968581;
        public static final int UPDATE_ERROR_AUTHORIZATION_FAILED_TITLE = 2130968582;
        public static final int UPDATE_ERROR_PROJECT_SUSPENDED_TITLE = 2130968583;
        public static final int UPDATE_ERROR_NO_NETWORK_CONNECTION_TITLE = 2130968584;
        public static final int UPDATE_ERROR_SERVICE_NOT_AVAILABLE_TITLE = 2130968585;
        public static final int UPDATE_ERROR_UPDATE_SDK_TITLE = 2130968586;
        public static final int UPDATE_ERROR_TIMESTAMP_OUT_OF_RANGE_TITLE = 2130968587;
        public static final int UPDATE_ERROR_REQUEST_TIMEOUT_TITLE = 2130968588;
        public static final int UPDATE_ERROR_BAD_FRAME_QUALITY_TITLE = 2130968589;
        public static final int UPDATE_ERROR_UNKNOWN_TITLE = 2130968590;
        public static final int UPDATE_ERROR_AUTHORIZATION_FAILED_DESC = 2130968591;
        public static final int UPDATE_ERROR_PROJECT_SUSPENDED_DESC = 2130968592;
        public static final int UPDATE_ERROR_NO_NETWORK_CONNECTION_DESC = 2130968593;
        public static final int UPDATE_ERROR_SERVICE_NOT_AVAILABLE_DESC = 2130968594;
        public static final int UPDATE_ERROR_UPDATE_SDK_DESC = 2130968595;
        public static final int UPDATE_ERROR_TIMESTAMP_OUT_OF_RANGE_DESC = 2130968596;
        public static final int UPDATE_ERROR_REQUEST_TIMEOUT_DESC = 2130968597;
        public static final int UPDATE_ERROR_BAD_FRAME_QUALITY_DESC = 2130968598;
        public static final int UPDATE_ERROR_UNKNOWN_DESC = 2130968599;
        public static final int INIT_ERROR = 2130968600;
        public static final int INIT_ERROR_DEVICE_NOT_SUPPORTED = 2130968601;
        public static final int INIT_ERROR_NO_CAMERA_ACCESS = 2130968602;
        public static final int INIT_LICENSE_ERROR_MISMATCH_KEY = 2130968603;
        public static final int INIT_LICENSE_ERROR_MISSING_KEY = 2130968604;
        public static final int INIT_LICENSE_ERROR_INVALID_KEY = 2130968605;
        public static final int INIT_LICENSE_ERROR_NO_NETWORK_TRANSIENT = 2130968606;
        public static final int INIT_LICENSE_ERROR_NO_NETWORK_PERMANENT = 2130968607;
        public static final int INIT_LICENSE_ERROR_CANCELED_KEY = 2130968608;
        public static final int INIT_LICENSE_ERROR_UNKNOWN_ERROR = 2130968609;
        public static final int INIT_OBJECT_DATASET_NOT_FOUND_TITLE = 2130968610;
        public static final int INIT_OBJECT_DATASET_NOT_FOUND = 2130968611;
        public static final int content_desc_camera_button = 2130968612;
        public static final int overlay_build_target_help = 2130968613;
        public static final int target_quality_error_title = 2130968614;
        public static final int target_quality_error_desc = 2130968615;
        public static final int menu_back = 2130968616;
        public static final int menu_extended_tracking = 2130968617;
        public static final int menu_character_mode = 2130968618;
        public static final int menu_flash = 2130968619;
        public static final int menu_flash_error_on = 2130968620;
        public static final int menu_flash_error_off = 2130968621;
        public static final int menu_contAutofocus = 2130968622;
        public static final int menu_contAutofocus_error_on = 2130968623;
        public static final int menu_contAutofocus_error_off = 2130968624;
        public static final int menu_datasets = 2130968625;
        public static final int menu_camera = 2130968626;
        public static final int menu_camera_front = 2130968627;
        public static final int menu_camera_back = 2130968628;
        public static final int menu_button_red = 2130968629;
        public static final int menu_button_blue = 2130968630;
        public static final int menu_button_yellow = 2130968631;
        public static final int menu_button_green = 2130968632;
        public static final int splash_screen_description = 2130968633;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131034112;
        public static final int AppTheme = 2131034113;
    }
}
