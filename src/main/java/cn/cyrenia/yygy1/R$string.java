package cn.cyrenia.yygy1;

/**
 * Each constant is an int handle into the app's string table, passed to calls such as
 * Context.getString or TextView.setText; it holds no text itself. Each value must equal the ID the
 * packaged resource table gives that name. If the two drift apart, a lookup returns another string
 * or throws Resources.NotFoundException.
 */
public final class R$string {
	/**
	 * These are static final int constants initialised with literals, so Java inlines them into
	 * every class that reads them. Changing a value here has no effect on already compiled callers
	 * until they are rebuilt too.
	 */
	public static final int TagHolder = 2131427355;
	public static final int TagItem = 2131427356;
	public static final int aboutMsg = 2131427339;
	public static final int aboutOK = 2131427340;
	public static final int aboutTitle = 2131427338;
	public static final int about_cyrenia = 2131427521;
	public static final int add_new_category_fail = 2131427515;
	public static final int alert = 2131427332;
	public static final int alertNO = 2131427337;
	public static final int alertYES = 2131427336;
	public static final int alert_no_sdcard = 2131427333;
	public static final int app_list_title = 2131427497;
	public static final int app_name = 2131427329;
	public static final int app_share = 2131427392;
	public static final int app_version = 2131427527;
	public static final int attention = 2131427405;
	public static final int buy_cancel = 2131427479;
	public static final int buy_finish = 2131427483;
	public static final int buy_nopay = 2131427484;
	public static final int buy_nosure = 2131427480;
	public static final int buy_number = 2131427478;
	public static final int buy_paymethod1 = 2131427486;
	public static final int buy_paymethod2 = 2131427487;
	public static final int buy_payoffline = 2131427477;
	public static final int buy_payonline = 2131427476;
	public static final int buy_send = 2131427482;
	public static final int buy_sure = 2131427481;
	public static final int buy_unknow = 2131427485;
	public static final int cale_caching = 2131427525;
	public static final int cancel = 2131427381;
	public static final int capture_analytical_download = 2131427509;
	public static final int capture_analytical_open_url = 2131427510;
	public static final int capture_analytical_preview = 2131427508;
	public static final int capture_analytical_process = 2131427506;
	public static final int capture_analytical_title = 2131427507;
	public static final int capture_history_title = 2131427503;
	public static final int check_update_failed = 2131427369;
	public static final int check_updating = 2131427368;
	public static final int choose = 2131427501;
	public static final int choose_albums = 2131427532;
	public static final int choose_contents = 2131427513;
	public static final int clear_cache = 2131427523;
	public static final int clear_cache_complete = 2131427526;
	public static final int clear_caching = 2131427524;
	public static final int clear_history = 2131427504;
	public static final int client_init = 2131427342;
	public static final int client_init_error = 2131427344;
	public static final int close = 2131427409;
	public static final int confirmCancelDowdload = 2131427364;
	public static final int confirmDeleteVideo = 2131427361;
	public static final int confirm_delete = 2131427378;
	public static final int confirm_delete_total = 2131427377;
	public static final int content_manager_title = 2131427511;
	public static final int copyfileerror = 2131427343;
	public static final int del_pic = 2131427413;
	public static final int deleteSuccess = 2131427362;
	public static final int delete_all = 2131427406;
	public static final int delete_history = 2131427505;
	public static final int delete_prompt = 2131427376;
	public static final int downMsg = 2131427358;
	public static final int downSuccess = 2131427360;
	public static final int downVideo = 2131427359;
	public static final int enter_new_category = 2131427514;
	public static final int enter_news = 2131427512;
	public static final int enter_password = 2131427493;
	public static final int enter_username = 2131427494;
	public static final int errcode_cancel = 2131427470;
	public static final int errcode_deny = 2131427471;
	public static final int errcode_success = 2131427469;
	public static final int errcode_unknown = 2131427472;
	public static final int error_login_password = 2131427496;
	public static final int error_login_username = 2131427495;
	public static final int exit = 2131427335;
	public static final int fileNotExists = 2131427363;
	public static final int file_update_failed = 2131427373;
	public static final int file_update_success = 2131427372;
	public static final int file_updating = 2131427370;
	public static final int get_msg = 2131427528;
	public static final int gettokenfail = 2131427402;
	/**
	 * An Android resource ID packs three fields as 0xPPTTEEEE: package, type and entry. For
	 * example, 2131427328 is 0x7F0B0000, which is package 0x7F, type 0x0B, entry 0, the lowest
	 * value in this class. Every constant here shares the 0x7F0B prefix, so only the low 16 bits
	 * tell them apart.
	 */
	public static final int hello = 2131427328;
	public static final int isExit = 2131427334;
	public static final int last_version = 2131427529;
	public static final int loadfail = 2131427415;
	public static final int loadfinish = 2131427391;
	public static final int loaddata = 2131427414;
	public static final int loaddatano = 2131427417;
	public static final int loadpermpage = 2131427390;
	public static final int loadsuccess = 2131427416;
	public static final int loading = 2131427365;
	public static final int loading_faild = 2131427366;
	public static final int login = 2131427489;
	public static final int login_error = 2131427492;
	public static final int login_success = 2131427491;
	public static final int logout_current_user = 2131427530;
	public static final int more_functions = 2131427499;
	public static final int more_title = 2131427520;
	public static final int navBack = 2131427330;
	public static final int navStore = 2131427331;
	public static final int new_version_suggestion = 2131427375;
	public static final int no = 2131427380;
	public static final int no_addressee_phonenumber = 2131427383;
	public static final int no_location = 2131427382;
	public static final int no_message_content = 2131427384;
	public static final int norepeat = 2131427401;
	public static final int not_found = 2131427367;
	public static final int not_wifi = 2131427533;
	/**
	 * 2131427541 is 0x7F0B00D5, entry 213, the highest value in this class. The entries declared
	 * here therefore span 0 to 213 under the shared prefix.
	 */
	public static final int notopic = 2131427541;
	public static final int ok = 2131427407;
	public static final int onekeywb_set_qq_tv_text = 2131427424;
	public static final int onekeywb_set_sina_tv_text = 2131427422;
	public static final int onekeywb_set_soft_text = 2131427425;
	public static final int onekeywb_set_login_text = 2131427423;
	public static final int onekeywb_set_park_text = 2131427426;
	public static final int onekeywb_set_reco_text = 2131427428;
	public static final int onekeywb_set_declare_text = 2131427427;

	/**
	 * This stretch is sorted neither by name nor by value. Declaration order has no effect,
	 * because each name is read only through its own constant. A new entry can go anywhere in the
	 * class as long as its value matches the table.
	 */
	public static final int onekeywb_set_share_text = 2131427429;
	public static final int onekey_more_title_soft_intro_text = 2131427430;
	public static final int onekey_more_title_disclaimer_text = 2131427431;
	public static final int onekey_more_title_about_text = 2131427432;
	public static final int onekey_more_title_recommend_text =2131427433;
	public static final int onekey_more_title_share_text = 2131427434;
	public static final int transparent_color = 2131427435;
    /**
     * Values here do not follow declaration order. share_sina_text is 2131427437, while
     * weibo_share_content, declared further down, is 2131427436. Compare entries by number, not by
     * position, when checking them against the table.
     */
    public static final int share_sina_text = 2131427437;
    public static final int share_qq_text = 2131427438;
	public static final int share_renren_text = 2131427439;
	public static final int share_weixin_text = 2131427440;
	public static final int share_weixin_friendcircle_text = 2131427441;
	public static final int onekey_more_renren_text = 2131427442;
	/**
	 * 2131427436 is 0x7F0B006C, entry 108, one below share_sina_text.
	 */
	public static final int weibo_share_content = 2131427436;
	public static final int renren_auth_failed = 2131427443;
	public static final int renren_auth_success = 2131427444;
	public static final int photograph = 2131427531;

	public static final int please_add_new = 2131427519;
	public static final int please_enter_content = 2131427518;
	public static final int please_enter_title = 2131427517;
	public static final int please_login = 2131427404;
	public static final int publish_fail = 2131427516;
	public static final int pull_to_refresh_Loading_label = 2131427388;
	public static final int pull_to_refresh_pull_label = 2131427386;
	public static final int pull_to_refresh_pull_label1 = 2131427385;
	public static final int pull_to_refresh_release_label = 2131427387;
	public static final int pull_to_refresh_tap_label = 2131427389;
	public static final int qcode_tip = 2131427502;
	public static final int qcode_title = 2131427500;
	public static final int qqpermfail = 2131427393;
	public static final int qqpermsuccess = 2131427394;
	public static final int qqsharefail = 2131427396;
	public static final int qqsharerepeated = 2131427403;
	public static final int qqsharesuccess = 2131427395;
	public static final int renren_sdk_album_name_label = 2131427447;
	public static final int renren_sdk_album_description_hint = 2131427456;
	public static final int renren_sdk_album_description_label = 2131427450;
	public static final int renren_sdk_album_location_hint = 2131427455;
	public static final int renren_sdk_album_location_label = 2131427449;
	public static final int renren_sdk_album_visible_label = 2131427448;
	public static final int renren_sdk_album_name_hint = 2131427454;
	public static final int renren_sdk_cancel = 2131427452;
	public static final int renren_sdk_login = 2131427468;
	public static final int renren_sdk_object_init_error = 2131427464;
	public static final int renren_sdk_password = 2131427467;
	public static final int renren_sdk_photo_caption_hint = 2131427457;
	public static final int renren_sdk_publish_null_status_alert = 2131427465;
	public static final int renren_sdk_publish_status_hint = 2131427463;
	public static final int renren_sdk_status_cancel = 2131427462;
	public static final int renren_sdk_status_hint = 2131427458;
	public static final int renren_sdk_status_publish = 2131427461;
	public static final int renren_sdk_status_publish_failed = 2131427460;
	public static final int renren_sdk_status_publish_success = 2131427459;
	public static final int renren_sdk_submit = 2131427451;
	public static final int renren_sdk_title_label = 2131427445;
	public static final int renren_sdk_title_upload_label = 2131427446;
	public static final int renren_sdk_upload = 2131427453;
	public static final int renren_sdk_username = 2131427466;
	public static final int send = 2131427408;
	public static final int send_failed = 2131427412;
	public static final int send_sucess = 2131427411;
	public static final int share_dialog_title = 2131427410;
	public static final int share_weixin_friends_title = 2131427473;
	public static final int share_weixin_haoyou_text = 2131427474;
	public static final int share_weixin_friends_text = 2131427475;
	public static final int sinapermfail = 2131427397;
	public static final int sinapermsuccess = 2131427398;
	public static final int sinasharefail = 2131427400;
	public static final int sinasharesuccess = 2131427399;
	public static final int singin = 2131427490;
	public static final int smsAlertTitle = 2131427341;
	public static final int smsCancel = 2131427350;
	public static final int smsMsgReceiverFailure = 2131427348;
	public static final int smsMsgReceiverSuccess = 2131427347;
	public static final int smsMsgSendFailure = 2131427346;
	public static final int smsMsgSendSuccess = 2131427345;
	public static final int smsOk = 2131427349;
	
	public static final int soft_update = 2131427488;
	public static final int sub_fail = 2131427539;
	public static final int sub_success = 2131427540;
	public static final int subdata = 2131427418;
	public static final int subdatafail = 2131427419;
	public static final int subdatasuccess = 2131427420;
	public static final int submit = 2131427357;
	public static final int sure_clear_cache = 2131427522;
	public static final int tb_sendfail = 2131427535;
	public static final int tb_sendsuccess = 2131427536;
	public static final int telAlertTitle = 2131427351;
	public static final int telCancel = 2131427354;
	public static final int telConfirm = 2131427352;
	public static final int telOk = 2131427353;
	public static final int title = 2131427498;
	public static final int update_failed = 2131427371;
	public static final int url_error = 2131427534;
	public static final int urlnull = 2131427421;
	public static final int version_update_already = 2131427374;
	/**
	 * reg_fail and reg_success, 2131427537 and 2131427538, fall between tb_sendsuccess and
	 * sub_fail by value even though they are declared after yes.
	 */
	public static final int reg_fail = 2131427537;
	public static final int reg_success = 2131427538;
	public static final int yes = 2131427379;
}
