package com.lorderel.CustomLib;

public final class R {
  private R() {
  }

  public static final class color {
    public static int Transparent_normal_blue;
    public static int app_background;
    public static int app_progress_bk;
    public static int app_progress_layout_background;
    public static int background_gray_ee;
    public static int bg_dark_gray_t;
    public static int bg_gray;
    public static int black;
    public static int blue_color;
    public static int blue_green;
    public static int border_gray_color;
    public static int bottom_bar_search;
    public static int button_color;
    public static int button_gray_text;
    public static int button_normal_color;
    public static int coffee;
    public static int colorAccent;
    public static int colorGray;
    public static int colorPrimary;
    public static int colorPrimaryDark;
    public static int color_primary_3;
    public static int company_name_color;
    public static int deep_purple;
    public static int dialog_edit_bg;
    public static int dialog_text_hint;
    public static int divider_color;
    public static int gray;
    public static int gray_icon_color;
    public static int gray_job;
    public static int gray_lite_gray;
    public static int gray_text;
    public static int half_transparent;
    public static int home_line;
    public static int list_item_no_select;
    public static int list_item_red;
    public static int new_love;
    public static int normal_gray;
    public static int notnowtab;
    public static int only_white;
    public static int orange;
    public static int pressed_gray;
    public static int purple;
    public static int purple_background;
    public static int purple_new;
    public static int radar_green;
    public static int radar_purple;
    public static int radar_purple_deep;
    public static int red;
    public static int refresh_blue;
    public static int refresh_green;
    public static int refresh_red;
    public static int score_color;
    public static int secondary_blue;
    public static int secondary_blue_gray;
    public static int sub_line_sec_gray;
    public static int tabpicker_outbackground;
    public static int text_black;
    public static int text_gray_66;
    public static int text_gray_hint_66;
    public static int text_white;
    public static int transparent;
    public static int white;
    public static int white_gray;

    static {
      Transparent_normal_blue = 0x7f060002;
      app_background = 0x7f060022;
      app_progress_bk = 0x7f060023;
      app_progress_layout_background = 0x7f060024;
      background_gray_ee = 0x7f060032;
      bg_dark_gray_t = 0x7f060040;
      bg_gray = 0x7f060041;
      black = 0x7f060043;
      blue_color = 0x7f06004e;
      blue_green = 0x7f060051;
      border_gray_color = 0x7f060057;
      bottom_bar_search = 0x7f060060;
      button_color = 0x7f06006c;
      button_gray_text = 0x7f060070;
      button_normal_color = 0x7f060074;
      coffee = 0x7f06008d;
      colorAccent = 0x7f06008f;
      colorGray = 0x7f060090;
      colorPrimary = 0x7f060091;
      colorPrimaryDark = 0x7f060092;
      color_primary_3 = 0x7f060098;
      company_name_color = 0x7f0600b9;
      deep_purple = 0x7f0601b1;
      dialog_edit_bg = 0x7f0601d8;
      dialog_text_hint = 0x7f0601d9;
      divider_color = 0x7f0601e1;
      gray = 0x7f06020e;
      gray_icon_color = 0x7f06021b;
      gray_job = 0x7f06021c;
      gray_lite_gray = 0x7f06021e;
      gray_text = 0x7f060220;
      half_transparent = 0x7f060226;
      home_line = 0x7f06023b;
      list_item_no_select = 0x7f060254;
      list_item_red = 0x7f060255;
      new_love = 0x7f060509;
      normal_gray = 0x7f06050e;
      notnowtab = 0x7f060517;
      only_white = 0x7f060523;
      orange = 0x7f060530;
      pressed_gray = 0x7f060540;
      purple = 0x7f060584;
      purple_background = 0x7f060587;
      purple_new = 0x7f060588;
      radar_green = 0x7f06058d;
      radar_purple = 0x7f06058e;
      radar_purple_deep = 0x7f06058f;
      red = 0x7f060594;
      refresh_blue = 0x7f060596;
      refresh_green = 0x7f060597;
      refresh_red = 0x7f060598;
      score_color = 0x7f0605bb;
      secondary_blue = 0x7f0605bd;
      secondary_blue_gray = 0x7f0605c7;
      sub_line_sec_gray = 0x7f06062d;
      tabpicker_outbackground = 0x7f06063e;
      text_black = 0x7f060658;
      text_gray_66 = 0x7f06065d;
      text_gray_hint_66 = 0x7f06065e;
      text_white = 0x7f060663;
      transparent = 0x7f06066b;
      white = 0x7f060677;
      white_gray = 0x7f060678;
    }

    private color() {
    }
  }

  public static final class drawable {
    public static int bottom_background_gray;
    public static int bottom_background_green;
    public static int bottom_background_ok;
    public static int bottom_background_select;
    public static int bottom_background_value;
    public static int bottom_btn_background;
    public static int bottom_sheet_button;
    public static int bottom_sheet_button_text_color;
    public static int btn_gradient;
    public static int button_background;
    public static int button_green;
    public static int circle_red;
    public static int custom_dialog_background;
    public static int custom_dialog_view;
    public static int elevation_bottom;
    public static int ic_action_back;
    public static int ic_action_back_black;
    public static int ic_action_clear;
    public static int ic_all_delete;
    public static int ic_back_darkgray;
    public static int ic_bottom_clear;
    public static int ic_check;
    public static int ic_clear_black_24dp;
    public static int ic_launcher_background;
    public static int ic_launcher_foreground;
    public static int ic_search_background;
    public static int icon_85_analyst;
    public static int icon_bubble;
    public static int icon_close_16_gray;
    public static int icon_me;
    public static int icon_me_bubble;
    public static int icon_tabbar_saved;
    public static int icon_tabbar_saved_selected;
    public static int icon_tabbar_search_selected;
    public static int icon_view_22_error;
    public static int icon_view_book;
    public static int keyboard_btn_background;
    public static int seek_thumb_normal;
    public static int seek_thumb_pressed;

    static {
      bottom_background_gray = 0x7f080163;
      bottom_background_green = 0x7f080164;
      bottom_background_ok = 0x7f080165;
      bottom_background_select = 0x7f080166;
      bottom_background_value = 0x7f080167;
      bottom_btn_background = 0x7f080168;
      bottom_sheet_button = 0x7f080169;
      bottom_sheet_button_text_color = 0x7f08016a;
      btn_gradient = 0x7f08017b;
      button_background = 0x7f0801a2;
      button_green = 0x7f0801b1;
      circle_red = 0x7f0801cf;
      custom_dialog_background = 0x7f080216;
      custom_dialog_view = 0x7f080217;
      elevation_bottom = 0x7f080234;
      ic_action_back = 0x7f080269;
      ic_action_back_black = 0x7f08026a;
      ic_action_clear = 0x7f08026e;
      ic_all_delete = 0x7f080287;
      ic_back_darkgray = 0x7f08028e;
      ic_bottom_clear = 0x7f080292;
      ic_check = 0x7f0802a0;
      ic_clear_black_24dp = 0x7f0802a2;
      ic_launcher_background = 0x7f0802c1;
      ic_launcher_foreground = 0x7f0802c2;
      ic_search_background = 0x7f0802d9;
      icon_85_analyst = 0x7f080362;
      icon_bubble = 0x7f080371;
      icon_close_16_gray = 0x7f080379;
      icon_me = 0x7f0803ae;
      icon_me_bubble = 0x7f0803af;
      icon_tabbar_saved = 0x7f0803eb;
      icon_tabbar_saved_selected = 0x7f0803ec;
      icon_tabbar_search_selected = 0x7f0803ee;
      icon_view_22_error = 0x7f0803f9;
      icon_view_book = 0x7f080408;
      keyboard_btn_background = 0x7f080476;
      seek_thumb_normal = 0x7f0805af;
      seek_thumb_pressed = 0x7f0805b0;
    }

    private drawable() {
    }
  }

  public static final class id {
    public static int addCustomViewLayout;
    public static int addViewLayout;
    public static int addition_text;
    public static int book;
    public static int bottom_check_button;
    public static int bottom_check_layout;
    public static int bottom_sheet_recyclerview;
    public static int bottomtitle;
    public static int closeBtn;
    public static int close_button;
    public static int count_text;
    public static int countlyaout;
    public static int custom_view_ctrl;
    public static int description;
    public static int dialog_dismiss;
    public static int dialog_editText;
    public static int dialog_enter;
    public static int dialog_img;
    public static int dialog_message;
    public static int dialog_title;
    public static int didver_line;
    public static int divider;
    public static int error_word;
    public static int insets_data;
    public static int insets_listener;
    public static int line;
    public static int max_count;
    public static int more_layout;
    public static int more_text;
    public static int not_remind_again;
    public static int relativeLayout;
    public static int rightLayout;
    public static int right_text_view;
    public static int singlebutton;
    public static int tab;
    public static int tab_layout;
    public static int tab_title;

    static {
      addCustomViewLayout = 0x7f0a0055;
      addViewLayout = 0x7f0a0058;
      addition_text = 0x7f0a0077;
      book = 0x7f0a012f;
      bottom_check_button = 0x7f0a013b;
      bottom_check_layout = 0x7f0a013c;
      bottom_sheet_recyclerview = 0x7f0a0144;
      bottomtitle = 0x7f0a0148;
      closeBtn = 0x7f0a0286;
      close_button = 0x7f0a0289;
      count_text = 0x7f0a033d;
      countlyaout = 0x7f0a033f;
      custom_view_ctrl = 0x7f0a0374;
      description = 0x7f0a039e;
      dialog_dismiss = 0x7f0a03b7;
      dialog_editText = 0x7f0a03b8;
      dialog_enter = 0x7f0a03ba;
      dialog_img = 0x7f0a03bc;
      dialog_message = 0x7f0a03bd;
      dialog_title = 0x7f0a03c0;
      didver_line = 0x7f0a03c3;
      divider = 0x7f0a03db;
      error_word = 0x7f0a045c;
      insets_data = 0x7f0a0647;
      insets_listener = 0x7f0a0648;
      line = 0x7f0a077e;
      max_count = 0x7f0a0835;
      more_layout = 0x7f0a08d1;
      more_text = 0x7f0a08d3;
      not_remind_again = 0x7f0a094e;
      relativeLayout = 0x7f0a0ad3;
      rightLayout = 0x7f0a0b51;
      right_text_view = 0x7f0a0b57;
      singlebutton = 0x7f0a0c5c;
      tab = 0x7f0a0ce6;
      tab_layout = 0x7f0a0cf7;
      tab_title = 0x7f0a0d04;
    }

    private id() {
    }
  }

  public static final class layout {
    public static int custom_alert_dialog;
    public static int custom_alert_dialog_no_count;
    public static int custom_error_dialog;
    public static int custom_tab_layout;
    public static int view_custombottomsheet;

    static {
      custom_alert_dialog = 0x7f0d005b;
      custom_alert_dialog_no_count = 0x7f0d005c;
      custom_error_dialog = 0x7f0d0061;
      custom_tab_layout = 0x7f0d0067;
      view_custombottomsheet = 0x7f0d0280;
    }

    private layout() {
    }
  }

  public static final class string {
    public static int cancel;
    public static int choose;
    public static int clear;
    public static int confirm;
    public static int defult_ad_text;
    public static int delete_condition;
    public static int drawer_close;
    public static int drawer_open;
    public static int event_home;
    public static int find_working;
    public static int labor_law;
    public static int labor_law_description;
    public static int menu_collection;
    public static int menu_list;
    public static int menu_resume;
    public static int more_count;
    public static int more_text;
    public static int my_point;
    public static int myself;
    public static int not_remind_again;
    public static int notice;
    public static int please_import;
    public static int please_import_value;
    public static int please_import_values;
    public static int please_selecet_one;
    public static int salary_pay;
    public static int toolbar_title;
    public static int write_salary_on_number;
    public static int write_your_hope_salary;
    public static int year_now;

    static {
      cancel = 0x7f13010b;
      choose = 0x7f130156;
      clear = 0x7f13016e;
      confirm = 0x7f1301db;
      defult_ad_text = 0x7f130225;
      delete_condition = 0x7f130229;
      drawer_close = 0x7f130265;
      drawer_open = 0x7f130269;
      event_home = 0x7f130366;
      find_working = 0x7f130649;
      labor_law = 0x7f1308c3;
      labor_law_description = 0x7f1308c4;
      menu_collection = 0x7f130978;
      menu_list = 0x7f130979;
      menu_resume = 0x7f13097a;
      more_count = 0x7f13098f;
      more_text = 0x7f130995;
      my_point = 0x7f1309e4;
      myself = 0x7f1309e6;
      not_remind_again = 0x7f130a1d;
      notice = 0x7f130a24;
      please_import = 0x7f130b03;
      please_import_value = 0x7f130b04;
      please_import_values = 0x7f130b05;
      please_selecet_one = 0x7f130b0a;
      salary_pay = 0x7f130f19;
      toolbar_title = 0x7f13118b;
      write_salary_on_number = 0x7f131227;
      write_your_hope_salary = 0x7f13122a;
      year_now = 0x7f13122d;
    }

    private string() {
    }
  }

  public static final class style {
    public static int AlertDialogTheme;
    public static int AppTheme;
    public static int FullDialog;
    public static int Theme_picker;
    public static int Widget_EditText_White;

    static {
      AlertDialogTheme = 0x7f140002;
      AppTheme = 0x7f14000d;
      FullDialog = 0x7f140149;
      Theme_picker = 0x7f1402db;
      Widget_EditText_White = 0x7f1403b2;
    }

    private style() {
    }
  }
}
