package com.interview;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int background=0x7f050000;
        public static final int transparent_color=0x7f050001;
        public static final int white=0x7f050002;
        public static final int grey=0x7f050003;
        public static final int green=0x7f050004;
        public static final int lightgreen=0x7f050005;
        public static final int black=0x7f050006;
        public static final int divider=0x7f050007;
        public static final int dark=0x7f050008;
    }
    public static final class dimen {
        public static final int button_height=0x7f060000;
        public static final int bottom_tab_font_size=0x7f060001;
        public static final int bottom_tab_padding_up=0x7f060002;
        public static final int bottom_tab_padding_drawable=0x7f060003;
        public static final int switch_logo_bottom_padding=0x7f060004;
        public static final int widget_height=0x7f060005;
        public static final int sta_height=0x7f060006;
        public static final int widget_write_margin_top=0x7f060007;
        public static final int widget_write_margin_left=0x7f060008;
        public static final int widget_content_margin_top=0x7f060009;
        public static final int widget_content_margin_left=0x7f06000a;
        public static final int title_height=0x7f06000b;
        public static final int widget_logo_size=0x7f06000c;
        public static final int new_blog_size=0x7f06000d;
    }
    public static final class drawable {
        public static final int divider_horizontal_timeline=0x7f020000;
        public static final int ic_help=0x7f020001;
        public static final int icon=0x7f020002;
        public static final int list_item_bg=0x7f020003;
        public static final int listitem_bg_n=0x7f020004;
        public static final int menu_exit=0x7f020005;
        public static final int progressbar=0x7f020006;
        public static final int setting=0x7f020007;
        public static final int spinner_black_48=0x7f020008;
        public static final int splash=0x7f020009;
        public static final int switchuser=0x7f02000a;
        public static final int ltgray=0x7f02000b;
        public static final int ltyellow=0x7f02000c;
        public static final int black=0x7f02000d;
        public static final int transparent=0x7f02000e;
        public static final int widget_edit_block_bg_normal=0x7f02000f;
        public static final int transparent_background=0x7f020010;
        public static final int list_background=0x7f020011;
    }
    public static final class id {
        public static final int tvItemContent=0x7f070000;
        public static final int mainPageControl=0x7f070001;
        public static final int main_pre=0x7f070002;
        public static final int main_sp=0x7f070003;
        public static final int main_pages=0x7f070004;
        public static final int main_next=0x7f070005;
        public static final int detailHeader=0x7f070006;
        public static final int detail_return=0x7f070007;
        public static final int showButton=0x7f070008;
        public static final int mainfooterad=0x7f070009;
        public static final int detail_qa=0x7f07000a;
        public static final int answerBlock=0x7f07000b;
        public static final int detail_an=0x7f07000c;
        public static final int favList=0x7f07000d;
        public static final int search_text=0x7f07000e;
        public static final int search_but=0x7f07000f;
        public static final int progress=0x7f070010;
        public static final int freelook_listview=0x7f070011;
        public static final int textView=0x7f070012;
        public static final int logo_bg=0x7f070013;
        public static final int progressBar=0x7f070014;
        public static final int progress_tv=0x7f070015;
    }
    public static final class layout {
        public static final int detail=0x7f030000;
        public static final int exitdialog=0x7f030001;
        public static final int home=0x7f030002;
        public static final int itemview=0x7f030003;
        public static final int list_moreitems=0x7f030004;
        public static final int log=0x7f030005;
        public static final int main=0x7f030006;
        public static final int progress=0x7f030007;
        public static final int search=0x7f030008;
    }
    public static final class raw {
        public static final int question=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f080000;
        public static final int loadinfo=0x7f080001;
        public static final int reply=0x7f080002;
        public static final int cancel=0x7f080003;
        public static final int close=0x7f080004;
        public static final int go_next=0x7f080005;
        public static final int exit=0x7f080006;
        public static final int ok=0x7f080007;
        public static final int more=0x7f080008;
        public static final int search=0x7f080009;
        public static final int searchword=0x7f08000a;
        public static final int about=0x7f08000b;
        public static final int aboutme=0x7f08000c;
        public static final int nodata=0x7f08000d;
    }
}
