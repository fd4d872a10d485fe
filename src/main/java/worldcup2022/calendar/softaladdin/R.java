package worldcup2022.calendar.softaladdin;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int arabiasaudi = 2131165280;
        public static final int argentina = 2131165281;
        public static final int australia = 2131165282;
        public static final int background = 2131165285;
        public static final int belgium = 2131165286;
        public static final int bg_key = 2131165287;
        public static final int brazil = 2131165288;
        public static final int cameroon = 2131165297;
        public static final int canada = 2131165298;
        public static final int costarica = 2131165318;
        public static final int croatia = 2131165319;
        public static final int denmark = 2131165320;
        public static final int ecuador = 2131165326;
        public static final int england = 2131165327;
        public static final int france = 2131165328;
        public static final int germany = 2131165329;
        public static final int ghana = 2131165330;
        public static final int ic_launcher = 2131165335;
        public static final int ic_launcher_background = 2131165336;
        public static final int ic_launcher_foreground = 2131165337;
        public static final int iran = 2131165345;
        public static final int japan = 2131165346;
        public static final int koreasouth = 2131165347;
        public static final int mexico = 2131165366;
        public static final int morocco = 2131165367;
        public static final int netherlands = 2131165392;
        public static final int poland = 2131165405;
        public static final int portugal = 2131165406;
        public static final int qatar = 2131165407;
        public static final int senegal = 2131165408;
        public static final int serbia = 2131165409;
        public static final int spain = 2131165410;
        public static final int switzerland = 2131165411;
        public static final int tunisia = 2131165415;
        public static final int uruguay = 2131165416;
        public static final int usa = 2131165417;
        public static final int wales = 2131165418;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_round = 2131558401;

        private mipmap() {
        }
    }

    public static final class id {
        public static final int adView = 2131230791;
        public static final int be = 2131230813;
        public static final int bm = 2131230818;
        public static final int button1 = 2131230829;
        public static final int button2 = 2131230830;
        public static final int button3 = 2131230831;
        public static final int button4 = 2131230832;
        public static final int button5 = 2131230833;
        public static final int buttonA = 2131230834;
        public static final int buttonB = 2131230835;
        public static final int buttonC = 2131230836;
        public static final int buttonD = 2131230837;
        public static final int buttonE = 2131230838;
        public static final int buttonF = 2131230839;
        public static final int buttonG = 2131230840;
        public static final int buttonH = 2131230841;
        public static final int diff = 2131230896;
        public static final int g = 2131230945;
        public static final int img = 2131230968;
        public static final int img2 = 2131230969;
        public static final int list = 2131230988;
        public static final int lnly = 2131230991;
        public static final int mj = 2131231019;
        public static final int n = 2131231051;
        public static final int name = 2131231052;
        public static final int p = 2131231077;
        public static final int pts = 2131231095;
        public static final int radioEnglish = 2131231097;
        public static final int radioLanguages = 2131231098;
        public static final int radioSpanish = 2131231099;
        public static final int rank = 2131231100;
        public static final int recyclerview = 2131231103;
        public static final int rowTextView = 2131231110;
        public static final int soccer = 2131231149;
        public static final int team_name = 2131231189;
        public static final int textView = 2131231197;
        public static final int title = 2131231208;
        public static final int tvBE = 2131231223;
        public static final int tvBM = 2131231224;
        public static final int tvDiff = 2131231225;
        public static final int tvG = 2131231226;
        public static final int tvMJ = 2131231227;
        public static final int tvN = 2131231228;
        public static final int tvP = 2131231229;
        public static final int tvPts = 2131231230;
        public static final int txt = 2131231231;
        public static final int txt2 = 2131231232;
        public static final int txtresult = 2131231233;

        private id() {
        }
    }

    public static final class color {
        public static final int LightYellow = 2131034112;
        public static final int black = 2131034146;
        public static final int default_color = 2131034174;
        public static final int defaut_black = 2131034175;
        public static final int pressed_color = 2131034712;
        public static final int primary = 2131034713;
        public static final int primaryDark = 2131034714;
        public static final int primaryLight = 2131034715;
        public static final int purple_200 = 2131034724;
        public static final int purple_500 = 2131034725;
        public static final int purple_700 = 2131034726;
        public static final int secondary = 2131034729;
        public static final int secondaryDark = 2131034730;
        public static final int secondaryLight = 2131034731;
        public static final int teal_200 = 2131034742;
        public static final int teal_700 = 2131034743;
        public static final int white = 2131034746;

        private color() {
        }
    }

    public static final class dimen {
        public static final int defaut_space_league_height_size = 2131099744;
        public static final int defaut_space_league_width_size = 2131099745;
        public static final int defaut_space_size = 2131099746;
        public static final int tite_text_size = 2131100267;

        private dimen() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689500;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_WorldCup2022Calendar = 2131755598;

        private style() {
        }
    }

    public static final class layout {
        public static final int activity_languages = 2131427356;
        public static final int activity_layout_classification_group = 2131427357;
        public static final int activity_main_menu = 2131427358;
        public static final int activity_menu_classification = 2131427359;
        public static final int list_main = 2131427378;
        public static final int list_single = 2131427379;
        public static final int list_single2 = 2131427380;
        public static final int main_view = 2131427385;
        public static final int simple_row = 2131427448;
        public static final int soccer_league_item = 2131427449;

        private layout() {
        }
    }
}
