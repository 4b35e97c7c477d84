package cn.cyrenia.yygy1;

/**
 * Layout ids use type byte 0x03 and are passed to setContentView or LayoutInflater.inflate.
 * Entries run from 0x00 for activity_choose_pick_layout up to 0xd0 for vieworderlist_item with no
 * gaps, 209 layouts. Here their order matches name order, so a new layout slotted in by name
 * shifts every later entry by one. These are static final int constants. Java copies their values
 * into every class that reads them, so a class built against an older copy of this file keeps the
 * old numbers. It would then inflate the wrong layout rather than fail. Always rebuild all callers
 * together with this file.
 */
public final class R$layout {
    public static final int activity_choose_pick_layout=0x7f030000;
    public static final int activity_content_manager_layout=0x7f030001;
    public static final int buy_addaddress=0x7f030002;
    public static final int buy_addresslist=0x7f030003;
    public static final int buy_addresslist_item=0x7f030004;
    public static final int buy_buycar=0x7f030005;
    public static final int buy_buycar_item=0x7f030006;
    public static final int buy_collection=0x7f030007;
    public static final int buy_collection_item=0x7f030008;
    public static final int buy_collectionmsg=0x7f030009;
    public static final int buy_collectionmsg_item=0x7f03000a;
    public static final int buy_findpass=0x7f03000b;
    public static final int buy_login=0x7f03000c;
    public static final int buy_msgcomment=0x7f03000d;
    public static final int buy_msgcommentitem=0x7f03000e;
    public static final int buy_msgcommentrep=0x7f03000f;
    public static final int buy_msgcommentrep_item=0x7f030010;
    public static final int buy_orderdetail=0x7f030011;
    public static final int buy_orderdetail_item=0x7f030012;
    /**
     * The item, item1 and item2 layouts are separate files with separate ids, 0x12, 0x13 and 0x14.
     * Code that picks one by position must keep that order.
     */
    public static final int buy_orderdetail_item1=0x7f030013;
    public static final int buy_orderdetail_item2=0x7f030014;
    public static final int buy_ordermanager=0x7f030015;
    public static final int buy_ordermanagerlist_item=0x7f030016;
    public static final int buy_ordertemplist_item=0x7f030017;
    public static final int buy_personbuy=0x7f030018;
    public static final int buy_personcenter=0x7f030019;
    public static final int buy_personinfo=0x7f03001a;
    public static final int buy_personinfo2=0x7f03001b;
    public static final int buy_personmsg=0x7f03001c;
    public static final int buy_productcommentdetail=0x7f03001d;
    public static final int buy_productcommentlist=0x7f03001e;
    /**
     * Names ending in 2 are layouts in their own right, not variants chosen by configuration.
     * Configuration variants would share a single id.
     */
    public static final int buy_productcommentlist2=0x7f03001f;
    public static final int buy_productcommentlist2_item=0x7f030020;
    public static final int buy_productcommentlist_item=0x7f030021;
    public static final int buy_productcommentsub=0x7f030022;
    public static final int buy_productdetail=0x7f030023;
    public static final int buy_reg=0x7f030024;
    public static final int buy_reg_new=0x7f030025;
    public static final int buy_reg_new_step2=0x7f030026;
    public static final int buy_selarea=0x7f030027;
    public static final int buy_selarea_item=0x7f030028;
    public static final int buy_selectremark=0x7f030029;
    public static final int buy_suborderresult=0x7f03002a;
    public static final int buy_temporder=0x7f03002b;
    public static final int buy_temporder_item=0x7f03002c;
    public static final int buy_updateinfo=0x7f03002d;
    public static final int buy_viewhistory=0x7f03002e;
    public static final int buy_viewhistory_item=0x7f03002f;
    public static final int buy_webview=0x7f030030;
    public static final int content_manager_add_news=0x7f030031;
    public static final int content_manager_main=0x7f030032;
    public static final int content_manager_spinner_item=0x7f030033;
    public static final int datatimepicker=0x7f030034;
    public static final int dialog_iphone=0x7f030035;
    public static final int dialog_iphone_press=0x7f030036;
    public static final int dialog_loading=0x7f030037;
    public static final int dialog_remotepic=0x7f030038;
    public static final int dialog_selpic=0x7f030039;
    public static final int dyn_comment=0x7f03003a;
    public static final int dyn_commentitem=0x7f03003b;
    public static final int dyn_login=0x7f03003c;
    public static final int dyn_messagesubmit=0x7f03003d;
    /**
     * The digits in names such as dyn_msg5010 and dyn_product5004 are part of the resource name.
     * Lookups by name through Resources.getIdentifier must spell them exactly.
     */
    public static final int dyn_msg5010=0x7f03003e;
    public static final int dyn_msgdetail=0x7f03003f;
    public static final int dyn_msgitem5002=0x7f030040;
    public static final int dyn_msgitem5010=0x7f030041;
    public static final int dyn_msgitem5011=0x7f030042;
    public static final int dyn_msgitem5012=0x7f030043;
    public static final int dyn_msgrssdetail=0x7f030044;
    public static final int dyn_personcenter=0x7f030045;
    public static final int dyn_product5004=0x7f030046;
    public static final int dyn_product5005=0x7f030047;
    public static final int dyn_product5013=0x7f030048;
    public static final int dyn_product_item5004=0x7f030049;
    public static final int dyn_product_item5005=0x7f03004a;
    public static final int dyn_product_item5013=0x7f03004b;
    public static final int dyn_product_item5014=0x7f03004c;
    public static final int dyn_productlist5004=0x7f03004d;
    public static final int dyn_rssdetail=0x7f03004e;
    public static final int dyn_rssitem5003=0x7f03004f;
    public static final int dyn_rsswebview=0x7f030050;
    public static final int dyn_search5007=0x7f030051;
    public static final int dyn_search5007_act=0x7f030052;
    public static final int dyn_search5007_act2=0x7f030053;
    public static final int dyn_search5007_actitem=0x7f030054;
    public static final int dyn_search5007_actitem2=0x7f030055;
    public static final int dyn_videowebview=0x7f030056;
    public static final int free=0x7f030057;
    public static final int fun_baidu_mapview=0x7f030058;
    public static final int head_pull=0x7f030059;
    public static final int head_pull3=0x7f03005a;
    public static final int imagepreview=0x7f03005b;
    public static final int imageview=0x7f03005c;
    public static final int initclient=0x7f03005d;
    public static final int loaddata=0x7f03005e;
    public static final int loading=0x7f03005f;
    public static final int main=0x7f030060;
    public static final int menu=0x7f030061;
    public static final int more=0x7f030062;
    public static final int more_qrcode=0x7f030063;
    public static final int more_webview=0x7f030064;
    public static final int mp4_controler=0x7f030065;
    public static final int mp4_video=0x7f030066;
    public static final int navigation_history=0x7f030067;
    public static final int navigation_tab2=0x7f030068;
    public static final int navigation_tab2item=0x7f030069;
    public static final int overlay_popup=0x7f03006a;
    public static final int password=0x7f03006b;
    public static final int picgallery=0x7f03006c;
    public static final int pull_to_refresh=0x7f03006d;
    public static final int pull_to_refresh_foot=0x7f03006e;
    public static final int pull_to_refresh_foot2=0x7f03006f;
    public static final int pull_to_refresh_header=0x7f030070;
    public static final int pulldownlistview_foot=0x7f030071;
    public static final int pulldownlistview_head=0x7f030072;
    public static final int pushwebview=0x7f030073;
    public static final int qweibo_webview=0x7f030074;
    public static final int renren_sdk_create_album=0x7f030075;
    public static final int renren_sdk_login_entry=0x7f030076;
    public static final int renren_sdk_status_pub=0x7f030077;
    public static final int renren_sdk_upload_photo=0x7f030078;
    public static final int scrollview_head=0x7f030079;
    public static final int self_galleryitem4011=0x7f03007a;
    public static final int self_galleryitem4012=0x7f03007b;
    public static final int self_galleryitem4012_view=0x7f03007c;
    public static final int self_galleryitem4013=0x7f03007d;
    public static final int self_grid_item=0x7f03007e;
    public static final int self_grid_item4008=0x7f03007f;
    public static final int self_listitem4001=0x7f030080;
    public static final int self_listitem4002=0x7f030081;
    public static final int self_listitem4003=0x7f030082;
    public static final int self_mapview=0x7f030083;
    public static final int self_webview=0x7f030084;
    public static final int share_mblog_view=0x7f030085;
    public static final int share_qq=0x7f030086;
    public static final int share_qzone=0x7f030087;
    public static final int share_renren=0x7f030088;
    public static final int share_sina=0x7f030089;
    public static final int share_weixin=0x7f03008a;
    public static final int share_weixin_haoyou=0x7f03008b;
    public static final int shareact=0x7f03008c;
    public static final int slide_view_merge=0x7f03008d;
    public static final int soft=0x7f03008e;
    public static final int soft_detail=0x7f03008f;
    public static final int soft_detail_gallery=0x7f030090;
    public static final int soft_doubgallery=0x7f030091;
    public static final int soft_down=0x7f030092;
    public static final int soft_item=0x7f030093;
    public static final int soft_must=0x7f030094;
    public static final int soft_recom=0x7f030095;
    public static final int soft_recom_gallery=0x7f030096;
    public static final int softlist=0x7f030097;
    public static final int t_choosepic_item=0x7f030098;
    public static final int t_collection_item=0x7f030099;
    public static final int t_collectionlist=0x7f03009a;
    public static final int t_commentlist=0x7f03009b;
    public static final int t_commentlist_item=0x7f03009c;
    public static final int t_commentlist_top=0x7f03009d;
    public static final int t_edit=0x7f03009e;
    public static final int t_edit_emojicell=0x7f03009f;
    public static final int t_history_item=0x7f0300a0;
    public static final int t_historylist=0x7f0300a1;
    public static final int t_main=0x7f0300a2;
    public static final int t_main_articleitem=0x7f0300a3;
    public static final int t_main_content=0x7f0300a4;
    public static final int t_main_contenttop=0x7f0300a5;
    public static final int t_main_item=0x7f0300a6;
    public static final int t_main_rightmenu=0x7f0300a7;
    public static final int t_msg_item=0x7f0300a8;
    public static final int t_msglist=0x7f0300a9;
    public static final int t_mycomment_item=0x7f0300aa;
    public static final int t_mycomment_item2=0x7f0300ab;
    public static final int t_mytopic_item=0x7f0300ac;
    public static final int t_mytopicandcomment=0x7f0300ad;
    public static final int t_number=0x7f0300ae;
    public static final int t_pop=0x7f0300af;
    public static final int t_top=0x7f0300b0;
    public static final int t_topdetailpop=0x7f0300b1;
    public static final int t_topiccomment_item=0x7f0300b2;
    public static final int t_topicdetail=0x7f0300b3;
    public static final int t_topicdetail_top=0x7f0300b4;
    public static final int time_preference=0x7f0300b5;
    public static final int top_bar=0x7f0300b6;
    public static final int view_capture_analytical_layout=0x7f0300b7;
    public static final int view_capture_history_item=0x7f0300b8;
    /**
     * Each field name must equal its layout file name character for character,
     * view_capture_hitory_layout and viewoperate_hitory included. Renaming only the field or only
     * the file breaks the R.layout reference or leaves the file without an id.
     */
    public static final int view_capture_hitory_layout=0x7f0300b9;
    public static final int view_capture_layout=0x7f0300ba;
    public static final int view_login_layout=0x7f0300bb;
    public static final int view_more_layout=0x7f0300bc;
    public static final int view_ordertype=0x7f0300bd;
    public static final int view_splash_layout=0x7f0300be;
    public static final int view_suresendproduct=0x7f0300bf;
    public static final int view_transport_item=0x7f0300c0;
    public static final int view_transport_list=0x7f0300c1;
    public static final int viewdownload=0x7f0300c2;
    public static final int viewmyapplist=0x7f0300c3;
    public static final int viewmyapplist_item=0x7f0300c4;
    public static final int viewoperate_history_item=0x7f0300c5;
    public static final int viewoperate_hitory=0x7f0300c6;
    public static final int vieworderdetail=0x7f0300c7;
    public static final int vieworderdetail_item=0x7f0300c8;
    public static final int vieworderdetail_item1=0x7f0300c9;
    public static final int vieworderdetail_item2=0x7f0300ca;
    public static final int viewordergrouplist=0x7f0300cb;
    public static final int viewordergrouplist_child=0x7f0300cc;
    public static final int viewordergrouplist_group=0x7f0300cd;
    public static final int viewordergrouplist_item=0x7f0300ce;
    public static final int vieworderlist=0x7f0300cf;
    /**
     * Last layout entry, 0x7f0300d0. The next layout id would be 0x7f0300d1.
     */
    public static final int vieworderlist_item=0x7f0300d0;
}
