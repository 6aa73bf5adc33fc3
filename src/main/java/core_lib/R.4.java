package core_lib;

public final class R {

    public static final class styleable {
        public static int ChatNavigationView_chatNavigationView_trailingIconVisible = 17;

        public static int CheckboxView_android_enabled = 0;
        public static int CheckboxView_checkboxView_boxSize = 1;
        public static int CheckboxView_checkboxView_clearErrPolicy = 2;
        public static int CheckboxView_checkboxView_cornerRadius = 3;
        public static int CheckboxView_checkboxView_cycleTriState = 4;
        public static int CheckboxView_checkboxView_errorShown = 5;
        public static int CheckboxView_checkboxView_strokeWidth = 6;

        public static int CircleImageView_circleImageCenterText = 0;
        public static int CircleImageView_circleImageCenterTextColor = 1;
        public static int CircleImageView_circleImageStrokeColor = 2;
        public static int CircleImageView_circleImageStrokeWidth = 3;

        public static int ClassOptionView_android_enabled = 0;
        public static int ClassOptionView_classOptionView_background = 1;
        public static int ClassOptionView_classOptionView_badge = 2;
        public static int ClassOptionView_classOptionView_maxBadge = 3;
        public static int ClassOptionView_classOptionView_text = 4;
        public static int ClassOptionView_classOptionView_textColor = 5;
        public static int ClassOptionView_classOptionView_textTextAppearance = 6;

        public static int GroupOptionView_groupOptionView_background = 0;
        public static int GroupOptionView_groupOptionView_group_badge = 1;
        public static int GroupOptionView_groupOptionView_group_collapseIcon = 2;
        public static int GroupOptionView_groupOptionView_group_collapseIconTint = 3;
        public static int GroupOptionView_groupOptionView_group_expandIcon = 4;
        public static int GroupOptionView_groupOptionView_group_expandIconTint = 5;
        public static int GroupOptionView_groupOptionView_group_iconVisible = 6;
        public static int GroupOptionView_groupOptionView_group_maxBadge = 7;
        public static int GroupOptionView_groupOptionView_text = 8;
        public static int GroupOptionView_groupOptionView_textColor = 9;
        public static int GroupOptionView_groupOptionView_textTextAppearance = 10;
        public static int GroupOptionView_groupOptionView_type = 11;

        public static int IconButtonView_android_enabled = 0;
        public static int IconButtonView_android_text = 1;
        public static int IconButtonView_iconButtonView_backgroundTint = 2;
        public static int IconButtonView_iconButtonView_contentColor = 3;
        public static int IconButtonView_iconButtonView_icon = 4;
        public static int IconButtonView_iconButtonView_radius = 5;
        public static int IconButtonView_iconButtonView_stroke = 6;
        public static int IconButtonView_iconButtonView_strokeColor = 7;
        public static int IconButtonView_iconButtonView_textLocated = 8;

        public static int MainButtonView_android_enabled = 0;
        public static int MainButtonView_mainButtonView_icon = 1;
        public static int MainButtonView_mainButtonView_iconTint = 2;
        public static int MainButtonView_mainButtonView_iconVisible = 3;
        public static int MainButtonView_mainButtonView_loading = 4;
        public static int MainButtonView_mainButtonView_noticeIcon = 5;
        public static int MainButtonView_mainButtonView_noticeIconTint = 6;
        public static int MainButtonView_mainButtonView_noticeIconVisible = 7;
        public static int MainButtonView_mainButtonView_noticeLocated = 8;
        public static int MainButtonView_mainButtonView_noticeText = 9;
        public static int MainButtonView_mainButtonView_noticeTextAppearance = 10;
        public static int MainButtonView_mainButtonView_noticeTextColor = 11;
        public static int MainButtonView_mainButtonView_radius = 12;
        public static int MainButtonView_mainButtonView_text = 13;
        public static int MainButtonView_mainButtonView_textAppearance = 14;
        public static int MainButtonView_mainButtonView_type = 15;

        public static int NavigationView_android_background = 1;
        public static int NavigationView_android_fitsSystemWindows = 2;
        public static int NavigationView_android_layout_gravity = 0;
        public static int NavigationView_android_maxWidth = 3;
        public static int NavigationView_bottomInsetScrimEnabled = 4;
        public static int NavigationView_dividerInsetEnd = 5;
        public static int NavigationView_dividerInsetStart = 6;
        public static int NavigationView_drawerLayoutCornerSize = 7;
        public static int NavigationView_elevation = 8;
        public static int NavigationView_headerLayout = 9;
        public static int NavigationView_itemBackground = 10;
        public static int NavigationView_itemHorizontalPadding = 11;
        public static int NavigationView_itemIconPadding = 12;
        public static int NavigationView_itemIconSize = 13;
        public static int NavigationView_itemIconTint = 14;
        public static int NavigationView_itemMaxLines = 15;
        public static int NavigationView_itemRippleColor = 16;
        public static int NavigationView_itemShapeAppearance = 17;
        public static int NavigationView_itemShapeAppearanceOverlay = 18;
        public static int NavigationView_itemShapeFillColor = 19;
        public static int NavigationView_itemShapeInsetBottom = 20;
        public static int NavigationView_itemShapeInsetEnd = 21;
        public static int NavigationView_itemShapeInsetStart = 22;
        public static int NavigationView_itemShapeInsetTop = 23;
        public static int NavigationView_itemTextAppearance = 24;
        public static int NavigationView_itemTextAppearanceActiveBoldEnabled = 25;
        public static int NavigationView_itemTextColor = 26;
        public static int NavigationView_itemVerticalPadding = 27;
        public static int NavigationView_menu = 28;
        public static int NavigationView_navigationView_leadingIcon = 29;
        public static int NavigationView_navigationView_leadingIconTint = 30;
        public static int NavigationView_navigationView_leadingIconVisible = 31;
        public static int NavigationView_navigationView_title = 32;
        public static int NavigationView_navigationView_titleColor = 33;
        public static int NavigationView_navigationView_titleIcon = 34;
        public static int NavigationView_navigationView_titleIconTint = 35;
        public static int NavigationView_navigationView_titleIconVisible = 36;
        public static int NavigationView_navigationView_titleTextAppearance = 37;
        public static int NavigationView_navigationView_titleVisible = 38;
        public static int NavigationView_navigationView_trailingIcon = 39;
        public static int NavigationView_navigationView_trailingIconTint = 40;
        public static int NavigationView_navigationView_trailingIconVisible = 41;
        public static int NavigationView_navigationView_trailingText = 42;
        public static int NavigationView_navigationView_trailingTextColor = 43;
        public static int NavigationView_navigationView_trailingTextTextAppearance = 44;
        public static int NavigationView_navigationView_trailingTextVisible = 45;
        public static int NavigationView_shapeAppearance = 46;
        public static int NavigationView_shapeAppearanceOverlay = 47;
        public static int NavigationView_subheaderColor = 48;
        public static int NavigationView_subheaderInsetEnd = 49;
        public static int NavigationView_subheaderInsetStart = 50;
        public static int NavigationView_subheaderTextAppearance = 51;
        public static int NavigationView_topInsetScrimEnabled = 52;

        public static int QuantityView_quantityView_backgroundColor = 0;
        public static int QuantityView_quantityView_hasBackground = 1;
        public static int QuantityView_quantityView_icon = 2;
        public static int QuantityView_quantityView_maxQuantity = 3;
        public static int QuantityView_quantityView_quantity = 4;
        public static int QuantityView_quantityView_textColor = 5;
        public static int QuantityView_quantityView_textSizeRatio = 6;

        public static int RadioButtonView_android_enabled = 0;
        public static int RadioButtonView_radioButtonView_clearErrPolicy = 1;
        public static int RadioButtonView_radioButtonView_errorShown = 2;
        public static int RadioButtonView_radioButtonView_size = 3;

        public static int RadioSelectCardView_android_enabled = 0;
        public static int RadioSelectCardView_radioSelectCardView_content = 1;
        public static int RadioSelectCardView_radioSelectCardView_contentSingleLine = 2;
        public static int RadioSelectCardView_radioSelectCardView_functionIcon = 3;
        public static int RadioSelectCardView_radioSelectCardView_functionIconVisible = 4;
        public static int RadioSelectCardView_radioSelectCardView_tagText = 5;
        public static int RadioSelectCardView_radioSelectCardView_tagVisible = 6;
        public static int RadioSelectCardView_radioSelectCardView_title = 7;

        public static int RingProgressView_ringProgressView_animateOnSet = 0;
        public static int RingProgressView_ringProgressView_maxProgress = 1;
        public static int RingProgressView_ringProgressView_mode = 2;
        public static int RingProgressView_ringProgressView_progress = 3;
        public static int RingProgressView_ringProgressView_progressColor = 4;
        public static int RingProgressView_ringProgressView_segmentAutoSpin = 5;
        public static int RingProgressView_ringProgressView_segmentSweepDeg = 6;
        public static int RingProgressView_ringProgressView_startAngle = 7;
        public static int RingProgressView_ringProgressView_strokeWidth = 8;
        public static int RingProgressView_ringProgressView_trackColor = 9;

        public static int SelectView_selectView_collapseIcon = 0;
        public static int SelectView_selectView_collapseIconTint = 1;
        public static int SelectView_selectView_expandIcon = 2;
        public static int SelectView_selectView_expandIconTint = 3;
        public static int SelectView_selectView_iconVisible = 4;
        public static int SelectView_selectView_initialExpanded = 5;
        public static int SelectView_selectView_text = 6;
        public static int SelectView_selectView_textAppearance = 7;
        public static int SelectView_selectView_textColor = 8;

        public static int SelectedOptionView_android_enabled = 0;
        public static int SelectedOptionView_selectedOptionView_icon = 1;
        public static int SelectedOptionView_selectedOptionView_iconTint = 2;
        public static int SelectedOptionView_selectedOptionView_iconVisible = 3;
        public static int SelectedOptionView_selectedOptionView_isFillBackground = 4;
        public static int SelectedOptionView_selectedOptionView_text = 5;
        public static int SelectedOptionView_selectedOptionView_textColor = 6;
        public static int SelectedOptionView_selectedOptionView_textTextAppearance = 7;

        public static int SheetCallButtonView_android_enabled = 0;
        public static int SheetCallButtonView_sheetCallButtonView_backgroundTint = 1;
        public static int SheetCallButtonView_sheetCallButtonView_icon = 2;
        public static int SheetCallButtonView_sheetCallButtonView_iconTint = 3;
        public static int SheetCallButtonView_sheetCallButtonView_iconVisible = 4;
        public static int SheetCallButtonView_sheetCallButtonView_message = 5;
        public static int SheetCallButtonView_sheetCallButtonView_messageColor = 6;
        public static int SheetCallButtonView_sheetCallButtonView_messageTextAppearance = 7;
        public static int SheetCallButtonView_sheetCallButtonView_messageVisible = 8;
        public static int SheetCallButtonView_sheetCallButtonView_tagText = 9;
        public static int SheetCallButtonView_sheetCallButtonView_tagVisible = 10;
        public static int SheetCallButtonView_sheetCallButtonView_title = 11;
        public static int SheetCallButtonView_sheetCallButtonView_titleColor = 12;
        public static int SheetCallButtonView_sheetCallButtonView_titleTextAppearance = 13;
        public static int SheetCallButtonView_sheetCallButtonView_titleVisible = 14;

        public static int SheetHeaderView_sheetHeaderView_grabberVisibility = 0;
        public static int SheetHeaderView_sheetHeaderView_leadingIcon = 1;
        public static int SheetHeaderView_sheetHeaderView_leadingIconTint = 2;
        public static int SheetHeaderView_sheetHeaderView_leadingIconVisible = 3;
        public static int SheetHeaderView_sheetHeaderView_title = 4;
        public static int SheetHeaderView_sheetHeaderView_titleColor = 5;
        public static int SheetHeaderView_sheetHeaderView_titleInLeft = 6;
        public static int SheetHeaderView_sheetHeaderView_titleTextAppearance = 7;
        public static int SheetHeaderView_sheetHeaderView_titleVisible = 8;
        public static int SheetHeaderView_sheetHeaderView_trailingIcon = 9;
        public static int SheetHeaderView_sheetHeaderView_trailingIconTint = 10;
        public static int SheetHeaderView_sheetHeaderView_trailingIconVisible = 11;
        public static int SheetHeaderView_sheetHeaderView_trailingText = 12;
        public static int SheetHeaderView_sheetHeaderView_trailingTextColor = 13;
        public static int SheetHeaderView_sheetHeaderView_trailingTextTextAppearance = 14;
        public static int SheetHeaderView_sheetHeaderView_trailingTextVisible = 15;

        public static int SwitchView_android_enabled = 0;
        public static int SwitchView_switchView_checked = 1;
        public static int SwitchView_switchView_switchHeight = 2;
        public static int SwitchView_switchView_switchWidth = 3;
        public static int SwitchView_switchView_thumbColorOff = 4;
        public static int SwitchView_switchView_thumbColorOn = 5;
        public static int SwitchView_switchView_trackColorOff = 6;
        public static int SwitchView_switchView_trackColorOn = 7;

        public static int TabsLayout_tabsLayout_indicatorHeight = 0;
        public static int TabsLayout_tabsLayout_items = 1;
        public static int TabsLayout_tabsLayout_located = 2;

        public static int TagView_tagView_backgroundStroke = 0;
        public static int TagView_tagView_backgroundStrokeColor = 1;
        public static int TagView_tagView_backgroundTint = 2;
        public static int TagView_tagView_text = 3;
        public static int TagView_tagView_textAppearance = 4;
        public static int TagView_tagView_textBold = 5;
        public static int TagView_tagView_textColor = 6;
        public static int TagView_tagView_type = 7;

        public static int TextFieldView_android_enabled = 0;
        public static int TextFieldView_android_hint = 5;
        public static int TextFieldView_android_imeOptions = 11;
        public static int TextFieldView_android_inputType = 10;
        public static int TextFieldView_android_lines = 7;
        public static int TextFieldView_android_maxLength = 9;
        public static int TextFieldView_android_maxLines = 6;
        public static int TextFieldView_android_minLines = 8;
        public static int TextFieldView_android_text = 4;
        public static int TextFieldView_android_textAppearance = 1;
        public static int TextFieldView_android_textColor = 2;
        public static int TextFieldView_android_textColorHint = 3;
        public static int TextFieldView_textFieldView_clearable = 12;
        public static int TextFieldView_textFieldView_endingIcon = 13;
        public static int TextFieldView_textFieldView_endingIconTint = 14;
        public static int TextFieldView_textFieldView_endingIconVisible = 15;
        public static int TextFieldView_textFieldView_isLoading = 16;
        public static int TextFieldView_textFieldView_leadingIcon = 17;
        public static int TextFieldView_textFieldView_leadingIconTint = 18;
        public static int TextFieldView_textFieldView_leadingIconVisible = 19;
        public static int TextFieldView_textFieldView_noticeIcon = 20;
        public static int TextFieldView_textFieldView_noticeIconTint = 21;
        public static int TextFieldView_textFieldView_noticeIconVisible = 22;
        public static int TextFieldView_textFieldView_noticeText = 23;
        public static int TextFieldView_textFieldView_noticeTextAppearance = 24;
        public static int TextFieldView_textFieldView_noticeTextColor = 25;
        public static int TextFieldView_textFieldView_noticeVisible = 26;
        public static int TextFieldView_textFieldView_title = 27;
        public static int TextFieldView_textFieldView_titleColor = 28;
        public static int TextFieldView_textFieldView_titleTextAppearance = 29;
        public static int TextFieldView_textFieldView_titleVisible = 30;
        public static int TextFieldView_textFieldView_trailingIcon = 31;
        public static int TextFieldView_textFieldView_trailingIconTint = 32;
        public static int TextFieldView_textFieldView_trailingIconType = 33;
        public static int TextFieldView_textFieldView_trailingIconVisible = 34;

        public static int TipsView_tipsView_collapseIcon = 0;
        public static int TipsView_tipsView_collapseIconTint = 1;
        public static int TipsView_tipsView_confirmText = 2;
        public static int TipsView_tipsView_content = 3;
        public static int TipsView_tipsView_contentAppearance = 4;
        public static int TipsView_tipsView_contentColor = 5;
        public static int TipsView_tipsView_expandCollapseIconVisible = 6;
        public static int TipsView_tipsView_expandEnabled = 7;
        public static int TipsView_tipsView_expandIcon = 8;
        public static int TipsView_tipsView_expandIconTint = 9;
        public static int TipsView_tipsView_icon = 10;
        public static int TipsView_tipsView_iconTint = 11;
        public static int TipsView_tipsView_iconVisible = 12;
        public static int TipsView_tipsView_initialExpanded = 13;
        public static int TipsView_tipsView_title = 14;
        public static int TipsView_tipsView_titleAppearance = 15;
        public static int TipsView_tipsView_titleColor = 16;

        public static int[] AlertView = new int[]{
                2130968623, 2130968624, 2130968625, 2130968626, 2130968627, 2130968628,
                2130968629, 2130968630, 2130968631, 2130968632, 2130968633, 2130968634, 2130968635
        };
        public static int[] AvatarView = new int[]{
                2130968671, 2130968672, 2130968673, 2130968674, 2130968675
        };
        public static int[] CalendarRangePickerView = new int[]{};
        public static int[] CalendarSinglePickerView = new int[]{};
        public static int[] CategoryOptionView = new int[]{
                2130968804, 2130968805, 2130968806, 2130968807, 2130968808
        };
        public static int[] ChatNavigationView = new int[]{
                2130968811, 2130968812, 2130968813, 2130968814, 2130968815,
                2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823,
                2130968824, 2130968825, 2130968826, 2130968827, 2130968828
        };
        public static int[] CheckboxView = new int[]{
                16842766, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837,
                2130968838
        };
        public static int[] CircleImageView = new int[]{
                2130968882, 2130968883, 2130968884, 2130968885
        };
        public static int[] ClassOptionView = new int[]{
                16842766, 2130968893, 2130968894, 2130968895, 2130968896, 2130968897,
                2130968898
        };
        public static int[] DatePickerView = new int[]{};
        public static int[] GroupOptionView = new int[]{
                2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308,
                2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314
        };
        public static int[] IconButtonView = new int[]{
                16842766, 16843087, 2130969341, 2130969342, 2130969343, 2130969344,
                2130969345, 2130969346, 2130969347
        };
        public static int[] MainButtonView = new int[]{
                16842766, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550,
                2130969551, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558,
                2130969559, 2130969560
        };
        public static int[] NavigationView = new int[]{
                16842931, 16842964, 16842973, 16843039, 2130968729, 2130969128,
                2130969129, 2130969149, 2130969160, 2130969318, 2130969386, 2130969388, 2130969390, 2130969391,
                2130969392, 2130969393, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403,
                2130969404, 2130969405, 2130969409, 2130969411, 2130969413, 2130969414, 2130969636, 2130969704,
                2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711, 2130969712,
                2130969713, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718, 2130969719, 2130969720,
                2130969884, 2130969892, 2130970023, 2130970024, 2130970025, 2130970026, 2130970263
        };
        public static int[] QuantityView = new int[]{
                2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969784,
                2130969785
        };
        public static int[] RadioButtonView = new int[]{
                16842766, 2130969793, 2130969794, 2130969795
        };
        public static int[] RadioSelectCardView = new int[]{
                16842766, 2130969796, 2130969797, 2130969798, 2130969799, 2130969801,
                2130969802, 2130969803
        };
        public static int[] RingProgressView = new int[]{
                2130969821, 2130969822, 2130969823, 2130969824, 2130969825, 2130969826,
                2130969827, 2130969828, 2130969829, 2130969830
        };
        public static int[] SelectView = new int[]{
                2130969849, 2130969850, 2130969851, 2130969852, 2130969853, 2130969854,
                2130969855, 2130969856, 2130969857
        };
        public static int[] SelectedOptionView = new int[]{
                16842766, 2130969862, 2130969863, 2130969864, 2130969865, 2130969868,
                2130969869, 2130969870
        };
        public static int[] SheetCallButtonView = new int[]{
                16842766, 2130969895, 2130969896, 2130969897, 2130969898, 2130969899,
                2130969900, 2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906, 2130969907,
                2130969908
        };
        public static int[] SheetHeaderView = new int[]{
                2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969914,
                2130969915, 2130969916, 2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 2130969922,
                2130969923, 2130969924
        };
        public static int[] SwitchView = new int[]{
                16842766, 2130970042, 2130970043, 2130970044, 2130970045, 2130970046,
                2130970047, 2130970048
        };
        public static int[] TabsLayout = new int[]{
                2130970079, 2130970080, 2130970081
        };
        public static int[] TagView = new int[]{
                2130970083, 2130970084, 2130970085, 2130970089, 2130970090, 2130970091,
                2130970092, 2130970093
        };
        public static int[] TextFieldView = new int[]{
                16842766, 16842804, 16842904, 16842906, 16843087, 16843088, 16843091,
                16843092, 16843094, 16843104, 16843296, 16843364, 2130970146, 2130970147, 2130970148, 2130970149,
                2130970150, 2130970151, 2130970152, 2130970153, 2130970154, 2130970155, 2130970156, 2130970157,
                2130970158, 2130970159, 2130970160, 2130970161, 2130970162, 2130970163, 2130970164, 2130970165,
                2130970166, 2130970167, 2130970168
        };
        public static int[] TimePickerView = new int[]{};
        public static int[] TipsView = new int[]{
                2130970219, 2130970220, 2130970221, 2130970222, 2130970223, 2130970224,
                2130970225, 2130970226, 2130970227, 2130970228, 2130970229, 2130970230, 2130970231, 2130970232,
                2130970233, 2130970234, 2130970235
        };

        private styleable() {}
    }
}
