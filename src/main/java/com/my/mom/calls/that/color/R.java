package com.my.mom.calls.that.color;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int spectrum_list=0x7f090000;
    }
    public static final class attr {
        public static final int showDialogTitle=0x7f010000;
        public static final int showSelectedColorInList=0x7f010001;
        public static final int alphaChannelVisible=0x7f010002;
        public static final int alphaChannelText=0x7f010003;
        public static final int colorPickerSliderColor=0x7f010004;
        public static final int colorPickerBorderColor=0x7f010005;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int ic_camera=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int ic_save=0x7f020003;
        public static final int ic_save_old=0x7f020004;
        public static final int ic_search=0x7f020005;
        public static final int ic_similar=0x7f020006;
        public static final int icon=0x7f020007;
        public static final int normal=0x7f020008;
        public static final int pointer=0x7f020009;
        public static final int pressed=0x7f02000a;
        public static final int square=0x7f02000b;
    }
    public static final class id {
        public static final int action_camera=0x7f05003a;
        public static final int action_delete=0x7f050041;
        public static final int action_feedback=0x7f050040;
        public static final int action_input=0x7f05003f;
        public static final int action_random=0x7f05003e;
        public static final int action_save=0x7f05003b;
        public static final int action_search=0x7f05003c;
        public static final int action_similar=0x7f050039;
        public static final int action_view=0x7f050042;
        public static final int action_view_saved=0x7f05003d;
        public static final int button_hex=0x7f050016;
        public static final int button_hsl=0x7f05001c;
        public static final int button_name=0x7f050013;
        public static final int button_rgb=0x7f050019;
        public static final int callthatcolor=0x7f05000a;
        public static final int callthatcolor_compare=0x7f05000b;
        public static final int color=0x7f050035;
        public static final int colorSpectrumText=0x7f050008;
        public static final int colornames_wrapper=0x7f050009;
        public static final int color_list=0x7f050011;
        public static final int color_panel=0x7f05000d;
        public static final int color_panel_compare=0x7f05000e;
        public static final int color_panel_new=0x7f050002;
        public static final int color_panel_old=0x7f050001;
        public static final int color_picker_view=0x7f050000;
        public static final int colorname=0x7f050037;
        public static final int dialog_color_picker_extra_layout_landscape=0x7f050004;
        public static final int displayedColor=0x7f05000c;
        public static final int hashtag=0x7f050024;
        public static final int hsl_h_label=0x7f05002e;
        public static final int hsl_l_label=0x7f050032;
        public static final int hsl_s_label=0x7f050030;
        public static final int image=0x7f05000f;
        public static final int input_hex=0x7f050025;
        public static final int input_hsl_h=0x7f05002f;
        public static final int input_hsl_l=0x7f050033;
        public static final int input_hsl_s=0x7f050031;
        public static final int input_rgb_blue=0x7f05002c;
        public static final int input_rgb_green=0x7f05002a;
        public static final int input_rgb_red=0x7f050028;
        public static final int item=0x7f050034;
        public static final int layout1=0x7f05001e;
        public static final int layout_hex=0x7f050023;
        public static final int layout_hsl=0x7f05002d;
        public static final int layout_rgb=0x7f050026;
        public static final int listview_background_shape=0x7f050038;
        public static final int preference_preview_color_panel=0x7f050003;
        public static final int radio_group=0x7f05001f;
        public static final int radio_hex=0x7f050020;
        public static final int radio_hsl=0x7f050022;
        public static final int radio_rgb=0x7f050021;
        public static final int removecolor=0x7f050036;
        public static final int rgb_blue_label=0x7f05002b;
        public static final int rgb_green_label=0x7f050029;
        public static final int rgb_red_label=0x7f050027;
        public static final int search=0x7f050010;
        public static final int spectrumPicker=0x7f050006;
        public static final int spectrumPicker_compare=0x7f050007;
        public static final int spinner_wrapper=0x7f050005;
        public static final int text_hex=0x7f050015;
        public static final int text_hsl=0x7f05001b;
        public static final int text_name=0x7f050012;
        public static final int text_rgb=0x7f050018;
        public static final int value_hex=0x7f050017;
        public static final int value_hsl=0x7f05001d;
        public static final int value_name=0x7f050014;
        public static final int value_rgb=0x7f05001a;
    }
    public static final class layout {
        public static final int activity_camera_compare=0x7f030000;
        public static final int activity_camera_view=0x7f030001;
        public static final int activity_compare=0x7f030002;
        public static final int activity_main=0x7f030003;
        public static final int activity_search_colors=0x7f030004;
        public static final int activity_view_saved=0x7f030005;
        public static final int color_information_dialog=0x7f030006;
        public static final int dialog_color_picker=0x7f030007;
        public static final int input_color_dialog=0x7f030008;
        public static final int item_saved_color=0x7f030009;
        public static final int item_similar_color=0x7f03000a;
        public static final int preference_preview_layout=0x7f03000b;
    }
    public static final class menu {
        public static final int image=0x7f0a0000;
        public static final int main=0x7f0a0001;
        public static final int saved_color_menu=0x7f0a0002;
    }
    public static final class string {
        public static final int action_settings=0x7f060003;
        public static final int app_label=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int cancel=0x7f060008;
        public static final int color_information=0x7f060006;
        public static final int input_a_color=0x7f060005;
        public static final int ok=0x7f060007;
        public static final int preference_file_key=0x7f060004;
        public static final int search_hint=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070001;
        public static final int AppTheme=0x7f070002;
        public static final int MyActionBarStyle=0x7f070003;
        public static final int dialog_color_pciker_view_portrait=0x7f070000;
    }
    public static final class styleable {
        /** Attributes that can be used with a ColorPickerPreference.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ColorPickerPreference_showDialogTitle com.my.mom.calls.that.color:showDialogTitle}</code></td><td></td></tr>
           <tr><td><code>{@link #ColorPickerPreference_showSelectedColorInList com.my.mom.calls.that.color:showSelectedColorInList}</code></td><td></td></tr>
           </table>
           @see #ColorPickerPreference_showDialogTitle
           @see #ColorPickerPreference_showSelectedColorInList
         */
        public static final int[] ColorPickerPreference = {
            0x7f010000, 0x7f010001
        };
        public static final int ColorPickerPreference_showDialogTitle = 0;
        public static final int ColorPickerPreference_showSelectedColorInList = 1;
        /** Attributes that can be used with a ColorPickerView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ColorPickerView_alphaChannelVisible com.my.mom.calls.that.color:alphaChannelVisible}</code></td><td></td></tr>
           <tr><td><code>{@link #ColorPickerView_alphaChannelText com.my.mom.calls.that.color:alphaChannelText}</code></td><td></td></tr>
           <tr><td><code>{@link #ColorPickerView_colorPickerSliderColor com.my.mom.calls.that.color:colorPickerSliderColor}</code></td><td></td></tr>
           <tr><td><code>{@link #ColorPickerView_colorPickerBorderColor com.my.mom.calls.that.color:colorPickerBorderColor}</code></td><td></td></tr>
           </table>
           @see #ColorPickerView_alphaChannelVisible
           @see #ColorPickerView_alphaChannelText
           @see #ColorPickerView_colorPickerSliderColor
           @see #ColorPickerView_colorPickerBorderColor
         */
        public static final int[] ColorPickerView = {
            0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005
        };
        public static final int ColorPickerView_alphaChannelVisible = 0;
        public static final int ColorPickerView_alphaChannelText = 1;
        public static final int ColorPickerView_colorPickerSliderColor = 2;
        public static final int ColorPickerView_colorPickerBorderColor = 3;
    };
    public static final class xml {
        public static final int searchable=0x7f040000;
    }
}
