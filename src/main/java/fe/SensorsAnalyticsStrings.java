/*
 * Holds int constants grouped by name prefix: common, remote, popwindow, visual, heatmap, encrypt,
 * debug and ad. The class is abstract and has only static fields. Each field is static final with
 * a literal value, so the compiler copies the value into every class that reads it, and changing a
 * number here has no effect on already compiled readers until they are rebuilt.
 */
package fe;

public abstract class SensorsAnalyticsStrings {
  /**
   * Across the class the values rise in the alphabetical order of the field names, not the
   * declaration order, so cancel, continue, no, ok and the later title take successive values
   * while they are declared as cancel, ok, no, continue.
   */
  public static final int sensors_analytics_common_cancel = 2131886868;

  public static final int sensors_analytics_common_ok = 2131886871;

  public static final int sensors_analytics_common_no = 2131886870;

  public static final int sensors_analytics_common_continue = 2131886869;

  /**
   * In the remote group, remote_config has the lowest value and remote_version_tip the highest;
   * succeed falls between other_error and the tip_error entries because of name order.
   */
  public static final int sensors_analytics_remote_succeed = 2131886899;

  public static final int sensors_analytics_remote_fail = 2131886897;

  public static final int sensors_analytics_remote_config = 2131886896;

  public static final int sensors_analytics_remote_other_error = 2131886898;

  public static final int sensors_analytics_remote_version_error = 2131886907;

  public static final int sensors_analytics_remote_version_tip = 2131886908;

  /**
   * The tip_error values follow their suffixes alphabetically: appid, disable_network,
   * disable_remote, network, os, project, qrcode.
   */
  public static final int sensors_analytics_remote_tip_error_disable_remote = 2131886902;

  public static final int sensors_analytics_remote_tip_error_disable_network = 2131886901;

  public static final int sensors_analytics_remote_tip_error_network = 2131886903;

  public static final int sensors_analytics_remote_tip_error_appid = 2131886900;

  public static final int sensors_analytics_remote_tip_error_project = 2131886905;

  public static final int sensors_analytics_remote_tip_error_qrcode = 2131886906;

  public static final int sensors_analytics_remote_tip_error_os = 2131886904;

  /**
   * popwindow_fail sorts between the heatmap and remote names, so its value lies between those two
   * groups.
   */
  public static final int sensors_analytics_popwindow_fail = 2131886895;

  /**
   * The bare visual name sorts before every visual_ suffix, so it takes the lowest value of the
   * visual group, and wifi_name takes the highest.
   */
  public static final int sensors_analytics_visual = 2131886909;

  public static final int sensors_analytics_visual_network_fail = 2131886921;

  public static final int sensors_analytics_visual_sdk_fail = 2131886931;

  public static final int sensors_analytics_visual_dialog_error = 2131886916;

  public static final int sensors_analytics_visual_config_error = 2131886915;

  public static final int sensors_analytics_visual_event_error = 2131886917;

  public static final int sensors_analytics_visual_property_error = 2131886924;

  public static final int sensors_analytics_visual_other_error = 2131886922;

  public static final int sensors_analytics_visual_switch_error = 2131886932;

  public static final int sensors_analytics_visual_property_switch_error = 2131886925;

  public static final int sensors_analytics_visual_sa_h5 = 2131886928;

  public static final int sensors_analytics_visual_sa_flutter_error = 2131886927;

  public static final int sensors_analytics_visual_sa_h5_error = 2131886929;

  public static final int sensors_analytics_visual_sa_h5_error_link = 2131886930;

  public static final int sensors_analytics_visual_cache_error = 2131886911;

  public static final int sensors_analytics_visual_getProperty_error = 2131886918;

  public static final int sensors_analytics_visual_parseProperty_error = 2131886923;

  public static final int sensors_analytics_visual_regex_error = 2131886926;

  public static final int sensors_analytics_visual_cache_no_property_error = 2131886912;

  public static final int sensors_analytics_visual_appid_error = 2131886910;

  public static final int sensors_analytics_visual_wifi_name = 2131886933;

  public static final int sensors_analytics_visual_mobile_name = 2131886920;

  public static final int sensors_analytics_visual_code_title = 2131886914;

  public static final int sensors_analytics_visual_code_loading = 2131886913;

  /**
   * Although it contains heatmap, this name starts with visual_, so its value sits inside the
   * visual run, not in the heatmap group below.
   */
  public static final int sensors_analytics_visual_heatmap_sdk_fail = 2131886919;

  /**
   * Heatmap values run in name order: the bare name, dialog_error, mobile_name, network_fail,
   * sdk_fail, wifi_name.
   */
  public static final int sensors_analytics_heatmap = 2131886889;

  public static final int sensors_analytics_heatmap_network_fail = 2131886892;

  public static final int sensors_analytics_heatmap_sdk_fail = 2131886893;

  public static final int sensors_analytics_heatmap_dialog_error = 2131886890;

  public static final int sensors_analytics_heatmap_wifi_name = 2131886894;

  public static final int sensors_analytics_heatmap_mobile_name = 2131886891;

  /**
   * The encrypt group starts at disable; verify_fail_type and verify_fail_version are the two
   * highest, in that order.
   */
  public static final int sensors_analytics_encrypt_disable = 2131886882;

  public static final int sensors_analytics_encrypt_sdk_fail = 2131886886;

  public static final int sensors_analytics_encrypt_pass = 2131886885;

  public static final int sensors_analytics_encrypt_fail = 2131886883;

  public static final int sensors_analytics_encrypt_verify_fail_version = 2131886888;

  public static final int sensors_analytics_encrypt_verify_fail_type = 2131886887;

  public static final int sensors_analytics_encrypt_key_null = 2131886884;

  /**
   * debug_view_title is declared first yet has the highest debug value, since view sorts after
   * and_track, name, only and tip.
   */
  public static final int sensors_analytics_debug_view_title = 2131886881;

  public static final int sensors_analytics_debug_name_default = 2131886874;

  public static final int sensors_analytics_debug_name_only = 2131886875;

  public static final int sensors_analytics_debug_name_track = 2131886876;

  public static final int sensors_analytics_debug_tip_only = 2131886879;

  public static final int sensors_analytics_debug_tip_track = 2131886880;

  public static final int sensors_analytics_debug_tip_off = 2131886878;

  public static final int sensors_analytics_debug_only = 2131886877;

  public static final int sensors_analytics_debug_and_track = 2131886873;

  /**
   * Declared apart from the other common_ fields, common_title still takes the value directly
   * after common_ok.
   */
  public static final int sensors_analytics_common_title = 2131886872;

  /**
   * The ad group holds the lowest values in the class, starting at ad_channel; create_link,
   * dialog, error, listener and whitelist entries follow in that name order.
   */
  public static final int sensors_analytics_ad_channel = 2131886839;

  public static final int sensors_analytics_ad_listener = 2131886863;

  public static final int sensors_analytics_ad_error_network = 2131886857;

  public static final int sensors_analytics_ad_error_url = 2131886861;

  public static final int sensors_analytics_ad_error_whitelist = 2131886862;

  public static final int sensors_analytics_ad_error_retry = 2131886860;

  public static final int sensors_analytics_ad_error_project = 2131886858;

  public static final int sensors_analytics_ad_error_request = 2131886859;

  public static final int sensors_analytics_ad_dialog_title = 2131886854;

  public static final int sensors_analytics_ad_dialog_content = 2131886851;

  public static final int sensors_analytics_ad_dialog_ok = 2131886852;

  public static final int sensors_analytics_ad_dialog_starting = 2131886853;

  public static final int sensors_analytics_ad_dialog_activate = 2131886849;

  public static final int sensors_analytics_ad_dialog_cancel = 2131886850;

  public static final int sensors_analytics_ad_error_debug_fail_title = 2131886856;

  public static final int sensors_analytics_ad_error_debug_fail_content = 2131886855;

  public static final int sensors_analytics_ad_whitelist_project_error = 2131886865;

  public static final int sensors_analytics_ad_whitelist_platform_error = 2131886864;

  public static final int sensors_analytics_ad_whitelist_request_success = 2131886867;

  public static final int sensors_analytics_ad_whitelist_request_falied = 2131886866;

  /**
   * Among the create_link entries, callback_missing comes first and token_missing last by name.
   */
  public static final int sensors_analytics_ad_create_link_callback_missing = 2131886840;

  public static final int sensors_analytics_ad_create_link_template_id_missing = 2131886847;

  public static final int sensors_analytics_ad_create_link_channel_name_missing = 2131886841;

  public static final int sensors_analytics_ad_create_link_no_network = 2131886844;

  public static final int sensors_analytics_ad_create_link_response_data_error = 2131886845;

  public static final int sensors_analytics_ad_create_link_token_missing = 2131886848;

  public static final int sensors_analytics_ad_create_link_custom_url_error = 2131886843;

  public static final int sensors_analytics_ad_create_link_common_redirect_url_missing = 2131886842;

  public static final int sensors_analytics_ad_create_link_success = 2131886846;
}
