/*
 * Maps layout resource ids to data binding objects for inflated views, and tags back to ids.
 * getLayoutId turns a root view's tag, such as "layout/activity_main_0", into a layout resource id
 * through InnerLayoutIdLookup. getDataBinder turns that id into a local code from 1 to 95 through
 * layoutCodes and splits the codes into blocks of 50. It then hands off to createBindingFirst or
 * createBindingSecond, which check the tag text again and construct the matching binding class.
 * The constants, layoutCodes, InnerLayoutIdLookup and the two switch methods must all list the
 * same layouts, because a layout missing from one of them is looked up as 0 or answered with null.
 * convertBrIdToString reads the small InnerBrLookup table, and collectDependencies returns the
 * mappers of other packages.
 */
package com.net.camera;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.artcamera.R;
import com.net.camera.databinding.ActivityAboutUsBindingImpl;
import com.net.camera.databinding.ActivityAiPhotoProductionBindingImpl;
import com.net.camera.databinding.ActivityAiVideoResultBindingImpl;
import com.net.camera.databinding.ActivityBackdropCategoryBindingImpl;
import com.net.camera.databinding.ActivityBackdropSourceDetailBindingImpl;
import com.net.camera.databinding.ActivityCategoryWithoutBgBindingImpl;
import com.net.camera.databinding.ActivityDeleteAccountBindingImpl;
import com.net.camera.databinding.ActivityFuncAiUserHairBindingImpl;
import com.net.camera.databinding.ActivityFuncAiUserHairProBindingImpl;
import com.net.camera.databinding.ActivityFuncPhotoFixBindingImpl;
import com.net.camera.databinding.ActivityLoginBindingImpl;
import com.net.camera.databinding.ActivityMainBindingImpl;
import com.net.camera.databinding.ActivityPhotoshopMargeBindingImpl;
import com.net.camera.databinding.ActivitySecondSplashAdBindingImpl;
import com.net.camera.databinding.ActivitySettingBindingImpl;
import com.net.camera.databinding.ActivitySourceDetailBindingImpl;
import com.net.camera.databinding.ActivitySplashBindingImpl;
import com.net.camera.databinding.ActivityVideoSourceCategoryBindingImpl;
import com.net.camera.databinding.DevelopToolBindingImpl;
import com.net.camera.databinding.DialogAgreementBindingImpl;
import com.net.camera.databinding.DialogAiProcessProgressAdBindingImpl;
import com.net.camera.databinding.DialogAiProcessProgressBindingImpl;
import com.net.camera.databinding.DialogAiProcessProgressTimesBindingImpl;
import com.net.camera.databinding.DialogAiProgressPhotoTipsBindingImpl;
import com.net.camera.databinding.DialogBackdropAiProgressTipsBindingImpl;
import com.net.camera.databinding.DialogCommonContainAdBindingImpl;
import com.net.camera.databinding.DialogDeleteConfimBindingImpl;
import com.net.camera.databinding.DialogFaceDeleteBindingImpl;
import com.net.camera.databinding.DialogFaceSelectBindingImpl;
import com.net.camera.databinding.DialogFaceSelectMultipleBindingImpl;
import com.net.camera.databinding.DialogFaceSelectTipsBindingImpl;
import com.net.camera.databinding.DialogFunctionLockedTipsBindingImpl;
import com.net.camera.databinding.DialogNewVersionBindingImpl;
import com.net.camera.databinding.DialogOperationCustomBindingImpl;
import com.net.camera.databinding.DialogPictureSelectPermissionBindingImpl;
import com.net.camera.databinding.DialogPrivacyPolicyBindingImpl;
import com.net.camera.databinding.DialogShareBindingImpl;
import com.net.camera.databinding.DialogTestDevBindingImpl;
import com.net.camera.databinding.DialogVideoDetialGuideBindingImpl;
import com.net.camera.databinding.DialogWebBindingImpl;
import com.net.camera.databinding.FragmentBackdropMainBindingImpl;
import com.net.camera.databinding.FragmentBackdropSourceDetailBindingImpl;
import com.net.camera.databinding.FragmentBackdropSourceListBindingImpl;
import com.net.camera.databinding.FragmentDialogPermissionBindingImpl;
import com.net.camera.databinding.FragmentHomeBindingImpl;
import com.net.camera.databinding.FragmentMainMineBindingImpl;
import com.net.camera.databinding.FragmentOneKeyLoginBindingImpl;
import com.net.camera.databinding.FragmentPlayBindingImpl;
import com.net.camera.databinding.FragmentPlayFunctionBindingImpl;
import com.net.camera.databinding.FragmentSourceBindingImpl;
import com.net.camera.databinding.FragmentSourceListBindingImpl;
import com.net.camera.databinding.FragmentTestTagBindingImpl;
import com.net.camera.databinding.ItemBackdropImageListBindingImpl;
import com.net.camera.databinding.ItemBackdropProTabBindingImpl;
import com.net.camera.databinding.ItemBackdropSourceListBindingImpl;
import com.net.camera.databinding.ItemBinderBannerBindingImpl;
import com.net.camera.databinding.ItemBinderKingKongBindingImpl;
import com.net.camera.databinding.ItemBinderShowcase2BindingImpl;
import com.net.camera.databinding.ItemBinderShowcaseBindingImpl;
import com.net.camera.databinding.ItemCommonBannerBindingImpl;
import com.net.camera.databinding.ItemFunctionSpecialBindingImpl;
import com.net.camera.databinding.ItemHairSelectBindingImpl;
import com.net.camera.databinding.ItemHairTabSelectBindingImpl;
import com.net.camera.databinding.ItemKingKongBindingImpl;
import com.net.camera.databinding.ItemListFunctionUnlockBindingImpl;
import com.net.camera.databinding.ItemListSourceBindingImpl;
import com.net.camera.databinding.ItemLocalSelectFaceBindingImpl;
import com.net.camera.databinding.ItemLocalSelectMulFaceBindingImpl;
import com.net.camera.databinding.ItemMainTabBindingImpl;
import com.net.camera.databinding.ItemOperationAcrossBindingImpl;
import com.net.camera.databinding.ItemOperationCountDownBindingImpl;
import com.net.camera.databinding.ItemOperationH5BindingImpl;
import com.net.camera.databinding.ItemOperationImageBindingImpl;
import com.net.camera.databinding.ItemOperationTextBindingImpl;
import com.net.camera.databinding.ItemOperationVerticalBindingImpl;
import com.net.camera.databinding.ItemPlayBannerBindingImpl;
import com.net.camera.databinding.ItemShareBindingImpl;
import com.net.camera.databinding.ItemShowcaseHorizontalBindingImpl;
import com.net.camera.databinding.ItemShowcaseLeft1Right1BindingImpl;
import com.net.camera.databinding.ItemShowcaseLeft1Right2BindingImpl;
import com.net.camera.databinding.ItemShowcaseLeft2Right1BindingImpl;
import com.net.camera.databinding.ItemShowcaseLeft2Right2BindingImpl;
import com.net.camera.databinding.ItemShowcaseUp1Down2BindingImpl;
import com.net.camera.databinding.ItemShowcaseUp2Down1BindingImpl;
import com.net.camera.databinding.ItemShowcaseVerticalBindingImpl;
import com.net.camera.databinding.ItemTabMineFuncInfoBindingImpl;
import com.net.camera.databinding.LoadingDialog2BindingImpl;
import com.net.camera.databinding.LoadingDialog3BindingImpl;
import com.net.camera.databinding.LoadingDialogBindingImpl;
import com.net.camera.databinding.LoadingDialogHasBackgroundBindingImpl;
import com.net.camera.databinding.MineItemAdBindingImpl;
import com.net.camera.databinding.TestBindingImpl;
import com.net.camera.databinding.ViewCornerMarkBindingImpl;
import com.net.camera.databinding.ViewCountDownBindingImpl;
import com.net.camera.databinding.ViewNetErrorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every method reads only static tables filled in static initializers,
 * so separate instances give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Local layout codes; ids 1..50 go to the first group, 51..95 to the second
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;
  /**
   * The codes run from 1 without gaps, and each one is unique. They serve as case labels in
   * createBindingFirst and createBindingSecond, so a duplicate value would not compile. Code 0 is
   * never used because layoutCodes reports a missing key as 0.
   */
  private static final int LAYOUT_ACTIVITYAIPHOTOPRODUCTION = 2;
  private static final int LAYOUT_ACTIVITYAIVIDEORESULT = 3;
  private static final int LAYOUT_ACTIVITYBACKDROPCATEGORY = 4;
  private static final int LAYOUT_ACTIVITYBACKDROPSOURCEDETAIL = 5;
  private static final int LAYOUT_ACTIVITYCATEGORYWITHOUTBG = 6;
  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 7;
  private static final int LAYOUT_ACTIVITYFUNCAIUSERHAIR = 8;
  private static final int LAYOUT_ACTIVITYFUNCAIUSERHAIRPRO = 9;
  private static final int LAYOUT_ACTIVITYFUNCPHOTOFIX = 10;
  private static final int LAYOUT_ACTIVITYLOGIN = 11;
  private static final int LAYOUT_ACTIVITYMAIN = 12;
  private static final int LAYOUT_ACTIVITYPHOTOSHOPMARGE = 13;
  private static final int LAYOUT_ACTIVITYSECONDSPLASHAD = 14;
  private static final int LAYOUT_ACTIVITYSETTING = 15;
  private static final int LAYOUT_ACTIVITYSOURCEDETAIL = 16;
  private static final int LAYOUT_ACTIVITYSPLASH = 17;
  private static final int LAYOUT_ACTIVITYVIDEOSOURCECATEGORY = 18;
  private static final int LAYOUT_DEVELOPTOOL = 19;
  private static final int LAYOUT_DIALOGAGREEMENT = 20;
  private static final int LAYOUT_DIALOGAIPROCESSPROGRESS = 21;
  private static final int LAYOUT_DIALOGAIPROCESSPROGRESSAD = 22;
  private static final int LAYOUT_DIALOGAIPROCESSPROGRESSTIMES = 23;
  private static final int LAYOUT_DIALOGAIPROGRESSPHOTOTIPS = 24;
  private static final int LAYOUT_DIALOGBACKDROPAIPROGRESSTIPS = 25;
  private static final int LAYOUT_DIALOGCOMMONCONTAINAD = 26;
  private static final int LAYOUT_DIALOGDELETECONFIM = 27;
  private static final int LAYOUT_DIALOGFACEDELETE = 28;
  private static final int LAYOUT_DIALOGFACESELECT = 29;
  private static final int LAYOUT_DIALOGFACESELECTMULTIPLE = 30;
  private static final int LAYOUT_DIALOGFACESELECTTIPS = 31;
  private static final int LAYOUT_DIALOGFUNCTIONLOCKEDTIPS = 32;
  private static final int LAYOUT_DIALOGNEWVERSION = 33;
  private static final int LAYOUT_DIALOGOPERATIONCUSTOM = 34;
  private static final int LAYOUT_DIALOGPICTURESELECTPERMISSION = 35;
  private static final int LAYOUT_DIALOGPRIVACYPOLICY = 36;
  private static final int LAYOUT_DIALOGSHARE = 37;
  private static final int LAYOUT_DIALOGTESTDEV = 38;
  private static final int LAYOUT_DIALOGVIDEODETIALGUIDE = 39;
  private static final int LAYOUT_DIALOGWEB = 40;
  private static final int LAYOUT_FRAGMENTBACKDROPMAIN = 41;
  private static final int LAYOUT_FRAGMENTBACKDROPSOURCEDETAIL = 42;
  private static final int LAYOUT_FRAGMENTBACKDROPSOURCELIST = 43;
  private static final int LAYOUT_FRAGMENTDIALOGPERMISSION = 44;
  private static final int LAYOUT_FRAGMENTHOME = 45;
  private static final int LAYOUT_FRAGMENTMAINMINE = 46;
  private static final int LAYOUT_FRAGMENTONEKEYLOGIN = 47;
  private static final int LAYOUT_FRAGMENTPLAY = 48;
  private static final int LAYOUT_FRAGMENTPLAYFUNCTION = 49;
  /**
   * 50 is the last code of the first group. getDataBinder computes (50 - 1) / 50 = 0 for it, so
   * its case has to sit in createBindingFirst.
   */
  private static final int LAYOUT_FRAGMENTSOURCE = 50;
  /**
   * 51 opens the second group, since (51 - 1) / 50 = 1. This code and every later one are handled
   * by createBindingSecond. If a case sits in the other method without its code changing,
   * getDataBinder returns null for that layout.
   */
  private static final int LAYOUT_FRAGMENTSOURCELIST = 51;
  private static final int LAYOUT_FRAGMENTTESTTAG = 52;
  private static final int LAYOUT_ITEMBACKDROPIMAGELIST = 53;
  private static final int LAYOUT_ITEMBACKDROPPROTAB = 54;
  private static final int LAYOUT_ITEMBACKDROPSOURCELIST = 55;
  private static final int LAYOUT_ITEMBINDERBANNER = 56;
  private static final int LAYOUT_ITEMBINDERKINGKONG = 57;
  private static final int LAYOUT_ITEMBINDERSHOWCASE = 58;
  private static final int LAYOUT_ITEMBINDERSHOWCASE2 = 59;
  private static final int LAYOUT_ITEMCOMMONBANNER = 60;
  private static final int LAYOUT_ITEMFUNCTIONSPECIAL = 61;
  private static final int LAYOUT_ITEMHAIRSELECT = 62;
  private static final int LAYOUT_ITEMHAIRTABSELECT = 63;
  private static final int LAYOUT_ITEMKINGKONG = 64;
  private static final int LAYOUT_ITEMLISTFUNCTIONUNLOCK = 65;
  private static final int LAYOUT_ITEMLISTSOURCE = 66;
  private static final int LAYOUT_ITEMLOCALSELECTFACE = 67;
  private static final int LAYOUT_ITEMLOCALSELECTMULFACE = 68;
  private static final int LAYOUT_ITEMMAINTAB = 69;
  private static final int LAYOUT_ITEMOPERATIONACROSS = 70;
  private static final int LAYOUT_ITEMOPERATIONCOUNTDOWN = 71;
  private static final int LAYOUT_ITEMOPERATIONH5 = 72;
  private static final int LAYOUT_ITEMOPERATIONIMAGE = 73;
  private static final int LAYOUT_ITEMOPERATIONTEXT = 74;
  private static final int LAYOUT_ITEMOPERATIONVERTICAL = 75;
  private static final int LAYOUT_ITEMPLAYBANNER = 76;
  private static final int LAYOUT_ITEMSHARE = 77;
  private static final int LAYOUT_ITEMSHOWCASEHORIZONTAL = 78;
  private static final int LAYOUT_ITEMSHOWCASELEFT1RIGHT1 = 79;
  private static final int LAYOUT_ITEMSHOWCASELEFT1RIGHT2 = 80;
  private static final int LAYOUT_ITEMSHOWCASELEFT2RIGHT1 = 81;
  private static final int LAYOUT_ITEMSHOWCASELEFT2RIGHT2 = 82;
  private static final int LAYOUT_ITEMSHOWCASEUP1DOWN2 = 83;
  private static final int LAYOUT_ITEMSHOWCASEUP2DOWN1 = 84;
  private static final int LAYOUT_ITEMSHOWCASEVERTICAL = 85;
  private static final int LAYOUT_ITEMTABMINEFUNCINFO = 86;
  private static final int LAYOUT_LOADINGDIALOG = 87;
  private static final int LAYOUT_LOADINGDIALOG2 = 88;
  private static final int LAYOUT_LOADINGDIALOG3 = 89;
  private static final int LAYOUT_LOADINGDIALOGHASBACKGROUND = 90;
  private static final int LAYOUT_MINEITEMAD = 91;
  private static final int LAYOUT_TEST = 92;
  private static final int LAYOUT_VIEWCORNERMARK = 93;
  private static final int LAYOUT_VIEWCOUNTDOWN = 94;
  /**
   * 95 is the highest code. A layout given code 96 would still land in group 1, since (96 - 1) /
   * 50 = 1. Code 101 would give group 2, for which getDataBinder has no branch, so it would return
   * null.
   */
  private static final int LAYOUT_VIEWNETERROR = 95;

  /**
   * Keys are layout resource ids and values are the local codes above. SparseIntArray.get returns
   * 0 for a key it does not hold, which is why no layout has code 0 and why getDataBinder treats 0
   * as an unknown layout. The initial capacity of 95 equals the number of puts below, so the array
   * does not have to grow while the static block runs.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(95);

  static {
    // Each put links one resource id to one code. SparseIntArray keeps its keys sorted and finds
    // them by binary search, so the order of these lines has no effect on lookups. A second put
    // with an equal key would replace the earlier code.
    layoutCodes.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    layoutCodes.put(R.layout.activity_ai_photo_production, LAYOUT_ACTIVITYAIPHOTOPRODUCTION);
    layoutCodes.put(R.layout.activity_ai_video_result, LAYOUT_ACTIVITYAIVIDEORESULT);
    layoutCodes.put(R.layout.activity_backdrop_category, LAYOUT_ACTIVITYBACKDROPCATEGORY);
    layoutCodes.put(R.layout.activity_backdrop_source_detail, LAYOUT_ACTIVITYBACKDROPSOURCEDETAIL);
    layoutCodes.put(R.layout.activity_category_without_bg, LAYOUT_ACTIVITYCATEGORYWITHOUTBG);
    layoutCodes.put(R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    layoutCodes.put(R.layout.activity_func_ai_user_hair, LAYOUT_ACTIVITYFUNCAIUSERHAIR);
    layoutCodes.put(R.layout.activity_func_ai_user_hair_pro, LAYOUT_ACTIVITYFUNCAIUSERHAIRPRO);
    layoutCodes.put(R.layout.activity_func_photo_fix, LAYOUT_ACTIVITYFUNCPHOTOFIX);
    layoutCodes.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutCodes.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutCodes.put(R.layout.activity_photoshop_marge, LAYOUT_ACTIVITYPHOTOSHOPMARGE);
    // This layout id comes from com.zalrotia.xad.R, not from the app's R. The id used here and the
    // value stored for "layout/activity_second_splash_ad_0" in InnerLayoutIdLookup must stay the
    // same. Otherwise getLayoutId returns an id that layoutCodes does not map, and getDataBinder
    // gives null for it.
    layoutCodes.put(com.zalrotia.xad.R.layout.activity_second_splash_ad, LAYOUT_ACTIVITYSECONDSPLASHAD);
    // From here on the ids come from the app's R class again. Keys from different R classes can
    // share this array because each key is just an int resource id.
    layoutCodes.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutCodes.put(R.layout.activity_source_detail, LAYOUT_ACTIVITYSOURCEDETAIL);
    layoutCodes.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutCodes.put(R.layout.activity_video_source_category, LAYOUT_ACTIVITYVIDEOSOURCECATEGORY);
    // Every layout put in this array also needs a key in InnerLayoutIdLookup with the same
    // resource id. Without it, getLayoutId returns 0 for the layout's tag, and this entry cannot
    // be reached by starting from a tag.
    layoutCodes.put(R.layout.develop_tool, LAYOUT_DEVELOPTOOL);
    layoutCodes.put(R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
    layoutCodes.put(R.layout.dialog_ai_process_progress, LAYOUT_DIALOGAIPROCESSPROGRESS);
    layoutCodes.put(R.layout.dialog_ai_process_progress_ad, LAYOUT_DIALOGAIPROCESSPROGRESSAD);
    layoutCodes.put(R.layout.dialog_ai_process_progress_times, LAYOUT_DIALOGAIPROCESSPROGRESSTIMES);
    layoutCodes.put(R.layout.dialog_ai_progress_photo_tips, LAYOUT_DIALOGAIPROGRESSPHOTOTIPS);
    layoutCodes.put(R.layout.dialog_backdrop_ai_progress_tips, LAYOUT_DIALOGBACKDROPAIPROGRESSTIPS);
    layoutCodes.put(R.layout.dialog_common_contain_ad, LAYOUT_DIALOGCOMMONCONTAINAD);
    layoutCodes.put(R.layout.dialog_delete_confim, LAYOUT_DIALOGDELETECONFIM);
    layoutCodes.put(R.layout.dialog_face_delete, LAYOUT_DIALOGFACEDELETE);
    layoutCodes.put(R.layout.dialog_face_select, LAYOUT_DIALOGFACESELECT);
    layoutCodes.put(R.layout.dialog_face_select_multiple, LAYOUT_DIALOGFACESELECTMULTIPLE);
    layoutCodes.put(R.layout.dialog_face_select_tips, LAYOUT_DIALOGFACESELECTTIPS);
    layoutCodes.put(R.layout.dialog_function_locked_tips, LAYOUT_DIALOGFUNCTIONLOCKEDTIPS);
    layoutCodes.put(R.layout.dialog_new_version, LAYOUT_DIALOGNEWVERSION);
    layoutCodes.put(R.layout.dialog_operation_custom, LAYOUT_DIALOGOPERATIONCUSTOM);
    layoutCodes.put(R.layout.dialog_picture_select_permission, LAYOUT_DIALOGPICTURESELECTPERMISSION);
    layoutCodes.put(R.layout.dialog_privacy_policy, LAYOUT_DIALOGPRIVACYPOLICY);
    layoutCodes.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    layoutCodes.put(R.layout.dialog_test_dev, LAYOUT_DIALOGTESTDEV);
    layoutCodes.put(R.layout.dialog_video_detial_guide, LAYOUT_DIALOGVIDEODETIALGUIDE);
    layoutCodes.put(R.layout.dialog_web, LAYOUT_DIALOGWEB);
    layoutCodes.put(R.layout.fragment_backdrop_main, LAYOUT_FRAGMENTBACKDROPMAIN);
    layoutCodes.put(R.layout.fragment_backdrop_source_detail, LAYOUT_FRAGMENTBACKDROPSOURCEDETAIL);
    layoutCodes.put(R.layout.fragment_backdrop_source_list, LAYOUT_FRAGMENTBACKDROPSOURCELIST);
    layoutCodes.put(R.layout.fragment_dialog_permission, LAYOUT_FRAGMENTDIALOGPERMISSION);
    layoutCodes.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutCodes.put(R.layout.fragment_main_mine, LAYOUT_FRAGMENTMAINMINE);
    layoutCodes.put(R.layout.fragment_one_key_login, LAYOUT_FRAGMENTONEKEYLOGIN);
    layoutCodes.put(R.layout.fragment_play, LAYOUT_FRAGMENTPLAY);
    layoutCodes.put(R.layout.fragment_play_function, LAYOUT_FRAGMENTPLAYFUNCTION);
    layoutCodes.put(R.layout.fragment_source, LAYOUT_FRAGMENTSOURCE);
    layoutCodes.put(R.layout.fragment_source_list, LAYOUT_FRAGMENTSOURCELIST);
    layoutCodes.put(R.layout.fragment_test_tag, LAYOUT_FRAGMENTTESTTAG);
    layoutCodes.put(R.layout.item_backdrop_image_list, LAYOUT_ITEMBACKDROPIMAGELIST);
    layoutCodes.put(R.layout.item_backdrop_pro_tab, LAYOUT_ITEMBACKDROPPROTAB);
    layoutCodes.put(R.layout.item_backdrop_source_list, LAYOUT_ITEMBACKDROPSOURCELIST);
    layoutCodes.put(R.layout.item_binder_banner, LAYOUT_ITEMBINDERBANNER);
    layoutCodes.put(R.layout.item_binder_king_kong, LAYOUT_ITEMBINDERKINGKONG);
    layoutCodes.put(R.layout.item_binder_showcase, LAYOUT_ITEMBINDERSHOWCASE);
    layoutCodes.put(R.layout.item_binder_showcase2, LAYOUT_ITEMBINDERSHOWCASE2);
    layoutCodes.put(R.layout.item_common_banner, LAYOUT_ITEMCOMMONBANNER);
    layoutCodes.put(R.layout.item_function_special, LAYOUT_ITEMFUNCTIONSPECIAL);
    layoutCodes.put(R.layout.item_hair_select, LAYOUT_ITEMHAIRSELECT);
    layoutCodes.put(R.layout.item_hair_tab_select, LAYOUT_ITEMHAIRTABSELECT);
    layoutCodes.put(R.layout.item_king_kong, LAYOUT_ITEMKINGKONG);
    layoutCodes.put(R.layout.item_list_function_unlock, LAYOUT_ITEMLISTFUNCTIONUNLOCK);
    layoutCodes.put(R.layout.item_list_source, LAYOUT_ITEMLISTSOURCE);
    layoutCodes.put(R.layout.item_local_select_face, LAYOUT_ITEMLOCALSELECTFACE);
    layoutCodes.put(R.layout.item_local_select_mul_face, LAYOUT_ITEMLOCALSELECTMULFACE);
    layoutCodes.put(R.layout.item_main_tab, LAYOUT_ITEMMAINTAB);
    layoutCodes.put(R.layout.item_operation_across, LAYOUT_ITEMOPERATIONACROSS);
    layoutCodes.put(R.layout.item_operation_count_down, LAYOUT_ITEMOPERATIONCOUNTDOWN);
    layoutCodes.put(R.layout.item_operation_h5, LAYOUT_ITEMOPERATIONH5);
    layoutCodes.put(R.layout.item_operation_image, LAYOUT_ITEMOPERATIONIMAGE);
    layoutCodes.put(R.layout.item_operation_text, LAYOUT_ITEMOPERATIONTEXT);
    layoutCodes.put(R.layout.item_operation_vertical, LAYOUT_ITEMOPERATIONVERTICAL);
    layoutCodes.put(R.layout.item_play_banner, LAYOUT_ITEMPLAYBANNER);
    layoutCodes.put(R.layout.item_share, LAYOUT_ITEMSHARE);
    layoutCodes.put(R.layout.item_showcase_horizontal, LAYOUT_ITEMSHOWCASEHORIZONTAL);
    layoutCodes.put(R.layout.item_showcase_left1_right1, LAYOUT_ITEMSHOWCASELEFT1RIGHT1);
    layoutCodes.put(R.layout.item_showcase_left1_right2, LAYOUT_ITEMSHOWCASELEFT1RIGHT2);
    layoutCodes.put(R.layout.item_showcase_left2_right1, LAYOUT_ITEMSHOWCASELEFT2RIGHT1);
    layoutCodes.put(R.layout.item_showcase_left2_right2, LAYOUT_ITEMSHOWCASELEFT2RIGHT2);
    layoutCodes.put(R.layout.item_showcase_up1_down2, LAYOUT_ITEMSHOWCASEUP1DOWN2);
    layoutCodes.put(R.layout.item_showcase_up2_down1, LAYOUT_ITEMSHOWCASEUP2DOWN1);
    layoutCodes.put(R.layout.item_showcase_vertical, LAYOUT_ITEMSHOWCASEVERTICAL);
    layoutCodes.put(R.layout.item_tab_mine_func_info, LAYOUT_ITEMTABMINEFUNCINFO);
    layoutCodes.put(R.layout.loading_dialog, LAYOUT_LOADINGDIALOG);
    layoutCodes.put(R.layout.loading_dialog2, LAYOUT_LOADINGDIALOG2);
    layoutCodes.put(R.layout.loading_dialog3, LAYOUT_LOADINGDIALOG3);
    layoutCodes.put(R.layout.loading_dialog_has_background, LAYOUT_LOADINGDIALOGHASBACKGROUND);
    layoutCodes.put(R.layout.mine_item_ad, LAYOUT_MINEITEMAD);
    layoutCodes.put(R.layout.test, LAYOUT_TEST);
    layoutCodes.put(R.layout.view_corner_mark, LAYOUT_VIEWCORNERMARK);
    layoutCodes.put(R.layout.view_count_down, LAYOUT_VIEWCOUNTDOWN);
    // After this put the array holds 95 entries, one for each constant. Distinct layouts have
    // distinct resource ids, so each code from 1 to 95 has exactly one id behind it.
    layoutCodes.put(R.layout.view_net_error, LAYOUT_VIEWNETERROR);
  }

  /**
   * Builds a new list on each call, holding seven mappers from other packages in a fixed order.
   * This class answers only for the 95 layouts listed above and for the three BR ids in
   * InnerBrLookup. Layouts and ids of those packages are left to the mappers listed here. The list
   * capacity of 7 equals the number of adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // Each add creates a new mapper instance, and nothing here caches them between calls, so two
    // calls return lists with different objects.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.luck.picture.lib.DataBinderMapperImpl());
    // com.zalrotia.xtheme has its own mapper in this list. The com.zalrotia.xad layout used in
    // layoutCodes has no mapper here, so this class answers for it.
    result.add(new com.zalrotia.xtheme.DataBinderMapperImpl());
    result.add(new com.xy.xframework.DataBinderMapperImpl());
    // Two separate mappers come from the me.tatarka.bindingcollectionadapter2 packages: one for
    // the base package and one for its recyclerview package.
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated layout root, in a fixed order. The resource id is turned
   * into a local code first; then the root must carry a tag; then the code picks a group method,
   * which checks the tag text and constructs the binding. Example: for layoutId
   * R.layout.fragment_home, layoutCodes gives 45 and the group is (45 - 1) / 50 = 0.
   * createBindingFirst then builds FragmentHomeBindingImpl when the tag is
   * "layout/fragment_home_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id this class does not know comes back as 0, including ids of layouts that belong to the
    // dependency packages.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Only codes 1 to 95 pass. For any other id the method skips the tag check and returns null,
    // so an untagged view is not an error when its layout is not one of these.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in, and only after the code is known to be
      // valid.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is rejected with a RuntimeException instead of null.
      // As a result, a missing tag is reported as an error and does not look like an unknown
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the codes into blocks of 50: codes 1 to 50 give 0 and codes 51 to
      // 95 give 1. For example, code 14 gives (14 - 1) / 50 = 0 and code 95 gives 94 / 50 = 1.
      // Subtracting 1 first keeps code 50 in group 0; without it, 50 / 50 would be 1.
      int groupId = (localizedLayoutId - 1) / 50;
      // Only groups 0 and 1 have a branch. Any other group falls out of the switch to the null
      // return below.
      switch(groupId) {
        case 0: {
          // The tag read above is passed down as an Object, so the group method compares that
          // value and does not read the view's tag again.
          return createBindingFirst(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Codes 51 to 95 arrive here. A code in this range whose case is missing from
          // createBindingSecond comes back as null.
          return createBindingSecond(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the id has no code or the group has no branch. The caller gets neither a
    // binding nor an exception.
    return null;
  }

  /**
   * Handles codes 1 to 50. Each case accepts exactly one tag string and throws
   * IllegalArgumentException for any other value. The exception names the layout and the tag it
   * received, so a root whose tag belongs to a different layout than the id passed in fails here.
   * A code outside 1 to 50 matches no case and yields null. A null tag, possible only when this
   * method is called directly, also ends in the exception and never reaches a constructor.
   */
  public final ViewDataBinding createBindingFirst(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The case labels are the constants, so the order of the cases in this switch does not affect
    // which one runs.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYABOUTUS: {
        // The string literal sits on the left of equals. A tag that is null or not a String
        // therefore just fails the match, without a NullPointerException or ClassCastException.
        if ("layout/activity_about_us_0".equals(tag)) {
          // The binding is built from the caller's component and root view. Nothing in this mapper
          // stores the result.
          return new ActivityAboutUsBindingImpl(component, view);
        }
        // The message joins in the received tag through string concatenation, so a non-String tag
        // shows its toString text. For example, a root tagged "layout/activity_main_0" reaching
        // this case gives "Received: layout/activity_main_0".
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIPHOTOPRODUCTION: {
        if ("layout/activity_ai_photo_production_0".equals(tag)) {
          return new ActivityAiPhotoProductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_photo_production is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIVIDEORESULT: {
        if ("layout/activity_ai_video_result_0".equals(tag)) {
          return new ActivityAiVideoResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_video_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBACKDROPCATEGORY: {
        if ("layout/activity_backdrop_category_0".equals(tag)) {
          return new ActivityBackdropCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_backdrop_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBACKDROPSOURCEDETAIL: {
        if ("layout/activity_backdrop_source_detail_0".equals(tag)) {
          return new ActivityBackdropSourceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_backdrop_source_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCATEGORYWITHOUTBG: {
        if ("layout/activity_category_without_bg_0".equals(tag)) {
          return new ActivityCategoryWithoutBgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_category_without_bg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELETEACCOUNT: {
        if ("layout/activity_delete_account_0".equals(tag)) {
          return new ActivityDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFUNCAIUSERHAIR: {
        if ("layout/activity_func_ai_user_hair_0".equals(tag)) {
          return new ActivityFuncAiUserHairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_func_ai_user_hair is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFUNCAIUSERHAIRPRO: {
        if ("layout/activity_func_ai_user_hair_pro_0".equals(tag)) {
          return new ActivityFuncAiUserHairProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_func_ai_user_hair_pro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFUNCPHOTOFIX: {
        if ("layout/activity_func_photo_fix_0".equals(tag)) {
          return new ActivityFuncPhotoFixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_func_photo_fix is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Codes 11 to 13 follow one after another in both the constants and the cases. Keeping the
      // cases in code order makes it easy to check that every code in a group has exactly one
      // case.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOSHOPMARGE: {
        if ("layout/activity_photoshop_marge_0".equals(tag)) {
          return new ActivityPhotoshopMargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photoshop_marge is invalid. Received: " + tag);
      }
      // The binding class sits in this app's databinding package even though its layout id is
      // taken from com.zalrotia.xad.R above.
      case  LAYOUT_ACTIVITYSECONDSPLASHAD: {
        if ("layout/activity_second_splash_ad_0".equals(tag)) {
          return new ActivitySecondSplashAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_second_splash_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOURCEDETAIL: {
        if ("layout/activity_source_detail_0".equals(tag)) {
          return new ActivitySourceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_source_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOSOURCECATEGORY: {
        if ("layout/activity_video_source_category_0".equals(tag)) {
          return new ActivityVideoSourceCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_source_category is invalid. Received: " + tag);
      }
      // Every case has the same shape: the tag text is "layout/", then the layout file name, then
      // "_0". It must equal the key of the same layout in InnerLayoutIdLookup, or getLayoutId and
      // this check disagree about the same root.
      case  LAYOUT_DEVELOPTOOL: {
        if ("layout/develop_tool_0".equals(tag)) {
          return new DevelopToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for develop_tool is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAGREEMENT: {
        if ("layout/dialog_agreement_0".equals(tag)) {
          return new DialogAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAIPROCESSPROGRESS: {
        if ("layout/dialog_ai_process_progress_0".equals(tag)) {
          return new DialogAiProcessProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ai_process_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAIPROCESSPROGRESSAD: {
        if ("layout/dialog_ai_process_progress_ad_0".equals(tag)) {
          return new DialogAiProcessProgressAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ai_process_progress_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAIPROCESSPROGRESSTIMES: {
        if ("layout/dialog_ai_process_progress_times_0".equals(tag)) {
          return new DialogAiProcessProgressTimesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ai_process_progress_times is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAIPROGRESSPHOTOTIPS: {
        if ("layout/dialog_ai_progress_photo_tips_0".equals(tag)) {
          return new DialogAiProgressPhotoTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ai_progress_photo_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBACKDROPAIPROGRESSTIPS: {
        if ("layout/dialog_backdrop_ai_progress_tips_0".equals(tag)) {
          return new DialogBackdropAiProgressTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_backdrop_ai_progress_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONCONTAINAD: {
        if ("layout/dialog_common_contain_ad_0".equals(tag)) {
          return new DialogCommonContainAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_contain_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETECONFIM: {
        if ("layout/dialog_delete_confim_0".equals(tag)) {
          return new DialogDeleteConfimBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_confim is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFACEDELETE: {
        if ("layout/dialog_face_delete_0".equals(tag)) {
          return new DialogFaceDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_face_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFACESELECT: {
        if ("layout/dialog_face_select_0".equals(tag)) {
          return new DialogFaceSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_face_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFACESELECTMULTIPLE: {
        if ("layout/dialog_face_select_multiple_0".equals(tag)) {
          return new DialogFaceSelectMultipleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_face_select_multiple is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFACESELECTTIPS: {
        if ("layout/dialog_face_select_tips_0".equals(tag)) {
          return new DialogFaceSelectTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_face_select_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFUNCTIONLOCKEDTIPS: {
        if ("layout/dialog_function_locked_tips_0".equals(tag)) {
          return new DialogFunctionLockedTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_function_locked_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWVERSION: {
        if ("layout/dialog_new_version_0".equals(tag)) {
          return new DialogNewVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_version is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOPERATIONCUSTOM: {
        if ("layout/dialog_operation_custom_0".equals(tag)) {
          return new DialogOperationCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_operation_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPICTURESELECTPERMISSION: {
        if ("layout/dialog_picture_select_permission_0".equals(tag)) {
          return new DialogPictureSelectPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_picture_select_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVACYPOLICY: {
        if ("layout/dialog_privacy_policy_0".equals(tag)) {
          return new DialogPrivacyPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARE: {
        if ("layout/dialog_share_0".equals(tag)) {
          return new DialogShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTESTDEV: {
        if ("layout/dialog_test_dev_0".equals(tag)) {
          return new DialogTestDevBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_test_dev is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIDEODETIALGUIDE: {
        if ("layout/dialog_video_detial_guide_0".equals(tag)) {
          return new DialogVideoDetialGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_detial_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWEB: {
        if ("layout/dialog_web_0".equals(tag)) {
          return new DialogWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_web is invalid. Received: " + tag);
      }
      // Code 41 begins the fragment layouts. Cases in this method are still picked by code, not by
      // the kind of screen, so fragments and activities can share a group.
      case  LAYOUT_FRAGMENTBACKDROPMAIN: {
        if ("layout/fragment_backdrop_main_0".equals(tag)) {
          return new FragmentBackdropMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_backdrop_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBACKDROPSOURCEDETAIL: {
        if ("layout/fragment_backdrop_source_detail_0".equals(tag)) {
          return new FragmentBackdropSourceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_backdrop_source_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBACKDROPSOURCELIST: {
        if ("layout/fragment_backdrop_source_list_0".equals(tag)) {
          return new FragmentBackdropSourceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_backdrop_source_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGPERMISSION: {
        if ("layout/fragment_dialog_permission_0".equals(tag)) {
          return new FragmentDialogPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINMINE: {
        if ("layout/fragment_main_mine_0".equals(tag)) {
          return new FragmentMainMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONEKEYLOGIN: {
        if ("layout/fragment_one_key_login_0".equals(tag)) {
          return new FragmentOneKeyLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_one_key_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAY: {
        if ("layout/fragment_play_0".equals(tag)) {
          return new FragmentPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYFUNCTION: {
        if ("layout/fragment_play_function_0".equals(tag)) {
          return new FragmentPlayFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_function is invalid. Received: " + tag);
      }
      // Code 50, the last case of this method. The next code, 51, is handled only by
      // createBindingSecond.
      case  LAYOUT_FRAGMENTSOURCE: {
        if ("layout/fragment_source_0".equals(tag)) {
          return new FragmentSourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_source is invalid. Received: " + tag);
      }
    }
    // Reached only for a code with no case in this method, which means a code outside 1 to 50 when
    // the method is called directly.
    return null;
  }

  /**
   * Handles codes 51 to 95 with the same tag rule as createBindingFirst. Each case accepts one
   * tag, any other tag raises IllegalArgumentException, and a code outside this range gives null.
   * Passing a first-group code such as 12 here returns null, not the main activity binding,
   * because this switch has no case for 12.
   */
  public final ViewDataBinding createBindingSecond(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The cases in this switch must match exactly the codes that getDataBinder sends to group 1,
    // which are 51 to 95.
    switch(localizedLayoutId) {
      // Code 51, the first in this group. getDataBinder reaches it through (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTSOURCELIST: {
        if ("layout/fragment_source_list_0".equals(tag)) {
          return new FragmentSourceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_source_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTESTTAG: {
        if ("layout/fragment_test_tag_0".equals(tag)) {
          return new FragmentTestTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBACKDROPIMAGELIST: {
        if ("layout/item_backdrop_image_list_0".equals(tag)) {
          return new ItemBackdropImageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_backdrop_image_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBACKDROPPROTAB: {
        if ("layout/item_backdrop_pro_tab_0".equals(tag)) {
          return new ItemBackdropProTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_backdrop_pro_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBACKDROPSOURCELIST: {
        if ("layout/item_backdrop_source_list_0".equals(tag)) {
          return new ItemBackdropSourceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_backdrop_source_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBINDERBANNER: {
        if ("layout/item_binder_banner_0".equals(tag)) {
          return new ItemBinderBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_binder_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBINDERKINGKONG: {
        if ("layout/item_binder_king_kong_0".equals(tag)) {
          return new ItemBinderKingKongBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_binder_king_kong is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBINDERSHOWCASE: {
        if ("layout/item_binder_showcase_0".equals(tag)) {
          return new ItemBinderShowcaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_binder_showcase is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBINDERSHOWCASE2: {
        if ("layout/item_binder_showcase2_0".equals(tag)) {
          return new ItemBinderShowcase2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_binder_showcase2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONBANNER: {
        if ("layout/item_common_banner_0".equals(tag)) {
          return new ItemCommonBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNCTIONSPECIAL: {
        if ("layout/item_function_special_0".equals(tag)) {
          return new ItemFunctionSpecialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_function_special is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHAIRSELECT: {
        if ("layout/item_hair_select_0".equals(tag)) {
          return new ItemHairSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hair_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHAIRTABSELECT: {
        if ("layout/item_hair_tab_select_0".equals(tag)) {
          return new ItemHairTabSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hair_tab_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKINGKONG: {
        if ("layout/item_king_kong_0".equals(tag)) {
          return new ItemKingKongBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_king_kong is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTFUNCTIONUNLOCK: {
        if ("layout/item_list_function_unlock_0".equals(tag)) {
          return new ItemListFunctionUnlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_function_unlock is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSOURCE: {
        if ("layout/item_list_source_0".equals(tag)) {
          return new ItemListSourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_source is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCALSELECTFACE: {
        if ("layout/item_local_select_face_0".equals(tag)) {
          return new ItemLocalSelectFaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_local_select_face is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCALSELECTMULFACE: {
        if ("layout/item_local_select_mul_face_0".equals(tag)) {
          return new ItemLocalSelectMulFaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_local_select_mul_face is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAINTAB: {
        if ("layout/item_main_tab_0".equals(tag)) {
          return new ItemMainTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPERATIONACROSS: {
        if ("layout/item_operation_across_0".equals(tag)) {
          return new ItemOperationAcrossBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_operation_across is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPERATIONCOUNTDOWN: {
        if ("layout/item_operation_count_down_0".equals(tag)) {
          return new ItemOperationCountDownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_operation_count_down is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPERATIONH5: {
        if ("layout/item_operation_h5_0".equals(tag)) {
          return new ItemOperationH5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_operation_h5 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPERATIONIMAGE: {
        if ("layout/item_operation_image_0".equals(tag)) {
          return new ItemOperationImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_operation_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPERATIONTEXT: {
        if ("layout/item_operation_text_0".equals(tag)) {
          return new ItemOperationTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_operation_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPERATIONVERTICAL: {
        if ("layout/item_operation_vertical_0".equals(tag)) {
          return new ItemOperationVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_operation_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYBANNER: {
        if ("layout/item_play_banner_0".equals(tag)) {
          return new ItemPlayBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_play_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHARE: {
        if ("layout/item_share_0".equals(tag)) {
          return new ItemShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOWCASEHORIZONTAL: {
        if ("layout/item_showcase_horizontal_0".equals(tag)) {
          return new ItemShowcaseHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_showcase_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOWCASELEFT1RIGHT1: {
        if ("layout/item_showcase_left1_right1_0".equals(tag)) {
          return new ItemShowcaseLeft1Right1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_showcase_left1_right1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOWCASELEFT1RIGHT2: {
        if ("layout/item_showcase_left1_right2_0".equals(tag)) {
          return new ItemShowcaseLeft1Right2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_showcase_left1_right2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOWCASELEFT2RIGHT1: {
        if ("layout/item_showcase_left2_right1_0".equals(tag)) {
          return new ItemShowcaseLeft2Right1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_showcase_left2_right1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOWCASELEFT2RIGHT2: {
        if ("layout/item_showcase_left2_right2_0".equals(tag)) {
          return new ItemShowcaseLeft2Right2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_showcase_left2_right2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOWCASEUP1DOWN2: {
        if ("layout/item_showcase_up1_down2_0".equals(tag)) {
          return new ItemShowcaseUp1Down2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_showcase_up1_down2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOWCASEUP2DOWN1: {
        if ("layout/item_showcase_up2_down1_0".equals(tag)) {
          return new ItemShowcaseUp2Down1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_showcase_up2_down1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOWCASEVERTICAL: {
        if ("layout/item_showcase_vertical_0".equals(tag)) {
          return new ItemShowcaseVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_showcase_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTABMINEFUNCINFO: {
        if ("layout/item_tab_mine_func_info_0".equals(tag)) {
          return new ItemTabMineFuncInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tab_mine_func_info is invalid. Received: " + tag);
      }
      // Layouts whose names share a beginning, such as loading_dialog and loading_dialog2, are
      // told apart by the whole tag string. equals compares the full text, so
      // "layout/loading_dialog2_0" never matches this case.
      case  LAYOUT_LOADINGDIALOG: {
        if ("layout/loading_dialog_0".equals(tag)) {
          return new LoadingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGDIALOG2: {
        if ("layout/loading_dialog2_0".equals(tag)) {
          return new LoadingDialog2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_dialog2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGDIALOG3: {
        if ("layout/loading_dialog3_0".equals(tag)) {
          return new LoadingDialog3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_dialog3 is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGDIALOGHASBACKGROUND: {
        if ("layout/loading_dialog_has_background_0".equals(tag)) {
          return new LoadingDialogHasBackgroundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_dialog_has_background is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEITEMAD: {
        if ("layout/mine_item_ad_0".equals(tag)) {
          return new MineItemAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_item_ad is invalid. Received: " + tag);
      }
      // The short layout name "test" follows the same rule as the others, and only the exact text
      // "layout/test_0" is accepted.
      case  LAYOUT_TEST: {
        if ("layout/test_0".equals(tag)) {
          return new TestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for test is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCORNERMARK: {
        if ("layout/view_corner_mark_0".equals(tag)) {
          return new ViewCornerMarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_corner_mark is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOUNTDOWN: {
        if ("layout/view_count_down_0".equals(tag)) {
          return new ViewCountDownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_count_down is invalid. Received: " + tag);
      }
      // Code 95, the last case. A layout added with a code of 100 or below would also need its
      // case in this method.
      case  LAYOUT_VIEWNETERROR: {
        if ("layout/view_net_error_0".equals(tag)) {
          return new ViewNetErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_net_error is invalid. Received: " + tag);
      }
    }
    // Null here means the code is not in 51 to 95.
    return null;
  }

  /**
   * Variant for a layout given as several root views. Every path either returns null or throws:
   * null for a missing or empty array, null for an unknown id, a RuntimeException when a known
   * layout's first view has no tag, and null otherwise. So this overload builds no binding for any
   * of the 95 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, with 0 for an id this class does not know.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also reached for a known layout whose first view carries a tag.
    return null;
  }

  /**
   * Reverses the tag rule of the create methods: it turns a root's tag into the layout resource id
   * that getDataBinder expects. A null tag and a tag absent from the map both give 0. Example:
   * "layout/dialog_web_0" gives R.layout.dialog_web, which layoutCodes maps to 40, so
   * getDataBinder then builds DialogWebBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return skips the lookup. HashMap.get would accept null but finds no null key here,
    // so the result would be the same 0.
    if (tag == null) {
      return 0;
    }
    // The lookup needs the exact string. A tag with another suffix, such as "_1", or without the
    // "layout/" prefix finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is present, so a missing key gives 0 and not a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into its property name through InnerBrLookup. SparseArray.get returns null for
   * an id with no entry, so any id other than 0, 1 and 2 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No range check is made, so negative or large ids simply miss and return null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holds three id-to-name entries, keyed 0 to 2 with no gaps.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 3 equals the number of puts in the static block below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 maps to "_all", the name the data binding library uses for a change to every property
      // of an object.
      sKeys.put(0, "_all");
      // Ids 1 and 2 map to "viewModel" and "vm". These are the only variable names
      // convertBrIdToString can report.
      sKeys.put(1, "viewModel");
      sKeys.put(2, "vm");
    }
  }

  /**
   * The tag-to-id direction of the same layout list as layoutCodes. Each of its 95 keys matches
   * the tag tested in one case of the two create methods. Each value is the resource id that
   * serves as the matching key in layoutCodes, so a tag found here always leads to a nonzero code.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, an initial capacity of 95 rounds up to a table of 128
     * with a threshold of 96. The 95 puts below therefore fit without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(95);

    static {
      // Key format: "layout/" plus the layout name plus "_0". The key must be identical to the
      // string compared in the matching create case. Otherwise getDataBinder would throw
      // IllegalArgumentException for a tag this map accepts.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_ai_photo_production_0", R.layout.activity_ai_photo_production);
      sKeys.put("layout/activity_ai_video_result_0", R.layout.activity_ai_video_result);
      sKeys.put("layout/activity_backdrop_category_0", R.layout.activity_backdrop_category);
      sKeys.put("layout/activity_backdrop_source_detail_0", R.layout.activity_backdrop_source_detail);
      sKeys.put("layout/activity_category_without_bg_0", R.layout.activity_category_without_bg);
      sKeys.put("layout/activity_delete_account_0", R.layout.activity_delete_account);
      sKeys.put("layout/activity_func_ai_user_hair_0", R.layout.activity_func_ai_user_hair);
      sKeys.put("layout/activity_func_ai_user_hair_pro_0", R.layout.activity_func_ai_user_hair_pro);
      sKeys.put("layout/activity_func_photo_fix_0", R.layout.activity_func_photo_fix);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_photoshop_marge_0", R.layout.activity_photoshop_marge);
      // Like its layoutCodes entry, this value comes from com.zalrotia.xad.R. Both places must name the
      // same resource for the tag lookup and the binding lookup to agree.
      sKeys.put("layout/activity_second_splash_ad_0", com.zalrotia.xad.R.layout.activity_second_splash_ad);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_source_detail_0", R.layout.activity_source_detail);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_video_source_category_0", R.layout.activity_video_source_category);
      sKeys.put("layout/develop_tool_0", R.layout.develop_tool);
      sKeys.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
      sKeys.put("layout/dialog_ai_process_progress_0", R.layout.dialog_ai_process_progress);
      sKeys.put("layout/dialog_ai_process_progress_ad_0", R.layout.dialog_ai_process_progress_ad);
      sKeys.put("layout/dialog_ai_process_progress_times_0", R.layout.dialog_ai_process_progress_times);
      sKeys.put("layout/dialog_ai_progress_photo_tips_0", R.layout.dialog_ai_progress_photo_tips);
      sKeys.put("layout/dialog_backdrop_ai_progress_tips_0", R.layout.dialog_backdrop_ai_progress_tips);
      sKeys.put("layout/dialog_common_contain_ad_0", R.layout.dialog_common_contain_ad);
      sKeys.put("layout/dialog_delete_confim_0", R.layout.dialog_delete_confim);
      sKeys.put("layout/dialog_face_delete_0", R.layout.dialog_face_delete);
      sKeys.put("layout/dialog_face_select_0", R.layout.dialog_face_select);
      sKeys.put("layout/dialog_face_select_multiple_0", R.layout.dialog_face_select_multiple);
      sKeys.put("layout/dialog_face_select_tips_0", R.layout.dialog_face_select_tips);
      sKeys.put("layout/dialog_function_locked_tips_0", R.layout.dialog_function_locked_tips);
      sKeys.put("layout/dialog_new_version_0", R.layout.dialog_new_version);
      sKeys.put("layout/dialog_operation_custom_0", R.layout.dialog_operation_custom);
      sKeys.put("layout/dialog_picture_select_permission_0", R.layout.dialog_picture_select_permission);
      sKeys.put("layout/dialog_privacy_policy_0", R.layout.dialog_privacy_policy);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/dialog_test_dev_0", R.layout.dialog_test_dev);
      sKeys.put("layout/dialog_video_detial_guide_0", R.layout.dialog_video_detial_guide);
      sKeys.put("layout/dialog_web_0", R.layout.dialog_web);
      sKeys.put("layout/fragment_backdrop_main_0", R.layout.fragment_backdrop_main);
      sKeys.put("layout/fragment_backdrop_source_detail_0", R.layout.fragment_backdrop_source_detail);
      sKeys.put("layout/fragment_backdrop_source_list_0", R.layout.fragment_backdrop_source_list);
      sKeys.put("layout/fragment_dialog_permission_0", R.layout.fragment_dialog_permission);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_main_mine_0", R.layout.fragment_main_mine);
      sKeys.put("layout/fragment_one_key_login_0", R.layout.fragment_one_key_login);
      sKeys.put("layout/fragment_play_0", R.layout.fragment_play);
      sKeys.put("layout/fragment_play_function_0", R.layout.fragment_play_function);
      sKeys.put("layout/fragment_source_0", R.layout.fragment_source);
      // The first key whose layout has a second-group code (51). Entries are found by hash, so the
      // order of these puts has no effect on lookups.
      sKeys.put("layout/fragment_source_list_0", R.layout.fragment_source_list);
      sKeys.put("layout/fragment_test_tag_0", R.layout.fragment_test_tag);
      sKeys.put("layout/item_backdrop_image_list_0", R.layout.item_backdrop_image_list);
      sKeys.put("layout/item_backdrop_pro_tab_0", R.layout.item_backdrop_pro_tab);
      sKeys.put("layout/item_backdrop_source_list_0", R.layout.item_backdrop_source_list);
      sKeys.put("layout/item_binder_banner_0", R.layout.item_binder_banner);
      sKeys.put("layout/item_binder_king_kong_0", R.layout.item_binder_king_kong);
      sKeys.put("layout/item_binder_showcase_0", R.layout.item_binder_showcase);
      sKeys.put("layout/item_binder_showcase2_0", R.layout.item_binder_showcase2);
      sKeys.put("layout/item_common_banner_0", R.layout.item_common_banner);
      sKeys.put("layout/item_function_special_0", R.layout.item_function_special);
      sKeys.put("layout/item_hair_select_0", R.layout.item_hair_select);
      sKeys.put("layout/item_hair_tab_select_0", R.layout.item_hair_tab_select);
      sKeys.put("layout/item_king_kong_0", R.layout.item_king_kong);
      sKeys.put("layout/item_list_function_unlock_0", R.layout.item_list_function_unlock);
      sKeys.put("layout/item_list_source_0", R.layout.item_list_source);
      sKeys.put("layout/item_local_select_face_0", R.layout.item_local_select_face);
      sKeys.put("layout/item_local_select_mul_face_0", R.layout.item_local_select_mul_face);
      sKeys.put("layout/item_main_tab_0", R.layout.item_main_tab);
      sKeys.put("layout/item_operation_across_0", R.layout.item_operation_across);
      sKeys.put("layout/item_operation_count_down_0", R.layout.item_operation_count_down);
      sKeys.put("layout/item_operation_h5_0", R.layout.item_operation_h5);
      sKeys.put("layout/item_operation_image_0", R.layout.item_operation_image);
      sKeys.put("layout/item_operation_text_0", R.layout.item_operation_text);
      sKeys.put("layout/item_operation_vertical_0", R.layout.item_operation_vertical);
      sKeys.put("layout/item_play_banner_0", R.layout.item_play_banner);
      sKeys.put("layout/item_share_0", R.layout.item_share);
      sKeys.put("layout/item_showcase_horizontal_0", R.layout.item_showcase_horizontal);
      sKeys.put("layout/item_showcase_left1_right1_0", R.layout.item_showcase_left1_right1);
      sKeys.put("layout/item_showcase_left1_right2_0", R.layout.item_showcase_left1_right2);
      sKeys.put("layout/item_showcase_left2_right1_0", R.layout.item_showcase_left2_right1);
      sKeys.put("layout/item_showcase_left2_right2_0", R.layout.item_showcase_left2_right2);
      sKeys.put("layout/item_showcase_up1_down2_0", R.layout.item_showcase_up1_down2);
      sKeys.put("layout/item_showcase_up2_down1_0", R.layout.item_showcase_up2_down1);
      sKeys.put("layout/item_showcase_vertical_0", R.layout.item_showcase_vertical);
      sKeys.put("layout/item_tab_mine_func_info_0", R.layout.item_tab_mine_func_info);
      sKeys.put("layout/loading_dialog_0", R.layout.loading_dialog);
      sKeys.put("layout/loading_dialog2_0", R.layout.loading_dialog2);
      sKeys.put("layout/loading_dialog3_0", R.layout.loading_dialog3);
      sKeys.put("layout/loading_dialog_has_background_0", R.layout.loading_dialog_has_background);
      sKeys.put("layout/mine_item_ad_0", R.layout.mine_item_ad);
      sKeys.put("layout/test_0", R.layout.test);
      sKeys.put("layout/view_corner_mark_0", R.layout.view_corner_mark);
      sKeys.put("layout/view_count_down_0", R.layout.view_count_down);
      // The last entry, after which the map holds 95 keys, one for each layout code.
      sKeys.put("layout/view_net_error_0", R.layout.view_net_error);
    }
  }
}
