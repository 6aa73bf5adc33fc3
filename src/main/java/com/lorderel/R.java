package com.lorderel;

public final class R {
  private R() {
  }

  public static final class color {
    public static int colorAccent;
    public static int colorPrimary;
    public static int colorPrimaryDark;

    static {
      colorAccent = 0x7f06008f;
      colorPrimary = 0x7f060091;
      colorPrimaryDark = 0x7f060092;
    }

    private color() {
    }
  }

  public static final class drawable {
    public static int ic_launcher_background;
    public static int ic_launcher_foreground;

    static {
      ic_launcher_background = 0x7f0802c1;
      ic_launcher_foreground = 0x7f0802c2;
    }

    private drawable() {
    }
  }

  public static final class raw {
    public static int ai_10000;

    static {
      ai_10000 = 0x7f120000;
    }

    private raw() {
    }
  }

  public static final class string {
    public static int app_name;
    public static int equals_no_attachment;
    public static int jobcategory_all;
    public static int jobcategory_fastonjob;
    public static int jobcategory_full;
    public static int jobcategory_highorder;
    public static int jobcategory_parttime;
    public static int jobcategory_workread;
    public static int jobcategory_workread_holiday;
    public static int jobcategory_workread_long;
    public static int jobcategory_workread_parttime;
    public static int jobcategory_workread_short;
    public static int string_match_null;

    static {
      app_name = 0x7f130061;
      equals_no_attachment = 0x7f130298;
      jobcategory_all = 0x7f1308a6;
      jobcategory_fastonjob = 0x7f1308a7;
      jobcategory_full = 0x7f1308a8;
      jobcategory_highorder = 0x7f1308a9;
      jobcategory_parttime = 0x7f1308aa;
      jobcategory_workread = 0x7f1308ab;
      jobcategory_workread_holiday = 0x7f1308ac;
      jobcategory_workread_long = 0x7f1308ad;
      jobcategory_workread_parttime = 0x7f1308ae;
      jobcategory_workread_short = 0x7f1308af;
      string_match_null = 0x7f131128;
    }

    private string() {
    }
  }

  public static final class style {
    public static int AppTheme;

    static {
      AppTheme = 0x7f14000d;
    }

    private style() {
    }
  }

  public static final class xml {
    public static int network_security_config;

    static {
      network_security_config = 0x7f150006;
    }

    private xml() {
    }
  }
}
