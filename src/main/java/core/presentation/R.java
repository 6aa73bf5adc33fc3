package core.presentation;

public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    public static int bg_activity_sheet = 0x7f080105;

    public static int bg_activity_sheet_button = 0x7f080106;
  }

  public static final class id {
    private id() {
    }

    public static int civActivities = 0x7f0a022e;

    public static int clButton = 0x7f0a023a;

    public static int clIndicator = 0x7f0a024b;

    public static int imgBanner = 0x7f0a058f;

    public static int imgClose = 0x7f0a0595;

    public static int imgLeftArrow = 0x7f0a05ab;

    public static int imgRightArrow = 0x7f0a05cd;

    public static int root = 0x7f0a0b5c;

    public static int rvActivities = 0x7f0a0b68;

    public static int spaceButton = 0x7f0a0c7d;

    public static int tvContent = 0x7f0a0e1e;

    public static int tvLeftButton = 0x7f0a0e67;

    public static int tvRightButton = 0x7f0a0eb8;

    public static int tvTitle = 0x7f0a0ee4;
  }

  public static final class layout {
    private layout() {
    }

    public static int dialog_fragment_activity_sheet = 0x7f0d008d;

    public static int item_activity = 0x7f0d011a;
  }

  public static final class string {
    private string() {
    }

    public static int hello_blank_fragment = 0x7f130732;
  }
}
