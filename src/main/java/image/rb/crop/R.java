package image.rb.crop;

public final class R {
    public static final class color {
        public static final int background_lib = 2131099678;
        public static final int bar_color = 2131099681;
        public static final int button_normal_bg = 2131099692;
        public static final int button_select_bg = 2131099693;
        public static final int button_text_color = 2131099694;
        public static final int shadow_color = 2131099786;

        public color() {
        }
    }

    public static final class drawable {
        public static final int background = 2131230812;
        public static final int bank = 2131230813;
        public static final int btn_crop_operator = 2131230819;
        public static final int btn_crop_pressed = 2131230820;
        public static final int camera_crop_height = 2131230832;
        public static final int camera_crop_width = 2131230833;
        public static final int card_normal = 2131230834;
        public static final int card_pressed = 2131230835;
        public static final int card_selector = 2131230836;
        public static final int ic_action_rotate_left_press = 2131230891;
        public static final int ic_action_rotate_left_white = 2131230892;
        public static final int ic_action_rotate_right_press = 2131230893;
        public static final int ic_action_rotate_right_white = 2131230894;
        public static final int ic_crop_cancel = 2131230904;
        public static final int ic_crop_cancel_hover = 2131230905;
        public static final int ic_crop_done = 2131230906;
        public static final int ic_crop_done_hover = 2131230907;
        public static final int ic_crop_free = 2131230908;
        public static final int ic_crop_free_hover = 2131230909;
        public static final int ic_crop_left = 2131230910;
        public static final int ic_crop_left_hover = 2131230911;
        public static final int ic_crop_rectangle = 2131230912;
        public static final int ic_crop_rectangle1 = 2131230913;
        public static final int ic_crop_rectangle1_hover = 2131230914;
        public static final int ic_crop_rectangle_hover = 2131230915;
        public static final int ic_crop_right = 2131230916;
        public static final int ic_crop_right_hover = 2131230917;
        public static final int ic_crop_square = 2131230918;
        public static final int ic_crop_square_hover = 2131230919;
        public static final int ic_launcher = 2131230925;
        public static final int ic_left = 2131230928;
        public static final int ic_right = 2131230935;
        public static final int indicator_autocrop = 2131230953;
        public static final int rotate_left_selector = 2131230970;
        public static final int rotate_right_selector = 2131230971;
        public static final int save = 2131230972;
        public static final int selector_crop_button = 2131230974;

        public drawable() {
        }
    }

    public static final class id {
        public static final int bottom_rel = 2131296322;
        public static final int discard = 2131296515;
        public static final int free = 2131296537;
        public static final int image = 2131296565;
        public static final int rectangle = 2131296615;
        public static final int rectangleubhu = 2131296616;
        public static final int rotateLeft = 2131296621;
        public static final int rotateRight = 2131296622;
        public static final int save = 2131296623;
        public static final int square = 2131296675;
        public static final int top_trel = 2131296723;

        public id() {
        }
    }

    public static final class layout {
        public static final int cropimage = 2131427369;
        public static final int main = 2131427397;

        public layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_round = 2131558401;

        public mipmap() {
        }
    }

    public static final class string {
        public static final int action_settings = 2131623967;
        public static final int app_name = 2131623971;
        public static final int cancel = 2131623975;
        public static final int hello_world = 2131623997;
        public static final int no_storage_card = 2131623998;
        public static final int not_enough_space = 2131623999;
        public static final int preparing_card = 2131624006;
        public static final int save = 2131624013;
        public static final int saving_image = 2131624014;

        public string() {
        }
    }

    public static final class style {
        public static final int CropButton = 2131689643;

        public style() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165262;
        public static final int activity_vertical_margin = 2131165263;

        public dimen() {
        }
    }

    public R() {
    }
}
