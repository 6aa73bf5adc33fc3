package se.talvitec.mumla;

public final class R {

    public static final class anim {
        public static int fade_in = 2130772000;
        public static int fade_out = 2130772001;

        private anim() {
        }
    }

    public static final class array {
        public static int audioInputNames = 2130903040;
        public static int audioInputValues = 2130903041;
        public static int audioSampleRateValues = 2130903042;
        public static int audio_per_packet_names = 2130903043;
        public static int audio_per_packet_values = 2130903044;
        public static int hotCornerNames = 2130903048;
        public static int hotCornerValues = 2130903049;
        public static int themeNames = 2130903053;
        public static int themeValues = 2130903054;

        private array() {
        }
    }

    public static final class attr {
        public static int cardStyle = 2130968777;

        private attr() {
        }
    }

    public static final class color {
        public static int Background_Component = 2131099648;
        public static int General_Black = 2131099649;
        public static int cardOutline = 2131099771;
        public static int card_dark = 2131099773;
        public static int general_full_time_primary_end = 2131100148;
        public static int general_full_time_primary_start = 2131100150;
        public static int general_gray_primary = 2131100153;
        public static int general_white = 2131100170;
        public static int gray_200 = 2131100176;
        public static int gray_900 = 2131100184;
        public static int holo_blue_bright = 2131100205;
        public static int holo_blue_dark = 2131100206;
        public static int holo_blue_light = 2131100207;
        public static int holo_green_dark = 2131100208;
        public static int holo_green_light = 2131100209;
        public static int holo_orange_dark = 2131100210;
        public static int holo_orange_light = 2131100211;
        public static int holo_purple = 2131100212;
        public static int holo_red_dark = 2131100213;
        public static int holo_red_light = 2131100214;
        public static int ic_launcher_background = 2131100223;
        public static int list_highlight_colour = 2131100243;
        public static int opacity_gray_60 = 2131100968;
        public static int popup_menu_item_background = 2131100988;
        public static int popup_menu_item_disabled_mask = 2131100989;
        public static int primary_full_time_anchor_500 = 2131101000;
        public static int primary_full_time_haze_500 = 2131101009;
        public static int push_to_talk_background = 2131101067;
        public static int ripple_talk_state_disabled = 2131101104;
        public static int ripple_talk_state_off = 2131101105;
        public static int ripple_talk_state_on = 2131101106;
        public static int ripple_talk_state_server_deafened = 2131101107;
        public static int ripple_talk_state_server_muted = 2131101108;
        public static int ripple_talk_state_suppressed = 2131101109;
        public static int secondary_blue_200 = 2131101119;
        public static int secondary_blue_900 = 2131101126;
        public static int secondary_cyan_200 = 2131101129;
        public static int secondary_cyan_900 = 2131101136;
        public static int secondary_gold_200 = 2131101138;
        public static int secondary_gold_900 = 2131101145;
        public static int secondary_green_200 = 2131101147;
        public static int secondary_green_500 = 2131101150;
        public static int secondary_green_900 = 2131101154;
        public static int secondary_indigo_200 = 2131101156;
        public static int secondary_indigo_900 = 2131101163;
        public static int secondary_magenta_200 = 2131101166;
        public static int secondary_magenta_900 = 2131101173;
        public static int secondary_red_200 = 2131101175;
        public static int secondary_red_500 = 2131101178;
        public static int secondary_red_900 = 2131101182;
        public static int secondary_volcano_200 = 2131101188;
        public static int secondary_volcano_900 = 2131101195;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
        public static int padding_large = 2131166030;
        public static int padding_medium = 2131166031;
        public static int padding_small = 2131166032;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_gradient_call = 2131231021;
        public static int bg_green500_r40 = 2131231022;
        public static int bg_red500_r40 = 2131231047;
        public static int chevron = 2131231178;
        public static int drawer_shadow = 2131231269;
        public static int ic_accepted = 2131231331;
        public static int ic_action_add_dark = 2131231332;
        public static int ic_action_add_light = 2131231333;
        public static int ic_action_audio = 2131231334;
        public static int ic_action_audio_muted = 2131231335;
        public static int ic_action_audio_on = 2131231336;
        public static int ic_action_bad = 2131231339;
        public static int ic_action_channels = 2131231340;
        public static int ic_action_chat = 2131231341;
        public static int ic_action_collapsed = 2131231343;
        public static int ic_action_comment = 2131231344;
        public static int ic_action_delete_dark = 2131231345;
        public static int ic_action_delete_light = 2131231346;
        public static int ic_action_drag_handle = 2131231347;
        public static int ic_action_edit_dark = 2131231348;
        public static int ic_action_error = 2131231349;
        public static int ic_action_expanded = 2131231350;
        public static int ic_action_favourite_on = 2131231351;
        public static int ic_action_fullscreen = 2131231352;
        public static int ic_action_headphones = 2131231353;
        public static int ic_action_info_dark = 2131231354;
        public static int ic_action_match = 2131231355;
        public static int ic_action_microphone = 2131231356;
        public static int ic_action_microphone_dark = 2131231357;
        public static int ic_action_microphone_muted = 2131231358;
        public static int ic_action_move = 2131231359;
        public static int ic_action_quick_connect = 2131231360;
        public static int ic_action_save = 2131231361;
        public static int ic_action_search = 2131231362;
        public static int ic_action_send = 2131231363;
        public static int ic_action_settings = 2131231364;
        public static int ic_action_sort = 2131231365;
        public static int ic_action_user_dark = 2131231366;
        public static int ic_amplify = 2131231368;
        public static int ic_amplify_off = 2131231369;
        public static int ic_bluetooth = 2131231377;
        public static int ic_calling = 2131231385;
        public static int ic_calling_1 = 2131231386;
        public static int ic_calling_2 = 2131231387;
        public static int ic_calling_3 = 2131231388;
        public static int ic_card_overflow = 2131231389;
        public static int ic_carriage_return = 2131231390;
        public static int ic_cross = 2131231399;
        public static int ic_drawer = 2131231402;
        public static int ic_hangup = 2131231409;
        public static int ic_headshot = 2131231410;
        public static int ic_launcher_foreground = 2131231426;
        public static int ic_menu_moreoverflow_card_dark_normal = 2131231430;
        public static int ic_menu_moreoverflow_card_dark_pressed = 2131231431;
        public static int ic_microphone = 2131231434;
        public static int ic_microphone_off = 2131231435;
        public static int ic_more_vert_black_24dp = 2131231436;
        public static int ic_mumla = 2131231441;
        public static int ic_registered = 2131231445;
        public static int ic_server_light = 2131231452;
        public static int ic_server_location = 2131231453;
        public static int ic_stat = 2131231454;
        public static int ic_stat_notify = 2131231455;
        public static int ic_talking_off = 2131231460;
        public static int ic_user_light = 2131231465;
        public static int list_longpressed = 2131231885;
        public static int list_pressed = 2131231886;
        public static int list_selector_disabled = 2131231887;
        public static int list_selector_focused = 2131231888;
        public static int logo_darkmode = 2131231923;
        public static int outline_circle = 2131232065;
        public static int outline_circle_deafened = 2131232066;
        public static int outline_circle_muted = 2131232067;
        public static int outline_circle_server_deafened = 2131232068;
        public static int outline_circle_server_muted = 2131232069;
        public static int outline_circle_suppressed = 2131232070;
        public static int outline_circle_talking_off = 2131232071;
        public static int outline_circle_talking_on = 2131232072;
        public static int overlay_background = 2131232073;
        public static int pho_default_pic = 2131232079;
        public static int popup_menu_item_background = 2131232085;
        public static int ptt_indicator_background = 2131232100;
        public static int rect_gray_a60_r32 = 2131232119;
        public static int server_card = 2131232189;
        public static int vector_phone_fill = 2131232305;
        public static int vector_search = 2131232316;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_disconnect = 2131361861;
        public static int ampImg = 2131361936;
        public static int ampTv = 2131361937;
        public static int answerBtn = 2131361949;
        public static int answerTv = 2131361950;
        public static int barrierTop = 2131362044;
        public static int bg = 2131362063;
        public static int bg1 = 2131362064;
        public static int bg2 = 2131362065;
        public static int btnCancel = 2131362149;
        public static int btnConfirm = 2131362153;
        public static int cancelTv = 2131362227;
        public static int certificate_info_text = 2131362275;
        public static int channelUsers = 2131362282;
        public static int channel_count = 2131362283;
        public static int channel_edit_description = 2131362284;
        public static int channel_edit_name = 2131362285;
        public static int channel_edit_position = 2131362286;
        public static int channel_edit_temporary = 2131362287;
        public static int channel_name = 2131362288;
        public static int channel_row_count = 2131362289;
        public static int channel_row_expand = 2131362290;
        public static int channel_row_join = 2131362291;
        public static int channel_row_more = 2131362292;
        public static int channel_row_name = 2131362293;
        public static int channel_row_title = 2131362294;
        public static int channel_tab_strip = 2131362295;
        public static int channel_user_row_layout = 2131362296;
        public static int channel_view_pager = 2131362297;
        public static int channelcontainer = 2131362298;
        public static int chatImageSend = 2131362302;
        public static int chatTextEdit = 2131362303;
        public static int chatTextSend = 2131362304;
        public static int chat_fragment = 2131362308;
        public static int chat_list = 2131362309;
        public static int comment_edit = 2131362473;
        public static int comment_tab_edit = 2131362474;
        public static int comment_tab_view = 2131362475;
        public static int comment_tabhost = 2131362476;
        public static int comment_view = 2131362477;
        public static int content_frame = 2131362582;
        public static int context_ban = 2131362590;
        public static int context_change_comment = 2131362591;
        public static int context_channel_add = 2131362592;
        public static int context_channel_edit = 2131362593;
        public static int context_channel_join = 2131362594;
        public static int context_channel_link = 2131362595;
        public static int context_channel_pin = 2131362596;
        public static int context_channel_remove = 2131362597;
        public static int context_channel_shout = 2131362598;
        public static int context_channel_unlink_all = 2131362599;
        public static int context_channel_view_description = 2131362600;
        public static int context_deafen = 2131362601;
        public static int context_ignore_messages = 2131362602;
        public static int context_kick = 2131362603;
        public static int context_local_mute = 2131362604;
        public static int context_move = 2131362605;
        public static int context_mute = 2131362606;
        public static int context_priority = 2131362607;
        public static int context_register = 2131362608;
        public static int context_reset_comment = 2131362609;
        public static int context_view_comment = 2131362611;
        public static int drawer_header_title = 2131362807;
        public static int drawer_item_icon = 2131362808;
        public static int drawer_item_title = 2131362809;
        public static int drawer_layout = 2131362810;
        public static int durationTv = 2131362812;
        public static int groupCallingBtn = 2131363069;
        public static int groupPendingAnswerBtn = 2131363077;
        public static int guideHorizontal = 2131363085;
        public static int guideVertical = 2131363088;
        public static int hang_up_btn = 2131363094;
        public static int icon = 2131363152;
        public static int imgClose = 2131363221;
        public static int incomingTv = 2131363318;
        public static int jobTv = 2131363514;
        public static int left_drawer = 2131363696;
        public static int left_split = 2131363698;
        public static int lineTop = 2131363714;
        public static int list_chat_item_box = 2131363731;
        public static int list_chat_item_target = 2131363732;
        public static int list_chat_item_text = 2131363733;
        public static int list_chat_item_time = 2131363734;
        public static int list_fragment = 2131363740;
        public static int logoImage = 2131363779;
        public static int main = 2131363796;
        public static int menu_add_server_item = 2131363995;
        public static int menu_bluetooth = 2131363996;
        public static int menu_clear_chat = 2131363997;
        public static int menu_deafen_button = 2131363998;
        public static int menu_input_continuous = 2131363999;
        public static int menu_input_ptt = 2131364000;
        public static int menu_input_voice = 2131364001;
        public static int menu_match_server = 2131364005;
        public static int menu_mute_button = 2131364006;
        public static int menu_quick_connect = 2131364007;
        public static int menu_search = 2131364008;
        public static int menu_search_server_item = 2131364009;
        public static int menu_server_delete = 2131364010;
        public static int menu_server_edit = 2131364011;
        public static int menu_server_favourite = 2131364012;
        public static int menu_server_share = 2131364013;
        public static int menu_sort_server_item = 2131364014;
        public static int micImg = 2131364024;
        public static int micTv = 2131364025;
        public static int minimizeBtn = 2131364031;
        public static int oneLogo = 2131364258;
        public static int overlay_close = 2131364317;
        public static int overlay_drag = 2131364318;
        public static int overlay_list = 2131364319;
        public static int overlay_talk = 2131364320;
        public static int overlay_title = 2131364321;
        public static int overlay_titlebar = 2131364322;
        public static int pushtotalk = 2131364438;
        public static int pushtotalk_view = 2131364439;
        public static int rejectBtn = 2131364560;
        public static int rejectTv = 2131364561;
        public static int return_image = 2131364672;
        public static int right_split = 2131364694;
        public static int selected = 2131364887;
        public static int serverProgress = 2131364895;
        public static int server_card = 2131364896;
        public static int server_edit_host = 2131364897;
        public static int server_edit_name = 2131364898;
        public static int server_edit_name_title = 2131364899;
        public static int server_edit_password = 2131364900;
        public static int server_edit_port = 2131364901;
        public static int server_edit_username = 2131364902;
        public static int server_info_codec = 2131364903;
        public static int server_info_current_bandwidth = 2131364904;
        public static int server_info_host = 2131364905;
        public static int server_info_max_bandwidth = 2131364906;
        public static int server_info_os_version = 2131364907;
        public static int server_info_protocol = 2131364908;
        public static int server_info_tcp_latency = 2131364909;
        public static int server_info_udp_latency = 2131364910;
        public static int server_list_grid = 2131364911;
        public static int server_list_grid_empty = 2131364912;
        public static int server_row_address = 2131364913;
        public static int server_row_info = 2131364914;
        public static int server_row_latency = 2131364915;
        public static int server_row_location = 2131364916;
        public static int server_row_more = 2131364917;
        public static int server_row_name = 2131364918;
        public static int server_row_ping_progress = 2131364919;
        public static int server_row_user = 2131364920;
        public static int server_row_usercount = 2131364921;
        public static int server_row_version_status = 2131364922;
        public static int server_search_country = 2131364923;
        public static int server_search_name = 2131364924;
        public static int statusTv = 2131365034;
        public static int target_panel = 2131365149;
        public static int target_panel_cancel = 2131365150;
        public static int target_panel_warning = 2131365151;
        public static int titleTv = 2131365231;
        public static int toast_message = 2131365288;
        public static int tokenAddButton = 2131365290;
        public static int tokenField = 2131365291;
        public static int tokenItemDelete = 2131365292;
        public static int tokenItemTitle = 2131365293;
        public static int tokenList = 2131365294;
        public static int tvDescription = 2131365420;
        public static int tvTitle = 2131365604;
        public static int user_row_more = 2131365780;
        public static int user_row_name = 2131365781;
        public static int user_row_state = 2131365782;
        public static int user_row_talk_highlight = 2131365783;
        public static int user_row_title = 2131365784;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_call = 2131558430;
        public static int activity_main_mumble = 2131558434;
        public static int certificate_info = 2131558463;
        public static int channel_row = 2131558464;
        public static int channel_user_row = 2131558465;
        public static int custom_toast_layout = 2131558504;
        public static int dialog_comment = 2131558539;
        public static int dialog_server_edit = 2131558552;
        public static int dialog_server_search = 2131558553;
        public static int fragment_channel = 2131558583;
        public static int fragment_channel_edit = 2131558584;
        public static int fragment_channel_list = 2131558585;
        public static int fragment_chat = 2131558586;
        public static int fragment_public_server_list = 2131558605;
        public static int fragment_server_info = 2131558619;
        public static int fragment_server_list = 2131558620;
        public static int fragment_tokens = 2131558650;
        public static int list_certificate_item = 2131558801;
        public static int list_chat_item = 2131558802;
        public static int list_drawer_header = 2131558805;
        public static int list_drawer_item = 2131558806;
        public static int nested_dropdown_item = 2131558890;
        public static int overlay = 2131558928;
        public static int overlay_user_row = 2131558929;
        public static int ptt_corner = 2131558935;
        public static int ptt_overlay = 2131558936;
        public static int public_server_list_row = 2131558937;
        public static int server_list_row = 2131558994;
        public static int simple_dialog_modal = 2131558995;
        public static int token_row = 2131559016;
        public static int widget_call_assistant = 2131559102;

        private layout() {
        }
    }

    public static final class menu {
        public static int channel_menu = 2131689472;
        public static int context_channel = 2131689473;
        public static int context_user = 2131689474;
        public static int fragment_channel_list = 2131689476;
        public static int fragment_chat = 2131689477;
        public static int fragment_public_server_list = 2131689478;
        public static int fragment_server_list = 2131689479;
        public static int mumla = 2131689482;
        public static int popup_favourite_server = 2131689483;
        public static int popup_public_server = 2131689484;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher_mumble = 2131755011;

        private mipmap() {
        }
    }

    public static final class plurals {
        public static int notification_unread_many = 2131820545;
        public static int search_channel_users = 2131820546;

        private plurals() {
        }
    }

    public static final class string {
        public static int about = 2131951650;
        public static int accessAdd = 2131951655;
        public static int acknowledgements = 2131951656;
        public static int acknowledgementsSum = 2131951657;
        public static int acknowledgements_link = 2131951658;
        public static int action_settings = 2131951659;
        public static int add = 2131951668;
        public static int addFavorite = 2131951669;
        public static int advancedAudio = 2131951682;
        public static int allow = 2131951695;
        public static int app_name = 2131951713;
        public static int appearance = 2131951720;
        public static int attempting_reconnect = 2131951815;
        public static int audio = 2131951816;
        public static int audioInputMethod = 2131951817;
        public static int audioInputMethodSum = 2131951818;
        public static int audioInputVolume = 2131951819;
        public static int audioInputVolumeSum = 2131951820;
        public static int audioSampleRate = 2131951821;
        public static int audioSampleRateSum = 2131951822;
        public static int audio_bandwidth = 2131951823;
        public static int audio_per_packet = 2131951825;
        public static int audio_per_packet_sum = 2131951826;
        public static int authentication = 2131951827;
        public static int autoReconnect = 2131951828;
        public static int autoReconnectSum = 2131951829;
        public static int bluetooth = 2131951851;
        public static int callee_not_available = 2131951878;
        public static int cancel_reconnect = 2131951884;
        public static int cancelled = 2131951888;
        public static int certificateGenerate = 2131951897;
        public static int certificateGenerateSum = 2131951898;
        public static int certificate_export_format = 2131951899;
        public static int certificate_import_success = 2131951900;
        public static int certificate_info = 2131951901;
        public static int certificate_load_failed = 2131951902;
        public static int certificates = 2131951903;
        public static int change_requires_reconnect = 2131951909;
        public static int channel = 2131951912;
        public static int channel_add = 2131951913;
        public static int channel_edit = 2131951914;
        public static int channel_join = 2131951915;
        public static int channel_menu_pin = 2131951916;
        public static int channel_menu_view_description = 2131951917;
        public static int chat = 2131951921;
        public static int chatNotifications = 2131951922;
        public static int chatNotificationsSum = 2131951923;
        public static int chat_message_to = 2131951926;
        public static int chat_message_tts_short_link = 2131951927;
        public static int clearChat = 2131951983;
        public static int clearServerCertificates = 2131951984;
        public static int clearServerCertificatesSum = 2131951985;
        public static int close = 2131951988;
        public static int comment_edit_source = 2131952023;
        public static int comment_view = 2131952024;
        public static int comment_view_source = 2131952025;
        public static int confirm = 2131952091;
        public static int confirm_delete_channel = 2131952092;
        public static int confirm_delete_server = 2131952093;
        public static int confirm_reset_comment = 2131952094;
        public static int connect = 2131952097;
        public static int connectToServer = 2131952098;
        public static int connected = 2131952099;
        public static int connecting = 2131952100;
        public static int connecting_to_server = 2131952101;
        public static int connectionRefused = 2131952102;
        public static int context_channel_link = 2131952118;
        public static int context_channel_shout = 2131952119;
        public static int context_channel_unlink_all = 2131952120;
        public static int control_channel = 2131952122;
        public static int copyright = 2131952127;
        public static int country = 2131952134;
        public static int current_chat_target = 2131952143;
        public static int deafen = 2131952155;
        public static int decrypt_certificate = 2131952156;
        public static int defaultUsername = 2131952157;
        public static int defaultUsernameDefault = 2131952158;
        public static int defaultUsernameSum = 2131952159;
        public static int default_ = 2131952160;
        public static int delete = 2131952168;
        public static int description = 2131952185;
        public static int detectionThreshold = 2131952204;
        public static int detectionThresholdSum = 2131952205;
        public static int disableOpus = 2131952214;
        public static int disableOpusSum = 2131952215;
        public static int disconnect = 2131952216;
        public static int disconnectSure = 2131952217;
        public static int donation_thanks = 2131952219;
        public static int drawer_close = 2131952229;
        public static int drawer_favorites = 2131952230;
        public static int drawer_header_servers = 2131952231;
        public static int drawer_not_connected = 2131952232;
        public static int drawer_open = 2131952233;
        public static int drawer_pinned = 2131952234;
        public static int drawer_public = 2131952235;
        public static int drawer_server = 2131952236;
        public static int drawer_tokens = 2131952237;
        public static int edit = 2131952240;
        public static int error_fetching_servers = 2131952288;
        public static int error_internet_connection_failed = 2131952292;
        public static int error_voip_not_enabled_message = 2131952305;
        public static int error_voip_not_enabled_title = 2131952306;
        public static int error_writing_to_storage = 2131952307;
        public static int expand = 2131953176;
        public static int export_success = 2131953178;
        public static int externalStorageUnavailable = 2131953181;
        public static int first_run_generate_certificate = 2131953243;
        public static int first_run_generate_certificate_title = 2131953244;
        public static int forceTcp = 2131953249;
        public static int forceTcpSum = 2131953250;
        public static int g_error_0 = 2131953328;
        public static int general = 2131953404;
        public static int generate = 2131953405;
        public static int generateCertFailure = 2131953406;
        public static int generateCertProgress = 2131953407;
        public static int generateCertSuccess = 2131953408;
        public static int go_voip_setting = 2131953432;
        public static int grant_perm_draw_over_apps = 2131953442;
        public static int grant_perm_microphone = 2131953443;
        public static int grant_perm_notifications = 2131953444;
        public static int grant_perm_storage = 2131953445;
        public static int halfDuplex = 2131953447;
        public static int halfDuplexSum = 2131953448;
        public static int handsetMode = 2131953449;
        public static int handsetModeSum = 2131953450;
        public static int hidePtt = 2131953461;
        public static int hidePttSum = 2131953462;
        public static int hint_reason = 2131953468;
        public static int hotCorner = 2131953567;
        public static int hotCornerSum = 2131953568;
        public static int hot_corner_bottom_left = 2131953569;
        public static int hot_corner_bottom_right = 2131953570;
        public static int hot_corner_none = 2131953571;
        public static int hot_corner_top_left = 2131953572;
        public static int hot_corner_top_right = 2131953573;
        public static int image_confirm_send = 2131953606;
        public static int information = 2131953616;
        public static int inputMethodContinuous = 2131953617;
        public static int inputMethodPtt = 2131953618;
        public static int inputMethodVoice = 2131953619;
        public static int inputQuality = 2131953620;
        public static int inputQualitySum = 2131953621;
        public static int instantMessage_companyBusyContent = 2131953647;
        public static int instantMessage_companyBusyTitle = 2131953648;
        public static int invalid_certificate = 2131953730;
        public static int invalid_host = 2131953731;
        public static int invalid_password = 2131953732;
        public static int invalid_port_range = 2131953733;
        public static int later = 2131953863;
        public static int license_apache2 = 2131953876;
        public static int license_apache2_link = 2131953877;
        public static int license_gplv3 = 2131953879;
        public static int license_gplv3_link = 2131953880;
        public static int licenses = 2131953883;
        public static int loadImages = 2131953891;
        public static int loadImagesSum = 2131953892;
        public static int messageReceived = 2131954043;
        public static int messageToChannel = 2131954044;
        public static int messageToUser = 2131954045;
        public static int migration_certificate_begin = 2131954048;
        public static int migration_certificate_success = 2131954049;
        public static int mumble_url_parse_failed = 2131954139;
        public static int mumlaConnected = 2131954140;
        public static int mumlaConnecting = 2131954141;
        public static int mumlaDisconnected = 2131954142;
        public static int mute = 2131954143;
        public static int name = 2131954151;
        public static int no_certificate = 2131954177;
        public static int no_ptt_key = 2131954189;
        public static int no_servers = 2131954192;
        public static int notification_message = 2131954261;
        public static int offline = 2131954289;
        public static int online = 2131954296;
        public static int orbot_not_installed = 2131954317;
        public static int orbot_tor_failed = 2131954318;
        public static int overlay = 2131954333;
        public static int password = 2131954342;
        public static int perm_denied = 2131954349;
        public static int position = 2131954466;
        public static int pref_certificate_summary = 2131954471;
        public static int pref_certificate_title = 2131954472;
        public static int pref_export_certificate_summary = 2131954473;
        public static int pref_export_certificate_title = 2131954474;
        public static int pref_import_certificate_summary = 2131954475;
        public static int pref_import_certificate_title = 2131954476;
        public static int pref_show_user_count = 2131954477;
        public static int pref_show_user_count_summary = 2131954478;
        public static int pref_start_upIn_pinned_mode_sum = 2131954479;
        public static int pref_start_up_in_pinned_mode = 2131954480;
        public static int preprocessor_enabled = 2131954482;
        public static int preprocessor_enabled_sum = 2131954483;
        public static int pressKey = 2131954484;
        public static int pressKeyInfo = 2131954485;
        public static int project_link = 2131954492;
        public static int ptt = 2131954499;
        public static int pttButtonHeight = 2131954500;
        public static int pttButtonHeightSum = 2131954501;
        public static int pttKey = 2131954502;
        public static int pttKeySum = 2131954503;
        public static int pttSettings = 2131954504;
        public static int pttSound = 2131954505;
        public static int pttSoundSum = 2131954506;
        public static int quickConnect = 2131954511;
        public static int reconnect = 2131954531;
        public static int reconnect_dialog_message = 2131954532;
        public static int remove = 2131954637;
        public static int reset_key = 2131954656;
        public static int save = 2131955484;
        public static int search = 2131955499;
        public static int searchHint = 2131955500;
        public static int search_country = 2131955593;
        public static int search_name = 2131955686;
        public static int send_message = 2131955778;
        public static int server_host = 2131955786;
        public static int server_info_codec = 2131955787;
        public static int server_info_current_bandwidth = 2131955788;
        public static int server_info_host = 2131955789;
        public static int server_info_latency = 2131955790;
        public static int server_info_max_bandwidth = 2131955791;
        public static int server_info_protocol = 2131955792;
        public static int server_info_version = 2131955793;
        public static int server_label = 2131955794;
        public static int server_match = 2131955795;
        public static int server_match_description = 2131955796;
        public static int server_match_expand_country = 2131955797;
        public static int server_match_found = 2131955798;
        public static int server_match_info = 2131955799;
        public static int server_match_not_found = 2131955800;
        public static int server_match_progress = 2131955801;
        public static int server_password = 2131955803;
        public static int server_port = 2131955804;
        public static int server_username = 2131955805;
        public static int share = 2131955910;
        public static int shareMessage = 2131955911;
        public static int shortTtsMessages = 2131955914;
        public static int shortTtsMessagesSum = 2131955915;
        public static int shout_configure = 2131955919;
        public static int shout_failed = 2131955920;
        public static int shout_include_linked = 2131955921;
        public static int shout_include_subchannels = 2131955922;
        public static int shout_target = 2131955923;
        public static int sort = 2131955934;
        public static int sortBy = 2131955935;
        public static int status_notify_muted = 2131956003;
        public static int status_notify_muted_and_deafened = 2131956004;
        public static int stay_awake = 2131956005;
        public static int stay_awake_sum = 2131956006;
        public static int tcp_encryption_mode = 2131956043;
        public static int temporary = 2131956046;
        public static int theme = 2131956064;
        public static int themeSum = 2131956065;
        public static int theme_dark = 2131956066;
        public static int theme_light = 2131956067;
        public static int togglePtt = 2131956105;
        public static int togglePttSum = 2131956106;
        public static int trust_add_failed = 2131956120;
        public static int trust_added = 2131956121;
        public static int trust_cleared = 2131956122;
        public static int tts_failed = 2131956123;
        public static int udp_encryption_mode = 2131956142;
        public static int unknown = 2131956144;
        public static int untrusted_certificate = 2131956146;
        public static int useTor = 2131956165;
        public static int useTorSum = 2131956166;
        public static int useTts = 2131956167;
        public static int useTtsSum = 2131956168;
        public static int user = 2131956169;
        public static int user_menu_ban = 2131956170;
        public static int user_menu_change_comment = 2131956171;
        public static int user_menu_deafen = 2131956172;
        public static int user_menu_ignore_messages = 2131956173;
        public static int user_menu_kick = 2131956174;
        public static int user_menu_local_mute = 2131956175;
        public static int user_menu_move = 2131956176;
        public static int user_menu_mute = 2131956177;
        public static int user_menu_priority_speaker = 2131956178;
        public static int user_menu_register = 2131956179;
        public static int user_menu_reset_comment = 2131956180;
        public static int user_menu_view_comment = 2131956181;
        public static int version = 2131956183;
        public static int voiceActivitySettings = 2131956189;
        public static int voice_channel = 2131956190;
        public static int voip_call_error_not_time_desc = 2131956191;
        public static int voip_call_error_not_time_desc_talent = 2131956192;
        public static int voip_call_error_not_time_title = 2131956193;
        public static int voip_call_error_not_time_title_talent = 2131956194;
        public static int voip_call_error_not_today_desc = 2131956195;
        public static int voip_call_error_not_today_desc_talent = 2131956196;
        public static int voip_call_error_not_today_title = 2131956197;
        public static int voip_call_error_not_today_title_talent = 2131956198;
        public static int voip_callee_voip_blocked_desc = 2131956199;
        public static int voip_callee_voip_blocked_title = 2131956200;
        public static int voip_service_not_available = 2131956201;

        private string() {
        }
    }

    public static final class style {
        public static int CircleImageView = 2132017453;
        public static int MumlaDarkActionBar = 2132017521;
        public static int MumlaDarkActionBarText = 2132017522;
        public static int Text_Mumble_Base = 2132017641;
        public static int Text_Mumble_Body16 = 2132017642;
        public static int Text_Mumble_Subhead20 = 2132017643;
        public static int Theme_Mumla = 2132017877;
        public static int Theme_Mumla_CardView = 2132017878;
        public static int Theme_Mumla_Dark = 2132017879;
        public static int Theme_Mumla_Dark_CardView = 2132017880;
        public static int Theme_Transparent = 2132017882;
        public static int ToastAnimation = 2132018004;

        private style() {
        }
    }

    public static final class xml {
        public static int local_config = 2132148229;
        public static int preference_headers = 2132148231;
        public static int searchable = 2132148233;
        public static int settings_about = 2132148234;
        public static int settings_appearance = 2132148235;
        public static int settings_audio = 2132148236;
        public static int settings_authentication = 2132148237;
        public static int settings_general = 2132148238;

        private xml() {
        }
    }

    private R() {
    }
}
