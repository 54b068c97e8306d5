package com.prirario.smartutility;

public final class R {

    private R() {
    }

    public static final class color {
        public static int black = 2131034145;
        public static int colorAccent = 2131034160;
        public static int colorBackground = 2131034161;
        public static int colorListViewDetail = 2131034162;
        public static int colorListViewHeader = 2131034163;
        public static int colorPrimary = 2131034164;
        public static int colorPrimaryDark = 2131034165;
        public static int gray = 2131034212;
        public static int white = 2131035065;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int accept_database_96px = 2131165303;
        public static int admintools_96px = 2131165304;
        public static int back_48px = 2131165307;
        public static int data_config_96px = 2131165316;
        public static int delete_96px = 2131165317;
        public static int delete_database_96px = 2131165318;
        public static int gears_96px = 2131165324;
        public static int in_updates_96px = 2131165346;
        public static int next_48px = 2131165407;
        public static int password_48px = 2131165421;
        public static int rollback_48px = 2131165422;
        public static int services_96px = 2131165423;
        public static int settings_96px = 2131165424;
        public static int shutdown_96px = 2131165425;
        public static int software_installer_96px = 2131165426;

        private drawable() {
        }
    }

    public static final class id {
        public static int activity_setting = 2131230792;
        public static int activity_smart_utility = 2131230793;
        public static int buttonAdmin = 2131230828;
        public static int buttonBack = 2131230829;
        public static int buttonNext = 2131230830;
        public static int cardviewDeleteDB = 2131230836;
        public static int cardviewExit = 2131230837;
        public static int cardviewInstallUpdate = 2131230838;
        public static int cardviewSendDB = 2131230839;
        public static int cardviewSetting = 2131230840;
        public static int cardviewUnInstall = 2131230841;
        public static int editTextBranch = 2131230911;
        public static int editTextCompany = 2131230912;
        public static int editTextServer1 = 2131230913;
        public static int editTextServer2 = 2131230914;
        public static int editTextServer3 = 2131230915;
        public static int editTextServer4 = 2131230916;
        public static int tableRowServer1 = 2131231188;
        public static int tableRowServer2 = 2131231189;
        public static int tableRowServer3 = 2131231190;
        public static int tableRowServer4 = 2131231191;
        public static int textView = 2131231212;
        public static int textView2 = 2131231213;
        public static int textViewAppName = 2131231214;
        public static int textViewAppVersion = 2131231215;
        public static int textViewCompany = 2131231216;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_setting = 2131427356;
        public static int activity_smart_utility = 2131427357;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131689500;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131755019;

        private style() {
        }
    }

    public static final class xml {
        public static int provider_paths = 2131886084;

        private xml() {
        }
    }
}
